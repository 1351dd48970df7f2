/*
 * Opens the WeChat app or launches a WeChat mini program when page script asks, chosen by a JSON
 * "type" compared case-insensitively. For mini programs, the boolean from
 * MiniProgramLauncher.launch is sent to the page on the UI thread as
 * window.onLaunchMiniProgramCallback(true|false).
 */
package webview.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cyvofen.liveclass.utils.MiniProgramLauncher;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyvofen.liveclass.wxapi.ShareUtil;

public class WechatBridge {

    final Activity activity;
    final WebView webView;

    public WechatBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    private void notifyMiniProgramLaunched() {
        String callback = "window.onLaunchMiniProgramCallback(true)";
        webView.evaluateJavascript(callback, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private void notifyMiniProgramFailed() {
        String callback = "window.onLaunchMiniProgramCallback(false)";
        webView.evaluateJavascript(callback, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.getString("type");

            // Both sides are lowercased, so for example "OPENWECHATAPP" also matches.
            if (type.toLowerCase().equals("openWechatApp".toLowerCase())) {
                ShareUtil.openWechatApp();
            } else if (type.toLowerCase().equals("launchMiniProgram".toLowerCase())) {
                // A missing username becomes "", but a missing path throws JSONException, so
                // nothing is launched or reported.
                String username = jsonObject.optString("username");
                String path = jsonObject.getString("path");
                boolean started = MiniProgramLauncher.launch(activity, username, path);
                if (started) {
                    // Posted because postMessage runs on the WebView's bridge thread, and
                    // evaluateJavascript belongs on the UI thread.
                    webView.post(() -> notifyMiniProgramLaunched());
                } else {
                    webView.post(() -> notifyMiniProgramFailed());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
