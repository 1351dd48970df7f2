package app.prefs;

import android.content.Context;

import com.cyvofen.liveclass.LiveApplication;

/**
 * 语音评测的设置，保存在 "audio_settings" 文件中。评测类型由服务器下发（SyncOptionsTask）。
 */
public class AudioSettings {
    private static final String PREF_NAME = "audio_settings";
    private static final String KEY_AUDIO_EVALUATE_TYPE = "audio_evaluate_type";

    /**
     * Engine 1 is the app's own evaluator, which uploads the recording (see Evaluator.create:
     * only engine 2 is iFlytek).
     */
    private static final int DEFAULT_ENGINE = 1;

    /**
     * The evaluate type the server set last; 0 when none was set, which means the default engine.
     */
    public static int getEngineSetting() {
        // Preferences are opened with the application context, so this works without a screen.
        return LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_AUDIO_EVALUATE_TYPE, 0);
    }

    /**
     * Callers use this when getEngineSetting returns 0.
     */
    public static int getDefaultEngine() {
        return DEFAULT_ENGINE;
    }

    public static void setAudioEvaluateType(int type) {
        // apply writes to disk in the background. The in-memory value changes at once, so the next
        // getEngineSetting already returns it.
        LiveApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_AUDIO_EVALUATE_TYPE, type)
                .apply();
    }
}
