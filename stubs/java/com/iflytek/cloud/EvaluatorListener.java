// Stand-in for the iFlytek speech SDK's EvaluatorListener, which no registry serves: the callbacks of an evaluation.
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onVolumeChanged(int volume, byte[] data);
}
