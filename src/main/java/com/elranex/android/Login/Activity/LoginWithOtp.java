/*
 * Runs the mobile-number login screen. It checks the app version, walks a permission chain that
 * ends in the phone-number hint picker, and sends the number to the server to look it up or to
 * request an OTP. Requests go through ApiRequester, which calls getAPIB to build each encrypted
 * call and then calls SuccessCallBack or ErrorCallBack; both switch on the same endpoint string. A
 * typed or picked 10-digit number triggers search_user, which may reveal a referral field, and the
 * next button leads to requestLoginOtp and login_with_otp. In the "5" social flow, search_user
 * starts registration, then get_my_profile saves the user and seeds change-detector rows. Extras
 * from the launching intent are held in fields and passed on in a Bundle on either exit.
 */
package com.elranex.android.Login.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.actions.ActionFunction;
import app.ui.actions.PrimaryActionTask;

import adapters.SloganPagerAdapter;

import analytics.EventTracker;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import clicks.FunctionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.prirador.main.PriradorManager;
import com.prirador.utils.Utility;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.EncryptionModel.LocationInfo;
import com.elranex.android.Intro.Activity.IntroActivity;
import com.elranex.android.Model.User;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.MyLocation;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Constants;
import com.elranex.android.pojo.Userinfo.UserData;
import com.elranex.android.table.APITABLE;

import fbevents.FacebookEventLogger;

import gmsauth.CredentialsApiClient;

import gmsbase.LogSessionIds;
import gmsbase.PendingIntentFlags;

import gmscommon.Preconditions;

import gmsparcel.ParcelSerializer;

import retrofit2.Call;

import java.util.Objects;
import java.util.Timer;

import app.listeners2.ClickHandler;
import app.listeners2.DialogCancelListener;
import app.listeners2.LoginDialogCallback;
import app.listeners2.LoginLocationResult;
import app.listeners2.LoginLocationSettingsCallback;
import app.listeners2.LoginTimerTask;
import loginotp.LoginViewClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.UiCallbacks;

import otplessview.PriradorViewHandle;
import otplessview.PriradorViewHandleImpl;

import otplessweb.BridgeWebView;
import otplessweb.WebBridgeManager;

import app.prefs.PrefsManager;

import app.ui.actions2.ActionRunner;

import tasks.BackgroundTaskRunner;

import tracking.UserAttributes;

/**
 * ApiRequester calls back into this class, so the endpoint string given to presenter.request is
 * the key that both getAPIB and SuccessCallBack switch on. A new endpoint needs a case in each, or
 * getAPIB returns null for it.
 */
public class LoginWithOtp extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * Fallback for the notification_code intent extra when it is absent.
     */
    public static final int defaultCode = 0;
    /**
     * Texts handed to SloganPagerAdapter for the banner pager that the timer scheduled in onCreate
     * drives.
     */
    public final String[] slogans = {
            "Your One-Stop Solution for all Exams",
            "Evaluate your Preparation",
            "Quality & Affordable Education at your Doorsteps"
    };
    public ViewPager bannerPager;
    public CheckBox termsCheckBox;
    public UtkashRoom roomDatabase;
    public EventTracker authHelper;
    /**
     * Created lazily by showReferBottomSheet and then reused; a successful registration dismisses
     * it if it is showing.
     */
    public BottomSheetDialog referSheet;
    /**
     * Always assigned a PriradorViewHandleImpl in onCreate; onBackPressed and onNewIntent cast it
     * to that type.
     */
    public PriradorViewHandle webController;
    public ApiRequester presenter;
    /**
     * loginState is 1 while an OTP request is in flight. ErrorCallBack, a failed login_with_otp
     * and onRestart set it back to 0. notificationCode comes from the intent and is forwarded to
     * the next screen.
     */
    public int loginState = 0, notificationCode = 0;
    public EditText emailEditText;
    public RelativeLayout referalLayout;
    public EditText referalEditText;
    public Button nextButton;
    public User userModel;
    /**
     * socialType selects the request body in getAPIB and the branch in search_user: "" for the
     * plain mobile flow, "4" or "5" for the two social variants. The notification and share
     * strings are copied from the launching intent and become null when an extra is missing,
     * because getStringExtra returns null.
     */
    public String mobileNumber, notificationMessage = "", socialType = "",
            whatsappToken = "", notificationTitle = "", notificationUrl = "",
            notificationTarget = "",shareType = "",courseId = "",postId = "",fileId = "",topicId = "",
            tileType = "",tileId = "",revertApi = "",storeUrl = "",questionId = "",versionExtra = "",
            locationRequired = "",deviceId = "";
    public long startTime = 0;
    public Timer slideTimer;
    /**
     * locationPermissionDenied is set when request code 3 is denied and cleared when it is
     * granted; onCreate checks it before asking again. timerPaused follows onPause and onResume.
     */
    public boolean locationPermissionDenied = false, timerPaused = false;

    public double latitude = 0, longitude = 0;
    /**
     * referCode is added to the registration body only when it is not empty. referCodeFromIntent
     * is never null, because onCreate and onNewIntent both default it to "".
     */
    public String signature = "", payload = "", referCode = "", referPoints = "", referCodeFromIntent = "";
    public String socialToken = "", profileMobile = "";
    public int retryCount = 0;
    /**
     * The is_new value from the registration response; 1 makes the get_my_profile case log the
     * signup and reward events.
     */
    public int isNewUser = 0;

    /**
     * Watches the mobile field. At exactly 10 trimmed characters it looks the number up with
     * search_user; at any other length it hides and clears a visible referral field.
     */
    public final TextWatcher mobileTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            // Length is taken after trimming, so surrounding spaces don't count. Every edit that
            // leaves 10 characters starts a new lookup.
            if (s.toString().trim().length() == 10) {
                Helper.hideKeyboard(LoginWithOtp.this);
                mobileNumber = Helper.getText(emailEditText);
                socialType = "";
                if (Helper.isNetworkConnected(LoginWithOtp.this)) {
                    // sessionId holds the refer_status last read from get_version or search_user;
                    // only "1" allows the lookup.
                    if (MakeMyExam.sessionId.equalsIgnoreCase("1")) {
                        presenter.request("https://api.example/index.php/data_model/users/search_user", "", false, false);
                    }
                } else {
                    // Offline, the last character is dropped, e.g. "1234567890" becomes
                    // "123456789", so the user must type again to retry. The setText call runs
                    // this watcher again with 9 characters, which takes the other branch.
                    emailEditText.setText(removeLastChar(s.toString().trim()));
                    Activity activity = LoginWithOtp.this;
                    Helper.showToast(activity, activity.getString(R.string.internet_error_message), Toast.LENGTH_LONG);
                }
            } else if (referalLayout.getVisibility() == View.VISIBLE) {
                referalLayout.setVisibility(View.GONE);
                referalEditText.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only restyles the button. The length here is untrimmed, unlike afterTextChanged.
            if (s != null && s.length() == 10) {
                nextButton.setBackgroundResource(R.drawable.bg_round_corners_button);
                nextButton.setTextColor(getResources().getColor((R.color.colorBlackToBlack)));
            } else {
                nextButton.setTextColor(getResources().getColor(R.color.whie));
                nextButton.setBackgroundResource(R.drawable.bg_login);
            }
        }

        private String removeLastChar(String str) {
            // Null or "" comes back unchanged; any other string comes back one character shorter.
            return (str == null || str.length() == 0) ? str : str.substring(0, str.length() - 1);
        }
    };
    /**
     * Receives the hint picker's result. Registering in a field initializer satisfies the Activity
     * Result API rule that launchers are registered before the activity is started.
     */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    com.google.android.gms.auth.api.credentials.Credential credential = result.getData().getParcelableExtra(
                            com.google.android.gms.auth.api.credentials.Credential.EXTRA_KEY);
                    // Keeps the last 10 characters of the picked id, e.g. "+911234567890" (13
                    // characters) gives substring(3) = "1234567890". An id shorter than 10 leaves
                    // mobileNumber unchanged.
                    if (credential != null && credential.getId().length() >= 10) {
                        mobileNumber = credential.getId().substring(credential.getId().length() - 10);
                    }
                    // Without an active referral status or a network, the picked number is
                    // written into the field but not looked up here.
                    if (mobileNumber != null && (mobileNumber.length() == 10)) {
                        // setText also runs mobileTextWatcher.afterTextChanged with the same 10
                        // digits.
                        emailEditText.setText(mobileNumber);
                        if (!MakeMyExam.sessionId.equalsIgnoreCase("1") || !Helper.isNetworkConnected(LoginWithOtp.this)) {
                            return;
                        }
                        // Patterns.PHONE also accepts separators and a leading plus, so the length
                        // check is what pins the value to exactly 10 characters.
                        if (Patterns.PHONE.matcher(mobileNumber).matches() && mobileNumber.length() == 10) {
                            presenter.request("https://api.example/index.php/data_model/users/search_user", "", false, false);
                        }
                    }
                }
            });

    /**
     * Shows the message and sets loginState back to 0. The registration and profile cases also
     * call this directly, with the server message or the exception text.
     */
    @Override
    public void ErrorCallBack(String message, String apiname, String tag) {
        Helper.showToast(this, message, Toast.LENGTH_LONG);
        this.loginState = 0;
    }

    @Override
    public void SuccessCallBack(JSONObject jsonObject, String apiname, String t, boolean isOffline) throws JSONException {
        jsonObject.toString();
        switch (apiname) {
            case "https://api.example/index.php/data_model/users/login_with_otp":
                // status is compared as the string "true"; anything else, including a missing key,
                // goes to handleError.
                if (!jsonObject.optString("status").equals("true")) {
                    this.loginState = 0;
                    RetrofitResponse.handleError(this, jsonObject.optString("auth_code"), jsonObject.optString("message"), false);
                    return;
                }
                // A missing is_new is treated as "", so only "0" marks the user as old; for
                // example, is_new "1" or no key at all both store "new".
                if (((jsonObject.getJSONObject("data").has("is_new")) ? jsonObject.getJSONObject("data").optString("is_new") : "").equalsIgnoreCase("0")) {
                    PrefsManager.getInstance().putString("isnew", "old");
                } else {
                    PrefsManager.getInstance().putString("isnew", "new");
                }

                authHelper.logSendOtp(mobileNumber, PrefsManager.getInstance().getString("isnew"));

                // Reads back the user that requestLoginOtp saved, so that save must happen before
                // the request is sent.
                Constants.mobileNumber = PrefsManager.getInstance().getUser().getMobile();

                // Forwards every deep-link extra captured in onCreate, so the next screen receives
                // the original notification or share data.
                Bundle bundle = new Bundle();
                bundle.putInt("notification_code", notificationCode);
                bundle.putString("course_id", courseId);
                bundle.putString("postid", postId);
                bundle.putString("file_id", fileId);
                bundle.putString("topic_id", topicId);
                bundle.putString("tile_id", tileId);
                bundle.putString("tile_type", tileType);
                bundle.putString("revert_api", revertApi);

                bundle.putString("title", notificationTitle);
                bundle.putString("target", notificationTarget);
                bundle.putString("url", notificationUrl);
                bundle.putString("message", notificationMessage);
                bundle.putString("share_type", shareType);
                bundle.putString("q_id", questionId);
                bundle.putString("version", versionExtra);
                bundle.putString("store_url", storeUrl);

                // The referral code and its points are added only when the referral field has
                // text.
                if (!referalEditText.getText().toString().isEmpty()) {
                    bundle.putString("refer_code", referalEditText.getText().toString());
                    bundle.putString("on_refer_points", referPoints);
                }

                Helper.openScreen(this, "", 9, "loginwithotp", false, bundle);

                break;
            // Reached from startRegistration. A status other than "true" reports the server
            // message through ErrorCallBack.
            case "https://api.example/index.php/data_model/users/registration":
                try {
                    if (!jsonObject.optString("status").equals("true")) {
                        ErrorCallBack(jsonObject.getString("message"), apiname, t);
                        return;
                    }

                    // Closes the referral sheet of the social flow before the profile is fetched.
                    if (referSheet != null && referSheet.isShowing()) {
                        referSheet.dismiss();
                    }

                    JSONObject userData = jsonObject.getJSONObject("data");

                    // optString stores "" when data has no jwt. The value is saved before
                    // get_my_profile is requested.
                    PrefsManager.getInstance().putString("jwt", userData.optString("jwt"));

                    if (userData.has("is_new")) {
                        isNewUser = userData.optInt("is_new");
                    }

                    // Chains the profile fetch; the login completes only in the get_my_profile
                    // case.
                    presenter.request("https://api.example/index.php/data_model/users/get_my_profile", "", false, false);

                } catch (Exception e) {
                    ErrorCallBack(e.getMessage() + " : " + e.getLocalizedMessage(), apiname, t);
                    e.printStackTrace();
                }
                break;
            // Last step of the registration path: a true status logs the user in and leaves this
            // screen, and any other status shows the message.
            case "https://api.example/index.php/data_model/users/get_my_profile":
                try {

                    if (jsonObject.optString("status").equals("true")) {
                        Helper.syncUserData(this);

                        // Both login flags are set before parsing, so a later parse failure leaves
                        // them set while the screen stays open.
                        PrefsManager.getInstance().putBoolean("is_user_logged_in", true);
                        PrefsManager.getInstance().putBoolean("is_user_reg_done", true);

                        // The whole response is parsed again with Gson into UserData. Its data id
                        // becomes the app-wide user id, and its data object becomes the saved
                        // user.
                        UserData ud = new Gson().fromJson(jsonObject.toString(), UserData.class);
                        MakeMyExam.setUserId(ud.getData().getId());

                        PrefsManager.getInstance().saveUser(ud.getData());

                        // isNewUser is set only by the registration case, so a plain OTP login
                        // leaves it 0 and skips these events.
                        if (isNewUser == 1) {
                            // The last two arguments are the referral code and "yes" or "No",
                            // depending on whether one was used.
                            authHelper.logSignupSuccess(ud.getData().getId(), ud.getData().getMobile(), "no", referCode, referCode.isEmpty() ? "No" : "yes");

                            if (!referCode.isEmpty()) {
                                authHelper.logRewardEarned(referPoints, referCode, ud.getData().getId(), ud.getData().getMobile());
                            }
                        }

                        // Each of the three master codes gets at most one APITABLE row per user,
                        // inserted only when the DAO reports none exists, so a repeat login keeps
                        // the existing row. The timestamp is the response's "time" as text ("0"
                        // when absent, via optLong); interval and cdtimestamp start at "0";
                        // version is the code's value.
                        if (jsonObject.getJSONObject("data").has("change_detector")) {
                            try {
                                // A missing object anywhere in this chain throws, and the codes
                                // not yet handled are skipped. The catch below lets the login
                                // continue.
                                if (jsonObject.getJSONObject("data").getJSONObject("change_detector").getJSONObject("master").has("ut_009")) {
                                    if (!roomDatabase.apiTableDao().exists(ud.getData().getId(), "ut_009")) {
                                        APITABLE apitable = new APITABLE();
                                        apitable.setApicode("ut_009");
                                        apitable.setApiname("master_content");
                                        apitable.setInterval("0");
                                        apitable.setUser_id(ud.getData().getId());
                                        apitable.setTimestamp(String.valueOf((jsonObject.optLong("time"))));
                                        apitable.setCdtimestamp("0");
                                        apitable.setVersion(jsonObject.getJSONObject("data").getJSONObject("change_detector").getJSONObject("master").getString("ut_009"));
                                        this.roomDatabase.apiTableDao().insert(apitable);
                                    }
                                }

                                if (jsonObject.getJSONObject("data").getJSONObject("change_detector").getJSONObject("master").has("ut_012")) {
                                    if (!roomDatabase.apiTableDao().exists(ud.getData().getId(), "ut_012")) {
                                        APITABLE apitable = new APITABLE();
                                        apitable.setApicode("ut_012");
                                        apitable.setApiname("get_my_courses");
                                        apitable.setInterval("0");
                                        apitable.setUser_id(ud.getData().getId());
                                        apitable.setTimestamp(String.valueOf((jsonObject.optLong("time"))));
                                        apitable.setCdtimestamp("0");
                                        apitable.setVersion(jsonObject.getJSONObject("data").getJSONObject("change_detector").getJSONObject("master").getString("ut_012"));
                                        this.roomDatabase.apiTableDao().insert(apitable);
                                    }
                                }

                                if (jsonObject.getJSONObject("data").getJSONObject("change_detector").getJSONObject("master").has("ut_010")) {
                                    if (!roomDatabase.apiTableDao().exists(ud.getData().getId(), "ut_010")) {
                                        APITABLE apitable = new APITABLE();
                                        apitable.setApicode("ut_010");
                                        apitable.setApiname("get_courses");
                                        apitable.setInterval("0");
                                        apitable.setUser_id(ud.getData().getId());
                                        apitable.setTimestamp(String.valueOf((jsonObject.optLong("time"))));
                                        apitable.setCdtimestamp("0");
                                        apitable.setVersion(jsonObject.getJSONObject("data").getJSONObject("change_detector").getJSONObject("master").getString("ut_010"));
                                        this.roomDatabase.apiTableDao().insert(apitable);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Analytics event for a completed registration, with the method and mobile
                        // number as parameters.
                        Bundle params = new Bundle();
                        params.putString("fb_registration_method", "Mobile Number");
                        params.putString("mobile", ud.getData().getMobile());
                        FacebookEventLogger.newLogger(LoginWithOtp.this).logEvent("fb_mobile_complete_registration", params);

                        Helper.syncUserData(LoginWithOtp.this);

                        // Name, city, state and email are sent to UserAttributes only when not
                        // null; mobile is sent in every case.
                        if (ud.getData().getName() != null)
                            UserAttributes.setName(LoginWithOtp.this, ud.getData().getName());
                        UserAttributes.setMobile(LoginWithOtp.this, ud.getData().getMobile());
                        if (ud.getData().getCity() != null)
                            UserAttributes.setAttribute(LoginWithOtp.this, "city", ud.getData().getCity());
                        if (ud.getData().getState() != null)
                            UserAttributes.setAttribute(LoginWithOtp.this, "state", ud.getData().getState());
                        if (ud.getData().getEmail() != null)
                            UserAttributes.setEmail(LoginWithOtp.this, ud.getData().getEmail());

                        authHelper.logLoginSuccess(ud.getData().getId(), ud.getData().getMobile(), "yes");

                        // Overwrites whatever the login_with_otp case stored under "isnew".
                        PrefsManager.getInstance().putString("isnew", "new");
                        Bundle noBundle = new Bundle();
                        noBundle.putInt("notification_code", notificationCode);
                        noBundle.putString("course_id", courseId);
                        noBundle.putString("postid", postId);
                        noBundle.putString("file_id", fileId);
                        noBundle.putString("topic_id", topicId);
                        noBundle.putString("tile_id", tileId);
                        noBundle.putString("tile_type", tileType);
                        noBundle.putString("revert_api", revertApi);
                        noBundle.putString("title", notificationTitle);
                        noBundle.putString("target", notificationTarget);
                        noBundle.putString("url", notificationUrl);
                        noBundle.putString("message", notificationMessage);
                        noBundle.putString("share_type", shareType);
                        noBundle.putString("q_id", questionId);
                        noBundle.putString("version", versionExtra);
                        noBundle.putString("store_url", storeUrl);

                        // A user with at least one saved preference goes to HomeActivity; null or
                        // empty preferences go to IntroActivity. NEW_TASK with CLEAR_TASK removes
                        // this screen from the back stack.
                        if (ud.getData().getPreferences() != null && ud.getData().getPreferences().size() > 0) {
                            startActivity(new Intent(LoginWithOtp.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtras(noBundle));
                        } else {
                            startActivity(new Intent(LoginWithOtp.this, IntroActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtras(noBundle));
                        }

                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                    } else {
                        ErrorCallBack(jsonObject.getString("message"), apiname, t);
                    }

                } catch (Exception e) {
                    ErrorCallBack(e.getMessage() + " : " + e.getLocalizedMessage(), apiname, t);
                    e.printStackTrace();
                }
                break;
            // Requested once from onCreate. A status other than "true" is ignored without a
            // message.
            case "https://api.example/index.php/data_model/version/get_version":
                if (jsonObject.optString("status").equals("true")) {

                    JSONObject data = jsonObject.getJSONObject("data");

                    String version = data.optString("version");
                    String minimumVersion = data.optString("min_version");
                    String forceupdate = data.optString("force_update");
                    String breakFrom = data.optString("break_from");
                    String breakTo = data.optString("break_to");
                    String is_otp_login = data.optString("is_otp_login");

                    // Stored whatever its value, even "" when the key is missing.
                    PrefsManager.getInstance().putString("is_otp_login", is_otp_login);

                    // Refreshes the referral state. sessionId "1" is what allows the search_user
                    // lookups.
                    if (data.has("reward_management")) {
                        MakeMyExam.sessionId = data.getJSONObject("reward_management").optString("refer_status");
                        MakeMyExam.jwtToken = data.getJSONObject("reward_management").optString("new_blink", "");
                        PrefsManager.getInstance().putString("reward_management", MakeMyExam.sessionId);
                    }

                    // parseInt and parseLong throw NumberFormatException on an empty or
                    // non-numeric value, and this case has no handler for it.
                    int versionCode = Integer.parseInt(version);
                    int minVersionCode = Integer.parseInt(minimumVersion);

                    // Maintenance window, in milliseconds: when now is strictly between break_from
                    // and break_to, the dialog shows and the update check is skipped. For example,
                    // with break_from 1000, break_to 5000 and now 3000, the dialog shows and the
                    // method returns.
                    if ((Long.parseLong(breakFrom) < System.currentTimeMillis()) && (Long.parseLong(breakTo) > System.currentTimeMillis())) {
                        Helper.showMaintenanceDialog(this, breakFrom, breakTo);
                        return;
                    }

                    // Shows the update dialog when the server version is newer or the app is below
                    // min_version; being below min_version turns the dialog into a forced one. For
                    // example, with version 120 and min 110, app 115 gets "0" and app 105 gets
                    // "1". With force_update "0", the dialog is offered only while
                    // Helper.updatePromptFlag is "0".
                    if (forceupdate.equalsIgnoreCase("0")) {
                        if (Helper.updatePromptFlag.equalsIgnoreCase("0")) {
                            if (versionCode > Helper.getAppVersionCode(this) || Helper.getAppVersionCode(this) < minVersionCode) {
                                if (Helper.getAppVersionCode(this) < minVersionCode) {
                                    forceupdate = "1";
                                }
                                Helper.showUpdateDialog(this, forceupdate);
                            }
                        }
                    } else {
                        // Any force_update other than "0" resets the prompt flag and runs the same
                        // check without the flag gate.
                        Helper.updatePromptFlag = "0";

                        if (versionCode > Helper.getAppVersionCode(this) || Helper.getAppVersionCode(this) < minVersionCode) {
                            if (Helper.getAppVersionCode(this) < minVersionCode) {
                                forceupdate = "1";
                            }
                            Helper.showUpdateDialog(this, forceupdate);
                        }
                    }
                }
                break;
            // Requested from mobileTextWatcher and from the hint picker result, with mobileNumber
            // as the body.
            case "https://api.example/index.php/data_model/users/search_user":
                try {

                    // A true status leads to registration only when socialType is "5"; in the
                    // plain flow nothing more happens here.
                    if (jsonObject.optString("status").equals("true")) {
                        referPoints = "";
                        if (socialType.equalsIgnoreCase("5")) {
                            // referCode is cleared, so the registration body carries no referral
                            // code.
                            referCode = "";
                            mobileNumber = "";
                            startRegistration();
                        }
                    } else {

                        // A false status is expected to carry data. When its refer_status is "1",
                        // the referral entry opens: the bottom sheet when socialType is "5",
                        // otherwise the inline field, prefilled from referCodeFromIntent when that
                        // is not empty.
                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        if (dataObject.has("reward_management")) {
                            MakeMyExam.sessionId = dataObject.getJSONObject("reward_management").optString("refer_status", "");
                            MakeMyExam.jwtToken = dataObject.getJSONObject("reward_management").optString("new_blink", "");
                            PrefsManager.getInstance().putString("reward_management", MakeMyExam.sessionId);
                            if (dataObject.getJSONObject("reward_management").optString("refer_status", "").equalsIgnoreCase("1")) {
                                referPoints = dataObject.getJSONObject("reward_management").optString("on_refer_points", "");

                                if (socialType.equalsIgnoreCase("5")) {
                                    referCode = "";
                                    showReferBottomSheet(LoginWithOtp.this, referCodeFromIntent);
                                } else {
                                    referalLayout.setVisibility(View.VISIBLE);
                                    if (!referCodeFromIntent.isEmpty()) {
                                        referalEditText.setText(referCodeFromIntent);
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Parse errors are only printed, and the screen stays as it was.
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public Call<String> getAPIB(String api, String tag, DataModelApi request) {
        EncryptionData data = new EncryptionData();
        switch (api) {
            case "https://api.example/index.php/data_model/users/search_user":
                data.setMobile(mobileNumber);
                return request.searchUser(AES.encrypt(new Gson().toJson(data)));
            case "https://api.example/index.php/data_model/users/registration":
                // Registration sends empty personal fields with is_social "1". The social type
                // decides which token data goes with them.
                data.setName("");
                data.setEmail("");
                data.setPassword("");
                data.setMobile("");

                data.setIs_social("1");
                data.setDevice_id(deviceId);
                data.setState("");

                // "4" sends signature and payload; "5" sends the token, plus referCode when it is
                // not empty.
                if (socialType.equalsIgnoreCase("4")) {
                    data.setSocial_type("4");
                    data.setSignature(signature);
                    data.setPayload(payload);

                } else if (socialType.equalsIgnoreCase("5")) {

                    data.setSocial_type("5");
                    data.setWa_token(whatsappToken);

                    if (!referCode.isEmpty()) {
                        data.setRefer_code(referCode);
                    }

                }

                data.setCity("");

                data.setOtp("");
                data.setSocial_token(socialToken);
                // Uses the stored firebase_token_id, or Helper.getFallbackDeviceToken when that
                // preference is empty or missing.
                data.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("firebase_token_id", "")) ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().preferences.getString("firebase_token_id", ""));

                // Coordinates come from saved preferences and are "N/A" when absent. Manufacturer,
                // model and OS release come from Build and are "N/A" when empty.
                LocationInfo info = new LocationInfo();
                info.setLat(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("location_lat", "")) ? "N/A" : PrefsManager.getInstance().preferences.getString("location_lat", ""));
                info.setLng(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("location_lng", "")) ? "N/A" : PrefsManager.getInstance().preferences.getString("location_lng", ""));
                info.setIp("");
                String manufacturer = Build.MANUFACTURER;
                info.setManufacturer(TextUtils.isEmpty(manufacturer) ? "N/A" : manufacturer);
                String model = Build.MODEL;
                info.setDevice_model(TextUtils.isEmpty(model) ? "N/A" : model);
                String osversion = Build.VERSION.RELEASE;
                info.setOs_version(TextUtils.isEmpty(osversion) ? "N/A" : osversion);
                data.setLocation(info);
                return request.register(AES.encrypt(new Gson().toJson(data)));

            case "https://api.example/index.php/data_model/version/get_version":
                return request.getVersion();
            case "https://api.example/index.php/data_model/users/login_with_otp":
                // Reads the field itself rather than mobileNumber, so the server gets the field's
                // current text.
                data.setMobile(emailEditText.getText().toString());

                data.setDevice_id(deviceId);

                data.setIs_social("0");
                data.setOtp("");
                data.setIs_registration("1");

                data.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("firebase_token_id", "")) ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().preferences.getString("firebase_token_id", ""));
                data.setResend("0");

                LocationInfo locationInfo = new LocationInfo();

                locationInfo.setLat(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("location_lat", "")) ? "N/A" : PrefsManager.getInstance().preferences.getString("location_lat", ""));
                locationInfo.setLng(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("location_lng", "")) ? "N/A" : PrefsManager.getInstance().preferences.getString("location_lng", ""));

                // A non-empty referral field is both sent in the body and reported to analytics
                // together with the typed number.
                if (!referalEditText.getText().toString().isEmpty()) {
                    data.setRefer_code(referalEditText.getText().toString());
                    authHelper.trackReferralCode(referalEditText.getText().toString(), emailEditText.getText().toString());
                }

                locationInfo.setIp("");
                String manufacturer1 = Build.MANUFACTURER;
                locationInfo.setManufacturer(TextUtils.isEmpty(manufacturer1) ? "N/A" : manufacturer1);
                String model1 = Build.MODEL;
                locationInfo.setDevice_model(TextUtils.isEmpty(model1) ? "N/A" : model1);
                String version1 = Build.VERSION.RELEASE;
                locationInfo.setOs_version(TextUtils.isEmpty(version1) ? "N/A" : version1);
                data.setLocation(locationInfo);
                return request.loginWithOtp(AES.encrypt(new Gson().toJson(data)));

            case "https://api.example/index.php/data_model/users/get_my_profile":
                data.setMobile(profileMobile);
                data.setDevice_id(deviceId);
                data.setPassword("");
                // socialType "5" sends is_social "5" and "4" sends "1"; any other value leaves
                // is_social unset.
                if (socialType.equalsIgnoreCase("5")) {
                    data.setIs_social("5");
                } else if (socialType.equalsIgnoreCase("4")) {
                    data.setIs_social("1");
                }
                return request.getMyProfile(AES.encrypt(new Gson().toJson(data)));
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // While the PriraDor web view is showing, it gets the back press instead of the activity.
        PriradorViewHandleImpl priradorView = (PriradorViewHandleImpl) this.webController;
        boolean handled = false;
        // Back goes to the web view only if the container, its web manager and its web view all
        // exist. If the page subscribed to back events it receives "onHardBackPressed"; otherwise
        // the view closes with result 0. In both cases the activity stays.
        if (priradorView.containerRef.get() != null) {
            WebBridgeManager webManager = priradorView.containerRef.get().getWebManager();
            if (webManager != null) {
                BridgeWebView webView = priradorView.containerRef.get().getWebView();
                if (webView != null) {
                    if (webManager.backSubscribed) {
                        webView.sendEvent("onHardBackPressed");
                    } else {
                        priradorView.closeWithResult(0, null);
                    }
                    handled = true;
                }
            }
        }
        if (handled) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Setup order: layout, intent extras, views, slogan slider, PriraDor view, version request,
     * click listeners. It ends with the permission chain that leads to the phone-number hint
     * picker.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Helper.setupActivity(this);

        setContentView(R.layout.activity_login_new);

        this.roomDatabase = UtkashRoom.getInstance(this);
        authHelper = new EventTracker(this);

        // getStringExtra returns null for a missing extra, so these fields can become null. Only
        // referCodeFromIntent is defaulted to "".
        if (getIntent() != null) {
            this.notificationCode = getIntent().getIntExtra("notification_code", defaultCode);
            this.courseId = getIntent().getStringExtra("course_id");
            this.storeUrl = getIntent().getStringExtra("store_url");
            this.postId = getIntent().getStringExtra("postid");
            this.fileId = getIntent().getStringExtra("file_id");
            this.topicId = getIntent().getStringExtra("topic_id");
            this.tileType = getIntent().getStringExtra("tile_type");
            this.tileId = getIntent().getStringExtra("tile_id");
            this.revertApi = getIntent().getStringExtra("revert_api");

            this.notificationTitle = getIntent().getStringExtra("title");
            this.notificationTarget = getIntent().getStringExtra("target");
            this.notificationUrl = getIntent().getStringExtra("url");
            this.notificationMessage = getIntent().getStringExtra("description");
            getIntent().getStringExtra("type");

            this.shareType = getIntent().getStringExtra("share_type");
            this.questionId = getIntent().getStringExtra("q_id");
            this.versionExtra = getIntent().getStringExtra("version");

            this.referCodeFromIntent = getIntent().getStringExtra("refer_code") == null ? "" : getIntent().getStringExtra("refer_code");
        }

        this.emailEditText = findViewById(R.id.et_email);

        this.referalLayout = findViewById(R.id.referalLayout);
        this.referalEditText = findViewById(R.id.referalEditText);

        Button loginHere = findViewById(R.id.loginhere);
        Button whatappLogin = findViewById(R.id.loginWhatsapp);

        this.nextButton = findViewById(R.id.next);

        this.bannerPager = findViewById(R.id.viewPagerLogin);

        this.termsCheckBox = findViewById(R.id.terms);
        // The terms box starts checked; requestLoginOtp stops with a toast if the user unchecks
        // it.
        this.termsCheckBox.setChecked(true);

        TextView termsTxtview = findViewById(R.id.termsTxt);
        TextView appVersion = findViewById(R.id.appVersion);

        this.presenter = new ApiRequester(this, this);

        SpannableString termsText = new SpannableString("I have read the terms of use & privacy policy");
        termsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0984FF)), 16, termsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setSpan(new StyleSpan(Typeface.NORMAL), 16, termsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setSpan(new UnderlineSpan(), 16, termsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsTxtview.setText(termsText);

        termsTxtview.setOnClickListener(new LoginViewClickListener(this, 0));

        appVersion.setText("App Version 4.4.67");

        WormDotsIndicator dotIndicator = findViewById(R.id.worm_dots_indicator);

        SloganPagerAdapter bannerAdapter = new SloganPagerAdapter(this.slogans);
        this.bannerPager.setAdapter(bannerAdapter);

        // The Handler is created here on the main thread and given to the timer task with the
        // runner. The first run is after 500 ms, then every 5000 ms.
        Handler sliderHandler = new Handler();
        BackgroundTaskRunner update = new BackgroundTaskRunner(this, 5);
        this.slideTimer = new Timer();
        this.slideTimer.schedule(new LoginTimerTask(this, sliderHandler, update), 500, 5000);

        dotIndicator.setViewPager(bannerPager);

        TextView loginTxt = findViewById(R.id.logintxt);

        // Indices 11 to 26 cover all the text after "Welcome to ", which is made black and bold.
        SpannableString spannableString = new SpannableString("Welcome to Example Classes");

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 11, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 11, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        loginTxt.setText(spannableString);

        this.userModel = User.newInstance();


        // Request object that ActionRunner receives for the whatappLogin button: method "get" with
        // params holding uxmode "anf".
        JSONObject whatsappRequest = new JSONObject();
        try {
            whatsappRequest.put("method", "get");
            JSONObject requestParams = new JSONObject();
            requestParams.put("uxmode", "anf");
            whatsappRequest.put("params", requestParams);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null name or a non-finite number, neither of which
            // occurs with these literal strings.
            throw new RuntimeException(e);
        }

        PriradorManager.getInstance();

        // verifyIntent gets the launching intent here, and each new intent later in onNewIntent.
        PriradorViewHandleImpl priradorView = new PriradorViewHandleImpl(this);
        this.webController = priradorView;
        priradorView.callback = new UiCallbacks(this);
        priradorView.pendingRequest = null;
        priradorView.waitingForResult = false;
        priradorView.verifyIntent(getIntent());
        ((PriradorViewHandleImpl) this.webController).showLoader = false;

        // The whatappLogin button is shown only when Utility reports the app as installed.
        if (Utility.isWhatsAppInstalled(this)) {
            whatappLogin.setVisibility(View.VISIBLE);
        } else {
            whatappLogin.setVisibility(View.GONE);
        }

        // "1" makes the permission chain ask for location after storage.
        this.locationRequired = PrefsManager.getInstance().preferences.getString("is_loc_required", "");

        // ANDROID_ID can be null here; requestLoginOtp reads it again in that case.
        this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // get_version runs on every creation, and its response also refreshes the referral status
        // that the lookups depend on.
        this.presenter.request("https://api.example/index.php/data_model/version/get_version", "", false, false);

        this.nextButton.setOnClickListener(new FunctionClickListener(new ActionFunction(this, 4)));

        whatappLogin.setOnClickListener(new FunctionClickListener(new ActionRunner(this, whatsappRequest, 1)));

        loginHere.setOnClickListener(new FunctionClickListener(new PrimaryActionTask(this, 4)));

        // Attached after the other setup, so no earlier setText on the field runs the watcher.
        this.emailEditText.addTextChangedListener(this.mobileTextWatcher);

        // Above API 32, media and notification permissions are requested with code 2, and
        // onRequestPermissionsResult continues the chain. The inner check always holds when the
        // outer one does.
        if (Build.VERSION.SDK_INT > 32) {
            String[] strArr = null;

            if (Build.VERSION.SDK_INT >= 33) {
                strArr = new String[]{"android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.POST_NOTIFICATIONS"};
            }

            ActivityCompat.requestPermissions(this, strArr, 2);
        } else {
            // Up to API 32, storage must be granted first. A missing grant requests it with code
            // 2, and the rest of the chain continues in onRequestPermissionsResult.
            boolean hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") || shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                } else
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            } else if (this.locationRequired.equalsIgnoreCase("1")) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        LoginLocationResult loginLocationResult = new LoginLocationResult(LoginWithOtp.this);
                        new MyLocation().startLocation(this, loginLocationResult);
                    } else {
                        try {
                            DialogUtils.showConfirmDialog(LoginWithOtp.this, getResources().getString(R.string.app_name), "Your GPS seems to be disabled, do you want to enable it?", "Allow", "Don’t Allow", false, new LoginLocationSettingsCallback(this), new LoginDialogCallback(this));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    showCredentialHintPicker();
                } else if (!this.locationPermissionDenied) {
                    requestLocationPermission();
                } else {
                    showCredentialHintPicker();
                }
            } else {
                showCredentialHintPicker();
            }
        }
        authHelper.logLoginPageVisit("direct");

        // The animation view appears only when MakeMyExam.isSpecialDay() returns true.
        if (MakeMyExam.isSpecialDay()) {
            LottieAnimationView lottieAnimationView = findViewById(R.id.lottieView1);
            lottieAnimationView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        // cancel stops further slides. A cancelled Timer cannot be scheduled again, and onCreate
        // creates a fresh one.
        super.onDestroy();
        if (slideTimer != null) {
            timerPaused = true;
            slideTimer.cancel();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((PriradorViewHandleImpl) this.webController).verifyIntent(getIntent());

        if (this.webController != null) {
            ((PriradorViewHandleImpl) webController).verifyIntent(intent);
        }

        if (intent.getExtras() != null) {
            // The "" default keeps the field non-null when the extra is absent.
            this.referCodeFromIntent = intent.getExtras().getString("refer_code", "");
            if (!referCodeFromIntent.isEmpty() && MakeMyExam.sessionId.equalsIgnoreCase("1")) {
                if (referalLayout.getVisibility() == View.VISIBLE) {
                    referalEditText.setText(referCodeFromIntent);
                }

                // Calling showReferBottomSheet again rebuilds the sheet's content and prefills the
                // new code.
                if (this.socialType.equalsIgnoreCase("5") && this.referSheet != null && referSheet.isShowing()) {
                    showReferBottomSheet(LoginWithOtp.this, referCodeFromIntent);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Only the flag changes; the timer keeps running until onDestroy.
        super.onPause();
        if (slideTimer != null) {
            this.timerPaused = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") || shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    startActivity(new Intent(this, PermissionSettingActivity.class));
                    finish();
                    return;
                }
                startActivity(new Intent(this, PermissionSettingActivity.class));
                finish();
                return;
            }
            // On a grant, the chain asks for location when it is required, and otherwise goes
            // straight to the hint picker.
            if (this.locationRequired.equalsIgnoreCase("1")) {
                requestLocationPermission();
            } else {
                showCredentialHintPicker();
            }
        } else if (requestCode == 3) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.locationPermissionDenied = true;
                showCredentialHintPicker();
                if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION");
                }
                return;
            }
            this.locationPermissionDenied = false;
            showCredentialHintPicker();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen sets loginState back to 0.
        this.loginState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that onPause set.
        if (slideTimer != null) {
            this.timerPaused = false;
        }
    }

    /**
     * Validates the field and, only when every check passes, saves a provisional user and requests
     * login_with_otp. The checks run in order (empty field, then phone pattern with exact length
     * 10, then terms), and only the first failure is reported.
     */
    public void requestLoginOtp() {
        boolean allvalid = false;
        this.mobileNumber = Helper.getText(this.emailEditText);
        if (TextUtils.isEmpty(this.mobileNumber)) {
            Helper.showFieldError(this.emailEditText);
        } else if (!Patterns.PHONE.matcher(this.mobileNumber).matches() || this.mobileNumber.length() != 10) {
            Helper.showFieldError(this.emailEditText, 2);
        } else if (!this.termsCheckBox.isChecked()) {
            Helper.showToast(this, "Please Accept Terms&Condition", Toast.LENGTH_LONG);
        } else {
            allvalid = true;
        }
        if (allvalid) {
            // Settings.Secure.getString can return null, so the id is read again here before the
            // request uses it.
            if (this.deviceId == null) {
                this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            // The number also fills the email slot. The user is saved before the request, because
            // the login_with_otp success case reads the mobile back from preferences.
            this.userModel.setEmail(this.mobileNumber);
            this.userModel.setMobile(this.mobileNumber);
            this.userModel.setPassword("");
            this.userModel.setIs_social("0");
            this.userModel.setSocial_type("");
            this.userModel.setSocial_tokken(this.socialToken);
            this.userModel.setDevice_type("1");
            this.userModel.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("firebase_token_id", "")) ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().preferences.getString("firebase_token_id", ""));
            PrefsManager.getInstance().saveUser(this.userModel);
            Helper.hideKeyboard(this);
            // Marks a request as in flight. socialType is cleared, so getAPIB and search_user take
            // the plain path.
            this.loginState = 1;
            this.socialType = "";
            this.presenter.request("https://api.example/index.php/data_model/users/login_with_otp", "", true, false);
        }
    }



    /**
     * Sends the registration request built in getAPIB; the result continues in the registration
     * case of SuccessCallBack.
     */
    public final void startRegistration() {
        this.presenter.request("https://api.example/index.php/data_model/users/registration", "", true, false);

    }

    /**
     * Launches the Google Play services phone-number hint picker through a PendingIntent, and
     * intentSenderLauncher receives the result. The explicit PICKER intent targets the services
     * package and carries the HintRequest parcelled into an extra. A launch failure is only
     * printed, and the screen stays with no hint offered.
     */
    public final void showCredentialHintPicker() {
        CredentialsOptions.Builder optionsBuilder = new CredentialsOptions.Builder();
        optionsBuilder.a = Boolean.TRUE;
        CredentialsOptions options = new CredentialsOptions(optionsBuilder);
        GoogleApi<Auth.AuthCredentialsOptions> googleApiClient = new CredentialsApiClient((Activity) this, options);

        HintRequest.Builder builder = new HintRequest.Builder();
        builder.a = true;
        if (builder.b == null) {
            builder.b = new String[0];
        }

        HintRequest hintRequest =
                new HintRequest(2, builder.c, false, builder.a, builder.b, false, null, null);

        Context context = googleApiClient.a;


        String logSessionIdFallback =
                ((Auth.AuthCredentialsOptions) googleApiClient.d).b;
        Preconditions.checkNotNull(context, "context must not be null");
        // The log session id comes from the client's options, or from LogSessionIds.newSessionId
        // when that value is empty.
        if (TextUtils.isEmpty(logSessionIdFallback)) {
            logSessionIdFallback = LogSessionIds.newSessionId();
        } else {
            Objects.requireNonNull(logSessionIdFallback, "null reference");
        }
        String pkgName = null;
        String logSessionId = logSessionIdFallback;
        Intent intent =
                new Intent("com.google.android.gms.auth.api.credentials.PICKER")
                        .setPackage("com.google.android.gms")
                        .putExtra("claimedCallingPackage", pkgName)
                        .putExtra("logSessionId", logSessionId);
        ParcelSerializer.serializeToIntentExtra(hintRequest, intent, "com.google.android.gms.credentials.HintRequest");
        // Request code 2000 with FLAG_UPDATE_CURRENT refreshes the extras of a matching earlier
        // PendingIntent; PendingIntentFlags.IMMUTABLE is combined into the flags.
        PendingIntent pickerIntent = PendingIntent.getActivity(context, 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.IMMUTABLE);
        try {

            IntentSender intentSender = pickerIntent.getIntentSender();
            // No fill-in intent and zero flag masks, so the picker intent is sent exactly as
            // built.
            IntentSenderRequest request = new IntentSenderRequest(intentSender, null,
                    0, 0);
            intentSenderLauncher.launch(request, null);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Asks for fine and coarse location with request code 3; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestLocationPermission() {
        boolean showRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                || shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION");
        if (!showRationale) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 3);
        } else {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 3);
        }
    }

    /**
     * Shows the referral bottom sheet for the social flow and keeps one dialog across calls.
     * setContentView runs on every call, so a repeat call rebuilds the views and applies the new
     * prefill code. The skip text is made invisible, the login button gets a ClickHandler bound to
     * the sheet's code field, and cancelling goes to DialogCancelListener.instance.
     */
    public void showReferBottomSheet(Context context, String prefillCode) {
        try {
            if (this.referSheet == null) {
                this.referSheet = new BottomSheetDialog(context, R.style.videosheetDialogTheme);
            }
            this.referSheet.setContentView(R.layout.whatsapp_refer_layout);
            this.referSheet.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            this.referSheet.setCancelable(true);
            this.referSheet.setCanceledOnTouchOutside(true);
            TextView skipNowText = this.referSheet.findViewById(R.id.skipNow);
            TextView whatsappNumberText = this.referSheet.findViewById(R.id.whatsappNumber);
            EditText editText = this.referSheet.findViewById(R.id.referalEditText);
            if (skipNowText != null) {
                skipNowText.setVisibility(View.INVISIBLE);
            }
            Button button = this.referSheet.findViewById(R.id.loginNow);
            // A view lookup that returns null only skips its own step.
            if (!prefillCode.isEmpty() && editText != null) {
                editText.setText(prefillCode);
            }
            if (button != null && editText != null) {
                button.setOnClickListener(new ClickHandler(this, editText, 0));
            }
            if (whatsappNumberText != null) {
                whatsappNumberText.setText(this.mobileNumber);
            }
            this.referSheet.setOnCancelListener(DialogCancelListener.instance);
            if (!this.referSheet.isShowing()) {
                this.referSheet.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the sheet is printed and ignored.
            e.printStackTrace();
        }
    }

}
