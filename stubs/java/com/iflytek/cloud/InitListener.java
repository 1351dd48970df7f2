// Stand-in for the iFlytek speech SDK's InitListener, which no registry serves: the type of createEvaluator's second parameter (the app passes null).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
