/*
 * Sends app usage and purchase events to several analytics SDKs at once, with mostly one public
 * method per event. Each method takes its values as strings and copies them into an Android Bundle
 * for Firebase Analytics and the Facebook event logger. Most methods also copy them into a
 * MoEngage Properties object, which goes to the default MoEngage SDK instance when one exists.
 * Signup, library adds and paid transactions also reach AppsFlyer. The state shared by all methods
 * is fixed in the constructor: the Firebase instance, the Activity used as context, the logger,
 * and a device identifier taken from stored preferences or, when none is stored, from the
 * platform's ANDROID_ID. Nothing is queued or retried, so an event is simply not sent to MoEngage
 * when its instance is absent at call time, and a price string that cannot be parsed throws out of
 * the calling method.
 */
package analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.h_2;
import com.facebook.appevents.internal.AutomaticAnalyticsLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moengage.core.Properties;
import com.elranex.android.home.Constants;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

import app.prefs.PrefsManager;

import app.core.sdk.SdkInstanceManager;
import app.privacy.SdkInstance;

import app.core.sdk.AccountService;

import fbevents.FacebookEventLogger;

/**
 * Holds no per-event state: each call builds fresh Bundle, map and Properties objects. One
 * instance can therefore serve every event fired from its Activity, with only the four fields
 * below shared between calls.
 */
public class EventTracker {


    /**
     * Obtained once in the constructor from the Activity and reused by every Firebase logEvent
     * call below, so no method needs its own context lookup.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Passed as the Context argument to MoEngage trackEvent and AppsFlyer logEvent. It is held as
     * a strong reference for as long as this tracker lives.
     */
    public Activity activity;
    /**
     * Starts empty and is filled by the constructor. It is sent under device_id by the
     * account-flow events: login page visit, OTP, verify, login, signup, exam selection, profile
     * form and need help.
     */
    public String deviceId = "";
    /**
     * Created per Activity in the constructor. Every Facebook-bound call in this class goes
     * through its loggerImpl field rather than through the wrapper itself.
     */
    public FacebookEventLogger eventLogger;

    /**
     * Resolves everything the log methods depend on. deviceId must be settled here because the
     * later methods read the field directly and never look it up again.
     */
    public EventTracker(Activity context) {
        this.activity = context;
        // Firebase hands back its shared analytics instance for this context, so several trackers
        // built for different Activities end up logging through the same Firebase client.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Reads the stored device_id with an empty-string default, so a missing key yields "" and
        // triggers the fallback below.
        deviceId = PrefsManager.getInstance().preferences.getString("device_id", "");
        this.eventLogger = FacebookEventLogger.newLogger(context);

        // equalsIgnoreCase("") is true only for the empty string. Any non-empty stored value, even
        // a single space, is kept as is and the platform ID is never consulted.
        if (deviceId.equalsIgnoreCase("")) {
            // Falls back to the platform's per-device ANDROID_ID; the annotation only silences the
            // lint check for hardware identifiers. The result is not written back to preferences,
            // so every new tracker repeats this lookup until something stores device_id.
            @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            deviceId = android_id;
        }

    }

    public void logRewardEarned(String rewardEarned,String referralCodeValue,String userId,String userPhoneNumber) {
        // Despite the variable name, no case conversion happens here or in any other method of
        // this class. The ID reaches every payload exactly as the caller passed it.
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("reward_earned", rewardEarned);
        bundle.putString("referral_code_value", referralCodeValue);
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);

        Properties properties = new Properties();
        properties.a("reward_earned", rewardEarned);
        properties.a("referral_code_value", referralCodeValue);
        properties.a("UserPhoneNumber", userPhoneNumber);
        properties.a("UserId", userIdLowerCase);

    }

    public void trackReferralCode(String referralCodeValue,String userPhoneNumber) {


        Bundle bundle = new Bundle();
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("referral_code_value", referralCodeValue);

        Properties properties = new Properties();
        properties.a("referral_code_value", referralCodeValue);
        properties.a("UserPhoneNumber", userPhoneNumber);
    }

    /**
     * Sends referral_code_shared to three sinks in turn: Firebase, the Facebook logger, then
     * MoEngage when available. None of the calls is wrapped in a try block, so an exception from
     * an earlier sink stops the later ones.
     */
    public void logReferralCodeShared(String userId, String referralCodeValue, String referralCodeShareMedium,String userPhoneNumber) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("referral_code_value", referralCodeValue);
        bundle.putString("share_medium", referralCodeShareMedium);
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        // The same Bundle instance is handed to the Facebook logger on the next call. No key is
        // added in between, so both receive identical contents.
        firebaseAnalytics.logEvent("referral_code_shared", bundle);


        eventLogger.loggerImpl.d("referral_code_shared", bundle);

        // Despite its name, this object is a MoEngage Properties instance, and it is the payload
        // passed to trackEvent below.
        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("referral_code_value", referralCodeValue);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("share_medium", referralCodeShareMedium);
        mixpanelBundle.a("UserId", userIdLowerCase);

        // MoEngage event, sent only once the default SDK instance exists
        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        // defaultInstance is read fresh on each call. An event fired before the instance is set
        // still reaches Firebase and the Facebook logger, but is skipped for MoEngage without any
        // error.
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "referral_code_shared", mixpanelBundle);
        }
    }

    /**
     * Reports section_click to Firebase and the Facebook logger only. Unlike most events here, it
     * builds no Properties payload and makes no MoEngage call.
     */
    public void logSectionClick(String userId,String userPhoneNumber,String studentType, String bottomBarItemName,String examCategoryName) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("section", bottomBarItemName);
        bundle.putString("exam", examCategoryName);
        // The Firebase call comes first, so even if the Facebook logger call below throws,
        // section_click has already been handed to Firebase.
        firebaseAnalytics.logEvent("section_click", bundle);

        eventLogger.loggerImpl.d("section_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("section", bottomBarItemName);
        eventMap.put("exam", examCategoryName);
    }

    /**
     * Goes to Firebase and the Facebook logger only. Each parameter is mapped by position to the
     * key on its line: batchType under course_name, batchCategoryName under video_id, and
     * courseName under video_name. logAskDoubtClick, logAskDoubtQuery and logRatingClick share the
     * same positional mapping, so callers of all four must supply their arguments in the same
     * order.
     */
    public void logVideoFunctionClick(String userId,
                                      String userPhoneNumber,
                                      String batchName,
                                      String batchType,
                                      String batchId,
                                      String batchCategoryName,
                                      String courseName, String functionType) {

        String userIdLowerCase = userId;
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("cohort_name", batchName);
        bundle.putString("course_name", batchType);
        bundle.putString("course_id", batchId);
        bundle.putString("video_id", batchCategoryName);
        bundle.putString("video_name", courseName);
        bundle.putString("function_click", functionType);
        firebaseAnalytics.logEvent("video_function_click", bundle);


        this.eventLogger.loggerImpl.d("video_function_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("cohort_name", batchName);
        eventMap.put("course_name", batchType);
        eventMap.put("course_id", batchId);
        eventMap.put("video_id", batchCategoryName);
        eventMap.put("video_name", courseName);
        eventMap.put("function_click", functionType);


    }

    /**
     * Current_Points keeps its capitalised key and arrives as a string in both payloads. No
     * numeric conversion is done here, unlike the course prices elsewhere.
     */
    public void logViewReferEarn(String currentPoint, String userId,String userPhoneNumber) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("Current_Points", currentPoint);
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        firebaseAnalytics.logEvent("view_refer_earn", bundle);

        this.eventLogger.loggerImpl.d("view_refer_earn", bundle);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("Current_Points", currentPoint);
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            // The event name given to MoEngage matches the Firebase and Facebook names, so the
            // three sinks report view_refer_earn under one name.
            AccountService.getController(sdkInstance).trackEvent(activity, "view_refer_earn", mixpanelBundle);
        }
    }

    /**
     * Besides sending add_to_library to all three sinks, a library add is also reported as a
     * zero-price purchase: transaction_success_free goes to Firebase and transaction_success goes
     * to AppsFlyer.
     */
    public void logAddToLibrary(String userId, String userPhoneNumber,String studentType, String batchCategoryName,  String courseName,String batchId) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("exam", batchCategoryName);
        // exam_category and exam_name are not arguments. They come from static fields of
        // Constants, so whichever values those fields hold when the method runs are sent.
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("course_id", batchId);
        bundle.putString("course_name", courseName);
        this.firebaseAnalytics.logEvent("add_to_library", bundle);

        eventLogger.loggerImpl.d("add_to_library", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("exam_category", Constants.examCategory);
        eventMap.put("exam_name", Constants.examName);
        eventMap.put("course_id", batchId);
        eventMap.put("course_name", courseName);


        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            // This MoEngage call happens before the purchase-style events below, so a missing
            // MoEngage instance does not stop the Firebase and AppsFlyer free-transaction
            // reporting.
            AccountService.getController(sdkInstance).trackEvent(activity, "add_to_library", mixpanelBundle);
        }

        // In the free-transaction bundle, user_type comes from the stored isnew preference,
        // defaulting to "", and not from the studentType argument used in add_to_library.
        String isNew = PrefsManager.getInstance().preferences.getString("isnew", "");
        // item_category and af_content_type are both filled from Constants.itemCategory, not from
        // batchCategoryName as in the paid path.
        String formattedName = Constants.itemCategory;

        // Parses the literal "0", giving 0.0. The same value feeds the Firebase price and the
        // AppsFlyer af_revenue, so both record a purchase of zero.
        double price = Double.parseDouble("0");

        Bundle bundleFirebaseAdsTest = new Bundle();

        bundleFirebaseAdsTest.putString("UserId", userIdLowerCase);
        bundleFirebaseAdsTest.putString("UserPhoneNumber", userPhoneNumber);
        bundleFirebaseAdsTest.putString("user_type", isNew);
        bundleFirebaseAdsTest.putString("item_name", courseName);
        bundleFirebaseAdsTest.putDouble("price", price);
        bundleFirebaseAdsTest.putString("payment_method", "free");
        bundleFirebaseAdsTest.putString("item_id", "");
        bundleFirebaseAdsTest.putString("order_id", "");
        bundleFirebaseAdsTest.putString("item_category", formattedName);
        bundleFirebaseAdsTest.putString("fbt_present", "");

        // This is a second Firebase event from the same call, logged after add_to_library. One
        // library add therefore produces two Firebase events.
        this.firebaseAnalytics.logEvent("transaction_success_free", bundleFirebaseAdsTest);


        HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_revenue", price);
        eventValues.put("af_content_type", formattedName);
        eventValues.put("af_customer_user_id", userIdLowerCase);
        eventValues.put("af_description", courseName);
        eventValues.put("af_order_id", "");
        eventValues.put("UserPhoneNumber", userPhoneNumber);
        eventValues.put("fbt_present", "");
        // The AppsFlyer event reuses the paid-purchase name transaction_success. Only af_revenue
        // 0.0 and af_payment_info_available "free" tell it apart from a real purchase sent by
        // logTransactionSuccess.
        eventValues.put("af_currency", "INR");
        eventValues.put("af_payment_info_available", "free");
        AppsFlyerLib.getInstance().logEvent(this.activity, "transaction_success", eventValues);
    }

    /**
     * Firebase and the Facebook logger get course_price as the raw string, while MoEngage gets the
     * parsed double.
     */
    public void logAddressVisit(String userId, String userPhoneNumber,String studentType,String courseName, String coursePrice,String batchCategoryName) {
        String coursePriceLowerCase = coursePrice;
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("exam", batchCategoryName);
        bundle.putString("course_name", courseName);
        bundle.putString("course_price", coursePriceLowerCase);
        firebaseAnalytics.logEvent("address_visit", bundle);

        this.eventLogger.loggerImpl.d("address_visit", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("course_name", courseName);
        eventMap.put("course_price", coursePriceLowerCase);

        // The parse happens after the Firebase and Facebook calls. A non-numeric price such as
        // "4,99" therefore throws NumberFormatException only after those two have logged, and
        // MoEngage gets nothing. null, "" and "null" in any letter case give 0.0; "499" gives
        // 499.0.
        double priceValue = 0;
        if (coursePriceLowerCase != null && !coursePriceLowerCase.isEmpty() && !coursePriceLowerCase.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(coursePriceLowerCase);
        }


        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("course_name", courseName);
        // course_price goes to MoEngage as a double, so a "null" price string arrives there as 0.0
        // rather than as text.
        mixpanelBundle.a("course_price", priceValue);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "address_visit", mixpanelBundle);
        }

    }

    /**
     * Reports a course page open with a purchased or not-purchased status derived from fbtPresent.
     * The price is parsed up front, so every sink sees the same numeric value.
     */
    public void logCourseExploreClick(String userId, String userPhoneNumber, String studentType, String batchCategoryName,  String courseName, String coursePrice, String fbtPresent,String batchId) {


        String courseStatus = "";
        // fbtPresent is dereferenced first, so a null value throws NullPointerException before any
        // event is sent. Only "0" maps to not_purchased; "1", "" or any other string maps to
        // purchased.
        if (fbtPresent.equalsIgnoreCase("0")) {
            courseStatus = "not_purchased";
        } else {
            courseStatus = "purchased";
        }
        String coursePriceLowerCase = coursePrice;
        String userIdLowerCase = userId;


        // Same parse rule as the other price events: null, empty or "null" (any case) yield 0.0,
        // "1299" yields 1299.0, and anything Double.parseDouble rejects throws before the first
        // sink is called.
        double priceValue = 0;
        if (coursePriceLowerCase != null && !coursePriceLowerCase.isEmpty() && !coursePriceLowerCase.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(coursePriceLowerCase);
        }


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("course_id", batchId);
        bundle.putString("course_name", courseName);
        // Firebase receives the parsed double here, whereas logAddressVisit sends it the price
        // string.
        bundle.putDouble("course_price", priceValue);
        bundle.putString("course_status", courseStatus);
        bundle.putString("exam", batchCategoryName);
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("exam_name", Constants.examName);

        this.firebaseAnalytics.logEvent("course_explore_click", bundle);

        this.eventLogger.loggerImpl.d("course_explore_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("exam_category", Constants.examCategory);
        eventMap.put("exam_name", Constants.examName);
        eventMap.put("course_id", batchId);
        eventMap.put("course_name", courseName);
        eventMap.put("course_status", courseStatus);
        eventMap.put("course_price", coursePriceLowerCase);


        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_status", courseStatus);
        // The MoEngage course_price is the same double as the Firebase one, so both report 0.0
        // when the price was blank.
        mixpanelBundle.a("course_price", priceValue);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "course_explore_click", mixpanelBundle);
        }

    }

    /**
     * The three fbt methods share one layout. They differ only in the event name and in the key
     * that holds productName (fbt_combo_name, fbt_product_name, remove_product_name), so a change
     * to one usually has to be mirrored in the other two.
     */
    public void logFbtAddAll(String userId, String userPhoneNumber, String batchCategoryName,  String courseName, String coursePrice, String productName,String batchId) {


        double priceValue = 0;
        if (coursePrice != null && !coursePrice.isEmpty() && !coursePrice.equalsIgnoreCase("null")) {
            // Parsing comes before any sink call. A price the parser rejects stops all three
            // sinks, while null, "" or "null" quietly become 0.0.
            priceValue = Double.parseDouble(coursePrice);
        }


        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("course_id", batchId);
        bundle.putString("course_name", courseName);
        // putDouble stores the price as a double, so Firebase sees a number; a string put under
        // the same key would arrive as text instead.
        bundle.putDouble("course_price", priceValue);
        bundle.putString("exam", batchCategoryName);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("fbt_combo_name", productName);
        this.firebaseAnalytics.logEvent("fbt_add_all", bundle);

        this.eventLogger.loggerImpl.d("fbt_add_all", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("course_name", courseName);
        eventMap.put("course_price", coursePrice);
        eventMap.put("fbt_combo_name", productName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_price", priceValue);
        mixpanelBundle.a("fbt_combo_name", productName);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "fbt_add_all", mixpanelBundle);
        }

    }

    /**
     * Same flow as logFbtAddAll: parse, Firebase, Facebook logger, then MoEngage when its default
     * instance exists.
     */
    public void logFbtProductClick(String userId, String userPhoneNumber,  String batchCategoryName, String courseName, String coursePrice, String productName,String batchId) {


        double priceValue = 0;
        if (coursePrice != null && !coursePrice.isEmpty() && !coursePrice.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(coursePrice);
        }


        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("course_id", batchId);
        bundle.putString("course_name", courseName);
        // The price is a double here and in the MoEngage payload, so both sinks get the parsed
        // value rather than the caller's string.
        bundle.putDouble("course_price", priceValue);
        bundle.putString("exam", batchCategoryName);
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("fbt_product_name", productName);

        this.firebaseAnalytics.logEvent("fbt_product_click", bundle);

        this.eventLogger.loggerImpl.d("fbt_product_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("course_name", courseName);
        eventMap.put("course_price", coursePrice);
        eventMap.put("fbt_product_name", productName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_price", priceValue);
        mixpanelBundle.a("fbt_product_name", productName);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "fbt_product_click", mixpanelBundle);
        }
    }

    /**
     * Third member of the fbt trio. The parse-then-send order and the MoEngage guard are identical
     * to logFbtAddAll.
     */
    public void logFbtRemove(String userId, String userPhoneNumber, String batchCategoryName,  String courseName, String coursePrice, String productName,String batchId) {


        double priceValue = 0;
        if (coursePrice != null && !coursePrice.isEmpty() && !coursePrice.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(coursePrice);
        }


        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("course_id", batchId);
        bundle.putString("course_name", courseName);
        bundle.putDouble("course_price", priceValue);
        bundle.putString("exam", batchCategoryName);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("exam_category", Constants.examCategory);
        // Apart from the event name, remove_product_name is the only key that separates this
        // payload from the fbt_product_click one.
        bundle.putString("remove_product_name", productName);
        this.firebaseAnalytics.logEvent("fbt_remove", bundle);

        this.eventLogger.loggerImpl.d("fbt_remove", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("course_name", courseName);
        eventMap.put("course_price", coursePrice);
        eventMap.put("remove_product_name", productName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_price", priceValue);
        mixpanelBundle.a("remove_product_name", productName);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "fbt_remove", mixpanelBundle);
        }
    }

    /**
     * Firebase and the Facebook logger only; there is no MoEngage call for this event.
     */
    public void logHamburgerClick(String userId, String userPhoneNumber,String studentType,String batchCategoryName, String itemClick) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("item_click", itemClick);
        bundle.putString("exam", batchCategoryName);
        firebaseAnalytics.logEvent("hamburger_click", bundle);

        this.eventLogger.loggerImpl.d("hamburger_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("item_click", itemClick);
    }

    /**
     * Attaches the deviceId resolved in the constructor, so the same device value is sent for
     * every login made through this tracker, whichever user logs in.
     */
    public void logLoginSuccess(String userId, String userPhoneNumber, String loginType) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        bundle.putString("login_type", loginType);
        // Firebase gets login_success before MoEngage, so a missing MoEngage instance still leaves
        // the login recorded in Firebase and the Facebook logger.
        firebaseAnalytics.logEvent("login_success", bundle);

        this.eventLogger.loggerImpl.d("login_success", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);
        eventMap.put("login_type", loginType);


        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("login_type", loginType);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "login_success", mixpanelBundle);
        }


    }

    /**
     * Follows the same three-sink flow as logSectionClick but adds a MoEngage call. The bar_click
     * key holds navigationType in every payload.
     */
    public void logNavigationClick(String userId, String userPhoneNumber, String studentType,String examCategoryName, String navigationType) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("bar_click", navigationType);
        bundle.putString("exam", examCategoryName);
        firebaseAnalytics.logEvent("navigation_click", bundle);

        this.eventLogger.loggerImpl.d("navigation_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("bar_click", navigationType);
        eventMap.put("exam", examCategoryName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("bar_click", navigationType);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", examCategoryName);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "navigation_click", mixpanelBundle);
        }
    }

    /**
     * Takes no user ID. The sender is identified to every sink only by phone number and deviceId.
     */
    public void logNeedHelp(String userPhoneNumber, String needHelpType, String studentType) {

        Bundle bundle = new Bundle();
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        bundle.putString("help_type", needHelpType);
        bundle.putString("user_type", studentType);
        firebaseAnalytics.logEvent("need_help", bundle);

        this.eventLogger.loggerImpl.d("need_help", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);
        eventMap.put("user_type", studentType);
        eventMap.put("help_type", needHelpType);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("help_type", needHelpType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("device_id", deviceId);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "need_help", mixpanelBundle);
        }
    }

    /**
     * Parses the price first, then builds the Firebase bundle. Discount_type is derived from the
     * points and coupon strings before the bundle is sent, so Firebase, the Facebook logger and
     * MoEngage all receive it.
     */
    public void logProceedPay(String userId,
                              String userPhoneNumber,
                              String studentType,
                              String batchCategoryName,
                              String courseName, String coursePrice, String fbtPresent, String batchId, String discount_points, String discount_coupon, String couponcode) {

        // Stays "" when neither points nor a coupon are in use, and that empty string is what the
        // three sinks receive.
        String discount_type = "";
        String coursePriceLowerCase = coursePrice;
        String userIdLowerCase = userId;


        double priceValue = 0;
        if (coursePriceLowerCase != null && !coursePriceLowerCase.isEmpty() && !coursePriceLowerCase.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(coursePriceLowerCase);
        }

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("course_id", batchId);
        bundle.putString("course_name", courseName);
        bundle.putDouble("course_price", priceValue);
        bundle.putString("exam", batchCategoryName);
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("fbt_present", fbtPresent);
        bundle.putString("Discount_points", discount_points);
        bundle.putString("Discount_Coupon", discount_coupon);
        bundle.putString("Coupon_code", couponcode);

        // "0" means unused for both inputs, compared case-insensitively, and discount_coupon plays
        // no part. Points "50" with coupon "ABC" gives "Coupon and Points"; "50" with "0" gives
        // "Referral points"; "0" with "ABC" gives "Coupon"; "0" with "0" leaves "". A null points
        // or coupon string throws NullPointerException here, before any event is sent.
        if (!discount_points.equalsIgnoreCase("0") && !couponcode.equalsIgnoreCase("0")) {
            discount_type = "Coupon and Points";
        } else if (!discount_points.equalsIgnoreCase("0")) {
            discount_type = "Referral points";
        } else if (!couponcode.equalsIgnoreCase("0")) {
            discount_type = "Coupon";
        }

        // Put after the three raw discount keys but before logEvent, which is what lets the branch
        // result reach Firebase and, through the same Bundle, the Facebook logger.
        bundle.putString("Discount_type", discount_type);

        this.firebaseAnalytics.logEvent("proceed_pay", bundle);

        this.eventLogger.loggerImpl.d("proceed_pay", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("exam_category", Constants.examCategory);
        eventMap.put("exam_name", Constants.examName);
        eventMap.put("course_id", batchId);
        eventMap.put("course_name", courseName);
        eventMap.put("course_price", coursePriceLowerCase);
        eventMap.put("fbt_present", fbtPresent);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_price", priceValue);
        mixpanelBundle.a("fbt_present", fbtPresent);
        // MoEngage gets Discount_type alongside the raw discount strings, so its payload carries
        // the same discount fields as the Firebase bundle.
        mixpanelBundle.a("Discount_type", discount_type);
        mixpanelBundle.a("Discount_points", discount_points);
        mixpanelBundle.a("Discount_Coupon", discount_coupon);
        mixpanelBundle.a("Coupon_code", couponcode);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "proceed_pay", mixpanelBundle);
        }
    }

    /**
     * Reports a search to Firebase as search_click, to the Facebook logger as fb_mobile_search,
     * and to MoEngage as search_click.
     */
    public void logSearchClick(String userId,
                               String userPhoneNumber,
                               String studentType,
                               String searchQuery,
                               String batchCategoryName,
                               String searchCategory,
                               String isSearchSuccessful
    ) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("search_query", searchQuery);
        // The keys are filled from differently named parameters: page_name from batchCategoryName
        // and user_state from searchCategory. The MoEngage block below uses the same pairing.
        bundle.putString("page_name", batchCategoryName);
        bundle.putString("user_state", searchCategory);
        bundle.putString("result_found", isSearchSuccessful);
        firebaseAnalytics.logEvent("search_click", bundle);

        //FB
        bundle.putString("fb_search_string", searchQuery);


        // The Facebook logger receives the event under fb_mobile_search rather than search_click.
        // It gets the same Bundle, after fb_search_string was added to it following the Firebase
        // call.
        this.eventLogger.loggerImpl.d("fb_mobile_search", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("search_query", searchQuery);
        eventMap.put("page_name", batchCategoryName);
        eventMap.put("user_state", searchCategory);
        eventMap.put("result_found", isSearchSuccessful);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("search_query", searchQuery);
        mixpanelBundle.a("page_name", batchCategoryName);
        mixpanelBundle.a("user_state", searchCategory);
        mixpanelBundle.a("result_found", isSearchSuccessful);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "search_click", mixpanelBundle);
        }
    }


    /**
     * examCategoryName goes under exam. Unlike the course events, the Constants exam fields are
     * not included here.
     */
    public void logSelectExamSubmit(String userId, String userPhoneNumber, String examCategoryName) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        bundle.putString("exam", examCategoryName);
        this.firebaseAnalytics.logEvent("select_exam_submit", bundle);

        this.eventLogger.loggerImpl.d("select_exam_submit", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);
        eventMap.put("exam", examCategoryName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", examCategoryName);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "select_exam_submit", mixpanelBundle);
        }
    }

    /**
     * Carries only UserId, UserPhoneNumber and deviceId, identical across the three sinks.
     */
    public void logSelectExamVisit(String userId, String userPhoneNumber) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        this.firebaseAnalytics.logEvent("select_exam_visit", bundle);

        this.eventLogger.loggerImpl.d("select_exam_visit", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "select_exam_visit", mixpanelBundle);
        }
    }

    /**
     * Identifies the user only by phone number and deviceId; no UserId key is sent to any sink.
     */
    public void logSendOtp(String userPhoneNumber, String studentType) {

        Bundle bundle = new Bundle();
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        bundle.putString("user_type", studentType);
        this.firebaseAnalytics.logEvent("send_otp", bundle);

        this.eventLogger.loggerImpl.d("send_otp", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);
        eventMap.put("user_type", studentType);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "send_otp", mixpanelBundle);
        }
    }

    /**
     * Sends signup_success to Firebase, the Facebook logger, AppsFlyer and MoEngage, in that
     * order. An exception from any sink stops those after it.
     */
    public void logSignupSuccess(String userId, String userPhoneNumber, String isPasswordSet, String referralCodeValue, String isValidReferral) {
        String userIdLowerCase = userId;


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        bundle.putString("click_password", isPasswordSet);
        bundle.putString("referral_code_used", isValidReferral);
        bundle.putString("referral_code_value", referralCodeValue);

        this.firebaseAnalytics.logEvent("signup_success", bundle);

        this.eventLogger.loggerImpl.d("signup_success", bundle);

        // The AppsFlyer customer user ID is set only for a non-null userId, and this happens
        // before the AppsFlyer logEvent below.
        if (userId != null) {

            AppsFlyerLib.getInstance().setCustomerUserId(userId);
        }

        //Appslyer code

        HashMap<String, Object> eventValues = new HashMap<>();
        // The AppsFlyer payload leaves out the two referral keys that Firebase and MoEngage
        // receive.
        eventValues.put("UserId", userIdLowerCase);
        eventValues.put("UserPhoneNumber", userPhoneNumber);
        eventValues.put("device_id", deviceId);
        eventValues.put("click_password", isPasswordSet);

        AppsFlyerLib.getInstance().logEvent(this.activity, "signup_success",
                eventValues);


        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("click_password", isPasswordSet);
        mixpanelBundle.a("referral_code_used", isValidReferral);
        mixpanelBundle.a("referral_code_value", referralCodeValue);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "signup_success", mixpanelBundle);
        }
    }

    /**
     * Reports a failed payment. A Firebase bundle and a separately keyed Facebook bundle are built
     * from the same parsed price, and MoEngage follows when available.
     */
    public void logTransactionFailed(String userId,
                                     String userPhoneNumber,
                                     String studentType,
                                     String batchCategoryName,
                                     String courseName, String coursePrice, String paymentMethod, String courseId,String fbtPresent,String batchId) {
        String coursePriceLowerCase = coursePrice;
        String userIdLowerCase = userId;


        // Same rule as the other price parsers: blank, null or "null" gives 0.0, while an
        // unparseable string throws before Firebase is called.
        double priceValue = 0;
        if (coursePriceLowerCase != null && !coursePriceLowerCase.isEmpty() && !coursePriceLowerCase.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(coursePriceLowerCase);
        }


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("item_name", courseName);
        // item_id is put twice and Bundle keeps the last value, so Firebase receives courseId
        // under item_id, not batchId.
        bundle.putString("item_id", batchId);
        bundle.putDouble("price", priceValue);
        bundle.putString("payment_method", paymentMethod);
        bundle.putString("item_id", courseId);
        bundle.putString("item_category", batchCategoryName);
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("fbt_present", fbtPresent);

        this.firebaseAnalytics.logEvent("transaction_failed", bundle);

        //FB call

        Bundle b = new Bundle();
        // A separate Bundle with fb_-prefixed keys feeds the Facebook logger. courseId is sent as
        // both fb_order_id and order_id, and batchId as fb_content_id.
        b.putString("UserId", userIdLowerCase);
        b.putString("UserPhoneNumber", userPhoneNumber);
        b.putString("user_type", studentType);
        b.putString("name", courseName);
        b.putString("fb_content_type", courseName);
        b.putString("fb_content_id", batchId);
        b.putString("fb_currency", "INR");
        b.putString("payment_method", paymentMethod);
        b.putString("fb_order_id", courseId);
        // Here the price goes in as a double under course_price, whereas the Firebase bundle uses
        // price.
        b.putDouble("course_price", priceValue);
        b.putString("order_id", courseId);
        b.putString("fb_product_category", batchCategoryName);
        b.putString("exam_category", Constants.examCategory);
        b.putString("exam_name", Constants.examName);
        b.putString("fbt_present", fbtPresent);


        this.eventLogger.loggerImpl.d("transaction_failed", b);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("course_name", courseName);
        eventMap.put("course_price", coursePriceLowerCase);
        eventMap.put("payment_method", paymentMethod);
        eventMap.put("order_id", courseId);
        eventMap.put("fbt_present", fbtPresent);


        // The MoEngage payload sends batchId as course_id and courseId as order_id, so it keeps
        // the two IDs apart.
        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_price", priceValue);
        mixpanelBundle.a("payment_method", paymentMethod);
        mixpanelBundle.a("order_id", courseId);
        mixpanelBundle.a("fbt_present", fbtPresent);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "transaction_failed", mixpanelBundle);
        }


    }

    /**
     * Reports a paid purchase to four places: Firebase transaction_success, a Facebook logger
     * event plus a purchase call, MoEngage, and AppsFlyer transaction_success. The price is parsed
     * once and reused as the Firebase value, the purchase amount, the MoEngage course_price and
     * the AppsFlyer af_revenue, so all four report the same number.
     */
    public void logTransactionSuccess(String userId,
                                      String userPhoneNumber,
                                      String studentType,
                                      String batchCategoryName,
                                      String courseName,
                                      String price,
                                      String paymentMethod,
                                      String orderId,
                                      String fbtPresent,
                                      String batchId,
                                      String discount_points,
                                      String discount_coupon,
                                      String couponcode
    ) {


        String priceLowerCase = price;
        String userIdLowerCase = userId;


        // For example, "1499" becomes 1499.0 everywhere. "" or null becomes 0.0 and is still
        // logged as a purchase, with a value of zero.
        double priceValue = 0;
        if (priceLowerCase != null && !priceLowerCase.isEmpty() && !priceLowerCase.equalsIgnoreCase("null")) {
            priceValue = Double.parseDouble(priceLowerCase);
        }


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("item_name", courseName);
        // item_id is set here and again from orderId a few lines below. Bundle keeps the last put,
        // so Firebase item_id equals order_id.
        bundle.putString("item_id", batchId);
        bundle.putDouble("value", priceValue);
        // Currency is fixed to INR in every payload of this method; there is no currency argument.
        bundle.putString("currency", "INR");
        bundle.putString("payment_method", paymentMethod);
        bundle.putString("item_id", orderId);
        bundle.putString("order_id", orderId);
        bundle.putString("item_category", batchCategoryName);
        bundle.putString("exam_category", Constants.examCategory);
        bundle.putString("exam_name", Constants.examName);
        bundle.putString("fbt_present", fbtPresent);
        bundle.putString("Discount_points", discount_points);
        bundle.putString("Discount_Coupon", discount_coupon);
        bundle.putString("Coupon_code", couponcode);
        String discount_type = "";

        // Same discount rule as logProceedPay, with "0" meaning unused. It runs after the raw
        // discount keys are put but before the Firebase call and before b is built, so every
        // payload gets the same Discount_type.
        if (!discount_points.equalsIgnoreCase("0") && !couponcode.equalsIgnoreCase("0")) {
            discount_type = "Coupon and Points";
        } else if (!discount_points.equalsIgnoreCase("0")) {
            discount_type = "Referral points";
        } else if (!couponcode.equalsIgnoreCase("0")) {
            discount_type = "Coupon";
        }

        bundle.putString("Discount_type", discount_type);

        this.firebaseAnalytics.logEvent("transaction_success", bundle);


        //FB call

        Bundle b = new Bundle();
        // The Facebook bundle b is built after Discount_type is known, so it carries the same
        // discount fields as the Firebase bundle.
        b.putString("UserId", userIdLowerCase);
        b.putString("UserPhoneNumber", userPhoneNumber);
        b.putString("user_type", studentType);
        b.putString("name", courseName);
        b.putString("fb_content_type", courseName);
        b.putString("fb_content_id", batchId);
        b.putString("fb_currency", "INR");
        b.putString("payment_method", paymentMethod);
        b.putString("fb_order_id", orderId);
        b.putString("order_id", orderId);
        b.putString("fb_product_category", batchCategoryName);
        b.putString("exam_category", Constants.examCategory);
        b.putString("exam_name", Constants.examName);
        b.putString("fbt_present", fbtPresent);
        b.putString("Discount_type", discount_type);
        b.putString("Discount_points", discount_points);
        b.putString("Discount_Coupon", discount_coupon);
        b.putString("Coupon_code", couponcode);


        this.eventLogger.loggerImpl.d("transaction_success", b);

        // purchase event, guarded by the Facebook SDK's crash shield
        BigDecimal purchaseAmount = BigDecimal.valueOf(priceValue);
        // INR is a valid ISO 4217 code, so getInstance does not throw here.
        Currency currency = Currency.getInstance("INR");
        h_2 loggerImpl = this.eventLogger.loggerImpl;
        // When the crash shield already flags loggerImpl, both calls inside are skipped without
        // any error. Otherwise any Throwable from the try block is caught and passed to
        // handleThrowable.
        if (!CrashShieldHandler.isObjectCrashing(loggerImpl)) {
            try {
                AutomaticAnalyticsLogger.a();
                loggerImpl.g(purchaseAmount, currency, b, false);
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, loggerImpl);
            }
        }


        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam", batchCategoryName);
        eventMap.put("course_name", courseName);
        eventMap.put("payment_method", paymentMethod);
        eventMap.put("order_id", orderId);
        eventMap.put("fbt_present", fbtPresent);

        // MoEngage gets course_id from batchId plus all the discount fields, mirroring the
        // Firebase bundle.
        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam", batchCategoryName);
        mixpanelBundle.a("exam_category", Constants.examCategory);
        mixpanelBundle.a("exam_name", Constants.examName);
        mixpanelBundle.a("course_name", courseName);
        mixpanelBundle.a("course_id", batchId);
        mixpanelBundle.a("course_price", priceValue);
        mixpanelBundle.a("payment_method", paymentMethod);
        mixpanelBundle.a("order_id", orderId);
        mixpanelBundle.a("fbt_present", fbtPresent);
        mixpanelBundle.a("Discount_type", discount_type);
        mixpanelBundle.a("Discount_points", discount_points);
        mixpanelBundle.a("Discount_Coupon", discount_coupon);
        mixpanelBundle.a("Coupon_code", couponcode);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "transaction_success", mixpanelBundle);
        }


        // af_content_type carries batchCategoryName here, whereas the free path in logAddToLibrary
        // uses Constants.itemCategory.
        HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_revenue", priceValue);
        eventValues.put("af_content_type", batchCategoryName);
        eventValues.put("af_customer_user_id", userIdLowerCase);
        eventValues.put("af_description", courseName);
        eventValues.put("af_order_id", orderId);
        eventValues.put("UserPhoneNumber", userPhoneNumber);
        eventValues.put("fbt_present", fbtPresent);
        eventValues.put("af_currency", "INR");
        eventValues.put("af_payment_info_available", paymentMethod);

        // Called last, after MoEngage, so an exception from an earlier sink outside the shielded
        // block prevents the AppsFlyer revenue event.
        AppsFlyerLib.getInstance().logEvent(this.activity, "transaction_success",
                eventValues);

    }


    /**
     * The deviceId here is the constructor value, so verify events from one device share it, even
     * across different accounts.
     */
    public void logVerifyContinue(String userId, String userPhoneNumber, String studentType) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("device_id", deviceId);
        this.firebaseAnalytics.logEvent("verify_continue", bundle);

        this.eventLogger.loggerImpl.d("verify_continue", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("device_id", deviceId);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("device_id", deviceId);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "verify_continue", mixpanelBundle);
        }
    }

    /**
     * Uses the positional key mapping of logVideoFunctionClick without function_click, and goes to
     * Firebase and the Facebook logger only.
     */
    public void logAskDoubtClick(String userId,
                                 String userPhoneNumber,
                                 String batchName,
                                 String batchType,
                                 String batchId,
                                 String batchCategoryName,
                                 String courseName) {
        String userIdLowerCase = userId;


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("cohort_name", batchName);
        bundle.putString("course_name", batchType);
        bundle.putString("course_id", batchId);
        bundle.putString("video_id", batchCategoryName);
        bundle.putString("video_name", courseName);
        this.firebaseAnalytics.logEvent("ask_doubt_click", bundle);

        this.eventLogger.loggerImpl.d("ask_doubt_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("cohort_name", batchName);
        eventMap.put("course_name", batchType);
        eventMap.put("course_id", batchId);
        eventMap.put("video_id", batchCategoryName);
        eventMap.put("video_name", courseName);
    }

    /**
     * The payload is identical to logAskDoubtClick; only the event name ask_doubt_query tells the
     * two apart.
     */
    public void logAskDoubtQuery(String userId,
                                 String userPhoneNumber,
                                 String batchName,
                                 String batchType,
                                 String batchId,
                                 String batchCategoryName,
                                 String courseName) {
        String userIdLowerCase = userId;


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("cohort_name", batchName);
        bundle.putString("course_name", batchType);
        bundle.putString("course_id", batchId);
        bundle.putString("video_id", batchCategoryName);
        bundle.putString("video_name", courseName);
        this.firebaseAnalytics.logEvent("ask_doubt_query", bundle);

        this.eventLogger.loggerImpl.d("ask_doubt_query", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("cohort_name", batchName);
        eventMap.put("course_name", batchType);
        eventMap.put("course_id", batchId);
        eventMap.put("video_id", batchCategoryName);
        eventMap.put("video_name", courseName);
    }

    /**
     * The key each argument lands under is set by these lines, not by the parameter names. All
     * three payloads use the same pairing, so changing one line means changing its twins in the
     * map and Properties blocks.
     */
    public void logFilterClick(String userId,
                               String userPhoneNumber,
                               String studentType,
                               String exam_category,
                               String categoryExamName,
                               String exam_language,
                               String courseType,
                               String filterClickType,
                               String batchCategoryName) {
        String userIdLowerCase = userId;


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("user_type", studentType);
        bundle.putString("exam_category", categoryExamName);
        bundle.putString("exam", exam_category);
        bundle.putString("exam_name", exam_language);
        bundle.putString("language", courseType);
        bundle.putString("course_type", filterClickType);
        bundle.putString("filter_click_type", batchCategoryName);
        this.firebaseAnalytics.logEvent("filter_click", bundle);

        this.eventLogger.loggerImpl.d("filter_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("user_type", studentType);
        eventMap.put("exam_category", categoryExamName);
        eventMap.put("exam", exam_category);
        eventMap.put("exam_name", exam_language);
        eventMap.put("language", courseType);
        eventMap.put("course_type", filterClickType);
        eventMap.put("filter_click_type", batchCategoryName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("user_type", studentType);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("exam_category", categoryExamName);
        mixpanelBundle.a("exam", exam_category);
        mixpanelBundle.a("exam_name", exam_language);
        mixpanelBundle.a("language", courseType);
        mixpanelBundle.a("course_type", filterClickType);
        mixpanelBundle.a("filter_click_type", batchCategoryName);

        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "filter_click", mixpanelBundle);
        }
    }

    /**
     * Needs no user data: only deviceId and the caller's source string are sent, to all three
     * sinks.
     */
    public void logLoginPageVisit(String source) {


        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        bundle.putString("source", source);
        this.firebaseAnalytics.logEvent("login_page_visit", bundle);

        this.eventLogger.loggerImpl.d("login_page_visit", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("device_id", deviceId);
        eventMap.put("source", source);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("source", source);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "login_page_visit", mixpanelBundle);
        }
    }

    /**
     * inSignup is passed through as a string under in_signup, and deviceId is added from the
     * constructor. The key pairing is repeated verbatim in every payload.
     */
    public void logProfileFormSubmit(String userId, String userPhoneNumber, String fName, String lName, String inSignup) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("email", fName);
        bundle.putString("device_id", deviceId);
        bundle.putString("in_signup", inSignup);
        bundle.putString("name", lName);
        this.firebaseAnalytics.logEvent("profile_form_submit", bundle);

        this.eventLogger.loggerImpl.d("profile_form_submit", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);
        eventMap.put("email", fName);
        eventMap.put("in_signup", inSignup);
        eventMap.put("name", lName);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("email", fName);
        mixpanelBundle.a("in_signup", inSignup);
        mixpanelBundle.a("name", lName);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "profile_form_submit", mixpanelBundle);
        }
    }

    /**
     * The type argument lands under in_signup, the same key that logProfileFormSubmit uses.
     */
    public void logProfileFormVisit(String userId, String userPhoneNumber, String type) {
        String userIdLowerCase = userId;

        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("device_id", deviceId);
        bundle.putString("in_signup", type);
        this.firebaseAnalytics.logEvent("profile_form_visit", bundle);

        this.eventLogger.loggerImpl.d("profile_form_visit", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("device_id", deviceId);
        eventMap.put("in_signup", type);

        Properties mixpanelBundle = new Properties();
        mixpanelBundle.a("UserId", userIdLowerCase);
        mixpanelBundle.a("device_id", deviceId);
        mixpanelBundle.a("UserPhoneNumber", userPhoneNumber);
        mixpanelBundle.a("in_signup", type);


        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(activity, "profile_form_visit", mixpanelBundle);
        }
    }

    /**
     * Extends the positional mapping shared with logVideoFunctionClick with rating and
     * improved_suggestion. Sent to Firebase and the Facebook logger only.
     */
    public void logRatingClick(String userId,
                               String userPhoneNumber,
                               String batchName,
                               String batchType,
                               String batchId,
                               String batchCategoryName,
                               String courseName,
                               String rating,
                               String isImproveSuggestion
    ) {
        String userIdLowerCase = userId;


        Bundle bundle = new Bundle();
        bundle.putString("UserId", userIdLowerCase);
        bundle.putString("UserPhoneNumber", userPhoneNumber);
        bundle.putString("cohort_name", batchName);
        bundle.putString("course_name", batchType);
        bundle.putString("course_id", batchId);
        bundle.putString("video_id", batchCategoryName);
        bundle.putString("video_name", courseName);
        bundle.putString("rating", rating);
        bundle.putString("improved_suggestion", isImproveSuggestion);
        this.firebaseAnalytics.logEvent("rating_click", bundle);

        this.eventLogger.loggerImpl.d("rating_click", bundle);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("UserId", userIdLowerCase);
        eventMap.put("UserPhoneNumber", userPhoneNumber);
        eventMap.put("cohort_name", batchName);
        eventMap.put("course_name", batchType);
        eventMap.put("course_id", batchId);
        eventMap.put("video_id", batchCategoryName);
        eventMap.put("video_name", courseName);
        eventMap.put("rating", rating);
        eventMap.put("improved_suggestion", isImproveSuggestion);
    }


    /** Logs what the user did (type) on a screen's control to Firebase and the Facebook logger. */
    public void push(EventType type, String userType, String screenName, String action, String value) {
        // Unlike the named methods, this path sends no user ID, phone number or deviceId, and
        // makes no MoEngage call.
        Bundle bundle = new Bundle();
        bundle.putString("user_type", userType);
        bundle.putString("screen", screenName);
        bundle.putString("action", action);
        bundle.putString("value", value);
        // The event name is derived from the enum constant: a constant named SCREEN_VIEW would log
        // as screen_view. A null type throws NullPointerException before anything is logged.
        String name = type.name().toLowerCase();
        this.firebaseAnalytics.logEvent(name, bundle);
        this.eventLogger.loggerImpl.d(name, bundle);
    }

}
