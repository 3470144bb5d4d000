/*
 * Holds one lazily created Retrofit setup for the v2 endpoints, built in the private constructor
 * with long timeouts, Gson parsing and main-thread callbacks, and hands out APIService proxies
 * through getApi. getInstance is synchronized, so concurrent first calls still create only one
 * instance.
 */
package com.elranex.android.offline.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The property value must end in a slash because the path is joined by plain concatenation;
     * the result ends in v2/, as Retrofit needs for relative endpoint paths.
     */
    private static final String BASE_URL = System.getProperty("app.api.url", "http://127.0.0.1:8080/") + "soft/apis/offlineapp-liveapis/v2/";
    /**
     * BASE_URL writes v2 out itself, so changing this constant does not change where requests go.
     */
    public static final String VERSION = "v2";

    private static RetrofitClient mInstance;
    private Retrofit retrofit;

    private RetrofitClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 4000*100 ms is 400,000 ms, that is 400 seconds, used for both connecting and reading.
        httpClient.connectTimeout(4000*100, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(4000*100, TimeUnit.MILLISECONDS);
        httpClient.addInterceptor(logging);

        OkHttpClient okHttpClient = new OkHttpClient(httpClient);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        // Replies are handed to the main thread, as Retrofit does on a device.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // Response converter
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        retrofit = builder
                .client(okHttpClient)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    /**
     * Each call builds a new proxy, but all proxies share this Retrofit and its OkHttp client, so
     * timeouts, callbacks and connections are shared.
     */
    public APIService getApi() {
        return retrofit.create(APIService.class);
    }

}
