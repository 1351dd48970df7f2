package com.cyvofen.liveclass.wxapi;

import com.tencent.mm.opensdk.modelpay.PayResp;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Relays the WeChat payment results that WXPayEntryActivity receives to the pages that started
 * the payments. A result reaches only the pages subscribed when it arrives.
 */
public class PayManager {

    /**
     * Must stay above payResults: static fields start in text order, and payResults reads INSTANCE
     * while the class loads.
     */
    public static final PayManager INSTANCE = new PayManager();

    public static final PayManager instance = INSTANCE;

    /**
     * Serialized so that results pushed from more than one thread still reach subscribers one at a
     * time. A PublishSubject keeps no past result, so a page that subscribes late misses the ones
     * already sent.
     */
    private final Subject<PayResp, PayResp> results = PublishSubject.<PayResp>create().toSerialized();

    /** Every payment result from now on. */
    public static final Observable<PayResp> payResults = INSTANCE.observePayResults();

    private PayManager() {
    }

    public Observable<PayResp> observePayResults() {
        return results.asObservable();
    }

    public Observable<PayResp> payResults() {
        return observePayResults();
    }

    /** Called with each PayResp WeChat sends back. */
    public void onPayResp(PayResp resp) {
        results.onNext(resp);
    }
}
