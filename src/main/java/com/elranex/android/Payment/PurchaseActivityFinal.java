/*
 * Runs a course checkout: it prices a course with coupons, coins, extra products and a shipping
 * address, then either records a free enrollment or takes a Razorpay payment. Each server call
 * passes a path string to apiClient.request. getAPIB builds the encrypted body for that path and
 * SuccessCallBack handles the reply, so a path needs a case in both. The coupon reply at start
 * triggers pricing and the bundled-product request. Shared fields hold prices and selections, and
 * the visible layout (with or without coupon) decides which prices each step uses. A paid purchase
 * sends f_payment before checkout to get an order id, and again afterwards to report the result.
 */
package com.elranex.android.Payment;

import app.checks.StringUtils;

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

import app.ui.actions.ViewActionFunction;
import app.listeners2.AppCallbacks;
import retrofit2.Call;
import app.checks.MapUtils;
import clicks.FunctionClickListener;
import app.poll.ui.CouponAdapter;
import analytics.EventTracker;
import app.listeners3.ActionInvoker;
import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import callbacks.UiCallbacks;
import app.dispatch2.ListDialogBuilder;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import orders.OrderRepository;
import app.prefs.PrefsManager;
import app.support2.SupportEventLogger;
import app.purchase.ActivityCallbackBridge;
import app.purchase.CheckChangeListener;
import app.purchase.FbtAdapter;
import app.purchase.ItemActionListener;
import app.purchase.StateSelectListener;
import app.purchase.ShippingAddressAdapter;
import app.purchase.ShippingAddressListener;
import runnables.ResponseRunnable;
import app.ui.click.ViewClickHandler;
import metrics.AnalyticsHelper;
import app.clicks2.ClickHandler;
import app.clicks2.CourseTextUtils;
import app.clicks2.TestViewUtils;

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
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.R;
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
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.table.AddressTable;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so the address adapter, product adapter, state and city
 * menu, payment SDK and request helper can all call back into this one activity. Its fields are
 * public and shared by those callbacks, so a field's value depends on which callbacks have already
 * run.
 */
public class PurchaseActivityFinal extends AppCompatActivity implements ApiRequester.ResponseCallback, PaymentResultListener, SupportEventLogger, CheckChangeListener, ShippingAddressListener, ListDialogBuilder.OnMenuItemClickListener, ItemActionListener, OrderRepository {
    /**
     * Razorpay key id. It is static, so it outlives this activity. It is filled from the stored
     * preference "key" or from the get_pay_gateway reply, and read by openCheckout.
     */
    public static String razorpayKey = "";
    public AnalyticsHelper analytics;
    public RoundedImageView courseImage;
    public CheckBox coinsCheckBox;
    public TextView coinsRedeemValueText, priceWithCouponText, couponCodeText, pricesWithCouponText, taxValueText, grandTotalWithCouponText, amountWithoutCouponText, amountToPayText, globalPriceText, deliveryText, deliveryWithCouponText, couponAppliedText, grandTotalText, courseNameText, priceText, subTotalWithCouponText, actualPriceWithNotesText, coinsValueText;
    public ImageView backImage, crossImage, removeCouponImage;
    public RecyclerView fbtRecycler, addressRecycler, fbtRecyclerWithoutCoupon;
    public CheckBox productCheckBox, productCheckWithCouponBox;
    public TextView applyCouponText, addNewAddressText, selectedAddressText, subTotalText, actualPriceText, addAllText, addAllWithoutCouponText, amountWithCouponText;
    public TextView couponAppliedLabel;
    public LinearLayout fbtContainer, fbtContainerWithoutCoupon;
    /**
     * Shipping addresses shown in the address sheet. get_my_addresses rebuilds this list,
     * add_update_address appends to or replaces in it, and delete_my_address shrinks it.
     * ShippingAddressAdapter is given this same list, so every change here is followed by a notify
     * call.
     */
    public ArrayList<FbtData> addresses = new ArrayList<>();
    public FbtData selectedAddressData;
    public ShippingAddressAdapter addressAdapter;
    /**
     * Position in addresses of the entry being edited, deleted or chosen; -1 means none. getAPIB
     * reads addresses.get(addressIndex) for delete and edit requests, so it must be set before
     * those requests are sent.
     */
    public int addressIndex = -1;
    public TextView taxText, validityText;
    public EventTracker eventLogger;
    public Activity activity;
    /**
     * productList holds bundled products whose product_type is "0". addonProducts holds at most
     * one other product, the first non-"0" type in the reply, and the code only reads index 0 of
     * it.
     */
    public ArrayList<Product> productList = new ArrayList<>();
    public ArrayList<Product> addonProducts = new ArrayList<>();
    public RelativeLayout withCouponLayout, withoutCouponLayout, addLayout, addLayoutWithoutCoupon;
    public RelativeLayout coinsRedeemLayout;
    public RelativeLayout courseWithNotesLayout;
    public RelativeLayout courseWithNotesCouponLayout;
    /**
     * Course being bought, taken from the "single_study" extra. Almost every price, label, event
     * and request body reads it, and applyCoursePricing can overwrite its mrp, selling price and
     * tax with notesType values.
     */
    public CourseDetail courseDetail;
    public RelativeLayout deliveryChargesLayout, deliveryChargesWithCouponLayout;
    public RelativeLayout dummyCouponLayout;
    public Button proceedButton;
    public RelativeLayout crossLayout, coinsLayout;

    /**
     * Coupon record from the apply_coupon reply. While the coupon layout is shown, it holds the
     * discounted prices and the ids that checkout and the payment and free-enrollment bodies use.
     */
    public CoursesCoupon appliedCoupon;
    public ApiRequester apiClient;
    public Data userData;
    public boolean couponEnabled = false;
    public FbtAdapter fbtAdapter;
    public com.elranex.android.Model.fbt.FbtData fbtResponse;

    /**
     * totalAmount is the course total before extra products: course price plus tax plus delivery,
     * or the coupon's final price plus delivery. payableAmount is totalAmount plus the selected
     * products and add-on, and is set only by updateTotal.
     */
    public float totalAmount = 0f, payableAmount = 0f;
    /**
     * Course price and tax as float strings such as "1000.0", or "0" when the course is free.
     * openCheckout and the first no-coupon f_payment body use them.
     */
    public String courseTaxText = "";
    public String coursePriceText = "";
    /**
     * Delivery charge string from the intent, defaulting to "0". It is parsed with
     * Float.parseFloat in several places, so it must stay numeric.
     */
    public String deliveryCharges = "0";
    /**
     * Purchase variant passed as JSON in the "notes_type" extra. When present, its mrp, selling
     * price and tax replace the course's values. Its id is sent as purchase_type or type, and it
     * decides which delivery rows show.
     */
    public NotesType notesType;
    public BottomSheetDialog addressDialog;
    /**
     * Tells the add_update_address request and its reply whether the form edits
     * addresses[addressIndex] or adds a new entry.
     */
    public boolean isEditingAddress = false;
    public BottomSheetDialog addressListDialog;
    /**
     * Coupons offered for this course, rebuilt from each coupon-list reply.
     */
    public ArrayList<CoursesCoupon> coupons = new ArrayList<>();
    /**
     * Elapsed-realtime stamp of the last success dialog shown, used for the one-second debounce in
     * showSuccessDialog.
     */
    public long lastClickTime;
    public String productId = "";
    /**
     * coinsToRedeem is empty when no coins apply, otherwise a whole-number string capped in
     * applyCoursePricing. rewardPercentage is the share of the total that coins may pay, read from
     * the coupon reply; 0 means no coins.
     */
    public String coinsToRedeem = "";
    public int rewardPercentage = 0;
    /**
     * Profile values passed into logEvent. They are sent as ProfileData, and saved to the stored
     * user, only when that user has no name.
     */
    public String userNameText = "", userEmailText = "", userStateText = "", userCityText = "";
    public String selectedAddressId = "";
    public String productAmount = "";
    /**
     * Which list the popup menu is showing: "1" for states, "2" for cities. onMenuItemClick
     * branches on it.
     */
    public String pickerMode = "";
    /**
     * State and city picked in the address form. getAPIB copies the ids into the save request, and
     * a successful save clears all four.
     */
    public String stateId = "", stateName = "", cityName = "", cityId = "";
    /**
     * Form values captured by the save button. getAPIB adds the state and city ids to it when it
     * builds the add_update_address body.
     */
    public EncryptionData addressRequest = null;
    /**
     * Parsed replies for the state and city menus. A state pick reads statesData and a city pick
     * reads citiesData, so each list must have arrived before its menu is used.
     */
    public StatesCities statesData, citiesData;
    public TextView stateText, cityText;
    public BottomSheetDialog couponDialog;
    /**
     * Sum of the selected bundled products only, as a float string such as "498.0", shown in the
     * "Total Price" row.
     */
    public String totalPrice = "0";
    /**
     * Value of the "hide_buy_now" preference. When it is "1", a paid total shows the enquiry label
     * instead of "Proceed".
     */
    public String hideBuyNowFlag = "0";
    /**
     * Address id from the intent, "0" when absent. It is sent with free_transaction and the
     * coupon-list request, and is separate from the shipping address picked on screen.
     */
    public String addressId = "";

    /**
     * Rounds to the given number of decimal places by scaling with a power of ten and applying
     * Math.round. For example, roundTo(3.14159, 2) scales to 314.159, rounds to 314 and returns
     * 3.14. Negative places throw IllegalArgumentException.
     */
    public static double roundTo(double value, int decimalPlaces) {
        if (decimalPlaces < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, decimalPlaces);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Marks the add-on as selected and recomputes the extras from the add-on plus every selected
     * bundled product. For example, an add-on at 150 and one selected product at 299 pass 449 to
     * updateTotal, which adds totalAmount. addonProducts must not be empty, because index 0 is
     * read without a check.
     */
    public final void selectAddon() {
        addonProducts.get(0).setIsselected(true);
        // The address button appears whenever anything physical is selected, because those items
        // need a shipping address.
        if (isAddonSelected() || isProductSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }
        float defaultPrice = 0f;
        defaultPrice = AppHelpers.addPrice(addonProducts.get(0), defaultPrice);
        for (Product p : productList) {
            if (p.isselected) {
                defaultPrice = AppHelpers.addPrice(p, defaultPrice);
            }
        }
        updateTotal(defaultPrice);
    }

    /**
     * Inverse of selectAddon: clears the add-on flag and passes only the selected bundled products
     * to updateTotal. With no add-on it does nothing, so the total is left as it was.
     */
    public final void deselectAddon() {
        if (addonProducts.size() > 0) {
            addonProducts.get(0).setIsselected(false);
            if (isAddonSelected() || isProductSelected()) {
                addNewAddressText.setVisibility(View.VISIBLE);
            } else {
                addNewAddressText.setVisibility(View.GONE);
            }
            float sp = 0f;
            for (Product p : productList) {
                if (p.isselected) {
                    sp = AppHelpers.addPrice(p, sp);
                }
            }
            updateTotal(sp);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears every add-on selection and the chosen shipping address, then restores the address
     * button label. When an add-on exists, its price row in the coupon layout is shown again. It
     * runs when products are rendered in the coupon layout, so no earlier selection carries over.
     */
    public final void resetAddress() {
        if (addonProducts.size() > 0) {
            for (Product product : addonProducts) {
                product.isselected = false;
            }

        }
        // Visibility is checked after the add-ons are cleared, so only selected bundled products
        // can keep the address button visible here.
        if (isAddonSelected() || isProductSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }
        selectedAddressData = null;
        selectedAddressText.setText("");
        addNewAddressText.setText("Select Address");
        if (addonProducts.size() > 0) {
            courseWithNotesCouponLayout.setVisibility(View.VISIBLE);
            actualPriceWithNotesText.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), addonProducts.get(0).getPrice_sp(), "/-"), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Shows the add-on's selling price in the no-coupon layout as the rupee string resource, the
     * price and "/-". It has no effect when there is no add-on.
     */
    public final void showAddonPrice() {
        if (addonProducts.size() > 0) {
            courseWithNotesLayout.setVisibility(View.VISIBLE);
            actualPriceText.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), addonProducts.get(0).getPrice_sp(), "/-"), TextView.BufferType.SPANNABLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateTotal(float defaultPrice) {
        payableAmount = totalAmount + defaultPrice;

        TestViewUtils.appendFormatted("%.2f", new Object[]{payableAmount}, new StringBuilder("₹ "), amountToPayText);
        // The label follows the integer part of the amount, so 0.75 truncates to 0 and shows the
        // open-in-library label. logEvent later reads this label to choose between free and paid
        // checkout.
        if ((int) payableAmount > 0) {
            if (hideBuyNowFlag.equals("1")) {
                proceedButton.setText(getString(R.string.enquiry_now));
            } else {
                proceedButton.setText("Proceed");
            }

        } else {
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));

        }

    }

    public CouponAdapter dataHelper;
    /**
     * Code sent by the apply_coupon request. It must be set before that request is made, because
     * getAPIB reads it when building the body.
     */
    public String couponCode;

    @Override
    public void ErrorCallBack(String error, String urlPath, String payload) {
        Toast.makeText(PurchaseActivityFinal.this, "" + error, Toast.LENGTH_SHORT).show();


    }


    /**
     * Starts the bundled-product lookup. getAPIB sends the course id, and SuccessCallBack fills
     * productList and addonProducts. It is called from the coupon reply, so courseDetail is
     * already set.
     */
    public void fetchFbtProducts() {
        apiClient.request("https://api.example/index.php/data_model/pw/get_fbt_products", "", true, false);
    }

    /**
     * True when any add-on is marked selected; false for an empty list.
     */
    public boolean isAddonSelected() {
        for (Product p : addonProducts) {
            if (p.isIsselected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any bundled product is marked selected; false for an empty list.
     */
    public boolean isProductSelected() {
        for (Product p : productList) {
            if (p.isIsselected()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Intent flag "fbtNotesAdded". When true and an add-on exists, each rendering of the product
     * lists turns the add-on on and disables its checkbox.
     */
    public boolean fbtNotesAdded = false;

    /**
     * Opens the Razorpay checkout with the order id from the first f_payment reply. The amount is
     * in paise: course 1000.0, tax 180.0 and delivery 50 give round(1230 × 100) = 123000. The
     * coupon branch charges the coupon's final price plus delivery instead. Email and contact come
     * from the stored user and are marked read-only. Any error, including a price string that
     * fails to parse, is only printed and no checkout appears.
     */
    public final void openCheckout(String status, JSONObject response) {
        try {
            // Any status other than "1" throws into the outer catch, so checkout opens only for
            // "1". The call in SuccessCallBack passes "1".
            if (!status.equalsIgnoreCase("1")) {
                response.getJSONObject("payload").optString("orderId", "");
                throw new NullPointerException();
            } else {


                // isShown is true only when the coupon layout and all its ancestors are visible.
                // It chooses which price set and description are charged.
                if (withCouponLayout.isShown()) {
                    final Checkout co = new Checkout();
                    co.setKeyID(PurchaseActivityFinal.razorpayKey);
                    co.setImage(R.mipmap.ic_launcher);

                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", "Example Academy");
                        // Masks off the alpha byte and prints six hex digits, so a color
                        // 0xFF3F51B5 becomes "#3F51B5".
                        options.put("theme.color", String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.colorPrimary)));
                        // The description shows the parent course id when SingleStudy holds one,
                        // otherwise the coupon record's id.
                        options.put("description", appliedCoupon.getTitle() + " #(" + (!SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : appliedCoupon.getId()) + ")");
                        options.put("currency", "INR");
                        options.put("image", appliedCoupon.getCover_image());
                        // preTransactionId must already hold pre_transaction_id from the f_payment
                        // reply, which ties this checkout to that order.
                        options.put("order_id", preTransactionId);
                        // Coupon final price plus delivery, in paise. For example, "944" and "0"
                        // give round(944 × 100) = 94400.
                        options.put("amount", Math.round((Float.parseFloat(appliedCoupon.getFinal_mrp()) + Float.parseFloat(deliveryCharges)) * 100));
                        JSONObject preFill = new JSONObject();
                        JSONObject readOnly = new JSONObject();
                        readOnly.put("email", "true");
                        readOnly.put("contact", "true");
                        options.put("readonly", readOnly);
                        preFill.put("email", PrefsManager.getInstance().getUser().getEmail());
                        preFill.put("contact", PrefsManager.getInstance().getUser().getMobile());

                        options.put("prefill", preFill);
                        co.open(PurchaseActivityFinal.this, options);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    final Checkout co = new Checkout();

                    co.setKeyID(razorpayKey);
                    co.setImage(R.mipmap.ic_launcher);

                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", "Example Academy");
                        options.put("theme.color", "#FED500");
                        options.put("description", courseDetail.getData().getCourseDetail().getTitle() + " #(" + (!SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : courseDetail.getData().getCourseDetail().getId()) + ")");
                        options.put("currency", "INR");
                        options.put("image", courseDetail.getData().getCourseDetail().getDescHeaderImage());
                        options.put("order_id", preTransactionId);
                        options.put("amount", Math.round((Float.parseFloat(coursePriceText) + Float.parseFloat(courseTaxText) + Float.parseFloat(deliveryCharges)) * 100));//pass amount in currency subunits
                        JSONObject preFill = new JSONObject();
                        JSONObject readOnly = new JSONObject();
                        readOnly.put("email", "true");
                        readOnly.put("contact", "true");
                        options.put("readonly", readOnly);
                        preFill.put("email", PrefsManager.getInstance().getUser().getEmail());
                        preFill.put("contact", PrefsManager.getInstance().getUser().getMobile());

                        options.put("prefill", preFill);

                        co.open(PurchaseActivityFinal.this, options);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment id from the checkout callback. It is empty before checkout and after a retry report.
     * Its emptiness tells getAPIB and the f_payment reply whether a call is the first one or a
     * success report.
     */
    public String paymentId = "";


    /**
     * Logs a "BuyFreeBook" analytics event with the stored user's id and mobile, the course name
     * shown on screen, the given book name and book type "free".
     */
    public void logFreeBookEvent(String item) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("booktype", "free");
        bundle.putString("bookname", item);
        analytics.logger.logEvent("BuyFreeBook", bundle);
    }

    /**
     * Logs a "BookPreview" event in the same bundle shape as logFreeBookEvent. applyCoursePricing
     * passes the book type as "paid" or "free".
     */
    public void logBookPreviewEvent(String item, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("coursename", courseNameText.getText().toString());
        bundle.putString("usermobile", PrefsManager.getInstance().getUser().getMobile());
        bundle.putString("userid", PrefsManager.getInstance().getUser().getId());
        bundle.putString("booktype", value);
        bundle.putString("bookname", item);
        analytics.logger.logEvent("BookPreview", bundle);
    }

    /**
     * Switches to the no-coupon layout and fills it from courseDetail, after notesType, when
     * present, has overridden mrp, selling price and tax. The grand total is mrp plus tax, plus
     * delivery for a notes purchase with non-zero charges, e.g. 1000 + 180 + 50 = 1230. A paid
     * total sets totalAmount, limits coins and loads the payment key; a free one marks the price
     * rows "Free". Called after the coupon reply and when a coupon is removed.
     */
    public final void applyCoursePricing() {
        withCouponLayout.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.VISIBLE);
        if (notesType != null) {
            // These setters change courseDetail itself, so every later read of mrp or tax in this
            // activity sees the notes values.
            courseDetail.getData().getCourseDetail().setMrp(notesType.getMrp());
            courseDetail.getData().getCourseDetail().setCourseSp(notesType.getCourse_sp());
            courseDetail.getData().getCourseDetail().setTax(notesType.getTax());
        }
        float fppr_mrp = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
        float fppr_tax = Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());
        float grandTotal1 = fppr_mrp + fppr_tax;
        // The global price row shows mrp plus tax before delivery is added.
        TestViewUtils.appendFormatted("%.2f", new Object[]{grandTotal1}, new StringBuilder("₹ "), globalPriceText);

        // Delivery is added only for a notes type that has an id, and only when the charge string
        // is not exactly "0".
        if (notesType != null && notesType.getId() != null) {
            if (!deliveryCharges.equals("0")) {
                deliveryChargesLayout.setVisibility(View.VISIBLE);
                CourseTextUtils.setTextWithAppend(new StringBuilder("₹ "), deliveryCharges, deliveryText);
                grandTotal1 = grandTotal1 + Float.parseFloat(deliveryCharges);
            } else {
                deliveryChargesLayout.setVisibility(View.GONE);
            }
        }
        validityText.setText("Validity: " + courseDetail.getData().getCourseDetail().getValidity());
        // The total is truncated to an int, so totals below 1, such as 0.5, take the free branch.
        if ((int) grandTotal1 != 0) {
            // Coins are offered only on totals above 500. coinsToPay is total × rewardPercentage /
            // 100 in integer math, so 1230 at 10% gives 123. A balance of 3000 drops to "123",
            // while a balance of 100 stays "100". The 2000 cap applies only when the balance fits
            // within coinsToPay: a total of 50000 at 10% allows 5000, and a balance of 2500
            // becomes "2000". Totals up to 500 clear coinsToRedeem.
            if (!coinsToRedeem.isEmpty()) {
                if ((int) grandTotal1 > 500) {
                    coinsLayout.setVisibility(View.VISIBLE);
                    int coinsToPay = ((int) grandTotal1) * rewardPercentage / 100;
                    if (coinsToPay >= Integer.parseInt(coinsToRedeem)) {
                        if (Integer.parseInt(coinsToRedeem) >= 2000) {
                            coinsToRedeem = "2000";
                        }
                        coinsValueText.setText(coinsToRedeem);
                    } else {
                        if (Integer.parseInt(coinsToRedeem) > coinsToPay) {
                            coinsToRedeem = String.valueOf(coinsToPay);
                            coinsValueText.setText(coinsToRedeem);
                        }
                    }

                } else {
                    coinsToRedeem = "";
                }
            }
            // A paid course shows the dummy coupon row, and the button takes the enquiry or
            // "Proceed" label according to hideBuyNowFlag.
            dummyCouponLayout.setVisibility(View.VISIBLE);
            if (hideBuyNowFlag.equals("1")) {
                proceedButton.setText(getString(R.string.enquiry_now));
            } else {
                proceedButton.setText("Proceed");
            }
            // The price rows show the raw mrp and tax strings. coursePriceText and courseTaxText
            // store them re-parsed as floats, so "1000" becomes "1000.0"; openCheckout and the
            // first f_payment body use those float strings.
            priceText.setText("₹ " + courseDetail.getData().getCourseDetail().getMrp());
            taxText.setText("₹ " + courseDetail.getData().getCourseDetail().getTax());
            coursePriceText = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
            courseTaxText = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());
            TestViewUtils.appendFormatted("%.2f", new Object[]{grandTotal1}, new StringBuilder("₹ "), grandTotalText);
            TestViewUtils.appendFormatted("%.2f", new Object[]{grandTotal1}, new StringBuilder("₹ "), subTotalText);
            // totalAmount already includes delivery here, so updateTotal only needs to add
            // products and the add-on.
            totalAmount = grandTotal1;
            logBookPreviewEvent(courseDetail.getData().getCourseDetail().getTitle(), "paid");
            // A stored key avoids a network round trip. Otherwise get_pay_gateway fetches the key
            // and its reply stores it.
            if (PrefsManager.getInstance().prefs.getString("key", "") != null && !PrefsManager.getInstance().prefs.getString("key", "").equalsIgnoreCase("")) {
                razorpayKey = PrefsManager.getInstance().prefs.getString("key", "");
            } else {
                apiClient.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            }
        } else {
            // Free path: the coins row is hidden and the button shows the library label, which
            // makes logEvent choose free_transaction. totalAmount is not changed here.
            coinsLayout.setVisibility(View.GONE);
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));
            coursePriceText = "0";
            courseTaxText = "0";
            taxText.setText("Free");
            grandTotalText.setText("Free");
            subTotalText.setText("Free");
            priceText.setText("Free");

            logBookPreviewEvent(courseDetail.getData().getCourseDetail().getTitle(), "free");
        }
    }

    /**
     * Builds a new bottom sheet with the address form on each call, opened fully expanded. It
     * requests the state list at once so the state picker has data. With isEdit true the form is
     * filled from addresses[addressIndex], so that index must point at a real entry. The save
     * button checks the fields, stores them in addressRequest and sends add_update_address.
     */
    public final void showAddressSheet(boolean isEdit) {
        addressDialog = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        addressDialog.setContentView(R.layout.add_update_shipping_address);
        Objects.requireNonNull(addressDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout bottomSheet = addressDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).I = false;
        addressDialog.setCancelable(false);
        addressDialog.setCanceledOnTouchOutside(true);
        // The reply fills statesData. If a state name is already held, it also requests that
        // state's cities.
        apiClient.request("https://api.example/index.php/data_model/master_hit/get_states", "", true, false);

        if (!addressDialog.isShowing()) {
            addressDialog.show();
        }


        Button closeBtn = addressDialog.findViewById(R.id.closeBtn);
        Button saveAddressBtn = addressDialog.findViewById(R.id.saveAddressBtn);
        EditText nameTv = addressDialog.findViewById(R.id.nameTV);
        EditText mobileTv = addressDialog.findViewById(R.id.mobileTv);
        EditText emailTV = addressDialog.findViewById(R.id.emailTV);
        // Email is not part of this form, so the field is hidden and never read.
        emailTV.setVisibility(View.GONE);
        EditText houseNoTV = addressDialog.findViewById(R.id.houseNo);
        EditText roadNameTv = addressDialog.findViewById(R.id.roadName);
        EditText landMarkTV = addressDialog.findViewById(R.id.landMark);
        EditText pinCodeTV = addressDialog.findViewById(R.id.pinCode);
        stateText = addressDialog.findViewById(R.id.stateTv);
        EditText districtTV = addressDialog.findViewById(R.id.district);
        cityText = addressDialog.findViewById(R.id.cityTv);

        // Only closeBtn is null-checked; the other views are used directly, so the layout must
        // contain all of them.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(view -> addressDialog.dismiss());
        }

        if (isEdit) {
            nameTv.setText(addresses.get(addressIndex).getAddress().getName());
            mobileTv.setText(addresses.get(addressIndex).getAddress().getPhone());
            houseNoTV.setText(addresses.get(addressIndex).getAddress().getHouseNo());
            roadNameTv.setText(addresses.get(addressIndex).getAddress().getRoadName());
            landMarkTV.setText(addresses.get(addressIndex).getAddress().getLandMark());
            pinCodeTV.setText(addresses.get(addressIndex).getAddress().getPincode());
            stateText.setText(addresses.get(addressIndex).getAddress().getState());
            districtTV.setText(addresses.get(addressIndex).getAddress().getDistrict());
            cityText.setText(addresses.get(addressIndex).getAddress().getCity());
            // A missing state or city id becomes an empty string, which getAPIB then copies into
            // the request. An empty cityId also lets a later city reply preselect the first city.
            stateId = (addresses.get(addressIndex).getAddress().getState_id() != null ? addresses.get(addressIndex).getAddress().getState_id() : "");
            cityId = (addresses.get(addressIndex).getAddress().getCity_id() != null ? addresses.get(addressIndex).getAddress().getCity_id() : "");


        }

        // Picks from the state and city menus arrive in onMenuItemClick, which writes the chosen
        // names into stateText and cityText.
        cityText.setOnClickListener(new ViewClickHandler(this, 6));
        stateText.setOnClickListener(new StateSelectListener(this, 1));
        saveAddressBtn.setOnClickListener(view -> {
            String name = nameTv.getText().toString();
            String mobile = mobileTv.getText().toString();
            String houseNo = houseNoTV.getText().toString();
            String roadName = roadNameTv.getText().toString();
            String landMark = landMarkTV.getText().toString();
            String pinCode = pinCodeTV.getText().toString();
            String state = stateText.getText().toString();
            String city = cityText.getText().toString();
            String district = districtTV.getText().toString();


            // Checks run in a fixed order and stop at the first failure, so at most one error
            // shows per tap. State and city are judged by their placeholder texts, not by their
            // ids.
            if (name.equals("")) {
                nameTv.setError("name required");
            } else if (mobile.equals("")) {
                mobileTv.setError("mobile required");
            } else if (houseNo.equals("")) {
                houseNoTV.setError("houseNo required");
            } else if (roadName.equals("")) {
                roadNameTv.setError("roadName required");
            } else if (landMark.equals("")) {
                landMarkTV.setError("landMark required");
            } else if (pinCode.equals("")) {
                pinCodeTV.setError("pinCode required");
            } else if (state.equals("Select State")) {
                Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            } else if (city.equals("Select City")) {
                Toast.makeText(this, "Select City", Toast.LENGTH_SHORT).show();
            } else if (district.equals("")) {
                districtTV.setError("district required");

            } else {
                // A new EncryptionData is built on each save. getAPIB reads it when it builds the
                // request, so it must be assigned before the request call.
                addressRequest = new EncryptionData();
                addressRequest.setName(name);
                addressRequest.setPhone(mobile);
                addressRequest.setHouseNo(houseNo);
                addressRequest.setRoadName(roadName);
                addressRequest.setLandMark(landMark);
                addressRequest.setDistrict(district);
                addressRequest.setCity(city);
                addressRequest.setState(state);
                addressRequest.setPincode(pinCode);

                apiClient.request("https://api.example/index.php/data_model/users/add_update_address", "", true, false);


            }
        });


    }

    @Override
    public void onAddressSelected(int index) {
        addressIndex = index;
        addressListDialog.dismiss();
        selectedAddressData = addresses.get(addressIndex);

        selectedAddressText.setText(selectedAddressData.getAddress().getHouseNo() + ", " + selectedAddressData.getAddress().getRoadName() + ", " + selectedAddressData.getAddress().getLandMark() + ", " + selectedAddressData.getAddress().getDistrict());
        addNewAddressText.setText("Change");
    }

    @Override
    public void onAddressRemove(int index) {
        addressIndex = index;
        apiClient.request("https://api.example/index.php/data_model/users/delete_my_address", "", true, false);

    }

    @Override
    public void onAddressEdit(int index) {
        isEditingAddress = true;
        addressIndex = index;
        showAddressSheet(true);
    }


    /**
     * Builds a new address-list sheet on each call and binds a new ShippingAddressAdapter over the
     * shared addresses list, replacing the stored adapter reference. The add button closes the
     * list and opens an empty form in add mode.
     */
    public final void showAddressList() {
        addressListDialog = new BottomSheetDialog(this, R.style.videosheetDialogTheme);
        addressListDialog.setContentView(R.layout.show_shipping_addresses);
        Objects.requireNonNull(addressListDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout bottomSheet = addressListDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).I = false;
        addressListDialog.setCancelable(false);
        addressListDialog.setCanceledOnTouchOutside(true);


        TextView addNewAddressBtn = addressListDialog.findViewById(R.id.addNewAddressBtn);

        addressRecycler = addressListDialog.findViewById(R.id.addressRv);
        if (addressRecycler != null) {
            addressRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        }
        addressAdapter = new ShippingAddressAdapter(activity, addresses, this);
        addressRecycler.setAdapter(addressAdapter);

        addNewAddressBtn.setOnClickListener(view -> {
            addressListDialog.dismiss();
            isEditingAddress = false;
            showAddressSheet(false);

        });
        if (!addressListDialog.isShowing()) {
            addressListDialog.show();
        }


    }

    @Override
    public void logEvent(String username, String userEmail, String userMobile, String userState, String userCity) {
        userNameText = username;
        userEmailText = userEmail;
        userStateText = userState;
        userCityText = userCity;
        if (productList.size() == 0 && addonProducts.size() == 0) {
            if (MapUtils.textEquals(proceedButton, "Proceed")) {
                apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
            } else {
                apiClient.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
            }
        } else if (isProductSelected() || isAddonSelected()) {
            if (addresses.size() > 0 && selectedAddressData != null) {
                if (MapUtils.textEquals(proceedButton, "Proceed")) {
                    apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                } else {
                    apiClient.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                }
            } else {
                Toast.makeText(this, "Please select address first", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (MapUtils.textEquals(proceedButton, "Proceed")) {
                apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
            } else {
                apiClient.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item != null) {
            if (pickerMode.equals("1")) {
                // statesData must have been loaded by the get_states reply before a state pick
                // arrives.
                for (StatesCitiesData statesData1 : statesData.getData()) {
                    if (item.getTitle().equals(statesData1.getName())) {
                        stateId = "" + statesData1.getId();
                        stateName = "" + statesData1.getName();
                        stateText.setText(stateName);
                        cityText.setText("");
                        cityName = "";
                        cityId = "";
                        apiClient.request("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false);


                        break;
                    }
                }
            } else if (pickerMode.equals("2")) {
                // citiesData must have been loaded by the get_cities reply before a city pick
                // arrives.
                for (StatesCitiesData cities : citiesData.getData()) {
                    if (item.getTitle().equals(cities.getName())) {
                        cityName = "" + cities.getName();
                        cityId = "" + cities.getId();
                        cityText.setText(cityName);
                        break;
                    }

                }
            }
        }
        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void SuccessCallBack(JSONObject jsonObject, String urlPath, String extraData, boolean isJsonArray) throws JSONException {
        // Dispatches each reply on the path string its request used; a path without a case is
        // ignored. Most branches compare status with the string "true", while the states, cities
        // and delete branches read it with getBoolean.
        switch (urlPath) {
            case "https://api.example/index.php/data_model/pw/get_fbt_products":
                // Splits products by product_type: "0" goes to productList, and any other type
                // becomes the add-on, of which only the first is kept. With bundled products, an
                // adapter is built and the list is shown in whichever layout is visible. With only
                // an add-on, its price row is shown and it is turned on when fbtNotesAdded is set.
                if (jsonObject.optString("status").equals("true")) {
                    fbtResponse = new Gson().fromJson(jsonObject.toString(), com.elranex.android.Model.fbt.FbtData.class);
                    if (fbtResponse.data.products.size() > 0) {
                        for (Product product : fbtResponse.data.products) {
                            if (product.getProduct_type().equalsIgnoreCase("0")) {
                                productList.add(product);
                            } else {
                                if (addonProducts.size() == 0) {
                                    addonProducts.add(product);
                                }

                            }
                        }
                        // The condition reduces to productList being non-empty.
                        if ((productList.size() > 0 && addonProducts.size() > 0) || productList.size() > 0) {
                            fbtAdapter = new FbtAdapter(this, productList, new ActivityCallbackBridge(this), new AppCallbacks(this, 2));
                            if (withCouponLayout.getVisibility() == View.VISIBLE) {
                                showFbtWithCoupon();
                            } else {
                                showFbtWithoutCoupon();
                            }

                        } else {
                            fbtContainer.setVisibility(View.GONE);
                            fbtContainerWithoutCoupon.setVisibility(View.GONE);
                            // updateTotal(0) refreshes the total and button label with no extras
                            // before any add-on is applied.
                            updateTotal(0);
                            if (withCouponLayout.getVisibility() == View.VISIBLE) {
                                showFbtWithCoupon();

                            } else {
                                showAddonPrice();
                                if (addonProducts.size() > 0 && fbtNotesAdded) {
                                    productCheckBox.setChecked(true);
                                    productCheckBox.setEnabled(false);
                                    selectAddon();
                                }
                            }
                        }
                    }
                } else {
                    fbtContainer.setVisibility(View.GONE);
                    fbtContainerWithoutCoupon.setVisibility(View.GONE);
                    updateTotal(0);
                }
                break;
            case "data_model/coupon/get_coupon_over_course":
                // The bundled-product request is sent before the status check, so it follows the
                // coupon reply whether that reply succeeds or not.
                fetchFbtProducts();
                if (jsonObject.optString("status").equals("true")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // redeem_percentage must be an integer string and total_earned_point a number.
                    // Points are truncated, so 250.7 becomes 250, and a zero or negative balance
                    // leaves coinsToRedeem unchanged.
                    if (data.has("reward_management")) {
                        rewardPercentage = Integer.parseInt(data.getJSONObject("reward_management").optString("redeem_percentage"));
                    }
                    if (rewardPercentage > 0) {
                        int ccoins = (int) Double.parseDouble(data.optString("total_earned_point"));
                        if (ccoins > 0) {
                            coinsToRedeem = String.valueOf(ccoins);
                        }
                    }

                    // The coupon list is rebuilt from the "coupon" array on every reply.
                    coupons.clear();
                    JSONArray coupons_data = data.optJSONArray("coupon");
                    for (int k = 0; k < coupons_data.length(); k++) {
                        JSONObject jsonObject1 = coupons_data.optJSONObject(k);
                        CoursesCoupon coursesCoupon = new Gson().fromJson(jsonObject1.toString(), CoursesCoupon.class);
                        coupons.add(coursesCoupon);
                    }

                    // Every branch calls applyCoursePricing, so the number of coupons does not
                    // change the first view.
                    if (coupons != null && coupons.size() > 0) {
                        if (coupons.size() > 1) {
                            applyCoursePricing();

                        } else {
                            applyCoursePricing();

                        }
                    } else {
                        applyCoursePricing();
                    }
                } else {
                    // Without an auth_code the screen still falls back to plain course pricing.
                    // With one, the error goes to the shared handler instead.
                    if (!jsonObject.has("auth_code")) {
                        applyCoursePricing();
                    } else {
                        RetrofitResponse.handleError(PurchaseActivityFinal.this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                }
                break;
            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        // The key is saved in preferences under "key", so later price setups skip
                        // this request.
                        razorpayKey = jsonObject.getJSONObject("data").getJSONObject("rzp").optString("key");
                        PrefsManager.getInstance().putString("key", razorpayKey);
                    } else {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "https://api.example/index.php/data_model/payment/free_transaction":
                try {
                    // On success, fills any missing profile fields from the values passed to
                    // logEvent and saves them. It then records the course as purchased in the
                    // local database (the parent course id when set, otherwise the course id),
                    // logs library and free-book events, and opens the course screen with
                    // CLEAR_TOP.
                    if (jsonObject.optString("status").equals("true")) {
                        if (userData.getName() == null || userData.getName().equals("")) {
                            userData.setName(userNameText);
                            userData.setEmail(userEmailText);
                            userData.setCity(userCityText);
                            userData.setState(userStateText);
                            PrefsManager.getInstance().saveUser(userData);
                        }
                        Toast.makeText(PurchaseActivityFinal.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        if (!SingleStudy.parentCourseId.equalsIgnoreCase(""))
                            UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(SingleStudy.parentCourseId, MakeMyExam.userId);
                        else {
                            if (!courseDetail.getData().getCourseDetail().getId().equalsIgnoreCase(""))
                                UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(courseDetail.getData().getCourseDetail().getId(), MakeMyExam.userId);

                        }
                        jsonObject.optString("message");
                        eventLogger.logAddToLibrary(userData.getId(), userData.getMobile(), PrefsManager.getInstance().getString("isnew"), Constants.SOURCE, courseNameText.getText().toString(), courseDetail.getData().getCourseDetail().getId());
                        logFreeBookEvent(courseDetail.getData().getCourseDetail().getTitle());
                        Intent intent = new Intent(this, CourseActivity.class);
                        intent.putExtra("frag_type", "single_study");
                        // The course screen opens on the parent course when one is set, matching
                        // the id saved to the local database above.
                        intent.putExtra("course_id_main", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : courseDetail.getData().getCourseDetail().getId());
                        intent.putExtra("course_parent_id", "");
                        intent.putExtra("is_combo", false);
                        intent.putExtra("course_name", courseDetail.getData().getCourseDetail().getTitle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Helper.openActivity(intent, this);
                    } else {
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "https://api.example/index.php/data_model/payment/apply_coupon":
                try {
                    // A valid coupon closes the coupon sheet, is stored as appliedCoupon and
                    // couponId, and switches the screen to the coupon layout through
                    // showCouponApplied. Bundled products are then shown again in the coupon
                    // layout, which clears their selections and the chosen address. With no
                    // bundled products, the address and add-on state are reset here and a forced
                    // add-on is applied again.
                    if (jsonObject.optString("status").equals("true")) {
                        dismissDialog(couponDialog);
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        appliedCoupon = new Gson().fromJson(data1.toString(), CoursesCoupon.class);
                        removeCouponImage.setVisibility(View.VISIBLE);
                        // couponId is sent as coupon_applied by the no-coupon payment and
                        // free-enrollment bodies. The cross and remove-coupon controls set it back
                        // to "0".
                        couponId = appliedCoupon.getId();

                        showCouponApplied(appliedCoupon);

                        if ((productList.size() > 0 && addonProducts.size() > 0) || (productList.size() > 0)) {
                            showFbtWithCoupon();
                        } else {
                            resetAddress();
                            fbtContainer.setVisibility(View.GONE);
                            fbtContainerWithoutCoupon.setVisibility(View.GONE);
                            if (addonProducts.size() > 0 && fbtNotesAdded) {
                                productCheckWithCouponBox.setChecked(true);
                                productCheckWithCouponBox.setEnabled(false);
                                selectAddon();
                            }
                        }
                    } else {
                        if (jsonObject.has("auth_code")) {
                            RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                        } else {
                            ErrorCallBack(jsonObject.getString("message"), urlPath, extraData);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "https://api.example/index.php/data_model/payment/f_payment":
                // One handler serves all three f_payment calls. After a retry report it only
                // clears the flags. After the first call (paymentId still empty) it keeps
                // pre_transaction_id and opens checkout. After a success report it hands the reply
                // to ResponseRunnable on the UI thread.
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        if (userData.getName() == null || userData.getName().equals("")) {
                            userData.setName(userNameText);
                            userData.setEmail(userEmailText);
                            userData.setCity(userCityText);
                            userData.setState(userStateText);
                            PrefsManager.getInstance().saveUser(userData);
                        }
                        // retryPayment is set by the failure callbacks before they resend
                        // f_payment. Clearing it here makes the next f_payment a fresh first call.
                        if (retryPayment) {
                            retryPayment = false;
                            paymentId = "";

                        } else {
                            if (paymentId.equalsIgnoreCase("")) {
                                preTransactionId = jsonObject.getJSONObject("data").optString("pre_transaction_id");
                                openCheckout("1", new JSONObject());
                            } else {
                                runOnUiThread(new ResponseRunnable(this, jsonObject, 2));
                                jsonObject.optString("message");
                            }
                        }

                    } else {
                        // Clearing the name makes the next payment body attach ProfileData again,
                        // this time with an empty name.
                        if (jsonObject.getString("message").equalsIgnoreCase("email already exists.")) {
                            userData.setName("");
                            userNameText = "";
                        }

                        if (retryPayment) {
                            retryPayment = false;
                            paymentId = "";

                        }
                        RetrofitResponse.handleError(this, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "https://api.example/index.php/data_model/master_hit/get_states":
                // Cities are requested only when a state name is already held, for example after
                // an earlier state pick in this form.
                if (jsonObject.getBoolean("status")) {
                    statesData = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    if (!stateName.equals(""))
                        apiClient.request("https://api.example/index.php/data_model/master_hit/get_cities", "", false, false);
                }
                break;
            case "https://api.example/index.php/data_model/users/add_update_address":
                try {
                    // In edit mode, the saved address replaces the entry whose id matches
                    // addresses[addressIndex]. Otherwise it is appended, and the very first
                    // address also logs an address visit and opens the list so it can be picked.
                    // Either way the picked state and city are cleared afterwards, so the next
                    // form starts empty.
                    if (jsonObject.optString("status").equals("true")) {
                        Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        JSONObject data = jsonObject.getJSONObject("data");
                        FbtData address = new Gson().fromJson(data.toString(), FbtData.class);
                        if (isEditingAddress) {
                            for (int i = 0; i < this.addresses.size(); i++) {
                                if (this.addresses.get(i).getId().equals(this.addresses.get(addressIndex).getId())) {
                                    this.addresses.set(i, address);
                                    this.addressAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            isEditingAddress = false;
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
                            this.addresses.add(address);
                            // The adapter may not exist yet if the list sheet was never opened; in
                            // that case a new one is created over the same list.
                            if (addressAdapter != null) {
                                addressAdapter.notifyDataSetChanged();
                            } else {
                                addressAdapter = new ShippingAddressAdapter(activity, addresses, this);

                            }

                            // Only the first address opens the list sheet automatically, so the
                            // user can pick it straight away.
                            if (addresses.size() == 1) {
                                addNewAddressText.setText("Select Address");
                                eventLogger.logAddressVisit(MakeMyExam.userId, userData.getMobile(), PrefsManager.getInstance().getString("isnew"), courseNameText.getText().toString(), String.valueOf(totalAmount), Constants.SOURCE);
                                showAddressList();
                            }

                        }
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
            case "https://api.example/index.php/data_model/course/course_leads":
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
                // The message and the OK text are wrapped in white or black font tags according to
                // the "dark_theme" preference. OK also finishes the activity.
                builder.setMessage((Html.fromHtml(PrefsManager.getInstance().getBoolean("dark_theme") ? "<font color='#FFFFFF'>" + jsonObject.optString("message") + "</font>" : "<font color='#000000'>" + jsonObject.optString("message") + "</font>")));
                builder.setCancelable(false);
                builder.setPositiveButton(Html.fromHtml(PrefsManager.getInstance().getBoolean("dark_theme") ? "<font color='#FFFFFF'>OK</font>" : "<font color='#000000'>OK</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.finish();

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                break;
            case "https://api.example/index.php/data_model/master_hit/get_cities":
                // Fills citiesData. When no city is chosen yet, the first city in the list is
                // preselected, so a state pick leaves a valid city in the form.
                if (jsonObject.getBoolean("status")) {
                    citiesData = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    if (cityId.equals("") && !citiesData.getData().isEmpty()) {
                        cityText.setText(citiesData.getData().get(0).getName());
                        cityId = citiesData.getData().get(0).getId();
                        cityName = citiesData.getData().get(0).getName();
                    }
                } else {
                    RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                }
                break;
            case "https://api.example/index.php/data_model/users/get_my_addresses":
                try {
                    // addresses is cleared and refilled in place, so an existing adapter shows the
                    // new rows after notifyDataSetChanged. The button reads "Select Address" when
                    // any address exists and "+Add New Address" otherwise, including when the
                    // request fails.
                    if (jsonObject.optString("status").equals("true")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        addresses.clear();
                        for (int i = 0; i < data.length(); i++) {
                            FbtData fbtData = new Gson().fromJson(data.get(i).toString(), FbtData.class);
                            addresses.add(fbtData);

                        }
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            addressAdapter = new ShippingAddressAdapter(activity, addresses, this);
                        }
                        if (addresses.size() > 0) {
                            addNewAddressText.setText("Select Address");
                        } else
                            addNewAddressText.setText("+Add New Address");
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

            case "https://api.example/index.php/data_model/users/delete_my_address":
                // If the deleted entry is the chosen one, the selection is cleared first. The
                // entry at addressIndex is then removed and the adapter is told about that
                // position. When the list becomes empty, the sheet closes and addressIndex returns
                // to -1.
                if (jsonObject.getBoolean("status")) {
                    // This comparison must run before the removal, while addressIndex still points
                    // at the deleted entry.
                    if (selectedAddressData != null && Objects.equals(addresses.get(addressIndex).getId(), selectedAddressData.getId())) {
                        selectedAddressData = null;
                        selectedAddressText.setText("");
                        addNewAddressText.setText("Select Address");
                    }
                    addresses.remove(addresses.get(addressIndex));
                    addressAdapter.notifyItemRemoved(addressIndex);
                    if (addresses.size() == 0) {
                        addressListDialog.dismiss();
                        addNewAddressText.setText("+Add New Address");
                        selectedAddressData = null;
                        selectedAddressText.setText("");
                        addressIndex = -1;
                    }
                } else {
                    RetrofitResponse.handleError(activity, jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);

                }
                break;
        }

    }

    @Override
    public void onItemAction(int position, String action) {
        Product myCartModel = this.productList.get(position);

        if (action.equalsIgnoreCase("add")) {
            eventLogger.logFbtProductClick(MakeMyExam.userId, PrefsManager.getInstance().getUser().getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), myCartModel.getTitle(), CourseTextUtils.getCourseId(courseDetail));

        } else {
            eventLogger.logFbtRemove(MakeMyExam.userId, PrefsManager.getInstance().getUser().getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), myCartModel.getTitle(), CourseTextUtils.getCourseId(courseDetail));
        }
    }

    /**
     * Joins the titles of the selected products with commas into selectedProductTitles, e.g. "Book
     * A,Book B". The result is empty when nothing is selected.
     */
    public void buildProductTitles(ArrayList<Product> productList) {
        selectedProductTitles = "";
        for (Product product : productList) {
            if (product.isIsselected()) {
                if (selectedProductTitles.equalsIgnoreCase("")) {
                    selectedProductTitles = product.getTitle();
                } else {
                    selectedProductTitles = selectedProductTitles + "," + product.getTitle();
                }
            }
        }
    }

    /**
     * Shows the add-all control for whichever layout is visible and wires its click to toggle
     * every listed product. The label holds the toggle state: text containing "Add all" selects
     * everything, "Delete all" clears everything. Selecting products at 199 and 299 sets
     * totalPrice to "498.0" and passes 498 plus any selected add-on to updateTotal. It begins with
     * updateTotal(0), so earlier extras are dropped from the shown total until the next change.
     */
    public void setupAddAllButton(ArrayList<Product> products) {
        // At setup, only bundled products decide the address button's visibility; add-ons are also
        // considered once the click handler runs.
        if (isProductSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }
        updateTotal(0f);
        if (withCouponLayout.getVisibility() == View.VISIBLE) {
            addLayout.setVisibility(View.VISIBLE);
            addAllText.setVisibility(View.VISIBLE);
            addLayoutWithoutCoupon.setVisibility(View.GONE);
            addAllWithoutCouponText.setVisibility(View.GONE);
            StringUtils.appendListText(products, new StringBuilder("Add all "), " to cart", addAllText);
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addAllText.getText().toString().contains("Add all")) {
                        float price = 0f;
                        for (Product product : products) {
                            product.setIsselected(true);
                            // Prices here are read with Float.parseFloat directly, so price_sp
                            // must be a numeric string.
                            float p1 = Float.parseFloat(product.getPrice_sp());
                            price = price + p1;
                        }
                        fbtAdapter.notifyDataSetChanged();
                        amountWithCouponText.setVisibility(View.VISIBLE);
                        totalPrice = String.valueOf(price);
                        CourseTextUtils.setTextWithAppend(new StringBuilder("Total Price: ₹ "), totalPrice, amountWithCouponText);
                        StringUtils.appendListText(products, new StringBuilder("Delete all "), " from cart", addAllText);

                        for (Product p : addonProducts) {
                            if (p.isIsselected()) {
                                price = AppHelpers.addPrice(p, price);
                            }
                        }
                        updateTotal(price);
                        buildProductTitles(products);
                        // The add-all event is logged after the titles are rebuilt, so it names
                        // every product just selected.
                        eventLogger.logFbtAddAll(userData.getId(), userData.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), selectedProductTitles, CourseTextUtils.getCourseId(courseDetail));
                    } else if (addAllText.getText().toString().contains("Delete all")) {
                        // Titles are gathered before the products are deselected, so the removal
                        // event names the products being removed.
                        buildProductTitles(products);
                        eventLogger.logFbtRemove(userData.getId(), userData.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), selectedProductTitles, CourseTextUtils.getCourseId(courseDetail));
                        for (Product product : products) {
                            product.setIsselected(false);
                        }
                        fbtAdapter.notifyDataSetChanged();
                        totalPrice = "0";
                        CourseTextUtils.setTextWithAppend(new StringBuilder("Total Price: ₹ "), totalPrice, amountWithCouponText);
                        StringUtils.appendListText(products, new StringBuilder("Add all "), " to cart", addAllText);
                        float price = 0f;
                        for (Product p : addonProducts) {
                            if (p.isIsselected()) {
                                price = AppHelpers.addPrice(p, price);
                            }
                        }
                        updateTotal(price);
                    }

                    // Re-evaluated after the toggle, so a selected add-on alone still keeps the
                    // address button visible.
                    if (isAddonSelected() || isProductSelected()) {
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
            addAllWithoutCouponText.setVisibility(View.VISIBLE);
            StringUtils.appendListText(products, new StringBuilder("Add all "), " to cart", addAllWithoutCouponText);
            addLayoutWithoutCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as the coupon-layout handler, writing to the no-coupon "Total
                    // Price" row and add-all label.
                    if (addAllWithoutCouponText.getText().toString().contains("Add all")) {
                        float price = 0f;
                        for (Product product : products) {
                            product.setIsselected(true);
                            float p1 = Float.parseFloat(product.getPrice_sp());
                            price = price + p1;
                        }
                        fbtAdapter.notifyDataSetChanged();
                        amountWithoutCouponText.setVisibility(View.VISIBLE);
                        totalPrice = String.valueOf(price);
                        CourseTextUtils.setTextWithAppend(new StringBuilder("Total Price: ₹ "), totalPrice, amountWithoutCouponText);

                        StringUtils.appendListText(products, new StringBuilder("Delete all "), " from cart", addAllWithoutCouponText);
                        for (Product p : addonProducts) {
                            if (p.isIsselected()) {
                                price = AppHelpers.addPrice(p, price);
                            }
                        }
                        updateTotal(price);
                        buildProductTitles(products);

                        eventLogger.logFbtAddAll(userData.getId(), userData.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), selectedProductTitles, CourseTextUtils.getCourseId(courseDetail));
                    } else if (addAllWithoutCouponText.getText().toString().contains("Delete all")) {

                        buildProductTitles(products);
                        eventLogger.logFbtRemove(userData.getId(), userData.getMobile(), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), selectedProductTitles, CourseTextUtils.getCourseId(courseDetail));

                        for (Product product : products) {
                            product.setIsselected(false);
                        }
                        fbtAdapter.notifyDataSetChanged();
                        totalPrice = "0";
                        CourseTextUtils.setTextWithAppend(new StringBuilder("Total Price: ₹ "), totalPrice, amountWithoutCouponText);
                        StringUtils.appendListText(products, new StringBuilder("Add all "), " to cart", addAllWithoutCouponText);
                        float price = 0f;
                        for (Product p : addonProducts) {
                            if (p.isIsselected()) {
                                price = AppHelpers.addPrice(p, price);
                            }
                        }
                        updateTotal(price);
                    }
                    if (isAddonSelected() || isProductSelected()) {
                        addNewAddressText.setVisibility(View.VISIBLE);
                    } else {
                        addNewAddressText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * preTransactionId is the order id from the first f_payment reply; checkout, later f_payment
     * bodies, the failure event and the success dialog use it. couponId "0" means no coupon is
     * applied. selectedProductTitles is filled by buildProductTitles.
     */
    public String preTransactionId = "";
    public String couponId = "0";
    public String selectedProductTitles = "";

    @Override
    public void onPaymentResult(@NonNull String s, @NonNull String s1, @NonNull String s2) {
        if (s2.isEmpty() || s2.equalsIgnoreCase("null")) {
            retryPayment = true;
            apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

            String cartProductVal = "no";

            // The failure event records "yes" when any bundled product or add-on was selected, and
            // "no" otherwise.
            if (isProductSelected() || isAddonSelected()) {
                cartProductVal = "yes";
            } else {
                cartProductVal = "no";
            }
            eventLogger.logTransactionFailed(userData.getId(), userData.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), "razorpay", preTransactionId, cartProductVal, CourseTextUtils.getCourseId(courseDetail));
        } else {
            paymentId = s2;
            apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);

            if (!isProductSelected()) {
                isAddonSelected();
            }

        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        paymentId = s;
        apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
        if (!isProductSelected()) {
            isAddonSelected();
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        retryPayment = true;


        apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
        String cartProductVal = "no";

        if (isProductSelected() || isAddonSelected()) {
            cartProductVal = "yes";
        } else {
            cartProductVal = "no";
        }
        eventLogger.logTransactionFailed(userData.getId(), userData.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""), Constants.SOURCE, courseNameText.getText().toString(), String.valueOf(totalAmount), "razorpay", preTransactionId, cartProductVal, CourseTextUtils.getCourseId(courseDetail));

    }

    @Override
    public Call<String> getAPIB(String urlPath, String extraData, DataModelApi apiService) {
        switch (urlPath) {
            case "https://api.example/index.php/data_model/pw/get_fbt_products":
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setCourse_id(courseDetail.getData().getCourseDetail().getId());
                return apiService.getFbtProducts(AES.encrypt(new Gson().toJson(encryptionData)));

            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway":
                EncryptionData encryptionData8 = new EncryptionData();
                encryptionData8.setUser_id(MakeMyExam.userId);
                return apiService.getPayGateways(AES.encrypt(new Gson().toJson(encryptionData8)));
            case "https://api.example/index.php/data_model/payment/f_payment":
                // The chosen shipping address id goes with every f_payment body; it is empty when
                // no address is chosen.
                if (selectedAddressData == null) {
                    selectedAddressId = "";
                } else {
                    selectedAddressId = selectedAddressData.getId();
                }
                // For a coupon purchase, the course id is the coupon record's id and
                // coupon_applied is its coupon id, so appliedCoupon must already be set by
                // showCouponApplied.
                if (withCouponLayout.isShown()) {
                    // Retry report: transaction_status "2" with whatever paymentId holds.
                    // paymentId is then cleared so the next call starts fresh.
                    if (retryPayment) {
                        EncryptionData encryptionData1 = ConverterUtils.createEncryptionData("2");
                        encryptionData1.setCourse_id(appliedCoupon.getId());
                        encryptionData1.setProduct_id(productId);
                        encryptionData1.setAddress_id(selectedAddressId);
                        encryptionData1.setProduct_amount(productAmount);
                        encryptionData1.setParent_id(SingleStudy.parentCourseId);
                        encryptionData1.setPre_transaction_id(preTransactionId);
                        encryptionData1.setDelivery_price(deliveryCharges);

                        if (notesType != null && notesType.getId() != null) {
                            encryptionData1.setPurchase_type(notesType.getId());
                        }
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userNameText);
                            profileData.setEmail(userEmailText);
                            profileData.setState(userStateText);
                            profileData.setCity(userCityText);
                            encryptionData1.setProfileData(profileData);
                        }

                        encryptionData1.setTransaction_status("2");
                        encryptionData1.setPost_transaction_id(paymentId);
                        paymentId = "";


                        encryptionData1.setCoupon_applied(appliedCoupon.getCoupon().getId());
                        return apiService.processPayment(AES.encrypt(new Gson().toJson(encryptionData1)));
                    } else if (paymentId.equalsIgnoreCase("")) {
                        EncryptionData encryptionData1 = ConverterUtils.createEncryptionData("1");
                        if (notesType != null && notesType.getId() != null) {
                            encryptionData1.setPurchase_type(notesType.getId());
                        }
                        encryptionData1.setDelivery_price(deliveryCharges);
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userNameText);
                            profileData.setEmail(userEmailText);
                            profileData.setState(userStateText);
                            profileData.setCity(userCityText);
                            encryptionData1.setProfileData(profileData);

                        }

                        encryptionData1.setCourse_id(appliedCoupon.getId());
                        encryptionData1.setProduct_id(productId);
                        encryptionData1.setAddress_id(selectedAddressId);
                        encryptionData1.setProduct_amount(productAmount);
                        // The float round trip normalises the price string, so "800" becomes
                        // "800.0".
                        encryptionData1.setCourse_price(Float.parseFloat(appliedCoupon.getMrp()) + "");
                        encryptionData1.setParent_id(SingleStudy.parentCourseId);
                        encryptionData1.setTax(Float.parseFloat(appliedCoupon.getTax()) + "");
                        encryptionData1.setPay_via("3");
                        encryptionData1.setCoupon_applied(appliedCoupon.getCoupon().getId());

                        return apiService.processPayment(AES.encrypt(new Gson().toJson(encryptionData1)));
                    } else {
                        EncryptionData encryptionData1 = ConverterUtils.createEncryptionData("2");
                        encryptionData1.setCourse_id(appliedCoupon.getId());
                        encryptionData1.setParent_id(SingleStudy.parentCourseId);
                        encryptionData1.setPre_transaction_id(preTransactionId);
                        encryptionData1.setDelivery_price(deliveryCharges);
                        encryptionData1.setProduct_id(productId);
                        encryptionData1.setAddress_id(selectedAddressId);
                        encryptionData1.setProduct_amount(productAmount);
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userNameText);
                            profileData.setEmail(userEmailText);
                            profileData.setState(userStateText);
                            profileData.setCity(userCityText);
                            encryptionData1.setProfileData(profileData);
                        }
                        encryptionData1.setTransaction_status("1");
                        if (notesType != null && notesType.getId() != null) {
                            encryptionData1.setPurchase_type(notesType.getId());
                        }
                        encryptionData1.setPost_transaction_id(paymentId);
                        return apiService.processPayment(AES.encrypt(new Gson().toJson(encryptionData1)));
                    }
                } else {
                    // The same three stages without a coupon, with the course id taken from
                    // courseDetail.
                    if (retryPayment) {
                        EncryptionData encryptionData1 = ConverterUtils.createEncryptionData("2");
                        AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData1);
                        encryptionData1.setParent_id(SingleStudy.parentCourseId);
                        encryptionData1.setPre_transaction_id(preTransactionId);
                        encryptionData1.setTransaction_status("2");
                        encryptionData1.setDelivery_price(deliveryCharges);
                        encryptionData1.setProduct_id(productId);
                        encryptionData1.setAddress_id(selectedAddressId);
                        encryptionData1.setProduct_amount(productAmount);
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userNameText);
                            profileData.setEmail(userEmailText);
                            profileData.setState(userStateText);
                            profileData.setCity(userCityText);
                            encryptionData1.setProfileData(profileData);
                        }
                        if (notesType != null && notesType.getId() != null) {
                            encryptionData1.setPurchase_type(notesType.getId());
                        }
                        encryptionData1.setPost_transaction_id(paymentId);
                        paymentId = "";
                        return apiService.processPayment(AES.encrypt(new Gson().toJson(encryptionData1)));
                    } else if (paymentId.equalsIgnoreCase("")) {
                        EncryptionData encryptionData1 = ConverterUtils.createEncryptionData("1");
                        AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData1);
                        // coursePriceText and courseTaxText hold the float strings set by
                        // applyCoursePricing or the cross button, or "0" for a free course.
                        encryptionData1.setCourse_price(coursePriceText);
                        encryptionData1.setParent_id(SingleStudy.parentCourseId);
                        encryptionData1.setTax(courseTaxText);
                        encryptionData1.setDelivery_price(deliveryCharges);
                        encryptionData1.setProduct_id(productId);
                        encryptionData1.setAddress_id(selectedAddressId);
                        encryptionData1.setProduct_amount(productAmount);
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userNameText);
                            profileData.setEmail(userEmailText);
                            profileData.setState(userStateText);
                            profileData.setCity(userCityText);

                            encryptionData1.setProfileData(profileData);

                        }

                        if (notesType != null && notesType.getId() != null) {
                            encryptionData1.setPurchase_type(notesType.getId());
                        }


                        encryptionData1.setPay_via("3");

                        encryptionData1.setCoupon_applied(couponId);

                        if (coinsCheckBox.isChecked()) {
                            encryptionData1.setCoins(coinsToRedeem);
                        } else {
                            encryptionData1.setCoins("0");
                        }

                        return apiService.processPayment(AES.encrypt(new Gson().toJson(encryptionData1)));
                    } else {
                        EncryptionData encryptionData1 = ConverterUtils.createEncryptionData("2");
                        AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData1);
                        encryptionData1.setParent_id(SingleStudy.parentCourseId);
                        encryptionData1.setPre_transaction_id(preTransactionId);
                        encryptionData1.setTransaction_status("1");
                        encryptionData1.setDelivery_price(deliveryCharges);
                        encryptionData1.setProduct_id(productId);
                        encryptionData1.setAddress_id(selectedAddressId);
                        encryptionData1.setProduct_amount(productAmount);
                        if (userData.getName() == null || userData.getName().equals("")) {
                            ProfileData profileData = new ProfileData();
                            profileData.setName(userNameText);

                            profileData.setEmail(userEmailText);

                            profileData.setState(userStateText);

                            profileData.setCity(userCityText);
                            encryptionData1.setProfileData(profileData);
                        }
                        if (notesType != null && notesType.getId() != null) {
                            encryptionData1.setPurchase_type(notesType.getId());
                        }
                        encryptionData1.setPost_transaction_id(paymentId);
                        return apiService.processPayment(AES.encrypt(new Gson().toJson(encryptionData1)));
                    }
                }
            case "https://api.example/index.php/data_model/payment/free_transaction":
                // Free-enrollment body. With the coupon layout shown, parent_id is "0" and the
                // coupon record's ids are used. Otherwise the course id comes from courseDetail,
                // the parent id from SingleStudy and coupon_applied from couponId. Both forms send
                // the intent's address id, the delivery charge and the coin count, or "0".
                if (withCouponLayout.isShown()) {
                    EncryptionData encryptionData2 = new EncryptionData();
                    encryptionData2.setCourse_id(appliedCoupon.getId());
                    encryptionData2.setCoupon_applied(appliedCoupon.getCoupon().getId());
                    encryptionData2.setParent_id("0");
                    encryptionData2.setAddress_id(addressId);
                    if (notesType != null && notesType.getId() != null) {
                        encryptionData2.setPurchase_type(notesType.getId());
                    }
                    if (userData.getName() == null || userData.getName().equals("")) {
                        ProfileData profileData = new ProfileData();
                        profileData.setName(userNameText);
                        profileData.setEmail(userEmailText);
                        profileData.setState(userStateText);
                        profileData.setCity(userCityText);
                        encryptionData2.setProfileData(profileData);
                    }

                    if (coinsCheckBox.isChecked()) {
                        encryptionData2.setCoins(coinsToRedeem);
                    } else {
                        encryptionData2.setCoins("0");
                    }
                    encryptionData2.setDelivery_price(deliveryCharges);
                    return apiService.freeTransaction(AES.encrypt(new Gson().toJson(encryptionData2)));
                } else {
                    EncryptionData encryptionData2 = new EncryptionData();
                    AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData2);
                    encryptionData2.setCoupon_applied(couponId);
                    encryptionData2.setParent_id(SingleStudy.parentCourseId);
                    encryptionData2.setAddress_id(addressId);
                    encryptionData2.setDelivery_price(deliveryCharges);
                    if (userData.getName() == null || userData.getName().equals("")) {
                        ProfileData profileData = new ProfileData();
                        profileData.setName(userNameText);
                        profileData.setEmail(userEmailText);
                        profileData.setState(userStateText);
                        profileData.setCity(userCityText);
                        encryptionData2.setProfileData(profileData);
                    }
                    if (coinsCheckBox.isChecked()) {
                        encryptionData2.setCoins(coinsToRedeem);
                    } else {
                        encryptionData2.setCoins("0");
                    }
                    if (notesType != null && notesType.getId() != null) {
                        encryptionData2.setPurchase_type(notesType.getId());
                    }
                    return apiService.freeTransaction(AES.encrypt(new Gson().toJson(encryptionData2)));

                }

            // couponCode must be set before this request. The notes type id, when present, is sent
            // as type.
            case "https://api.example/index.php/data_model/payment/apply_coupon":
                EncryptionData encryptionData3 = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData3);
                encryptionData3.setCoupon_code(couponCode);
                encryptionData3.setParent_id(SingleStudy.parentCourseId);
                if (notesType != null && notesType.getId() != null) {
                    encryptionData3.setType(notesType.getId());
                }
                return apiService.applyCoupon(AES.encrypt(new Gson().toJson(encryptionData3)));
            // The enquiry body takes every contact field from the stored user and adds a fixed
            // description.
            case "https://api.example/index.php/data_model/course/course_leads":
                EncryptionData encryptionData4 = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData4);
                encryptionData4.setName(userData.getName());
                encryptionData4.setMobile(userData.getMobile());
                encryptionData4.setEmail(userData.getEmail());
                encryptionData4.setState(userData.getState());
                encryptionData4.setCity(userData.getCity());
                encryptionData4.setDescription("course enquiry");
                return apiService.submitCourseLeads(AES.encrypt(new Gson().toJson(encryptionData4)));
            case "https://api.example/index.php/data_model/users/delete_my_address":
                EncryptionData encryptionData5 = new EncryptionData();
                // addressIndex must point at the row being deleted; onAddressRemove sets it.
                encryptionData5.setId(addresses.get(addressIndex).getId());
                return apiService.deleteMyAddress(AES.encrypt(new Gson().toJson(encryptionData5)));
            case "https://api.example/index.php/data_model/master_hit/get_cities":
                EncryptionData encryptionData6 = new EncryptionData();
                // stateId, set by a state pick, chooses which state's cities are returned.
                encryptionData6.setState_id(stateId);
                return apiService.getCities(AES.encrypt(new Gson().toJson(encryptionData6)));

            // Unlike the others, this path is a relative string. The same string appears in
            // onCreate and SuccessCallBack, so all three must change together.
            case "data_model/coupon/get_coupon_over_course":
                EncryptionData encryptionData7 = new EncryptionData();
                AppHelpers.setCourseIdFromDetail(courseDetail, encryptionData7);
                encryptionData7.setParent_id(SingleStudy.parentCourseId);
                encryptionData7.setAddress_id(addressId);
                if (notesType != null && notesType.getId() != null) {
                    encryptionData7.setType(notesType.getId());
                }
                return apiService.getCouponOverCourse(AES.encrypt(new Gson().toJson(encryptionData7)));
            case "https://api.example/index.php/data_model/users/add_update_address":
                EncryptionData encryptionData9 = new EncryptionData();

                // State and city ids are taken from the picker fields when the request is built,
                // and the address is nested as a JSON string inside the body. An id is added only
                // when editing with a valid index, which makes the request an update.
                addressRequest.setState_id(stateId);
                addressRequest.setCity_id(cityId);
                encryptionData9.setAddress(new Gson().toJson(addressRequest));
                if (isEditingAddress && addressIndex != -1) {
                    encryptionData9.setId(addresses.get(addressIndex).getId());
                }
                return apiService.addUpdateAddress(AES.encrypt(new Gson().toJson(encryptionData9)));
            case "https://api.example/index.php/data_model/master_hit/get_states":
                EncryptionData stateIdData = new EncryptionData();
                stateIdData.setUser_id(MakeMyExam.userId);
                return apiService.getStates(AES.encrypt(new Gson().toJson(stateIdData)));
            case "https://api.example/index.php/data_model/users/get_my_addresses":
                EncryptionData stateIdData1 = new EncryptionData();
                stateIdData1.setUser_id("");
                return apiService.getMyAddresses(AES.encrypt(new Gson().toJson(stateIdData1)));

        }

        return null;
    }

    /**
     * Switches to the coupon layout, hides the coins row and fills the price rows from the coupon
     * record. The struck-through price is mrp + tax + discount, e.g. 800 + 144 + 200 = 1144, and
     * the discount row reads "- ₹ 200.0". The totals are final_mrp plus delivery, e.g. 944 + 50 =
     * 994. A paid total loads the payment key, and bundled products get a new adapter and the
     * add-all control.
     */
    public final void showCouponApplied(CoursesCoupon coursesCoupon) {
        if (coinsLayout.getVisibility() == View.VISIBLE) {
            coinsLayout.setVisibility(View.GONE);
        }
        withCouponLayout.setVisibility(View.VISIBLE);
        dummyCouponLayout.setVisibility(View.GONE);
        withoutCouponLayout.setVisibility(View.GONE);
        if (notesType != null && notesType.getId() != null) {
            if (!deliveryCharges.equals("0")) {
                deliveryChargesWithCouponLayout.setVisibility(View.VISIBLE);
                CourseTextUtils.setTextWithAppend(new StringBuilder("₹ "), deliveryCharges, deliveryWithCouponText);
            } else {
                deliveryChargesWithCouponLayout.setVisibility(View.GONE);
            }
        }
        appliedCoupon = coursesCoupon;
        // coupon_type "1" shows the coupon value as a flat amount; any other type shows it as a
        // percentage.
        if (appliedCoupon.getCoupon().getCoupon_type().equalsIgnoreCase("1")) {
            couponAppliedText.setText("Coupon Applied (" + appliedCoupon.getCoupon().getCoupon_value() + " Off)");
        } else {
            couponAppliedText.setText("Coupon Applied (" + appliedCoupon.getCoupon().getCoupon_value() + "% Off)");
        }
        validityText.setText("Validity: " + appliedCoupon.getValidity());
        couponCodeText.setText("- ₹ " + Float.parseFloat(appliedCoupon.getDiscount()));
        float grandTotalVar = (Float.parseFloat(appliedCoupon.getMrp())) + (Float.parseFloat(appliedCoupon.getTax())) + (Float.parseFloat(appliedCoupon.getDiscount()));
        priceWithCouponText.setText("₹ " + grandTotalVar);
        // Because the discount is part of grandTotalVar, this test holds only when mrp plus tax is
        // zero or less. In that case only delivery is charged.
        if (Float.parseFloat(appliedCoupon.getDiscount()) >= grandTotalVar) {
            pricesWithCouponText.setText("₹ 0");
            taxValueText.setText("₹ 0");
            grandTotalWithCouponText.setText("₹ " + (Float.parseFloat(deliveryCharges)));
            subTotalWithCouponText.setText("₹ " + (Float.parseFloat(deliveryCharges)));
            totalAmount = Float.parseFloat(deliveryCharges);
        } else {
            taxValueText.setText("+ ₹ " + Float.parseFloat(appliedCoupon.getTax()));
            pricesWithCouponText.setText("₹ " + (Float.parseFloat(appliedCoupon.getMrp())));
            grandTotalWithCouponText.setText("₹ " + ((Float.parseFloat(appliedCoupon.getFinal_mrp())) + (Float.parseFloat(deliveryCharges))));
            subTotalWithCouponText.setText("₹ " + ((Float.parseFloat(appliedCoupon.getFinal_mrp())) + (Float.parseFloat(deliveryCharges))));
            totalAmount = (Float.parseFloat(appliedCoupon.getFinal_mrp())) + (Float.parseFloat(deliveryCharges));
        }
        // The label test truncates to an int, so a total of 0.9 counts as free.
        if ((int) (Float.parseFloat(appliedCoupon.getFinal_mrp()) + Float.parseFloat(deliveryCharges)) > 0) {
            if (hideBuyNowFlag.equals("1")) {
                proceedButton.setText(getString(R.string.enquiry_now));
            } else {
                proceedButton.setText("Proceed");
            }
            if (PrefsManager.getInstance().prefs.getString("key", "") != null && !PrefsManager.getInstance().prefs.getString("key", "").equalsIgnoreCase("")) {
                razorpayKey = PrefsManager.getInstance().prefs.getString("key", "");
            } else {
                apiClient.request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", true, false);
            }

        } else {
            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));

        }
        if (productList.size() > 0) {
            fbtContainer.setVisibility(View.VISIBLE);
            fbtContainerWithoutCoupon.setVisibility(View.GONE);
            // A new adapter is bound here. The showFbtWithCoupon call in the apply_coupon reply
            // then binds this same fbtAdapter again.
            fbtAdapter = new FbtAdapter(PurchaseActivityFinal.this, productList, new UiCallbacks(this), new ActivityCallbackBridge(this));
            fbtRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
            fbtRecycler.setHasFixedSize(true);
            fbtRecycler.setAdapter(fbtAdapter);
            setupAddAllButton(productList);
        } else {
            updateTotal(0);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    public final void showSuccessDialog() {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Dialog dialog = new Dialog(PurchaseActivityFinal.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.success_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Keeps the activity's keyboard hidden while the dialog's own window resizes for input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EditText orderIdEt = dialog.findViewById(R.id.et_order_id);
        EditText transactionIdEt = dialog.findViewById(R.id.et_transaction_id);
        TextView txtCourseName = dialog.findViewById(R.id.course_name);
        orderIdEt.setText(preTransactionId);
        transactionIdEt.setText(paymentId);
        txtCourseName.setText(courseDetail.getData().getCourseDetail().getTitle());

        Button btnMyCourse = dialog.findViewById(R.id.btn_my_course);
        if (notesType != null && notesType.getId().equals("1")) {
            btnMyCourse.setText("GoTo PurchaseHistory");


        }
        btnMyCourse.setOnClickListener(view -> {
            navigateAfterPurchase();
            finish();
        });


        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    /**
     * Notes type "1" goes to purchase history. Everything else opens the course screen on the
     * parent course id when set, otherwise the course id. CLEAR_TOP removes any screens above an
     * existing instance of the target, and this activity finishes after a custom transition.
     */
    public final void navigateAfterPurchase() {
        Intent intent;
        if (notesType != null && notesType.getId().equals("1")) {

            intent = new Intent(this, PurchaseHistory.class);
        } else {
            intent = new Intent(PurchaseActivityFinal.this, CourseActivity.class);
            intent.putExtra("frag_type", "single_study");
            intent.putExtra("course_id_main", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId : CourseTextUtils.getCourseId(courseDetail));
            intent.putExtra("course_parent_id", "");
            intent.putExtra("is_combo", false);
            intent.putExtra("course_name", courseDetail.getData().getCourseDetail().getTitle());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        finish();
    }

    /**
     * Close helper that accepts null, used for the coupon sheet, which may never have been
     * created.
     */
    public final void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * Shows bundled products in the coupon layout. Every product is deselected, the address and
     * add-on selection are reset, fbtAdapter is bound and the add-all control is rebuilt, so
     * fbtAdapter must already exist. When fbtNotesAdded is set, the add-on is turned on again and
     * its checkbox disabled so it cannot be removed.
     */
    public final void showFbtWithCoupon() {
        if (productList.size() > 0) {
            for (Product product : productList) {
                product.isselected = false;
            }
        }
        resetAddress();
        fbtContainer.setVisibility(View.VISIBLE);
        fbtContainerWithoutCoupon.setVisibility(View.GONE);
        fbtRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        fbtRecycler.setHasFixedSize(true);
        fbtRecycler.setAdapter(fbtAdapter);
        setupAddAllButton(productList);
        if (addonProducts.size() > 0 && fbtNotesAdded) {
            productCheckWithCouponBox.setChecked(true);
            productCheckWithCouponBox.setEnabled(false);
            selectAddon();
        }
    }

    /**
     * No-coupon counterpart of showFbtWithCoupon: it deselects products and shows the add-on price
     * but keeps the chosen address, then binds fbtAdapter to the second recycler.
     */
    public final void showFbtWithoutCoupon() {
        if (productList.size() > 0) {
            for (Product product : productList) {
                product.isselected = false;
            }
        }
        showAddonPrice();
        fbtContainer.setVisibility(View.GONE);
        fbtContainerWithoutCoupon.setVisibility(View.VISIBLE);
        fbtRecyclerWithoutCoupon.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        fbtRecyclerWithoutCoupon.setHasFixedSize(true);
        fbtRecyclerWithoutCoupon.setAdapter(fbtAdapter);
        setupAddAllButton(productList);
        if (addonProducts.size() > 0 && fbtNotesAdded) {
            productCheckBox.setChecked(true);
            productCheckBox.setEnabled(false);
            selectAddon();
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        if (isAddonSelected() || isProductSelected()) {
            addNewAddressText.setVisibility(View.VISIBLE);
        } else {
            addNewAddressText.setVisibility(View.GONE);
        }
        if (withCouponLayout.getVisibility() == View.VISIBLE) {
            float price = 0f;
            for (Product p : productList) {
                if (p.isIsselected()) {
                    price = AppHelpers.addPrice(p, price);
                }
            }
            amountWithCouponText.setVisibility(View.VISIBLE);
            totalPrice = String.valueOf(price);
            CourseTextUtils.setTextWithAppend(new StringBuilder("Total Price: ₹ "), totalPrice, amountWithCouponText);

            for (Product p : addonProducts) {
                if (p.isIsselected()) {
                    price = AppHelpers.addPrice(p, price);
                }
            }
            updateTotal(price);
        } else {
            float price = 0f;
            for (Product p : productList) {
                if (p.isIsselected()) {
                    price = AppHelpers.addPrice(p, price);
                }
            }
            amountWithoutCouponText.setVisibility(View.VISIBLE);
            totalPrice = String.valueOf(price);
            CourseTextUtils.setTextWithAppend(new StringBuilder("Total Price: ₹ "), totalPrice, amountWithoutCouponText);
            for (Product p : addonProducts) {
                if (p.isIsselected()) {
                    price = AppHelpers.addPrice(p, price);
                }
            }
            updateTotal(price);
        }
    }

    /**
     * True between a payment failure and the reply to the retry report. getAPIB and the f_payment
     * reply both check it before looking at paymentId.
     */
    public boolean retryPayment = false;

    @SuppressLint({"SetTextI18n", "DefaultLocale", "UseCompatLoadingForDrawables"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        analytics = AnalyticsHelper.create(this);
        FirebaseAnalytics.getInstance(this);
        activity = PurchaseActivityFinal.this;
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);

        eventLogger = new EventTracker(activity);
        setContentView(R.layout.activity_purchase);
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            userData = PrefsManager.getInstance().getUser();
            // ApiRequester receives this activity both as context and as callback, so replies come
            // back to SuccessCallBack and ErrorCallBack.
            apiClient = new ApiRequester(this, this);
            apiClient.request("https://api.example/index.php/data_model/users/get_my_addresses", "", true, false);

            courseImage = findViewById(R.id.imageIV);
            coinsLayout = findViewById(R.id.coinsLayout);
            coinsValueText = findViewById(R.id.coinsValue);
            taxText = findViewById(R.id.tax_value);
            validityText = findViewById(R.id.validityTV);

            coinsCheckBox = findViewById(R.id.coinsEnable);
            coinsRedeemValueText = findViewById(R.id.coinsredeemValue);
            priceWithCouponText = findViewById(R.id.txtPriceValue1);
            couponCodeText = findViewById(R.id.tax_value1);
            pricesWithCouponText = findViewById(R.id.txtPricesValue);
            taxValueText = findViewById(R.id.txtTaxValue);
            grandTotalWithCouponText = findViewById(R.id.txtGrandTotalValue1);
            subTotalWithCouponText = findViewById(R.id.subTotalTxtValueWithCpn);
            amountWithoutCouponText = findViewById(R.id.amountWithoutCoupon);
            amountToPayText = findViewById(R.id.amtToPay);
            RelativeLayout globalPriceLayout = findViewById(R.id.globalPriceLayout);
            globalPriceText = findViewById(R.id.globalPrice);
            deliveryChargesLayout = findViewById(R.id.delivery_chnarges);
            deliveryText = findViewById(R.id.delivery_chnarges_value);
            deliveryChargesWithCouponLayout = findViewById(R.id.delivery_chnarges_withcoupon);
            deliveryWithCouponText = findViewById(R.id.delivery_chnarges_value_withcoupon);
            backImage = findViewById(R.id.image_back);
            couponAppliedLabel = findViewById(R.id.coupon_applied_txt);
            couponAppliedText = findViewById(R.id.coupon_applied);
            crossLayout = findViewById(R.id.cross_layout);
            TextView couponValueText = findViewById(R.id.coupon_value);
            grandTotalText = findViewById(R.id.txtGrandTotalValue);
            courseNameText = findViewById(R.id.coursenameTV);
            proceedButton = findViewById(R.id.procceed);
            priceText = findViewById(R.id.txtPriceValue);
            applyCouponText = findViewById(R.id.apply_coupon);
            crossImage = findViewById(R.id.cross);
            withCouponLayout = findViewById(R.id.withCouponLayout);
            coinsRedeemLayout = findViewById(R.id.coinsredeemLayout);
            withoutCouponLayout = findViewById(R.id.withoutCouponLayout);
            dummyCouponLayout = findViewById(R.id.dummycoupon_layout);
            dummyCouponLayout.setVisibility(View.GONE);
            fbtRecycler = findViewById(R.id.fbt_rec);
            addNewAddressText = findViewById(R.id.addNewAddressBtn);
            selectedAddressText = findViewById(R.id.selectedAddress);
            fbtRecyclerWithoutCoupon = findViewById(R.id.fbt_recWithoutCoupon);
            addLayout = findViewById(R.id.addlayout);
            addLayoutWithoutCoupon = findViewById(R.id.addlayoutwithoutCoupon);
            addAllText = findViewById(R.id.textadd);
            addAllWithoutCouponText = findViewById(R.id.textaddwithoutCoupon);
            amountWithCouponText = findViewById(R.id.amountWithCpn);
            amountWithoutCouponText = findViewById(R.id.amountWithoutCoupon);
            fbtContainer = findViewById(R.id.fbtCvr);
            fbtContainerWithoutCoupon = findViewById(R.id.fbtCvrWithoutCoupon);
            subTotalText = findViewById(R.id.subTotalValueTxtWihtoutCpn);
            removeCouponImage = findViewById(R.id.removeCoupon);
            courseWithNotesLayout = findViewById(R.id.courseWithNotesWithoutCoupon);
            actualPriceText = findViewById(R.id.actualprice);
            productCheckBox = findViewById(R.id.productcheck);
            courseWithNotesCouponLayout = findViewById(R.id.courseWithNotesCoupon);
            actualPriceWithNotesText = findViewById(R.id.actualpriceWithNotesCoupon);
            productCheckWithCouponBox = findViewById(R.id.productcheckWithNotesCoupon);
            fbtNotesAdded = getIntent().getBooleanExtra("fbtNotesAdded", false);
            // Delivery charges and address id fall back to "0", so later float parsing and request
            // bodies always get a value.
            String temp = getIntent().getStringExtra("deleivery_charges");
            deliveryCharges = temp;
            if (deliveryCharges == null || deliveryCharges.equals("")) {
                deliveryCharges = "0";
            }
            String addressIdTemp = getIntent().getStringExtra("address_id");
            addressId = addressIdTemp;
            if (addressId == null || addressId.equals("")) {
                addressId = "0";
            }
            if (getIntent().getStringExtra("notes_type") != null) {
                notesType = new Gson().fromJson(getIntent().getStringExtra("notes_type"), NotesType.class);
            }

            // "single_study" arrives either as a JSON string or as a serialized object; the JSON
            // form is tried first.
            if (getIntent().getStringExtra("single_study") != null) {
                courseDetail = new Gson().fromJson(getIntent().getStringExtra("single_study"), CourseDetail.class);

            } else {
                courseDetail = (CourseDetail) getIntent().getSerializableExtra("single_study");

            }

            // Coupon loading, pricing and the coupon controls are set up only for a course with
            // data. Without it, the price rows stay as the layout defines them.
            if (courseDetail != null && courseDetail.getData() != null) {
                hideBuyNowFlag = PrefsManager.getInstance().prefs.getString("hide_buy_now", "");
                // This request starts the pricing chain: its reply calls fetchFbtProducts and
                // applyCoursePricing.
                apiClient.request("data_model/coupon/get_coupon_over_course", "", true, false);

                Helper.loadImage(this, courseDetail.getData().getCourseDetail().getDescHeaderImage(), getDrawable(R.drawable.book_logo), courseImage);
                courseNameText.setText(courseDetail.getData().getCourseDetail().getTitle());
                applyCouponText.setOnClickListener(new FunctionClickListener(new ViewActionFunction(this, 7)));
                // Clears couponId and restores the coupon label controls. It then recomputes the
                // price rows from courseDetail as mrp plus tax without delivery, so 1000 + 180 =
                // 1180 becomes totalAmount. A total below 1 is treated as free.
                crossLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hideBuyNowFlag.equals("1")) {
                            proceedButton.setText(getString(R.string.enquiry_now));
                        } else {
                            proceedButton.setText("Proceed");
                        }
                        couponId = "0";
                        crossLayout.setVisibility(View.GONE);
                        crossImage.setVisibility(View.GONE);
                        couponAppliedLabel.setText("Apply Coupon");
                        couponAppliedLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        couponAppliedLabel.setTextColor(Color.parseColor("#545454"));
                        applyCouponText.setText(getResources().getString(R.string.have_a_coupon));
                        applyCouponText.setTextColor(getResources().getColor(R.color.blue));
                        applyCouponText.setEnabled(true);
                        float basePrice = Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
                        float grandTotal = basePrice + (Float.parseFloat(courseDetail.getData().getCourseDetail().getTax()));
                        if ((int) grandTotal == 0) {
                            proceedButton.setText(getResources().getString(R.string.open_in_my_lib));
                            coursePriceText = "0";
                            courseTaxText = "0";
                            taxText.setText("Free");
                            grandTotalText.setText("Free");
                            subTotalText.setText("Free");
                            priceText.setText("Free");
                        } else {
                            if (hideBuyNowFlag.equals("1")) {
                                proceedButton.setText(getString(R.string.enquiry_now));
                            } else {
                                proceedButton.setText("Proceed");
                            }
                            priceText.setText("₹" + courseDetail.getData().getCourseDetail().getMrp());
                            taxText.setText("₹" + courseDetail.getData().getCourseDetail().getTax());
                            coursePriceText = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getMrp());
                            courseTaxText = "" + Float.parseFloat(courseDetail.getData().getCourseDetail().getTax());
                            grandTotalText.setText("₹ " + grandTotal);
                            subTotalText.setText("₹ " + grandTotal);
                            totalAmount = grandTotal;
                        }
                    }
                });

                // Returns to plain pricing, then shows the products again. With bundled products,
                // the add-on is deselected (its box unchecked unless it is forced) and the
                // no-coupon list is shown. With only an add-on, its forced or unforced state is
                // applied again. With neither, totals refresh with no extras. The coupon-layout
                // add-on box is unchecked at the end.
                removeCouponImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        couponId = "0";
                        applyCoursePricing();

                        if ((productList.size() > 0 && addonProducts.size() > 0) || (productList.size() > 0)) {
                            deselectAddon();
                            if (!fbtNotesAdded) {
                                if (productCheckBox.isChecked()) {
                                    productCheckBox.setChecked(false);
                                }
                            }
                            showFbtWithoutCoupon();
                        } else if (addonProducts.size() > 0) {
                            showAddonPrice();
                            if (fbtNotesAdded) {
                                productCheckBox.setChecked(true);
                                productCheckBox.setEnabled(false);
                                selectAddon();
                            } else {
                                productCheckBox.setChecked(false);
                                deselectAddon();
                            }
                        } else {
                            updateTotal(0);
                        }
                        if (addonProducts.size() > 0) {
                            if (productCheckWithCouponBox.isChecked()) {
                                productCheckWithCouponBox.setChecked(false);
                            }
                        }
                    }
                });

            }
            proceedButton.setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 5)));
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            coinsCheckBox.setOnClickListener(new ClickHandler(this, 8));

            // Each layout's add-on checkbox selects or deselects the add-on according to its new
            // checked state. With no add-on, a tap changes nothing.
            productCheckBox.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {
                    if (addonProducts.size() > 0) {
                        if (productCheckBox.isChecked()) {
                            selectAddon();
                        } else {
                            deselectAddon();
                        }
                    }
                }
            });
            productCheckWithCouponBox.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {
                    if (addonProducts.size() > 0) {
                        if (productCheckWithCouponBox.isChecked()) {
                            selectAddon();
                        } else {
                            deselectAddon();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The address button opens the list sheet, where the user can add, edit, delete or pick an
        // address.
        addNewAddressText.setOnClickListener(view -> {
            showAddressList();
        });
    }


}
