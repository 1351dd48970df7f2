/*
 * Content observer that passes every change notification to an IdentifierClient, together with the
 * id type and value set at construction. It logs an error instead when no client is set.
 */
package identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    public IdentifierClient client;
    public int idType;
    public String idValue;

    public IdentifierObserver(IdentifierClient client, int idType, String idValue) {
        // No Handler is given, so onChange is not posted to a looper.
        super(null);
        this.client = client;
        this.idType = idType;
        this.idValue = idValue;
    }


    @Override
    public void onChange(boolean selfChange) {
        if (null != client) {
            client.handleIdChanged(idType, idValue);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
