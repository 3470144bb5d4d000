/*
 * Dispatches one numbered action against one captured target object, so a single Function0 class
 * can stand in for many small callbacks. The constructor stores the target and the action id, and
 * invoke() reads the id, casts the target to the type that branch expects, and then acts. Ids 0 to
 * 2 return log text, while every other id performs a UI, preference or network side effect and
 * returns null. Each id is paired with one target type, so a caller must pass a matching object or
 * the cast throws ClassCastException. Any id outside 0 to 15 falls to the final seconds-counter
 * branch.
 */
package app.ui.actions;

import android.app.Activity;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.elranex.android.CourseTransfer.CourseTransferActivity;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Login.Fragment.Login;
import com.elranex.android.Login.Fragment.forgetpassword;
import com.elranex.android.Notification.Notification;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Player.CustommediaPlayerDialog;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.util.Objects;

import compat.ThemeResources;
import app.dispatch2.ListDialogBuilder;
import app.privacy.ViewDimension;
import inapp.InAppWidget;
import app.player.ui.NotesAdapter;
import app.player.ui.PollAdapter;
import app.prefs.PrefsManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several UI actions on the given target; the action id picks which one.
 */
public final class ActionHandler implements Function0 {
    /**
     * Object that the selected branch casts and acts on; its runtime type must match the branch
     * chosen by action.
     */
    public final Object target;
    /**
     * Selects the branch in invoke(); it is fixed at construction, so a given handler always runs
     * the same action.
     */
    public final int action;

    /**
     * Only captures both values; nothing runs until invoke() is called, for example when a
     * FunctionClickListener wraps this handler, as the quiz-settings popup in DialogActionHandler
     * does.
     */
    public ActionHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Chain of id checks in which every branch returns, so exactly one branch runs per call.
        int i = this.action;
        if (i == 0) {
            // Ids 0 to 2 only build a log message and return it, changing no state; id 0 reads the
            // campaign id from the target's payload.
            InAppCampaign viewEngine = (InAppCampaign) this.target;
            Objects.requireNonNull(viewEngine);
            return "InApp_6.9.0_ViewEngine createInApp() : Will try to create in-app view for campaign-id: "
                    + viewEngine.payload.campaignId;
        } else if (i == 1) {
            return "InApp_6.9.0_ViewEngine createWidget() : Creating widget: " + (InAppWidget) this.target;
        } else if (i == 2) {
            return "InApp_6.9.0_ViewEngine createImageView() : Final dimensions: " + (ViewDimension) this.target;
        } else if (i == 3) {
            // Hides the soft keyboard before finishing, so it goes away together with the screen.
            Activity activity = (CourseTransferActivity) this.target;
            Objects.requireNonNull(activity);
            Helper.hideKeyboard(activity);
            activity.finish();
            return null;
        } else if (i == 4) {
            JWVideoPlayer jwVideoPlayer = (JWVideoPlayer) this.target;
            // The PDF panel is hidden before the bookmark tab is shown, and the tap is tracked
            // under "bookmark".
            jwVideoPlayer.pdfLayout.setVisibility(View.GONE);
            jwVideoPlayer.eventTracker.logVideoFunctionClick(MakeMyExam.userId, jwVideoPlayer.userProfile.getMobile(), "", "",
                    jwVideoPlayer.courseId, jwVideoPlayer.tileId, jwVideoPlayer.videoId, "bookmark");
            jwVideoPlayer.showBookmarkTab();
            return null;
        } else if (i == 5) {
            // Validates the typed credentials, then stores them and starts the login request; on
            // any validation failure it only marks the error and returns null.
            Login login = (Login) this.target;
            boolean valid = true;
            // Clears socialType so that this attempt is recorded as a plain, non-social login.
            login.socialType = "";
            login.loginId = Helper.getText(login.mobileInput);
            login.password = Helper.getText(login.passwordInput);
            if (TextUtils.isEmpty(login.loginId)) {
                Helper.showFieldError(login.mobileInput);
                valid = false;
            } else if (Patterns.PHONE.matcher(login.loginId).matches() && login.loginId.length() == 10) {
                if (TextUtils.isEmpty(login.password)) {
                    Toast.makeText(login.context, "Password is required", Toast.LENGTH_SHORT).show();
                    valid = false;
                }
            } else {
                Helper.showFieldError(login.mobileInput, 2);
                valid = false;
            }
            if (valid) {
                // The device id is read from Settings.Secure only once and is reused on later
                // attempts.
                if (login.deviceId == null) {
                    login.deviceId = Settings.Secure.getString(login.context.getContentResolver(), "android_id");
                }
                // The same login id is written into both the email and mobile fields, because
                // validation above only lets a 10-character phone value through.
                login.loginData.setEmail(login.loginId);
                login.loginData.setMobile(login.loginId);
                login.loginData.setPassword(login.password);
                login.loginData.setIs_social("0");
                login.loginData.setSocial_type(login.socialType);
                login.loginData.setSocial_tokken(login.socialToken);
                login.loginData.setDevice_type("1");
                // Fall back to a generated token when no Firebase token has been stored yet.
                login.loginData.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().prefs.getString("firebase_token_id", ""))
                        ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().prefs.getString("firebase_token_id", ""));
                // The filled record is persisted first and then the request is prepared and sent,
                // so the saved user already holds these credentials when callApi runs.
                PrefsManager.getInstance().saveUser(login.loginData);
                Helper.prepareRequest(login.context);
                login.callApi("https://api.example/index.php/data_model/users/login_auth", "", true, false, false);
            }
            return null;
        } else if (i == 6) {
            // Classifies the input as mobile or email, validates it, optionally checks it against
            // the saved user, then stores it and requests a verification code.
            forgetpassword forgetPassword = (forgetpassword) this.target;
            boolean valid = true;
            forgetPassword.inputValue = Helper.getText(forgetPassword.inputField);
            // TextUtils.isDigitsOnly returns true for an empty string, so empty input takes this
            // mobile branch and is caught by the emptiness check just below.
            if (TextUtils.isDigitsOnly(forgetPassword.inputValue)) {
                forgetPassword.isMobile = true;
                if (TextUtils.isEmpty(forgetPassword.inputValue)) {
                    Helper.showFieldError(forgetPassword.inputField);
                    valid = false;
                } else if (!Patterns.PHONE.matcher(forgetPassword.inputValue).matches() || forgetPassword.inputValue.length() != 10) {
                    Helper.showFieldError(forgetPassword.inputField, 2);
                    valid = false;
                }
            } else {
                forgetPassword.isMobile = false;
                if (TextUtils.isEmpty(forgetPassword.inputValue)) {
                    Helper.showFieldError(forgetPassword.inputField);
                    valid = false;
                } else if (!Patterns.PHONE.matcher(forgetPassword.inputValue).matches() || forgetPassword.inputValue.length() != 10) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(forgetPassword.inputValue).matches()) {
                        Helper.showFieldError(forgetPassword.inputField);
                        valid = false;
                    }
                } else {
                    Helper.showFieldError(forgetPassword.inputField, 2);
                    valid = false;
                }
            }
            // When required, the entered value has to match the stored user's mobile or email.
            boolean proceed = false;
            // A mismatch only shows a toast and leaves proceed false; when there is no saved user
            // or the stored value is empty, the check passes and proceed takes the validation
            // result.
            if (forgetPassword.verifyWithSavedUser) {
                if (forgetPassword.isMobile) {
                    if (PrefsManager.getInstance() != null && PrefsManager.getInstance().getUser() != null
                            && !TextUtils.isEmpty(PrefsManager.getInstance().getUser().getMobile())
                            && !PrefsManager.getInstance().getUser().getMobile().equalsIgnoreCase(forgetPassword.inputValue)) {
                        Toast.makeText(forgetPassword.context, "Mobile number not match.", Toast.LENGTH_SHORT).show();
                    } else {
                        proceed = valid;
                    }
                } else if (PrefsManager.getInstance() != null && PrefsManager.getInstance().getUser() != null
                        && !TextUtils.isEmpty(PrefsManager.getInstance().getUser().getEmail())
                        && !PrefsManager.getInstance().getUser().getEmail().equalsIgnoreCase(forgetPassword.inputValue)) {
                    Toast.makeText(forgetPassword.context, "Email id not match.", Toast.LENGTH_SHORT).show();
                } else {
                    proceed = valid;
                }
            } else {
                proceed = valid;
            }
            if (proceed) {
                // useSavedUser decides whether the saved user record is updated, or the record
                // from Data.getInstance() is filled instead.
                if (!forgetPassword.useSavedUser) {
                    forgetPassword.userData = Data.getInstance();
                } else {
                    forgetPassword.userData = PrefsManager.getInstance().getUser();
                }
                // Only the field that matches the input type is overwritten before the record is
                // saved and the OTP request is sent.
                if (forgetPassword.isMobile) {
                    forgetPassword.userData.setMobile(forgetPassword.inputValue);
                } else {
                    forgetPassword.userData.setEmail(forgetPassword.inputValue);
                }
                PrefsManager.getInstance().saveUser(forgetPassword.userData);
                forgetPassword.callApi("https://api.example/index.php/data_model/users/send_verification_otp", "",
                        true, false, false);
            }
            return null;
        } else if (i == 7) {
            ((Notification) this.target).networkCall
                    .request("https://api.example/index.php/data_model/notification/set_all_read", "", true, false);
            return null;
        } else if (i == 8) {
            CustomMediaPlayer customMediaPlayer = (CustomMediaPlayer) this.target;
            // Marks the poll tab as current by its tab code before swapping the shared content
            // area from chat and questions to the list.
            customMediaPlayer.currentTab = "5";
            customMediaPlayer.chatLayout.setVisibility(View.GONE);
            customMediaPlayer.questionLayout.setVisibility(View.GONE);
            customMediaPlayer.tabRecyclerView.setVisibility(View.VISIBLE);
            customMediaPlayer.tabRecyclerView.setLayoutManager(new LinearLayoutManager(customMediaPlayer, LinearLayoutManager.VERTICAL, false));
            // The poll tab is styled after resetTabs, so any look that resetTabs applies is
            // overridden for this tab.
            customMediaPlayer.resetTabs();
            TextView pollTab = customMediaPlayer.pollTab;
            pollTab.setBackground(ThemeResources.DrawableLoader.getDrawable(customMediaPlayer, R.drawable.clickcurveback));
            customMediaPlayer.pollTab.setTextColor(ThemeResources.ColorCompat.getColor(customMediaPlayer, com.prirador.R.color.black));
            customMediaPlayer.pollTab.setText("Poll");
            // A new PollAdapter is built over the current polls on every call and is stored on the
            // player, so later code reaches the adapter being shown.
            PollAdapter pollAdapter = customMediaPlayer.pollAdapter = new PollAdapter(customMediaPlayer, customMediaPlayer.polls);
            customMediaPlayer.tabRecyclerView.setAdapter(pollAdapter);
            return null;
        } else if (i == 9) {
            CustommediaPlayerDialog playerDialog = (CustommediaPlayerDialog) this.target;
            Objects.requireNonNull(playerDialog);
            // Clears the static currentVideo, which is shared by every instance of the dialog and
            // not just this one.
            CustommediaPlayerDialog.currentVideo = "";
            CustommediaPlayerDialog.ProgressUpdater progressUpdater = playerDialog.progressUpdater;
            if (progressUpdater != null) {
                // Pending progress callbacks are removed before the player is released, so none of
                // them runs against a released or nulled player.
                progressUpdater.handler.removeCallbacks(progressUpdater);
            }
            SimpleExoPlayer player = playerDialog.player;
            if (player != null) {
                player.release();
                // Nulling the field after release means a second close skips the release step.
                playerDialog.player = null;
            }
            playerDialog.mediaItem = null;
            playerDialog.finish();
            return null;
        } else if (i == 10) {
            Liveawsactivity liveActivity = (Liveawsactivity) this.target;
            liveActivity.eventTracker.logVideoFunctionClick(MakeMyExam.userId, liveActivity.userInfo.getMobile(), "", "",
                    liveActivity.courseId, liveActivity.tileId, liveActivity.videoId, "notes");
            // Same tab switch as action 8, but for the notes tab with code 4 and a fresh
            // NotesAdapter over notesList; unlike action 8 it also logs a notes click first.
            liveActivity.currentTab = "4";
            liveActivity.chatLayout.setVisibility(View.GONE);
            liveActivity.questionLayout.setVisibility(View.GONE);
            liveActivity.tabRecyclerView.setVisibility(View.VISIBLE);
            liveActivity.tabRecyclerView.setLayoutManager(new LinearLayoutManager(liveActivity, LinearLayoutManager.VERTICAL, false));
            liveActivity.resetTabs();
            TextView notesTab = liveActivity.notesTab;
            notesTab.setBackground(ThemeResources.DrawableLoader.getDrawable(liveActivity, R.drawable.clickcurveback));
            liveActivity.notesTab.setTextColor(liveActivity.getResources().getColor(com.prirador.R.color.black));
            NotesAdapter notesAdapter = new NotesAdapter(liveActivity, liveActivity.notesList, "");
            liveActivity.tabRecyclerView.setAdapter(notesAdapter);
            return null;
        } else if (i == 11) {
            ((PollAdapter) this.target).dialog.dismiss();
            return null;
        } else if (i == 12) {
            TypeDoubtsFragment typeDoubtsFragment = (TypeDoubtsFragment) this.target;
            // Switches the doubts view from the list to the web view and highlights the google
            // option against the other two options.
            typeDoubtsFragment.binding.rvItems.setVisibility(View.GONE);
            typeDoubtsFragment.binding.searchLl.setVisibility(View.GONE);
            typeDoubtsFragment.binding.webView.setVisibility(View.VISIBLE);
            typeDoubtsFragment.binding.google.setBackground(typeDoubtsFragment.getContext().getResources()
                    .getDrawable(R.drawable.bg_select_item));
            typeDoubtsFragment.binding.youtube.setBackgroundColor(typeDoubtsFragment.getContext().getResources()
                    .getColor(R.color.colorF2F4F6));
            typeDoubtsFragment.binding.appLayout.setBackgroundColor(typeDoubtsFragment.getContext().getResources()
                    .getColor(R.color.colorF2F4F6));
            typeDoubtsFragment.searchText = typeDoubtsFragment.binding.searchET.getText().toString();
            // Uri.encode escapes the query before it goes into the search URL, so for example "a
            // b" is sent as "a%20b".
            typeDoubtsFragment.loadWebPage("https://www.google.com/search?q=" + Uri.encode(typeDoubtsFragment.searchText));
            return null;
        } else if (i == 13) {
            HomeActivity homeActivity = (HomeActivity) this.target;
            Objects.requireNonNull(homeActivity);
            // Without a network, only the no-internet dialog appears; otherwise a list dialog is
            // filled with each category name in list order.
            if (!Helper.isNetworkConnected(homeActivity)) {
                Helper.showNoInternetDialog(homeActivity);
            } else {
                ListDialogBuilder listDialog = new ListDialogBuilder(homeActivity, homeActivity.categoryTextView, 3);
                for (int j = 0; j < homeActivity.categoryList.size(); j++) {
                    listDialog.items.add(homeActivity.categoryList.get(j).getCat());
                }
                homeActivity.dropdownType = "1";
                listDialog.listener = homeActivity;
                listDialog.show();
            }
            return null;
        } else if (i == 14) {
            MyLibraryActivty myLibraryActivty = (MyLibraryActivty) this.target;
            Helper.hideKeyboard(myLibraryActivty);
            myLibraryActivty.onBackPressed();
            return null;
        } else if (i == 15) {
            QRTestactivity qrTestactivity = (QRTestactivity) this.target;
            // The dialog reference is nulled after dismissal, so this action needs a freshly
            // assigned dialog before it runs again, or dismiss() would be called on null.
            qrTestactivity.dialog.dismiss();
            qrTestactivity.dialog = null;
            return null;
        } else {
            // Raises the wrong-answer delay by one second, up to ten seconds.
            TextView textView = (TextView) this.target;
            int seconds = 10;
            // Precondition: the text view holds a whole number, or parseInt throws. Example: 7
            // becomes 8 and 8000 is stored; 10 stays 10 because 11 exceeds the cap.
            int next = Integer.parseInt(textView.getText().toString()) + 1;
            if (next <= 10) {
                seconds = next;
            }
            textView.setText(String.valueOf(seconds));
            PrefsManager prefsManager = PrefsManager.getInstance();
            // Stored in milliseconds under wrongSeconds, the same unit the quiz-settings popup in
            // DialogActionHandler divides by 1000 for display; commit writes synchronously.
            prefsManager.editor.putString("wrongSeconds", String.valueOf(seconds * 1000)).commit();
            return null;
        }
    }
}
