/*
 * Answers OAID queries through the shared OpenIdManager. The support check finds the application
 * context on its own by reflection on ActivityThread, while getOaid uses the context it is given.
 */
package app.openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {
    public static Method currentApplicationMethod;

    public static final boolean isOaidSupported() {
        Context application = null;
        try {
            // The reflective lookup runs only on the first call; later calls reuse the cached
            // Method.
            if (currentApplicationMethod == null) {
                Method declaredMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                currentApplicationMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            }
            // The method is static, so it is invoked with a null receiver.
            application = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            // A failed lookup or call is logged, leaving the context null, so the check returns
            // false.
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }
        if (application == null) {
            return false;
        }
        return OpenIdManager.getInstance().isSupported(application, false);
    }

    public static String getOaid(Context context) {
        OpenIdManager manager = OpenIdManager.getInstance();
        // The application context is passed so the manager never holds the caller's own context,
        // together with the manager's OAID key.
        return manager.getId(context.getApplicationContext(), manager.oaidKey);
    }
}
