/*
 * Lists purchased courses and runs the extend-validity purchase flow for them. A row click opens
 * the order detail, and the extend link is handled by ClickDispatcher. Network results arrive in
 * SuccessCallBack. The reward points response fills the points, offer and minimum fields, makes
 * sure the gateway key is known, and then opens the plan sheet built by showPlans. The f_payment
 * response opens the checkout. The sheet's check box and appliedDiscount feed both the f_payment
 * request and the checkout amount, so showPlans must have run before either.
 */
package coins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners5.ClickDispatcher;
import app.prefs.PrefsManager;
import app.payment.clicks.ActionClickListener;
import app.payment.clicks.TopUpPlanAdapter;
import app.purchase.CouponDiscountClickListener;
import app.ui.ViewClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.purchasehistory.model.Data;
import com.google.gson.Gson;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The purchase history's orders: an order opens its detail; its extend-validity link (a course with
 * prices) asks for reward points and the extension, then shows the plans, where a picked plan goes to
 * payment (f_payment). OFF holds the coin discount offer as "percent,max".
 */
public class CoinDiscountPanel extends RecyclerView.Adapter<CoinDiscountPanel.ViewHolder> implements ApiRequester.ResponseCallback {
    /**
     * These statics are never set in this class. selectedData gives the checkout description when
     * f_payment answers.
     */
    public static Data purchaseData;
    public static Data selectedData;
    /**
     * The checkout amount parses this with Float.parseFloat, so it must hold a number by the time
     * f_payment answers.
     */
    public static String selectedPrice = "";

    /**
     * Both context fields hold the same object. Row clicks cast it to PurchaseHistory and checkout
     * casts it to Activity, so the adapter must be built with a PurchaseHistory screen.
     */
    public Context context;
    public Context mContext;
    public List<Data> courses;
    public Data selectedCourse;
    /**
     * Index into the selected course's prices. It is -1 until a plan is tapped on the current
     * sheet.
     */
    public int selectedPlanPosition = -1;
    public String planId = "";
    /**
     * Holds the offer as "percent,max". It is built from the reward points response, and
     * applyOffer splits it.
     */
    public String OFF = "";
    public float discountPercent;
    public String maxDiscount = "0";
    public String rewardPoints = "0";
    public CheckBox coinCheckBox;
    public View discountLayout;
    public TextView discountPriceText;
    public String minOrderAmount = "0";
    /**
     * Both discounts start as the user's reward points balance. appliedDiscount is sent as coins
     * in f_payment and taken off the checkout amount, but only while the box is ticked.
     */
    public String fullDiscount = "0";
    public String appliedDiscount = "0";

    public CoinDiscountPanel(Context context, List<Data> courses) {
        this.context = context;
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount and binding work with no courses.
        this.courses = courses == null ? new ArrayList<>() : courses;
    }

    /** The offer comes as "percent,max": it sets the discount taken off the plan's price. */
    public void applyOffer() {
        // For example, "10,50" gives discountPercent 10.0 and maxDiscount "50". Call this only
        // after the reward points response has set OFF: the empty default has no second part and
        // no number to parse.
        String[] parts = OFF.split(",");
        discountPercent = Float.parseFloat(parts[0]);
        maxDiscount = parts[1];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Data course = courses.get(position);
        holder.nameText.setText(course.getTitle());
        holder.priceText.setText("\u20b9 " + course.getMrp() + "  " + course.getPurchase_date());
        // The detail screen receives the course and the purchase screen's current tab, sent as a
        // string.
        holder.itemRoot.setOnClickListener(v -> context.startActivity(new Intent().setClassName(context,
                "com.elranex.android.purchasehistory.PurchaseHistoryDetail").putExtra("data", course).putExtra("state", String.valueOf(((PurchaseHistory) context).selectedTab))));
        holder.extendText.setText(R.string.extend_validity);
        // The extend link is handled by ClickDispatcher, which gets this adapter, the row's
        // holder, its position and kind 5.
        holder.extendText.setOnClickListener(new ClickDispatcher(this, holder, position, 5));
    }

    /** The extension plans of the selected course, the reward points box and the pay button. */
    public void showPlans() {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(R.layout.extend_validity_sheet);
        RecyclerView plans = sheet.findViewById(R.id.planRV);
        plans.setLayoutManager(new LinearLayoutManager(context));
        // Reset here so a plan picked on an earlier sheet does not carry over.
        selectedPlanPosition = -1;
        // The callback reads coinCheckBox only when a plan is tapped, and by then the lines below
        // have set it.
        plans.setAdapter(new TopUpPlanAdapter(context, selectedCourse.getPrices(), sheet, position -> {
            selectedPlanPosition = position;
            // Ticked points follow the picked plan: untick and tick again, which takes the new
            // plan's discount and total, or leaves the box unticked below the minimum price.
            if (coinCheckBox.isChecked()) {
                coinCheckBox.setChecked(false);
                coinCheckBox.callOnClick();
                coinCheckBox.performClick();
            }
        }));
        // Each call to showPlans replaces these view fields, so they refer to the newest sheet.
        coinCheckBox = sheet.findViewById(R.id.coinCB);
        coinCheckBox.setText(rewardPoints + " Points");
        discountLayout = sheet.findViewById(R.id.discountLL);
        discountPriceText = sheet.findViewById(R.id.payableTV);
        // Ticking the points box is handled by CouponDiscountClickListener, given the course and
        // the discount text view.
        coinCheckBox.setOnClickListener(new CouponDiscountClickListener(this, selectedCourse, sheet.findViewById(R.id.discountTV), 2));
        sheet.findViewById(R.id.payBtn).setOnClickListener(new ActionClickListener(this, context, selectedCourse, 1));
        sheet.show();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Every request body is an EncryptionData turned to JSON and encrypted with AES. Only the
        // gateway and payment calls put fields in it.
        EncryptionData encryptionData = new EncryptionData();
        switch (url) {
            case "https://api.example/index.php/data_model/user_reward/get_reward_points":
                return api.getRewardPoints(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/course/extend_validity_event":
                return api.extendValidityEvent(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/course/course_leads":
                return api.submitCourseLeads(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/master_hit/get_pay_gateway":
                encryptionData.setUser_id(MakeMyExam.userId);
                return api.getPayGateways(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/payment/f_payment":
                // The coins value needs showPlans to have run, because coinCheckBox is set there.
                encryptionData.setId(planId);
                encryptionData.setCoins(coinCheckBox.isChecked() ? appliedDiscount : "0");
                return api.processPayment(AES.encrypt(new Gson().toJson(encryptionData)));
            // A URL not listed here yields no call.
            default:
                return null;
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // A status other than "true" only shows the server message, and no field changes.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.equals("https://api.example/index.php/data_model/user_reward/get_reward_points")) {
            JSONObject points = response.optJSONObject("data");
            // If the data object or its field is missing, the points stay at "0".
            rewardPoints = points != null ? points.optString("reward_points", "0") : "0";
            // The points offer: a percent of the plan's price up to a maximum, from a minimum price on.
            if (points != null) {
                OFF = points.optString("redeem_percentage") + "," + points.optString("max_points");
                minOrderAmount = points.optString("min_price", "0");
            }
            fullDiscount = appliedDiscount = rewardPoints;
            // The gateway key as the purchase screen takes it: cached, or asked for.
            if (PrefsManager.getInstance().prefs.getString("key", "").equalsIgnoreCase("")) {
                // The answer returns through the get_pay_gateway branch below, which stores the
                // key.
                new ApiRequester(this, context).request("https://api.example/index.php/data_model/master_hit/get_pay_gateway", "", false, false);
            } else {
                PurchaseActivity.razorpayKey = PrefsManager.getInstance().prefs.getString("key", "");
            }
            // showPlans must come before the click below, which is given the check box that
            // showPlans creates.
            showPlans();
            new ViewClickListener(this, 17).onClick(coinCheckBox);
        } else if (url.equals("https://api.example/index.php/data_model/master_hit/get_pay_gateway")) {
            // A missing data or rzp object throws JSONException out of this method.
            PurchaseActivity.razorpayKey = response.getJSONObject("data").getJSONObject("rzp").optString("key");
            // The key is cached, so later reward points responses take the cached branch and skip
            // the gateway request.
            PrefsManager.getInstance().saveString("key", PurchaseActivity.razorpayKey);
        } else if (url.equals("https://api.example/index.php/data_model/payment/f_payment")) {
            // The order the server made goes to checkout, as in PurchaseActivity.
            Checkout checkout = new Checkout();
            checkout.setKeyID(PurchaseActivity.razorpayKey);
            checkout.setImage(R.mipmap.ic_launcher);
            JSONObject options = new JSONObject();
            options.put("name", "Example Learning Co.");
            options.put("description", selectedData.getTitle());
            options.put("currency", "INR");
            options.put("order_id", response.getJSONObject("data").optString("pre_transaction_id"));
            // The amount is in paise: the price, minus the applied discount when the box is
            // ticked, times 100, then rounded. For example, price "499" with "50" ticked gives
            // 44900, and unticked gives 49900.
            options.put("amount", Math.round((Float.parseFloat(selectedPrice) - Float.parseFloat(coinCheckBox.isChecked() ? appliedDiscount : "0")) * 100.0f));
            checkout.open((Activity) context, options);
        } else if (url.equals("https://api.example/index.php/data_model/course/course_leads")) {
            Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A failure only shows the error, and the sheet and fields stay as they were.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the views of one single_row_my_course row, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public TextView nameText;
        public TextView priceText;
        public TextView extendText;

        public ViewHolder(View view) {
            super(view);
            itemRoot = view;
            nameText = view.findViewById(R.id.nameTV);
            priceText = view.findViewById(R.id.priceTV);
            extendText = view.findViewById(R.id.validityTV);
        }
    }
}
