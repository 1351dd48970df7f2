/*
 * Handles two JSON "type" commands from page script: "close_window" finishes the host activity,
 * and "data_ensure" runs window.onDataEnsure() on the UI thread.
 */
package webview.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class MintPieAppBridge {

    final Activity activity;
    final WebView webView;

    public MintPieAppBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // getString throws when "type" is missing, and the catch below only logs it.
            String type = jsonObject.getString("type");

            if (type.toLowerCase().equals("close_window".toLowerCase())) {
                activity.finish();
            } if (type.toLowerCase().equals("data_ensure")) {
                // Posted because postMessage runs on the WebView's bridge thread, while
                // evaluateJavascript must run on the UI thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("window.onDataEnsure()", null);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
