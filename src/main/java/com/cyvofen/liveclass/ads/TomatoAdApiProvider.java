/*
 * Builds one shared Retrofit client for the ad and notice endpoints and turns each call into an
 * RxJava Observable. Each ad getter wraps a fixed placement string in an Externals body and adds a
 * cookie header carrying the current user token. Every call is subscribed on the IO scheduler, so
 * the network work runs off the caller's thread. The user-notice call picks the alpha path or the
 * normal path at call time, from the debug switch.
 */
package com.cyvofen.liveclass.ads;

import com.cyvofen.liveclass.data.DiscoverStudyAd;
import com.cyvofen.liveclass.data.DiscoverTopAd;
import com.cyvofen.liveclass.data.FloatAd;
import com.cyvofen.liveclass.data.UserNoticeEntity;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.DebugSwitch;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

import rx.schedulers.Schedulers;

public class TomatoAdApiProvider {

    /**
     * The service paths start with "/", so Retrofit resolves them from this host's root; a path
     * segment added to the base URL would be dropped.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://reading.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    /**
     * The user token is sent as a header named cookie on every call, read fresh each time so a
     * changed login is picked up.
     */
    private String buildCookie() {
        return "access_token=" + RequestParam.getUserToken();
    }

    private Retrofit retrofit() {
        return retrofit;
    }

    public Observable<DiscoverStudyAd> getDiscoverStudyAd() {
        // The three ad getters differ only in the placement string and the typed service method,
        // because all three post to the same endpoint.
        Externals externals = new Externals("tomato_app_discoverTab_study_english");
        return retrofit().create(TomatoAdsService.class).getStudyAd(externals, buildCookie())
                .subscribeOn(Schedulers.io());
    }

    public Observable<DiscoverTopAd> getDiscoverTopAd() {
        Externals externals = new Externals("tomato_app_discoverTab_top");
        return retrofit().create(TomatoAdsService.class).getTopAd(externals, buildCookie())
                .subscribeOn(Schedulers.io());
    }

    public Observable<FloatAd> getFloatAd() {
        Externals externals = new Externals("tomato_app_discover_floating");
        return retrofit().create(TomatoAdsService.class).getFloatAd(externals, buildCookie())
                .subscribeOn(Schedulers.io());

    }

    public Observable<UserNoticeEntity> getUserNotice(String way) {
        // The debug flag is checked on every call rather than once, so switching it takes effect
        // on the next request.
        if (DebugSwitch.isDebugEnabled()) {
            return retrofit().create(TomatoAdsService.class)
                    .getUserNoticeAlpha(way, buildCookie())
                    .subscribeOn(Schedulers.io());
        } else {
            return retrofit().create(TomatoAdsService.class)
                    .getUserNotice(way, buildCookie())
                    .subscribeOn(Schedulers.io());
        }
    }
}
