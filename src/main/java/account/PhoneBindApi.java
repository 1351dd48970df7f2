package account;

import com.cyvofen.liveclass.data.PhoneBindResponse;

import n7.GET;
import n7.Query;

import o7.Observable;

public interface PhoneBindApi {

    @GET("bcz/bind_query")
    Observable<PhoneBindResponse> queryPhoneBind(@Query("bcz_uid") String bczUid);
}
