package com.cyvofen.liveclass.login;

import com.cyvofen.liveclass.data.GuestLoginResp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;

import rx.Observable;

import rx.schedulers.Schedulers;

/**
 * Fetches the credential a guest logs in with. The server hands out a WeChat-style token (access
 * token, open id, union id) that the app then uses for a third-party login.
 */
public class GuestLoginRepository {

    interface GuestLoginApi {
        @POST("/api/v1/user/guest_login")
        Observable<GuestLoginResp> guestLogin();
    }

    /**
     * Built once per repository instance and shared by every request it makes.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.service.example")
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Runs on the io scheduler. An answer with a code other than 0, or without data, arrives as an
     * error, so a guest login never goes on without a credential.
     */
    public Observable<GuestLoginResp> requestGuestLogin() {
        return retrofit.create(GuestLoginApi.class)
                .guestLogin()
                .subscribeOn(Schedulers.io())
                .flatMap(GuestLoginRepository::checkResponse);
    }

    private static Observable<GuestLoginResp> checkResponse(GuestLoginResp resp) {
        if (resp == null || resp.code != 0 || resp.getData() == null) {
            return Observable.error(new IllegalStateException(
                    "guest login failed: " + (resp == null ? "no answer" : resp.code + " " + resp.msg)));
        }
        return Observable.just(resp);
    }
}
