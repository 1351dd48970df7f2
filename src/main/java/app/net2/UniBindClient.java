package app.net2;

import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.DebugSwitch;

import k7.q_2;

import l7.e_2;

import m7.a_2;

import o7.b_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class UniBindClient {

    private q_2 retrofit ;
    private AccountApi api ;

    public UniBindClient(){
        // The debug switch replaces this endpoint with the test environment.
        String apiPoint =  "https://api.service.example";
        if (DebugSwitch.isDebugEnabled())
        {
            apiPoint= "https://api.test-env.service.example/";
        }
        retrofit = new q_2.b_2()
                .c(apiPoint)
                .b(a_2.d())
                .a(e_2.d())
                .e();

        api = retrofit.d(AccountApi.class);
    }

    private static String buildTokenParam() {
        return "access_token=" + RequestParam.getUserToken();
    }

    private static Boolean isNotChina(ResponseBody result) {
        try {
            // string() consumes the body, so each response can be parsed only once.
            String json = result.string();
            JSONObject ipInfo = new JSONObject(json);
            // A response without a data object throws here, and the catch turns that into false.
            ipInfo = ipInfo.optJSONObject("data");
            // A missing country gives an empty string, which matches none of the checks and so
            // counts as not China.
            String country = ipInfo.optString("country", "");
            // The check is case-sensitive, so "China" with a capital letter does not match
            // "china".
            return !country.contains("china") && !country.contains("中国") && !country.contains("中华人民共和国");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Boolean isSuccess(ResponseBody result) {
        try {
            String json = result.string();
            JSONObject obj = new JSONObject(json);
            // Only code 0 is success; a missing code or bad JSON returns false.
            return obj.getInt("code") == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // check if overseas
    public b_2<Boolean> isOverseas() {
        return api.fetchIpInfo(buildTokenParam())
                .z(Schedulers.c())
                .o(bindResult -> isNotChina(bindResult));
    }

    /**
     * Bind the account
     *
     * @param token    temporary AuthCode
     * @param provider value sent as the bind code
     * @param extend   operator sent in the extend params
     * @return Observable result
     */
    public b_2<Boolean> bindAccount(String token, String provider, String extend) {
        // If building the JSON fails, the partly filled object is still sent.
        JSONObject object = new JSONObject();
        try {
            JSONObject extendParams = new JSONObject();
            extendParams.put( "opToken", token);
            extendParams.put( "operator", extend);
            object.put("appName","tomato");
            object.put("code", provider);
            // The provider field is a fixed value; the provider argument is sent as code instead.
            object.put("provider", "miaoyan");
            object.put("extendParams", extendParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = object.toString();
        return api.uniBind(buildTokenParam(), RequestBody.create(MediaType.c("application/json"), data))
                .z(Schedulers.c())
                .o(bindResult -> Boolean.valueOf(isSuccess(bindResult).booleanValue()));
    }
}
