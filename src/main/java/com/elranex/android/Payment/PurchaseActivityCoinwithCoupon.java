/*
 * Runs checkout for one course. It combines the course price, an optional coupon, redeemable
 * coins, delivery charges and optional add-on products into a payable amount, then either pays
 * through Razorpay Checkout or records a free enrolment. Each server call passes
 * apiRequester.request(type) on to getAPIB, which builds an AES-encrypted JSON payload, and the
 * reply comes back to SuccessCallBack under the same type string. A paid purchase takes two
 * f_payment calls: the first returns a pre-transaction id that opens Checkout, and the second
 * confirms the gateway's payment id. The pricing methods share baseAmount, coinsToRedeem and the
 * visibility of withCouponLayout, which decides whether coupon prices or course prices are
 * charged.
 */
package com.elranex.android.Payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ActionFunction2;
import actions.DismissDialogAction;
import retrofit2.Call;
import app.checks.MapUtils;
import clicks.FunctionClickListener;
import app.listeners3.ClickDispatcher2;
import dispatch.ViewClickDispatcher;
import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import app.listeners2.AppCallbacks;
import app.listeners2.DeepLinkRouter;
import app.poll.ui.CouponAdapter;
import app.listeners4.ClickDispatcher;
import app.listeners4.ClickHandler;
import app.listeners4.ViewClickListener;
import metrics.AnalyticsHelper;
import app.dispatch2.ListDialogBuilder;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import orders.OrderRepository;
import app.prefs.PrefsManager;
import app.purchase.AddressFormSubmitListener;
import app.purchase.CheckChangeListener;
import app.purchase.FbtAdapter;
import app.purchase.ItemActionListener;
import app.purchase.PurchaseNavigationListener;
import app.purchase.ShippingAddressAdapter;
import app.purchase.ShippingAddressListener;
import app.support2.SupportEventLogger;
import app.click.SwitchClickListener;
import app.checks.StringUtils;
import analytics.EventTracker;
import app.clicks2.TestViewUtils;
import app.clicks2.CourseTextUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.fbt.FbtData;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.courses.modal.NotesType;
import com.elranex.android.home.Constants;
import com.elranex.android.home.model.profileSubmitData.ProfileData;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;
import com.elranex.android.table.AddressTable;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the callback target for its own ApiRequester, for Razorpay's
 * PaymentResultListener and for the address, product-check and menu listeners. Most of its entry
 * points are therefore calls from those objects back into these methods, not direct user actions.
 */
public class PurchaseActivityCoinwithCoupon extends AppCompatActivity implements
        ApiRequester.ResponseCallback,
        PaymentResultListener, SupportEventLogger,
        CheckChangeListener, ShippingAddressListener,
        ListDialogBuilder.OnMenuItemClickListener, ItemActionListener, OrderRepository {

    public static final String TAG = "PurchaseActivityCoinwithCoupon";
    public CouponAdapter couponAdapter;
    /**
     * The key is static, so it outlives a single instance of this screen. It is filled either from
     * the stored "key" preference or from the get_pay_gateway reply, and openCheckout reads it
     * when it builds Checkout.
     */
    public static String razorpayKey = "";
    /**
     * The logged-in user is read from PrefsManager in onCreate. When the stored name is empty, the
     * payment payloads attach the profile typed through logEvent, and a successful reply copies
     * that profile into this object and saves it.
     */
    public Data userData;
    /**
     * Parsed from the notes_type intent extra. When present, its mrp, course_sp and tax overwrite
     * the course prices in the apply methods, and its id is sent as type or purchase_type. A
     * non-null id is also what lets deliveryCharges count.
     */
    public NotesType notesType;
    /**
     * Elapsed-realtime stamp of the last success dialog. showSuccessDialog ignores any call that
     * arrives within 1000 ms of it.
     */
    public long lastClickTime;
    public TextView amountWithoutCoupon,
            amtToPay,
            addNewAddressBtn,
            stateText,
            cityText,
            selectedAddressText,
            courseNameText,
            priceText,
            apply_coupon,
            grandTotalText,
            taxText,
            originalPriceText,
            deliveryWithCouponText,
            deliveryChargesText,
            taxValue1Text,
            pricesText,
            taxAmountText,
            grandTotalText1,
            subTotalTxtValueWithCpn,
            coinsValueText,
            couponAppliedTxt,
            coinsredeemValue,
            couponAppliedText,
            coinsredeemValueCoupon,
            validityText,
            subTotalTxtValue,
            actualPriceText,
            actualPriceWithNotesCouponText,
            addText,
            addTextWithoutCoupon,
            globalPriceText,
            amountWithCoupon;
    public RelativeLayout withCouponLayout,
            coinsRedeemLayout,
            coinsRedeemLayoutWithCoupon,
            deliveryLayout,
            deliveryWithCouponLayout,
            cross_layout,
            addLayout,
            addLayoutWithoutCoupon,
            coinsLayout,
            courseWithNotesWithoutCouponLayout,
            courseWithNotesCouponLayout,
            dummycoupon_layout,
            withoutCouponLayout;
    /**
     * The coupon returned by apply_coupon. While withCouponLayout is shown, its ids, prices and
     * final_mrp take the place of the course's in Checkout and in the f_payment and
     * free_transaction payloads, so it must be non-null during that time.
     */
    public CoursesCoupon selectedCoupon;
    public EventTracker eventTracker;
    public Activity activity;
    public LinearLayout fbtCouponContainer,
            fbtNoCouponContainer;
    public ImageView backButton,
            crossIcon,
            removeCouponIcon;
    public RoundedImageView imageView;
    public CheckBox coinsCheckBox, productcheckWithNotesCoupon, productcheck;
    public RecyclerView fbtRec,
            fbtRecWithoutCoupon,
            addressRv;
    public FbtAdapter fbtAdapter;
    public Button procceedButton;
    public CourseDetail courseDetail;
    public AnalyticsHelper analyticsHelper;
    /**
     * Sent unchanged as product_id and product_amount in every f_payment payload, in both the
     * coupon and no-coupon branches.
     */
    public String productId = "", productAmount = "";
    public BottomSheetDialog couponDialog,
            addAddressSheet,
            addressListSheet;
    /**
     * Id of the applied coupon, where "0" means none. Removing the coupon or tapping cross_layout
     * resets it to "0", and the no-coupon payment and free payloads send it as coupon_applied.
     */
    public String couponAppliedId = "0";
    public FbtData fbtData;
    /**
     * Order id issued by the first f_payment reply. It becomes Checkout's order_id and is sent
     * back as pre_transaction_id in the follow-up f_payment calls and in failure logging.
     */
    public String preTransactionId = "";
    /**
     * Empty until the gateway reports a payment. getAPIB treats an empty value as the opening step
     * of a purchase and a filled one as its confirmation. The failure paths reset it to empty so
     * the next attempt starts again from the opening call.
     */
    public String transactionId = "";
    public String couponCode;
    public ApiRequester apiRequester;
    /**
     * Text of the total for the selected regular add-ons, shown after "Total Price". It never
     * includes the notes product or the course price.
     */
    public String totalPrice = "0";
    /**
     * Add-on products from get_fbt_products, split by product_type: "0" goes to regularProducts
     * and any other type to notesProducts, which keeps only the first such product. Their
     * isselected flags are the cart state that every total is rebuilt from.
     */
    public ArrayList<Product>
            regularProducts = new ArrayList<>(),
            notesProducts = new ArrayList<>();
    /**
     * baseAmount is the price of the course itself after coupon, coins and delivery as each apply
     * method computes them. totalAmount is baseAmount plus the selected add-ons;
     * updatePayableAmount recomputes it and shows it in amtToPay.
     */
    public float baseAmount = 0.0F, totalAmount = 0.0F;
    /**
     * Course price and tax as float strings. They feed the no-coupon Checkout amount and the
     * no-coupon opening f_payment payload, and both become "0" when the course is free.
     */
    public String courseTax = "", coursePrice = "";
    public ArrayList<CoursesCoupon> coupons = new ArrayList<>();

    /**
     * Coins to deduct, held as an integer string, where empty means none. It starts from
     * total_earned_point and applyPaidAmounts caps it. The methods that run Float.parseFloat on it
     * need it to hold a number.
     */
    public String coinsToRedeem = "";
    /**
     * Percentage of the grand total that coins may cover, read from
     * reward_management.redeem_percentage. While it is zero, the coupon reply does not load the
     * coin balance.
     */
    public int redeemPercentage = 0;
    /**
     * Delivery fee from the deleivery_charges extra, defaulting to "0". It is added only for a
     * notes type that has an id, and "0" hides the delivery rows.
     */
    public String deliveryCharges = "0";
    /**
     * Address payload for add_update_address. It starts null and must be set before that request,
     * because getAPIB writes the chosen state and city ids into it.
     */
    public EncryptionData encryptionData = null;
    /**
     * Tells onMenuItemClick which list the tapped item belongs to: "1" matches states, "2" matches
     * cities, and any other value ignores the click.
     */
    public String menuMode = "";
    /**
     * Address picks from the sheet and profile fields from logEvent. stateId and cityId go into
     * the address payload and are cleared after each successful save. The user fields fill
     * ProfileData whenever the stored user has no name.
     */
    public String stateId = "",
            stateName = "",
            cityName = "",
            cityId = "",
            userName = "",
            userEmail = "",
            userState = "",
            userCity = "";
    /**
     * From the address_id extra, defaulting to "0". It is sent with the coupon lookup and with
     * free_transaction, whereas f_payment sends the address picked on this screen.
     */
    public String addressId = "";
    public ShippingAddressAdapter addressAdapter;
    public StatesCities
            statesList,
            citiesList;
    /**
     * True from onAddressEdit until the add_update_address reply. While set, the request carries
     * the selected entry's id and the reply replaces that entry instead of appending a new one.
     */
    public boolean editingAddress = false;
    public ArrayList<com.elranex.android.address.model.FbtData> addresses = new ArrayList<>();
    public String selectedAddressId = "";
    /**
     * Address picked from the list sheet, or null. logEvent will not continue while any add-on is
     * selected and this is null.
     */
    public com.elranex.android.address.model.FbtData selectedAddressData;
    /**
     * Position in addresses used by select, edit and delete, where -1 means none. It is set before
     * the request that reads it, and the delete reply removes the entry at this same position.
     */
    public int selectedIndex = -1;
    /**
     * Copied from the hide_buy_now preference. "1" labels the paid button with the enquiry text
     * instead of Proceed.
     */
    public String hideBuyNow = "0";
    public boolean unusedFlag = false;
    /**
     * Set when the gateway reports a failure, so the next f_payment call sends the failure
     * payload. The f_payment reply clears it whether the server accepts the record or not.
     */
    public boolean paymentFailed = false;
    /**
     * From the fbtNotesAdded extra. When true, the notes product is pre-checked, its checkbox is
     * disabled and its price is added to the payable amount.
     */
    public boolean fbtNotesAdded = false;

    /**
     * Marks the single notes product as selected and recomputes the payable amount from its price
     * plus every selected regular product. notesProducts must be non-empty, because index 0 is
     * read without a check. Since the notes item has just been selected, the address button always
     * ends up visible.
     */
    public final void selectNotesProduct() {
        notesProducts.get(0).setIsselected(true);
        if (!hasSelectedNotes() && !hasSelectedRegular()) {
            addNewAddressBtn.setVisibility(View.GONE);
        } else {
            addNewAddressBtn.setVisibility(View.VISIBLE);
        }
        // The sum starts from the notes price. For example, notes at 120 plus selected regular
        // items at 200 and 80 give 400, which updatePayableAmount adds to baseAmount.
        float total = AppHelpers.addPrice(notesProducts.get(0), 0.0F);
        for (Product product : regularProducts) {
            if (product.isselected) {
                total = AppHelpers.addPrice(product, total);
            }
        }
        updatePayableAmount(total);
    }

    /**
     * Unselects the notes product and rebuilds the add-on total from the selected regular products
     * alone. With no notes product it does nothing, not even a repricing.
     */
    public final void deselectNotesProduct() {
        if (notesProducts.size() > 0) {
            notesProducts.get(0).setIsselected(false);
            if (!hasSelectedNotes() && !hasSelectedRegular()) {
                addNewAddressBtn.setVisibility(View.GONE);
            } else {
                addNewAddressBtn.setVisibility(View.VISIBLE);
            }
            float total = 0.0F;
            for (Product product : regularProducts) {
                if (product.isselected) {
                    total = AppHelpers.addPrice(product, total);
                }
            }
            updatePayableAmount(total);
        }
    }

    /**
     * Called when switching to the coupon view. It clears every notes selection and the chosen
     * address, resets the address button label and shows the notes price row of the coupon layout.
     * It leaves regular products alone and does not recompute the payable amount.
     */
    public final void resetAddressSelection() {
        if (notesProducts.size() > 0) {
            for (Product product : notesProducts) {
                product.isselected = false;
            }
        }
        if (!hasSelectedNotes() && !hasSelectedRegular()) {
            addNewAddressBtn.setVisibility(View.GONE);
        } else {
            addNewAddressBtn.setVisibility(View.VISIBLE);
        }
        selectedAddressData = null;
        selectedAddressText.setText("");
        addNewAddressBtn.setText("Select Address");
        if (notesProducts.size() > 0) {
            courseWithNotesCouponLayout.setVisibility(View.VISIBLE);
            // The price row reads as the currency string, the notes price and "/-", separated by
            // spaces. SPANNABLE stores the text as a Spannable.
            actualPriceWithNotesCouponText.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), notesProducts.get(0).getPrice_sp(), "/-"), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * No-coupon counterpart of the notes row in resetAddressSelection. It only shows the row and
     * its price and leaves the selection as it is.
     */
    public final void showNotesPrice() {
        if (notesProducts.size() > 0) {
            courseWithNotesWithoutCouponLayout.setVisibility(View.VISIBLE);
            actualPriceText.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), notesProducts.get(0).getPrice_sp(), "/-"), TextView.BufferType.SPANNABLE);
        }
    }

    // Rounds a value to the given number of decimal places.
    public static double roundTo(double value, int decimals) {
        // Negative places are rejected. The value is scaled by 10 to the power of decimals,
        // rounded to the nearest long and scaled back: 84.7457 with 2 places becomes 8474.57,
        // rounds to 8475 and returns 84.75.
        if (decimals < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, decimals);
        return Math.round(value * factor) / (double) factor;
    }

    /**
     * Sets the payable amount to baseAmount plus the given add-on total and picks the button
     * label, which logEvent later reads to choose between the paid and free flows. The cast to int
     * truncates, so a total of 0.75 counts as zero and shows the library label. Otherwise
     * hideBuyNow "1" shows the enquiry label and any other value shows Proceed.
     */
    @SuppressLint("SetTextI18n")
    public final void updatePayableAmount(float value) {
        totalAmount = baseAmount + value;
        TestViewUtils.appendFormatted("%.2f", new Object[]{totalAmount}, ConverterUtils.newStringBuilder("\u20b9 "), amtToPay);
        if ((int) totalAmount <= 0) {
            procceedButton.setText(getResources().getString(R.string.open_in_my_lib));
        } else if (hideBuyNow.equals("1")) {
            procceedButton.setText(getString(R.string.enquiry_now));
        } else {
            procceedButton.setText("Proceed");
        }
    }

    /**
     * Shows the given message as a short toast and changes no state. SuccessCallBack also calls it
     * for a rejected coupon that carries no auth_code.
     */
    @Override
    public void ErrorCallBack(String responseData, String whichApi, String title) {
        Toast.makeText(this, "" + responseData, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the course's add-on products; the reply is handled in SuccessCallBack. It is
     * started from the coupon lookup reply, so the product list is requested only after that
     * lookup has answered.
     */
    public void fetchFbtProducts() {
        apiRequester.request("https://api.example/index.php/data_model/pw/get_fbt_products", "", true, false);
    }

    /**
     * Returns true as soon as any notes product is selected; an empty list gives false.
     */
    public boolean hasSelectedNotes() {
        boolean selected = false;
        for (Product product : notesProducts) {
            if (product.isIsselected()) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * Same check over regularProducts; with no regular products it returns false.
     */
    public boolean hasSelectedRegular() {
        boolean selected = false;
        for (Product product : regularProducts) {
            if (product.isIsselected()) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * Opens Razorpay Checkout for the pending order when stringId is "1". While the coupon layout
     * is shown, it charges the coupon's final_mrp plus delivery and shows the coupon's title and
     * image. Otherwise it charges the course price plus tax plus delivery, minus coins when they
     * are checked, and shows the course. It relies on preTransactionId from the first f_payment
     * reply and on razorpayKey, and it only prints errors raised while building the options.
     */
    public final void openCheckout(String stringId, JSONObject jsonObject) {
        try {
            if (stringId.equalsIgnoreCase("1")) {
                // isShown also requires every ancestor view to be visible, so this branch follows
                // the layout the user actually sees.
                if (withCouponLayout.isShown()) {
                    final Activity activity = this;

                    // In the coupon branch the amount is final_mrp plus delivery, scaled to paise
                    // and rounded. For example, 499.5 plus 50 gives 549.5, which is sent as 54950.
                    final Checkout co = new Checkout();
                    co.setKeyID(razorpayKey);
                    co.setImage(R.mipmap.ic_launcher);
                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", "Acme Academy");
                        // Masks off the alpha byte of the primary colour and prints six hex
                        // digits, so 0xFF1A2B3C becomes "#1A2B3C".
                        options.put("theme.color", String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.colorPrimary)));
                        // The description is the coupon title followed by " #(id)", using the
                        // parent course id when one is set and the coupon's id otherwise.
                        options.put("description", selectedCoupon.getTitle() + " #(" + (!SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : selectedCoupon.getId()) + ")");
                        options.put("currency", "INR");
                        options.put("image", selectedCoupon.getCover_image());
                        options.put("order_id", preTransactionId);
                        // amount is in paise
                        options.put("amount", Math.round((Float.parseFloat(selectedCoupon.getFinal_mrp()) + Float.parseFloat(deliveryCharges)) * 100.0F));

                        // readonly locks the email and contact fields in Checkout, and prefill
                        // fills them from the stored user.
                        JSONObject readonly = new JSONObject();
                        readonly.put("email", "true");
                        readonly.put("contact", "true");
                        options.put("readonly", readonly);

                        JSONObject preFill = new JSONObject();
                        preFill.put("email", PrefsManager.getInstance().getUser().getEmail());
                        preFill.put("contact", PrefsManager.getInstance().getUser().getMobile());
                        options.put("prefill", preFill);

                        co.open(activity, options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // In the course branch the amount is price plus tax plus delivery, minus coins
                    // only when the box is checked and a balance exists. For example, 1000, 180, 0
                    // and 100 coins give 1080, which is sent as 108000 paise.
                    final Activity activity = this;
                    final Checkout co = new Checkout();
                    co.setKeyID(razorpayKey);
                    co.setImage(R.mipmap.ic_launcher);
                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", "Acme Academy");
                        options.put("theme.color", "#FED500");
                        // Same description pattern, using the course title and the parent id or
                        // course id.
                        options.put("description", courseDetail.getData().getCourseDetail().getTitle() + " #(" + (!SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : courseDetail.getData().getCourseDetail().getId()) + ")");
                        options.put("currency", "INR");
                        options.put("image", courseDetail.getData().getCourseDetail().getDescHeaderImage());
                        options.put("order_id", preTransactionId);
                        // amount is in paise
                        options.put("amount", Math.round((Float.parseFloat(coursePrice) + Float.parseFloat(courseTax) + Float.parseFloat(deliveryCharges) - (coinsCheckBox.isChecked() && !coinsToRedeem.isEmpty() ? Float.parseFloat(coinsToRedeem) : 0.0F)) * 100.0F));

                        JSONObject readonly = new JSONObject();
                        readonly.put("email", "true");
                        readonly.put("contact", "true");
                        options.put("readonly", readonly);

                        JSONObject preFill = new JSONObject();
                        preFill.put("email", PrefsManager.getInstance().getUser().getEmail());
                        preFill.put("contact", PrefsManager.getInstance().getUser().getMobile());
                        options.put("prefill", preFill);

                        co.open(activity, options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                jsonObject.getJSONObject("payload").optString("orderId", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs BuyFreeBook with the user, the course name shown on screen and the book name; it is
     * called after a free enrolment succeeds.
     */
    public void logBuyFreeBook(String book_name) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("booktype", "free");
        bundle.putString("bookname", book_name);
        analyticsHelper.logger.logEvent("BuyFreeBook", bundle);
    }

    /**
     * Logs BookPreview with the given book type. The apply methods call it with "free" or "paid"
     * each time they reprice.
     */
    public void logBookPreview(String book_name, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("booktype", type);
        bundle.putString("bookname", book_name);
        analyticsHelper.logger.logEvent("BookPreview", bundle);
    }

    /**
     * Logs BuyPaidBook once a paid purchase has been confirmed by the f_payment reply.
     */
    public void logBuyPaidBook(String book_name) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("booktype", "paid");
        bundle.putString("bookname", book_name);
        analyticsHelper.logger.logEvent("BuyPaidBook", bundle);
    }

    /**
     * Resets the screen to the no-coupon price. It first copies mrp, sp and tax from notesType,
     * when there is one, into courseDetail. Other pricing code then reads these copied values.
     */
    @SuppressLint("SetTextI18n")
    public final void applyPaidAmounts() {
        // The coupon id is cleared before repricing, so payloads built afterwards send
        // coupon_applied "0".
        couponAppliedId = "0";
        withCouponLayout.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.VISIBLE);
        if (notesType != null) {
            courseDetail.getData().getCourseDetail().setMrp(notesType.getMrp());
            courseDetail.getData().getCourseDetail().setCourseSp(notesType.getCourse_sp());
            courseDetail.getData().getCourseDetail().setTax(notesType.getTax());
        }
        // The grand total is mrp plus tax: mrp 1000 and tax 180 give 1180, which globalPriceText
        // shows before delivery is added.
        float mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
        float grand_total = Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()) + mrp;
        TestViewUtils.appendFormatted("%.2f", new Object[]{grand_total}, ConverterUtils.newStringBuilder("\u20b9 "), globalPriceText);

        if (notesType != null) {
            if (notesType.getId() != null) {
                // Delivery counts only for a notes type with an id, so a fee of "50" raises 1180
                // to 1230.
                if (!deliveryCharges.equals("0")) {
                    deliveryLayout.setVisibility(View.VISIBLE);
                    CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("\u20b9 "), deliveryCharges, deliveryChargesText);
                    grand_total = grand_total + Float.parseFloat(deliveryCharges);
                } else {
                    deliveryLayout.setVisibility(View.GONE);
                }
            }
        }
        validityText.setText("Validity: " + courseDetail.getData().getCourseDetail().getValidity());
        // The int cast truncates, so any total below 1 is treated as free: the library label is
        // shown, price and tax become "0" and the rows read Free.
        if ((int) grand_total == 0) {
            coinsLayout.setVisibility(View.GONE);
            procceedButton.setText(getResources().getString(R.string.open_in_my_lib));
            coursePrice = "0";
            courseTax = "0";
            taxText.setText("Free");

            grandTotalText.setText("Free");
            subTotalTxtValue.setText("Free");
            priceText.setText("Free");
            logBookPreview(courseDetail.getData().getCourseDetail().getTitle(), "free");
        } else {
            // Coins need a non-empty balance and a grand total above 500. At 500 or below, the
            // balance is dropped for this screen.
            if (!coinsToRedeem.isEmpty()) {

                if ((int) grand_total > 500) {
                    coinsLayout.setVisibility(View.VISIBLE);
                    // This is the integer share of the total that coins may cover: 10 percent of
                    // 1180 is 118. A balance of 150 is cut to 118, while 80 is kept as it is. A
                    // balance of 2000 or more is set to 2000 only when the share itself is at
                    // least that large.
                    int percentageToBeRedeemed = (redeemPercentage * (int) grand_total) / 100;
                    if (percentageToBeRedeemed >= Integer.parseInt(coinsToRedeem)) {
                        if (Integer.parseInt(coinsToRedeem) >= 2000) {
                            coinsToRedeem = "2000";
                        }
                        coinsValueText.setText(coinsToRedeem);
                    } else {
                        // cap the coins at the redeemable share of the price
                        if (Integer.parseInt(coinsToRedeem) > percentageToBeRedeemed) {

                            coinsToRedeem = String.valueOf(percentageToBeRedeemed);
                            coinsValueText.setText(coinsToRedeem);
                        }
                    }
                } else {
                    coinsToRedeem = "";
                }

            }

            // On the paid path the placeholder coupon row appears and the button label follows
            // hideBuyNow.
            dummycoupon_layout.setVisibility(View.VISIBLE);
            if (hideBuyNow.equals("1")) {
                procceedButton.setText(getString(R.string.enquiry_now));
            } else {
                procceedButton.setText("Proceed");
            }
            priceText.setText("\u20b9 " + courseDetail.getData().getCourseDetail().getMrp());
            taxText.setText("\u20b9 " + courseDetail.getData().getCourseDetail().getTax());
            // coursePrice and courseTax are stored as parsed floats, so "1000" becomes "1000.0".
            // They then feed the no-coupon Checkout amount and the opening f_payment payload.
            coursePrice = String.valueOf(Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp()));
            courseTax = String.valueOf(Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()));

            TestViewUtils.appendFormatted("%.2f", new Object[]{grand_total}, ConverterUtils.newStringBuilder("\u20b9 "), grandTotalText);
            TestViewUtils.appendFormatted("%.2f", new Object[]{grand_total}, ConverterUtils.newStringBuilder("\u20b9 "), subTotalTxtValue);

            // baseAmount excludes coins here. Coins are subtracted separately in openCheckout and
            // sent as a count in the payment payload.
            baseAmount = grand_total;
            logBookPreview(courseDetail.getData().getCourseDetail().getTitle(), "paid");
            // The gateway key is cached in preferences under "key". get_pay_gateway is requested
            // only when that entry is missing, and its reply fills both razorpayKey and the cache.
            if (PrefsManager.getInstance().preferences.getString("key", "") != null && !PrefsManager.getInstance().preferences.getString("key", "").equalsIgnoreCase("")) {
                razorpayKey = PrefsManager.getInstance().preferences.getString("key", "");
            } else {
                apiRequester.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            }

        }
    }

    /**
     * Called when a coupon is removed while coins stay checked. It shows the no-coupon layout with
     * coins deducted and splits the payable amount into taxable value and tax. Like
     * applyPaidAmounts, it copies the prices from notesType when there is one.
     */
    @SuppressLint("SetTextI18n")
    public final void applyCouponAmounts() {
        withCouponLayout.setVisibility(View.GONE);
        coinsRedeemLayoutWithCoupon.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.VISIBLE);
        if (notesType != null) {
            courseDetail.getData().getCourseDetail().setMrp(notesType.getMrp());
            courseDetail.getData().getCourseDetail().setCourseSp(notesType.getCourse_sp());
            courseDetail.getData().getCourseDetail().setTax(notesType.getTax());
        }
        // Uses the same price base as applyPaidAmounts, including delivery for a notes type with
        // an id.
        float mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
        float grand_total = Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()) + mrp;
        if (notesType != null) {
            if (notesType.getId() != null) {
                if (!deliveryCharges.equals("0")) {
                    deliveryLayout.setVisibility(View.VISIBLE);
                    CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("\u20b9 "), deliveryCharges, deliveryChargesText);
                    grand_total = grand_total + Float.parseFloat(deliveryCharges);
                } else {
                    deliveryLayout.setVisibility(View.GONE);
                }
            }
        }
        validityText.setText("Validity: " + courseDetail.getData().getCourseDetail().getValidity());

        if ((int) grand_total == 0) {
            coinsLayout.setVisibility(View.GONE);
            procceedButton.setText(getResources().getString(R.string.open_in_my_lib));
            coursePrice = "0";
            courseTax = "0";
            taxText.setText("Free");

            grandTotalText.setText("Free");
            subTotalTxtValue.setText("Free");
            priceText.setText("Free");
            logBookPreview(courseDetail.getData().getCourseDetail().getTitle(), "free");
        } else {
            // Unlike applyPaidAmounts, coins are deducted before display here. coinsToRedeem is
            // parsed as a float, so it must hold a number when this runs.
            float payable = grand_total - Float.parseFloat(coinsToRedeem);

            dummycoupon_layout.setVisibility(View.VISIBLE);
            if (hideBuyNow.equals("1")) {
                procceedButton.setText(getString(R.string.enquiry_now));
            } else {
                procceedButton.setText("Proceed");
            }

            // split the payable amount into taxable value and 18% tax
            double total = payable;
            double taxableValue = 0.0;
            double tax2;
            if (total != 0.0) {
                // The payable is treated as tax-inclusive: 1180 gives 1000 taxable and 180 tax,
                // and 1080 gives about 915.25 and 164.75 after roundTo.
                taxableValue = total / 1.18;
                tax2 = total - taxableValue;
            } else {
                tax2 = 0.0;
            }

            priceText.setText("\u20b9 " + roundTo(taxableValue, 2));
            taxText.setText("\u20b9 " + roundTo(tax2, 2));

            // coursePrice and courseTax keep the course's own mrp and tax, while the rows above
            // show the split of the coin-reduced amount.
            coursePrice = String.valueOf(Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp()));
            courseTax = String.valueOf(Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()));
            TestViewUtils.appendFormatted("%.2f", new Object[]{payable}, ConverterUtils.newStringBuilder("\u20b9 "), grandTotalText);
            TestViewUtils.appendFormatted("%.2f", new Object[]{payable}, ConverterUtils.newStringBuilder("\u20b9 "), subTotalTxtValue);
            // Here baseAmount already has the coins removed, so later add-on totals are added on
            // top of the reduced price.
            baseAmount = payable;
            logBookPreview(courseDetail.getData().getCourseDetail().getTitle(), "paid");
            if (PrefsManager.getInstance().preferences.getString("key", "") != null && !PrefsManager.getInstance().preferences.getString("key", "").equalsIgnoreCase("")) {
                razorpayKey = PrefsManager.getInstance().preferences.getString("key", "");
            } else {
                apiRequester.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            }
        }
    }

    /**
     * Builds a fresh bottom sheet with the address form on every call, expands it at once and
     * requests the states list for the state picker. With isEditing true, it pre-fills the form
     * from addresses at selectedIndex, so selectedIndex must point at a valid entry. The save
     * button goes to AddressFormSubmitListener together with the form fields.
     */
    public final void showAddAddressSheet(boolean isEditing) {
        addAddressSheet = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        addAddressSheet.setContentView(R.layout.add_update_shipping_address);
        // requireNonNull makes a missing window fail at this point rather than later.
        Objects.requireNonNull(addAddressSheet.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout bottomSheet = addAddressSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).I = false;
        addAddressSheet.setCancelable(false);
        addAddressSheet.setCanceledOnTouchOutside(true);
        // The states request goes out before the views are read. Its reply fills statesList and,
        // when a state name is already set, fetches that state's cities.
        apiRequester.request("https://api.example/index.php/data_model/master_hit/get_states", "", true, false);
        if (!addAddressSheet.isShowing()) {
            addAddressSheet.show();
        }
        Button button = addAddressSheet.findViewById(R.id.closeBtn);

        Button addBtn = addAddressSheet.findViewById(R.id.saveAddressBtn);
        EditText nameEditText = addAddressSheet.findViewById(R.id.nameTV);
        EditText phoneEditText = addAddressSheet.findViewById(R.id.mobileTv);
        EditText emailEditText = addAddressSheet.findViewById(R.id.emailTV);
        emailEditText.setVisibility(View.GONE);
        EditText houseNoEditText = addAddressSheet.findViewById(R.id.houseNo);
        EditText roadNameEditText = addAddressSheet.findViewById(R.id.roadName);
        EditText landmarkEditText = addAddressSheet.findViewById(R.id.landMark);
        EditText pinCodeEditText = addAddressSheet.findViewById(R.id.pinCode);
        stateText = addAddressSheet.findViewById(R.id.stateTv);
        EditText district = addAddressSheet.findViewById(R.id.district);
        cityText = addAddressSheet.findViewById(R.id.cityTv);


        if (button != null) {
            button.setOnClickListener(new ClickHandler(this, 4));
        }

        if (isEditing) {
            nameEditText.setText(addresses.get(selectedIndex).getAddress().getName());
            phoneEditText.setText(addresses.get(selectedIndex).getAddress().getPhone());
            houseNoEditText.setText(addresses.get(selectedIndex).getAddress().getHouseNo());
            roadNameEditText.setText(addresses.get(selectedIndex).getAddress().getRoadName());
            landmarkEditText.setText(addresses.get(selectedIndex).getAddress().getLandMark());
            pinCodeEditText.setText(addresses.get(selectedIndex).getAddress().getPincode());
            stateText.setText(addresses.get(selectedIndex).getAddress().getState());
            district.setText(addresses.get(selectedIndex).getAddress().getDistrict());
            cityText.setText(addresses.get(selectedIndex).getAddress().getCity());
            // Initialize stateId and cityId from the existing address
            stateId = addresses.get(selectedIndex).getAddress().getState_id();
            if (stateId == null) stateId = "";

            // Null ids become empty strings because the cities reply calls cityId.equals and the
            // address payload sends both ids as they are.
            cityId = addresses.get(selectedIndex).getAddress().getCity_id();
            if (cityId == null) cityId = "";
        }
        cityText.setOnClickListener(new app.clicks2.ClickHandler(this, 7));

        stateText.setOnClickListener(new ViewClickDispatcher(this, 6));

        addBtn.setOnClickListener(new AddressFormSubmitListener(this, nameEditText, phoneEditText, houseNoEditText, roadNameEditText, landmarkEditText, pinCodeEditText, district, 0));
    }

    /**
     * Shows the saved addresses in a new bottom sheet backed by a fresh ShippingAddressAdapter
     * over the shared addresses list, with this activity as its listener for select, edit and
     * remove.
     */
    public final void showAddressesSheet() {
        addressListSheet = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        addressListSheet.setContentView(R.layout.show_shipping_addresses);
        Objects.requireNonNull(addressListSheet.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout bottomSheet = addressListSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).I = false;
        addressListSheet.setCancelable(false);
        addressListSheet.setCanceledOnTouchOutside(true);
        TextView addMoreAddressBtn = addressListSheet.findViewById(R.id.addNewAddressBtn);
        addressRv = addressListSheet.findViewById(R.id.addressRv);
        if (addressRv != null) {
            addressRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        // The adapter is recreated over the same addresses list, so later replies that change the
        // list and notify addressAdapter update this sheet.
        addressAdapter = new ShippingAddressAdapter(activity, addresses, this);
        addressRv.setAdapter(addressAdapter);
        addMoreAddressBtn.setOnClickListener(new ViewClickListener(this, 4));
        if (!addressListSheet.isShowing()) {
            addressListSheet.show();
        }
    }

    /**
     * Applies a validated coupon. It switches to the coupon layout, shows the delivery row, the
     * discount and the price before and after the coupon, and sets baseAmount from the coupon's
     * final_mrp plus delivery. When coins are checked, updateCouponTotals reworks the totals.
     * Finally, regular add-ons are moved to the coupon list, which resets the payable amount.
     */
    @SuppressLint("SetTextI18n")
    public final void applyCoupon(CoursesCoupon couponResponse) {

        if (coinsLayout.getVisibility() == View.VISIBLE) {
            coinsLayout.setVisibility(View.VISIBLE);
        }
        // The layout switch comes first because getAPIB and openCheckout later check this layout
        // to decide that coupon prices are charged.
        withCouponLayout.setVisibility(View.VISIBLE);
        dummycoupon_layout.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.GONE);
        if (notesType != null) {
            if (notesType.getId() != null) {
                if (!deliveryCharges.equals("0")) {
                    deliveryWithCouponLayout.setVisibility(View.VISIBLE);
                    CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("\u20b9 "), deliveryCharges, deliveryWithCouponText);
                } else {
                    deliveryWithCouponLayout.setVisibility(View.GONE);
                }
            }
        }
        selectedCoupon = couponResponse;


        // A coupon_type of "1" is shown as a plain amount off; any other type is shown as a
        // percentage.
        if (couponResponse.getCoupon().getCoupon_type().equalsIgnoreCase("1")) {
            couponAppliedText.setText("Coupon Applied (" + selectedCoupon.getCoupon().getCoupon_value() + " Off)");
        } else {
            couponAppliedText.setText("Coupon Applied (" + selectedCoupon.getCoupon().getCoupon_value() + "% Off)");
        }
        validityText.setText("Validity: " + selectedCoupon.getValidity());
        taxValue1Text.setText("- \u20b9 " + Float.parseFloat(selectedCoupon.getDiscount()));
        // The price before the coupon is rebuilt as coupon mrp plus tax plus discount, so 800, 144
        // and 200 give 1144.
        float totalPriceWithDiscount = Float.parseFloat(selectedCoupon.getMrp()) + Float.parseFloat(selectedCoupon.getTax()) + Float.parseFloat(selectedCoupon.getDiscount());

        originalPriceText.setText("\u20b9 " + totalPriceWithDiscount);
        // A discount that covers the whole price leaves only delivery to pay, so the price rows
        // show 0 and baseAmount becomes the delivery fee.
        if (Float.parseFloat(selectedCoupon.getDiscount()) >= totalPriceWithDiscount) {
            pricesText.setText("\u20b9 0");
            taxAmountText.setText("\u20b9 0");
            grandTotalText1.setText("\u20b9 " + Float.parseFloat(deliveryCharges));
            subTotalTxtValueWithCpn.setText("\u20b9 " + Float.parseFloat(deliveryCharges));
            baseAmount = Float.parseFloat(deliveryCharges);
        } else {
            taxAmountText.setText("+ \u20b9 " + Float.parseFloat(selectedCoupon.getTax()));
            pricesText.setText("\u20b9 " + Float.parseFloat(selectedCoupon.getMrp()));
            grandTotalText1.setText("\u20b9 " + (Float.parseFloat(deliveryCharges) + Float.parseFloat(selectedCoupon.getFinal_mrp())));
            subTotalTxtValueWithCpn.setText("\u20b9 " + (Float.parseFloat(deliveryCharges) + Float.parseFloat(selectedCoupon.getFinal_mrp())));
            // Otherwise the payable is delivery plus final_mrp; for example, 50 plus 944 gives
            // 994.
            baseAmount = (Float.parseFloat(deliveryCharges) + Float.parseFloat(selectedCoupon.getFinal_mrp()));
        }

        // The int cast truncates, so final_mrp plus delivery below 1 shows the library label and
        // skips loading the gateway key.
        if ((int) (Float.parseFloat(selectedCoupon.getFinal_mrp()) + Float.parseFloat(deliveryCharges)) <= 0) {
            procceedButton.setText(getResources().getString(R.string.open_in_my_lib));
        } else {
            if (hideBuyNow.equals("1")) {
                procceedButton.setText(getString(R.string.enquiry_now));
            } else {
                procceedButton.setText("Proceed");
            }
            if (PrefsManager.getInstance().preferences.getString("key", "") != null && !PrefsManager.getInstance().preferences.getString("key", "").equalsIgnoreCase("")) {
                razorpayKey = PrefsManager.getInstance().preferences.getString("key", "");
            } else {
                apiRequester.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            }
        }

        // With coins checked, updateCouponTotals subtracts coins and the discount from the course
        // price and replaces the totals and baseAmount set above.
        if (coinsCheckBox.isChecked()) {
            coinsRedeemLayoutWithCoupon.setVisibility(View.VISIBLE);
            coinsredeemValueCoupon.setText("- \u20b9 " + coinsToRedeem);
            updateCouponTotals(couponResponse);
        }

        // Regular add-ons get a new adapter on the coupon list, and setupAddAllButton resets the
        // payable amount to baseAmount. Without regular add-ons the payable amount is reset
        // directly.
        if (regularProducts.size() > 0) {
            fbtCouponContainer.setVisibility(View.VISIBLE);
            fbtNoCouponContainer.setVisibility(View.GONE);
            fbtAdapter = new FbtAdapter(this, regularProducts, new DeepLinkRouter(PurchaseActivityCoinwithCoupon.this), new AppCallbacks(PurchaseActivityCoinwithCoupon.this, 1));
            fbtRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            fbtRec.setHasFixedSize(true);
            fbtRec.setAdapter(fbtAdapter);
            setupAddAllButton(regularProducts);
        } else {
            updatePayableAmount(0.0F);
        }
    }

    /**
     * Shows the purchase confirmation with the pre-transaction id, the gateway's transaction id
     * and the course title. Its button leads on through PurchaseNavigationListener, and any
     * exception while building it is only printed.
     */
    @SuppressLint("SetTextI18n")
    public final void showSuccessDialog() {
        try {
            // A call within one second of the previous one returns at once, so a repeated trigger
            // cannot stack two dialogs.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Dialog dialog1 = new Dialog(this);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.success_dialog);
            dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The dialog is 90 percent of the screen width, which is 972 pixels on a 1080-pixel
            // display, and its height fits the content.
            int width = (int) (displayMetrics.widthPixels * 0.9);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog1.getWindow().setLayout(width, height);
            dialog1.getWindow().setGravity(Gravity.CENTER);
            // Back presses and outside taps cannot close the dialog, so the way out is its button.
            dialog1.setCancelable(false);
            dialog1.setCanceledOnTouchOutside(false);
            EditText et_order_id = dialog1.findViewById(R.id.et_order_id);
            EditText et_transaction_id = dialog1.findViewById(R.id.et_transaction_id);
            TextView course_name = dialog1.findViewById(R.id.course_name);

            et_order_id.setText(preTransactionId);
            et_transaction_id.setText(transactionId);
            course_name.setText(courseDetail.getData().getCourseDetail().getTitle());
            Button btn_my_course = dialog1.findViewById(R.id.btn_my_course);
            // A notes type with id "1" relabels the button toward purchase history.
            if (notesType != null && notesType.getId().equals("1")) {
                btn_my_course.setText("GoTo PurchaseHistory");
            }
            btn_my_course.setOnClickListener(new PurchaseNavigationListener(PurchaseActivityCoinwithCoupon.this, 1));
            dialog1.show();
            dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog1.dismiss();
                    dialog1.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the screen. It binds the views, reads the course, notes type, delivery fee and
     * address id from the intent, and starts the saved-address and coupon lookups. Most of the
     * pricing follows from the coupon lookup reply. Any exception inside the setup block is only
     * printed.
     */
    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale", "UseCompatLoadingForDrawables"})
    public void onCreate(Bundle savedInstanceState) {
        // The analytics objects are created before super.onCreate, and activity is set early
        // because listeners and adapters receive it.
        analyticsHelper = AnalyticsHelper.create(this);
        FirebaseAnalytics.getInstance(this);
        activity = this;
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        eventTracker = new EventTracker(activity);
        setContentView(R.layout.activity_purchase);

        try {
            // Set System Bars color for this activity
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

            userData = PrefsManager.getInstance().getUser();
            apiRequester = new ApiRequester(this, this);
            // The saved-address request goes out first. Its reply fills addresses and labels the
            // address button as either select or add.
            apiRequester.request("https://api.example/index.php/data_model/users/get_my_addresses", "", true, false);
            //initialize views
            {
                imageView = findViewById(R.id.imageIV);
                coinsLayout = findViewById(R.id.coinsLayout);
                coinsValueText = findViewById(R.id.coinsValue);
                taxText = findViewById(R.id.tax_value);
                validityText = findViewById(R.id.validityTV);
                coinsCheckBox = findViewById(R.id.coinsEnable);
                coinsredeemValue = findViewById(R.id.coinsredeemValue);
                coinsredeemValueCoupon = findViewById(R.id.coinsredeemValueCoupon);
                originalPriceText = findViewById(R.id.txtPriceValue1);
                taxValue1Text = findViewById(R.id.tax_value1);
                pricesText = findViewById(R.id.txtPricesValue);
                taxAmountText = findViewById(R.id.txtTaxValue);
                grandTotalText1 = findViewById(R.id.txtGrandTotalValue1);
                subTotalTxtValueWithCpn = findViewById(R.id.subTotalTxtValueWithCpn);
                amountWithoutCoupon = findViewById(R.id.amountWithoutCoupon);

                amtToPay = findViewById(R.id.amtToPay);
                globalPriceText = findViewById(R.id.globalPrice);

                deliveryLayout = findViewById(R.id.delivery_chnarges);
                deliveryChargesText = findViewById(R.id.delivery_chnarges_value);
                deliveryWithCouponLayout = findViewById(R.id.delivery_chnarges_withcoupon);
                deliveryWithCouponText = findViewById(R.id.delivery_chnarges_value_withcoupon);
                backButton = findViewById(R.id.image_back);

                couponAppliedTxt = findViewById(R.id.coupon_applied_txt);
                couponAppliedText = findViewById(R.id.coupon_applied);
                cross_layout = findViewById(R.id.cross_layout);
                grandTotalText = findViewById(R.id.txtGrandTotalValue);
                courseNameText = findViewById(R.id.coursenameTV);
                procceedButton = findViewById(R.id.procceed);
                priceText = findViewById(R.id.txtPriceValue);
                apply_coupon = findViewById(R.id.apply_coupon);
                crossIcon = findViewById(R.id.cross);
                withCouponLayout = findViewById(R.id.withCouponLayout);
                coinsRedeemLayout = findViewById(R.id.coinsredeemLayout);
                coinsRedeemLayoutWithCoupon = findViewById(R.id.coinsredeemLayoutwithCoupon);
                withoutCouponLayout = findViewById(R.id.withoutCouponLayout);
                dummycoupon_layout = findViewById(R.id.dummycoupon_layout);
                // The placeholder coupon row stays hidden until a paid price has been computed.
                dummycoupon_layout.setVisibility(View.GONE);
                fbtRec = findViewById(R.id.fbt_rec);

                addNewAddressBtn = findViewById(R.id.addNewAddressBtn);
                selectedAddressText = findViewById(R.id.selectedAddress);
                fbtRecWithoutCoupon = findViewById(R.id.fbt_recWithoutCoupon);
                addLayout = findViewById(R.id.addlayout);
                addLayoutWithoutCoupon = findViewById(R.id.addlayoutwithoutCoupon);
                addText = findViewById(R.id.textadd);
                addTextWithoutCoupon = findViewById(R.id.textaddwithoutCoupon);
                amountWithCoupon = findViewById(R.id.amountWithCpn);
                amountWithoutCoupon = findViewById(R.id.amountWithoutCoupon);
                fbtCouponContainer = findViewById(R.id.fbtCvr);
                fbtNoCouponContainer = findViewById(R.id.fbtCvrWithoutCoupon);
                subTotalTxtValue = findViewById(R.id.subTotalValueTxtWihtoutCpn);
                removeCouponIcon = findViewById(R.id.removeCoupon);
                courseWithNotesWithoutCouponLayout = findViewById(R.id.courseWithNotesWithoutCoupon);
                actualPriceText = findViewById(R.id.actualprice);
                productcheck = findViewById(R.id.productcheck);
                courseWithNotesCouponLayout = findViewById(R.id.courseWithNotesCoupon);
                actualPriceWithNotesCouponText = findViewById(R.id.actualpriceWithNotesCoupon);
                productcheckWithNotesCoupon = findViewById(R.id.productcheckWithNotesCoupon);

                // The intent extras set the starting state. Missing or empty delivery and address
                // values fall back to "0".
                fbtNotesAdded = getIntent().getBooleanExtra("fbtNotesAdded", false);
                deliveryCharges = getIntent().getStringExtra("deleivery_charges");
                if (deliveryCharges == null || deliveryCharges.equals("")) {
                    deliveryCharges = "0";
                }
                addressId = getIntent().getStringExtra("address_id");
                if (addressId == null || addressId.equals("")) {
                    addressId = "0";
                }
                if (getIntent().getStringExtra("notes_type") != null) {
                    notesType = new Gson().fromJson(getIntent().getStringExtra("notes_type"), NotesType.class);
                }
                // The course arrives either as a JSON string or as a Serializable under the same
                // key, and the string form is tried first.
                if (getIntent().getStringExtra("single_study") != null) {
                    courseDetail = new Gson().fromJson(getIntent().getStringExtra("single_study"), CourseDetail.class);
                } else {
                    courseDetail = (CourseDetail) getIntent().getSerializableExtra("single_study");
                }
                // Everything that prices the course, including the coupon lookup that leads to
                // applyPaidAmounts, runs only when course data is present.
                if (courseDetail != null) {
                    if (courseDetail.getData() != null) {
                        hideBuyNow = PrefsManager.getInstance().preferences.getString("hide_buy_now", "");
                        // This type string is relative, unlike the others, and it must match the
                        // case labels in getAPIB and SuccessCallBack exactly.
                        apiRequester.request("data_model/coupon/get_coupon_over_course", "", true, false);
                        Helper.loadImage(this, this.courseDetail.getData().getCourseDetail().getDescHeaderImage(), getDrawable(R.drawable.book_logo), imageView);
                        courseNameText.setText((this.courseDetail.getData().getCourseDetail().getTitle()));

                        apply_coupon.setOnClickListener(new FunctionClickListener(new DismissDialogAction(this, 6)));

                        // Clears the applied coupon and restores the coupon prompt, then reprices
                        // from the course alone as mrp plus tax, without coins or delivery. When
                        // that total truncates to zero, the rows read Free instead.
                        cross_layout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (hideBuyNow.equals("1")) {
                                    procceedButton.setText(getString(R.string.enquiry_now));
                                } else {
                                    procceedButton.setText("Proceed");
                                }
                                couponAppliedId = "0";
                                cross_layout.setVisibility(View.GONE);
                                crossIcon.setVisibility(View.GONE);
                                couponAppliedTxt.setText("Apply Coupon");
                                couponAppliedTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // Set normal font
                                couponAppliedTxt.setTextColor(Color.parseColor("#545454"));
                                apply_coupon.setText(getResources().getString(R.string.have_a_coupon));
                                apply_coupon.setTextColor(getResources().getColor(R.color.blue));
                                apply_coupon.setEnabled(true);

                                float mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
                                float grand_total = Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()) + mrp;
                                if ((int) grand_total == 0) {
                                    procceedButton.setText(getResources().getString(R.string.open_in_my_lib));

                                    coursePrice = "0";
                                    courseTax = "0";
                                    taxText.setText("Free");

                                    grandTotalText.setText("Free");
                                    subTotalTxtValue.setText("Free");
                                    priceText.setText("Free");
                                } else {
                                    if (hideBuyNow.equals("1")) {
                                        procceedButton.setText(getString(R.string.enquiry_now));
                                    } else {
                                        procceedButton.setText("Proceed");
                                    }
                                    priceText.setText("\u20b9" + courseDetail.getData().getCourseDetail().getMrp());
                                    taxText.setText("\u20b9" + courseDetail.getData().getCourseDetail().getTax());

                                    coursePrice = String.valueOf(Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp()));
                                    courseTax = String.valueOf(Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()));
                                    // These totals are plain float text such as "₹ 1180.0", not
                                    // the two-decimal format used by the apply methods.
                                    grandTotalText.setText("\u20b9 " + grand_total);
                                    subTotalTxtValue.setText("\u20b9 " + grand_total);
                                    baseAmount = grand_total;
                                }
                            }
                        });


                        // Removes an applied coupon and rebuilds the no-coupon view. With a coupon
                        // applied and coins checked, applyCouponAmounts keeps the coins in the
                        // price. Otherwise applyPaidAmounts reprices, and the coins row is hidden
                        // when the box is unchecked.
                        removeCouponIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!Objects.equals(couponAppliedId, "0") && coinsCheckBox.isChecked()) {
                                    applyCouponAmounts();
                                    coinsRedeemLayout.setVisibility(View.VISIBLE);
                                    CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("- \u20b9 "), coinsToRedeem, coinsredeemValue);
                                } else {
                                    if (!coinsCheckBox.isChecked()) {
                                        coinsRedeemLayout.setVisibility(View.GONE);
                                    }
                                    applyPaidAmounts();
                                }

                                // The id is reset only after repricing, because the branch above
                                // tests the old value.
                                couponAppliedId = "0";
                                // This condition holds whenever at least one regular product
                                // exists. The notes item is then unselected and the no-coupon
                                // add-on list is rebuilt.
                                if (regularProducts.size() > 0 && notesProducts.size() > 0 || regularProducts.size() > 0) {
                                    deselectNotesProduct();

                                    // A notes checkbox the user ticked is cleared; when notes were
                                    // pre-added, it is left alone.
                                    if (!fbtNotesAdded && productcheck.isChecked()) {
                                        productcheck.setChecked(false);
                                    }
                                    showWithoutCouponProducts();


                                } else if (notesProducts.size() > 0) {
                                    // With notes only, the notes row is shown and is either locked
                                    // on when pre-added or cleared.
                                    showNotesPrice();
                                    if (fbtNotesAdded) {
                                        productcheck.setChecked(true);
                                        productcheck.setEnabled(false);
                                        selectNotesProduct();
                                    } else {
                                        productcheck.setChecked(false);
                                        deselectNotesProduct();
                                    }

                                } else {
                                    updatePayableAmount(0.0F);
                                }
                                // The coupon layout's notes checkbox is cleared so that applying a
                                // coupon again starts unchecked.
                                if (notesProducts.size() > 0 && productcheckWithNotesCoupon.isChecked()) {
                                    productcheckWithNotesCoupon.setChecked(false);
                                }
                            }
                        });
                    }
                }

                procceedButton.setOnClickListener(new FunctionClickListener(new ActionFunction2(this, 5)));
                backButton.setOnClickListener(new ClickDispatcher(this, 5));
                coinsCheckBox.setOnClickListener(new SwitchClickListener(this, 6));
                productcheck.setOnClickListener(new ClickDispatcher2(this, 5));
                productcheckWithNotesCoupon.setOnClickListener(new app.clicks.ClickDispatcher(this, 5));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This listener is set outside the try block, so an exception earlier in setup does not
        // skip it, as long as the view was found.
        addNewAddressBtn.setOnClickListener(new PurchaseNavigationListener(this, 0));
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Razorpay failure callback. It flags the failure so the f_payment request sends the failure
     * payload, then logs the failed transaction with baseAmount and whether any add-on was
     * selected.
     */
    @Override
    public void onPaymentError(int i, String s) {
        paymentFailed = true;
        apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

        // fbtselected is "yes" when any regular or notes product is selected.
        String fbtselected = "no";
        if (hasSelectedRegular() || hasSelectedNotes()) {
            fbtselected = "yes";
        }

        eventTracker.logTransactionFailed(
                userData.getId(),
                userData.getMobile(),
                PrefsManager.getInstance().preferences.getString("isnew", ""),
                Constants.deviceType,
                courseNameText.getText().toString(),
                String.valueOf(baseAmount),
                "razorpay",
                preTransactionId,
                fbtselected,
                CourseTextUtils.getCourseId(courseDetail));

    }

    /**
     * Razorpay success callback. It stores the payment id, which turns the next f_payment request
     * into the confirmation payload; that reply saves the purchase and shows the success dialog.
     */
    @Override
    public void onPaymentSuccess(String s) {
        transactionId = s;
        apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

        if (!hasSelectedRegular()) {
            hasSelectedNotes();
        }
    }

    /**
     * Result callback carrying order id, token and transaction id. A non-empty transaction id
     * other than the text "null" is handled like onPaymentSuccess, and anything else like
     * onPaymentError.
     */
    @Override
    public void onPaymentResult(@NonNull String orderId, @NonNull String orderToken, @NonNull String transactionId) {
        if (!transactionId.isEmpty() && !transactionId.equalsIgnoreCase("null")) {
            this.transactionId = transactionId;
            apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

            if (!hasSelectedRegular()) {
                hasSelectedNotes();
            }
        } else {
            paymentFailed = true;
            apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

            String fbtselected = "no";
            if (hasSelectedRegular() || hasSelectedNotes()) {
                fbtselected = "yes";
            }

            eventTracker.logTransactionFailed(
                    userData.getId(),
                    userData.getMobile(),
                    PrefsManager.getInstance().preferences.getString("isnew", ""),
                    Constants.deviceType,
                    courseNameText.getText().toString(),
                    String.valueOf(baseAmount),
                    "razorpay",
                    preTransactionId,
                    fbtselected,
                    CourseTextUtils.getCourseId(courseDetail));
        }
    }

    /**
     * Rebuilds the totals after a product checkbox changes. The "Total Price" label sums only the
     * selected regular add-ons, while the payable amount also includes a selected notes product.
     * For example, regular items at 200 and 150 with notes at 100 show Total Price 350 and add 450
     * to baseAmount.
     */
    @Override
    public void onCheckChanged(boolean isChecked) {
        if (!hasSelectedNotes() && !hasSelectedRegular()) {
            addNewAddressBtn.setVisibility(View.GONE);
        } else {
            addNewAddressBtn.setVisibility(View.VISIBLE);
        }

        float total = 0.0F;
        // The visibility of withCouponLayout only decides which label shows the add-on total; both
        // branches compute the same sums.
        if (withCouponLayout.getVisibility() == View.VISIBLE) {
            for (Product product2 : regularProducts) {
                if (product2.isIsselected()) {
                    total = AppHelpers.addPrice(product2, total);
                }
            }
            amountWithCoupon.setVisibility(View.VISIBLE);
            totalPrice = String.valueOf(total);
            CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20b9 "), totalPrice, amountWithCoupon);

            for (Product product2 : notesProducts) {
                if (product2.isIsselected()) {
                    total = AppHelpers.addPrice(product2, total);
                }
            }
            updatePayableAmount(total);
        } else {
            for (Product product : regularProducts) {
                if (product.isIsselected()) {
                    total = AppHelpers.addPrice(product, total);
                }
            }
            amountWithoutCoupon.setVisibility(View.VISIBLE);
            totalPrice = String.valueOf(total);
            CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20b9 "), totalPrice, amountWithoutCoupon);

            for (Product product2 : notesProducts) {
                if (product2.isIsselected()) {
                    total = AppHelpers.addPrice(product2, total);
                }
            }
            updatePayableAmount(total);
        }


    }

    /**
     * Builds the Retrofit call for a request type passed to apiRequester.request. Each case fills
     * an EncryptionData, serialises it with Gson, encrypts the JSON with AES and hands the result
     * to the matching DataModelApi method; an unknown type returns null. Values are read when the
     * call is built, so fields such as selectedIndex, stateId and transactionId must already be
     * set when the request is made.
     */
    @Override
    public Call<String> getAPIB(String type, String id, DataModelApi dataModelApi) {

        switch (type) {
            case "data_model/coupon/get_coupon_over_course": {

                // The coupon lookup sends the course id, the parent course id, the intent's
                // address id and, for a notes type with an id, that id as type.
                EncryptionData encryptionData = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData);
                encryptionData.setParent_id(SingleStudy.parentCourseId);
                encryptionData.setAddress_id(addressId);
                if (notesType != null) {
                    if (notesType.getId() != null) {
                        encryptionData.setType(notesType.getId());
                    }
                }
                String jsonString1 = new Gson().toJson(encryptionData); //Convert to String
                String encryptedValue = AES.encrypt(jsonString1); //Encryption Process
                return dataModelApi.getCouponOverCourse(encryptedValue);
            }

            case "https://api.example/index.php/data_model/payment/apply_coupon": {

                EncryptionData encryptionData2 = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData2);
                // The coupon code comes from the couponCode field, so it must be set before this
                // request.
                encryptionData2.setCoupon_code(couponCode);
                encryptionData2.setParent_id(SingleStudy.parentCourseId);

                if (notesType != null) {
                    if (notesType.getId() != null) {
                        encryptionData2.setType(notesType.getId());
                    }
                }

                String jsonString2 = new Gson().toJson(encryptionData2); //Convert to String
                String encryptedValue1 = AES.encrypt(jsonString2); //Encryption Process
                return dataModelApi.applyCoupon(encryptedValue1);
            }

            case "https://api.example/index.php/data_model/users/add_update_address": {
                // The address is wrapped twice: the form data with state and city ids is
                // serialised to JSON, stored as a string in the outer payload's address field, and
                // then the outer payload is serialised and encrypted.
                EncryptionData preEncryptionData = new EncryptionData();
                this.encryptionData.setState_id(stateId);
                this.encryptionData.setCity_id(cityId);

                String preEncryptionString2 = new Gson().toJson(this.encryptionData);

                preEncryptionData.setAddress(preEncryptionString2);

                // An id is sent only while an existing address is being edited, and the
                // request then refers to that entry.
                if (editingAddress && selectedIndex != -1) {
                    preEncryptionData.setId(addresses.get(selectedIndex).getId());
                }


                String finalString = new Gson().toJson(preEncryptionData);

                String input = AES.encrypt(finalString);

                return dataModelApi.addUpdateAddress(input);
            }

            case "https://api.example/index.php/data_model/master_hit/get_states": {
                EncryptionData encryptionData1 = new EncryptionData();
                encryptionData1.setUser_id(MakeMyExam.userId);
                String jsonString3 = new Gson().toJson(encryptionData1); //Convert to String
                String encryptedValue2 = AES.encrypt(jsonString3); //Encryption Process
                return dataModelApi.getStates(encryptedValue2);
            }

            case "https://api.example/index.php/data_model/users/get_my_addresses": {
                EncryptionData encryptionData3 = new EncryptionData();
                // This lookup sends an empty user id.
                encryptionData3.setUser_id("");
                String jsonString4 = new Gson().toJson(encryptionData3); //Convert to String
                String encryptedValue3 = AES.encrypt(jsonString4); //Encryption Process
                return dataModelApi.getMyAddresses(encryptedValue3);
            }

            case "https://api.example/index.php/data_model/master_hit/get_cities": {
                EncryptionData encryptionData4 = new EncryptionData();
                // Cities are requested for the current stateId, so a state must be chosen first.
                encryptionData4.setState_id(stateId);
                String jsonString5 = new Gson().toJson(encryptionData4); //Convert to String
                String encryptedValue4 = AES.encrypt(jsonString5); //Encryption Process
                return dataModelApi.getCities(encryptedValue4);
            }

            case "https://api.example/index.php/data_model/course/course_leads": {
                EncryptionData encryptionData5 = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData5);
                // The lead uses the stored profile, not the fields typed through logEvent.
                encryptionData5.setName(userData.getName());
                encryptionData5.setMobile(userData.getMobile());
                encryptionData5.setEmail(userData.getEmail());
                encryptionData5.setState(userData.getState());
                encryptionData5.setCity(userData.getCity());
                encryptionData5.setDescription("course enquiry");
                String jsonString6 = new Gson().toJson(encryptionData5); //Convert to String
                String encryptedValue6 = AES.encrypt(jsonString6); //Encryption Process
                return dataModelApi.submitCourseLeads(encryptedValue6);
            }

            case "https://api.example/index.php/data_model/payment/f_payment": {

                // Every payment payload carries the address picked on this screen, or an empty id
                // when none has been picked.
                selectedAddressId = selectedAddressData == null ? "" : selectedAddressData.getId();

                // isShown selects coupon pricing only when the coupon layout and its parents are
                // on screen. Within each pricing branch, paymentFailed is checked first, then an
                // empty transactionId marks the opening call and a filled one the confirmation.
                if (withCouponLayout.isShown()) {
                    if (paymentFailed) {
                        // The failure record carries transaction_status "2", the pre-transaction
                        // id and whatever id the gateway returned, and transactionId is cleared
                        // once copied.
                        EncryptionData paymentFp = ConverterUtils.createEncryptionData("2");
                        paymentFp.setCourse_id(selectedCoupon.getId());
                        paymentFp.setProduct_id(productId);
                        paymentFp.setAddress_id(selectedAddressId);
                        paymentFp.setProduct_amount(productAmount);
                        paymentFp.setParent_id(SingleStudy.parentCourseId);

                        paymentFp.setPre_transaction_id(preTransactionId);
                        paymentFp.setDelivery_price(deliveryCharges);

                        if (notesType != null) {
                            if (notesType.getId() != null) {
                                paymentFp.setPurchase_type(notesType.getId());
                            }
                        }

                        // In every payment and free payload, the profile typed through logEvent is
                        // attached only while the stored user has no name.
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData pData = new ProfileData();
                            pData.setName(userName);
                            pData.setEmail(userEmail);
                            pData.setState(userState);
                            pData.setCity(userCity);
                            paymentFp.setProfileData(pData);
                        }

                        paymentFp.setTransaction_status("2");
                        paymentFp.setPost_transaction_id(transactionId);
                        transactionId = "";

                        // coupon_applied takes the id of the nested coupon object, whereas
                        // course_id takes the coupon record's own id.
                        paymentFp.setCoupon_applied(selectedCoupon.getCoupon().getId());

                        String jsonString6f = new Gson().toJson(paymentFp); //Convert to String
                        String encryptedValue6f = AES.encrypt(jsonString6f); //Encryption Process
                        return dataModelApi.processPayment(encryptedValue6f);
                    } else if (transactionId.equalsIgnoreCase("")) {

                        // The opening call with a coupon takes course id, price and tax from the
                        // coupon, and its reply supplies the pre-transaction id.
                        EncryptionData payment2 = ConverterUtils.createEncryptionData("1");
                        if (notesType != null) {
                            if (notesType.getId() != null) {
                                payment2.setPurchase_type(notesType.getId());
                            }
                        }

                        payment2.setDelivery_price(deliveryCharges);

                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData pData = new ProfileData();
                            pData.setName(userName);
                            pData.setEmail(userEmail);
                            pData.setState(userState);
                            pData.setCity(userCity);
                            payment2.setProfileData(pData);
                        }

                        payment2.setCourse_id(selectedCoupon.getId());
                        payment2.setProduct_id(productId);
                        payment2.setAddress_id(selectedAddressId);
                        payment2.setProduct_amount(productAmount);

                        payment2.setCourse_price("" + Float.parseFloat(selectedCoupon.getMrp()));
                        payment2.setParent_id(SingleStudy.parentCourseId);

                        payment2.setTax("" + Float.parseFloat(selectedCoupon.getTax()));

                        payment2.setPay_via("3");

                        payment2.setCoupon_applied(selectedCoupon.getCoupon().getId());
                        String jsonString7 = new Gson().toJson(payment2); //Convert to String
                        String encryptedValue7 = AES.encrypt(jsonString7); //Encryption Process
                        return dataModelApi.processPayment(encryptedValue7);

                    } else {
                        // The confirmation with a coupon sends transaction_status "1" with both
                        // ids and does not send the price again.
                        EncryptionData payment2 = ConverterUtils.createEncryptionData("2");
                        payment2.setCourse_id(selectedCoupon.getId());

                        payment2.setParent_id(SingleStudy.parentCourseId);
                        payment2.setPre_transaction_id(preTransactionId);

                        payment2.setDelivery_price(deliveryCharges);
                        payment2.setProduct_id(productId);
                        payment2.setAddress_id(selectedAddressId);
                        payment2.setProduct_amount(productAmount);
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData pData = new ProfileData();
                            pData.setName(userName);
                            pData.setEmail(userEmail);
                            pData.setState(userState);
                            pData.setCity(userCity);
                            payment2.setProfileData(pData);
                        }

                        payment2.setTransaction_status("1");
                        if (notesType != null) {
                            if (notesType.getId() != null) {
                                payment2.setPurchase_type(notesType.getId());
                            }
                        }
                        payment2.setPost_transaction_id(transactionId);
                        String jsonString8 = new Gson().toJson(payment2);
                        String encryptedValue8 = AES.encrypt(jsonString8);// Encryption Process
                        return dataModelApi.processPayment(encryptedValue8);
                    }
                } else {
                    if (paymentFailed) {
                        EncryptionData paymentf = ConverterUtils.createEncryptionData("2");


                        // Failure record for the course price. transactionId is copied to a local
                        // before it is cleared, so the payload still carries the gateway id.
                        AppHelpers.setCourseIdFromDetail(courseDetail, paymentf);
                        paymentf.setParent_id(SingleStudy.parentCourseId);
                        paymentf.setPre_transaction_id(preTransactionId);
                        paymentf.setTransaction_status("2");

                        paymentf.setDelivery_price(deliveryCharges);

                        paymentf.setProduct_id(productId);
                        paymentf.setAddress_id(selectedAddressId);
                        paymentf.setProduct_amount(productAmount);

                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData pData = new ProfileData();
                            pData.setName(userName);
                            pData.setEmail(userEmail);
                            pData.setState(userState);
                            pData.setCity(userCity);
                            paymentf.setProfileData(pData);
                        }
                        if (notesType != null) {
                            if (notesType.getId() != null) {
                                paymentf.setPurchase_type(notesType.getId());
                            }
                        }
                        String postId = transactionId;
                        transactionId = "";
                        paymentf.setPost_transaction_id(postId);
                        String jsonString6f = new Gson().toJson(paymentf); //Convert to String
                        String encryptedValue6f = AES.encrypt(jsonString6f); //Encryption Process

                        return dataModelApi.processPayment(encryptedValue6f);
                    } else if (transactionId.equalsIgnoreCase("")) {


                        // The opening call without a coupon sends coursePrice and courseTax as set
                        // by the apply methods, couponAppliedId, and the coin count while the
                        // coins box is checked, otherwise "0".
                        EncryptionData payment = ConverterUtils.createEncryptionData("1");
                        AppHelpers.setCourseIdFromDetail(courseDetail, payment);
                        payment.setCourse_price(coursePrice);
                        payment.setParent_id(SingleStudy.parentCourseId);
                        payment.setTax(courseTax);
                        payment.setDelivery_price(deliveryCharges);

                        payment.setProduct_id(productId);
                        payment.setAddress_id(selectedAddressId);
                        payment.setProduct_amount(productAmount);

                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData pData = new ProfileData();
                            pData.setName(userName);
                            pData.setEmail(userEmail);
                            pData.setState(userState);
                            pData.setCity(userCity);
                            payment.setProfileData(pData);
                        }
                        if (notesType != null) {
                            if (notesType.getId() != null) {
                                payment.setPurchase_type(notesType.getId());
                            }
                        }
                        payment.setPay_via("3");
                        payment.setCoupon_applied(couponAppliedId);
                        if (coinsCheckBox.isChecked()) {
                            payment.setCoins(coinsToRedeem);
                        } else {
                            payment.setCoins("0");
                        }
                        String jsonString7 = new Gson().toJson(payment); //Convert to String
                        String encryptedValue7 = AES.encrypt(jsonString7); //Encryption Process
                        return dataModelApi.processPayment(encryptedValue7);
                    } else {

                        // The confirmation without a coupon leaves transactionId set, and the
                        // reply relies on it being filled in order to save the purchase.
                        EncryptionData payment2 = ConverterUtils.createEncryptionData("2");
                        AppHelpers.setCourseIdFromDetail(courseDetail, payment2);
                        payment2.setParent_id(SingleStudy.parentCourseId);

                        payment2.setPre_transaction_id(preTransactionId);

                        payment2.setTransaction_status("1");

                        payment2.setDelivery_price(deliveryCharges);

                        payment2.setProduct_id(productId);
                        payment2.setAddress_id(selectedAddressId);
                        payment2.setProduct_amount(productAmount);

                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData pData = new ProfileData();
                            pData.setName(userName);
                            pData.setEmail(userEmail);
                            pData.setState(userState);
                            pData.setCity(userCity);
                            payment2.setProfileData(pData);
                        }
                        if (notesType != null) {
                            if (notesType.getId() != null) {
                                payment2.setPurchase_type(notesType.getId());
                            }
                        }

                        payment2.setPost_transaction_id(transactionId);
                        String jsonString7 = new Gson().toJson(payment2);
                        String encryptedValue7 = AES.encrypt(jsonString7);// Encryption Process
                        return dataModelApi.processPayment(encryptedValue7);

                    }
                }
            }
            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway": {
                EncryptionData encryptionData8 = new EncryptionData();
                encryptionData8.setUser_id(MakeMyExam.userId);
                String jsonString8 = new Gson().toJson(encryptionData8); //Convert to String
                String encryptedValue9 = AES.encrypt(jsonString8); //Encryption Process
                return dataModelApi.getPayGateways(encryptedValue9);
            }

            case "https://api.example/index.php/data_model/pw/get_fbt_products": {
                EncryptionData encryptionData22 = new EncryptionData();
                // Add-ons are looked up by the course's own id, not by the parent id.
                encryptionData22.setCourse_id(courseDetail.getData().getCourseDetail().getId());
                String jsonString9 = new Gson().toJson(encryptionData22);
                String encryptedData = AES.encrypt(jsonString9);
                return dataModelApi.getFbtProducts(encryptedData);
            }

            case "https://api.example/index.php/data_model/users/delete_my_address": {
                EncryptionData addresDelete = new EncryptionData();
                // Deletes the entry at selectedIndex, which onAddressRemove sets just before
                // making this request.
                addresDelete.setId(addresses.get(selectedIndex).getId());
                String jsonStringadd = new Gson().toJson(addresDelete);
                String encryptedddd = AES.encrypt(jsonStringadd);
                return dataModelApi.deleteMyAddress(encryptedddd);
            }

            case "https://api.example/index.php/data_model/payment/free_transaction": {

                // Free enrolment with a coupon sends the coupon's ids and a parent id fixed at
                // "0". Without a coupon it sends the course id, couponAppliedId and the parent
                // course id. Both send the intent's address id and the delivery fee.
                if (withCouponLayout.isShown()) {
                    EncryptionData profileData1 = new EncryptionData();
                    profileData1.setCourse_id(selectedCoupon.getId());
                    profileData1.setCoupon_applied(selectedCoupon.getCoupon().getId());
                    profileData1.setParent_id("0");
                    profileData1.setAddress_id(addressId);
                    if (notesType != null) {
                        if (notesType.getId() != null) {
                            profileData1.setPurchase_type(notesType.getId());
                        }
                    }

                    if (userData.getName() == null || userData.getName().equals("")) {
                        ProfileData pData = new ProfileData();
                        pData.setName(userName);
                        pData.setEmail(userEmail);
                        pData.setState(userState);
                        pData.setCity(userCity);
                        profileData1.setProfileData(pData);
                    }
                    profileData1.setDelivery_price(deliveryCharges);

                    String jsonString11 = new Gson().toJson(profileData1);//Convert to String
                    String encryptedValue11 = AES.encrypt(jsonString11);//Encryption Process
                    return dataModelApi.freeTransaction(encryptedValue11);
                } else {

                    EncryptionData profileData = new EncryptionData();
                    AppHelpers.setCourseIdFromDetail(courseDetail, profileData);
                    profileData.setCoupon_applied(couponAppliedId);
                    profileData.setParent_id(SingleStudy.parentCourseId);
                    profileData.setAddress_id(addressId);
                    profileData.setDelivery_price(deliveryCharges);
                    if (userData.getName() == null || userData.getName().equals("")) {
                        ProfileData pData = new ProfileData();
                        pData.setName(userName);
                        pData.setEmail(userEmail);
                        pData.setState(userState);
                        pData.setCity(userCity);
                        profileData.setProfileData(pData);
                    }
                    if (notesType != null) {
                        if (notesType.getId() != null) {
                            profileData.setPurchase_type(notesType.getId());
                        }
                    }
                    String jsonString10 = new Gson().toJson(profileData);//Convert to String
                    String encryptedValue10 = AES.encrypt(jsonString10);//Encryption Process
                    return dataModelApi.freeTransaction(encryptedValue10);
                }
            }
            default:
                return null;
        }
    }

    /**
     * Handles the reply for each request type, keyed by the same strings as getAPIB. The coupon
     * lookup drives the initial pricing and the add-on request, f_payment moves the payment
     * sequence forward, and the address, state and city replies update the address sheet. Most
     * rejected replies go to RetrofitResponse.handleError.
     */
    @Override
    public void SuccessCallBack(JSONObject jsonObject, String type, String message, boolean ussoOffline) throws JSONException {
        switch (type) {
            case "data_model/coupon/get_coupon_over_course":
                // Add-ons are requested on every coupon lookup reply, before its status is
                // checked.
                fetchFbtProducts();
                if (jsonObject.optString("status").equals("true")) {
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    if (jsonData.has("reward_management")) {
                        JSONObject rewardObj = jsonData.getJSONObject("reward_management");
                        redeemPercentage = Integer.parseInt(rewardObj.optString("redeem_percentage"));
                    }

                    if (redeemPercentage > 0) {
                        // Coins are loaded only when redemption is enabled. The earned point total
                        // is truncated to an int, so "245.7" becomes 245, and a result of zero
                        // leaves coinsToRedeem unchanged.
                        int coins = (int) Double.parseDouble(jsonData.optString("total_earned_point"));
                        if (coins > 0) {
                            coinsToRedeem = String.valueOf(coins);
                        }
                    }

                    // The shared coupon list is cleared and refilled from the reply's coupon
                    // array.
                    coupons.clear();
                    JSONArray couponsArray = jsonData.optJSONArray("coupon");
                    Objects.requireNonNull(couponsArray);
                    for (int i = 0; i < couponsArray.length(); i++) {
                        JSONObject jsonObject1 = couponsArray.optJSONObject(i);
                        CoursesCoupon coursesCoupon = new Gson().fromJson(jsonObject1.toString(), CoursesCoupon.class);
                        coupons.add(coursesCoupon);
                    }

                    // Every branch makes the same call, so applyPaidAmounts runs whether there are
                    // zero, one or several coupons, and the screen starts with no coupon applied.
                    if (coupons != null && coupons.size() > 0) {
                        if (coupons.size() > 1) {
                            applyPaidAmounts();
                        } else {
                            applyPaidAmounts();
                        }
                    } else {
                        applyPaidAmounts();
                    }

                } else {
                    if (jsonObject.has("auth_code")) {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    } else
                        applyPaidAmounts();
                }
                break;


            // On success the coupon dialog closes, the returned coupon becomes selectedCoupon and
            // sets couponAppliedId, and applyCoupon reprices. With regular add-ons the coupon
            // add-on list is rebuilt. Otherwise the address selection is reset, both add-on
            // containers are hidden and a pre-added notes product is locked on.
            case "https://api.example/index.php/data_model/payment/apply_coupon":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        dismissDialog(couponDialog);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        selectedCoupon = new Gson().fromJson(jsonData.toString(), CoursesCoupon.class);
                        removeCouponIcon.setVisibility(View.VISIBLE);
                        couponAppliedId = selectedCoupon.getId();
                        applyCoupon(selectedCoupon);
                        if (regularProducts.size() > 0 && notesProducts.size() > 0 || regularProducts.size() > 0) {
                            showCouponProducts();
                        } else {
                            resetAddressSelection();
                            fbtCouponContainer.setVisibility(View.GONE);
                            fbtNoCouponContainer.setVisibility(View.GONE);
                            if (notesProducts.size() > 0 && fbtNotesAdded) {
                                productcheckWithNotesCoupon.setChecked(true);
                                productcheckWithNotesCoupon.setEnabled(false);
                                selectNotesProduct();
                            }
                        }
                    } else {
                        if (jsonObject.has("auth_code")) {
                            RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                        } else ErrorCallBack(jsonObject.getString("message"), type, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Moves the two-step payment forward according to paymentFailed and transactionId. It
            // saves the purchase locally only when a transaction id is present and no failure was
            // flagged.
            case "https://api.example/index.php/data_model/payment/f_payment":
                try {
                    if (jsonObject.optString("status").equals("true")) {

                        // A profile typed during checkout is copied into the stored user once the
                        // server accepts the call.
                        if (userData.getName() == null || userData.getName().equals("")) {
                            userData.setName(userName);
                            userData.setEmail(userEmail);
                            userData.setCity(userCity);
                            userData.setState(userState);
                            PrefsManager.getInstance().saveUser(userData);
                        }
                        // After a failure record, the reply only clears the flag and the id; no
                        // Checkout or dialog follows.
                        if (paymentFailed) {
                            paymentFailed = false;
                            transactionId = "";
                        } else {
                            // An empty id means this reply answers the opening call. It carries
                            // the pre-transaction id, and openCheckout then starts the payment.
                            if (transactionId.equalsIgnoreCase("")) {
                                preTransactionId = jsonObject.getJSONObject("data").optString("pre_transaction_id");
                                openCheckout("1", new JSONObject());
                            } else {
                                if (!SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                    // The purchase is saved under the parent course when one is
                                    // set, otherwise under the course id if that is non-empty.
                                    UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(SingleStudy.parentCourseId, MakeMyExam.userId);

                                } else {
                                    if (!courseDetail.getData().getCourseDetail().getId().equalsIgnoreCase("")) {
                                        UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(courseDetail.getData().getCourseDetail().getId(), MakeMyExam.userId);
                                    }
                                }
                                logBuyPaidBook(courseDetail.getData().getCourseDetail().getTitle());
                                // The dialog is skipped once the activity is finishing.
                                if (!isFinishing()) {
                                    showSuccessDialog();
                                }
                                Toast.makeText(PurchaseActivityCoinwithCoupon.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();


                            }

                        }

                    } else {
                        // This exact server message clears both the stored name and the typed
                        // name, so the next payload attaches the profile again.
                        if (jsonObject.getString("message").equalsIgnoreCase("email already exists.")) {
                            userData.setName("");
                            userName = "";
                        }
                        // A rejected failure record still clears the flag, so the next attempt
                        // starts with an opening call.
                        if (paymentFailed) {
                            paymentFailed = false;
                            transactionId = "";
                        }
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        // The gateway key is read from data.rzp.key and cached under "key" so
                        // later repricing can skip the request.
                        razorpayKey = jsonObject.getJSONObject("data").getJSONObject("rzp").optString("key");
                        PrefsManager.getInstance().putString("key", razorpayKey);
                    } else {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "https://api.example/index.php/data_model/master_hit/get_states":
                // Only a true status is acted on, and cities follow only when a state name is
                // already known.
                if (jsonObject.getBoolean("status")) {
                    statesList = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    if (!stateName.equals("")) {
                        apiRequester.request("https://api.example/index.php/data_model/master_hit/get_cities", "", false, false);
                    }
                }
                break;

            case "https://api.example/index.php/data_model/users/get_my_addresses":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        JSONArray jsonData = jsonObject.getJSONArray("data");

                        // The list is cleared and refilled in place, so an adapter already holding
                        // it sees the new entries when notified.
                        addresses.clear();
                        for (int i = 0; i < jsonData.length(); i++) {
                            com.elranex.android.address.model.FbtData addressesData = new Gson().fromJson(jsonData.get(i).toString(), com.elranex.android.address.model.FbtData.class);
                            addresses.add(addressesData);
                        }

                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            addressAdapter = new ShippingAddressAdapter(activity, addresses, this);
                        }

                        // The button label reflects whether any saved address exists: select when
                        // there is at least one, add otherwise.
                        if (addresses.size() > 0) {
                            addNewAddressBtn.setText("Select Address");
                        } else {
                            addNewAddressBtn.setText("+Add New Address");
                        }

                    } else {
                        addNewAddressBtn.setText("+Add New Address");
                        if (jsonObject.has("auth_code")) {
                            RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                        } else
                            RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "https://api.example/index.php/data_model/master_hit/get_cities":
                if (jsonObject.getBoolean("status")) {
                    citiesList = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    // With no city chosen, the first city in the list, if any, is selected.
                    if (cityId.equals("") && !citiesList.getData().isEmpty()) {
                        cityText.setText(citiesList.getData().get(0).getName());
                        cityId = citiesList.getData().get(0).getId();
                        cityName = citiesList.getData().get(0).getName();
                    }

                } else {
                    RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                }
                break;


            case "https://api.example/index.php/data_model/users/add_update_address":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                        JSONObject preEncDataObject = jsonObject.getJSONObject("data");
                        com.elranex.android.address.model.FbtData addressesData = new Gson().fromJson(preEncDataObject.toString(), com.elranex.android.address.model.FbtData.class);

                        // An edit replaces the entry whose id matches the one at selectedIndex; a
                        // new address is appended instead.
                        if (editingAddress) {
                            for (int i = 0; i < addresses.size(); i++) {
                                if (addresses.get(i).getId().equals(addresses.get(selectedIndex).getId())) {
                                    addresses.set(i, addressesData);
                                    addressAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            editingAddress = false;
                        } else {
                            // Copies the returned fields into an AddressTable row, turning nulls
                            // into empty strings and fixing the country.
                            AddressTable _address = new AddressTable();
                            _address.setAddress_id(addressesData.getId() == null ? "" : addressesData.getId());
                            _address.setAddress_one(addressesData.getAddress().getAddressOne() == null ? "" : addressesData.getAddress().getAddressOne());
                            _address.setAddress_two(addressesData.getAddress().getAddressTwo() == null ? "" : addressesData.getAddress().getAddressTwo());
                            _address.setName(addressesData.getAddress().getName() == null ? "" : addressesData.getAddress().getName());
                            _address.setCity(addressesData.getAddress().getCity() == null ? "" : addressesData.getAddress().getCity());
                            _address.setState(addressesData.getAddress().getState() == null ? "" : addressesData.getAddress().getState());
                            _address.setPhone(addressesData.getAddress().getPhone() == null ? "" : addressesData.getAddress().getPhone());
                            _address.setCountry("India");
                            _address.setCity_id(addressesData.getAddress().getCity_id() == null ? "" : addressesData.getAddress().getCity_id());
                            _address.setState_id(addressesData.getAddress().getState_id() == null ? "" : addressesData.getAddress().getState_id());
                            _address.setPincode(addressesData.getAddress().getPincode() == null ? "" : addressesData.getAddress().getPincode());

                            addresses.add(addressesData);
                            if (addressAdapter != null) {
                                addressAdapter.notifyDataSetChanged();
                            } else {
                                addressAdapter = new ShippingAddressAdapter(activity, addresses, this);
                            }

                            // The first saved address triggers an address-visit event and opens
                            // the list so that it can be picked.
                            if (addresses.size() == 1) {
                                addNewAddressBtn.setText("Select Address");
                                eventTracker.logAddressVisit(MakeMyExam.userId, userData.getMobile(), PrefsManager.getInstance().getString("isnew"), courseNameText.getText().toString(), String.valueOf(baseAmount), Constants.deviceType);
                                showAddressesSheet();
                            }
                        }

                        // The picker state is cleared after every successful save so that the next
                        // form starts empty.
                        stateId = "";
                        cityId = "";
                        cityName = "";
                        stateName = "";

                    } else {
                        RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "https://api.example/index.php/data_model/payment/free_transaction":
                try {
                    if (jsonObject.optString("status").equals("true")) {

                        if (userData.getName() == null || userData.getName().equals("")) {
                            userData.setName(userName);
                            userData.setEmail(userEmail);
                            userData.setCity(userCity);
                            userData.setState(userState);
                            PrefsManager.getInstance().saveUser(userData);
                        }

                        Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                        // After the toast, the enrolment is saved locally under the parent or
                        // course id, analytics events are logged and CourseActivity opens on the
                        // course.
                        if (!SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(SingleStudy.parentCourseId, MakeMyExam.userId);

                        } else {
                            if (!courseDetail.getData().getCourseDetail().getId().equalsIgnoreCase("")) {
                                UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(courseDetail.getData().getCourseDetail().getId(), MakeMyExam.userId);
                            }
                        }

                        eventTracker.logAddToLibrary(userData.getId(), userData.getMobile(), PrefsManager.getInstance().getString("isnew"), Constants.deviceType, courseNameText.getText().toString(), courseDetail.getData().getCourseDetail().getId());
                        logBuyFreeBook(courseDetail.getData().getCourseDetail().getTitle());


                        Intent i;
                        i = new Intent(this, CourseActivity.class);
                        i.putExtra("frag_type", "single_study");
                        // course_id_main is the parent course id when one is set, otherwise the
                        // course id; CLEAR_TOP closes any activities above an existing instance of
                        // the target.
                        i.putExtra("course_id_main", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : courseDetail.getData().getCourseDetail().getId());
                        i.putExtra("course_parent_id", "");
                        i.putExtra("is_combo", false);
                        i.putExtra("course_name", courseDetail.getData().getCourseDetail().getTitle());
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Helper.openActivity(i, activity);
                    } else {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "https://api.example/index.php/data_model/course/course_leads": {
                // The lead reply shows the message in a dialog that cannot be cancelled, with its
                // text colour following dark_theme, and OK closes this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
                builder.setMessage(Html.fromHtml(PrefsManager.getInstance().getBoolean("dark_theme") ? "<font color='#FFFFFF'>" + jsonObject.optString("message") + "</font>" : "<font color='#000000'>" + jsonObject.optString("message") + "</font>"));
                builder.setCancelable(false);
                builder.setPositiveButton(Html.fromHtml(PrefsManager.getInstance().getBoolean("dark_theme") ? "<font color='#FFFFFF'>OK</font>" : "<font color='#000000'>OK</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        activity.finish();
                    }
                });
                builder.create().show();
                break;
            }

            case "https://api.example/index.php/data_model/users/delete_my_address":
                if (jsonObject.getBoolean("status")) {
                    // Removes the entry at selectedIndex, the position stored by onAddressRemove.
                    // If it was the picked address, the selection is cleared. An empty list closes
                    // addressListSheet, which must exist at that point, and offers to add a new
                    // address.
                    com.elranex.android.address.model.FbtData removedAddress = addresses.get(selectedIndex);
                    addresses.remove(removedAddress);
                    addressAdapter.notifyItemRemoved(selectedIndex);
                    if (selectedAddressData != null && Objects.equals(selectedAddressData.getId(), removedAddress.getId())) {
                        selectedAddressData = null;
                        selectedAddressText.setText("");
                        addNewAddressBtn.setText("Select Address");
                        selectedIndex = -1;
                    }
                    if (addresses.size() == 0) {
                        addressListSheet.dismiss();
                        addNewAddressBtn.setText("+Add New Address");
                        selectedAddressData = null;
                        selectedAddressText.setText("");
                        selectedIndex = -1;
                    }
                } else {
                    RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                }
                break;

            // Splits the products by type, appending to the existing lists. When any regular
            // product exists, a fresh adapter is built and shown in the layout that matches
            // withCouponLayout. With notes only, both add-on containers are hidden and the notes
            // row is shown, locked on when pre-added. An empty products list changes nothing.
            case "https://api.example/index.php/data_model/pw/get_fbt_products":
                if (jsonObject.optString("status").equals("true")) {
                    Gson gson = new Gson();
                    fbtData = gson.fromJson(jsonObject.toString(), FbtData.class);

                    if (fbtData.data.products.size() > 0) {
                        for (Product product : fbtData.data.products) {
                            // Any product_type other than "0" counts as notes, and only the first
                            // such product is kept.
                            if (product.getProduct_type().equalsIgnoreCase("0")) {
                                regularProducts.add(product);
                            } else {
                                if (notesProducts.size() == 0) {
                                    notesProducts.add(product);
                                }
                            }
                        }
                        if (regularProducts.size() > 0 && notesProducts.size() > 0 || regularProducts.size() > 0) {
                            fbtAdapter = new FbtAdapter(this, regularProducts, new DeepLinkRouter(this), new AppCallbacks(this, 1));
                            if (withCouponLayout.getVisibility() == View.VISIBLE) {
                                showCouponProducts();
                            } else {
                                showWithoutCouponProducts();
                            }
                        } else {
                            fbtCouponContainer.setVisibility(View.GONE);
                            fbtNoCouponContainer.setVisibility(View.GONE);
                            updatePayableAmount(0.0F);
                            if (withCouponLayout.getVisibility() == View.VISIBLE) {
                                showCouponProducts();
                            } else {
                                showNotesPrice();
                                if (notesProducts.size() > 0 && fbtNotesAdded) {
                                    productcheck.setChecked(true);
                                    productcheck.setEnabled(false);
                                    selectNotesProduct();
                                }
                            }
                        }

                    }
                } else {
                    fbtCouponContainer.setVisibility(View.GONE);
                    fbtNoCouponContainer.setVisibility(View.GONE);
                    updatePayableAmount(0.0F);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Logs an add or remove event for the regular product at the given position; any action other
     * than "add" counts as a removal. Selection and totals are not changed here.
     */
    @Override
    public void onItemAction(int position, String action) {
        Product product = regularProducts.get(position);
        if (action.equalsIgnoreCase("add")) {
            eventTracker.logFbtProductClick(MakeMyExam.userId, PrefsManager.getInstance().getUser().getMobile(), Constants.deviceType, courseNameText.getText().toString(), String.valueOf(baseAmount), product.getTitle(), CourseTextUtils.getCourseId(courseDetail));
        } else {
            eventTracker.logFbtRemove(MakeMyExam.userId, PrefsManager.getInstance().getUser().getMobile(), Constants.deviceType, courseNameText.getText().toString(), String.valueOf(baseAmount), product.getTitle(), CourseTextUtils.getCourseId(courseDetail));
        }
    }

    /**
     * Stores the picked position and its data, closes the list and shows the address as house
     * number, road, landmark and district separated by commas.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onAddressSelected(int position) {
        selectedIndex = position;
        addressListSheet.dismiss();
        selectedAddressData = addresses.get(selectedIndex);
        selectedAddressText.setText(selectedAddressData.getAddress().getHouseNo() + ", " + selectedAddressData.getAddress().getRoadName() + ", " + selectedAddressData.getAddress().getLandMark() + ", " + selectedAddressData.getAddress().getDistrict());
        addNewAddressBtn.setText("Change");
    }

    /**
     * Edit mode and the position are set before the form opens, because both the pre-fill and the
     * later save request read them.
     */
    @Override
    public void onAddressEdit(int position) {
        editingAddress = true;
        selectedIndex = position;
        showAddAddressSheet(true);
    }

    /**
     * The position is stored first, because getAPIB and the delete reply both read selectedIndex.
     */
    @Override
    public void onAddressRemove(int position) {
        selectedIndex = position;
        apiRequester.request("https://api.example/index.php/data_model/users/delete_my_address", "", true, false);
    }

    /**
     * Matches the tapped item's title by name against the loaded states or cities and stores the
     * first match. A state pick clears the city and requests that state's cities, while a city
     * pick only sets the city. It returns false in every case.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (menuMode.equals("1")) {
            for (StatesCitiesData s : statesList.getData()) {
                if (item.getTitle().equals(s.getName())) {
                    stateId = "" + s.getId();
                    stateName = "" + s.getName();
                    stateText.setText(stateName);
                    cityText.setText("");
                    cityName = "";
                    cityId = "";
                    apiRequester.request("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false);
                    return false;
                }
            }
        } else if (menuMode.equals("2")) {
            for (StatesCitiesData s : citiesList.getData()) {
                if (item.getTitle().equals(s.getName())) {
                    cityName = "" + s.getName();
                    cityId = "" + s.getId();
                    cityText.setText(cityName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Receives the profile details and stores them for ProfileData. It then requests f_payment
     * when MapUtils.textEquals matches the button against "Proceed", and free_transaction
     * otherwise. When any add-on is selected, an address must be picked first; otherwise only a
     * toast is shown.
     */
    @Override
    public void logEvent(String name, String email, String mobile, String state, String city) {
        userName = name;
        userEmail = email;
        userState = state;
        userCity = city;

        // When no add-on products have been loaded at all, no address is needed.
        if (regularProducts.size() != 0 || notesProducts.size() != 0) {
            if (hasSelectedRegular() || hasSelectedNotes()) {
                // products that need shipping require a selected address
                if (addresses.size() > 0 && selectedAddressData != null) {
                    if (MapUtils.textEquals(procceedButton, "Proceed")) {
                        apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                    } else {
                        apiRequester.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                    }
                } else {
                    Toast.makeText(this, "Please select address first", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (MapUtils.textEquals(procceedButton, "Proceed")) {
                    apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                } else {
                    apiRequester.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                }
            }
        } else {
            if (MapUtils.textEquals(procceedButton, "Proceed")) {
                apiRequester.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
            } else {
                apiRequester.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
            }
        }
    }

    /**
     * Joins the titles of the selected products with commas into selectedTitles. For example, A
     * and C selected from A, B and C give "A,C", and no selection gives an empty string.
     */
    public void buildSelectedTitles(ArrayList<Product> selectedProducts) {

        selectedTitles = "";
        for (Product product : selectedProducts) {
            if (product.isIsselected()) {
                if (selectedTitles.equalsIgnoreCase("")) {
                    selectedTitles = product.getTitle();
                } else {
                    selectedTitles = selectedTitles + "," + product.getTitle();
                }
            }
        }
    }

    /**
     * Holds the result of buildSelectedTitles, which is read right after that call for analytics.
     */
    public String selectedTitles = "";

    /**
     * Shows the add-all toggle for the visible layout and resets the payable amount to baseAmount.
     * The toggle reads its own label: "Add all" selects every product, totals their price_sp and
     * switches the label to "Delete all", while "Delete all" logs the products and clears them. In
     * both cases a selected notes product is added back before updatePayableAmount.
     */
    @SuppressLint("SetTextI18n")
    public void setupAddAllButton(final ArrayList<Product> fbtProductsList) {
        if (hasSelectedRegular()) {
            addNewAddressBtn.setVisibility(View.VISIBLE);
        } else {
            addNewAddressBtn.setVisibility(View.GONE);
        }
        // The payable amount is reset to baseAmount; callers that keep a notes selection recompute
        // it afterwards.
        updatePayableAmount(0.0F);
        if (withCouponLayout.getVisibility() == View.VISIBLE) {
            addLayout.setVisibility(View.VISIBLE);
            addText.setVisibility(View.VISIBLE);
            addLayoutWithoutCoupon.setVisibility(View.GONE);
            addTextWithoutCoupon.setVisibility(View.GONE);
            StringUtils.appendListText(fbtProductsList, ConverterUtils.newStringBuilder("Add all "), " to cart", addText);
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    float total = 0.0F;
                    if (addText.getText().toString().contains("Add all")) {
                        for (Product rp : fbtProductsList) {
                            rp.setIsselected(true);
                            // Prices are parsed directly here, so items at 199 and 99 give 298 for
                            // the Total Price label.
                            total += Float.parseFloat(rp.getPrice_sp());
                        }
                        fbtAdapter.notifyDataSetChanged();
                        amountWithCoupon.setVisibility(View.VISIBLE);
                        totalPrice = String.valueOf(total);
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20b9 "), totalPrice, amountWithCoupon);

                        StringUtils.appendListText(fbtProductsList, ConverterUtils.newStringBuilder("Delete all "), " from cart", addText);
                        for (Product product2 : notesProducts) {
                            if (product2.isIsselected()) {
                                total = AppHelpers.addPrice(product2, total);
                            }
                        }
                        updatePayableAmount(total);
                        buildSelectedTitles(fbtProductsList);
                        eventTracker.logFbtAddAll(
                                userData.getId(),
                                userData.getMobile(),
                                Constants.deviceType,
                                courseNameText.getText().toString(),
                                String.valueOf(baseAmount),
                                selectedTitles,
                                CourseTextUtils.getCourseId(courseDetail)
                        );
                    } else if (addText.getText().toString().contains("Delete all")) {
                        // The titles are collected before clearing, so the removal event names the
                        // products that were in the cart.
                        buildSelectedTitles(fbtProductsList);
                        eventTracker.logFbtRemove(userData.getId(), userData.getMobile(), Constants.deviceType, courseNameText.getText().toString(), String.valueOf(baseAmount), selectedTitles, CourseTextUtils.getCourseId(courseDetail));
                        for (Product product : fbtProductsList) {
                            product.setIsselected(false);
                        }
                        fbtAdapter.notifyDataSetChanged();
                        // Total Price then shows 0, and the payable amount becomes baseAmount plus
                        // any selected notes price.
                        totalPrice = "0";
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20b9 "), totalPrice, amountWithCoupon);

                        StringUtils.appendListText(fbtProductsList, ConverterUtils.newStringBuilder("Add all "), " to cart", addText);
                        for (Product product : notesProducts) {
                            if (product.isIsselected()) {
                                total = AppHelpers.addPrice(product, total);
                            }
                        }
                        updatePayableAmount(total);
                    }
                    if (!hasSelectedNotes() && !hasSelectedRegular()) {
                        addNewAddressBtn.setVisibility(View.GONE);
                    } else {
                        addNewAddressBtn.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            addLayout.setVisibility(View.GONE);
            addText.setVisibility(View.GONE);
            addLayoutWithoutCoupon.setVisibility(View.VISIBLE);
            addTextWithoutCoupon.setVisibility(View.VISIBLE);
            StringUtils.appendListText(fbtProductsList, ConverterUtils.newStringBuilder("Add all "), " to cart", addTextWithoutCoupon);
            addLayoutWithoutCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    float total = 0.0F;
                    if (addTextWithoutCoupon.getText().toString().contains("Add all")) {
                        for (Product rp : fbtProductsList) {
                            rp.setIsselected(true);
                            total += Float.parseFloat(rp.getPrice_sp());
                        }

                        fbtAdapter.notifyDataSetChanged();
                        amountWithoutCoupon.setVisibility(View.VISIBLE);
                        totalPrice = String.valueOf(total);
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20b9 "), totalPrice, amountWithoutCoupon);

                        StringUtils.appendListText(fbtProductsList, ConverterUtils.newStringBuilder("Delete all "), " from cart", addTextWithoutCoupon);
                        for (Product product : notesProducts) {
                            if (product.isIsselected()) {
                                total = AppHelpers.addPrice(product, total);
                            }
                        }
                        updatePayableAmount(total);
                        buildSelectedTitles(fbtProductsList);
                        eventTracker.logFbtAddAll(
                                userData.getId(),
                                userData.getMobile(),
                                Constants.deviceType,
                                courseNameText.getText().toString(),
                                String.valueOf(baseAmount),
                                selectedTitles,
                                CourseTextUtils.getCourseId(courseDetail)
                        );
                    } else if (addTextWithoutCoupon.getText().toString().contains("Delete all")) {
                        buildSelectedTitles(fbtProductsList);

                        eventTracker.logFbtRemove(userData.getId(), userData.getMobile(), Constants.deviceType, courseNameText.getText().toString(), String.valueOf(baseAmount), selectedTitles, CourseTextUtils.getCourseId(courseDetail));
                        for (Product product : fbtProductsList) {
                            product.setIsselected(false);
                        }
                        fbtAdapter.notifyDataSetChanged();
                        totalPrice = "0";
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20b9 "), totalPrice, amountWithoutCoupon);
                        StringUtils.appendListText(fbtProductsList, ConverterUtils.newStringBuilder("Add all "), " to cart", addTextWithoutCoupon);
                        for (Product product : notesProducts) {
                            if (product.isIsselected()) {
                                total = AppHelpers.addPrice(product, total);
                            }
                        }
                        updatePayableAmount(total);
                    }

                    if (!hasSelectedNotes() && !hasSelectedRegular()) {
                        addNewAddressBtn.setVisibility(View.GONE);

                    } else {
                        addNewAddressBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Recomputes the coupon totals with coins as course mrp plus tax, minus coins, minus the
     * coupon discount, split into taxable value and tax. It uses the courseDetail prices rather
     * than the coupon's, and coinsToRedeem must be numeric. For example, 1000 + 180 − 100 − 200 =
     * 880, shown as 745.76 and 134.24.
     */
    @SuppressLint("SetTextI18n")
    public final void updateCouponTotals(CoursesCoupon responseCoupon) {
        if (coinsLayout.getVisibility() == View.VISIBLE) {
            coinsLayout.setVisibility(View.VISIBLE);
        }
        float mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
        float grand_total = Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()) + mrp - Float.parseFloat(coinsToRedeem) - Float.parseFloat(responseCoupon.getDiscount());

        // At zero or below, the price and tax rows show 0, while the total rows and baseAmount
        // still take the computed value.
        if (grand_total > 0.0F) {
            // split the payable amount into taxable value and 18% tax
            double total = grand_total;
            double taxableValue = 0.0;
            double tax2;
            if (total != 0.0) {
                taxableValue = total / 1.18;
                tax2 = total - taxableValue;
            } else {
                tax2 = 0.0;
            }

            pricesText.setText("\u20b9 " + roundTo(taxableValue, 2));
            taxAmountText.setText("\u20b9 " + roundTo(tax2, 2));
        } else {
            pricesText.setText("\u20b9 0");
            taxAmountText.setText("\u20b9 0");
        }
        TestViewUtils.appendFormatted("%.2f", new Object[]{grand_total}, ConverterUtils.newStringBuilder("\u20b9 "), grandTotalText1);
        TestViewUtils.appendFormatted("%.2f", new Object[]{grand_total}, ConverterUtils.newStringBuilder("\u20b9 "), subTotalTxtValueWithCpn);

        baseAmount = grand_total;
        // The int cast truncates, so 0.6 counts as free and shows the library label.
        if ((int) grand_total <= 0) {
            procceedButton.setText(getResources().getString(R.string.open_in_my_lib));
        } else {
            if (hideBuyNow.equals("1")) {
                procceedButton.setText(getString(R.string.enquiry_now));
            } else {
                procceedButton.setText("Proceed");
            }
        }

    }

    /**
     * Closes a dialog only when it exists and is showing; a null or hidden dialog is ignored.
     */
    public final void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog.cancel();
            }
        }
    }

    /**
     * Switches the add-on list to the coupon layout. It unselects every regular product, resets
     * the notes and address selection, binds fbtAdapter to the coupon list and rebuilds the
     * add-all toggle, then locks a pre-added notes product on and prices it in. fbtAdapter must
     * already exist.
     */
    public final void showCouponProducts() {

        if (regularProducts.size() > 0) {
            for (Product product : regularProducts) {
                product.isselected = false;
            }
        }
        resetAddressSelection();

        fbtCouponContainer.setVisibility(View.VISIBLE);
        fbtNoCouponContainer.setVisibility(View.GONE);
        fbtRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fbtRec.setHasFixedSize(true);
        fbtRec.setAdapter(fbtAdapter);
        setupAddAllButton(regularProducts);
        if (notesProducts.size() > 0 && fbtNotesAdded) {
            productcheckWithNotesCoupon.setChecked(true);
            productcheckWithNotesCoupon.setEnabled(false);
            selectNotesProduct();
        }
    }

    /**
     * No-coupon counterpart of showCouponProducts. It unselects regular products, shows the notes
     * row, binds fbtAdapter to the no-coupon list, rebuilds the toggle and locks the notes product
     * on when it was pre-added. Unlike showCouponProducts, it keeps the picked address.
     */
    public final void showWithoutCouponProducts() {

        if (regularProducts.size() > 0) {
            for (Product product : regularProducts) {
                product.isselected = false;
            }
        }
        showNotesPrice();
        fbtCouponContainer.setVisibility(View.GONE);
        fbtNoCouponContainer.setVisibility(View.VISIBLE);
        fbtRecWithoutCoupon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fbtRecWithoutCoupon.setHasFixedSize(true);
        fbtRecWithoutCoupon.setAdapter(fbtAdapter);
        setupAddAllButton(regularProducts);
        if (notesProducts.size() > 0 && fbtNotesAdded) {
            productcheck.setChecked(true);
            productcheck.setEnabled(false);
            selectNotesProduct();
        }
    }

}
