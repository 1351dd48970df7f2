/*
 * Holds a client id and an optional flag, where a null flag means it was never set; the getters
 * turn that unset state into false and treat an empty client id as never matching.
 */
package app.openid;

import android.text.TextUtils;

public class ClientIdConfig {
    public String clientId;
    public Boolean flag;

    public void setFlag(boolean flag) {
        this.flag = Boolean.valueOf(flag);
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public boolean matchesClientId(String clientId) {
        // A null or empty argument returns false even when the stored client id is also empty.
        if (TextUtils.isEmpty(clientId)) {
            return false;
        }
        return TextUtils.equals(this.clientId, clientId);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean getFlag() {
        Boolean value = this.flag;
        if (value != null) {
            return value.booleanValue();
        }
        // An unset flag reads as false; use hasFlag to tell unset apart from an explicit false.
        return false;
    }
}
