/*
 * Runs one deferred UI action on the object passed as target, and the integer passed alongside
 * picks which action. invoke casts target to the class that case expects, so a mismatched pair
 * throws ClassCastException when the action fires. The actions cover closing screens, submitting
 * an entered OTP, routing a purchase button to an enquiry, paid or free payment request, offering
 * a video quality picker, switching a player to its poll tab, and launching a gallery pick. Others
 * open the report or library screens and refresh the rating and answer views. Only case 0 returns
 * a value, a log message string; every other branch returns null.
 */
package app.ui.actions;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.elranex.android.Coupon.Activity.EligibleCoursesActivity;
import com.elranex.android.Download.DownloadActivity;
import com.elranex.android.LiveClass.Activity.ReportActivity;
import com.elranex.android.Login.Fragment.otpverification;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Notification.NotificationDescription;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Player.customview.ExoSpeedDemo.TrackSelectionDialog;
import com.elranex.android.Utils.AppPermissionsRunTime;
import com.elranex.android.Utils.Helper;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.melvoMex.fragment.VideoDetailsFragment;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.home.Constants;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.qr_scan.activities.QRTestactivity;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;
import com.elranex.android.testmodule.fragment.QuizResultScreenNew;

import app.player.ui.CancelClickListener;
import app.player.ui.DismissListener;
import app.player.ui.PollAdapter;
import app.player.ui.QualityCancelListener;
import app.player.ui.QualityChoiceListener;
import app.player.ui.QualityChoiceListener2;
import app.player.ui.QualityConfirmListener;
import app.player.ui.QualityOkListener;
import app.prefs.PrefsManager;
import app.privacy.ViewDimension;
import app.qrtest.adapter.AnswerStateAdapter;
import app.support2.AddressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

// Runs one of several UI actions on the target, chosen by caseIndex.
public final class ActionFunction2 implements Function0 {
    /**
     * Selects the branch in invoke: values 0 through 13 each have their own case, and every other
     * value, negative ones included, runs the default branch, which expects a quiz result screen.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch acts on; it must be an instance of the class that branch casts
     * to, because the cast is made without any check.
     */
    public final Object target;

    /**
     * Only stores both arguments; nothing runs until invoke, so the action can be built early and
     * triggered later as a Kotlin Function0 callback.
     */
    public ActionFunction2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each case ends in its own return, so no case falls through into the next one.
        switch (this.caseIndex) {
            case 0:
                ViewDimension viewDimension = (ViewDimension) this.target;
                // The message is built by concatenating the dimensions object's toString onto a
                // fixed prefix.
                return "InApp_6.9.0_ViewEngine createRatingBar() : Campaign dimensions: " + viewDimension;
            case 1:
                EligibleCoursesActivity eligibleCoursesActivity = (EligibleCoursesActivity) this.target;
                int eligibleInitialValue = EligibleCoursesActivity.INITIAL_VALUE;
                eligibleCoursesActivity.finish();
                return null;
            case 2:
                DownloadActivity downloadActivity = (DownloadActivity) this.target;
                int downloadInitialValue = DownloadActivity.INITIAL_VALUE;
                downloadActivity.onBackPressed();
                return null;
            case 3:
                otpverification otpFragment = (otpverification) this.target;
                // Trimming makes input of only spaces count as empty, so it takes the toast
                // branch; the trimmed text is stored on the fragment even when it is empty.
                String enteredOtp = otpFragment.otpInput.getText().toString().trim();
                otpFragment.enteredOtp = enteredOtp;
                if (!TextUtils.isEmpty(enteredOtp)) {
                    int screenType = otpFragment.screenType;
                    // For screen types 7, 2 and 9 the mobile number held in the shared Constants
                    // is copied into the user info before the request; other screen types keep
                    // whatever number the user info already holds.
                    if (screenType == 7 || screenType == 2 || screenType == 9) {
                        otpFragment.userInfo.setMobile(Constants.mobileNumber);
                    }
                    // The fragment's otp field is set to the same trimmed text, so both fields
                    // agree before callApi runs.
                    otpFragment.otp = otpFragment.enteredOtp;
                    // Screen type 9 logs in with the OTP, and every other non-empty submission
                    // goes to the verification endpoint, so a new screen type that needs login has
                    // to be added to this test.
                    if (otpFragment.screenType == 9) {
                        otpFragment.callApi("https://api.example/index.php/data_model/users/login_with_otp", "", true, false, false);
                    } else {
                        otpFragment.callApi("https://api.example/index.php/data_model/users/send_verification_otp", "", true, false, false);
                    }
                } else {
                    Toast.makeText(otpFragment.getActivity(), "OTP does not blank.", Toast.LENGTH_SHORT).show();
                }
                return null;
            case 4:
                NotificationDescription notificationDescription = (NotificationDescription) this.target;
                int notificationNone = NotificationDescription.NONE;
                notificationDescription.finish();
                return null;
            case 5:
                PurchaseActivityCoinwithCoupon purchaseActivityCoinwithCoupon = (PurchaseActivityCoinwithCoupon) this.target;
                // The button label decides the flow: when it equals the enquiry_now string
                // resource, ignoring case, only a course-lead request is sent and no name, address
                // or payment checks run.
                if (purchaseActivityCoinwithCoupon.procceedButton.getText().toString().equalsIgnoreCase(purchaseActivityCoinwithCoupon.getString(com.elranex.android.R.string.enquiry_now))) {
                    purchaseActivityCoinwithCoupon.apiRequester.request("https://api.example/index.php/data_model/course/course_leads", "", true, false);
                } else {
                    // The name counts as missing only when the account name is null or empty and
                    // userName is also null or empty; then the address dialog opens and the action
                    // stops, so no payment request goes out before a name exists.
                    if (purchaseActivityCoinwithCoupon.userData.getName() == null || purchaseActivityCoinwithCoupon.userData.getName().equals("")) {
                        String profileName = purchaseActivityCoinwithCoupon.userName;
                        if (profileName == null || profileName.equalsIgnoreCase("")) {
                            new AddressDialog(purchaseActivityCoinwithCoupon, purchaseActivityCoinwithCoupon).show();
                            return null;
                        }
                    }
                    // Only the label "Proceed", ignoring case, enters the paid flow; any other
                    // label that is not the enquiry text sends a free transaction request instead.
                    if (purchaseActivityCoinwithCoupon.procceedButton.getText().toString().equalsIgnoreCase("Proceed")) {
                        // With neither notes nor regular products selected, no delivery address is
                        // needed, so the address selection, its text and both product fields are
                        // cleared. The payment is then logged with "no" as the add-on flag before
                        // the request.
                        if (!purchaseActivityCoinwithCoupon.hasSelectedNotes() && !purchaseActivityCoinwithCoupon.hasSelectedRegular()) {
                            purchaseActivityCoinwithCoupon.selectedAddressData = null;
                            purchaseActivityCoinwithCoupon.selectedAddressText.setText("");
                            purchaseActivityCoinwithCoupon.addNewAddressBtn.setText("Select Address");
                            purchaseActivityCoinwithCoupon.productId = "";
                            purchaseActivityCoinwithCoupon.productAmount = "";
                            purchaseActivityCoinwithCoupon.eventTracker.logProceedPay(purchaseActivityCoinwithCoupon.userData.getId(), purchaseActivityCoinwithCoupon.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.SOURCE, purchaseActivityCoinwithCoupon.courseNameText.getText().toString(), String.valueOf(purchaseActivityCoinwithCoupon.totalAmount), "no", purchaseActivityCoinwithCoupon.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                            purchaseActivityCoinwithCoupon.apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                        } else if (purchaseActivityCoinwithCoupon.selectedAddressData != null) {
                            purchaseActivityCoinwithCoupon.productId = "";
                            purchaseActivityCoinwithCoupon.productAmount = "";
                            // Selected regular products, then selected notes products, are joined
                            // into comma-separated id and price lists in one order, so position n
                            // of productAmount belongs to position n of productId. Example:
                            // regular id 5 at 100 and notes id 9 at 40 give "5,9" and "100,40".
                            for (Product product : purchaseActivityCoinwithCoupon.regularProducts) {
                                if (product.isIsselected()) {
                                    // The empty-string test marks the first selected item; the
                                    // reset of both fields to "" just above is what makes it work,
                                    // since without it a second tap would append to the ids from
                                    // the first.
                                    if (purchaseActivityCoinwithCoupon.productId.equalsIgnoreCase("")) {
                                        purchaseActivityCoinwithCoupon.productId = product.getId();
                                        purchaseActivityCoinwithCoupon.productAmount = product.getPrice_sp();
                                    } else {
                                        purchaseActivityCoinwithCoupon.productId += "," + product.getId();
                                        purchaseActivityCoinwithCoupon.productAmount += "," + product.getPrice_sp();
                                    }
                                }
                            }
                            for (Product product : purchaseActivityCoinwithCoupon.notesProducts) {
                                if (product.isIsselected()) {
                                    if (purchaseActivityCoinwithCoupon.productId.equalsIgnoreCase("")) {
                                        purchaseActivityCoinwithCoupon.productId = product.getId();
                                        purchaseActivityCoinwithCoupon.productAmount = product.getPrice_sp();
                                    } else {
                                        purchaseActivityCoinwithCoupon.productId += "," + product.getId();
                                        purchaseActivityCoinwithCoupon.productAmount += "," + product.getPrice_sp();
                                    }
                                }
                            }
                            // Same event as the no-add-on path, except the add-on flag is "yes".
                            purchaseActivityCoinwithCoupon.eventTracker.logProceedPay(purchaseActivityCoinwithCoupon.userData.getId(), purchaseActivityCoinwithCoupon.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.SOURCE, purchaseActivityCoinwithCoupon.courseNameText.getText().toString(), String.valueOf(purchaseActivityCoinwithCoupon.totalAmount), "yes", purchaseActivityCoinwithCoupon.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                            purchaseActivityCoinwithCoupon.apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                        } else {
                            Helper.showToast(purchaseActivityCoinwithCoupon.activity, "Add/Select Address", Toast.LENGTH_LONG);
                        }
                    } else {
                        purchaseActivityCoinwithCoupon.apiRequester.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                    }
                }
                return null;
            case 6:
                CustomMediaPlayer customMediaPlayer = (CustomMediaPlayer) this.target;
                // Only video types "1" and "4" get a quality picker; any other type does nothing
                // and returns null.
                if (customMediaPlayer.videoType.equalsIgnoreCase("1")) {
                    if (customMediaPlayer.resolutions == null) {
                        Toast.makeText(customMediaPlayer, "No quality fouund till yet", Toast.LENGTH_SHORT).show();
                    } else if (customMediaPlayer.exoPlayer != null) {
                        // The two liveStatus branches differ in their listeners and their default
                        // check. With no remembered choice (-1), status "0" pre-checks the last
                        // resolution: [240, 480, 720] pre-checks "720p", index 2. Any other status
                        // pre-checks index 0.
                        if (customMediaPlayer.liveStatus.equalsIgnoreCase("0")) {
                            // A one-element array lets the choice listener and the Ok listener
                            // share one mutable slot across callbacks; it holds -1 until the user
                            // taps an item.
                            int[] selectedIndex = {-1};
                            AlertDialog.Builder builder = new AlertDialog.Builder(customMediaPlayer);
                            builder.setTitle("Select Track");
                            // Each label is a resolution value with "p" appended, so 480 becomes
                            // "480p", kept in list order so that a label index equals its
                            // resolution index.
                            String[] qualityLabels = new String[customMediaPlayer.resolutions.size()];
                            for (int index = 0; index < customMediaPlayer.resolutions.size(); index++) {
                                qualityLabels[index] = customMediaPlayer.resolutions.get(index) + "p";
                            }
                            int checkedItem = customMediaPlayer.selectedQuality;
                            if (checkedItem == -1) {
                                checkedItem = customMediaPlayer.resolutions.size() - 1;
                            }
                            builder.setSingleChoiceItems(qualityLabels, checkedItem, new QualityChoiceListener2(customMediaPlayer, selectedIndex));
                            builder.setPositiveButton("Ok", new QualityOkListener(customMediaPlayer, selectedIndex));
                            builder.setNegativeButton("Cancel", new QualityCancelListener(customMediaPlayer));
                            AlertDialog dialog = builder.create();
                            // With outside touches ignored, the dialog closes only through Ok or
                            // Cancel, so one of those listeners handles every exit.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        } else {
                            // For any liveStatus other than "0", a different trio of listeners is
                            // attached, so the two branches can apply the chosen quality in
                            // different ways.
                            int[] selectedIndex = {-1};
                            AlertDialog.Builder builder = new AlertDialog.Builder(customMediaPlayer);
                            builder.setTitle("Select Track");
                            String[] qualityLabels = new String[customMediaPlayer.resolutions.size()];
                            for (int index = 0; index < customMediaPlayer.resolutions.size(); index++) {
                                qualityLabels[index] = customMediaPlayer.resolutions.get(index) + "p";
                            }
                            int checkedItem = customMediaPlayer.selectedQuality;
                            if (checkedItem == -1) {
                                checkedItem = 0;
                            }
                            builder.setSingleChoiceItems(qualityLabels, checkedItem, new QualityChoiceListener(customMediaPlayer, selectedIndex));
                            builder.setPositiveButton("Ok", new QualityConfirmListener(customMediaPlayer, selectedIndex));
                            builder.setNegativeButton("Cancel", new CancelClickListener(customMediaPlayer));
                            AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } else {
                        Toast.makeText(customMediaPlayer, "No quality fouund till yet", Toast.LENGTH_SHORT).show();
                    }
                } else if (customMediaPlayer.videoType.equalsIgnoreCase("4")) {
                    List<Integer> list = customMediaPlayer.resolutions;
                    // For type "4", a missing or empty resolution list falls back to the track
                    // selector's own dialog, which needs mapped track info; until the player has
                    // mapped tracks, a retry toast is shown instead.
                    if (list == null || list.size() == 0) {
                        MappingTrackSelector trackSelector = customMediaPlayer.trackSelector;
                        if (trackSelector == null || trackSelector.getCurrentMappedTrackInfo() == null) {
                            Toast.makeText(customMediaPlayer, "Player not ready, try again", Toast.LENGTH_SHORT).show();
                        } else if (customMediaPlayer.trackSelector.getCurrentMappedTrackInfo() != null) {
                            // The dismiss listener gets the player and 0, and the dialog fragment
                            // is shown with a null tag.
                            TrackSelectionDialog.create(customMediaPlayer.trackSelector, new DismissListener(customMediaPlayer, 0)).show(customMediaPlayer.getSupportFragmentManager(), null);
                        }
                    } else if (customMediaPlayer.resolutions == null) {
                        Toast.makeText(customMediaPlayer, "No quality fouund till yet", Toast.LENGTH_SHORT).show();
                    } else if (customMediaPlayer.exoPlayer != null) {
                        // With resolutions present and a player, type "4" uses the same listener
                        // trio as the liveStatus "0" branch of type "1", but its default check is
                        // index 0, not the last item.
                        int[] selectedIndex = {-1};
                        AlertDialog.Builder builder = new AlertDialog.Builder(customMediaPlayer);
                        builder.setTitle("Select Track");
                        String[] qualityLabels = new String[customMediaPlayer.resolutions.size()];
                        for (int index = 0; index < customMediaPlayer.resolutions.size(); index++) {
                            qualityLabels[index] = customMediaPlayer.resolutions.get(index) + "p";
                        }
                        int checkedItem = customMediaPlayer.selectedQuality;
                        if (checkedItem == -1) {
                            checkedItem = 0;
                        }
                        builder.setSingleChoiceItems(qualityLabels, checkedItem, new QualityChoiceListener2(customMediaPlayer, selectedIndex));
                        builder.setPositiveButton("Ok", new QualityOkListener(customMediaPlayer, selectedIndex));
                        builder.setNegativeButton("Cancel", new QualityCancelListener(customMediaPlayer));
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        Toast.makeText(customMediaPlayer, "No quality fouund till yet", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            case 7:
                DrmVideoPlayerActivity drmVideoPlayerActivity = (DrmVideoPlayerActivity) this.target;
                // The chat views are hidden and the list is shown for the poll tab, which is marked
                // by selectedTab "5".
                drmVideoPlayerActivity.topPanel.setVisibility(View.GONE);
                drmVideoPlayerActivity.selectedTab = "5";
                drmVideoPlayerActivity.chatPanel.setVisibility(View.GONE);
                drmVideoPlayerActivity.inputPanel.setVisibility(View.GONE);
                drmVideoPlayerActivity.recyclerView.setVisibility(View.VISIBLE);
                drmVideoPlayerActivity.recyclerView.setLayoutManager(new LinearLayoutManager(drmVideoPlayerActivity, LinearLayoutManager.VERTICAL, false));
                // The poll tab is styled after resetTabs runs, so its highlight background, black
                // text and label are applied last.
                drmVideoPlayerActivity.resetTabs();
                Object compatLock = b0.a_2.a_4;
                drmVideoPlayerActivity.pollTabText.setBackground(b0.a_2.c_2.b(drmVideoPlayerActivity, com.elranex.android.R.drawable.clickcurveback));
                drmVideoPlayerActivity.pollTabText.setTextColor(drmVideoPlayerActivity.getResources().getColor(android.R.color.black));
                drmVideoPlayerActivity.pollTabText.setText("Poll");
                // A new adapter is built over pollList on every switch to this tab, so the list
                // shows pollList as it stands at this call.
                drmVideoPlayerActivity.pollAdapter = new PollAdapter(drmVideoPlayerActivity, drmVideoPlayerActivity.pollList);
                drmVideoPlayerActivity.recyclerView.setAdapter(drmVideoPlayerActivity.pollAdapter);
                return null;
            case 8:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                int cameraInitialValue = CameraFragment.INITIAL_VALUE;
                MelvoMexMainActivity melvoMexMainActivity = (MelvoMexMainActivity) cameraFragment.getActivity();
                // Throws NullPointerException if the fragment has no MelvoMexMainActivity
                // attached, before any permission work starts.
                Objects.requireNonNull(melvoMexMainActivity);
                // The SDK level decides how the output URI is formed below: API 24 and up get a
                // FileProvider content URI, and older versions get a plain file URI.
                int sdkInt = Build.VERSION.SDK_INT;
                // The permission list is replaced, not appended to, on each call, so repeated taps
                // request the same three permissions.
                melvoMexMainActivity.permissions = new ArrayList<>();
                melvoMexMainActivity.permissions.add(AppPermissionsRunTime.PermissionNames.PERMISSION_READ_EXTERNAL_STORAGE);
                melvoMexMainActivity.permissions.add(AppPermissionsRunTime.PermissionNames.PERMISSION_WRITE_EXTERNAL_STORAGE);
                melvoMexMainActivity.permissions.add(AppPermissionsRunTime.PermissionNames.PERMISSION_CAMERA);
                // The picker opens only when checkAndRequestPermissions returns true; otherwise
                // this branch returns without launching anything.
                if (AppPermissionsRunTime.checkAndRequestPermissions(melvoMexMainActivity, melvoMexMainActivity.permissions, 123)) {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The target is a fixed file named temp_gallery.jpg in the app's external
                    // pictures directory, so every pick writes to the same path.
                    File file = new File(melvoMexMainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_gallery.jpg");
                    Uri outputUri = sdkInt >= 24 ? FileProvider.getUriForFile(melvoMexMainActivity, "com.elranex.android.provider", file) : Uri.fromFile(file);
                    // requestType is stored on the activity before the launch, so it is already
                    // set when the result comes back.
                    melvoMexMainActivity.requestType = "PhotoGalleryRequest";
                    // The "output" extra uses the same key as MediaStore.EXTRA_OUTPUT and carries
                    // the target URI.
                    intent.putExtra("output", outputUri);
                    melvoMexMainActivity.cropResultLauncher.launch(intent, null);
                }
                return null;
            case 9:
                // The hosting activity is cast to MelvoMexMainActivity with no check, and a new
                // camera fragment is shown with the flag false.
                VideoDetailsFragment videoDetailsFragment = (VideoDetailsFragment) this.target;
                String videoTag = VideoDetailsFragment.TAG;
                ((MelvoMexMainActivity) videoDetailsFragment.getActivity()).showFragment(CameraFragment.newInstance(), Boolean.FALSE);
                return null;
            case 10:
                ExamPrepLayer2 examPrepLayer2 = (ExamPrepLayer2) this.target;
                // revertApi must contain a '#' followed by a non-empty part, or split[1] throws
                // ArrayIndexOutOfBoundsException. Trailing empty parts are dropped, so "x#" fails
                // too. The second part picks the ids to send: "1" topic only, "2" subject only,
                // "3" neither, anything else both. Example: "x#2" with subject id "14" sends
                // subject_id "14" and topic_id "0".
                String[] split = examPrepLayer2.revertApi.split("\\#");
                String subjectId = "0";
                String topicId = "0";
                // An id is replaced only when the selected item's id is non-null, so a null id is
                // sent as "0".
                if (split[1].equalsIgnoreCase("1")) {
                    if (examPrepLayer2.selectedTopic.getId() != null) {
                        topicId = examPrepLayer2.selectedTopic.getId();
                    }
                } else if (split[1].equalsIgnoreCase("2")) {
                    if (examPrepLayer2.selectedSubject.getId() != null) {
                        subjectId = examPrepLayer2.selectedSubject.getId();
                    }
                } else if (!split[1].equalsIgnoreCase("3")) {
                    if (examPrepLayer2.selectedSubject.getId() != null) {
                        subjectId = examPrepLayer2.selectedSubject.getId();
                    }
                    if (examPrepLayer2.selectedTopic.getId() != null) {
                        topicId = examPrepLayer2.selectedTopic.getId();
                    }
                }
                // The shared reportOpened flag is set to the string "true" before the report
                // screen starts.
                Constants.reportOpened = "true";
                Intent reportIntent = new Intent(examPrepLayer2.activity, ReportActivity.class);
                reportIntent.putExtra("course_id", examPrepLayer2.courseResponse.getData().getCourseDetail().getId());
                // The whole revertApi string is passed on, not just its second part, together with
                // the course id read from the loaded course response.
                reportIntent.putExtra("revert_api", examPrepLayer2.revertApi);
                reportIntent.putExtra("subject_id", subjectId);
                reportIntent.putExtra("topic_id", topicId);
                examPrepLayer2.activity.startActivity(reportIntent);
                return null;
            case 11:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Data data = homeActivity.userData;
                // The section click is logged only when user data is loaded, but the navigation
                // below runs either way.
                if (data != null) {
                    homeActivity.eventTracker.logSectionClick(data.getId(), homeActivity.userData.getMobile(), PrefsManager.getInstance().sharedPreferences.getString("isnew", ""), "my_library", homeActivity.sourceScreen);
                }
                // Without a network connection a no-internet dialog is shown and the library
                // screen is not opened.
                if (!Helper.isNetworkConnected(homeActivity)) {
                    Helper.showNoInternetDialog(homeActivity);
                } else {
                    Helper.openActivity(homeActivity, MyLibraryActivty.class);
                }
                return null;
            case 12:
                QRTestactivity qrTestActivity = (QRTestactivity) this.target;
                int qrInitialValue = QRTestactivity.INITIAL_VALUE;
                // The result dialog is skipped once the activity is finishing, so no dialog is
                // attached to a closing window.
                if (!qrTestActivity.isFinishing()) {
                    qrTestActivity.showResultDialog();
                }
                return null;
            case 13:
                TestSubmissionActivity testSubmissionActivity = (TestSubmissionActivity) this.target;
                int submissionStartIndex = TestSubmissionActivity.START_INDEX;
                // applyRatingIcons runs before the good icon is set to its active image, so this
                // rating's highlight is the last one applied; the feedback tags shown then match
                // rating "3".
                testSubmissionActivity.applyRatingIcons();
                testSubmissionActivity.rating = "3";
                testSubmissionActivity.binding.goodImg.setImageResource(com.elranex.android.R.mipmap.good_active_ic);
                testSubmissionActivity.showFeedbackTags(testSubmissionActivity.rating);
                return null;
            default:
                QuizResultScreenNew quizResultScreenNew = (QuizResultScreenNew) this.target;
                int quizInitialValue = QuizResultScreenNew.INITIAL_VALUE;
                // Tab backgrounds are reset first so that only the answer button keeps the
                // highlighted background set next.
                quizResultScreenNew.resetTabBackgrounds();
                quizResultScreenNew.answerButton.setBackground(quizResultScreenNew.getResources().getDrawable(com.elranex.android.R.drawable.button_background_admin));
                // A new answer adapter is built from the question list and the result report's OMR
                // options, then attached, and notifyDataSetChanged makes the list redraw from it.
                quizResultScreenNew.answerAdapter = new AnswerStateAdapter(quizResultScreenNew.activity, quizResultScreenNew.questionList, quizResultScreenNew.resultReport.getData().getOmr_options());
                quizResultScreenNew.recyclerView.setAdapter(quizResultScreenNew.answerAdapter);
                quizResultScreenNew.answerAdapter.notifyDataSetChanged();
                return null;
        }
    }
}
