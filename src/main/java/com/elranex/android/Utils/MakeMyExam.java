package com.elranex.android.Utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.elranex.android.pojo.Userinfo.Data;

import app.core.sdk.MoEngageCore;
import app.core.sdk.SdkInstanceManager;
import app.prefs.FeedComponent;
import app.prefs.PrefsManager;
import app.privacy.SdkInstance;
import com.elranex.android.feeds.module.FeedModule;
import app.tasks2.ActionRunnable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import storage.migration.StorageProvider;

/**
 * The application: holds the statics that the screens share (context, signed-in user, server time).
 */
public class MakeMyExam extends Application implements hq.b_2 {
    public static Context appContext;
    public static String userId = "";
    public static String userName = "";
    public static String sessionId = "";
    public static String jwtToken = "";
    public static String appVersion = "";
    // Server time in milliseconds as last synced; 0 until a reply carries it.
    public static long lastSyncTime;
    public static long currentTime;
    public static Bitmap thumbnail;
    public static Bitmap launcherBitmap;
    public static boolean specialDay;
    private static Retrofit retrofit;
    private FeedComponent feedComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        currentTime = System.currentTimeMillis();
        Data user = PrefsManager.getInstance().getUser();
        userId = user == null ? "" : user.getId();
        userName = user == null ? "" : user.getName();
        // The push/analytics SDK's default instance, keyed by the app's package, and its storage.
        SdkInstance sdkInstance = new SdkInstance();
        sdkInstance.meta = new SdkInstance.Meta(getPackageName(), true);
        SdkInstanceManager.addInstanceIfPossible(sdkInstance);
        StorageProvider.INSTANCE.getRepositoryFor(this, sdkInstance);
        // The SDK's start on app open: first-launch setup, logging and account config.
        new ActionRunnable(new MoEngageCore(sdkInstance), this, 1).run();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static long getCurrentTime() {
        return currentTime;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static long getLastSyncTime() {
        return lastSyncTime;
    }

    public static void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    public static boolean isSpecialDay() {
        return specialDay;
    }

    /** The API base URL is the setting "app.api.url" (a system property), this machine by default. */
    public static Retrofit getRetrofit() {
        String url = System.getProperty("app.api.url", "http://127.0.0.1:8080/");
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            // Every call carries the app's headers, read from the prefs QrScanActivity reads them from.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                SharedPreferences prefs = PrefsManager.getInstance().prefs;
                Data user = PrefsManager.getInstance().getUser();
                return chain.proceed(chain.request().newBuilder()
                        .header("Devicetype", "1")
                        .header("Userid", user == null || user.getId() == null ? "" : user.getId())
                        .header("Jwt", prefs.getString("jwt", ""))
                        .header("Lang", String.valueOf(prefs.getInt("language", 1)))
                        .header("Version", prefs.getString("Version", ""))
                        .build());
            }).build();
            // Replies are handed to the main thread, as Retrofit does on a device.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getApiClient() {
        return getRetrofit();
    }

    /** The singleton component the Hilt screens inject from, created on first use. */
    @Override
    public synchronized Object generatedComponent() {
        if (feedComponent == null) {
            feedComponent = new FeedComponent(new gq.a_2(this), new FeedModule(), null);
        }
        return feedComponent;
    }
}
