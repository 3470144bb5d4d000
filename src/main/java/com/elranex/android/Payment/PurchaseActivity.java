/*
 * Runs the checkout screen for a course. It reads the course and its notes type from the intent,
 * then loads coupons, reward-point rules, add-on products and saved addresses through
 * ApiRequester. It shows the price breakdown either with or without an applied coupon. Every
 * network call goes through requestHelper.request with an endpoint string: getAPIB builds the
 * AES-encrypted body for that string, and SuccessCallBack handles the reply by switching on the
 * same string, so both switches must stay in step. Totals live in payableAmount (the course side)
 * and totalAmount (payableAmount plus the selected add-ons), and updatePayable refreshes them.
 * Payment is a series of f_payment requests around the Razorpay Checkout, with transactionId and
 * paymentFailed choosing which body goes next.
 */
package com.elranex.android.Payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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

import app.ui.actions.DialogActionHandler;
import app.ui.actions.RatingClickHandler;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.elranex.android.R;
import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.address.model.FbtData;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.courses.modal.NotesType;
import com.elranex.android.home.Constants;
import com.elranex.android.home.model.profileSubmitData.ProfileData;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;
import com.elranex.android.table.AddressTable;

import app.purchase.AddressFormSubmit;
import app.purchase.CheckChangeListener;
import app.purchase.FbtAdapter;
import app.purchase.ItemActionListener;
import app.purchase.ListenerAdapter;
import app.purchase.PurchaseBackClick;
import app.purchase.PurchaseToggleClick;
import app.purchase.ShippingAddressAdapter;
import app.purchase.ShippingAddressListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.dispatch2.ListDialogBuilder;

import app.prefs.PrefsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clicks2.CourseTextUtils;
import app.clicks2.SwitchClickListener;
import app.clicks2.TestViewUtils;

import orders.OrderRepository;

import app.support2.SupportEventLogger;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;

import app.checks.MapUtils;
import app.checks.StringUtils;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import addresses.AddressButtonClick;
import app.ui.click.ViewClickHandler;
import app.poll.ui.CouponAdapter;
import app.listeners4.ClickDispatcher;
import app.listeners4.ClickHandler;
import app.ui.ViewClickListener;
import clicks.FunctionClickListener;
import analytics.EventTracker;
import retrofit2.Call;
import db.CourseDao;
import products.ProductClickListener;
import metrics.AnalyticsHelper;

public class PurchaseActivity extends AppCompatActivity implements ApiRequester.ResponseCallback, PaymentResultListener, SupportEventLogger, CheckChangeListener, ShippingAddressListener, ListDialogBuilder.OnMenuItemClickListener, ItemActionListener, OrderRepository {

    public static final String TAG = "PurchaseActivity";
    /**
     * Gateway key passed to Checkout.setKeyID. It is static, so it outlives the activity. It is
     * filled either from the stored "key" preference or from the get_pay_gateway reply, which also
     * saves it to that preference.
     */
    public static String razorpayKey = "";
    public TextView amountWithoutCoupon;
    /**
     * Coupon returned by apply_coupon. getAPIB, openCheckout and showCouponApplied read its id,
     * its prices and its nested coupon while the coupon layout is shown, so it must be set before
     * that layout becomes visible.
     */
    public CoursesCoupon appliedCoupon;
    public TextView amountToPay;
    public TextView coinsText;
    public TextView addNewAddressText;
    public BottomSheetDialog cartDialog;
    public LinearLayout fbtLayout;
    public AnalyticsHelper analytics;
    public LinearLayout fbtLayoutWithoutCoupon;
    public RelativeLayout deliveryLayout;
    public RelativeLayout deliveryWithCouponLayout;
    /**
     * Closed when apply_coupon succeeds. It is never assigned in this class; dismissDialog skips
     * it while it is null.
     */
    public BottomSheetDialog pendingDialog;
    public CouponAdapter couponAdapter;
    public BottomSheetDialog addressDialog;
    /**
     * Set to this activity in onCreate. Adapters, toasts and error handling use it as their
     * context.
     */
    public Activity activity;
    public BottomSheetDialog addressListDialog;
    public TextView stateText;
    /**
     * Last states reply. onMenuItemClick reads it when menuType is "1", so it must be loaded
     * before a state is picked.
     */
    public StatesCities statesList;
    public TextView cityText;
    /**
     * Last cities reply for stateId. onMenuItemClick reads it when menuType is "2".
     */
    public StatesCities citiesList;
    public RecyclerView addressRecycler;
    public TextView selectedAddressText;
    public RoundedImageView logoImage;
    public ImageView backImage;
    /**
     * Time of the last success dialog, taken from SystemClock.elapsedRealtime, for its one-second
     * debounce.
     */
    public long lastClickTime;
    /**
     * Code sent in the apply_coupon body. This class only reads it, so it must be set before that
     * request.
     */
    public String couponCode;
    public TextView courseNameText;
    public TextView priceText;
    /**
     * Stored user, read in onCreate. Request bodies and analytics calls read it, and successful
     * payment replies may fill in its profile and save it.
     */
    public Data user;
    public TextView applyCouponText;
    public TextView grandTotalText;
    public RecyclerView fbtRecycler;
    public TextView taxValueText;
    /**
     * Address chosen from the list. logEvent requires it whenever an add-on is selected, and
     * f_payment sends its id.
     */
    public FbtData selectedAddress;
    public RecyclerView fbtRecyclerWithoutCoupon;
    public TextView priceValueText;
    /**
     * One adapter shared by both recyclers. The products reply builds it, showCouponApplied may
     * rebuild it, and the add-all rows notify it after changing selections.
     */
    public FbtAdapter fbtAdapter;
    public TextView deliveryWithCouponText;
    public ShippingAddressAdapter addressAdapter;
    public com.elranex.android.Model.fbt.FbtData fbtData;
    public TextView deliveryText;
    public TextView taxValueText1;
    public EventTracker eventLogger;
    public TextView pricesValueText;
    public RelativeLayout addLayout;
    public TextView taxTotalText;
    public RelativeLayout coinsLayout;
    public RelativeLayout addLayoutWithoutCoupon;
    public TextView grandTotalValueText;
    public LinearLayout coinsUsedLayout;
    public TextView subTotalWithCouponText;
    public TextView coinsValueText;
    /**
     * Course from the intent. The price views overwrite its mrp, selling price and tax with the
     * notes type's values before computing totals.
     */
    public CourseDetail courseDetail;
    /**
     * Notes type from the intent, or else the course's first one. It supplies the prices and its
     * id is sent as the purchase or request type.
     */
    public NotesType notesType;
    public CheckBox coinsCheckBox;
    public TextView coinsRedeemText;
    public TextView couponAppliedLabel;
    public TextView coinsRedeemCouponText;
    public TextView couponAppliedText;
    public RelativeLayout courseNotesLayout;
    public RelativeLayout courseNotesCouponLayout;
    public TextView validityText;
    public TextView subTotalWithoutCouponText;
    public TextView actualPriceText;
    public TextView actualPriceCouponText;
    public CheckBox productCheck;
    /**
     * Sends every request of this screen. This activity serves as both its body builder (getAPIB)
     * and its reply handler (SuccessCallBack and ErrorCallBack).
     */
    public ApiRequester requestHelper;
    public CheckBox productCheckWithCoupon;
    public Button proceedButton;
    public TextView globalPriceText;
    public RelativeLayout withoutCouponLayout;
    public TextView currentBalanceText;
    public TextView addAllText;
    public RelativeLayout withCouponLayout;
    public TextView saveAmountText;
    public TextView addAllTextWithoutCoupon;
    public RelativeLayout coinsRedeemLayout;
    public TextView amountWithCoupon;
    public RelativeLayout coinsRedeemCouponLayout;
    /**
     * productId and productAmount go unchanged into every f_payment body. No code here assigns
     * them.
     */
    public String productId = "";
    public String productAmount = "";
    /**
     * Sum of the selected add-on products only, with the notes product left out, kept as the text
     * shown after "Total Price: ₹ ". Selecting add-ons at 199 and 99 through the add-all row gives
     * "298.0".
     */
    public String productsTotal = "0";
    /**
     * Add-on items of product type "0". Selection lives in each Product's isselected flag, which
     * the adapter, the add-all rows and the layout methods change.
     */
    public ArrayList<Product> products = new ArrayList<>();
    /**
     * Holds at most one product, the first non-"0" item from the products reply. Every notes
     * method reads or selects element 0.
     */
    public ArrayList<Product> notesProducts = new ArrayList<>();
    /**
     * Course-side amount due. Without a coupon it is price plus tax plus delivery; with a coupon
     * it is delivery plus the coupon's final price. Add-on prices are never folded in here;
     * updatePayable adds them into totalAmount.
     */
    public float payableAmount = 0.0f;
    /**
     * payableAmount plus the add-on sum last passed to updatePayable. It is the figure shown as
     * the amount to pay.
     */
    public float totalAmount = 0.0f;
    /**
     * Text forms of the tax and the course price, set by the price views ("0" when free).
     * f_payment sends them and openCheckout parses and sums them, so an empty value there makes
     * Float.parseFloat throw inside its try block.
     */
    public String taxPrice = "";
    public String coursePrice = "";
    /**
     * Address id from the intent, "0" when missing. The coupon and free_transaction bodies use it,
     * while f_payment sends selectedAddressId instead.
     */
    public String addressId = "";
    /**
     * "0" means no coupon. showPriceDetails resets it and apply_coupon sets it to the returned
     * coupon's id.
     */
    public String appliedCouponId = "0";
    /**
     * Payment id from the checkout. While it is empty, the next f_payment is the order-creating
     * call.
     */
    public String transactionId = "";
    /**
     * Order id returned by the order-creating f_payment. It is passed to the checkout as order_id
     * and later sent back in follow-up calls.
     */
    public String preTransactionId = "";
    /**
     * Marks the next f_payment as a failure report. A successful or failed f_payment reply resets
     * it.
     */
    public boolean paymentFailed = false;
    public ArrayList<CoursesCoupon> couponList = new ArrayList<>();
    /**
     * Points to redeem, as integer text. It starts at "0", the coupon reply sets it to the whole
     * earned balance, and the price views cap it. It is sent only while coinsCheckBox is ticked.
     */
    public String coinsToUse = "0";
    /**
     * Reward rules from the coupon reply; these defaults hold until that reply arrives. Keys
     * missing from a reward block parse as 0, so a block without min_price lets any total qualify.
     */
    public int redeemPercentage = 0;
    /**
     * Delivery charge from the intent, compared with "0" as text. A value such as "0.00" therefore
     * still counts as a charge and shows the delivery row.
     */
    public String deliveryPrice = "0";
    /**
     * Address body sent inside add_update_address. This class only reads it, so it must be
     * assigned before that request.
     */
    public EncryptionData encryptionData = null;
    /**
     * Picks the list onMenuItemClick matches against: "1" for states, "2" for cities. This class
     * never assigns it.
     */
    public String menuType = "";
    /**
     * State and city ids and names picked in the address form. getAPIB sends the ids, and a
     * successful address save clears all four.
     */
    public String stateId = "";
    public String stateName = "";
    public String cityName = "";
    public String cityId = "";
    /**
     * Profile values handed to logEvent. Request bodies carry them as ProfileData, and successful
     * payments save them into a user that has no name.
     */
    public String userName = "";
    public String userEmail = "";
    public String userState = "";
    public String userCity = "";
    /**
     * True while the next address save is an update of the row at selectedIndex. It is reset after
     * a successful update.
     */
    public boolean editingAddress = false;
    /**
     * Saved addresses, shared by reference with ShippingAddressAdapter. Every change here must be
     * followed by a notify call on addressAdapter.
     */
    public ArrayList<FbtData> addresses = new ArrayList<>();
    public String selectedAddressId = "";
    /**
     * Position in addresses of the row last selected, edited or removed, or -1 when there is none.
     * The edit form, the delete request and its reply, and the update save all index addresses
     * with it, so it must still point at the same row when their replies arrive.
     */
    public int selectedIndex = -1;
    public String selectedTitles = "";
    /**
     * "1" makes the button show the enquiry label instead of "Proceed". onCreate reads it from the
     * hide_buy_now preference.
     */
    public String hideBuyNow = "0";
    public boolean isProcessing = false;
    /**
     * From the intent. When true, the notes product is selected automatically and its checkbox is
     * locked.
     */
    public boolean fbtNotesAdded = false;
    /**
     * Smallest cart total, in whole rupees, at which points can be redeemed.
     */
    public int minCartValue = 500;
    /**
     * Cap on redeemable points, kept as text and parsed with Integer.parseInt each time a cap is
     * computed.
     */
    public String maxPoints = "2000";
    /**
     * Two comma-separated parts, points then rupees, shown in the cart dialog. A value that does
     * not split into exactly two parts shows nothing.
     */
    public String coinRupeeRelation = "";
    /**
     * Full earned balance from the coupon reply. It is redeemed as-is when that balance is below
     * the computed cap.
     */
    public String totalCoins = "0";

    /**
     * Rounds to the given number of decimals by scaling with 10^precision. roundTo(847.4576, 2)
     * computes 84745.76, rounds it to 84746 and returns 847.46. A negative precision throws
     * IllegalArgumentException.
     */
    public static double roundTo(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();

        long factor = (long)Math.pow(10, precision);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Recomputes the total with the notes product deselected. It clears the first notes product,
     * updates the address button from the remaining selections and passes the sum of the selected
     * add-ons to updatePayable. With no notes product it does nothing, so the shown total stays as
     * it was.
     */
    public final void updateSelectedTotal() {
        float selectedTotal;
        if (notesProducts.size() > 0) {
            notesProducts.get(0).setIsselected(false);
            // The check runs after the deselect, so only selected add-on products can keep the
            // address button visible here.
            if (hasNotesSelected() || hasProductsSelected()) {
                addNewAddressText.setVisibility(View.VISIBLE);
            } else {
                addNewAddressText.setVisibility(View.GONE);
            }
            selectedTotal = 0.0f;
            for (Product product : products) {
                if (product.isselected) {
                    selectedTotal = AppHelpers.addPrice(product, selectedTotal);
                }
            }
            updatePayable(selectedTotal);
        }
    }
    /**
     * Clears every notes selection and the chosen address. If a notes product exists, it then
     * shows that product's row in the coupon layout at its selling price. showWithCouponLayout and
     * the coupon reply rely on this to start with no notes or address chosen.
     */
    public final void resetSelection() {
        if (notesProducts.size() > 0) {
            for (Product product : notesProducts) {
                product.isselected = false;
            }
        }
        if (hasNotesSelected() || hasProductsSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }

        // With selectedAddress dropped, logEvent will ask for an address again before paying for
        // any selected add-on.
        selectedAddress = null;
        selectedAddressText.setText("");
        addNewAddressText.setText("Select Address");

        if (notesProducts.size() > 0) {
            courseNotesCouponLayout.setVisibility(View.VISIBLE);
            // The label joins, with spaces, the rs string resource, the notes product's selling
            // price and "/-".
            actualPriceCouponText.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), notesProducts.get(0).getPrice_sp(), "/-"), TextView.BufferType.SPANNABLE);
        }
    }
    /**
     * Shows the notes row in the no-coupon layout at the first notes product's selling price.
     * Unlike resetSelection, it keeps the current selections and the chosen address.
     */
    public final void showNotesPrice() {
        if (notesProducts.size() > 0) {
            courseNotesLayout.setVisibility(View.VISIBLE);
            actualPriceText.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), notesProducts.get(0).getPrice_sp(), "/-"), TextView.BufferType.SPANNABLE);
        }
    }
    @SuppressLint("SetTextI18n")
    public final void updatePayable(float amount) {
        totalAmount = payableAmount + amount;
        StringBuilder stringBuilder = ConverterUtils.newStringBuilder("\u20B9 ");
        TestViewUtils.appendFormatted("%.2f", new Object[]{ totalAmount}, stringBuilder, amountToPay);
        if ((int) totalAmount <= 0) {
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));
        } else if (hideBuyNow.equals("1")) {
            proceedButton.setText(getString(R.string.enquiry_now));
        } else {
            proceedButton.setText("Proceed");
        }
    }
    /**
     * Requests the add-on products for this course. getAPIB sends the course id, and the reply
     * fills products and notesProducts. The coupon reply calls this, so the add-on list loads
     * after the first price view.
     */
    public void fetchFbtProducts() {
        requestHelper.request("https://api.example/index.php/data_model/pw/get_fbt_products", "", true, false);
    }

    @Override
    public void ErrorCallBack(String message, String type, String extra) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True as soon as any notes product is selected; an empty list gives false.
     */
    public boolean hasNotesSelected() {
        for (Product product : notesProducts) {
            if (product.isIsselected()) {
                return true;
            }
        }
        return false;
    }
    /**
     * True as soon as any add-on product is selected; an empty list gives false.
     */
    public boolean hasProductsSelected() {
        for (Product product : products) {
            if (product.isIsselected()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Opens the Razorpay checkout for the order created by the first f_payment reply; the checkout
     * is opened only for status "1". The coupon branch runs while the coupon layout is on screen
     * and charges the coupon's final price; the other branch charges coursePrice plus taxPrice.
     * Both add deliveryPrice, and neither includes add-on products, points or totalAmount. Any
     * exception while building the options is printed and the checkout is not opened.
     */
    public final void openCheckout(String status, JSONObject response) {
        try {
            if (!status.equalsIgnoreCase("1")) {
                response.getJSONObject("payload").optString("orderId", "");
                throw null;
            } else if (withCouponLayout.isShown()) {
                Checkout checkout = new Checkout();
                // razorpayKey must already be loaded. The price views request it from
                // get_pay_gateway when the stored key is empty.
                checkout.setKeyID(razorpayKey);
                checkout.setImage(R.mipmap.ic_launcher);
                JSONObject options = new JSONObject();
                try {
                    options.put("name", "Example Learning Co.");
                    // Masking with 0xFFFFFF drops the alpha byte so the colour prints as six hex
                    // digits: 0xFF123456 becomes "#123456".
                    options.put("theme.color", String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.colorPrimary)));
                    // The reference in brackets is parentCourseId when one is set, and otherwise
                    // the coupon's id.
                    options.put("description", appliedCoupon.getTitle() + " #(" + (!SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : appliedCoupon.getId()) + ")");
                    options.put("currency", "INR");
                    options.put("image", appliedCoupon.getCover_image());
                    // Ties the checkout to the order id returned by the order-creating f_payment
                    // call.
                    options.put("order_id", preTransactionId);
                    // The amount is in paise: a final price of "499.5" with delivery "50" gives
                    // 549.5 × 100 = 54950.
                    options.put("amount", Math.round((Float.parseFloat(appliedCoupon.getFinal_mrp()) + Float.parseFloat(deliveryPrice)) * 100.0f));
                    JSONObject readonly = new JSONObject();
                    // Email and contact are prefilled from the stored user and marked read-only.
                    readonly.put("email", "true");
                    readonly.put("contact", "true");
                    options.put("readonly", readonly);
                    JSONObject prefill = new JSONObject();
                    prefill.put("email", PrefsManager.getInstance().getUser().getEmail());
                    prefill.put("contact", PrefsManager.getInstance().getUser().getMobile());
                    options.put("prefill", prefill);
                    // The checkout reports back through the PaymentResultListener methods
                    // onPaymentSuccess and onPaymentError.
                    checkout.open(this, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Checkout checkout = new Checkout();
                checkout.setKeyID(razorpayKey);
                checkout.setImage(R.mipmap.ic_launcher);
                final JSONObject options = new JSONObject();
                try {
                    options.put("name", "Example Learning Co.");
                    options.put("theme.color", "#FED500");
                    options.put("description", courseDetail.getData().getCourseDetail().getTitle() + " #(" + (!SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : courseDetail.getData().getCourseDetail().getId()) + ")");
                    options.put("currency", "INR");
                    options.put("image", courseDetail.getData().getCourseDetail().getDescHeaderImage());
                    options.put("order_id", preTransactionId);
                    // coursePrice and taxPrice come from the last price view: 1000.0 + 180.0 with
                    // delivery 0 gives 118000 paise.
                    options.put("amount", Math.round((Float.parseFloat(coursePrice) + Float.parseFloat(taxPrice) + Float.parseFloat(deliveryPrice)) * 100.0f));
                    JSONObject readonly = new JSONObject();
                    readonly.put("email", "true");
                    readonly.put("contact", "true");
                    options.put("readonly", readonly);
                    JSONObject prefill = new JSONObject();
                    prefill.put("email", PrefsManager.getInstance().getUser().getEmail());
                    prefill.put("contact", PrefsManager.getInstance().getUser().getMobile());
                    options.put("prefill", prefill);
                    checkout.open(this, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs BuyFreeBook with the stored user's id and mobile, the shown course name and booktype
     * "free". It runs after a successful free transaction.
     */
    public void trackFreeBookPurchase(String bookName) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("booktype", "free");
        bundle.putString("bookname", bookName);
        analytics.logger.logEvent("BuyFreeBook", bundle);
    }
    /**
     * Logs BookPreview every time a price view is computed, with booktype "free" or "paid" as that
     * view decided.
     */
    public void trackBookPreview(String bookName, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("booktype", type);
        bundle.putString("bookname", bookName);
        analytics.logger.logEvent("BookPreview", bundle);
    }
    /**
     * Logs BuyPaidBook after the f_payment confirmation reply succeeds.
     */
    public void trackPaidBookPurchase(String bookName) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("booktype", "paid");
        bundle.putString("bookname", bookName);
        analytics.logger.logEvent("BuyPaidBook", bundle);
    }

    @SuppressLint("SetTextI18n")
    public final void showCartDialog() {
        Dialog dialog = cartDialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                cartDialog.show();
                return;
            }
            return;
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        cartDialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.minimum_cart_layout);
        Window window = cartDialog.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout frameLayout = cartDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(frameLayout);
        // Opens the sheet fully expanded.
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(frameLayout).I = false;
        // Back and outside touches do not close it; the only control wired up here is the cross
        // icon.
        cartDialog.setCancelable(false);
        cartDialog.setCanceledOnTouchOutside(false);
        TextView textView = cartDialog.findViewById(R.id.conversationRate);
        ImageView image = cartDialog.findViewById(R.id.cross);
        TextView msg = cartDialog.findViewById(R.id.msg);
        if (msg != null) {
            // With 10, 2000 and 500 this reads "You can redeem earned points for 10% of the cart
            // value up to 2000 points, with a minimum cart value of ₹ 500".
            msg.setText("You can redeem earned points for " + redeemPercentage + "% of the cart value up to " + maxPoints + " points, with a minimum cart value of \u20B9 " + minCartValue);
        }
        if (image != null) {
            image.setOnClickListener(new ClickDispatcher(this, 4));
        }
        // A relation is shown only when it has exactly two parts. "1,1" gives "1 Point = ₹ 1",
        // while the initial empty string splits into one part and is skipped.
        if (textView != null && coinRupeeRelation.split(",").length == 2) {
            CourseTextUtils.setTextWithAppend(new StringBuilder().append(coinRupeeRelation.split(",")[0]).append(" Point = \u20B9 "), coinRupeeRelation.split(",")[1], textView);
        }
        cartDialog.setOnCancelListener(DialogInterface::cancel);
        if (!cartDialog.isShowing()) {
            cartDialog.show();
        }
    }
    /**
     * Builds the no-coupon breakdown and sets payableAmount. It clears any applied coupon id,
     * copies the notes type's prices into the course and adds delivery. It then either marks
     * everything free or caps the points and stores coursePrice and taxPrice for f_payment and the
     * checkout. The paid path also makes sure the gateway key is loaded.
     */
    public final void showPriceDetails() {
        appliedCouponId = "0";
        withCouponLayout.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.VISIBLE);

        // notesType (sent, else the course's first) must be non-null: its prices overwrite the course's mrp, selling price and tax
        // before any total is computed.
        courseDetail.getData().getCourseDetail().setMrp(notesType.getMrp());
        courseDetail.getData().getCourseDetail().setCourseSp(notesType.getCourse_sp());
        courseDetail.getData().getCourseDetail().setTax(notesType.getTax());

        float mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
        // globalPriceText shows price plus tax, before delivery is added below.
        float total = mrp + Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());
        StringBuilder stringBuilderPrice = ConverterUtils.newStringBuilder("\u20B9 ");
        TestViewUtils.appendFormatted("%.2f", new Object[]{total }, stringBuilderPrice, globalPriceText);

        if (notesType != null && notesType.getId() != null) {
            // Delivery is added only when a notes type id exists and the charge text is not "0".
            if (!deliveryPrice.equals("0")) {
                deliveryLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilderDelivery = ConverterUtils.newStringBuilder("\u20B9 ");
                CourseTextUtils.setTextWithAppend(stringBuilderDelivery, deliveryPrice, deliveryText);
                total += Float.parseFloat(deliveryPrice);
            } else {
                deliveryLayout.setVisibility(View.GONE);
            }
        }

        validityText.setText("Validity: " + courseDetail.getData().getCourseDetail().getValidity());

        // Free means the total truncates to 0, so 0.5 is free and 1.0 is not. coursePrice and
        // taxPrice become "0", so later f_payment bodies and the checkout carry no price.
        if ((int) total == 0) {
            coinsLayout.setVisibility(View.GONE);
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));
            coursePrice = "0";
            taxPrice = "0";
            taxValueText.setText("Free");
            grandTotalText.setText("Free");
            subTotalWithoutCouponText.setText("Free");
            priceText.setText("Free");

            String bookType = "free";
            trackBookPreview(courseDetail.getData().getCourseDetail().getTitle(), bookType);
        } else {
            if (!coinsToUse.isEmpty() && !coinsToUse.equalsIgnoreCase("0")) {
                // Points qualify only when the whole-rupee total reaches minCartValue. Otherwise
                // coinsToUse becomes "0", and later price views offer no points until another
                // coupon reply refills it.
                if ((int) total >= minCartValue) {
                    coinsLayout.setVisibility(View.VISIBLE);
                    coinsUsedLayout.setVisibility(View.GONE);
                    // The cap is redeemPercentage percent of the integer total, using integer
                    // division, limited by maxPoints. 10% of 1180 gives 11800 / 100 = 118, and
                    // min(118, 2000) = 118.
                    int coinsToApply = Math.min(redeemPercentage * ((int) total) / 100, Integer.parseInt(maxPoints));
                    // A balance at or above the cap redeems the cap ("500" becomes "118"). A
                    // smaller balance redeems totalCoins, the full balance from the coupon reply.
                    coinsToUse = (Integer.parseInt(coinsToUse) >= coinsToApply) ? String.valueOf(coinsToApply) : totalCoins;
                    coinsValueText.setText(coinsToUse + " Points");
                } else {
                    coinsToUse = "0";
                }
            }

            if (hideBuyNow.equals("1")) {
                proceedButton.setText(getString(R.string.enquiry_now));
            } else {
                proceedButton.setText("Proceed");
            }
            priceText.setText("\u20B9 " + courseDetail.getData().getCourseDetail().getMrp());
            taxValueText.setText("\u20B9 " + courseDetail.getData().getCourseDetail().getTax());

            // Stored as float text, so "1000" becomes "1000.0". These are the values f_payment
            // sends as course_price and tax.
            coursePrice = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
            taxPrice = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());
            StringBuilder stringBuilderGrandTotal = ConverterUtils.newStringBuilder("\u20B9 ");
            TestViewUtils.appendFormatted("%.2f", new Object[]{ total}, stringBuilderGrandTotal, grandTotalText);
            StringBuilder stringBuilderSubTotal = ConverterUtils.newStringBuilder("\u20B9 ");
            TestViewUtils.appendFormatted("%.2f", new Object[]{ total}, stringBuilderSubTotal, subTotalWithoutCouponText);
            // payableAmount here includes delivery but not points; updatePayable adds the selected
            // add-ons on top of it.
            payableAmount = total;

            String bookType = "paid";
            trackBookPreview(courseDetail.getData().getCourseDetail().getTitle(), bookType);

            // The key is read from preferences when present. Otherwise get_pay_gateway fetches it,
            // and its reply saves it, so later views reuse the stored value.
            if (PrefsManager.getInstance().prefs.getString("key", "") == null || PrefsManager.getInstance().prefs.getString("key", "").equalsIgnoreCase("")) {
                requestHelper.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            } else {
                razorpayKey = PrefsManager.getInstance().prefs.getString("key", "");
            }
        }
    }
    /**
     * Variant of the no-coupon breakdown that also subtracts redeemed points and splits the
     * remaining total into a base price and an 18% tax part for display. Unlike showPriceDetails,
     * it leaves appliedCouponId as it is and also hides the coupon points row.
     */
    public final void showPriceDetailsWithCoupon() {
        withCouponLayout.setVisibility(View.GONE);
        coinsRedeemCouponLayout.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.VISIBLE);

        courseDetail.getData().getCourseDetail().setMrp(notesType.getMrp());
        courseDetail.getData().getCourseDetail().setCourseSp(notesType.getCourse_sp());
        courseDetail.getData().getCourseDetail().setTax(notesType.getTax());

        float mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
        float total = mrp + Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());

        if (notesType != null && notesType.getId() != null) {
            if (!deliveryPrice.equals("0")) {
                deliveryLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilderDelivery = ConverterUtils.newStringBuilder("\u20B9 ");
                CourseTextUtils.setTextWithAppend(stringBuilderDelivery, deliveryPrice, deliveryText);
                total += Float.parseFloat(deliveryPrice);
            } else {
                deliveryLayout.setVisibility(View.GONE);
            }
        }

        validityText.setText(ConverterUtils.newStringBuilder("Validity: ").append(courseDetail.getData().getCourseDetail().getValidity()).toString());

        if ((int) total == 0) {
            coinsLayout.setVisibility(View.GONE);
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));
            coursePrice = "0";
            taxPrice = "0";
            taxValueText.setText("Free");
            grandTotalText.setText("Free");
            subTotalWithoutCouponText.setText("Free");
            priceText.setText("Free");

            trackBookPreview(courseDetail.getData().getCourseDetail().getTitle(), "free");
        } else {
            // The threshold, the non-zero check and the cap are combined in one test here, and the
            // cap is rounded from a float: 10% of 999 gives 99.9, which rounds to 100.
            if (!coinsToUse.isEmpty() && !coinsToUse.equalsIgnoreCase("0") && (int) total >= minCartValue) {
                int coinsToApply = Math.min(Math.round((redeemPercentage * total) / 100.0f), Integer.parseInt(maxPoints));
                coinsToUse = (Integer.parseInt(coinsToUse) >= coinsToApply) ? String.valueOf(coinsToApply) : totalCoins;
                coinsValueText.setText(coinsToUse + " Points");
                coinsRedeemLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilderCoins = ConverterUtils.newStringBuilder("- \u20B9 ");
                CourseTextUtils.setTextWithAppend(stringBuilderCoins, coinsToUse, coinsRedeemText);
            }

            // Points come off one-for-one in rupees, using whatever coinsToUse holds after the
            // block above. 1180 with 118 points leaves 1062.
            total -= Float.parseFloat(coinsToUse);
            if (hideBuyNow.equals("1")) {
                proceedButton.setText(getString(R.string.enquiry_now));
            } else {
                proceedButton.setText("Proceed");
            }

            // Split the amount into the base price and the 18% tax part
            double priceWithoutTax = 0.0;
            double taxAmount = 0.0;
            if (total != 0.0) {
                // For 1180 this gives 1000.0 and 180.0. For 999 it gives 846.61 and 152.39 once
                // roundTo is applied for display.
                priceWithoutTax = total / 1.18;
                taxAmount = total - priceWithoutTax;
            }

            priceText.setText(ConverterUtils.newStringBuilder("\u20B9 ").append(roundTo(priceWithoutTax, 2)).toString());
            taxValueText.setText(ConverterUtils.newStringBuilder("\u20B9 ").append(roundTo(taxAmount, 2)).toString());

            // coursePrice and taxPrice still come from the notes type, not from the split figures
            // shown above.
            coursePrice = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
            taxPrice = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());

            StringBuilder stringBuilder = ConverterUtils.newStringBuilder("\u20B9 ");
            TestViewUtils.appendFormatted("%.2f", new Object[]{ total}, stringBuilder, grandTotalText);

            StringBuilder stringBuilder2 = ConverterUtils.newStringBuilder("\u20B9 ");
            TestViewUtils.appendFormatted("%.2f", new Object[]{ total}, stringBuilder2, subTotalWithoutCouponText);

            // payableAmount here already has the points deducted.
            payableAmount = total;

            trackBookPreview(courseDetail.getData().getCourseDetail().getTitle(), "paid");

            if (PrefsManager.getInstance().prefs.getString("key", "") == null || PrefsManager.getInstance().prefs.getString("key", "").equalsIgnoreCase("")) {
                requestHelper.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            } else {
                razorpayKey = PrefsManager.getInstance().prefs.getString("key", "");
            }
        }
    }
    /**
     * Opens a new address-form sheet on each call and requests the state list for its picker. With
     * edit true, it prefills every field plus the state and city ids from addresses at
     * selectedIndex, so selectedIndex must point at a valid row. The form's state and city views
     * replace stateText and cityText, so onMenuItemClick and the cities reply write into the most
     * recent form.
     */
    public final void showAddressDialog(boolean edit) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        addressDialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.add_update_shipping_address);
        Window window = addressDialog.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout frameLayout = addressDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(frameLayout);
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(frameLayout).I = false;
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        String url = "https://api.example/index.php/data_model/master_hit/get_states";
        String data = "";
        // Sent before the fields are bound. The reply only stores statesList and, when a state
        // name is already chosen, asks for that state's cities.
        requestHelper.request(url, data, true, false);
        if (! bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        Button closeBtn = bottomSheetDialog.findViewById(R.id.closeBtn);
        Button saveAddressBtn = bottomSheetDialog.findViewById(R.id.saveAddressBtn);
        EditText nameTV = bottomSheetDialog.findViewById(R.id.nameTV);
        EditText mobileTv = bottomSheetDialog.findViewById(R.id.mobileTv);
        EditText emailTV = bottomSheetDialog.findViewById(R.id.emailTV);
        // The email field is hidden and is not handed to the submit handler.
        emailTV.setVisibility(View.GONE);
        EditText houseNo = bottomSheetDialog.findViewById(R.id.houseNo);
        EditText roadName = bottomSheetDialog.findViewById(R.id.roadName);
        EditText landMark = bottomSheetDialog.findViewById(R.id.landMark);
        EditText pinCode = bottomSheetDialog.findViewById(R.id.pinCode);
        TextView stateTv = bottomSheetDialog.findViewById(R.id.stateTv);
        stateText = stateTv;
        EditText district = bottomSheetDialog.findViewById(R.id.district);
        TextView cityTv = bottomSheetDialog.findViewById(R.id.cityTv);
        cityText = cityTv;
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new PurchaseBackClick(this, 1));
        }
        if (edit) {
            nameTV.setText( addresses.get(selectedIndex).getAddress().getName());
            mobileTv.setText( addresses.get(selectedIndex).getAddress().getPhone());
            houseNo.setText( addresses.get(selectedIndex).getAddress().getHouseNo());
            roadName.setText( addresses.get(selectedIndex).getAddress().getRoadName());
            landMark.setText( addresses.get(selectedIndex).getAddress().getLandMark());
            pinCode.setText( addresses.get(selectedIndex).getAddress().getPincode());
            stateText.setText( addresses.get(selectedIndex).getAddress().getState());
            district.setText( addresses.get(selectedIndex).getAddress().getDistrict());
            cityText.setText( addresses.get(selectedIndex).getAddress().getCity());
            // A missing id falls back to data, the value sent as the states request body.
            this.stateId = addresses.get(selectedIndex).getAddress().getState_id() == null ? data : addresses.get(selectedIndex).getAddress().getState_id();
            this.cityId = addresses.get(selectedIndex).getAddress().getCity_id() == null ? data : addresses.get(selectedIndex).getAddress().getCity_id();
        }
        cityText.setOnClickListener(new app.clicks.ClickDispatcher(this, 4));
        stateText.setOnClickListener(new ViewClickListener( this, 8));
        // AddressFormSubmit receives the edit fields. The state and city travel separately through
        // stateId and cityId, which getAPIB writes into the address body.
        saveAddressBtn.setOnClickListener(new AddressFormSubmit( this, nameTV, mobileTv, houseNo, roadName, landMark, pinCode, district));
    }
    /**
     * Opens a new sheet that lists addresses through a fresh ShippingAddressAdapter, with this
     * activity as its ShippingAddressListener. The adapter holds the shared addresses list, so the
     * delete and save replies notify this adapter.
     */
    public final void showAddressListDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        addressListDialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.show_shipping_addresses);
        Window window = addressListDialog.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout frameLayout = addressListDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(frameLayout);
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(frameLayout).I = false;
        addressListDialog.setCancelable(false);
        addressListDialog.setCanceledOnTouchOutside(true);
        TextView addAddress = addressListDialog.findViewById(R.id.addNewAddressBtn);
        RecyclerView addressRv = addressListDialog.findViewById(R.id.addressRv);
        addressRecycler = addressRv;
        if (addressRv != null) {
            addressRv.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        }
        addressAdapter = new ShippingAddressAdapter(activity, addresses, this);
        addressRecycler.setAdapter(addressAdapter);
        addAddress.setOnClickListener(new PurchaseToggleClick( this, 1));
        if (!addressListDialog.isShowing()) {
            addressListDialog.show();
        }
    }
    @SuppressLint("SetTextI18n")
    public final void showCouponApplied(CoursesCoupon coupon) {
        if (coinsLayout.getVisibility() == View.VISIBLE) {
            coinsLayout.setVisibility(View.VISIBLE);
        }
        withCouponLayout.setVisibility(View.VISIBLE);
        // The labels change only while the button still shows the select text, so a repeated call
        // leaves them as they are.
        if (applyCouponText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
            applyCouponText.setTextColor(getResources().getColor(R.color.red));
            applyCouponText.setText("REMOVE");
            couponAppliedLabel.setText("Coupon Applied");
            saveAmountText.setVisibility(View.VISIBLE);
            saveAmountText.setText(ConverterUtils.newStringBuilder("").append(Float.parseFloat(appliedCoupon.getDiscount())).toString());
        }
        withoutCouponLayout.setVisibility(View.GONE);
        if (notesType != null && notesType.getId() != null) {
            if (!deliveryPrice.equals("0")) {
                deliveryWithCouponLayout.setVisibility(View.VISIBLE);
                CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("\u20B9 "), deliveryPrice, deliveryWithCouponText);
            } else {
                deliveryWithCouponLayout.setVisibility(View.GONE);
            }
        }
        appliedCoupon = coupon;
        // Coupon type "1" is shown as a flat amount off; any other type is shown as a percentage.
        if (coupon.getCoupon().getCoupon_type().equalsIgnoreCase("1")) {
            couponAppliedText.setText(ConverterUtils.newStringBuilder("Coupon Applied (").append(appliedCoupon.getCoupon().getCoupon_value()).append(" Off)").toString());
        } else {
            couponAppliedText.setText(ConverterUtils.newStringBuilder("Coupon Applied (").append(appliedCoupon.getCoupon().getCoupon_value()).append("% Off)").toString());
        }
        validityText.setText(ConverterUtils.newStringBuilder("Validity: ").append(appliedCoupon.getValidity()).toString());
        taxValueText1.setText(ConverterUtils.newStringBuilder("- \u20B9 ").append( Float.parseFloat(appliedCoupon.getDiscount())).toString());
        // Gross price before the discount: mrp 800 + tax 144 + discount 236 gives 1180.0.
        float couponAmount = Float.parseFloat(appliedCoupon.getMrp()) + Float.parseFloat(appliedCoupon.getTax()) + Float.parseFloat(appliedCoupon.getDiscount());
        priceValueText.setText("\u20B9 " + couponAmount);
        // A discount at or above the gross shows price and tax as 0, leaving only delivery to pay.
        if (Float.parseFloat(appliedCoupon.getDiscount()) >= couponAmount) {
            pricesValueText.setText("\u20B9 0");
            taxTotalText.setText("\u20B9 0");
            grandTotalValueText.setText( ConverterUtils.newStringBuilder("\u20B9 ").append( Float.parseFloat(deliveryPrice)).toString());
            subTotalWithCouponText.setText( ConverterUtils.newStringBuilder("\u20B9 ").append( Float.parseFloat(deliveryPrice)).toString());
            payableAmount = Float.parseFloat(deliveryPrice);
        } else {
            taxTotalText.setText(ConverterUtils.newStringBuilder("+ \u20B9 ").append(Float.parseFloat(appliedCoupon.getTax())).toString());
            pricesValueText.setText(ConverterUtils.newStringBuilder("\u20B9 ").append( Float.parseFloat(appliedCoupon.getMrp())).toString());
            StringBuilder priceWithDelivery = ConverterUtils.newStringBuilder("\u20B9 ");
            float finalMrp = Float.parseFloat(appliedCoupon.getFinal_mrp());
            grandTotalValueText.setText(priceWithDelivery.append(Float.parseFloat(deliveryPrice) + finalMrp).toString());
            StringBuilder priceWithDeliveryFinal = ConverterUtils.newStringBuilder("\u20B9 ");
            float finalMrp1 = Float.parseFloat(appliedCoupon.getFinal_mrp());
            subTotalWithCouponText.setText(priceWithDeliveryFinal.append(Float.parseFloat(deliveryPrice) + finalMrp1).toString());
            float finalMrp2 = Float.parseFloat(appliedCoupon.getFinal_mrp());
            // With a final price of 944 and delivery 50, payableAmount becomes 994.0.
            payableAmount = Float.parseFloat(deliveryPrice) + finalMrp2;
        }
        float finalMrp = Float.parseFloat(appliedCoupon.getFinal_mrp());
        // This label is set again by the updatePayable call at the end, made either directly or
        // through setupAddAllButton, from payableAmount. The gateway-key check still happens here.
        if ((int) (Float.parseFloat(deliveryPrice) + finalMrp) <= 0) {
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));
        } else {
            if (hideBuyNow.equals("1")) {
                proceedButton.setText(getString(R.string.enquiry_now));
            } else {
                proceedButton.setText("Proceed");
            }
            if (PrefsManager.getInstance().prefs.getString("key", "") == null || PrefsManager.getInstance().prefs.getString("key", "").equalsIgnoreCase("")) {
                requestHelper.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            } else {
                razorpayKey = PrefsManager.getInstance().prefs.getString("key", "");
            }
        }
        float couponFinalMrp = Float.parseFloat(coupon.getFinal_mrp());
        // The threshold is strict here: a final price equal to minCartValue does not recap
        // coinsToUse.
        if (!coinsToUse.isEmpty() && !coinsToUse.equalsIgnoreCase("0") && (int) couponFinalMrp > minCartValue) {
            int coinsToApply = Math.min(Math.round((((float) redeemPercentage) * couponFinalMrp) / 100.0f), Integer.parseInt(this.maxPoints));
            coinsToUse = Integer.parseInt(coinsToUse) >= coinsToApply ? String.valueOf(coinsToApply) : totalCoins;
            coinsValueText.setText(coinsToUse + " Points");
        }
        // Applying a coupon unticks point redemption and hides the coupon points row, so points
        // must be chosen again.
        if (coinsCheckBox.isChecked()) {
            coinsCheckBox.setChecked(false);
            coinsRedeemCouponLayout.setVisibility(View.GONE);
            if (coinsLayout.getVisibility() == View.VISIBLE) {
                coinsUsedLayout.setVisibility(View.GONE);
            }
        }
        // When add-ons exist, a new adapter is bound to the coupon recycler and setupAddAllButton
        // refreshes the total. Otherwise the total is refreshed directly.
        if (products.size() > 0) {
            fbtLayout.setVisibility(View.VISIBLE);
            fbtLayoutWithoutCoupon.setVisibility(View.GONE);
            fbtAdapter = new FbtAdapter(this, products, this, this);
            RecyclerView recyclerView = fbtRecycler;
            Objects.requireNonNull(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

            fbtRecycler.setHasFixedSize(true);
            fbtRecycler.setAdapter(fbtAdapter);
            setupAddAllButton(products);
            return;
        }
        updatePayable(0.0f);
    }

    @SuppressLint("SetTextI18n")
    public final void showSuccessDialog() {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                lastClickTime = SystemClock.elapsedRealtime();
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.success_dialog);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The width is 90% of the screen: 1080 pixels gives 972.
                int displayWidth = (int) (((double) getResources().getDisplayMetrics().widthPixels) * 0.9d);
                dialog.getWindow().setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                EditText orderIdText = dialog.findViewById(R.id.et_order_id);
                EditText transactionIdText = dialog.findViewById(R.id.et_transaction_id);
                TextView courseName = dialog.findViewById(R.id.course_name);
                orderIdText.setText(preTransactionId);
                transactionIdText.setText(transactionId);
                courseName.setText(courseDetail.getData().getCourseDetail().getTitle());
                Button btnMyCourse = dialog.findViewById(R.id.btn_my_course);
                // A notes type id of "1" relabels the button. Its click handler receives the
                // dialog with code 2.
                if (notesType != null && notesType.getId().equals("1")) {
                    btnMyCourse.setText("GoTo PurchaseHistory");
                }
                btnMyCourse.setOnClickListener(new SwitchClickListener( this, dialog, 2));
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void SuccessCallBack(JSONObject jsonObject, String apiUrl, String extra, boolean flag) throws JSONException {
        Objects.requireNonNull(apiUrl);

        switch (apiUrl) {
            case "data_model/coupon/get_coupon_over_course": {
                // Add-on products are requested on every coupon reply, successful or not.
                fetchFbtProducts();
                if (jsonObject.optString("status").equals("true")) {
                    JSONObject data = jsonObject.getJSONObject("data");

                    // The reward flag is reset first, so a reply without an active referral scheme
                    // leaves it empty.
                    PrefsManager.getInstance().saveString("reward_management", "");
                    if (data.has("reward_management")) {
                        redeemPercentage = Integer.parseInt(data.getJSONObject("reward_management").optString("redeem_percentage", "0"));
                        minCartValue = Integer.parseInt(data.getJSONObject("reward_management").optString("min_price", "0"));
                        maxPoints = data.getJSONObject("reward_management").optString("max_points", "0");
                        coinRupeeRelation = data.getJSONObject("reward_management").optString("coin_rupee_relation", "0,0");
                        // Earned points are used only when redemption is above 0% and refer_status
                        // is "1".
                        if (redeemPercentage > 0 && data.getJSONObject("reward_management").optString("refer_status").equalsIgnoreCase("1")) {
                            PrefsManager.getInstance().saveString("reward_management", "1");
                            // The balance is parsed as a double and truncated, so "123.9" gives
                            // 123 points. A value of zero or less leaves coinsToUse and totalCoins
                            // as they were.
                            int earnedPoints = (int) Double.parseDouble(data.optString("total_earned_point"));
                            if (earnedPoints > 0) {
                                coinsToUse = String.valueOf(earnedPoints);
                                totalCoins = coinsToUse;
                                CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Current Balance:"), totalCoins, currentBalanceText);
                            }
                        }
                    }
                    couponList.clear();
                    JSONArray couponArray = data.optJSONArray("coupon");
                    int index = 0;
                    while (true) {
                        // A reply without a coupon array fails here with NullPointerException,
                        // before any price is shown.
                        Objects.requireNonNull(couponArray);
                        if (index >= couponArray.length()) {
                            break;
                        }
                        JSONObject couponObject = couponArray.optJSONObject(index);
                        // Each coupon is parsed with Gson into couponList. Whatever the list's
                        // size, the plain price view is shown next.
                        CoursesCoupon coursesCoupon = new Gson().fromJson(couponObject.toString(), CoursesCoupon.class);
                        couponList.add(coursesCoupon);
                        index++;
                    }

                    if (couponList != null && couponList.size() > 0) {
                        if (couponList.size() > 1) {
                            showPriceDetails();
                        } else {
                            showPriceDetails();
                        }
                    } else {
                        showPriceDetails();
                    }
                    break;
                }
                // A failed reply without an auth code still shows the plain prices; one with an
                // auth code goes to RetrofitResponse.handleError instead.
                if (!jsonObject.has("auth_code")) {
                    showPriceDetails();
                    break;
                }
                RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                break;
            }

            case "https://api.example/index.php/data_model/payment/f_payment": {
                try {
                    // A successful f_payment reply can answer three kinds of request, told apart
                    // by paymentFailed and transactionId as they stood when getAPIB built the
                    // body.
                    if (jsonObject.optString("status").equals("true")) {
                        // A user stored without a name takes the profile values collected by
                        // logEvent and is saved.
                        if (user.getName() == null || user.getName().equals("")) {
                            user.setName(userName);
                            user.setEmail(userEmail);
                            user.setCity(userCity);
                            user.setState(userState);
                            PrefsManager.getInstance().saveUser(user);
                        }
                        // Acknowledges a failure report: the flag and the payment id are cleared
                        // and nothing else happens.
                        if (paymentFailed) {
                            paymentFailed = false;
                            transactionId = "";
                            break;
                        }
                        // No payment id yet means this was the order-creating call, so its
                        // pre_transaction_id becomes the checkout's order id.
                        if (transactionId.equalsIgnoreCase("")) {
                            preTransactionId = jsonObject.getJSONObject("data").optString("pre_transaction_id");
                            openCheckout("1", new JSONObject());
                            // The analytics call reports whether any add-on is selected, the
                            // applied coupon's discount and name (its title, or else its id), and
                            // the points only while redemption is ticked.
                            String hasProducts = (!hasProductsSelected() && !hasNotesSelected()) ? "no" : "yes";
                            String discount;
                            String couponName;
                            if (!appliedCouponId.isEmpty() && !appliedCouponId.equalsIgnoreCase("0") && appliedCoupon != null) {
                                discount = appliedCoupon.getDiscount();
                                couponName = appliedCoupon.getCoupon().getCoupon_title() != null && !appliedCoupon.getCoupon().getCoupon_title().isEmpty() ? appliedCoupon.getCoupon().getCoupon_title() : appliedCoupon.getCoupon().getId();
                            } else {
                                discount = "0";
                                couponName = "0";
                            }
                            String coins = coinsCheckBox.isChecked() ? coinsToUse : "0";
                            eventLogger.logProceedPay(user.getId(), user.getMobile(), PrefsManager.getInstance().getString("isnew"), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), hasProducts, courseDetail.getData().getCourseDetail().getId(), coins, discount, couponName);
                            break;
                        }
                        // Otherwise this confirms a paid order. The course is recorded locally as
                        // purchased under the parent course id when one is set, or else under the
                        // course id; then the purchase is tracked and the success dialog shown.
                        if (!SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            CourseDao courseDao = UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage();
                            ((CourseDao) courseDao).savePurchasedCourse(SingleStudy.parentCourseId, MakeMyExam.userId);
                        } else if (!courseDetail.getData().getCourseDetail().getId().equalsIgnoreCase("")) {
                            CourseDao courseDao = UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage();
                            ((CourseDao) courseDao).savePurchasedCourse(courseDetail.getData().getCourseDetail().getId(), MakeMyExam.userId);
                        }
                        trackPaidBookPurchase(courseDetail.getData().getCourseDetail().getTitle());
                        if (!isFinishing()) {
                            showSuccessDialog();
                        }
                        jsonObject.optString("message");
                        Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // On exactly this message the stored name is cleared, so the next request
                    // again carries ProfileData.
                    if (jsonObject.getString("message").equalsIgnoreCase("email already exists.")) {
                        user.setName("");
                        userName = "";
                    }
                    // A failed failure report still clears the flag and the id, so the next
                    // f_payment starts a new order.
                    if (paymentFailed) {
                        paymentFailed = false;
                        transactionId = "";
                    }
                    RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "https://api.example/index.php/data_model/payment/apply_coupon": {
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        // On success the coupon dialog is closed, and the coupon becomes
                        // appliedCoupon before showCouponApplied reads it.
                        dismissDialog(pendingDialog);
                        appliedCoupon = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CoursesCoupon.class);
                        appliedCouponId = appliedCoupon.getId();
                        showCouponApplied(appliedCoupon);
                        // The condition reduces to products being non-empty.
                        if (products.size() > 0 && notesProducts.size() > 0 || products.size() > 0) {
                            showWithCouponLayout();
                        } else {
                            // Without add-ons, both product lists are hidden. The notes row is
                            // reset, then selected again and locked when the intent asked for it.
                            resetSelection();
                            fbtLayout.setVisibility(View.GONE);
                            fbtLayoutWithoutCoupon.setVisibility(View.GONE);
                            if (notesProducts.size() > 0 && fbtNotesAdded) {
                                productCheckWithCoupon.setChecked(true);
                                productCheckWithCoupon.setEnabled(false);
                                selectNotesProduct();
                            }
                        }
                    } else {
                        if (jsonObject.has("auth_code")) {
                            RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                        } else {
                            ErrorCallBack(jsonObject.getString("message"), apiUrl, extra);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "https://api.example/index.php/data_model/payment/free_transaction": {
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        if (user.getName() == null || user.getName().equals("")) {
                            user.setName(userName);
                            user.setEmail(userEmail);
                            user.setCity(userCity);
                            user.setState(userState);
                            PrefsManager.getInstance().saveUser(user);
                        }
                        Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                        // The course is recorded locally as purchased, then the user is sent to
                        // its study screen with the parent course id when one is set.
                        if (!SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            CourseDao courseDao = UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage();
                            ((CourseDao) courseDao).savePurchasedCourse(SingleStudy.parentCourseId, MakeMyExam.userId);
                        } else if (!courseDetail.getData().getCourseDetail().getId().equalsIgnoreCase("")) {
                            CourseDao courseDao = UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage();
                            ((CourseDao) courseDao).savePurchasedCourse(courseDetail.getData().getCourseDetail().getId(), MakeMyExam.userId);
                        }
                        jsonObject.optString("message");

                        eventLogger.logAddToLibrary(user.getId(), user.getMobile(), PrefsManager.getInstance().getString("isnew"), Constants.SOURCE, courseNameText.getText().toString(), courseDetail.getData().getCourseDetail().getId());
                        trackFreeBookPurchase(courseDetail.getData().getCourseDetail().getTitle());
                        Intent intent = new Intent(this, CourseActivity.class);
                        intent.putExtra("frag_type", "single_study");
                        intent.putExtra("course_id_main", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : courseDetail.getData().getCourseDetail().getId());
                        intent.putExtra("course_parent_id", "");
                        intent.putExtra("is_combo", false);
                        intent.putExtra("course_name", courseDetail.getData().getCourseDetail().getTitle());
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CourseActivity in the task
                        // and closes the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Helper.openActivity(intent, this);
                    } else {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "https://api.example/index.php/data_model/users/delete_my_address": {
                if (jsonObject.getBoolean("status")) {
                    // If the removed row is the chosen address, the selection is cleared too.
                    // selectedIndex still points at the removed row when this runs.
                    if (selectedAddress != null && Objects.equals(addresses.get(selectedIndex).getId(), selectedAddress.getId())) {
                        selectedAddress = null;
                        selectedAddressText.setText("");
                        addNewAddressText.setText("Select Address");
                    }
                    addresses.remove( addresses.get( selectedIndex));
                    addressAdapter.notifyItemRemoved( selectedIndex);
                    // Removing the last address closes the list and resets the label and the
                    // selection.
                    if ( addresses.size() == 0) {
                        addressListDialog.dismiss();
                        addNewAddressText.setText("+Add New Address");
                        selectedAddress = null;
                        selectedAddressText.setText("");
                        selectedIndex = -1;
                    }
                } else {
                    RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                }
                break;
            }

            case "https://api.example/index.php/data_model/master_hit/get_cities": {
                if (jsonObject.getBoolean("status")) {
                    // The reply replaces citiesList, which onMenuItemClick matches titles against.
                    citiesList = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    if (cityId.equals("") && !citiesList.getData().isEmpty()) {
                        // The first city is preselected only while no city is chosen and the
                        // state has cities.
                        cityText.setText(((StatesCitiesData) citiesList.getData().get(0)).getName());
                        cityId = ((StatesCitiesData) citiesList.getData().get(0)).getId();
                        cityName = ((StatesCitiesData) citiesList.getData().get(0)).getName();
                    }
                } else {
                    RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                }
                break;
            }

            case "https://api.example/index.php/data_model/users/get_my_addresses": {
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        JSONArray addressArray = jsonObject.getJSONArray("data");
                        addresses.clear();

                        for (int i = 0; i < addressArray.length(); i++) {
                            FbtData address = new Gson().fromJson(addressArray.get(i).toString(), FbtData.class);
                            // Only addresses with a non-empty country, state and city are kept;
                            // the others are dropped without notice.
                            if (address.getAddress().getCountry() != null && !address.getAddress().getCountry().isEmpty() && address.getAddress().getState() != null && !address.getAddress().getState().isEmpty() && address.getAddress().getCity() != null && !address.getAddress().getCity().isEmpty())
                            {
                                addresses.add(address);
                            }
                        }
                        // The adapter is created here if the list sheet has not been opened yet,
                        // so later delete and save replies have one to notify.
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            addressAdapter = new ShippingAddressAdapter(activity, addresses, PurchaseActivity.this);
                        }

                        if (addresses.size() > 0) {
                            addNewAddressText.setText("Select Address");
                        } else {
                            addNewAddressText.setText("+Add New Address");
                        }
                    } else {
                        addNewAddressText.setText("+Add New Address");

                        if (jsonObject.has("auth_code")) {
                            RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                        } else {
                            RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "https://api.example/index.php/data_model/course/course_leads": {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
                // The message is wrapped in a light or dark font tag, depending on the dark_theme
                // preference.
                builder.setMessage(Html.fromHtml(PrefsManager.getInstance().getBoolean("dark_theme") ? "<font color='#FFFFFF'>" + jsonObject.optString("message") + "</font>" : "<font color='#000000'>" + jsonObject.optString("message") + "</font>"));
                builder.setCancelable(false);
                builder.setPositiveButton(Html.fromHtml(PrefsManager.getInstance().getBoolean("dark_theme") ? "<font color='#FFFFFF'>OK</font>" : "<font color='#000000'>OK</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                        // Confirming the dialog closes the whole purchase screen.
                        activity.finish();
                    }
                });
                builder.create().show();
                break;
            }

            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway": {
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        // The key is kept both in the static field and in the "key" preference, so
                        // later price views skip this request.
                        razorpayKey = jsonObject.getJSONObject("data").getJSONObject("rzp").optString("key");
                        PrefsManager.getInstance().saveString("key", razorpayKey);
                    } else {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "https://api.example/index.php/data_model/master_hit/get_states": {
                if (jsonObject.getBoolean("status")) {
                    statesList = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    // Cities are fetched right away only when a state name is already chosen.
                    // getAPIB sends stateId with that request.
                    if (!stateName.equals("")) {
                        requestHelper.request("https://api.example/index.php/data_model/master_hit/get_cities", "", false, false);
                    }
                }
                break;
            }

            case "https://api.example/index.php/data_model/pw/get_fbt_products": {
                if (jsonObject.optString("status").equals("true")) {
                    fbtData = new Gson().fromJson(jsonObject.toString(), com.elranex.android.Model.fbt.FbtData.class);
                    // Type "0" products go to products; of all other types, only the first item is
                    // kept as the notes product. Types 0, 1, 0, 2 give two products, with the
                    // type-1 item as notes. Neither list is cleared first, so each reply appends
                    // to them.
                    if (fbtData.data.products.size() > 0) {
                        for (Product product : fbtData.data.products) {
                            if (product.getProduct_type().equalsIgnoreCase("0")) {
                                products.add(product);
                            } else if (notesProducts.size() == 0) {
                                notesProducts.add(product);
                            }
                        }

                        if (products.size() > 0 && notesProducts.size() > 0 || products.size() > 0) {
                            // The adapter is built here, before the layout methods bind it to a
                            // recycler.
                            fbtAdapter = new FbtAdapter(this, products, new ProductClickListener( this, 2), new ListenerAdapter(this, 0));

                            // getVisibility() == 0 means View.VISIBLE, so this follows whichever
                            // layout the coupon state left on screen.
                            if (withCouponLayout.getVisibility() == 0) {
                                showWithCouponLayout();
                            } else {
                                showWithoutCouponLayout();
                            }
                        } else {
                            // With only a notes product, the add-on lists stay hidden and the
                            // total falls back to payableAmount.
                            fbtLayout.setVisibility(View.GONE);
                            fbtLayoutWithoutCoupon.setVisibility(View.GONE);
                            updatePayable(0.0f);
                            if (withCouponLayout.getVisibility() == 0) {
                                showWithCouponLayout();
                            } else {
                                showNotesPrice();
                                if (notesProducts.size() > 0 && fbtNotesAdded) {
                                    productCheck.setChecked(true);
                                    productCheck.setEnabled(false);
                                    selectNotesProduct();
                                }
                            }
                        }
                    }
                } else {
                    // A failed reply hides both add-on lists and resets the total to
                    // payableAmount.
                    fbtLayout.setVisibility(View.GONE);
                    fbtLayoutWithoutCoupon.setVisibility(View.GONE);
                    updatePayable(0.0f);
                }
                break;
            }

            case "https://api.example/index.php/data_model/users/add_update_address": {
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        FbtData address = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), FbtData.class);
                        // While editing, the row whose id matches the one at selectedIndex is
                        // replaced with the saved address.
                        if (editingAddress) {
                            for (int i = 0; i < addresses.size(); i++) {
                                if (addresses.get(i).getId().equals( addresses.get( selectedIndex).getId())) {
                                    addresses.set(i, address);
                                    addressAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                            editingAddress = false;
                        } else {
                            AddressTable addressTable = new AddressTable();
                            addressTable.setAddress_id(address.getId() == null ? "" : address.getId());
                            addressTable.setAddress_one(address.getAddress().getAddressOne() == null ? "" : address.getAddress().getAddressOne());
                            addressTable.setAddress_two(address.getAddress().getAddressTwo() == null ? "" : address.getAddress().getAddressTwo());
                            addressTable.setName(address.getAddress().getName() == null ? "" : address.getAddress().getName());
                            addressTable.setCity(address.getAddress().getCity() == null ? "" : address.getAddress().getCity());
                            addressTable.setState(address.getAddress().getState() == null ? "" : address.getAddress().getState());
                            addressTable.setPhone(address.getAddress().getPhone() == null ? "" : address.getAddress().getPhone());
                            addressTable.setCountry("India");
                            addressTable.setCity_id(address.getAddress().getCity_id() == null ? "" : address.getAddress().getCity_id());
                            addressTable.setState_id(address.getAddress().getState_id() == null ? "" : address.getAddress().getState_id());
                            addressTable.setPincode(address.getAddress().getPincode() == null ? "" : address.getAddress().getPincode());
                            // A new address is appended. Adding the first one opens the list sheet
                            // so it can be picked.
                            addresses.add(address);

                            if (addressAdapter != null) {
                                addressAdapter.notifyDataSetChanged();
                            } else {
                                addressAdapter = new ShippingAddressAdapter(activity, addresses, PurchaseActivity.this);
                            }

                            if (addresses.size() == 1) {
                                addNewAddressText.setText("Select Address");
                                eventLogger.logAddressVisit(MakeMyExam.userId, user.getMobile(), PrefsManager.getInstance().getString("isnew"), courseNameText.getText().toString(), String.valueOf(payableAmount), Constants.SOURCE);
                                showAddressListDialog();
                            }
                        }
                        // State and city choices are cleared after any successful save, so the
                        // next form starts without them.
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
            }
            default:
                break;
        }
    }

    @Override
    public void onItemAction(int position, String action) {
        Product product = products.get(position);
        if (action.equalsIgnoreCase("add")) {
            eventLogger.logFbtProductClick(MakeMyExam.userId, PrefsManager.getInstance().getUser().getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), product.getTitle(), CourseTextUtils.getCourseId(courseDetail));
        } else {
            eventLogger.logFbtRemove(MakeMyExam.userId, PrefsManager.getInstance().getUser().getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), product.getTitle(), CourseTextUtils.getCourseId(courseDetail));
        }
    }

    @Override
    public Call<String> getAPIB(String apiUrl, String extra, DataModelApi dataModelApi) {
        switch (apiUrl) {
            // Sends the course id, the parent id, the intent's address id and, when present, the
            // notes type id.
            case "data_model/coupon/get_coupon_over_course": {
                EncryptionData data = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, data);
                data.setParent_id(SingleStudy.parentCourseId);
                data.setAddress_id(addressId);
                if (notesType != null && notesType.getId() != null) {
                    data.setType(notesType.getId());
                }
                return dataModelApi.getCouponOverCourse(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/payment/f_payment": {
                // f_payment sends selectedAddressId, which is empty when no address is chosen.
                if (selectedAddress == null) {
                    selectedAddressId = "";
                } else {
                    selectedAddressId = selectedAddress.getId();
                }

                // The coupon bodies use the coupon's id and prices; the plain bodies below use the
                // course id, coursePrice and taxPrice.
                if (withCouponLayout.isShown()) {
                    EncryptionData data;
                    // Failure report: transaction status "2" plus the payment id, if any.
                    // transactionId is cleared as soon as the body is built.
                    if (paymentFailed) {
                        data = ConverterUtils.createEncryptionData("2");
                        data.setCourse_id(appliedCoupon.getId());
                        data.setProduct_id(productId);
                        data.setAddress_id(selectedAddressId);
                        data.setProduct_amount(productAmount);
                        data.setParent_id(SingleStudy.parentCourseId);
                        data.setPre_transaction_id(preTransactionId);
                        data.setDelivery_price(deliveryPrice);
                        if (notesType != null && notesType.getId() != null) {
                            data.setPurchase_type(notesType.getId());
                        }
                        // ProfileData is attached only while the stored user has no name.
                        if (user.getName() == null || user.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userName);
                            profileData.setEmail(userEmail);
                            profileData.setState(userState);
                            profileData.setCity(userCity);
                            data.setProfileData(profileData);
                        }
                        data.setTransaction_status("2");
                        data.setPost_transaction_id(transactionId);
                        transactionId = "";
                        data.setCoupon_applied(appliedCoupon.getCoupon().getId());
                        return dataModelApi.processPayment(AES.encrypt(new Gson().toJson(data)));
                    } else if (transactionId.equalsIgnoreCase("")) {
                        data = ConverterUtils.createEncryptionData("1");
                        if (notesType != null && notesType.getId() != null) {
                            data.setPurchase_type(notesType.getId());
                        }
                        data.setDelivery_price(deliveryPrice);
                        if (user.getName() == null || user.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userName);
                            profileData.setEmail(userEmail);
                            profileData.setState(userState);
                            profileData.setCity(userCity);
                            data.setProfileData(profileData);
                        }
                        data.setCourse_id(appliedCoupon.getId());
                        data.setProduct_id(productId);
                        data.setAddress_id(selectedAddressId);
                        data.setProduct_amount(productAmount);
                        data.setCourse_price("" + Float.parseFloat(appliedCoupon.getMrp()));
                        data.setParent_id(SingleStudy.parentCourseId);
                        data.setTax("" + Float.parseFloat(appliedCoupon.getTax()));
                        data.setPay_via("3");
                        data.setCoins(coinsCheckBox.isChecked() ? coinsToUse : "0");
                        data.setCoupon_applied(appliedCoupon.getCoupon().getId());
                        return dataModelApi.processPayment(AES.encrypt(new Gson().toJson(data)));
                    } else {
                        data = ConverterUtils.createEncryptionData("2");
                        data.setCourse_id(appliedCoupon.getId());
                        data.setParent_id(SingleStudy.parentCourseId);
                        data.setPre_transaction_id(preTransactionId);
                        data.setDelivery_price(deliveryPrice);
                        data.setProduct_id(productId);
                        data.setAddress_id(selectedAddressId);
                        data.setProduct_amount(productAmount);
                        if (user.getName() == null || user.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userName);
                            profileData.setEmail(userEmail);
                            profileData.setState(userState);
                            profileData.setCity(userCity);
                            data.setProfileData(profileData);
                        }
                        data.setTransaction_status("1");
                        if (notesType != null && notesType.getId() != null) {
                            data.setPurchase_type(notesType.getId());
                        }
                        data.setPost_transaction_id(transactionId);
                        return dataModelApi.processPayment(AES.encrypt(new Gson().toJson(data)));
                    }
                } else {
                    EncryptionData data;
                    // The same three bodies as above, built around the course instead of the
                    // coupon.
                    if (paymentFailed) {
                        data = ConverterUtils.createEncryptionData("2");
                        AppHelpers.setCourseIdFromDetail(courseDetail, data);
                        data.setParent_id(SingleStudy.parentCourseId);
                        data.setPre_transaction_id(preTransactionId);
                        data.setTransaction_status("2");
                        data.setDelivery_price(deliveryPrice);
                        data.setProduct_id(productId);
                        data.setAddress_id(selectedAddressId);
                        data.setProduct_amount(productAmount);
                        if (user.getName() == null || user.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userName);
                            profileData.setEmail(userEmail);
                            profileData.setState(userState);
                            profileData.setCity(userCity);
                            data.setProfileData(profileData);
                        }
                        if (notesType != null && notesType.getId() != null) {
                            data.setPurchase_type(notesType.getId());
                        }
                        data.setPost_transaction_id(transactionId);
                        transactionId = "";
                        return dataModelApi.processPayment(AES.encrypt(new Gson().toJson(data)));
                    } else if (transactionId.equalsIgnoreCase("")) {
                        data = ConverterUtils.createEncryptionData("1");
                        AppHelpers.setCourseIdFromDetail(courseDetail, data);
                        // coursePrice and taxPrice are the values saved by the last price view,
                        // "0" for a free course.
                        data.setCourse_price(coursePrice);
                        data.setParent_id(SingleStudy.parentCourseId);
                        data.setTax(taxPrice);
                        data.setDelivery_price(deliveryPrice);
                        data.setProduct_id(productId);
                        data.setAddress_id(selectedAddressId);
                        data.setProduct_amount(productAmount);
                        if (user.getName() == null || user.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userName);
                            profileData.setEmail(userEmail);
                            profileData.setState(userState);
                            profileData.setCity(userCity);
                            data.setProfileData(profileData);
                        }
                        if (notesType != null && notesType.getId() != null) {
                            data.setPurchase_type(notesType.getId());
                        }
                        data.setPay_via("3");
                        // appliedCouponId is sent as it stands; showPriceDetails sets it to "0".
                        data.setCoupon_applied(appliedCouponId);
                        data.setCoins(coinsCheckBox.isChecked() ? coinsToUse : "0");
                        return dataModelApi.processPayment(AES.encrypt(new Gson().toJson(data)));
                    } else {
                        data = ConverterUtils.createEncryptionData("2");
                        AppHelpers.setCourseIdFromDetail(courseDetail, data);
                        data.setParent_id(SingleStudy.parentCourseId);
                        data.setPre_transaction_id(preTransactionId);
                        data.setTransaction_status("1");
                        data.setDelivery_price(deliveryPrice);
                        data.setProduct_id(productId);
                        data.setAddress_id(selectedAddressId);
                        data.setProduct_amount(productAmount);
                        if (user.getName() == null || user.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userName);
                            profileData.setEmail(userEmail);
                            profileData.setState(userState);
                            profileData.setCity(userCity);
                            data.setProfileData(profileData);
                        }
                        if (notesType != null && notesType.getId() != null) {
                            data.setPurchase_type(notesType.getId());
                        }
                        data.setPost_transaction_id(transactionId);
                        return dataModelApi.processPayment(AES.encrypt(new Gson().toJson(data)));
                    }
                }
            }

            case "https://api.example/index.php/data_model/payment/apply_coupon": {
                EncryptionData data = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, data);
                // Sends couponCode together with the course id, the parent id and the notes type.
                data.setCoupon_code(couponCode);
                data.setParent_id(SingleStudy.parentCourseId);
                if (notesType != null && notesType.getId() != null) {
                    data.setType(notesType.getId());
                }
                return dataModelApi.applyCoupon(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/payment/free_transaction": {
                // A free coupon purchase sends parent id "0" and the coupon's id as the course.
                // The plain branch sends parentCourseId and appliedCouponId instead.
                if (withCouponLayout.isShown()) {
                    EncryptionData data = new EncryptionData();
                    data.setCourse_id(appliedCoupon.getId());
                    data.setCoupon_applied(appliedCoupon.getCoupon().getId());
                    data.setParent_id("0");
                    data.setAddress_id(addressId);
                    if (notesType != null && notesType.getId() != null) {
                        data.setPurchase_type(notesType.getId());
                    }
                    if (user.getName() == null || user.getName().equals("")) {
                        ProfileData profileData = new ProfileData();
                        profileData.setName(userName);
                        profileData.setEmail(userEmail);
                        profileData.setState(userState);
                        profileData.setCity(userCity);
                        data.setProfileData(profileData);
                    }
                    data.setDelivery_price(deliveryPrice);
                    return dataModelApi.freeTransaction(AES.encrypt(new Gson().toJson(data)));
                } else {
                    EncryptionData data = new EncryptionData();
                    AppHelpers.setCourseIdFromDetail(courseDetail, data);
                    data.setCoupon_applied(appliedCouponId);
                    data.setParent_id(SingleStudy.parentCourseId);
                    data.setAddress_id(addressId);
                    data.setDelivery_price(deliveryPrice);
                    if (user.getName() == null || user.getName().equals("")) {
                        ProfileData profileData = new ProfileData();
                        profileData.setName(userName);
                        profileData.setEmail(userEmail);
                        profileData.setState(userState);
                        profileData.setCity(userCity);
                        data.setProfileData(profileData);
                    }
                    if (notesType != null && notesType.getId() != null) {
                        data.setPurchase_type(notesType.getId());
                    }
                    return dataModelApi.freeTransaction(AES.encrypt(new Gson().toJson(data)));
                }
            }

            case "https://api.example/index.php/data_model/users/delete_my_address": {
                EncryptionData data = new EncryptionData();
                // The id comes from selectedIndex, which onAddressRemove sets just before this
                // request.
                data.setId( addresses.get(selectedIndex).getId());
                return dataModelApi.deleteMyAddress(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/master_hit/get_cities": {
                EncryptionData data = new EncryptionData();
                // Cities are requested for stateId, set by onMenuItemClick or taken from the
                // edited address.
                data.setState_id(stateId);
                return dataModelApi.getCities(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/users/get_my_addresses": {
                EncryptionData data = new EncryptionData();
                data.setUser_id("");
                return dataModelApi.getMyAddresses(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/course/course_leads": {
                EncryptionData data = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, data);
                // The lead body carries the stored user's profile and a fixed description.
                data.setName(user.getName());
                data.setMobile(user.getMobile());
                data.setEmail(user.getEmail());
                data.setState(user.getState());
                data.setCity(user.getCity());
                data.setDescription("course enquiry");
                return dataModelApi.submitCourseLeads(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway": {
                EncryptionData data = new EncryptionData();
                data.setUser_id(MakeMyExam.userId);
                return dataModelApi.getPayGateways(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/master_hit/get_states": {
                EncryptionData data = new EncryptionData();
                data.setUser_id(MakeMyExam.userId);
                return dataModelApi.getStates(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/pw/get_fbt_products": {
                EncryptionData data = new EncryptionData();
                data.setCourse_id(courseDetail.getData().getCourseDetail().getId());
                return dataModelApi.getFbtProducts(AES.encrypt(new Gson().toJson(data)));
            }

            case "https://api.example/index.php/data_model/users/add_update_address": {
                EncryptionData data = new EncryptionData();
                // encryptionData must already be assigned. The state and city ids are written into
                // it, and the whole object is sent as JSON text inside the address field.
                encryptionData.setState_id(stateId);
                encryptionData.setCity_id(cityId);
                data.setAddress(new Gson().toJson(encryptionData));
                // An id is sent only while an existing address is being edited.
                if (editingAddress && selectedIndex != -1) {
                    data.setId( addresses.get(selectedIndex).getId());
                }
                return dataModelApi.addUpdateAddress(AES.encrypt(new Gson().toJson(data)));
            }

            default:
                return null;
        }
    }

    @Override
    public void onAddressSelected(int position) {
        selectedIndex = position;
        addressListDialog.dismiss();
        selectedAddress = addresses.get(selectedIndex);
        selectedAddressText.setText(selectedAddress.getAddress().getHouseNo() + ", " + selectedAddress.getAddress().getRoadName() + ", " + selectedAddress.getAddress().getLandMark() + ", " + selectedAddress.getAddress().getDistrict());
        addNewAddressText.setText("Change");
    }
    @Override
    public void logEvent(String name, String email, String ignored, String state, String city) {
        userName = name;
        userEmail = email;
        userState = state;
        userCity = city;

        boolean hasProducts = products.size() != 0;
        boolean hasNotes = notesProducts.size() != 0;

        if (!hasProducts && !hasNotes) {
            if (MapUtils.textEquals(proceedButton, "Proceed")) {
                requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
            } else {
                requestHelper.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
            }
        } else {
            boolean hasSelectedProduct = hasProductsSelected();
            boolean hasSelectedNote = hasNotesSelected();

            if (!hasSelectedProduct && !hasSelectedNote) {
                if (MapUtils.textEquals(proceedButton, "Proceed")) {
                    requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                } else {
                    requestHelper.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                }
            } else {
                // This needs both a loaded address list and an explicit selection. resetSelection
                // clears selectedAddress, and so does deleting the selected or the last address.
                boolean hasAddress = addresses.size() > 0 && selectedAddress != null;

                if (hasAddress) {
                    if (MapUtils.textEquals(proceedButton, "Proceed")) {
                        requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                    } else {
                        requestHelper.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                    }
                } else {
                    Toast.makeText(this, "Please select address first", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public void onAddressEdit(int position) {
        editingAddress = true;
        selectedIndex = position;
        showAddressDialog(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckChanged(boolean checked) {
        float total = 0.0f;
        if (! hasNotesSelected() && ! hasProductsSelected()) {
             addNewAddressText.setVisibility(View.GONE);
        } else {
             addNewAddressText.setVisibility(View.VISIBLE);
        }
        // 0 is View.VISIBLE, so the coupon layout's total view is updated; otherwise the plain one
        // is.
        if ( withCouponLayout.getVisibility() == 0) {
                for (Product product : products) {
                    if (product.isIsselected()) {
                        total = AppHelpers.addPrice(product, total);
                    }
                }

                 amountWithCoupon.setVisibility(View.VISIBLE);
                 // productsTotal leaves out the notes product, which is added only to the sum
                 // passed to updatePayable.
                 productsTotal = String.valueOf(total);
                CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20B9 "), productsTotal, amountWithCoupon);
                for (Product product : notesProducts) {
                    if (product.isIsselected()) {
                        total = AppHelpers.addPrice(product, total);
                    }
                }

                updatePayable(total);
        } else {
            for (Product product : products) {
                if (product.isIsselected()) {
                    total = AppHelpers.addPrice(product, total);
                }
            }

             amountWithoutCoupon.setVisibility(View.VISIBLE);
             productsTotal = String.valueOf(total);
            CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20B9 "), productsTotal, amountWithoutCoupon);
            for (Product product : notesProducts) {
                if (product.isIsselected()) {
                    total = AppHelpers.addPrice(product, total);
                }
            }

            updatePayable(total);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale", "UseCompatLoadingForDrawables"})
    public void onCreate(Bundle bundle) {
        analytics = AnalyticsHelper.create(this);
        FirebaseAnalytics.getInstance(this);
        activity = this;
        super.onCreate(bundle);
        Helper.setupActivity(PurchaseActivity.this);
        eventLogger = new EventTracker(activity);
        setContentView(R.layout.activity_purchase_coin_with_coupon);

        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            user = PrefsManager.getInstance().getUser();
            requestHelper = new ApiRequester( this, this);
            // The addresses reply sets the address button's text to "Select Address" or "+Add New
            // Address".
            requestHelper.request("https://api.example/index.php/data_model/users/get_my_addresses", "", true, false);//user address

            logoImage = findViewById(R.id.imageIV);
            coinsLayout = findViewById(R.id.coinsLayout);
            coinsText = findViewById(R.id.txtCoins);
            coinsUsedLayout = findViewById(R.id.coinsUsedLayout);
            coinsValueText = findViewById(R.id.coinsValue);
            taxValueText = findViewById(R.id.tax_value);
            validityText = findViewById(R.id.validityTV);
            coinsCheckBox = findViewById(R.id.coinsEnable);
            coinsRedeemText = findViewById(R.id.coinsredeemValue);
            coinsRedeemCouponText = findViewById(R.id.coinsredeemValueCoupon);
            currentBalanceText = findViewById(R.id.currentBalance);
            priceValueText = findViewById(R.id.txtPriceValue1);
            taxValueText1 = findViewById(R.id.tax_value1);
            pricesValueText = findViewById(R.id.txtPricesValue);
            taxTotalText = findViewById(R.id.txtTaxValue);
            grandTotalValueText = findViewById(R.id.txtGrandTotalValue1);
            subTotalWithCouponText = findViewById(R.id.subTotalTxtValueWithCpn);
            amountWithoutCoupon = findViewById(R.id.amountWithoutCoupon);
            amountToPay = findViewById(R.id.amtToPay);
            RelativeLayout globalPriceLayout = findViewById(R.id.globalPriceLayout);
            globalPriceText=findViewById(R.id.globalPrice);
            deliveryLayout = findViewById(R.id.delivery_chnarges);
            deliveryText = findViewById(R.id.delivery_chnarges_value);
            deliveryWithCouponLayout = findViewById(R.id.delivery_chnarges_withcoupon);
            deliveryWithCouponText = findViewById(R.id.delivery_chnarges_value_withcoupon);
            backImage = findViewById(R.id.image_back);
            couponAppliedLabel = findViewById(R.id.coupon_applied_txt);
            saveAmountText = findViewById(R.id.saveAmount);
            couponAppliedText = findViewById(R.id.coupon_applied);
            TextView couponValueText = findViewById(R.id.coupon_value);
            grandTotalText = findViewById(R.id.txtGrandTotalValue);
            courseNameText = findViewById(R.id.coursenameTV);
            proceedButton = findViewById(R.id.procceed);
            priceText = findViewById(R.id.txtPriceValue);
            applyCouponText = findViewById(R.id.apply_coupon);
            ImageView crossImageView = findViewById(R.id.cross);
            withCouponLayout = findViewById(R.id.withCouponLayout);
            coinsRedeemLayout = findViewById(R.id.coinsredeemLayout);
            coinsRedeemCouponLayout = findViewById(R.id.coinsredeemLayoutwithCoupon);
            withoutCouponLayout = findViewById(R.id.withoutCouponLayout);
            RelativeLayout dummyCouponLayout = findViewById(R.id.dummycoupon_layout);
            fbtRecycler = findViewById(R.id.fbt_rec);
            addNewAddressText = findViewById(R.id.addNewAddressBtn);
            selectedAddressText = findViewById(R.id.selectedAddress);
            fbtRecyclerWithoutCoupon = findViewById(R.id.fbt_recWithoutCoupon);
            addLayout = findViewById(R.id.addlayout);
            addLayoutWithoutCoupon = findViewById(R.id.addlayoutwithoutCoupon);
            addAllText = findViewById(R.id.textadd);
            addAllTextWithoutCoupon = findViewById(R.id.textaddwithoutCoupon);
            amountWithCoupon= findViewById(R.id.amountWithCpn);
            amountWithoutCoupon = findViewById(R.id.amountWithoutCoupon);
            fbtLayout = findViewById(R.id.fbtCvr);
            fbtLayoutWithoutCoupon = findViewById(R.id.fbtCvrWithoutCoupon);
            subTotalWithoutCouponText = findViewById(R.id.subTotalValueTxtWihtoutCpn);
            ImageView removeCoupon = findViewById(R.id.removeCoupon);
            courseNotesLayout = findViewById(R.id.courseWithNotesWithoutCoupon);
            actualPriceText = findViewById(R.id.actualprice);
            productCheck = findViewById(R.id.productcheck);
            courseNotesCouponLayout=findViewById(R.id.courseWithNotesCoupon);
            actualPriceCouponText=findViewById(R.id.actualpriceWithNotesCoupon);
            productCheckWithCoupon = findViewById(R.id.productcheckWithNotesCoupon);

            // The products and coupon replies check this to select and lock the notes product.
            fbtNotesAdded = getIntent().getBooleanExtra("fbtNotesAdded", false);

            coinsText.setOnClickListener(new PurchaseBackClick(PurchaseActivity.this,0));

            // A missing or empty charge becomes "0", which the price views treat as no delivery.
            deliveryPrice = getIntent().getStringExtra("deleivery_charges");
            if(deliveryPrice==null || deliveryPrice.equals(""))
            {
                deliveryPrice = "0";
            }

            // A missing or empty address id becomes "0".
            addressId = getIntent().getStringExtra("address_id");
            if(addressId==null || addressId.equals(""))
            {
                addressId = "0";
            }

            if (getIntent().getStringExtra("notes_type") != null)
            {
                notesType = new Gson().fromJson(getIntent().getStringExtra("notes_type"), NotesType.class);
            }

            // single_study may be a JSON string or a Serializable CourseDetail; the string form is
            // tried first.
            if (getIntent().getStringExtra("single_study") != null)
            {
                courseDetail = new Gson().fromJson(getIntent().getStringExtra("single_study"), CourseDetail.class);
            } else {
                courseDetail = (CourseDetail) getIntent().getSerializableExtra("single_study");
            }
            // Callers send the course only: its first notes type is the course's price.
            if (notesType == null && courseDetail != null && courseDetail.getData() != null)
                notesType = courseDetail.getData().getCourseDetail().getNotes_type().get(0);

            // Without course data no coupon request is sent, so no price view or add-on list is
            // ever built.
            if (courseDetail != null && courseDetail.getData() != null)
            {
                // hideBuyNow is read here, before the coupon reply's price view uses it to label
                // the button.
                hideBuyNow = PrefsManager.getInstance().prefs.getString("hide_buy_now", "");
                String url = "data_model/coupon/get_coupon_over_course";
                String data = "";
                requestHelper.request(url, data, true, false);
                Helper.loadImage(this, courseDetail.getData().getCourseDetail().getDescHeaderImage(), getDrawable(R.drawable.book_logo), logoImage);
                courseNameText.setText(courseDetail.getData().getCourseDetail().getTitle());

                applyCouponText.setOnClickListener(new FunctionClickListener(new DialogActionHandler( PurchaseActivity.this,2)));
            }

            proceedButton.setOnClickListener(new FunctionClickListener( new RatingClickHandler(PurchaseActivity.this,5)));
            backImage.setOnClickListener(new app.coupon.ClickHandler(PurchaseActivity.this,5));
            coinsCheckBox.setOnClickListener(new ViewClickHandler(PurchaseActivity.this,5));
            productCheck.setOnClickListener(new ClickHandler(PurchaseActivity.this, 3));
            productCheckWithCoupon.setOnClickListener(new PurchaseToggleClick(PurchaseActivity.this,0));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        addNewAddressText.setOnClickListener(new AddressButtonClick(PurchaseActivity.this,5));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem != null) {
            if ( menuType.equals("1")) {
                Iterator<StatesCitiesData> iterator = statesList.getData().iterator();
                StatesCitiesData statesCitiesData;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    statesCitiesData = iterator.next();
                } while (!menuItem.getTitle().equals(statesCitiesData.getName()));

                // Choosing a state clears the city and asks for the new state's cities; that reply
                // then preselects the first one.
                stateId = ConverterUtils.newStringBuilder("").append(statesCitiesData.getId()).toString();
                stateName = ConverterUtils.newStringBuilder("").append(statesCitiesData.getName()).toString();
                stateText.setText(stateName);
                cityText.setText("");
                cityName = "";
                cityId = "";

                requestHelper.request("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false);
                return false;
            }
            if ( menuType.equals("2")) {
                Iterator<StatesCitiesData> iterator = citiesList.getData().iterator();
                StatesCitiesData statesCitiesData;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    statesCitiesData = iterator.next();
                } while (!menuItem.getTitle().equals(statesCitiesData.getName()));

                // Choosing a city stores its name and id for the next address save.
                cityName = ConverterUtils.newStringBuilder("").append(statesCitiesData.getName()).toString();
                cityId = ConverterUtils.newStringBuilder("").append(statesCitiesData.getId()).toString();
                cityText.setText(cityName);
            }
        }

        return false;
    }

    @Override
    public void onPaymentError(int code, String response) {
        paymentFailed = true;
        requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
        String hasProducts = (hasProductsSelected() || hasNotesSelected()) ? "yes" : "no";
        eventLogger.logTransactionFailed(user.getId(), user.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), "razorpay", preTransactionId, hasProducts, CourseTextUtils.getCourseId(courseDetail));
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        transactionId = paymentId;
        String hasProducts = (hasProductsSelected() || hasNotesSelected()) ? "yes" : "no";
        String discount;
        String couponName;
        if (!appliedCouponId.isEmpty() && !appliedCouponId.equalsIgnoreCase("0") && appliedCoupon != null) {
            discount = appliedCoupon.getDiscount();
            couponName = appliedCoupon.getCoupon().getCoupon_title() != null && !appliedCoupon.getCoupon().getCoupon_title().isEmpty() ? appliedCoupon.getCoupon().getCoupon_title() : appliedCoupon.getCoupon().getId();
        } else {
            discount = "0";
            couponName = "0";
        }
        String coins = coinsCheckBox.isChecked() ? coinsToUse : "0";
        eventLogger.logTransactionSuccess(user.getId(), user.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), "razorpay", preTransactionId, hasProducts, CourseTextUtils.getCourseId(courseDetail), coins, discount, couponName);
        requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
    }
    @Override
    public void onPaymentResult(@NonNull String label, @NonNull String detail, @NonNull String resultValue) {

        if (!resultValue.isEmpty() && !resultValue.equalsIgnoreCase("null"))
        {
            transactionId = resultValue;

            requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

            if (!hasProductsSelected())
            {
                hasNotesSelected();
            }
        } else
        {
            paymentFailed = true;
            requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
            if (!hasProductsSelected())
            {
                hasNotesSelected();
            }
        }
    }

    @Override
    public void onAddressRemove(int position) {
        selectedIndex = position;
        requestHelper.request("https://api.example/index.php/data_model/users/delete_my_address", "", true, false);
    }


    /**
     * Joins the selected titles with commas into selectedTitles: selected "A" and "C" give "A,C",
     * and no selection gives an empty string.
     */
    public void joinSelectedTitles(ArrayList<Product> listFbtData) {
        selectedTitles = "";
        for (Product fbtModel : listFbtData) {
            if (fbtModel.isIsselected()) {
                if (selectedTitles.equalsIgnoreCase("")) {
                    selectedTitles = fbtModel.getTitle();
                } else {
                    selectedTitles = selectedTitles + "," + fbtModel.getTitle();
                }
            }
        }
    }
    /**
     * Sets up the add-all row for whichever layout is visible and resets the total to
     * payableAmount through updatePayable(0). The row's text holds its state: a click on text
     * containing "Add all" selects every product and switches the text to "Delete all … from
     * cart", and a click on "Delete all" text does the reverse.
     */
    public void setupAddAllButton(ArrayList<Product> listFbtData) {
        // Only add-on products count here; each click below rechecks notes as well.
        if (hasProductsSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }
        updatePayable(0.0f);
        if (withCouponLayout.getVisibility() == View.VISIBLE) {
            addLayout.setVisibility(View.VISIBLE);
            addAllText.setVisibility(View.VISIBLE);
            addLayoutWithoutCoupon.setVisibility(View.GONE);
            addAllTextWithoutCoupon.setVisibility(View.GONE);
            StringBuilder stringBuilder = ConverterUtils.newStringBuilder("Add all ");
            StringUtils.appendListText(listFbtData, stringBuilder, " to cart", addAllText);
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean addAll = addAllText.getText().toString().contains("Add all");
                    float total = 0.0f;
                    if (addAll) {
                        for (Product fbtModel : listFbtData) {
                            fbtModel.setIsselected(true);
                            // Sums selling prices directly: products at "199" and "99" give 298.0,
                            // shown as "Total Price: ₹ 298.0", before any selected notes are
                            // added.
                            total += Float.parseFloat(fbtModel.getPrice_sp());
                        }
                        fbtAdapter.notifyDataSetChanged();
                        amountWithCoupon.setVisibility(View.VISIBLE);
                        productsTotal = String.valueOf(total);
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20B9 "), productsTotal, amountWithCoupon);
                        StringBuilder stringBuilder = ConverterUtils.newStringBuilder("Delete all ");
                        StringUtils.appendListText(listFbtData, stringBuilder, " from cart", addAllText);
                        for (Product fbtModel : notesProducts) {
                            if (fbtModel.isIsselected()) {
                                total = AppHelpers.addPrice(fbtModel, total);
                            }
                        }

                        updatePayable(total);
                        // Titles are joined after selecting all, so the event lists every product.
                        joinSelectedTitles(listFbtData);
                        eventLogger.logFbtAddAll(user.getId(), user.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), selectedTitles, CourseTextUtils.getCourseId(courseDetail));

                    } else if (addAllText.getText().toString().contains("Delete all")) {
                        // Titles are joined before deselecting, so the remove event lists what was
                        // in the cart.
                        joinSelectedTitles(listFbtData);
                        eventLogger.logFbtRemove(user.getId(), user.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), selectedTitles, CourseTextUtils.getCourseId(courseDetail));
                        for (Product fbtModel : listFbtData) {
                            fbtModel.setIsselected(false);
                        }
                        fbtAdapter.notifyDataSetChanged();
                        // After clearing, only the selected notes remain in the sum passed to
                        // updatePayable.
                        productsTotal = "0";
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20B9 "), productsTotal, amountWithCoupon);
                        StringBuilder stringBuilder = ConverterUtils.newStringBuilder("Add all ");
                        StringUtils.appendListText(listFbtData, stringBuilder, " to cart", addAllText);
                        for (Product fbtModel : notesProducts) {
                            if (fbtModel.isIsselected()) {
                                total = AppHelpers.addPrice(fbtModel, total);
                            }
                        }
                        updatePayable(total);
                    }

                    if (hasNotesSelected() || hasProductsSelected()) {
                        addNewAddressText.setVisibility(View.VISIBLE);
                    } else {
                        addNewAddressText.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            addLayout.setVisibility(View.GONE);
            addAllText.setVisibility(View.GONE);
            addLayoutWithoutCoupon.setVisibility(View.VISIBLE);
            addAllTextWithoutCoupon.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = ConverterUtils.newStringBuilder("Add all ");
            StringUtils.appendListText(listFbtData, stringBuilder, " to cart", addAllTextWithoutCoupon);
            // Same behaviour for the no-coupon layout, writing to its own text and total views.
            addLayoutWithoutCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean addAll = addAllTextWithoutCoupon.getText().toString().contains("Add all");
                    float total = 0.0f;
                    if (addAll) {
                        for (Product fbtModel : listFbtData) {
                            fbtModel.setIsselected(true);
                            total += Float.parseFloat(fbtModel.getPrice_sp());
                        }

                        fbtAdapter.notifyDataSetChanged();
                        amountWithoutCoupon.setVisibility(View.VISIBLE);
                        productsTotal = String.valueOf(total);
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20B9 "), productsTotal, amountWithoutCoupon);
                        StringBuilder stringBuilder = ConverterUtils.newStringBuilder("Delete all ");
                        StringUtils.appendListText(listFbtData, stringBuilder, " from cart", addAllTextWithoutCoupon);
                        for (Product fbtModel : notesProducts) {
                            if (fbtModel.isIsselected()) {
                                total = AppHelpers.addPrice(fbtModel, total);
                            }
                        }

                        updatePayable(total);
                        joinSelectedTitles(listFbtData);
                        eventLogger.logFbtAddAll(user.getId(), user.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), selectedTitles, CourseTextUtils.getCourseId(courseDetail));

                    } else if (addAllTextWithoutCoupon.getText().toString().contains("Delete all")) {
                        joinSelectedTitles(listFbtData);
                        eventLogger.logFbtRemove(user.getId(), user.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(payableAmount), selectedTitles, CourseTextUtils.getCourseId(courseDetail));
                        for (Product fbtModel : listFbtData) {
                            fbtModel.setIsselected(false);
                        }
                        fbtAdapter.notifyDataSetChanged();
                        productsTotal = "0";
                        CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Price: \u20B9 "), productsTotal, amountWithoutCoupon);
                        StringBuilder stringBuilder = ConverterUtils.newStringBuilder("Add all ");
                        StringUtils.appendListText(listFbtData, stringBuilder, " to cart", addAllTextWithoutCoupon);
                        for (Product fbtModel : notesProducts) {
                            if (fbtModel.isIsselected()) {
                                total = AppHelpers.addPrice(fbtModel, total);
                            }
                        }

                        updatePayable(total);
                    }

                    if (hasNotesSelected() || hasProductsSelected()) {
                        addNewAddressText.setVisibility(View.VISIBLE);
                    } else {
                        addNewAddressText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Closes a dialog only when it exists and is showing, so a null or hidden dialog is skipped.
     */
    public final void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
    /**
     * Binds the add-on list to the coupon layout with nothing selected: products are deselected
     * here, and the notes and address are cleared through resetSelection. fbtAdapter must already
     * exist. The notes product is then selected and locked if the intent asked for it; otherwise
     * its checkbox is cleared and the total recomputed without it.
     */
    public final void showWithCouponLayout() {
        if (products.size() > 0) {
            for (Product product : products) {
                product.isselected = false;
            }
        }
        resetSelection();
        fbtLayout.setVisibility(View.VISIBLE);
        fbtLayoutWithoutCoupon.setVisibility(View.GONE);
        RecyclerView recyclerView = fbtRecycler;
        Objects.requireNonNull(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        fbtRecycler.setHasFixedSize(true);
        fbtRecycler.setAdapter(fbtAdapter);
        setupAddAllButton(products);
        if (notesProducts.size() > 0) {
            if (fbtNotesAdded) {
                productCheckWithCoupon.setChecked(true);
                productCheckWithCoupon.setEnabled(false);
                selectNotesProduct();
                return;
            }
            productCheckWithCoupon.setChecked(false);
            updateSelectedTotal();
        }
    }
    /**
     * Works like showWithCouponLayout for the no-coupon layout, except that it keeps the chosen
     * address. The notes product is deselected only through updateSelectedTotal, when
     * fbtNotesAdded is false.
     */
    public final void showWithoutCouponLayout() {
        if (products.size() > 0) {
            for (Product product : products) {
                product.isselected = false;
            }
        }
        showNotesPrice();
        fbtLayout.setVisibility(View.GONE);
        fbtLayoutWithoutCoupon.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = fbtRecyclerWithoutCoupon;
        Objects.requireNonNull(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        fbtRecyclerWithoutCoupon.setHasFixedSize(true);
        fbtRecyclerWithoutCoupon.setAdapter(fbtAdapter);
        setupAddAllButton(products);
        if (notesProducts.size() > 0) {
            if (fbtNotesAdded) {
                productCheck.setChecked(true);
                productCheck.setEnabled(false);
                selectNotesProduct();
                return;
            }
            productCheck.setChecked(false);
            updateSelectedTotal();
        }
    }
    /**
     * Selects the first notes product, which must exist, and updates the address button. It then
     * passes that product's price plus every selected add-on to updatePayable.
     */
    public final void selectNotesProduct() {
        notesProducts.get(0).setIsselected(true);
        if (hasNotesSelected() || hasProductsSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }
        float price = AppHelpers.addPrice(notesProducts.get(0), 0.0f);
        for (Product product : products) {
            if (product.isselected) {
                price = AppHelpers.addPrice(product, price);
            }
        }
        updatePayable(price);
    }
}
