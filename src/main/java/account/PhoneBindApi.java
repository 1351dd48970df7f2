/*
 * One lookup endpoint whose relative path resolves under the creating Retrofit's base URL.
 */
package account;

import com.cyvofen.liveclass.data.PhoneBindResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PhoneBindApi {

    @GET("bcz/bind_query")
    Observable<PhoneBindResponse> queryPhoneBind(@Query("bcz_uid") String bczUid);
}
