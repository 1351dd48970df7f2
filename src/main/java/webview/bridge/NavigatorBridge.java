/*
 * Lets page script drive navigation: open a new web page activity, replace the current page, go
 * back, close, set the title, or toggle a report menu. Each action is chosen by the JSON "type",
 * compared case-insensitively. What "replaceWebPage" does depends on replaceInPlace, which is
 * fixed at construction.
 */
package webview.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyvofen.liveclass.activitys.NewWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class NavigatorBridge {

    final Activity activity;
    final WebView webView;
    private Action1<String> titleCallback;
    /**
     * When true, the same WebView loads the new url; when false, a new NewWebViewActivity is
     * opened and this one is finished.
     */
    final boolean replaceInPlace;
    private Action1<Boolean> reportMenuCallback;

    public NavigatorBridge(Activity activity, WebView webView, Action1<String> titleCallback, boolean replaceInPlace, Action1<Boolean> reportMenuCallback) {
        this.activity = activity;
        this.webView = webView;
        this.titleCallback = titleCallback;
        this.replaceInPlace = replaceInPlace;
        this.reportMenuCallback = reportMenuCallback;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // A missing type becomes "", which matches no branch, so the message is ignored.
            String type = jsonObject.optString("type", "");

            if (type.toLowerCase().equals("pushNewWebpage".toLowerCase())) {
                // push new webpage
                String url = jsonObject.optString("url", "");
                // showAppBar defaults to true when the key is absent.
                boolean showAppBar = jsonObject.optBoolean("showAppBar", true);
                NewWebViewActivity.start(url, activity, showAppBar);
            } else if (type.equalsIgnoreCase("replaceWebPage")) {
                // replace webpage
                final String url = jsonObject.optString("url", "");
                if (replaceInPlace) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(url);
                        }
                    });
                } else {
                    // Unlike pushNewWebpage, this path always shows the app bar.
                    NewWebViewActivity.start(url, activity, true);
                    activity.finish();
                }
            } else if (type.equalsIgnoreCase("pop")) {
                // pop
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onBackPressed has to run on the UI thread, so it is wrapped in
                        // runOnUiThread.
                        activity.onBackPressed();
                    }
                });
            } else if (type.equalsIgnoreCase("close")) {
                activity.finish();
            } else if (type.equalsIgnoreCase("setTitle")) {
                String title = jsonObject.optString("title", "");
                // Both callbacks are invoked directly on the bridge thread, so any UI work they do
                // has to switch to the UI thread itself.
                titleCallback.call(title);
            } else if (type.equalsIgnoreCase("switchReportMenu")) {
                boolean on = jsonObject.optBoolean("on", false);
                reportMenuCallback.call(on);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
