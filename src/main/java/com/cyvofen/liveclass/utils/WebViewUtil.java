/*
 * Reads WebView details: the user agent string from a given WebView's settings, and the version
 * name of the WebView package named in the code, taken from PackageManager.
 */
package com.cyvofen.liveclass.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyvofen.liveclass.LiveApplication;

public class WebViewUtil {
    public static String getUserAgent(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        return webSettings.getUserAgentString();
    }

    public static String getWebViewVersion() {
        PackageManager manager = LiveApplication.getAppContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo("com.google.android.webview", 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        // Reached when the package lookup throws NameNotFoundException, i.e. that package is not
        // installed.
        return "Unknown";
    }
}
