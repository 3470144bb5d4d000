/*
 * Holds a payload and an index, and invoke() runs the branch for that index. Indexes 0–2 return
 * log message strings. The other branches cast the payload to a screen, fragment or adapter type,
 * perform a click action on it and return null. The cast is chosen by index alone, so the payload
 * must be of the type its branch expects, and any index above 14 reaches the default branch, which
 * submits a TestBaseActivity when it is not finishing.
 */
package app.ui.actions;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.CourseTransfer.OtpActivity;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Login.Fragment.CreatePassword;
import com.elranex.android.Login.Fragment.changepassword;
import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.R;
import com.elranex.android.UserHistory.UserHistoryActivity;
import com.elranex.android.Utils.AppPermissionsRunTime;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.qr_scan.activities.QRResultActivity;
import com.elranex.android.quizPart.RenroVelPageActivity;
import com.elranex.android.testmodule.activity.TestBaseActivity;

import androidx.core.app.ActivityCompat;
import app.inapp.style.ButtonStyle;
import app.player.ui.PollAdapter;
import app.poll.ui.CouponAdapter;
import app.privacy.ViewDimension;
import app.purchase.ClearCouponListener;
import app.purchase.CouponApplyListener2;
import app.purchase.CouponTextWatcher;
import app.sheet.VideoReportDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ViewActionFunction implements Function0 {
        /**
         * Picks the branch in invoke(), and with it the type the payload is cast to.
         */
        public final int index;
        public final Object payload;

        public ViewActionFunction(Object payload, int index) {
            this.index = index;
            this.payload = payload;
        }

        @Override
        public final Object invoke() {
            switch (index) {
                case 0:
                    // The cast to List is unchecked, and concatenation prints the list through its
                    // toString().
                    return "InApp_6.9.0_ViewEngine addAction() : Will try to execute actionType: " + (List) payload;
                case 1:
                    return "InApp_6.9.0_ViewEngine createButton() : Style: " + (ButtonStyle) payload;
                case 2:
                    return "InApp_6.9.0_ViewEngine createImageView() : Campaign Dimensions: " + (ViewDimension) payload;
                case 3:
                    ((OtpActivity) payload).otp = ((OtpActivity) payload).otpInput.getText().toString().trim();
                    if (TextUtils.isEmpty(((OtpActivity) payload).otp)) {
                        Toast.makeText(((OtpActivity) payload), "OTP does not blank.", Toast.LENGTH_SHORT).show();
                    } else {
                        ((OtpActivity) payload).confirmedOtp = ((OtpActivity) payload).otp;
                        ((OtpActivity) payload).networkCall.request("https://api.example/index.php/data_model/payment/transfer_course", "", true, false);
                    }
                    return null;
                case 4:
                    // When rating is enabled ("1"), the player rechecks whether a rating was
                    // already submitted. Any other non-empty value shows the "can't rate" toast.
                    // The check below then also shows "Rating already submitted" for that value,
                    // since it is not "1".
                    if (!(((JWVideoPlayer) payload).ratingEnabled == null || ((JWVideoPlayer) payload).ratingEnabled.equalsIgnoreCase(""))) {
                        if (((JWVideoPlayer) payload).ratingEnabled.equalsIgnoreCase("1")) {
                            ((JWVideoPlayer) payload).ratingSubmitted = ((JWVideoPlayer) payload).isRatingSubmitted();//Check is rating already submitted
                        } else {
                            Helper.showToast(((JWVideoPlayer) payload).activityContext, "You can't rate this video", Toast.LENGTH_LONG);
                        }
                    }

                    // The rating dialog opens only when rating is enabled and no rating has been
                    // submitted yet.
                    if (!((JWVideoPlayer) payload).ratingEnabled.equalsIgnoreCase("1") || ((JWVideoPlayer) payload).ratingSubmitted) {
                        Toast.makeText(((JWVideoPlayer) payload).activityContext, "Rating already submitted", Toast.LENGTH_SHORT).show();
                    } else {
                        ((JWVideoPlayer) payload).showRatingDialog(false);
                    }
                    return null;
                case 5:
                    // req starts true, and every failed check shows its own toast and clears it.
                    // The old-password check sits outside the else-if chain, so it can show a
                    // toast alongside one from the new/confirm checks.
                    boolean req = true;
                    ((CreatePassword) payload).newPassword = Helper.getText(((CreatePassword) payload).newPasswordInput);
                    ((CreatePassword) payload).confirmPassword = Helper.getText(((CreatePassword) payload).confirmPasswordInput);
                    if (((CreatePassword) payload).requireOldPassword && TextUtils.isEmpty(Helper.getText(((CreatePassword) payload).oldPasswordInput))) {
                        Toast.makeText(((CreatePassword) payload).getContext(), "Please fill old password", Toast.LENGTH_SHORT).show();
                        req = false;
                    }
                    if (TextUtils.isEmpty(((CreatePassword) payload).newPassword)) {
                        Toast.makeText(((CreatePassword) payload).getContext(), "Please fill new password", Toast.LENGTH_SHORT).show();
                        req = false;
                    } else if (((CreatePassword) payload).newPassword.length() < 8 || ((CreatePassword) payload).newPassword.length() > 13) {
                        Toast.makeText(((CreatePassword) payload).getContext(), "New password must vary from 8 to 13 characters", Toast.LENGTH_SHORT).show();
                        req = false;
                    } else if (TextUtils.isEmpty(((CreatePassword) payload).confirmPassword)) {
                        Toast.makeText(((CreatePassword) payload).getContext(), "Please fill confirm password", Toast.LENGTH_SHORT).show();
                        req = false;
                    } else if (((CreatePassword) payload).confirmPassword.length() <= 8 && ((CreatePassword) payload).confirmPassword.length() >= 13) {
                        Toast.makeText(((CreatePassword) payload).getContext(), "Change password must vary from 8 to 13 characters", Toast.LENGTH_SHORT).show();
                        req = false;
                    } else if (!((CreatePassword) payload).newPassword.equals(((CreatePassword) payload).confirmPassword)) {
                        Toast.makeText(((CreatePassword) payload).getContext(), "Password does not match", Toast.LENGTH_SHORT).show();
                        req = false;
                    }
                    // The change-password request is sent only when no check above failed.
                    if (req) {
                        ((CreatePassword) payload).networkCall.request("https://api.example/index.php/data_model/users/change_password", "", true, false);
                    }
                    return null;
                case 6:
                    ((changepassword) payload).activity.finish();
                    return null;
                case 7:
                    try {
                        // Every coupon is deselected and couponEnabled is cleared before the sheet
                        // is built, so the sheet always opens with nothing chosen.
                        for (int i = 0; i < (((PurchaseActivityFinal) payload).coupons.size()); i++) {
                            ((PurchaseActivityFinal) payload).coupons.get(i).setIs_select(false);
                        }

                        ((PurchaseActivityFinal) payload).couponEnabled = false;
                        ((PurchaseActivityFinal) payload).couponDialog = new BottomSheetDialog(((PurchaseActivityFinal) payload),
                                R.style.videosheetDialogTheme);
                        ((PurchaseActivityFinal) payload).couponDialog.setContentView(R.layout.choose_coupun_layout);
                        Window window = ((PurchaseActivityFinal) payload).couponDialog.getWindow();
                        Objects.requireNonNull(window);
                        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        ((PurchaseActivityFinal) payload).couponDialog.setCancelable(false);

                        ((PurchaseActivityFinal) payload).couponDialog.setCanceledOnTouchOutside(true);
                        ImageView headcolode = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.ibt_single_vd_iv);
                        TextView description_text = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.view2);
                        TextView description_text1 = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.view3);
                        TextView apply_coupon = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.apply_coupon);
                        TextView course_name = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.cname);
                        TextView cancel_coupon = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.cancel_coupon);
                        RecyclerView coupon_list = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.recycler_view_validy);
                        final EditText code = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.enterCouponCOde);
                        TextView or = ((PurchaseActivityFinal) payload).couponDialog.findViewById(R.id.or);

                        code.setVisibility(View.VISIBLE);

                        // The "or" divider and the "Choose Coupon" heading appear only when there
                        // is at least one coupon to pick; otherwise the heading reads "Enter
                        // Coupon".
                        if (((PurchaseActivityFinal) payload).coupons.size() > 0) {

                            or.setVisibility(View.VISIBLE);
                        }

                        // The watcher is bound to the activity, so typing a code reports back to
                        // it.
                        code.addTextChangedListener(new CouponTextWatcher(((PurchaseActivityFinal) payload)));
                        course_name.setText(((PurchaseActivityFinal) payload).courseDetail.getData().getCourseDetail().getTitle());
                        description_text1.setVisibility(View.GONE);

                        if (((PurchaseActivityFinal) payload).coupons.size() > 0) {

                            description_text.setText("Choose Coupon");
                        } else {

                            description_text.setText("Enter Coupon");
                        }

                        Helper.loadImage((PurchaseActivityFinal) payload, ((PurchaseActivityFinal) payload).courseDetail.getData().getCourseDetail().getDescHeaderImage(),
                                ((PurchaseActivityFinal) payload).getDrawable(R.drawable.book_logo), headcolode);
                        ((PurchaseActivityFinal) payload).dataHelper = new CouponAdapter(((PurchaseActivityFinal) payload), ((PurchaseActivityFinal) payload).coupons, ((PurchaseActivityFinal) payload).couponDialog);

                        coupon_list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
                        coupon_list.setHasFixedSize(true);
                        coupon_list.setAdapter(((PurchaseActivityFinal) payload).dataHelper);
                        // The sheet is shown before the cancel and apply listeners are attached;
                        // both are set within this same call.
                        if (!((PurchaseActivityFinal) payload).couponDialog.isShowing())
                            ((PurchaseActivityFinal) payload).couponDialog.show();


                        cancel_coupon.setOnClickListener(new ClearCouponListener(((PurchaseActivityFinal) payload), ((PurchaseActivityFinal) payload).coupons,
                                code));

                        apply_coupon.setOnClickListener(new CouponApplyListener2(((PurchaseActivityFinal) payload), ((PurchaseActivityFinal) payload).coupons,
                                code, ((PurchaseActivityFinal) payload)));


                    } catch (Exception e) {
                        // Any exception, such as a null window or a missing view, is printed and
                        // stops the setup at that point, leaving the sheet possibly unshown or
                        // without listeners.
                        e.printStackTrace();
                    }
                    return null;
                case 8:
                    ((Liveawsactivity) payload).eventTracker.logVideoFunctionClick(MakeMyExam.userId, ((Liveawsactivity) payload).userInfo.getMobile(), "",
                            "", ((Liveawsactivity) payload).videoId, ((Liveawsactivity) payload).courseId, ((Liveawsactivity) payload).tileId,"report");
                    VideoReportDialog videoReportDialog = new VideoReportDialog(
                            ((Liveawsactivity) payload), ((Liveawsactivity) payload).courseId, ((Liveawsactivity) payload).videoId, ((Liveawsactivity) payload).tileType, ((Liveawsactivity) payload).topicId, ((Liveawsactivity) payload).videoTitle);
                    // The dialog is shown through the activity's support fragment manager under
                    // the tag "ReportDialog".
                    videoReportDialog.show(((Liveawsactivity) payload).getSupportFragmentManager(), "ReportDialog");
                    return null;
                case 9:
                    ((PollAdapter) payload).selectedAnswer = "4";
                    ((PollAdapter) payload).select(((PollAdapter) payload).currentPoll);
                    return null;
                case 10:
                    // S_V2 is API level 32, so this branch runs on API 33 and above. There, the
                    // media, notification and camera permissions are requested together under
                    // request code 123.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        String[] permissions = null;
                        if(Build.VERSION.SDK_INT >= 33) {
                            permissions = new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.POST_NOTIFICATIONS,
                                    Manifest.permission.CAMERA
                            };
                        }
                        ActivityCompat.requestPermissions(((ProfileActivity) payload), permissions, 123);
                    } else {
                        ((ProfileActivity) payload).permissionList = new ArrayList<>();
                        ((ProfileActivity) payload).permissionList.add(AppPermissionsRunTime.PermissionNames.PERMISSION_READ_EXTERNAL_STORAGE);
                        ((ProfileActivity) payload).permissionList.add(AppPermissionsRunTime.PermissionNames.PERMISSION_WRITE_EXTERNAL_STORAGE);
                        ((ProfileActivity) payload).permissionList.add(AppPermissionsRunTime.PermissionNames.PERMISSION_CAMERA);
                        if (AppPermissionsRunTime.checkAndRequestPermissions((ProfileActivity) payload, ((ProfileActivity) payload).permissionList, 123)) {
                            ((ProfileActivity) payload).imgClick();
                        }
                    }
                    return null;
                case 11:
                    ((UserHistoryActivity) payload).onBackPressed();
                    return null;
                case 12:
                    ((MelvoMexMainActivity) ((TypeDoubtsFragment) payload).requireActivity()).showFragment(CameraFragment.newInstance(),false);
                    return null;
                case 13:
                    // expandState toggles between 0 (collapsed) and 1 (expanded), flipping the
                    // details panel's visibility and the arrow icon together.
                    if (((QRResultActivity) payload).expandState == 0) {
                        ((QRResultActivity) payload).detailsLayout.setVisibility(View.VISIBLE);
                        ((QRResultActivity) payload).arrowIcon.setImageResource(R.drawable.chev_right);
                        ((QRResultActivity) payload).expandState = 1;
                    } else {
                        ((QRResultActivity) payload).detailsLayout.setVisibility(View.GONE);
                        ((QRResultActivity) payload).arrowIcon.setImageResource(R.drawable.arrow_down);
                        ((QRResultActivity) payload).expandState = 0;
                    }
                    return null;
                case 14:
                    // Any running countdown is cancelled and marked stopped before the language
                    // switches. resumeTimer() then runs, and the question is redrawn in the other
                    // language.
                    if (((RenroVelPageActivity) payload).countDownTimer != null && ((RenroVelPageActivity) payload).timerRunning) {
                        ((RenroVelPageActivity) payload).countDownTimer.cancel();
                        ((RenroVelPageActivity) payload).timerRunning = false;
                    }
                    // useHindi records the language now on screen: true means Hindi is shown, so
                    // this branch switches to English and clears it.
                    if (((RenroVelPageActivity) payload).useHindi) {
                        ((RenroVelPageActivity) payload).resumeTimer();
                        ((RenroVelPageActivity) payload).showQuestionEnglish();
                        ((RenroVelPageActivity) payload).useHindi = false;
                    } else {

                        ((RenroVelPageActivity) payload).resumeTimer();
                        ((RenroVelPageActivity) payload).showQuestionHindi();
                        ((RenroVelPageActivity) payload).useHindi = true;
                    }
                    return null;
                default:
                    // Submission is skipped while the activity is finishing.
                    if (!((TestBaseActivity) payload).isFinishing()) {
                        ((TestBaseActivity) payload).submitTest();
                    }
                    return null;
            }
        }
    }
