/*
 * Uploads one local file to Qiniu storage as a multipart form POST and maps the outcome to a small
 * status code. The form carries the ticket's file name as "key" and its ticket string as "token".
 * buildUrl forms a scheme-relative address for a stored name on a fixed media host. Tickets for
 * uploadFile can come from TicketQueue; per the method's own docs, result 2 signals that
 * re-authentication is needed.
 */
package upload.qiniu;

import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.http.OkHttp2Helper;
import app.http.MultipartBody;
import app.http.MultipartBodyBuilder;
import app.web.ParamBuilder;

public class QiNiuUploader {
    private static final String TAG = "c";

    public static String buildUrl(String fileName) {
        // The result starts with "//" and has no scheme; e.g. "a.mp3" becomes "//" plus the host
        // plus "/a.mp3".
        return String.format("//live-media-g.bczcdn.com/%s", fileName);
    }

    /**
     * Upload a local file to qi niu OSS.
     *
     * @param ticket    a ticket samples.
     * @param localPath local file path.
     * @return 0 if success.
     * 1 if try to upload a missing or too small file.
     * 2 if need re-auth.
     * 3 if network error ocurrs.
     */
    public static int uploadFile(final Ticket ticket, final String localPath) {
        boolean success;
        int httpCode = -1;
        ResponseBody body = null;

        try {
            final File uploadFile = new File(localPath);
            // A file of 10 bytes or fewer is treated like a missing one; e.g. a 10-byte file
            // returns 1 without sending any request.
            if (!uploadFile.exists() || uploadFile.length() <= 10) {
                return 1;
            }

            final ParamBuilder requestParams = new ParamBuilder();
            requestParams.put("key", ticket.getFileName());
            requestParams.put("token", ticket.getTicket());

            final MultipartBodyBuilder builder = new MultipartBodyBuilder();

            HashMap<String, String> map = requestParams.getMap();
            for (String key : map.keySet()) {
                builder.addFormField(key, map.get(key));
            }

            builder.addFilePart("file", uploadFile.getName(), OkHttp2Helper.buildFileBody(localPath));
            MultipartBody multipartBody = builder.build();

            // FORCE_NETWORK makes OkHttp skip any cached response, so each call actually posts the
            // file.
            Request request = new Request.Builder()
                    .url("https://upload-z1.qiniup.com/")
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .post(multipartBody)
                    .build();

            // A new client is built for each call, with 5-second connect and read timeouts; a
            // timeout throws and ends in the catch block as 3.
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(5, TimeUnit.SECONDS);
            client.setReadTimeout(5, TimeUnit.SECONDS);

            Response response = client.newCall(request).execute();
            httpCode = response.code();
            LogHelper.info(TAG, "Upload file to qi niu http code %s", httpCode);

            // The body is kept only so the finally block can close it and release the connection.
            body = response.body();
            success = response.isSuccessful();
        } catch (Exception e) {
            // Every exception lands here as 3, including those from a null ticket or a null path.
            LogHelper.i(TAG, "Upload file to qi niu failed", e);
            return 3;
        } finally {
            // Errors while closing are swallowed, so they cannot change the status already
            // decided.
            if (body != null) {
                try {
                    body.close();
                } catch (Exception ignored) {
                }
            }
        }

        // OkHttp counts 200–299 as success; any other status gives 3, except 401, which gives 2.
        // For example, 403 gives 3.
        if (success) {
            return 0;
        } else {
            if (httpCode == 401) {
                return 2;
            } else {
                return 3;
            }
        }
    }
}
