package com.elranex.android.home;

/**
 * Values the screens share: the fixed ones, and what a screen leaves for the next one to read.
 */
public class Constants {
    public static final String TERMS_AND_CONDITION_URL = System.getProperty("app.api.url", "http://127.0.0.1:8080/") + "terms-and-conditions";
    /** Where an event comes from, and the device type, as analytics receive them. */
    public static final String SOURCE = "android";
    public static final String deviceType = "1";
    public static String examCategory = "";
    public static String examName = "";
    public static String itemCategory = "";
    public static String selectedCourseId = "";
    public static String mobileNumber = "";
    public static String downloadPosition = "";
    public static String omrSubmitted = "";
    public static String refreshRequired = "";
    public static String reportOpened = "";
    public static Object examPrepItem;
    public static Object courseData;
    public static Object courseDetail;
    public static Object cachedCourse;
}
