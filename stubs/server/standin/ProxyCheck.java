// Stand-in backend (test scope): checks that the app's kinds of HTTP client reach the stand-in through the proxy setting.
package standin;

import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserBindInfo;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.cyvofen.online.structs.BELogicException;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;

/**
 * Starts a server, then sends requests with the code's host names through OkHttp 2,
 * HttpURLConnection and Thrift's THttpClient, and prints what the server saw. Exits non-zero on
 * the first mismatch.
 */
public final class ProxyCheck {

    private ProxyCheck() {
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        // The probe route only answers with what the server saw of the request.
        server.router().add("*", "*", "/stand-in/probe(/.*)?", request -> {
            JsonObject o = new JsonObject();
            o.addProperty("method", request.method());
            o.addProperty("host", request.host());
            o.addProperty("path", request.path());
            o.addProperty("query", request.rawQuery());
            return Response.json(o);
        });
        int port = server.start();
        System.out.println("stand-in on 127.0.0.1:" + port);
        try {
            String okhttp = okHttp2Get("http://www.wordapp.example/stand-in/probe/a?x=1");
            expect(okhttp, "\"host\":\"www.wordapp.example\"", "\"path\":\"/stand-in/probe/a\"");
            System.out.println("OkHttp 2:          " + okhttp);

            String url = urlConnectionGet("http://learn.wordapp-backup.example/stand-in/probe/b");
            expect(url, "\"host\":\"learn.wordapp-backup.example\"", "\"path\":\"/stand-in/probe/b\"");
            System.out.println("HttpURLConnection: " + url);

            String policy = okHttp2Get("http://api.service.example/api/v1/user/get_app_privacy_policy?app_type=tomato_app");
            expect(policy, "\"code\":0", "\"id\":1");
            System.out.println("privacy policy:    " + policy);

            // OkHttp 3 (Retrofit's client), with a bcz_token made the way account/AccountClient makes it
            String status = okHttp3PostJson("http://api.service.example/api/v1/user/check_app_account_status",
                    "{\"bcz_token\":\"" + accountClientToken("100001") + "\",\"app_type\":\"tomato_app\"}");
            expect(status, "\"code\":0", "\"is_valid\":true");
            System.out.println("OkHttp 3:          " + status);

            String thriftUrl = "http://passport.wordapp.example/rpc/unified_user_service/null/" + System.currentTimeMillis();
            try {
                thriftLogin(thriftUrl, "student@wordapp.example", "wrong");
                throw new AssertionError("wrong password accepted");
            } catch (BELogicException e) {
                System.out.println("thrift wrong password: BELogicException " + e.errorCode);
                if (e.errorCode != 11) {
                    throw new AssertionError("expected error code 11");
                }
            }
            UserLoginResult result = thriftLogin(thriftUrl, "student@wordapp.example", "secret123");
            System.out.println("thrift login:      user " + result.userId + ", token " + result.accessToken);

            THttpClient transport = new THttpClient(thriftUrl);
            transport.setCustomHeader("Cookie", "device_id=check; access_token=" + result.accessToken);
            List<UserBindInfo> binds = new UnifiedUserService(new TCompactProtocol(transport)).getBindInfo();
            System.out.println("thrift bind info:  " + binds);
            if (binds.isEmpty() || !"email".equals(binds.get(0).bindType)) {
                throw new AssertionError("bind info lacks the email");
            }

            String info = okHttp2Get("http://live.web.example/api/get_user_setting_v2.json?token=" + result.accessToken + "&device_id=check");
            expect(info, "\"code\":0", "\"auto_log_setting\"");
            System.out.println("user settings:     " + info);
            System.out.println("OK");
        } finally {
            server.stop();
        }
        if (System.getProperty("http.proxyHost") != null) {
            throw new AssertionError("http.proxyHost still set after stop");
        }
    }

    private static UserLoginResult thriftLogin(String url, String account, String password) throws Exception {
        BczLoginRequest request = new BczLoginRequest();
        request.account = account;
        // what com.cyvofen.liveclass.utils.LoginUtil sends
        request.password = md5Hex(password).substring(12, 21).toUpperCase(Locale.US);
        request.deviceId = "check";
        return new UnifiedUserService(new TCompactProtocol(new THttpClient(url))).bczLogin(request);
    }

    private static String okHttp2Get(String url) throws Exception {
        com.squareup.okhttp.OkHttpClient client = new com.squareup.okhttp.OkHttpClient();
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder().url(url).build();
        com.squareup.okhttp.Response response = client.newCall(request).execute();
        return response.body().string();
    }

    private static String okHttp3PostJson(String url, String json) throws Exception {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static String accountClientToken(String uid) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                "AES_KEY_PLACEHOLDER_32_BYTES____".getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal((uid + "-" + 4242).getBytes(StandardCharsets.UTF_8));
        return java.util.Base64.getEncoder().encodeToString(encrypted);
    }

    private static String urlConnectionGet(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static void expect(String body, String... parts) {
        for (String p : parts) {
            if (!body.contains(p)) {
                throw new AssertionError("expected " + p + " in " + body);
            }
        }
    }

    private static String md5Hex(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : d) {
            sb.append(String.format(Locale.US, "%02x", x & 0xff));
        }
        return sb.toString();
    }
}
