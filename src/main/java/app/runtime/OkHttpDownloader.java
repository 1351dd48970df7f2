package app.runtime;

import android.net.Uri;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader() {
        this(createHttpClient());
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient ret = new OkHttpClient();
        ret.E(15000L, TimeUnit.MILLISECONDS);
        ret.G(20000L, TimeUnit.MILLISECONDS);
        ret.H(20000L, TimeUnit.MILLISECONDS);
        return ret;
    }

    public OkHttpDownloader(final OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.n;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.c();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.d();
                }
                cacheControl = builder.a();
            }
        }

        Request.Builder builder = new Request.Builder().p(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        Response response = client.newCall(builder.g()).b();
        int responseCode = response.o();
        if (responseCode >= 300) {
            response.k().close();
            throw new Downloader.ResponseException(responseCode + " " + response.u(), networkPolicy, responseCode);
        }

        boolean fromCache = response.m() != null;

        ResponseBody responseBody = response.k();
        return new Downloader.Response(responseBody.k(), fromCache, responseBody.T());
    }
}
