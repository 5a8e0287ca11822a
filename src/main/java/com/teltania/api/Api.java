/*
 * Builds and keeps one Retrofit ApiService over an OkHttp client with a 10 MiB disk cache, and
 * picks the Cache-Control header that each request sends. The service is rebuilt only when the
 * base URL changes. getCacheControl decides whether the client goes to the server or answers from
 * that cache.
 */
package com.teltania.api;

import com.teltania.appconfig.AppConfig;
import com.teltania.base.BaseApplication;
import com.teltania.util.NetWorkUtils;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's Retrofit service.
 */
public class Api {
    private static ApiService sService;
    private static String sBaseUrl;

    /**
     * @param hostType which server to ask; the app has one (1)
     */
    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = System.getProperty("teltania.server", AppConfig.BASE_URL);
        // The teltania.server system property is read on every call, so changing it between calls
        // builds a new service with a new client. synchronized keeps two threads from building one
        // at once.
        if (sService == null || !baseUrl.equals(sBaseUrl)) {
            File cacheDir = new File(BaseApplication.getAppContext().getCacheDir(), "http");
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder().cache(new Cache(cacheDir, 10 * 1024 * 1024)).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sService;
    }

    /**
     * Asks the server when online, and the http cache alone when offline.
     */
    public static String getCacheControl() {
        // max-age=0 makes OkHttp check with the server. Offline, only-if-cached accepts a cached
        // answer up to 604800 s (7 days) old; with none cached, OkHttp answers 504 and the request
        // fails.
        return NetWorkUtils.isNetConnected(BaseApplication.getAppContext())
                ? "max-age=0" : "only-if-cached, max-stale=604800";
    }
}
