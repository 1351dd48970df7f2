/*
 * Adapts an OkHttp client to Picasso's Downloader interface, turning Picasso network policies into
 * HTTP cache-control. Unless a client is passed in, it gets 15 s connect and 20 s read and write
 * timeouts. The cacheDir constructor adds an on-disk HTTP cache, which shutdown closes. load hands
 * the open body stream back to Picasso.
 */
package app.runtime;

import android.net.Uri;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader() {
        this(createHttpClient());
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient ret = new OkHttpClient();
        ret.setConnectTimeout(15000L, TimeUnit.MILLISECONDS);
        ret.setReadTimeout(20000L, TimeUnit.MILLISECONDS);
        ret.setWriteTimeout(20000L, TimeUnit.MILLISECONDS);
        return ret;
    }

    public OkHttpDownloader(final OkHttpClient client) {
        this.client = client;
    }

    /**
     * Keeps downloaded images in an HTTP cache of at most maxSize bytes in cacheDir.
     */
    public OkHttpDownloader(final File cacheDir, final long maxSize) {
        this(createHttpClient());
        // Attached after construction; the Cache limits disk use to maxSize bytes, e.g. 104857600
        // from AppInitializer.
        client.setCache(new Cache(cacheDir, maxSize));
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sends no cache-control, so ordinary HTTP caching applies. Offline-only
        // forces the cache. Otherwise noCache skips reading and noStore skips writing the disk
        // cache, as the policy flags say.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        com.squareup.okhttp.Response response = client.newCall(builder.build()).execute();
        int responseCode = response.code();
        // Any status of 300 or above closes the body to release the connection, then throws with
        // the policy and the code. This includes the 504 OkHttp returns for a cache miss under
        // FORCE_CACHE.
        if (responseCode >= 300) {
            response.body().close();
            throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // Counts as cached whenever a cached response took part, including a conditional request
        // the server confirmed as unchanged.
        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        // contentLength is -1 when the server gives no length.
        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {
        // Only the disk cache is closed; a failure to close is ignored.
        Cache cache = client.getCache();
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
