package dex;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Makes classes in secondary dex files loadable.
 */
public final class DexInstaller {

    private DexInstaller() {
    }

    public static void install(Context context) {
        // This Maven build makes a single classes.dex and ART (API 21+) loads every dex itself, so only a pre-Lollipop APK that packs the support MultiDex library has anything to install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            // The class is looked up by name so this compiles without the MultiDex library.
            // install is static, so the receiver is null.
            Class.forName("android.support.multidex.MultiDex")
                    .getMethod("install", Context.class)
                    .invoke(null, context);
        } catch (ClassNotFoundException e) {
            // A missing class only means the library was not packed in, so it is logged as info,
            // not as an error.
            Log.i("DexInstaller", "Single-dex build, nothing to install");
        } catch (ReflectiveOperationException e) {
            Log.e("DexInstaller", "MultiDex install failed", e);
        }
    }
}
