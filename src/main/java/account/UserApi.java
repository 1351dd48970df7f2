/*
 * Retrofit endpoints for user info, purchase condition and experiment group; relative paths
 * resolve under the base URL of whichever Retrofit creates the proxy.
 */
package account;

import com.cyvofen.liveclass.data.BuyConditionResp;
import com.cyvofen.liveclass.data.ExpGroupInfo;
import com.cyvofen.liveclass.data.UserInfoEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    @GET("api/get_app_user_info")
    Observable<UserInfoEntity> getAppUserInfo(@Query(value = "token") String token);

    @GET("api/mini_class/check_buy_condition")
    Observable<BuyConditionResp> checkBuyCondition(@Query("as") String as);

    @GET("api/user/exp_group_info")
    Observable<ExpGroupInfo> getExpGroupInfo(@Query("as") String as);

}
