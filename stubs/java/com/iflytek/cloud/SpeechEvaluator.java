// Stand-in for the iFlytek speech SDK's SpeechEvaluator, which no registry serves: the iFlytek cloud engine can't be had, so every evaluation ends at once with an "engine not available" SpeechError through the listener's onError, on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    /** The SDK's code for an engine it doesn't support. */
    private static final int ERROR_ENGINE_NOT_SUPPORTED = 21002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private volatile boolean evaluating = false;
    private volatile boolean destroyed = false;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator();
    }

    public synchronized boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * text and params are ignored, unlike iFlytek's, which evaluates the text; 0 is always
     * returned.
     */
    public int startEvaluating(String text, String params, final EvaluatorListener listener) {
        evaluating = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!evaluating || destroyed) {
                    return;
                }
                evaluating = false;
                if (listener != null) {
                    listener.onError(new SpeechError(ERROR_ENGINE_NOT_SUPPORTED, "评测引擎不可用"));
                }
            }
        });
        return 0;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        // The pending error still reports the end of this evaluation.
    }

    public void cancel() {
        evaluating = false;
    }

    public boolean destroy() {
        evaluating = false;
        destroyed = true;
        return true;
    }
}
