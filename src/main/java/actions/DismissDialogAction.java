/*
 * Implements a Kotlin no-argument function whose invoke() runs one of fifteen unrelated UI
 * callbacks, chosen by an integer kind and applied to a target object. Each branch casts the
 * target to the type it expects, so each kind must be paired with a target of the matching class.
 * Kinds 0 and 1 only build and return a message from the target's string form. Every other branch
 * acts on an activity, fragment, player, camera or dialog and returns null. Kinds 0 through 13
 * each have a case, and any other value falls through to the quiz leaderboard branch.
 */
package actions;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.Coupon.Activity.CouponActivity;
import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Login.Fragment.CommonWebViewFragment;
import com.elranex.android.Login.Fragment.SignUp;
import com.elranex.android.Login.Fragment.otpverification;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.courses.Fragment.ExamPrepLayer1;
import com.elranex.android.qr_scan.activities.QRTestactivity;
import com.elranex.android.quizPart.RenroVelPageActivity;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;
import com.elranex.android.testmodule.fragment.QuizResultScreenNew;

import camera.CameraController;
import inapp.InAppWidget;
import app.privacy.ViewDimension;
import app.poll.ui.CouponAdapter;
import app.purchase.CoinCouponApplyListener;
import app.purchase.CouponDiscountClickListener;
import app.purchase.CouponTextWatcher2;
import app.test.mcq.LeaderBoardAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * Runs one of several callback actions, selected by {@code kind}, against {@code target}.
 */
public final class DismissDialogAction implements Function0 {
    /**
     * Selects the branch that invoke() runs; any value outside 0 to 13, negatives included, runs
     * the default leaderboard branch.
     */
    public final int kind;
    /**
     * Each branch casts this field to its own expected type, so a target that does not match kind
     * throws ClassCastException when invoke() runs, not when the object is constructed.
     */
    public final Object target;

    /**
     * Stores both values as given; the target comes first and the kind second.
     */
    public DismissDialogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each branch reads target afresh, so one instance performs the same action every time it
        // is invoked.
        switch (this.kind) {
            case 0:
                // Joins a fixed label with the widget's toString() and returns the result; nothing
                // is shown or logged here, so the caller decides what to do with the string.
                return "InApp_6.9.0_ViewEngine createRatingBar() : Will create rating widget: " + ((InAppWidget) this.target);
            case 1:
                return "InApp_6.9.0_ViewEngine createButton() : Final Dimensions: " + ((ViewDimension) this.target);
            // Closes the coupon activity by calling finish() on it; no other cleanup happens in
            // this branch.
            case 2:
                int i = CouponActivity.DEFAULT_CODE;
                ((CouponActivity) this.target).finish();
                return null;
            case 3:
                // Replay path for a finished video: marks the player completed, hides the player
                // view, and shows the thumbnail, replay, back, title and overlay views before
                // rebuilding playback.
                JWVideoPlayer jWVideoPlayer = (JWVideoPlayer) this.target;
                jWVideoPlayer.isCompleted = true;
                jWVideoPlayer.playerView.setVisibility(View.GONE);
                jWVideoPlayer.thumbnailView.setVisibility(View.VISIBLE);
                jWVideoPlayer.replayButton.setVisibility(View.VISIBLE);
                jWVideoPlayer.backButton.setVisibility(View.VISIBLE);
                jWVideoPlayer.titleView.setVisibility(View.VISIBLE);
                jWVideoPlayer.overlayView.setVisibility(View.VISIBLE);
                // The listener is removed before release(), so the discarded player's events stop
                // reaching this object's listener.
                jWVideoPlayer.exoPlayer.removeListener(jWVideoPlayer.playerEventListener);
                jWVideoPlayer.exoPlayer.release();
                jWVideoPlayer.isPlaying = false;
                // Builds a fresh player for the class-wide static video URL, so the same video is
                // loaded again.
                jWVideoPlayer.initializePlayer(JWVideoPlayer.videoUrl, true);
                return null;
            case 4:
                SignUp signUp = (SignUp) this.target;
                int i2 = SignUp.DEFAULT_CODE;
                // Uses the hosting activity's fragment manager, so the fragment must be attached;
                // otherwise getActivity() returns null and this line throws.
                FragmentManager supportFragmentManager = signUp.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                Fragment commonWebViewFragment = new CommonWebViewFragment();
                Bundle bundle = new Bundle();
                // Passes a fixed string key and value, plus show_toolbar set to false, as the new
                // fragment's arguments.
                bundle.putString("http://emedicoz.com/production_dams/privacy_policy.php",
                        "https://online.academy.example/terms-conditions");
                bundle.putBoolean("show_toolbar", false);
                commonWebViewFragment.setArguments(bundle);
                // Replaces whatever occupies the container and records the transaction on the back
                // stack, so pressing Back restores the previous content instead of leaving the
                // screen.
                transaction.replace(R.id.fourFragmentLayout, commonWebViewFragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                return null;
            case 5:
                MainFragment otpFragment = (otpverification) this.target;
                int i3 = otpverification.DEFAULT_CODE;
                // Finishes the whole host activity, not just this fragment, and throws if the
                // fragment is detached.
                otpFragment.getActivity().finish();
                return null;
            case 6:
                PurchaseActivityCoinwithCoupon purchaseActivityCoinwithCoupon = (PurchaseActivityCoinwithCoupon) this.target;
                // The activity's own coupon list is changed in place, so cleared selections are
                // seen by the adapter and listeners that receive this same list.
                ArrayList coupons = purchaseActivityCoinwithCoupon.coupons;
                int i4 = 0;
                try {
                    // Clears every coupon's selection flag so the sheet always opens with nothing
                    // chosen.
                    while (i4 < coupons.size()) {
                        ((CoursesCoupon) coupons.get(i4)).setIs_select(false);
                        i4++;
                    }
                    purchaseActivityCoinwithCoupon.unusedFlag = false;
                    // Creates a new sheet on each call and stores it on the activity, replacing
                    // any earlier reference; setContentView must run before the findViewById
                    // lookups below, which search this sheet's content.
                    BottomSheetDialog couponSheet = new BottomSheetDialog(purchaseActivityCoinwithCoupon, R.style.videosheetDialogTheme);
                    purchaseActivityCoinwithCoupon.couponDialog = couponSheet;
                    couponSheet.setContentView(R.layout.choose_coupun_layout);
                    Window window = purchaseActivityCoinwithCoupon.couponDialog.getWindow();
                    // requireNonNull turns a missing window or view into an immediate
                    // NullPointerException, which the catch below prints instead of letting it
                    // crash the app.
                    Objects.requireNonNull(window);
                    window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    // Back cannot cancel the sheet, but a touch outside it can.
                    purchaseActivityCoinwithCoupon.couponDialog.setCancelable(false);
                    purchaseActivityCoinwithCoupon.couponDialog.setCanceledOnTouchOutside(true);
                    ImageView imageView = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.ibt_single_vd_iv);
                    TextView view2Text = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.view2);
                    TextView view3Text = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.view3);
                    TextView applyCouponText = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.apply_coupon);
                    TextView courseNameText = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.cname);
                    TextView cancelCouponText = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.cancel_coupon);
                    RecyclerView recyclerView = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.recycler_view_validy);
                    EditText couponCodeInput = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.enterCouponCOde);
                    TextView orText = purchaseActivityCoinwithCoupon.couponDialog.findViewById(R.id.or);
                    couponCodeInput.setVisibility(View.VISIBLE);
                    // The "or" separator is shown only when at least one coupon can be picked
                    // instead of typing a code; with an empty list, only the code field and the
                    // "Enter Coupon" heading appear.
                    if (coupons.size() > 0) {
                        orText.setVisibility(View.VISIBLE);
                    }
                    couponCodeInput.addTextChangedListener(new CouponTextWatcher2(purchaseActivityCoinwithCoupon));
                    Objects.requireNonNull(courseNameText);
                    courseNameText.setText(purchaseActivityCoinwithCoupon.courseDetail.getData().getCourseDetail().getTitle());
                    Objects.requireNonNull(view3Text);
                    view3Text.setVisibility(View.GONE);
                    if (coupons.size() > 0) {
                        Objects.requireNonNull(view2Text);
                        view2Text.setText("Choose Coupon");
                    } else {
                        Objects.requireNonNull(view2Text);
                        view2Text.setText("Enter Coupon");
                    }
                    Helper.loadImage(purchaseActivityCoinwithCoupon, purchaseActivityCoinwithCoupon.courseDetail.getData().getCourseDetail().getDescHeaderImage(), purchaseActivityCoinwithCoupon.getDrawable(R.drawable.book_logo), imageView);
                    purchaseActivityCoinwithCoupon.couponAdapter = new CouponAdapter(purchaseActivityCoinwithCoupon, coupons, purchaseActivityCoinwithCoupon.couponDialog);
                    Objects.requireNonNull(recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(purchaseActivityCoinwithCoupon, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(purchaseActivityCoinwithCoupon.couponAdapter);
                    // Calls show() only when the sheet is not already showing.
                    if (!purchaseActivityCoinwithCoupon.couponDialog.isShowing()) {
                        purchaseActivityCoinwithCoupon.couponDialog.show();
                    }
                    Objects.requireNonNull(cancelCouponText);
                    // The cancel and apply listeners get the same coupon list and code field, so
                    // both act on the state prepared above.
                    cancelCouponText.setOnClickListener(new CouponDiscountClickListener(purchaseActivityCoinwithCoupon, coupons, couponCodeInput, 0));
                    Objects.requireNonNull(applyCouponText);
                    applyCouponText.setOnClickListener(new CoinCouponApplyListener(purchaseActivityCoinwithCoupon, coupons, couponCodeInput, purchaseActivityCoinwithCoupon));
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 7:
                // Asks the media player to retry playback.
                CustomMediaPlayer customMediaPlayer = (CustomMediaPlayer) this.target;
                DefaultBandwidthMeter defaultBandwidthMeter = CustomMediaPlayer.bandwidthMeter;
                customMediaPlayer.retryPlayback();
                return null;
            case 8:
                RevisionActivity revisionActivity = (RevisionActivity) this.target;
                int i5 = RevisionActivity.DEFAULT_CODE;
                Objects.requireNonNull(revisionActivity);
                try {
                    // With no saved revisions, the array is replaced by a fresh one and both
                    // fields are checked; the entry is submitted only when revisionCount is at
                    // least 1. For example, revisionCount 0 with both fields filled shows the
                    // toast and submits nothing.
                    if (revisionActivity.revisionArray.length() == 0) {
                        revisionActivity.revisionArray = new JSONArray();
                        if (revisionActivity.termsEditText.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(revisionActivity, "Enter terms", Toast.LENGTH_SHORT).show();
                            return null;
                        } else if (revisionActivity.descriptionEditText.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(revisionActivity, "Enter description", Toast.LENGTH_SHORT).show();
                            return null;
                        } else if (revisionActivity.revisionCount >= 1) {
                            // The same revisionObject is filled and appended here, and its Q_id is
                            // taken from nextQuestionId() at the moment of submitting.
                            revisionActivity.revisionObject.put("terms", revisionActivity.termsEditText.getText().toString());
                            revisionActivity.revisionObject.put("description", revisionActivity.descriptionEditText.getText().toString());
                            revisionActivity.revisionObject.put("Q_id", "" + revisionActivity.nextQuestionId());
                            revisionActivity.revisionArray.put(revisionActivity.revisionObject);
                            revisionActivity.submitRevisions(revisionActivity.topicId);
                            return null;
                        } else {
                            Toast.makeText(revisionActivity, "At least two revision must be added", Toast.LENGTH_SHORT).show();
                            return null;
                        }
                    } else if (revisionActivity.termsEditText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(revisionActivity, "Enter terms", Toast.LENGTH_SHORT).show();
                        return null;
                    } else if (revisionActivity.descriptionEditText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(revisionActivity, "Enter description", Toast.LENGTH_SHORT).show();
                        return null;
                    } else if (revisionActivity.revisionType.equalsIgnoreCase("main")) {
                        revisionActivity.revisionArray.remove(0);
                        revisionActivity.revisionObject.put("terms", revisionActivity.termsEditText.getText().toString());
                        revisionActivity.revisionObject.put("description", revisionActivity.descriptionEditText.getText().toString());
                        revisionActivity.revisionObject.put("Q_id", "" + revisionActivity.nextQuestionId());
                        revisionActivity.revisionArray.put(revisionActivity.revisionObject);
                        revisionActivity.submitRevisions(revisionActivity.topicId);
                        return null;
                    } else {
                        revisionActivity.updateRevision();
                        return null;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return null;
                }
            case 9:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                CameraController cameraController = cameraFragment.cameraController;
                // Does nothing when no camera controller exists yet.
                if (cameraController != null) {
                    // Restarts the repeating preview, sets the JPEG orientation to the sensor's
                    // orientation, and fires a single capture on the controller's background
                    // handler with no capture callback.
                    cameraController.startRepeatingPreview();
                    CameraController cameraController2 = cameraFragment.cameraController;
                    cameraController2.captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) cameraController2.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION));
                    try {
                        cameraController2.captureSession.capture(cameraController2.captureRequestBuilder.build(), null, cameraController2.backgroundHandler);
                    } catch (CameraAccessException e3) {
                        e3.printStackTrace();
                        if (cameraFragment.getContext() != null) {
                            Toast.makeText(cameraFragment.getContext(), "Unable to capture photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return null;
            // Finishes the activity that the fragment holds.
            case 10:
                ((ExamPrepLayer1) this.target).activity.finish();
                return null;
            case 11:
                QRTestactivity qRTestactivity = (QRTestactivity) this.target;
                // Shows the popup anchored directly below the menu icon, with zero x and y
                // offsets.
                qRTestactivity.popupWindow.showAsDropDown(qRTestactivity.binding.menuIcon, 0, 0);
                return null;
            case 12:
                Dialog dialog = (Dialog) this.target;
                int i6 = RenroVelPageActivity.NO_FLAG;
                // cancel() already dismisses the dialog and notifies any cancel listener, so the
                // dismiss() that follows has nothing left to do.
                dialog.cancel();
                dialog.dismiss();
                return null;
            case 13:
                TestSubmissionActivity testSubmissionActivity = (TestSubmissionActivity) this.target;
                int i7 = TestSubmissionActivity.START_INDEX;
                // Stores the rating as the string "2", sets the satisfactory image active after
                // applyRatingIcons() has run, and shows the feedback tags for that rating.
                testSubmissionActivity.applyRatingIcons();
                testSubmissionActivity.rating = "2";
                testSubmissionActivity.binding.satisfactoryImg.setImageResource(R.mipmap.satisfactory_active_ic);
                testSubmissionActivity.showFeedbackTags(testSubmissionActivity.rating);
                return null;
            default:
                QuizResultScreenNew quizResultScreenNew = (QuizResultScreenNew) this.target;
                int i8 = QuizResultScreenNew.DEFAULT_CODE;
                // resetTabBackgrounds() runs first, so the leaderboard tab's highlighted
                // background is the last one applied.
                quizResultScreenNew.resetTabBackgrounds();
                quizResultScreenNew.leaderBoardTab.setBackground(quizResultScreenNew.getResources().getDrawable(R.drawable.button_background_admin));
                // A new adapter over the fragment's current leaderboard list is built on every
                // call and stored before it is attached, and it is then refreshed with
                // notifyDataSetChanged().
                LeaderBoardAdapter leaderBoardAdapter = new LeaderBoardAdapter(quizResultScreenNew.activity, quizResultScreenNew.leaderBoardList);
                quizResultScreenNew.leaderBoardAdapter = leaderBoardAdapter;
                quizResultScreenNew.leaderBoardRecycler.setAdapter(leaderBoardAdapter);
                quizResultScreenNew.leaderBoardAdapter.notifyDataSetChanged();
                return null;
        }
    }
}
