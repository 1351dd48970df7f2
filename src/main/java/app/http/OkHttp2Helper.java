package app.http;

import app.web.ParamBuilder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.okhttp.d_2;
import com.squareup.okhttp.n_2;
import com.squareup.okhttp.r_2;
import com.squareup.okhttp.s_2;
import com.squareup.okhttp.t_2;
import com.squareup.okhttp.u_2;
import com.squareup.okhttp.v_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class OkHttp2Helper {

    private static s_2 client = null;

    public static s_2 getClient() {
        return client;
    }

    /**
     * Returns the status and body on success; every failure is rethrown as HttpException with code
     * -2 for I/O errors, -1 for state or unknown errors, or the HTTP status otherwise.
     */
    public static HttpResult get(String url) throws HttpException {

        HttpResult result = new HttpResult();
        v_2 response = null;
        try {
            t_2 request = new t_2.b_2()
                    .p(url)
                    .h(d_2.m)
                    .g();

            // Blocks the calling thread until the response arrives; initClient must have run first
            // or client is null and this throws, which ends up as the "unknown" -1 error.
            response = client.C(request).b();

            // Unsuccessful responses are split by status: 400-499 and 500 and above get their own
            // messages, anything else keeps the default message and is only logged.
            if (!response.t()) {
                HttpException exception = new HttpException();
                if (response.o() >= 400 && response.o() < 500) {
                    exception.setErrorMessage("请求格式错误, headers:" + response.s().toString());
                } else if (response.o() >= 500) {
                    exception.setErrorMessage("服务器错误, headers:" + response.s().toString());
                } else {
                    LogHelper.error("OkHttp2Platform", "Request unsuccessful, headers:" + response.s().toString());
                }
                exception.setCode(response.o());
                throw exception;
            }
            LogHelper.debug("OkHttp2Platform", "Simple get http request headers: %s", response.s().toString());
            result.code = response.o();
            // The body can be read only once, so it is taken here and the finally block just
            // closes it.
            result.body = response.k().W();
        } catch (IOException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-2);
            exception.setErrorMessage("网络请求失败");
            ex.printStackTrace();
            throw exception;
        } catch (IllegalStateException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-1);
            exception.setErrorMessage("请求冲突，请稍候再试");
            throw exception;
        } catch (HttpException ex) {
            throw ex;
        } catch (Exception ex) {
            LogHelper.i("OkHttp2Platform", "Unknown HTTP Error", ex);

            HttpException exception = new HttpException(ex);
            exception.setCode(-1);
            exception.setErrorMessage("未知网络错误");
            throw exception;
        } finally {
            // Closing in finally releases the connection on both success and failure; a close
            // error is only printed so it cannot hide the real result.
            if (null != response) {
                try {
                    response.k().close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Works like get, but result.body holds the response headers as text, since the request built
     * here carries no body to read.
     */
    public static HttpResult head(String url) throws HttpException {
        HttpResult result = new HttpResult();
        v_2 response = null;
        try {
            t_2 request = new t_2.b_2()
                    .p(url)
                    .h(d_2.m)
                    .i()
                    .g();

            response = client.C(request).b();

            // Headers are logged before the status check, so failed HEAD requests are also logged.
            LogHelper.debug("OkHttp2Platform", "Simple head http request headers: %s", response.s().toString());

            if (!response.t()) {
                HttpException exception = new HttpException();
                if (response.o() >= 400 && response.o() < 500) {
                    exception.setErrorMessage("请求格式错误, headers:" + response.s().toString());
                } else if (response.o() >= 500) {
                    exception.setErrorMessage("服务器错误, headers:" + response.s().toString());
                } else {
                    LogHelper.error("OkHttp2Platform", "Request unsuccessful, headers:" + response.s().toString());
                }
                exception.setCode(response.o());
                throw exception;
            }

            result.code = response.o();
            result.body = response.s().toString();
        } catch (IOException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-2);
            exception.setStackTrace(ex.getStackTrace());
            exception.setErrorMessage("网络请求失败");
            ex.printStackTrace();
            throw exception;
        } catch (IllegalStateException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-1);
            exception.setErrorMessage("请求冲突，请稍候再试");
            throw exception;
        } catch (HttpException ex) {
            throw ex;
        } catch (Exception ex) {
            LogHelper.i("OkHttp2Platform", "Unknown HTTP Error", ex);

            HttpException exception = new HttpException(ex);
            exception.setCode(-1);
            exception.setErrorMessage("未知网络错误");
            throw exception;
        } finally {
            if (null != response) {
                try {
                    response.k().close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;

    }

    public static void initClient() {
        // The null check runs outside the lock and is not repeated inside, so two threads racing
        // here can each build a client and the later one wins.
        if (null == client) {
            synchronized (OkHttp2Helper.class) {
                client = new s_2();
                // Sets the two timeouts to 10 and 15 seconds.
                client.E(10, TimeUnit.SECONDS);
                client.G(15, TimeUnit.SECONDS);
            }
        }
    }

    public static u_2 buildFileBody(String filePath) {
        return u_2.d(r_2.c("application/octet-stream"), new File(filePath));
    }

    /**
     * Sends params as a form body. Unlike get, any non-success status reports the server-error
     * message, and the response is closed only on success.
     */
    public static HttpResult post(String url, ParamBuilder params) throws HttpException {

        HttpResult result = new HttpResult();
        try {
            HashMap<String, String> map;
            map = params.getMap();
            Set<String> keys = map.keySet();

            n_2 builder = new n_2();
            for (String key : keys) {
                builder.a(key, map.get(key));
            }

            u_2 formBody = builder.b();

            t_2 request = new t_2.b_2()
                                .p(url)
                                    .h(d_2.m)
                                        .m(formBody)
                                            .g();

            v_2 response = client.C(request).b();

            if (response.t()) {
                LogHelper.debug("OkHttp2Platform", "Simple post http request headers: %s", response.s().toString());

                result.code = response.o();
                result.body = response.k().W();
                response.k().close();
                return result;
            } else {
                // Reading the body here drains it for the log before the exception is thrown.
                LogHelper.error("OkHttp2Platform", "Request failed, response %s, body %s", response, response.k().W());

                HttpException exception = new HttpException();
                exception.setErrorMessage("服务器错误, headers:" + response.s().toString());
                exception.setCode(response.o());
                throw exception;
            }
        } catch (IOException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-2);
            exception.setErrorMessage("网络请求失败");
            throw exception;
        } catch (IllegalStateException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-1);
            exception.setErrorMessage("请求冲突，请稍候再试");
            throw exception;
        } catch (HttpException ex) {
            throw ex;
        } catch (Exception ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-1);
            exception.setErrorMessage("未知网络错误");
            throw exception;
        }
    }

    /**
     * Never throws: the outcome goes to listener, called with onSuccess only after a successful
     * response and with onFailure for a missing file, a directory, a bad status or any other
     * exception.
     */
    public static void upload(String url, ParamBuilder params, String key, String filePath, HttpCallback listener) {
        HttpResult result = new HttpResult();

        try {
            File file = new File(filePath);
            // Checked before building the body so an invalid path ends in onFailure and no request
            // is sent.
            if (!file.exists() || file.isDirectory()) {
                throw new Exception("file is dir or not exist!");
            }
            System.out.println("okhttp upload file length = " + file.length());
            MultipartBodyBuilder builder = new MultipartBodyBuilder();
            if (null != params) {
                HashMap<String, String> map = params.getMap();
                for (String k : map.keySet()) {
                    builder.addFormField(k, map.get(k));
                }
            }
            builder.addFilePart(key, file.getName(), buildFileBody(filePath));
            MultipartBody body = builder.build();
            // The listener also gets onProgress calls while the body is written.
            body.setListener(listener);

            t_2 request = new t_2.b_2()
                                .p(url)
                                    .h(d_2.m)
                                        .m(body)
                                            .g();

            v_2 response = client.C(request).b();

            if (response.t()) {
                result.code = response.o();
                result.body = response.k().W();
                // onSuccess runs before the body is closed, so an exception thrown by the listener
                // skips the close and triggers onFailure as well.
                if (null != listener) {
                    listener.onSuccess(result);
                }
                response.k().close();
            } else {
                throw new Exception("getHttpRequest failed with url = " + url);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (null != listener) {
                listener.onFailure();
            }
        }
    }
}
