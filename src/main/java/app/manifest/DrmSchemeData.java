package app.manifest;

import app.media.parser.a0_2;
import app.media.parser.b_2;

import java.util.UUID;

public class DrmSchemeData {
        public final String schemeId;
        public final UUID uuid;
        public final p5.a_2.b_2 keyData;

        public DrmSchemeData(String schemeId, UUID uuid, p5.a_2.b_2 keyData) {
            this.schemeId = b_2.d(schemeId);
            this.uuid = uuid;
            this.keyData = keyData;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof also rejects null before the identity check.
            if (!(obj instanceof DrmSchemeData)) {
                return false;
            }

            if (obj == this) {
                return true;
            }

            DrmSchemeData other = (DrmSchemeData) obj;
            // schemeId is dereferenced directly, so it must be non-null for equals and hashCode to
            // work.
            return schemeId.equals(other.schemeId) && a0_2.a(uuid, other.uuid)
                    && a0_2.a(keyData, other.keyData);
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, with multiplier 37. A null uuid or keyData
            // contributes 0.
            int result = schemeId.hashCode();
            //先计算uuid再计算keyData
            result = 37 * result + (uuid != null ? uuid.hashCode() : 0);
            result = 37 * result + (keyData != null ? keyData.hashCode() : 0);
            return result;
        }
    }
