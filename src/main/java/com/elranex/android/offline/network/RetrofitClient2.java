/*
 * Sets up a single Retrofit for the users endpoints, created lazily by a synchronized getInstance
 * in the private constructor, with 400-second timeouts, Gson parsing and callbacks posted to the
 * main looper; getApi hands out APIService proxies over it. Each outgoing request first passes a
 * custom interceptor that rebuilds it with the same method and body, and then the logging
 * interceptor, which is set to NONE.
 */
package com.elranex.android.offline.network;

import android.os.Handler;
import android.os.Looper;

import android.util.Base64;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient2 {
    /**
     * As in RetrofitClient, the property value needs a trailing slash, since index.php/api/users/
     * is appended directly.
     */
    private static final String BASE_URL = System.getProperty("app.api.url", "http://127.0.0.1:8080/") + "index.php/api/users/";

    /**
     * Computed once at class load; NO_WRAP keeps the Base64 text on one line with no trailing
     * newline.
     */
    private static final String AUTH = "Basic " + Base64.encodeToString("USERNAME:PASSWORD".getBytes(),
            Base64.NO_WRAP);


    private static RetrofitClient2 mInstance;
    private  Retrofit retrofit;

    private RetrofitClient2() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(4000*100, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(4000*100, TimeUnit.MILLISECONDS);
        // Application interceptors run in the order added, so this one sees each request before
        // the logging interceptor does.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();
                    // Rebuilds the request from the original before passing it on
                    Request.Builder requestBuilder = new Request.Builder(original);
                    // Method and body are copied from the original unchanged, so the request
                    // passed on carries the same URL, headers, method and body.
                    requestBuilder.method(original.method(), original.body());
                    Request request= requestBuilder.build();
                    return  chain.proceed(request);

            }
        });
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

    /**
     * Synchronized so the first concurrent callers cannot each construct a client.
     */
    public static synchronized RetrofitClient2 getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient2();
        }
        return mInstance;
    }

    /**
     * Returns a fresh proxy each time over the one shared Retrofit and OkHttp client.
     */
    public APIService getApi() {
        return retrofit.create(APIService.class);
    }
}
