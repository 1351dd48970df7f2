/*
 * Retrofit endpoints for checking and marking account status and fetching the privacy policy, each
 * returned as an RxJava 1 Observable.
 */
package account;

import com.cyvofen.liveclass.data.AccountRequestBody;
import com.cyvofen.liveclass.data.PrivacyResp;
import com.cyvofen.liveclass.data.RemoveAccountBody;
import com.cyvofen.liveclass.data.RemoveAccountRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {

    /**
     * Leading slashes make these paths resolve from the host root, not below any path in the base
     * URL.
     */
    @POST("/api/v1/user/check_app_account_status")
    Observable<RemoveAccountRes> checkAppAccountStatus(@Body AccountRequestBody body);

    @POST("/api/v1/user/mark_app_account_status")
    Observable<RemoveAccountRes> markAppAccountStatus(@Body RemoveAccountBody body);

    @GET("/api/v1/user/get_app_privacy_policy")
    Observable<PrivacyResp> getPrivacyPolicy(@Query(value = "app_type") String appType);
}
