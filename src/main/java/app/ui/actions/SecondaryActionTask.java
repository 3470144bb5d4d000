/*
 * Holds a second set of fifteen UI actions behind a no-argument Kotlin function: the constructor
 * pairs a target object with a case index, and invoke casts the target to the type that branch
 * expects and acts on it. Cases 0 to 2 return a message string, and the remaining cases change
 * screens, lists or dialogs and return null. The index and the target must be paired correctly
 * when the task is created, because a mismatched target throws ClassCastException only when invoke
 * runs.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.LiveClass.Activity.LiveClassActivity;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Login.Fragment.SignupForm;
import com.elranex.android.Login.Fragment.otpverification;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.melvoMex.fragment.TextDetailFragment;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.qr_scan.activities.QRTestactivity;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;

import java.util.Objects;

import compat.ThemeResources;
import app.privacy.ViewDimension;
import imaging.ImageMetrics;
import inapp.InAppWidget;
import listeners.ReportDialog;
import app.player.ui.NotesAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several UI actions on the given target, chosen by {@code caseIndex}.
 */
public final class SecondaryActionTask implements Function0 {
    /**
     * Values outside 0 to 13 reach the default branch, which expects a TestSubmissionActivity.
     */
    public final int caseIndex;
    /**
     * Receiver of the action; its type must match the branch chosen by caseIndex.
     */
    public final Object target;

    public SecondaryActionTask(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return "InApp_6.9.0_ViewEngine createContainer() : Display type of widget is false. Will not create widget. " + ((InAppWidget) target);
            case 1:
                return "InApp_6.9.0_ViewEngine createTextView() : Campaign Dimension: " + ((ViewDimension) target);
            case 2:
                ImageMetrics imageMetrics = (ImageMetrics) target;
                // The int casts truncate the float width and height toward zero, so a 120.9 by
                // 80.2 image is reported as 120 by 80.
                return "InApp_6.9.0_ViewEngine createImageView() : Real dimensions: " + new ViewDimension((int) imageMetrics.width, (int) imageMetrics.height);
            case 3:
                LiveClassActivity liveClassActivity = (LiveClassActivity) target;
                int liveClassCode = LiveClassActivity.REQUEST_CODE;
                // Hands off to the activity's own back handling rather than finishing it directly.
                liveClassActivity.onBackPressed();
                return null;
            case 4:
                MainFragment signupForm = (SignupForm) target;
                int signupCode = SignupForm.REQUEST_CODE;
                // Uses the MainFragment base type's activity field and finishes it, closing the
                // hosting screen rather than only the fragment.
                signupForm.activity.finish();
                return null;
            case 5:
                MainFragment otpVerification = (otpverification) target;
                int otpCode = otpverification.REQUEST_CODE;
                Objects.requireNonNull(otpVerification);
                // Opens sign-in as a guest with social type "2" and no other extras; the current
                // activity is not finished, so it stays on the back stack.
                Intent intent = new Intent(otpVerification.activity, SignInActivity.class);
                intent.putExtra("type", "signin");
                intent.putExtra("openwith", "guest");
                intent.putExtra("social_type", "2");
                otpVerification.activity.startActivity(intent);
                return null;
            case 6:
                DrmVideoPlayerActivity drmVideoPlayerActivity = (DrmVideoPlayerActivity) target;
                // Tab "4" goes with the notes view: the chat and input panels are hidden, and the
                // recycler view is reused as a vertical list with a fresh notes adapter over
                // noteItems.
                drmVideoPlayerActivity.selectedTab = "4";
                drmVideoPlayerActivity.chatPanel.setVisibility(View.GONE);
                drmVideoPlayerActivity.inputPanel.setVisibility(View.GONE);
                drmVideoPlayerActivity.recyclerView.setVisibility(View.VISIBLE);
                drmVideoPlayerActivity.recyclerView.setLayoutManager(new LinearLayoutManager(drmVideoPlayerActivity, LinearLayoutManager.VERTICAL, false));
                // Tabs are reset before the notes tab is styled, so the notes styling is applied
                // last and stays.
                drmVideoPlayerActivity.resetTabs();
                TextView textView = drmVideoPlayerActivity.notesTab;
                Object lock = ThemeResources.lock;
                textView.setBackground(ThemeResources.DrawableLoader.getDrawable(drmVideoPlayerActivity, com.elranex.android.R.drawable.clickcurveback));
                drmVideoPlayerActivity.notesTab.setTextColor(drmVideoPlayerActivity.getResources().getColor(android.R.color.black));
                NotesAdapter notesAdapter = new NotesAdapter(drmVideoPlayerActivity, drmVideoPlayerActivity.noteItems, "");
                drmVideoPlayerActivity.recyclerView.setAdapter(notesAdapter);
                return null;
            case 7:
                MyYoutubePlayer myYoutubePlayer = (MyYoutubePlayer) target;
                myYoutubePlayer.pdfViewLayout.setVisibility(View.GONE);
                // The PDF view is hidden before the index tab is shown.
                myYoutubePlayer.showIndexTab();
                return null;
            case 8:
                TextDetailFragment textDetailFragment = (TextDetailFragment) target;
                // A true flag switches to the active background and like image and clears the
                // flag; a false flag restores the plain look and sets it, so successive taps
                // alternate.
                if (textDetailFragment.likeEnabled) {
                    textDetailFragment.likeEnabled = false;
                    textDetailFragment.binding.contentLayout.setBackground(textDetailFragment.getContext().getResources().getDrawable(com.elranex.android.R.drawable.doubts_bg_active_item));
                    textDetailFragment.binding.backImage.setImageResource(com.elranex.android.R.drawable.active_like);
                } else {
                    textDetailFragment.likeEnabled = true;
                    textDetailFragment.binding.contentLayout.setBackground(textDetailFragment.getContext().getResources().getDrawable(com.elranex.android.R.drawable.doubts_bg_item_rv));
                    textDetailFragment.binding.backImage.setImageResource(com.elranex.android.R.drawable.like);
                }
                return null;
            case 9:
                HomeActivity homeActivity = (HomeActivity) target;
                Activity activity = HomeActivity.activityInstance;
                // Profile opens only with a network connection; after it starts, the drawer is
                // closed, and only if it is open at the start edge.
                Objects.requireNonNull(homeActivity);
                if (!Helper.isNetworkConnected(homeActivity)) {
                    Helper.showNoInternetDialog(homeActivity);
                } else {
                    Helper.openActivity(homeActivity, ProfileActivity.class);
                    if (homeActivity.drawerLayout.isDrawerOpen(Gravity.START)) {
                        homeActivity.drawerLayout.closeDrawer(Gravity.START);
                    }
                }
                return null;
            case 10:
                Dialog dialog = (Dialog) target;
                Activity homeActivityRef = HomeActivity.activityInstance;
                // Guarded by isShowing, so repeated invokes on a closed dialog do nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return null;
            case 11:
                PurchaseHistory purchaseHistory = (PurchaseHistory) target;
                // Nothing happens when tab 3 is already selected, so repeated taps do not reload.
                // Otherwise the list is cleared, the last-page flag is reset so paging can
                // continue, and the load runs before the two indicators swap colors.
                if (purchaseHistory.selectedTab != 3) {
                    purchaseHistory.clearHistory();
                    purchaseHistory.isLastPage = false;
                    purchaseHistory.selectedTab = 3;
                    purchaseHistory.loadHistory(true);
                    purchaseHistory.firstTabIndicator.setBackgroundResource(com.prirador.R.color.white);
                    purchaseHistory.secondTabIndicator.setBackgroundResource(com.prirador.R.color.black);
                }
                return null;
            case 12:
                QRTestactivity qrTestActivity = (QRTestactivity) target;
                int qrCode = QRTestactivity.REQUEST_CODE;
                // Delegates to the activity's own back handling.
                qrTestActivity.onBackPressed();
                return null;
            case 13:
                TestBaseActivity testBaseActivity = (TestBaseActivity) target;
                // The report list is emptied before the dialog receives it, so each report starts
                // with no selection; currentPosition must be a valid index into questionList, or
                // get throws IndexOutOfBoundsException.
                testBaseActivity.reportList.clear();
                new ReportDialog("1", testBaseActivity.questionList.get(testBaseActivity.currentPosition).getConfigId(), testBaseActivity.questionList.get(testBaseActivity.currentPosition).getId(), testBaseActivity, testBaseActivity.currentPosition, testBaseActivity.reportList, testBaseActivity.currentPosition, testBaseActivity.testId, testBaseActivity.courseId).show(testBaseActivity.getSupportFragmentManager(), "RatingDialog");
                return null;
            default:
                TestSubmissionActivity testSubmissionActivity = (TestSubmissionActivity) target;
                int startIndex = TestSubmissionActivity.START_INDEX;
                // Icons are reset first; then rating "5" is stored, the excellent icon is marked
                // active, and the feedback tags are shown for that stored rating.
                testSubmissionActivity.applyRatingIcons();
                testSubmissionActivity.rating = "5";
                testSubmissionActivity.binding.excellentImg.setImageResource(com.elranex.android.R.mipmap.excellent_active_ic);
                testSubmissionActivity.showFeedbackTags(testSubmissionActivity.rating);
                return null;
        }
    }
}
