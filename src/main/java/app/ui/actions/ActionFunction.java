/*
 * Each ActionFunction pairs a payload with an index fixed at construction, and invoke() switches
 * on that index to run one branch. Indexes 0 and 1 return a log message string, and every other
 * branch casts the payload to the screen or fragment type it expects, performs a click-style
 * action on it and returns null. The cast depends only on the index, so a caller must pair each
 * index with a payload of the matching type or invoke() throws ClassCastException. Any index
 * outside 0–13 falls to the default branch, which treats the payload as a TestSubmissionActivity.
 * The object keeps no state besides its two final fields, so one instance can be invoked
 * repeatedly, and each call reads the payload's fields as they are at that moment.
 */
package app.ui.actions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentThree;
import com.elranex.android.Download.DownloadActivity;
import com.elranex.android.LiveTest.Activity.LivetestActivity;
import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Login.Fragment.otpverification;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.dorlelia.DorleLiaWebViewActivity;
import com.elranex.android.qr_scan.activities.QRTestactivity;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;

import analytics.EventTracker;
import clicks.FunctionClickListener;
import inapp.InAppWidget;
import app.inapp.Padding;
import app.player.ui.PollAdapter;
import app.prefs.PrefsManager;
import app.support2.AddressDialog;
import app.support2.CallSupportAction;
import app.support2.EmailSupportAction;
import compat.ThemeResources;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
        /**
         * Selects the branch in invoke(); it also decides which type the payload is cast to.
         */
        public final int index;
        /**
         * Typed as Object because each branch casts it to a different class; its runtime type must
         * match what the branch for index expects.
         */
        public final Object payload;

        public ActionFunction(Object payload, int index) {
            this.index = index;
            this.payload = payload;
        }

        @Override
        public final Object invoke() {
            switch (index) {
                case 0:
                    // String concatenation calls the payload's toString(); a null payload passes
                    // the cast and prints as "null".
                    return "InApp_6.9.0_ViewEngine transformPadding() : Padding: " + (Padding) payload;
                case 1:
                    return "InApp_6.9.0_ViewEngine createTextView() : Will create text widget: " + (InAppWidget) payload;
                case 2:
                    ((CreateTestFragmentThree) payload).questionCount = ((CreateTestFragmentThree) payload).questionCountInput.getText().toString().trim();
                    // A type view still showing the placeholder text means no difficulty was
                    // picked, and this check runs before any count check.
                    if (((CreateTestFragmentThree) payload).testTypeView.getText().toString().equalsIgnoreCase("Select Type")) {
                        Toast.makeText(((CreateTestFragmentThree) payload).activityContext, "Please select test type", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(((CreateTestFragmentThree) payload).questionCount) || ((CreateTestFragmentThree) payload).questionCount.matches("0+")) {
                        Toast.makeText(((CreateTestFragmentThree) payload).activityContext, "Question count should be 1 to 100", Toast.LENGTH_SHORT).show();
                    } else {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // plain integer, such as "12a", and nothing in this branch catches it.
                        if (Integer.parseInt(((CreateTestFragmentThree) payload).questionCount) > 100) {
                            Toast.makeText(((CreateTestFragmentThree) payload).activityContext, "Question count should be less then 100", Toast.LENGTH_SHORT).show();
                        } else {
                            // Each difficulty is capped by the number of questions available at
                            // that level, which is parsed from levelCounts. For example, with
                            // Medium selected, a count of "50" and a medium count of "30", 50 >
                            // 30, so the toast reads "Medium question count should be max 30". A
                            // type other than Low, Medium or High skips all three caps.
                            if (((CreateTestFragmentThree) payload).testTypeView.getText().toString().equalsIgnoreCase("Low") &&
                                    Integer.parseInt(((CreateTestFragmentThree) payload).questionCount) > Integer.parseInt(((CreateTestFragmentThree) payload).levelCounts.getEasy())) {
                                Toast.makeText(((CreateTestFragmentThree) payload).activityContext, "Low question count should be max " + Integer.parseInt(((CreateTestFragmentThree) payload).levelCounts.getEasy()), Toast.LENGTH_SHORT).show();
                            } else if (((CreateTestFragmentThree) payload).testTypeView.getText().toString().equalsIgnoreCase("Medium") && Integer.parseInt(((CreateTestFragmentThree) payload).questionCount) > Integer.parseInt(((CreateTestFragmentThree) payload).levelCounts.getMedium())) {
                                Toast.makeText(((CreateTestFragmentThree) payload).activityContext, "Medium question count should be max " + Integer.parseInt(((CreateTestFragmentThree) payload).levelCounts.getMedium()), Toast.LENGTH_SHORT).show();
                            } else if (((CreateTestFragmentThree) payload).testTypeView.getText().toString().equalsIgnoreCase("High") && Integer.parseInt(((CreateTestFragmentThree) payload).questionCount) > Integer.parseInt(((CreateTestFragmentThree) payload).levelCounts.getHard())) {
                                Toast.makeText(((CreateTestFragmentThree) payload).activityContext, "High question count should be max " + Integer.parseInt(((CreateTestFragmentThree) payload).levelCounts.getHard()), Toast.LENGTH_SHORT).show();
                            } else {
                                // The loader sheet is built before the API call; if building it
                                // throws, the error is only printed, and callApi below still runs.
                                try {
                                    ((CreateTestFragmentThree) payload).loaderDialog = new BottomSheetDialog(((CreateTestFragmentThree) payload).activityContext,
                                            R.style.videosheetDialogTheme);
                                    ((CreateTestFragmentThree) payload).loaderDialog.setContentView(R.layout.create_test_loader);
                                    Window window = ((CreateTestFragmentThree) payload).loaderDialog.getWindow();
                                    // A null window throws here inside the try, so the sheet is
                                    // never shown, but the request still goes out.
                                    Objects.requireNonNull(window);
                                    window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                    ((CreateTestFragmentThree) payload).loaderDialog.setCancelable(false);
                                    ((CreateTestFragmentThree) payload).loaderDialog.setCanceledOnTouchOutside(false);
                                    // Guards against showing the same dialog twice if it is
                                    // already on screen.
                                    if (!((CreateTestFragmentThree) payload).loaderDialog.isShowing()) {
                                        ((CreateTestFragmentThree) payload).loaderDialog.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((CreateTestFragmentThree) payload).callApi(
                                        "https://api.example/index.php/data_model/test/gen_get_questions", "", false, false, false);
                            }
                        }
                    }
                    return null;
                case 3:
                    ((DownloadActivity) payload).onBackPressed();
                    return null;
                case 4:
                    // An OTP is requested only when loginState is 0. When sessionId is "1" and the
                    // referral row is visible, the referral code must be empty or 8–9 characters
                    // long (length > 7 and < 10). A 7- or 10-character code shows a toast instead.
                    if ((((LoginWithOtp) payload).emailEditText.getText().toString() != null || !((LoginWithOtp) payload).emailEditText.getText().toString().equals(""))) {
                        if (((LoginWithOtp) payload).loginState == 0) {
                            if (MakeMyExam.sessionId.equalsIgnoreCase("1")) {
                                if (((LoginWithOtp) payload).referalLayout.getVisibility() == View.VISIBLE) {
                                    String refCode = ((LoginWithOtp) payload).referalEditText.getText().toString().trim();
                                    if (refCode.length() == 0 || (refCode.length() > 7 && refCode.length() < 10)) {
                                        ((LoginWithOtp) payload).requestLoginOtp();
                                    } else {
                                        Helper.showToast(((LoginWithOtp) payload), "Referral Code length must be 8-9 digit", Toast.LENGTH_LONG);
                                    }
                                } else {
                                    ((LoginWithOtp) payload).requestLoginOtp();
                                }
                            } else {
                                ((LoginWithOtp) payload).requestLoginOtp();
                            }
                        }
                    }
                    return null;
                case 5:
                    // Builds the support contact sheet. The mobile number and course id read from
                    // the fragment are handed to both the call and email actions, together with a
                    // new EventTracker.
                    AddressDialog addressDialog = new AddressDialog(((otpverification) payload).getContext());
                    Activity activity = ((otpverification) payload).activity;
                    String mobileNumber = ((otpverification) payload).userInfo.getMobile();
                    String courseId = ((otpverification) payload).courseId;
                    EventTracker eventTracker = new EventTracker(activity);
                    try {
                        addressDialog.sheetDialog = new BottomSheetDialog(addressDialog.context, R.style.videosheetDialogTheme);
                        addressDialog.sheetDialog.setContentView(R.layout.fragment_contactus_bottom_sheet2);
                        Window window = addressDialog.sheetDialog.getWindow();
                        Objects.requireNonNull(window);
                        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        addressDialog.sheetDialog.setCancelable(false);
                        // The sheet ignores the back key but can be dismissed by tapping outside
                        // it.
                        addressDialog.sheetDialog.setCanceledOnTouchOutside(true);
                        LinearLayout bottomSheetBtnEmail = addressDialog.sheetDialog.findViewById(R.id.bottomSheetBtnEmail);
                        LinearLayout bottomSheetBtnCall = addressDialog.sheetDialog.findViewById(R.id.bottomSheetBtnCall);
                        TextView sheet_mobile_number = addressDialog.sheetDialog.findViewById(R.id.mobileno);
                        TextView sheet_email = addressDialog.sheetDialog.findViewById(R.id.email);
                        sheet_email.setText(addressDialog.context.getResources().getString(R.string.support_email));
                        // Both support numbers are shown in one text view, joined by a comma.
                        sheet_mobile_number.setText(addressDialog.context.getResources().getString(R.string.support_call1) + ","
                                + addressDialog.context.getResources().getString(R.string.support_call2));
                        // Each button wraps its action in a FunctionClickListener. Both actions
                        // share the same dialog, tracker, mobile number and course id.
                        bottomSheetBtnCall.setOnClickListener(new FunctionClickListener(new CallSupportAction(addressDialog, eventTracker, mobileNumber, courseId)));
                        bottomSheetBtnEmail.setOnClickListener(new FunctionClickListener(new EmailSupportAction(addressDialog, eventTracker, mobileNumber, courseId)));
                        if (!addressDialog.sheetDialog.isShowing()) {
                            addressDialog.sheetDialog.show();
                        }
                    } catch (Exception e) {
                        // Any failure while building the sheet, such as a missing view or window,
                        // is printed and leaves the sheet unshown.
                        e.printStackTrace();
                    }
                    return null;
                case 6:
                    ((DrmVideoPlayerActivity) payload).overlayLayout.setVisibility(View.GONE);
                    ((DrmVideoPlayerActivity) payload).restartPlayback();
                    return null;
                case 7:
                    ((MyYoutubePlayer) payload).pdfViewLayout.setVisibility(View.GONE);
                    ((MyYoutubePlayer) payload).tabMode = "5";
                    ((MyYoutubePlayer) payload).bottomLayout.setVisibility(View.GONE);
                    ((MyYoutubePlayer) payload).addBookmarkButton.setVisibility(View.GONE);
                    ((MyYoutubePlayer) payload).chatList.setVisibility(View.VISIBLE);
                    ((MyYoutubePlayer) payload).chatList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
                    ((MyYoutubePlayer) payload).resetTabColors();
                    ((MyYoutubePlayer) payload).pollButton.setBackground(ThemeResources.DrawableLoader.getDrawable((MyYoutubePlayer) payload, R.drawable.clickcurveback));
                    ((MyYoutubePlayer) payload).pollButton.setTextColor(((MyYoutubePlayer) payload).getResources().getColor(com.prirador.R.color.black));
                    ((MyYoutubePlayer) payload).pollButton.setText("Poll");
                    ((MyYoutubePlayer) payload).pollAdapter = new PollAdapter((MyYoutubePlayer) payload, ((MyYoutubePlayer) payload).polls);
                    ((MyYoutubePlayer) payload).chatList.setAdapter(((MyYoutubePlayer) payload).pollAdapter);
                    return null;
                // The host activity must be an MelvoMexMainActivity. getActivity() returns null
                // once the fragment is detached, and then showFragment throws.
                case 8:
                    MelvoMexMainActivity melvoMexMainActivity=(MelvoMexMainActivity) ((CameraFragment) payload).getActivity();
                    // The new fragment receives an empty "url" argument.
                    Fragment fragment=new TypeDoubtsFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("url","");
                    fragment.setArguments(bundle);
                    melvoMexMainActivity.showFragment(fragment,true);
                    return null;
                case 9:
                    // Throws NullPointerException for a null payload before any field is read.
                    Objects.requireNonNull((ExamPrepLayer2) payload);
                    ((ExamPrepLayer2)payload).rewardUrl = "https://api.example/index.php/" + ((ExamPrepLayer2)payload).courseResponse.getData().getCourseDetail().getReward_url();
                    ((ExamPrepLayer2)payload).callApi("REWARD_CONSTANT", "", true, false, false);
                    return null;
                case 10:
                    // The section click is logged only when user data is present, but the network
                    // check and navigation run either way.
                    if (((HomeActivity) payload).userData != null) {
                        ((HomeActivity) payload).eventTracker.logSectionClick(((HomeActivity) payload).userData.getId(),
                                ((HomeActivity) payload).userData.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""),
                                "live_test",((HomeActivity)payload).sourceScreen);
                    }
                    // Without a network connection, a dialog is shown instead of opening the live
                    // test screen.
                    if (!Helper.isNetworkConnected(((HomeActivity) payload))) {
                        Helper.showNoInternetDialog(((HomeActivity) payload));
                    } else {
                        Helper.openActivity(((HomeActivity) payload), LivetestActivity.class);
                    }
                    return null;
                case 11:
                    // Only acts when a tab other than 0 is selected. It clears the old list,
                    // resets paging and loads the first tab afresh, then swaps the indicator
                    // colours so the first tab shows black.
                    if (((PurchaseHistory) payload).selectedTab != 0) {
                        ((PurchaseHistory) payload).clearHistory();
                        ((PurchaseHistory) payload).isLastPage = false;
                        ((PurchaseHistory) payload).selectedTab = 0;
                        ((PurchaseHistory) payload).loadHistory(true);
                        ((PurchaseHistory) payload).firstTabIndicator.setBackgroundResource(com.prirador.R.color.black);
                        ((PurchaseHistory) payload).secondTabIndicator.setBackgroundResource(com.prirador.R.color.white);
                    }
                    return null;
                case 12:
                    ((DorleLiaWebViewActivity) payload).finish();
                    return null;
                case 13:
                    // Starting the test is skipped while the activity is finishing.
                    if (!((QRTestactivity) payload).isFinishing()) {
                        ((QRTestactivity) payload).startTest();
                    }
                    return null;
                default:
                    ((TestSubmissionActivity) payload).applyRatingIcons();
                    ((TestSubmissionActivity) payload).rating = "4";
                    ((TestSubmissionActivity) payload).binding.veryGoodImg.setImageResource(R.mipmap.very_good_active_ic);
                    ((TestSubmissionActivity) payload).showFeedbackTags(((TestSubmissionActivity) payload).rating);
                    return null;
            }
        }
    }
