/*
 * Lazily builds one shared Retrofit with Gson parsing and basic OkHttp logging, and returns that
 * same instance on every later call.
 */
package com.elranex.android.offline.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetroInstance {
    /**
     * Read from the app.api.url system property when the class loads; the field can be reassigned,
     * but only a value set before the first getRetroClient call reaches Retrofit.
     */
    public  static String BASE_URL = System.getProperty("app.api.url", "http://127.0.0.1:8080/");
    public static final String APPEND_URL = "/soft/apis/offlineapp-apis/";
    private static Retrofit retrofit;
    public static Retrofit getRetroClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(logging);
        OkHttpClient client = new OkHttpClient(httpClient);



        // A logging client is built on every call, but only the one from the first call is
        // attached, since later calls return the cached instance.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL);
            // Response converter
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            retrofit = builder
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
