/*
 * Saves an image from a web page to the device's picture directory when page script posts a JSON
 * message with a "url". The message arrives on the WebView's bridge thread, so the Picasso
 * download is started on the UI thread. Picasso then calls back into an anonymous Target, which
 * writes the bitmap and reports the outcome with a toast and
 * window.flutterAppCallback_image_saver(true|false).
 */
package webview.bridge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cyvofen.liveclass.utils.BitmapUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.PermissionUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import org.json.JSONObject;

public class ImageSaverBridge {

    final Activity activity;
    final WebView webView;
    /**
     * Picasso keeps only a weak reference to a Target, so the current one is held here to keep it
     * from being garbage-collected before the download ends; each new request replaces it.
     */
    private Target saveTarget;

    public ImageSaverBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // A missing or empty "url" ends the call silently, as does a url that does not start
            // with "http" (below); neither case calls back to the page.
            final String url = jsonObject.optString("url", "");
            if (url.isEmpty()) {
                return;
            }
            if (url.startsWith("http")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // skipMemoryCache means the bitmap is neither looked up in nor stored to
                        // Picasso's memory cache.
                        Picasso.with(activity).load(url).skipMemoryCache().into(saveTarget = new Target() {
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                UiUtils.showToast(activity, "保存失败");
                                String callback = "window.flutterAppCallback_image_saver(false)";
                                webView.evaluateJavascript(callback, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                UiUtils.dismissProgress();
                                // On Android 10 (Q) and later no storage permission is checked.
                                // Below that, if permission is missing, the permission is
                                // requested and the page gets no callback, so the page has to send
                                // the request again after the grant.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionUtil.hasStoragePermission(activity)) {
                                    // The name is the current epoch milliseconds plus ".jpg".
                                    File mediaFile = new File(FileUtil.getPictureDir(), "" + System.currentTimeMillis() + ".jpg");
                                    try {
                                        boolean result = BitmapUtil.saveBitmap(bitmap, mediaFile.getAbsolutePath());
                                        UiUtils.showToast(activity, result ? "保存成功" : "保存失败");
                                        // The boolean is concatenated as a JS literal; for
                                        // example, result false gives
                                        // window.flutterAppCallback_image_saver(false).
                                        String callback = "window.flutterAppCallback_image_saver(" + result + ")";
                                        webView.evaluateJavascript(callback, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        // Any exception while saving is reported to the user and
                                        // the page the same way as a false result.
                                        e.printStackTrace();
                                        UiUtils.showToast(activity, "保存失败");
                                        String callback = "window.flutterAppCallback_image_saver(false)";
                                        webView.evaluateJavascript(callback, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {

                                            }
                                        });
                                    }
                                } else {
                                    PermissionUtil.requestStoragePermission(activity);
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // Malformed JSON ends up here and is only logged; the page gets no callback.
            e.printStackTrace();
        }
    }
}
