/*
 * Retrofit interface for the advertisement and user-notice endpoints, with every call taking the
 * cookie header.
 */
package com.cyvofen.liveclass.ads;

import com.cyvofen.liveclass.data.DiscoverStudyAd;
import com.cyvofen.liveclass.data.DiscoverTopAd;
import com.cyvofen.liveclass.data.FloatAd;
import com.cyvofen.liveclass.data.UserNoticeEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TomatoAdsService {

    /**
     * These three methods post to one URL with an Externals body; only the declared Observable
     * type changes, which selects the Gson target class for the response.
     */
    @POST("/api/v1/advertisement/get_ad_platform_items")
    Observable<DiscoverStudyAd> getStudyAd(@Body Externals externals, @Header("cookie") String cookie);

    @POST("/api/v1/advertisement/get_ad_platform_items")
    Observable<DiscoverTopAd> getTopAd(@Body Externals externals, @Header("cookie") String cookie);

    @POST("/api/v1/advertisement/get_ad_platform_items")
    Observable<FloatAd> getFloatAd(@Body Externals externals, @Header("cookie") String cookie);

    @GET("/sale_midground/api/get_user_notice_v2")
    Observable<UserNoticeEntity> getUserNotice(@Query("way") String way, @Header("cookie") String cookie);

    /**
     * Same query and header as getUserNotice, but under the alpha path prefix; the provider
     * chooses it when the debug switch is on.
     */
    @GET("/alpha/sale_midground/api/get_user_notice_v2")
    Observable<UserNoticeEntity> getUserNoticeAlpha(@Query("way") String way, @Header("cookie") String cookie);
}
