/*
 * Declares two Retrofit endpoints that return RxJava observables of raw response bodies, with the
 * caller's string sent verbatim as the cookie header.
 */
package app.net2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface AccountApi {
    @POST("/api/v1/account/bcz/uniBind")
    Observable<ResponseBody> uniBind(@Header("cookie") String token, @Body RequestBody body);

    @GET("/api/v1/xapp/app/ipInfo")
    Observable<ResponseBody> fetchIpInfo(@Header("cookie") String param);
}
