package com.cyvofen.liveclass.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ConfigHolder;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.UiUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The app's one door to the WeChat open SDK: login and pay requests, shares to a chat (session) or
 * to Moments (timeline), and the callbacks WeChat sends back to the wxapi entry activities.
 * Every request first checks that WeChat is installed; when it is not, a toast says so and the
 * call returns false.
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    /** Share type of a picture; any other type the callers pass shares a web page link. */
    private static final int TYPE_IMAGE = 1;
    /**
     * Type 2 always shares a link and fails without one. Any type other than 1 or 2 shares a link
     * only when webUrl is given, and a picture otherwise.
     */
    private static final int TYPE_WEB_PAGE = 2;

    /** WeChat refuses thumbnails above 32 KB. */
    private static final int THUMB_SIZE = 150;
    /**
     * 32 * 1024 = 32768 bytes. toThumbData keeps the first encoding at or under this.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * Built on first use and kept for the whole process; only read or written under the class lock
     * in getApi.
     */
    private static IWXAPI api;

    private ShareUtil() {
    }

    /**
     * Synchronized so that two first callers cannot each create and register an API.
     */
    private static synchronized IWXAPI getApi() {
        if (api == null) {
            Context context = LiveApplication.getAppContext();
            String appId = ConfigHolder.getInstance().getWeChatAppId();
            api = WXAPIFactory.createWXAPI(context, appId, true);
            // Registered together with creation, so every later request goes out under this app
            // id.
            api.registerApp(appId);
        }
        return api;
    }

    /**
     * The API when WeChat is there to take a request, otherwise null after telling the user.
     */
    private static IWXAPI installedApi() {
        IWXAPI wxApi = getApi();
        // Checked on every request, because WeChat can be removed while the app runs.
        if (!wxApi.isWXAppInstalled()) {
            LogHelper.warn(TAG, "WeChat is not installed");
            UiUtils.showShortToastById(LiveApplication.getAppContext(), R.string.err_mm_not_installed);
            return null;
        }
        return wxApi;
    }

    public static boolean isWeChatInstalled() {
        // Unlike installedApi, this shows no toast.
        return getApi().isWXAppInstalled();
    }

    public static boolean isWeixinInstalled() {
        return isWeChatInstalled();
    }

    /**
     * Hands an intent WeChat started an entry activity with to the SDK, which calls back onReq or
     * onResp of the handler.
     */
    public static boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return getApi().handleIntent(intent, handler);
    }

    public static boolean sendReq(BaseReq req) {
        IWXAPI wxApi = installedApi();
        // False both when WeChat is missing and when the SDK does not take the request.
        return wxApi != null && wxApi.sendReq(req);
    }

    /**
     * Starts a WeChat payment; the result arrives in WXPayEntryActivity.
     */
    public static boolean sendPayReq(PayReq req) {
        return sendReq(req);
    }

    public static boolean sendPayRequest(PayReq req) {
        return sendPayReq(req);
    }

    public static boolean openWeixin() {
        IWXAPI wxApi = installedApi();
        return wxApi != null && wxApi.openWXApp();
    }

    public static boolean openWechatApp() {
        return openWeixin();
    }

    /**
     * Shares to a chat: a picture (type 1, from imagePath) or a web page (type 2, webUrl with title,
     * description and the thumb).
     */
    public static boolean shareToSession(String title, String webUrl, String imagePath, int type,
                                         Bitmap thumb, String description) {
        return share(SendMessageToWX.Req.WXSceneSession, title, webUrl, imagePath, null, type, thumb, description);
    }

    /**
     * Like shareToSession, to Moments.
     */
    public static boolean shareToTimeline(String title, String webUrl, String imagePath, int type,
                                          Bitmap thumb, String description) {
        return share(SendMessageToWX.Req.WXSceneTimeline, title, webUrl, imagePath, null, type, thumb, description);
    }

    public static boolean shareImageToWeChat(String title, String webUrl, String imagePath, int type,
                                             Bitmap thumb, String description) {
        return shareToSession(title, webUrl, imagePath, type, thumb, description);
    }

    public static boolean shareImageToMoment(String title, String webUrl, String imagePath, int type,
                                             Bitmap thumb, String description) {
        return shareToTimeline(title, webUrl, imagePath, type, thumb, description);
    }

    /**
     * Shares a check-in to Moments from an image file.
     */
    public static boolean shareImageFileToWeChat(String title, String webUrl, String imagePath, int type,
                                                 Bitmap thumb, String description) {
        return shareToTimeline(title, webUrl, imagePath, type, thumb, description);
    }

    /**
     * Shares a check-in to Moments from a picture in memory.
     */
    public static boolean shareBitmapToWeChat(String title, String webUrl, Bitmap bitmap, int type,
                                              String description) {
        return share(SendMessageToWX.Req.WXSceneTimeline, title, webUrl, null, bitmap, type, bitmap, description);
    }

    public static boolean shareVideoToWeChat(String text, String videoPath, String coverPath) {
        return shareVideo(SendMessageToWX.Req.WXSceneSession, text, videoPath, coverPath);
    }

    public static boolean shareVideoToMoment(String text, String videoPath, String coverPath) {
        return shareVideo(SendMessageToWX.Req.WXSceneTimeline, text, videoPath, coverPath);
    }

    /**
     * Invites a friend in a chat with a text message naming the app.
     */
    public static boolean startInvitation() {
        IWXAPI wxApi = installedApi();
        if (wxApi == null) {
            return false;
        }
        // The app name fills the %s.
        String text = String.format("我在用%s学英语，一起来吧！",
                LiveApplication.getAppContext().getString(R.string.app_name));
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        return send(wxApi, message, SendMessageToWX.Req.WXSceneSession, "text");
    }

    private static boolean share(int scene, String title, String webUrl, String imagePath, Bitmap image,
                                 int type, Bitmap thumb, String description) {
        IWXAPI wxApi = installedApi();
        if (wxApi == null) {
            return false;
        }

        WXMediaMessage message;
        // Type 1 always takes the picture branch. Other types take the link branch when webUrl is
        // not empty.
        if (type == TYPE_WEB_PAGE || (type != TYPE_IMAGE && ContainerUtil.isNotEmpty(webUrl))) {
            // Reached with an empty link only for type 2.
            if (ContainerUtil.isEmpty(webUrl)) {
                LogHelper.error(TAG, "No link to share");
                return false;
            }
            message = new WXMediaMessage(new WXWebpageObject(webUrl));
            message.title = title;
            message.description = description;
            message.thumbData = toThumbData(thumb);
        } else {
            WXImageObject imageObject;
            Bitmap thumbSource = thumb;
            // An existing file wins over an in-memory picture. A path naming no file falls through
            // to the picture.
            if (ContainerUtil.isNotEmpty(imagePath) && new File(imagePath).isFile()) {
                imageObject = new WXImageObject();
                imageObject.setImagePath(imagePath);
                // A thumb the caller gives wins; otherwise a small copy is decoded from the file.
                if (thumbSource == null) {
                    thumbSource = decodeSampled(imagePath);
                }
            } else if (image != null) {
                // shareBitmapToWeChat passes the same picture as image and thumb.
                imageObject = new WXImageObject(image);
            } else {
                LogHelper.error(TAG, "No image to share: %s", imagePath);
                return false;
            }
            message = new WXMediaMessage(imageObject);
            message.title = title;
            message.description = description;
            message.thumbData = toThumbData(thumbSource);
        }
        return send(wxApi, message, scene, type == TYPE_IMAGE ? "img" : "webpage");
    }

    private static boolean shareVideo(int scene, String text, String videoPath, String coverPath) {
        IWXAPI wxApi = installedApi();
        if (wxApi == null) {
            return false;
        }
        // A missing path or a path that is not a file fails before anything is sent.
        if (ContainerUtil.isEmpty(videoPath) || !new File(videoPath).isFile()) {
            LogHelper.error(TAG, "No video file to share: %s", videoPath);
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXVideoFileObject(videoPath));
        message.title = text;
        message.description = text;
        // The cover is optional; without a readable file the message has no thumbnail.
        if (ContainerUtil.isNotEmpty(coverPath) && new File(coverPath).isFile()) {
            message.thumbData = toThumbData(decodeSampled(coverPath));
        }
        return send(wxApi, message, scene, "video");
    }

    private static boolean send(IWXAPI wxApi, WXMediaMessage message, int scene, String kind) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the kind followed by the current milliseconds, such as "video" plus
        // that number. Two shares of one kind in the same millisecond get the same tag.
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        boolean sent = wxApi.sendReq(req);
        if (!sent) {
            LogHelper.error(TAG, "WeChat did not take the %s share", kind);
        }
        return sent;
    }

    /**
     * A picture of the file small enough to be scaled into a thumbnail, or null when it cannot be
     * read.
     */
    private static Bitmap decodeSampled(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles the sample while both sides would stay at or above THUMB_SIZE. Example: 1200x900
        // gives 2 (600x450), then 4 (300x225); at 8 the height 112 is below 150, so it stops at 4.
        // A file whose bounds cannot be read leaves the sizes below THUMB_SIZE, so the sample
        // stays 1 and the decode below returns null.
        while (bounds.outWidth / (sample * 2) >= THUMB_SIZE && bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG bytes of the picture scaled to fit THUMB_SIZE, lowering the quality until they fit
     * WeChat's limit; null without a picture.
     */
    private static byte[] toThumbData(Bitmap source) {
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        // Shrinks only, keeping the aspect ratio. Example: 300x225 gives scale 0.5, so 150x113
        // (112.5 rounds up). Pictures already within 150 keep scale 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(source.getWidth(), source.getHeight()));
        // At least one pixel, so a very thin picture does not round to a zero side.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap thumb = Bitmap.createScaledBitmap(source, width, height, true);
        byte[] data = null;
        // Tries quality 90, 70, 50, 30, then 10. If even 10 is over the limit, that last encoding
        // is returned anyway.
        for (int quality = 90; quality >= 10; quality -= 20) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            if (data.length <= THUMB_MAX_BYTES) {
                break;
            }
        }
        // createScaledBitmap can hand back the source itself when the size is unchanged. Recycling
        // only a new copy keeps the caller's picture usable.
        if (thumb != source) {
            thumb.recycle();
        }
        return data;
    }
}
