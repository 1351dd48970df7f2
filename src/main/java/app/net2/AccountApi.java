package app.net2;

import n7.a_2;
import n7.f_2;
import n7.i_2;
import n7.n_2;

import o7.b_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface AccountApi {
    /**
     * Both calls send the access token as the cookie header value; uniBind also sends a request
     * body.
     */
    @n_2("/api/v1/account/bcz/uniBind")
    b_2<ResponseBody> uniBind(@i_2("cookie") String token, @a_2 RequestBody body);

    @f_2("/api/v1/xapp/app/ipInfo")
    b_2<ResponseBody> fetchIpInfo(@i_2("cookie") String param);
}
