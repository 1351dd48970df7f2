/*
 * Prepares WebViews for the app's web pages: settings, user agent, URL query parameters and login
 * cookies. configureWebView applies the settings and tags the user agent through appendUserAgent,
 * storing the result in the static userAgent. It then builds cookie strings with buildCookies and
 * writes them through syncCookies. getHost chooses a debug or release host from DebugSwitch.
 */
package app.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;

import app.prefs.LoginPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebViewHelper {
    /**
     * Empty until configureWebView runs; after that it holds the last user agent that method set.
     */
    public static String userAgent = "";

    /**
     * 调试环境使用 alpha 路径
     */
    public static String getHost() {
       if (DebugSwitch.isDebugEnabled()) {
           return "live.web.example/alpha";
       }
       //release
       else {
           return "live.web.example";
       }
    }

    /**
     * 给 url 追加参数
     */
    public static String appendQueryParam(String url, String key, String value) {
        // The url is returned unchanged when url, key or value is empty. The new pair goes first
        // in the query: a/p?x=1 with k and v gives a/p?k=v&x=1, a/p? gives a/p?k=v, and a/p gives
        // a/p?k=v. Key and value are inserted as given, and a ? at position 0 does not count as
        // the start of a query.
        if (!ContainerUtil.isEmpty(url) && !ContainerUtil.isEmpty(key) && !ContainerUtil.isEmpty(value)) {
            //检验当前的 url 有没有参数，
            int index = url.indexOf("?");
            if (index > 0) {
                //出现问号说明有参数
                String host = url.substring(0, index);
                String params = url.substring(index + 1);

                if (ContainerUtil.isEmpty(params)) {
                    //如果参数为空
                    url = String.format("%s?%s=%s", host, key, value);

                } else {
                    url = String.format("%s?%s=%s&%s", host, key, value, params);
                }
            } else {
                //后面没参数
                url = String.format("%s?%s=%s", url, key, value);
            }
        }

        return url;
    }

    /**
     * 将值放到 cookies 里面
     */
    private static List<String> buildCookies(HashMap<String, String> cookies) {
        // Builds one cookie string per entry, scoped to web.example and its subdomains; key k with
        // value v gives k=v;Domain=.web.example;Path = /. A null map gives an empty list.
        List<String> cookieList = new ArrayList<>();
        if (null != cookies) {
            for (String key : cookies.keySet()) {
                cookieList.add(String.format("%s=%s;Domain=.%s;Path = /",
                        key, cookies.get(key), "web.example"));
            }
        }

        return cookieList;
    }

    public static String appendUserAgent(String userAgent) {
        String androidUserAgent;
        // An empty agent falls back to android. The app marker is appended only if it is not
        // already present, so configuring the same WebView twice does not repeat it.
        if (ContainerUtil.isEmpty(userAgent)) {
            androidUserAgent = "android";
        } else {
            androidUserAgent = userAgent;
        }

        String appUserAgent = "bcz_app_android channel/tomato";
        if (androidUserAgent.contains(appUserAgent)) {
            return androidUserAgent;
        } else {
            return String.format("%s %s", androidUserAgent, appUserAgent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView, Context context) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may not read other files or other origins, while file and content access
        // themselves stay on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(100);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        String us = webSettings.getUserAgentString();
        String webSettingsAppUserAgent = WebViewHelper.appendUserAgent(us);
        webSettings.setUserAgentString(webSettingsAppUserAgent);
        userAgent = webSettingsAppUserAgent;

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Remote debugging of web contents follows the debug switch. The call is static, so it
        // applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(DebugSwitch.isDebugEnabled());

        enableMixedContent(webSettings);

        // cookies
        HashMap<String, String> cookies = new HashMap<>();
        // The access token and payment flag are always set. X-Auth-Token is added only when
        // reading the stored login prefs succeeds; a failure leaves it out.
        cookies.put("access_token", RequestParam.getUserToken());
        cookies.put("Pay-Support", "weixin_app");
        try {
            cookies.put("X-Auth-Token", LoginPrefs.getWeixinAccountDefault(context).token);
        } catch (Exception ignored) {

        }

        syncCookies(context, WebViewHelper.buildCookies(cookies), webView.getSettings(), webView);
    }

    /**
     * 给 WebView 的 cookies 设置值
     */
    private static void syncCookies(Context context, List<String> cookieList, WebSettings settings, WebView webView) {
        // Returns without writing anything if any input is null.
        if (null == context || null == cookieList || null == settings) {
            return;
        }

        // 初始化cookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        //允许内置的网页使用cookie
        cookieManager.setAcceptCookie(true);
        //允许第三方的cookie写入
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        for (int i = 0; i < cookieList.size(); ++i) {
            if (!ContainerUtil.isEmpty(cookieList.get(i))) {
                // Each non-empty cookie is set against the web.example URL; its Domain attribute
                // widens it to subdomains.
                cookieManager.setCookie("web.example", cookieList.get(i));
            }
        }

        //同步到数据库中
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Lets secure pages load insecure subresources; TargetApi marks this as Lollipop-level API.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) private static void enableMixedContent(WebSettings settings) {
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
