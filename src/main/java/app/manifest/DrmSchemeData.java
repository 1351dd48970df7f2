/*
 * Holds a DRM scheme id, an optional UUID and key bytes, and compares instances by content rather
 * than by identity.
 */
package app.manifest;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public class DrmSchemeData {
        public final String schemeId;
        public final UUID uuid;
        public final byte[] keyData;

        public DrmSchemeData(String schemeId, UUID uuid, byte[] keyData) {
            // Only schemeId is required, because equals and hashCode dereference it. uuid and
            // keyData may be null.
            this.schemeId = Objects.requireNonNull(schemeId);
            this.uuid = uuid;
            this.keyData = keyData;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof DrmSchemeData)) {
                return false;
            }

            if (obj == this) {
                return true;
            }

            DrmSchemeData other = (DrmSchemeData) obj;
            // Arrays.equals compares the key bytes element by element, and two null arrays count
            // as equal.
            return schemeId.equals(other.schemeId) && Objects.equals(uuid, other.uuid)
                    && Arrays.equals(keyData, other.keyData);
        }

        @Override
        public int hashCode() {
            // The hash mixes the same fields that equals compares, multiplying by 37 at each step.
            // A null uuid adds 0, and Arrays.hashCode returns 0 for a null array.
            int result = schemeId.hashCode();
            //先计算uuid再计算keyData
            result = 37 * result + (uuid != null ? uuid.hashCode() : 0);
            result = 37 * result + Arrays.hashCode(keyData);
            return result;
        }
    }
