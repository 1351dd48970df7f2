/*
 * Shows a web page in a dialog that the page itself closes through a JavaScript bridge. onCreate
 * sets up the WebView through WebViewHelper, registers AlertJsBridge as MintPieCommonAlert, loads
 * url and rounds the view's corners to 8 dp.
 */
package app.runtime;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.ObservableWebView;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.WebViewHelper;

public class MintPieAlertDialog extends Dialog {
    public final String url;

    public MintPieAlertDialog(Context context, String url) {
        super(context, R.style.BigDialog);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog do not dismiss it, so closing is left to the page's message or
        // the back key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_url_alert);
        ObservableWebView webView = findViewById(R.id.webview_dialog);
        WebViewHelper.configureWebView(webView, webView.getContext());
        // Registered before loadUrl so the bridge object already exists when the page's scripts
        // run.
        webView.addJavascriptInterface(new AlertJsBridge(), "MintPieCommonAlert");
        webView.loadUrl(url);

        int natureCorner = DensityUtil.dpToPx(webView.getContext(), 8.0f);
        DensityUtil.setCornerRadius(webView, natureCorner);
    }

    private class AlertJsBridge {
        @JavascriptInterface
        public void postMessage(String json) {
            try {
                JSONObject jo = new JSONObject(json);
                String type = jo.getString("type");

                if ("closeAlert".equals(type)) {
                    UiUtils.dismissDialog(MintPieAlertDialog.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
