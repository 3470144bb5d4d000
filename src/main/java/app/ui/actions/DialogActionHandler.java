/*
 * Bundles many unrelated UI callbacks behind one Function0, with the branch chosen by an action id
 * fixed at construction. invoke() casts the target to the type each id expects. It then finishes
 * or backs out of screens, rebuilds the coupon state of a purchase screen, validates a profile
 * form, switches a player tab, or builds dialogs. Only id 0 returns a value, a log string, and all
 * other ids return null. Any id not matched by 0 to 10 opens the live-quiz settings popup, which
 * wires its buttons to other handlers, ActionHandler among them, and keeps right and wrong delays
 * in preferences.
 */
package app.ui.actions;

import android.app.Dialog;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.LiveClass.Activity.ReportActivity;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.R;
import com.elranex.android.UserHistory.UserHistoryActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.melvoMex.fragment.TextDetailFragment;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.quizPart.RenroVelPageActivity;

import java.util.ArrayList;
import java.util.Objects;

import inapp.InAppContainer;
import app.poll.ui.CouponAdapter;
import app.purchase.CouponApplyListener;
import app.purchase.CouponClearClick;
import app.purchase.CouponTextWatcher;
import app.player.ui.PollAdapter;
import app.prefs.PrefsManager;
import actions.DismissDialogAction;
import clicks.FunctionClickListener;
import app.doubts.DoubtsAction;
import app.listeners3.ActionInvoker;
import app.payment.clicks.DeferredMenuAction;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several UI actions, mostly dialogs and screen exits, on the given target; the action id picks which one.
 */
public final class DialogActionHandler implements Function0 {
    /**
     * Object that the chosen branch casts and acts on; its runtime type must match the branch for
     * action, or the cast throws.
     */
    public final Object target;
    /**
     * Selects the branch in invoke() and never changes after construction.
     */
    public final int action;

    public DialogActionHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nested negative tests (i != 3, i != 5, i != 9, i != 10) send ids 3, 5, 9 and 10 to else
        // blocks further down; ids 3, 4, 5, 9 and the popup branch reach the final return null.
        int i = this.action;
        if (i == 0) {
            // Returns a log line built from the container's attributes and changes no state.
            return "InApp_6.9.0_ViewEngine createContainer() : " + ((InAppContainer) this.target).attributes;
        }
        if (i == 1) {
            ReportActivity reportActivity = (ReportActivity) this.target;
            reportActivity.finish();
            return null;
        } else if (i == 2) {
            PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
            // A coupon counts as applied when the id is non-empty and not 0; tapping then removes
            // it, otherwise the coupon sheet opens.
            if (!purchaseActivity.appliedCouponId.isEmpty() && !purchaseActivity.appliedCouponId.equalsIgnoreCase("0")) {
                // The payable amount resets to the full total before prices are redrawn, undoing
                // the coupon discount.
                purchaseActivity.payableAmount = purchaseActivity.totalAmount;
                String str = purchaseActivity.appliedCouponId;
                // The outer check already excludes 0, so only the coins box decides this branch:
                // checked shows coupon-style price details, unchecked hides the coins redeem row
                // and shows the plain details.
                if (!Objects.equals(str, "0") && purchaseActivity.coinsCheckBox.isChecked()) {
                    purchaseActivity.showPriceDetailsWithCoupon();
                } else {
                    if (!purchaseActivity.coinsCheckBox.isChecked()) {
                        purchaseActivity.coinsRedeemLayout.setVisibility(View.GONE);
                    }
                    purchaseActivity.showPriceDetails();
                }
                purchaseActivity.saveAmountText.setVisibility(View.GONE);
                purchaseActivity.couponAppliedLabel.setText("Apply Coupon");
                purchaseActivity.applyCouponText.setTextColor(purchaseActivity.getResources().getColor(R.color.color_18C58AtoFFFFFF));
                purchaseActivity.applyCouponText.setText("SELECT");
                // Setting the id to 0 marks that no coupon is applied, so the next tap takes the
                // sheet branch.
                purchaseActivity.appliedCouponId = "0";
                // Picks the totals by which product lists are non-empty: both non-empty or courses
                // only take the course path, notes only shows the notes price, and neither sets
                // payable to 0.
                if (purchaseActivity.products.size() <= 0 || purchaseActivity.notesProducts.size() <= 0) {
                    if (purchaseActivity.products.size() > 0) {
                        purchaseActivity.updateSelectedTotal();
                        if (!purchaseActivity.fbtNotesAdded) {
                            if (purchaseActivity.productCheck.isChecked()) {
                                purchaseActivity.productCheck.setChecked(false);
                            }
                        }
                        purchaseActivity.showWithoutCouponLayout();
                    } else if (purchaseActivity.notesProducts.size() > 0) {
                        purchaseActivity.showNotesPrice();
                        // When fbtNotesAdded is set, the notes product stays checked, is locked
                        // and is selected; otherwise it is unchecked and the total recomputed.
                        if (purchaseActivity.fbtNotesAdded) {
                            purchaseActivity.productCheck.setChecked(true);
                            purchaseActivity.productCheck.setEnabled(false);
                            purchaseActivity.selectNotesProduct();
                        } else {
                            purchaseActivity.productCheck.setChecked(false);
                            purchaseActivity.updateSelectedTotal();
                        }
                    } else {
                        purchaseActivity.updatePayable(0.0f);
                    }
                } else {
                    purchaseActivity.updateSelectedTotal();
                    if (!purchaseActivity.fbtNotesAdded) {
                        if (purchaseActivity.productCheck.isChecked()) {
                            purchaseActivity.productCheck.setChecked(false);
                        }
                    }
                    purchaseActivity.showWithoutCouponLayout();
                }
                // Whenever notes products exist, the with-coupon notes checkbox is cleared, since
                // no coupon is applied any more.
                if (purchaseActivity.notesProducts.size() > 0) {
                    if (purchaseActivity.productCheckWithCoupon.isChecked()) {
                        purchaseActivity.productCheckWithCoupon.setChecked(false);
                    }
                }
            } else {
                // Sheet branch: every coupon is deselected first, so the sheet opens with nothing
                // chosen.
                ArrayList<CoursesCoupon> coupons = purchaseActivity.couponList;
                // Any exception while building the sheet, such as a missing view or missing course
                // detail, is only printed, and the sheet may stay unshown.
                try {
                    int size = coupons.size();
                    int i2 = 0;
                    while (i2 < size) {
                        coupons.get(i2).setIs_select(false);
                        i2++;
                    }
                    purchaseActivity.isProcessing = false;
                    // The new sheet replaces any earlier pendingDialog reference and is later
                    // handed to the coupon adapter as well.
                    purchaseActivity.pendingDialog = new BottomSheetDialog(purchaseActivity, R.style.videosheetDialogTheme);
                    purchaseActivity.pendingDialog.setContentView(R.layout.choose_coupun_layout);
                    Window window = purchaseActivity.pendingDialog.getWindow();
                    Objects.requireNonNull(window);
                    window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    purchaseActivity.pendingDialog.setCancelable(false);
                    purchaseActivity.pendingDialog.setCanceledOnTouchOutside(true);
                    ImageView imageView = purchaseActivity.pendingDialog.findViewById(R.id.ibt_single_vd_iv);
                    TextView view2Text = purchaseActivity.pendingDialog.findViewById(R.id.view2);
                    TextView view3Text = purchaseActivity.pendingDialog.findViewById(R.id.view3);
                    TextView applyCouponText = purchaseActivity.pendingDialog.findViewById(R.id.apply_coupon);
                    TextView courseNameText = purchaseActivity.pendingDialog.findViewById(R.id.cname);
                    TextView cancelCouponText = purchaseActivity.pendingDialog.findViewById(R.id.cancel_coupon);
                    RecyclerView recyclerView = purchaseActivity.pendingDialog.findViewById(R.id.recycler_view_validy);
                    EditText couponCodeInput = purchaseActivity.pendingDialog.findViewById(R.id.enterCouponCOde);
                    TextView orText = purchaseActivity.pendingDialog.findViewById(R.id.or);
                    couponCodeInput.setVisibility(View.VISIBLE);
                    // The "or" divider and the Choose Coupon title appear only when there are
                    // coupons to list; with none, the title reads Enter Coupon and only the code
                    // field is offered.
                    if (coupons.size() > 0) {
                        orText.setVisibility(View.VISIBLE);
                    }
                    couponCodeInput.addTextChangedListener(new CouponTextWatcher(purchaseActivity));
                    Objects.requireNonNull(courseNameText);
                    courseNameText.setText(purchaseActivity.courseDetail.getData().getCourseDetail().getTitle());
                    Objects.requireNonNull(view3Text);
                    view3Text.setVisibility(View.GONE);
                    if (coupons.size() > 0) {
                        Objects.requireNonNull(view2Text);
                        view2Text.setText("Choose Coupon");
                    } else {
                        Objects.requireNonNull(view2Text);
                        view2Text.setText("Enter Coupon");
                    }
                    Helper.loadImage(purchaseActivity, purchaseActivity.courseDetail.getData().getCourseDetail().getDescHeaderImage(), purchaseActivity.getDrawable(R.drawable.book_logo), imageView);
                    purchaseActivity.couponAdapter = new CouponAdapter(purchaseActivity, coupons, purchaseActivity.pendingDialog);
                    Objects.requireNonNull(recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(purchaseActivity, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(purchaseActivity.couponAdapter);
                    if (!purchaseActivity.pendingDialog.isShowing()) {
                        purchaseActivity.pendingDialog.show();
                    }
                    Objects.requireNonNull(cancelCouponText);
                    // The clear and apply listeners receive the same coupon list and input field
                    // that the sheet displays, so they act on exactly what the user sees.
                    cancelCouponText.setOnClickListener(new CouponClearClick(purchaseActivity, coupons, couponCodeInput));
                    Objects.requireNonNull(applyCouponText);
                    applyCouponText.setOnClickListener(new CouponApplyListener(purchaseActivity, coupons, couponCodeInput, purchaseActivity));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } else if (i != 3) {
            if (i == 4) {
                PollAdapter pollAdapter = (PollAdapter) this.target;
                // Records answer 2 and passes the current poll to select.
                pollAdapter.selectedAnswer = "2";
                pollAdapter.select(pollAdapter.currentPoll);
            } else if (i != 5) {
                if (i == 6) {
                    UserHistoryActivity userHistoryActivity = (UserHistoryActivity) this.target;
                    userHistoryActivity.finish();
                    return null;
                } else if (i == 7) {
                    WebViewActivty webViewActivty = (WebViewActivty) this.target;
                    webViewActivty.finish();
                    return null;
                } else if (i == 8) {
                    TextDetailFragment textDetailFragment = (TextDetailFragment) this.target;
                    // The hosting activity has to be MelvoMexMainActivity for this cast to
                    // succeed.
                    MelvoMexMainActivity melvoMexMainActivity = (MelvoMexMainActivity) textDetailFragment.getActivity();
                    melvoMexMainActivity.showFragment(CameraFragment.newInstance(), Boolean.FALSE);
                    return null;
                } else if (i != 9) {
                    if (i != 10) {
                        RenroVelPageActivity renroVelPageActivity = (RenroVelPageActivity) this.target;
                        // Builds a full-screen, title-less quiz-settings popup on the target's
                        // activity, which a tap outside closes.
                        LayoutInflater layoutInflater = (LayoutInflater) renroVelPageActivity.activity.getSystemService("layout_inflater");
                        View popupView = layoutInflater.inflate(R.layout.popup_live_quiz, (ViewGroup) null, false);
                        Dialog dialog = new Dialog(renroVelPageActivity.activity, R.style.CustomAlertDialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(popupView);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dialog.show();
                        ImageView addRightButton = dialog.findViewById(R.id.add1);
                        ImageView addWrongButton = dialog.findViewById(R.id.add2);
                        ImageView subRightButton = dialog.findViewById(R.id.sub1);
                        ImageView subWrongButton = dialog.findViewById(R.id.sub2);
                        TextView rightSecondsText = dialog.findViewById(R.id.tvValue1);
                        TextView wrongSecondsText = dialog.findViewById(R.id.tvValue2);
                        ImageView cancelButton = dialog.findViewById(R.id.cancelBtn);
                        // Stored delays are in milliseconds; the popup shows seconds and defaults both to 2.
                        if (PrefsManager.getInstance().prefs.getString("rightSeconds", "").isEmpty() || PrefsManager.getInstance().prefs.getString("rightSeconds", "").equalsIgnoreCase("")) {
                            // If rightSeconds is empty, both keys are reset to 2000 ms, even when
                            // wrongSeconds already held its own value.
                            PrefsManager rightPrefs = PrefsManager.getInstance();
                            rightPrefs.editor.putString("rightSeconds", String.valueOf(2000)).commit();
                            PrefsManager wrongPrefs = PrefsManager.getInstance();
                            wrongPrefs.editor.putString("wrongSeconds", String.valueOf(2000)).commit();
                            rightSecondsText.setText("2");
                            wrongSecondsText.setText("2");
                        } else {
                            // Each stored millisecond value is divided by 1000 for display, so
                            // 3000 shows 3 and, by integer division, 2500 shows 2. This branch
                            // needs wrongSeconds to hold a number too, because parseInt throws on
                            // the empty default.
                            rightSecondsText.setText(String.valueOf(Integer.parseInt(PrefsManager.getInstance().prefs.getString("rightSeconds", "")) / 1000));
                            wrongSecondsText.setText(String.valueOf(Integer.parseInt(PrefsManager.getInstance().prefs.getString("wrongSeconds", "")) / 1000));
                        }
                        // Each of the four buttons wraps a different handler fed with the matching
                        // text view; ActionHandler id 16 reaches that class's final branch, which
                        // raises the wrong-answer delay up to 10 seconds.
                        addRightButton.setOnClickListener(new FunctionClickListener(new ActionInvoker(rightSecondsText, 11)));
                        addWrongButton.setOnClickListener(new FunctionClickListener(new ActionHandler(wrongSecondsText, 16)));
                        subRightButton.setOnClickListener(new FunctionClickListener(new DoubtsAction(renroVelPageActivity, rightSecondsText, 2)));
                        subWrongButton.setOnClickListener(new FunctionClickListener(new DeferredMenuAction(renroVelPageActivity, wrongSecondsText, 1)));
                        cancelButton.setOnClickListener(new FunctionClickListener(new DismissDialogAction(dialog, 12)));
                    } else {
                        PurchaseHistory purchaseHistory = (PurchaseHistory) this.target;
                        purchaseHistory.onBackPressed();
                        return null;
                    }
                } else {
                    HomeActivity homeActivity = (HomeActivity) this.target;
                    // The hamburger click is logged only when user data is loaded; the network
                    // check runs regardless, and with a connection nothing more happens here.
                    if (homeActivity.userData != null) {
                        homeActivity.eventTracker.logHamburgerClick(homeActivity.userData.getId(), homeActivity.userData.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""), homeActivity.sourceScreen, "shop");
                    }
                    if (!Helper.isNetworkConnected(homeActivity)) {
                        Helper.showNoInternetDialog(homeActivity);
                    }
                }
            } else {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                // Checks the fields in order and stops at the first failure with a toast: name,
                // email present, email format, state, then district, which also fails while it
                // still reads the District placeholder. Only when all checks pass is the profile
                // update request sent.
                if (!Helper.isNotEmpty(profileActivity.nameInput.getText().toString().trim())) {
                    Toast.makeText(profileActivity, "name is not valid", Toast.LENGTH_SHORT).show();
                } else if (!Helper.isNotEmpty(profileActivity.emailInput.getText().toString().trim())) {
                    Toast.makeText(profileActivity, "email is not valid", Toast.LENGTH_SHORT).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(profileActivity.emailInput.getText().toString().trim()).matches()) {
                    Toast.makeText(profileActivity, "email is not valid", Toast.LENGTH_SHORT).show();
                } else if (!Helper.isNotEmpty(profileActivity.stateView.getText().toString())) {
                    Toast.makeText(profileActivity, "Please select state", Toast.LENGTH_SHORT).show();
                } else if (!Helper.isNotEmpty(profileActivity.districtView.getText().toString()) || profileActivity.districtView.getText().toString().equalsIgnoreCase("District")) {
                    Toast.makeText(profileActivity, "Please select district", Toast.LENGTH_SHORT).show();
                } else {
                    profileActivity.networkCall.request("https://api.example/index.php/data_model/users/update_profile", "", false, false);
                }
            }
        } else {
            MyYoutubePlayer myYoutubePlayer = (MyYoutubePlayer) this.target;
            // Hides the PDF panel before showing the bookmark tab, like ActionHandler id 4 but
            // without logging a click.
            myYoutubePlayer.pdfViewLayout.setVisibility(View.GONE);
            myYoutubePlayer.showBookmarkTab();
        }
        return null;
    }
}
