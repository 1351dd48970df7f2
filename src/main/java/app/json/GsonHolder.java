package app.json;

import com.google.gson.Gson;

/**
 * One shared Gson instance for the whole app.
 */
public class GsonHolder {

    /**
     * Gson is thread-safe, so one instance serves every thread and reuses its type adapters.
     */
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
