package urlparams;

import android.text.TextUtils;

/**
 * Query parameters the class web pages (class overview, homework) are opened with, so a page knows
 * it runs inside the Android app, as the app's API requests say with their own platform parameter.
 */
public final class AspectRatioDefaults {

    /**
     * The parameters added to every class page url.
     */
    public static final String DEFAULT_PARAMS = "platform=android";

    private AspectRatioDefaults() {
    }

    /**
     * Adds DEFAULT_PARAMS to the query of the url, before any "#" fragment; a url that already
     * names a platform, and an empty url, are returned as they are. For example
     * "http://a.example/p.html#/x" becomes "http://a.example/p.html?platform=android#/x".
     */
    public static String applyDefaultParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        final int hash = url.indexOf('#');
        final String base = hash < 0 ? url : url.substring(0, hash);
        final String fragment = hash < 0 ? "" : url.substring(hash);

        final int question = base.indexOf('?');
        final String query = question < 0 ? "" : base.substring(question + 1);
        // An empty query splits into one empty pair, which matches nothing.
        for (String pair : query.split("&")) {
            // Only a key that is exactly platform counts; xplatform=1 or a bare platform without
            // "=" does not.
            if (pair.startsWith("platform=")) {
                return url;
            }
        }

        // With no "?", one is added. After "p?" or "p?a=1&" no separator is needed. "p?a=1" gets
        // "&", giving "p?a=1&platform=android".
        final String separator = question < 0 ? "?" : (query.isEmpty() || base.endsWith("&") ? "" : "&");
        return base + separator + DEFAULT_PARAMS + fragment;
    }
}
