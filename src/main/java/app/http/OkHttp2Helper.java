/*
 * Static wrapper around one shared OkHttp client for blocking GET, HEAD, form POST and multipart
 * upload calls. initClient must run before any request, because each request method calls the
 * shared client directly. get, head and post return an HttpResult or throw HttpException, whose
 * code is the HTTP status for non-2xx replies, -2 for I/O errors and -1 for other failures. upload
 * reports through an HttpCallback instead and catches exceptions rather than throwing them.
 * Uploads are sent as a MultipartBody, so byte progress reaches the callback while the request
 * body is being written.
 */
package app.http;

import app.web.ParamBuilder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class OkHttp2Helper {

    /**
     * Stays null until initClient runs; every request method reads it without checking.
     */
    private static OkHttpClient client = null;

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Blocking GET that bypasses the cache and returns the status and the whole body as a string.
     */
    public static HttpResult get(String url) throws HttpException {

        HttpResult result = new HttpResult();
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();

            // If initClient has not run, client is null and the resulting NullPointerException
            // ends in the generic catch with code -1.
            response = client.newCall(request).execute();

            // isSuccessful covers only 2xx, so redirects and errors both enter this branch.
            if (!response.isSuccessful()) {
                HttpException exception = new HttpException();
                if (response.code() >= 400 && response.code() < 500) {
                    exception.setErrorMessage("请求格式错误, headers:" + response.headers().toString());
                } else if (response.code() >= 500) {
                    exception.setErrorMessage("服务器错误, headers:" + response.headers().toString());
                } else {
                    LogHelper.error("OkHttp2Platform", "Request unsuccessful, headers:" + response.headers().toString());
                }
                exception.setCode(response.code());
                // Thrown inside the try, so it passes through the catch clauses below.
                throw exception;
            }
            LogHelper.debug("OkHttp2Platform", "Simple get http request headers: %s", response.headers().toString());
            result.code = response.code();
            // string() reads the entire body into memory before the finally block closes it.
            result.body = response.body().string();
        } catch (IOException ex) {
            HttpException exception = new HttpException(ex);
            // -2 marks a transport failure such as a timeout or refused connection.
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
            // Runs on success and on every failure once a response exists, so the body is
            // released; an error while closing is printed, not thrown.
            if (null != response) {
                try {
                    response.body().close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Same flow as get but sends HEAD, so the result body holds the header text instead of
     * content.
     */
    public static HttpResult head(String url) throws HttpException {
        HttpResult result = new HttpResult();
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .head()
                    .build();

            response = client.newCall(request).execute();

            // Unlike get, headers are logged before the status check, so failing responses are
            // logged too.
            LogHelper.debug("OkHttp2Platform", "Simple head http request headers: %s", response.headers().toString());

            if (!response.isSuccessful()) {
                HttpException exception = new HttpException();
                if (response.code() >= 400 && response.code() < 500) {
                    exception.setErrorMessage("请求格式错误, headers:" + response.headers().toString());
                } else if (response.code() >= 500) {
                    exception.setErrorMessage("服务器错误, headers:" + response.headers().toString());
                } else {
                    LogHelper.error("OkHttp2Platform", "Request unsuccessful, headers:" + response.headers().toString());
                }
                exception.setCode(response.code());
                throw exception;
            }

            result.code = response.code();
            result.body = response.headers().toString();
        } catch (IOException ex) {
            HttpException exception = new HttpException(ex);
            exception.setCode(-2);
            // Copies the I/O error's stack trace onto the wrapper, so its trace points at the
            // network failure.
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
                    response.body().close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;

    }

    /**
     * Creates the client only when none exists: 10 second connect timeout and 15 second read
     * timeout. Later calls leave the existing client unchanged.
     */
    public static void initClient() {
        if (null == client) {
            synchronized (OkHttp2Helper.class) {
                client = new OkHttpClient();
                client.setConnectTimeout(10, TimeUnit.SECONDS);
                client.setReadTimeout(15, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * The file at the path is used as the content; nothing here checks that it exists.
     */
    public static RequestBody buildFileBody(String filePath) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath));
    }

    /**
     * Form-encoded POST of every entry from params; a null params fails with a
     * NullPointerException, which maps to code -1.
     */
    public static HttpResult post(String url, ParamBuilder params) throws HttpException {

        HttpResult result = new HttpResult();
        try {
            HashMap<String, String> map;
            map = params.getMap();
            Set<String> keys = map.keySet();

            FormEncodingBuilder builder = new FormEncodingBuilder();
            // Adds fields in the map's key order, which a HashMap does not fix.
            for (String key : keys) {
                builder.add(key, map.get(key));
            }

            RequestBody formBody = builder.build();

            Request request = new Request.Builder()
                                .url(url)
                                    .cacheControl(CacheControl.FORCE_NETWORK)
                                        .post(formBody)
                                            .build();

            Response response = client.newCall(request).execute();

            // There is no finally here, so the body is closed explicitly on the success path.
            if (response.isSuccessful()) {
                LogHelper.debug("OkHttp2Platform", "Simple post http request headers: %s", response.headers().toString());

                result.code = response.code();
                result.body = response.body().string();
                response.body().close();
                return result;
            } else {
                // The error body is read only so it can be logged.
                LogHelper.error("OkHttp2Platform", "Request failed, response %s, body %s", response, response.body().string());

                HttpException exception = new HttpException();
                // Every non-2xx status gets this one message and the status code, with no 4xx
                // versus 5xx split as in get.
                exception.setErrorMessage("服务器错误, headers:" + response.headers().toString());
                exception.setCode(response.code());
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
     * Multipart upload of one file plus optional form fields; the outcome is reported only through
     * listener, and a null listener means success and failure go unreported.
     */
    public static void upload(String url, ParamBuilder params, String key, String filePath, HttpCallback listener) {
        HttpResult result = new HttpResult();

        try {
            File file = new File(filePath);
            // A missing path or a directory is rejected before any request; the exception goes to
            // the catch below, which calls onFailure.
            if (!file.exists() || file.isDirectory()) {
                throw new Exception("file is dir or not exist!");
            }
            System.out.println("okhttp upload file length = " + file.length());
            MultipartBodyBuilder builder = new MultipartBodyBuilder();
            if (null != params) {
                HashMap<String, String> map = params.getMap();
                // Form fields are added before the file part, so they precede the file in the
                // written body.
                for (String k : map.keySet()) {
                    builder.addFormField(k, map.get(k));
                }
            }
            builder.addFilePart(key, file.getName(), buildFileBody(filePath));
            MultipartBody body = builder.build();
            // Attached before execute, because execute writes the body and that is when onProgress
            // fires, on this same thread.
            body.setListener(listener);

            Request request = new Request.Builder()
                                .url(url)
                                    .cacheControl(CacheControl.FORCE_NETWORK)
                                        .post(body)
                                            .build();

            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                result.code = response.code();
                result.body = response.body().string();
                if (null != listener) {
                    // onSuccess runs before the body is closed; if it throws, the catch below also
                    // calls onFailure.
                    listener.onSuccess(result);
                }
                response.body().close();
            } else {
                // A non-2xx status becomes a plain exception, so the listener gets onFailure with
                // no status code.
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
