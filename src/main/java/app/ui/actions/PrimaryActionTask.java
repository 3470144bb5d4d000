/*
 * Wraps one of fifteen UI actions in a no-argument Kotlin function, so a caller can hold the
 * action and run it later. The constructor stores a target object and a case index. invoke
 * switches on the index, casts the target to the type that branch expects and acts on it. Cases 0
 * to 2 only build and return a message string; every other case changes a screen, adapter or
 * dialog and returns null. Whoever creates the task must pair the index with a matching target,
 * because a mismatch makes the cast throw ClassCastException when invoke runs, not when the task
 * is built.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.LiveClass.Activity.LiveClassActivity;
import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Login.Fragment.SignupForm;
import com.elranex.android.Login.Fragment.otpverification;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.melvoMex.fragment.TextDetailFragment;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Constants;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.purchasehistory.PurchaseHistory;

import java.util.HashMap;
import java.util.Objects;

import analytics.EventTracker;
import compat.ThemeResources;
import app.privacy.ViewDimension;
import inapp.InAppContainer;
import inapp.InAppTextView;
import app.player.ui.NotesAdapter;
import app.player.ui.PollAdapter;
import app.prefs.PrefsManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several UI actions on the given target, chosen by {@code caseIndex}.
 */
public final class PrimaryActionTask implements Function0 {
    /**
     * Picks the branch in invoke; any value outside 0 to 13, negatives included, falls to the
     * default branch, which expects a PurchaseHistory target.
     */
    public final int caseIndex;
    /**
     * Receiver of the action; its runtime type must match the branch chosen by caseIndex.
     */
    public final Object target;

    /**
     * Arguments come target first and index second, the reverse of the field order.
     */
    public PrimaryActionTask(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each branch does its own cast, so a wrong pairing surfaces only here at run time.
        switch (caseIndex) {
            case 0:
                // The message is returned, not logged, and the caller decides what to do with it;
                // concatenation appends the target's toString, or "null" when the target is null.
                return "InApp_6.9.0_ViewEngine createContainer() : Display type of container is false. Will not create container. " + ((InAppContainer) target);
            case 1:
                return "InApp_6.9.0_ViewEngine createTextView() : Padding: " + ((InAppTextView) target);
            case 2:
                return "InApp_6.9.0_ViewEngine createImageView() : Campaign Dimension: " + ((ViewDimension) target);
            case 3:
                JWVideoPlayer videoPlayer = (JWVideoPlayer) target;
                // The loading view is hidden before the event is logged and the player is
                // refreshed.
                videoPlayer.progressBar.setVisibility(View.GONE);
                // The click is logged before refreshPlayer runs, so it is recorded even if the
                // refresh throws; the mobile number comes from the player's stored profile.
                videoPlayer.eventTracker.logVideoFunctionClick(MakeMyExam.userId, videoPlayer.userProfile.getMobile(), "", "", videoPlayer.courseId, videoPlayer.tileId, videoPlayer.tileType, "index");
                videoPlayer.refreshPlayer();
                return null;
            case 4:
                LoginWithOtp loginWithOtp = (LoginWithOtp) target;
                EventTracker eventTracker = loginWithOtp.authHelper;
                // Throws NullPointerException when the screen's tracker is unset, before any event
                // is logged or navigation starts.
                Objects.requireNonNull(eventTracker);
                Bundle bundle = new Bundle();
                bundle.putString("device_id", eventTracker.deviceId);
                // The same event name and device-id bundle go to both loggers, so the two records
                // stay in step.
                eventTracker.firebaseAnalytics.logEvent("already_password", bundle);
                eventTracker.eventLogger.logEvent("already_password", bundle);
                new HashMap().put("device_id", eventTracker.deviceId);
                // The trimmed entry is kept in a static shared field that other screens can read;
                // case 6 copies it into userInfo when resending an OTP in mode 7.
                Constants.mobileNumber = loginWithOtp.emailEditText.getText().toString().trim();
                // Fixed extras mark a user sign-in with social type "2"; the remaining extras copy
                // the OTP screen's pending notification and content fields unchanged so that they
                // reach SignInActivity.
                Intent intent = new Intent(loginWithOtp, SignInActivity.class);
                intent.putExtra("type", "signin");
                intent.putExtra("openwith", "user");
                intent.putExtra("social_type", "2");
                intent.putExtra("notification_code", loginWithOtp.notificationCode);
                intent.putExtra("course_id", loginWithOtp.courseId);
                intent.putExtra("postid", loginWithOtp.postId);
                intent.putExtra("file_id", loginWithOtp.fileId);
                intent.putExtra("topic_id", loginWithOtp.topicId);
                intent.putExtra("tile_id", loginWithOtp.tileId);
                intent.putExtra("tile_type", loginWithOtp.tileType);
                intent.putExtra("revert_api", loginWithOtp.revertApi);
                intent.putExtra("title", loginWithOtp.notificationTitle);
                intent.putExtra("target", loginWithOtp.notificationTarget);
                intent.putExtra("url", loginWithOtp.notificationUrl);
                intent.putExtra("message", loginWithOtp.notificationMessage);
                intent.putExtra("share_type", loginWithOtp.shareType);
                intent.putExtra("q_id", loginWithOtp.questionId);
                intent.putExtra("version", loginWithOtp.versionExtra);
                intent.putExtra("store_url", loginWithOtp.storeUrl);
                // The OTP screen is not finished, so it stays on the back stack beneath the
                // sign-in screen.
                loginWithOtp.startActivity(intent);
                return null;
            case 5:
                SignupForm signupForm = (SignupForm) target;
                // Validation runs field by field and stops at the first failure, which shows a
                // single toast; the registration request is sent only when every check passes.
                // Example: a valid name with an empty email shows only "email field is required".
                if (Helper.isNotEmpty(signupForm.nameEditText.getText().toString().trim())) {
                    if (Helper.isNotEmpty(signupForm.emailEditText.getText().toString().trim())) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(signupForm.emailEditText.getText().toString().trim()).matches()) {
                            Toast.makeText(signupForm.getContext(), "email is not valid", Toast.LENGTH_SHORT).show();
                        } else if (Helper.isNotEmpty(signupForm.mobileEditText.getText().toString().trim())) {
                            // A number passes if it matches the platform phone pattern or is
                            // exactly 10 characters after trimming, so a 10-character entry passes
                            // on length alone while any other length must satisfy the pattern.
                            if (Patterns.PHONE.matcher(signupForm.mobileEditText.getText().toString().trim()).matches() || signupForm.mobileEditText.getText().toString().trim().length() == 10) {
                                // State and district are not trimmed, and a value equal to its
                                // placeholder word in any case, such as "state", counts as not
                                // selected.
                                if (!Helper.isNotEmpty(signupForm.stateEditText.getText().toString()) || signupForm.stateEditText.getText().toString().equalsIgnoreCase("State")) {
                                    Toast.makeText(signupForm.getContext(), "Please select state", Toast.LENGTH_SHORT).show();
                                } else if (!Helper.isNotEmpty(signupForm.districtEditText.getText().toString()) || signupForm.districtEditText.getText().toString().equalsIgnoreCase("District")) {
                                    Toast.makeText(signupForm.getContext(), "Please select district", Toast.LENGTH_SHORT).show();
                                } else if (!Helper.isNotEmpty(signupForm.passwordEditText.getText().toString().trim())) {
                                    Toast.makeText(signupForm.getContext(), "password field is required", Toast.LENGTH_SHORT).show();
                                } else if (signupForm.passwordEditText.getText().length() < 8 || signupForm.passwordEditText.getText().length() > 13) {
                                    Toast.makeText(signupForm.getContext(), "Password must vary from 8 to 13 characters", Toast.LENGTH_SHORT).show();
                                } else if (!Helper.isNotEmpty(signupForm.confirmPasswordEditText.getText().toString().trim())) {
                                    Toast.makeText(signupForm.getContext(), "confirm password field is required", Toast.LENGTH_SHORT).show();
                                } else if (signupForm.passwordEditText.getText().toString().equals(signupForm.confirmPasswordEditText.getText().toString().trim())) {
                                    signupForm.callApi("https://api.example/index.php/data_model/users/registration", "", true, false, false);
                                } else {
                                    Toast.makeText(signupForm.getContext(), "password and confirm password not matched", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(signupForm.getContext(), "Mobile no is not valid", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(signupForm.getContext(), "mobile field is required", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(signupForm.getContext(), "email field is required", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(signupForm.getContext(), "name field is required", Toast.LENGTH_SHORT).show();
                }
                return null;
            case 6:
                otpverification otpVerification = (otpverification) target;
                // All six boxes are emptied and the screen's OTP state is reset before any
                // request, so the new code is typed into empty boxes.
                otpVerification.otpBox1.getText().clear();
                otpVerification.otpBox2.getText().clear();
                otpVerification.otpBox3.getText().clear();
                otpVerification.otpBox4.getText().clear();
                otpVerification.otpBox5.getText().clear();
                otpVerification.otpBox6.getText().clear();
                otpVerification.resetOtpState();
                // In mode 7 the shared mobile number is copied into userInfo before the null check
                // below, so userInfo must already be set in that mode or this line throws
                // NullPointerException.
                if (otpVerification.screenType == 7) {
                    PrefsManager.getInstance().getUser().getId();
                    otpVerification.userInfo.setMobile(Constants.mobileNumber);
                }
                // Modes 7 and 2 both request a verification OTP and mode 9 requests an OTP login;
                // otp is blanked just before each request, and any other mode only clears the
                // boxes.
                if (otpVerification.userInfo != null) {
                    int mode = otpVerification.screenType;
                    if (mode == 7) {
                        otpVerification.otp = "";
                        otpVerification.callApi("https://api.example/index.php/data_model/users/send_verification_otp", "", true, false, false);
                    } else if (mode == 2) {
                        otpVerification.otp = "";
                        otpVerification.callApi("https://api.example/index.php/data_model/users/send_verification_otp", "", true, false, false);
                    } else if (mode == 9) {
                        otpVerification.otp = "";
                        otpVerification.callApi("https://api.example/index.php/data_model/users/login_with_otp", "", true, false, false);
                    }
                }
                return null;
            case 7:
                DrmVideoPlayerActivity drmVideoPlayerActivity = (DrmVideoPlayerActivity) target;
                // Hides the loading indicator, then the player controls; nothing else on the
                // player changes.
                drmVideoPlayerActivity.progressView.setVisibility(View.GONE);
                drmVideoPlayerActivity.hideControls();
                return null;
            case 8:
                Liveawsactivity liveawsactivity = (Liveawsactivity) target;
                // This block refreshes ratingSubmitted only when rating is enabled ("1" in any
                // case), and warns when the flag holds any other non-empty value.
                String rating = liveawsactivity.ratingEnabled;
                if (rating != null && !rating.equalsIgnoreCase("")) {
                    if (liveawsactivity.ratingEnabled.equalsIgnoreCase("1")) {
                        liveawsactivity.ratingSubmitted = liveawsactivity.isRatingSubmitted();
                    } else {
                        Helper.showToast(liveawsactivity.activityContext, "You can't rate this video", Toast.LENGTH_LONG);
                    }
                }
                // The dialog opens only when rating is enabled and not yet submitted; every other
                // state, including a null flag, falls to the toast, so a disabled flag shows the
                // warning toast followed by this one.
                if ("1".equalsIgnoreCase(liveawsactivity.ratingEnabled) && !liveawsactivity.ratingSubmitted) {
                    liveawsactivity.showRatingDialog(false);
                } else {
                    Toast.makeText(liveawsactivity, "Rating already submitted", Toast.LENGTH_SHORT).show();
                }
                return null;
            case 9:
                MyYoutubePlayer myYoutubePlayer = (MyYoutubePlayer) target;
                // Tab mode "4" goes with the notes view: the bottom bar and bookmark button are
                // hidden, and the chat list is reused as a vertical notes list.
                myYoutubePlayer.tabMode = "4";
                myYoutubePlayer.bottomLayout.setVisibility(View.GONE);
                myYoutubePlayer.addBookmarkButton.setVisibility(View.GONE);
                myYoutubePlayer.chatList.setVisibility(View.VISIBLE);
                myYoutubePlayer.chatList.setLayoutManager(new LinearLayoutManager(myYoutubePlayer, LinearLayoutManager.VERTICAL, false));
                // Tab colors are reset first and the notes button is styled afterwards, so it
                // keeps its highlight.
                myYoutubePlayer.resetTabColors();
                TextView textView = myYoutubePlayer.notesButton;
                Object lock = ThemeResources.lock;
                textView.setBackground(ThemeResources.DrawableLoader.getDrawable(myYoutubePlayer, com.elranex.android.R.drawable.clickcurveback));
                myYoutubePlayer.notesButton.setTextColor(myYoutubePlayer.getResources().getColor(com.prirador.R.color.black));
                // A new adapter over the player's pdfItems replaces whatever the list showed
                // before.
                NotesAdapter notesAdapter = new NotesAdapter(myYoutubePlayer, myYoutubePlayer.pdfItems, "");
                myYoutubePlayer.chatList.setAdapter(notesAdapter);
                return null;
            case 10:
                PollAdapter pollAdapter = (PollAdapter) target;
                // The answer is set before select, so the adapter acts on the current poll with
                // answer "1".
                pollAdapter.selectedAnswer = "1";
                pollAdapter.select(pollAdapter.currentPoll);
                return null;
            case 11:
                TextDetailFragment textDetailFragment = (TextDetailFragment) target;
                // A true flag switches to the active background and dislike image and clears the
                // flag; a false flag restores the plain look and sets it, so successive taps
                // alternate.
                if (textDetailFragment.dislikeEnabled) {
                    textDetailFragment.dislikeEnabled = false;
                    textDetailFragment.binding.headerLayout.setBackground(textDetailFragment.getContext().getResources().getDrawable(com.elranex.android.R.drawable.doubts_bg_active_item));
                    textDetailFragment.binding.frontImage.setImageResource(com.elranex.android.R.drawable.active_dislike);
                } else {
                    textDetailFragment.dislikeEnabled = true;
                    textDetailFragment.binding.headerLayout.setBackground(textDetailFragment.getContext().getResources().getDrawable(com.elranex.android.R.drawable.doubts_bg_item_rv));
                    textDetailFragment.binding.frontImage.setImageResource(com.elranex.android.R.drawable.dislike);
                }
                return null;
            case 12:
                HomeActivity homeActivity = (HomeActivity) target;
                Data data = homeActivity.userData;
                // The section click is logged only when user data is loaded, with "isnew"
                // defaulting to an empty string; navigation below happens either way.
                if (data != null) {
                    homeActivity.eventTracker.logSectionClick(data.getId(), homeActivity.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), "live_class", homeActivity.sourceScreen);
                }
                // Without a connection a no-internet dialog is shown instead, and the live class
                // screen is not opened.
                if (!Helper.isNetworkConnected(homeActivity)) {
                    Helper.showNoInternetDialog(homeActivity);
                } else {
                    Helper.openActivity(homeActivity, LiveClassActivity.class);
                }
                return null;
            case 13:
                Dialog dialog = (Dialog) target;
                Activity activity = HomeActivity.activityInstance;
                // Guarded by isShowing, so a second invoke on an already closed dialog does
                // nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return null;
            default:
                // Any unmatched index lands here and closes the purchase history screen.
                PurchaseHistory purchaseHistory = (PurchaseHistory) target;
                String tag = PurchaseHistory.TAG;
                purchaseHistory.finish();
                return null;
        }
    }
}
