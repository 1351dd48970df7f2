/*
 * Builds a Retrofit client whose base URL depends on the debug switch, with RxJava call adapters
 * and Gson conversion of request and response bodies.
 */
package app.web2;

import com.cyvofen.liveclass.utils.DebugSwitch;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static Retrofit create() {
        // The switch is read on each call, so changing it affects only clients created afterwards.
        String endpoint = DebugSwitch.isDebugEnabled() ?
                "https://service.example/alpha/" : "https://service.example/";
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
