/*
 * Static shortcuts that get the IdentifierClient instance for a context and return either its
 * support flag or its identifier string.
 */
package identifier;

import android.content.Context;

public class IdentifierHelper {

    public static boolean isSupported(Context context) {
        IdentifierClient client = IdentifierClient.getInstance(context);
        return client.isSupported();
    }

    public static String getIdentifier(Context context) {
        IdentifierClient client = IdentifierClient.getInstance(context);
        return client.getIdentifier();

    }
}
