/*
 * Runs one-time process setup: file storage, the Picasso image loader, HTTP DNS pre-resolution, a
 * speech SDK, statistics and a one-tap phone verification screen. A static flag, raised right
 * after Picasso is installed, makes later calls return before Picasso.setSingletonInstance could
 * be called again, which Picasso rejects. The file system is set up first because initPicasso
 * reads FileUtil.getImagesDir for its disk cache. The remaining steps run in order on the calling
 * thread.
 */
package app.runtime;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ConfigHolder;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.squareup.picasso.LruCache;
import app.runtime.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import app.video.AspectRatioDefaults;

public class AppInitializer {
    /**
     * Static, so the guard holds for the life of the process.
     */
    private static boolean initialized = false;

    public static void initialize(final Context context) {
        if (initialized) {
            return;
        }

        FileUtil.initFileSystem(context.getApplicationContext());
        LiveApplication.cleanCache();
        initPicasso();
        initialized = true;
        configureHttpDns(context);

        // The speech SDK receives its app id as an appid= parameter string taken from
        // ConfigHolder.
        SpeechUtility.createUtility(context, "appid=" + ConfigHolder.getInstance().getSpeechAppId());

        // 初始化统计sdk
        StatisticsUtil.getInstance().init(context);

        // The policy grant is submitted before preVerify so the verification SDK runs with consent
        // recorded. preVerify only logs whether it succeeded or failed.
        MobSDK.submitPolicyGrantResult(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                Log.e("SecVerify", "PreVerify Success");
            }
            @Override
            public void onFailure(VerifyException e) {
                Log.e("SecVerify", "PreVerify Error", e);
            }
        });
        // The bottom offsets set the top-to-bottom order on screen: logo 500, number 450, slogan
        // 430, login button 144, switch-account text 110, agreement 60.
        SecVerify.setUiSettings(new UiSettings.Builder()
                .setNavTextId("")
                .setNavTextSize(22)
                .setNavTextBold(true)
                .setLogoImgId(R.drawable.tomato_logo)
                .setLogoOffsetBottomY(500)
                .setNavCloseImgId(R.drawable.img_dialog_close)
                .setLogoHeight(28)
                .setLogoWidth(121)
                .setNumberBold(true)
                .setNumberOffsetBottomY(450)
                .setNumberSizeId(28)
                .setNumberColorId(R.color.black)
                .setLoginBtnTextBold(true)
                .setLoginBtnTextSize(16)
                .setLoginBtnTextId("本机号码一键绑定")
                .setLoginBtnImgId(R.drawable.bg_login_btn_relative)
                .setLoginBtnOffsetBottomY(144)
                .setSwitchAccOffsetBottomY(110)
                .setSwitchAccText("绑定其他手机号")
                .setSwitchAccTextSize(16)
                .setSwitchAccColorId(R.color.content)
                .setSwitchAccTextBold(true)
                .setCheckboxScaleX(1.5f)
                .setCheckboxScaleY(1.5f)
                .setAgreementOffsetBottomY(60)
                .setSloganOffsetBottomY(430)
                .setAgreementTextStart("我已阅读并同意")
                .setAgreementTextEnd("")
                .build());
    }

    /**
     * Enables reuse of expired cached IPs, re-resolution after network changes and HTTPS lookups,
     * then pre-resolves the primary and backup hosts from AspectRatioDefaults. Any exception is
     * printed and swallowed so startup continues.
     */
    private static void configureHttpDns(Context context) {
        try {
            HttpDnsService httpDnsService = HttpDns.getService(context.getApplicationContext());
            httpDnsService.setExpiredIPEnabled(true);
            httpDnsService.setPreResolveAfterNetworkChanged(true);
            httpDnsService.setHTTPSRequestEnabled(true);

            ArrayList<String> arr = new ArrayList<String>();
            arr.add(AspectRatioDefaults.primaryHost);
            arr.add(AspectRatioDefaults.backupHost);
            httpDnsService.setPreResolveHosts(arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initPicasso() {
        // Memory LRU cache of 4 * 1024 * 1024 = 4194304 bytes, kept in
        // LiveApplication.picassoInstance. The disk side is an OkHttp cache of 100 * 1024 * 1024 =
        // 104857600 bytes in the images directory.
        LiveApplication.picassoInstance = new LruCache(4 * 1024 * 1024);
        final File imagesDir = FileUtil.getImagesDir();

        Picasso.setSingletonInstance(
                new Picasso
                        .Builder(LiveApplication.appContext)
                        .downloader(new OkHttpDownloader(imagesDir, 100L * 1024 * 1024))
                        .memoryCache(LiveApplication.picassoInstance)
                        .listener((picasso, uri, exception) -> onPicassoError(picasso, uri, exception))
                        .build());
    }

    /**
     * Global listener for failed image loads; it only prints the stack trace and does not retry.
     */
    private static void onPicassoError(Picasso picasso, Uri uri, Exception exception) {
        exception.printStackTrace();
    }
}
