// Stand-in for the iFlytek speech SDK's SpeechUtility, which no registry serves: the iFlytek cloud can't be had, so it keeps the parameters and connects to nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** Creates the process-wide utility; the app passes "appid=...". */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
