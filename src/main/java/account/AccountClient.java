/*
 * Sends account requests through AccountApi. The user token gets a random suffix, is AES-encrypted
 * and Base64-encoded, then goes into a request body with a fixed app type. Each returned
 * Observable subscribes on the IO scheduler, so callers only choose the thread that receives
 * results.
 */
package account;

import android.util.Base64;

import com.cyvofen.liveclass.data.AccountRequestBody;
import com.cyvofen.liveclass.data.PrivacyResp;
import com.cyvofen.liveclass.data.RemoveAccountBody;
import com.cyvofen.liveclass.data.RemoveAccountRes;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import rx.schedulers.Schedulers;

public class AccountClient {

    final Retrofit retrofit;
    /**
     * Shared by every encryptToken call to vary the suffix.
     */
    final Random random = new Random();

    AccountClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.service.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    // 用特定算法加密token
    private String encryptToken(String token) {
        // Any failure in cipher setup or encryption is caught and yields an empty string, so the
        // request body is still built and sent.
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            String KEY = "AES_KEY_PLACEHOLDER_32_BYTES____";
            Key key = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");

            String INIT_VECTOR = "IV_PLACEHOLDER16";
            IvParameterSpec iv = new IvParameterSpec(INIT_VECTOR.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // nextInt(99999) gives 0 to 99998; for example token "abc" with a draw of 4821 becomes
            // "abc-4821", so the same token encrypts differently on each call.
            String tokenDisturb = token + "-" + random.nextInt(99999);
            byte[] encrypted = cipher.doFinal(tokenDisturb.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP omits line breaks so the value fits in one JSON string field.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    Observable<RemoveAccountRes> checkAccountStatus(final String userToken) {
        // Errors while building the body come back as an error Observable instead of being thrown
        // to the caller.
        try {
            AccountRequestBody body = new AccountRequestBody();
            body.setBczToken(encryptToken(userToken));
            body.setAppType("tomato_app");
            // A fresh AccountApi proxy is created per call, and nothing is sent until something
            // subscribes.
            return retrofit.create(AccountApi.class)
                    .checkAppAccountStatus(body)
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    Observable<RemoveAccountRes> markAccountStatus(final String userToken) {
        try {
            RemoveAccountBody body = new RemoveAccountBody();
            body.setBczToken(encryptToken(userToken));
            body.setAppType("tomato_app");
            body.setStatus(0);
            return retrofit.create(AccountApi.class)
                    .markAppAccountStatus(body)
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    Observable<PrivacyResp> fetchPrivacyPolicy() {
        return retrofit.create(AccountApi.class)
                .getPrivacyPolicy("tomato_app")
                .subscribeOn(Schedulers.io());
    }
}
