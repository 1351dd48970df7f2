/*
 * Builds a Retrofit client over the account endpoints and exposes two boolean observables: one
 * from the IP info lookup and one from a bind request. Both send the current user token as a
 * cookie, run the network call on the IO scheduler and reduce the raw JSON body to a boolean. Any
 * parse or read failure is printed and becomes false.
 */
package app.net2;

import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.DebugSwitch;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class UniBindClient {

    private Retrofit retrofit ;
    private AccountApi api ;

    public UniBindClient(){
        String apiPoint =  "https://api.service.example";
        // When the debug switch is on, the test environment base URL replaces the production one
        // before Retrofit is built.
        if (DebugSwitch.isDebugEnabled())
        {
            apiPoint= "https://api.test-env.service.example/";
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(apiPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        api = retrofit.create(AccountApi.class);
    }

    private static String buildTokenParam() {
        // The value is placed in the cookie header, for example a token of abc becomes
        // access_token=abc.
        return "access_token=" + RequestParam.getUserToken();
    }

    /**
     * Reads the whole body once, then takes data.country; a missing data object throws inside the
     * try, so the result is false.
     */
    private static Boolean isNotChina(ResponseBody result) {
        try {
            String json = result.string();
            JSONObject ipInfo = new JSONObject(json);
            ipInfo = ipInfo.optJSONObject("data");
            String country = ipInfo.optString("country", "");
            // An absent country defaults to the empty string, which contains none of the
            // substrings, so the result is true.
            return !country.contains("china") && !country.contains("中国") && !country.contains("中华人民共和国");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A body that is not JSON, or that has no integer code, throws and yields false; only code 0
     * yields true.
     */
    private static Boolean isSuccess(ResponseBody result) {
        try {
            String json = result.string();
            JSONObject obj = new JSONObject(json);
            return obj.getInt("code") == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // check if overseas
    public Observable<Boolean> isOverseas() {
        // Subscribing on the IO scheduler also runs the map and its body parsing on that thread.
        return api.fetchIpInfo(buildTokenParam())
                .subscribeOn(Schedulers.io())
                .map(bindResult -> isNotChina(bindResult));
    }

    /**
     * Bind the account
     *
     * @param token    temporary AuthCode
     * @param provider value sent as the bind code
     * @param extend   operator sent in the extend params
     * @return Observable result
     */
    public Observable<Boolean> bindAccount(String token, String provider, String extend) {
        // Assembles the bind payload, nesting the token and operator under extendParams beside the
        // fixed app name and provider values.
        JSONObject object = new JSONObject();
        try {
            JSONObject extendParams = new JSONObject();
            extendParams.put( "opToken", token);
            extendParams.put( "operator", extend);
            object.put("appName","tomato");
            object.put("code", provider);
            object.put("provider", "miaoyan");
            object.put("extendParams", extendParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        // The serialized object is sent as an application/json body along with the token cookie.
        return api.uniBind(buildTokenParam(), RequestBody.create(MediaType.parse("application/json"), data))
                .subscribeOn(Schedulers.io())
                .map(bindResult -> Boolean.valueOf(isSuccess(bindResult).booleanValue()));
    }
}
