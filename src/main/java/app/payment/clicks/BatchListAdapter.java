/*
 * Shows the user's courses as rows and calls the course and payment endpoints through
 * ApiRequester, with this adapter as the callback. getAPIB builds the encrypted body for each
 * known URL, and SuccessCallBack and ErrorCallBack act on the reply matched by that same URL.
 * Every request reads the static selectedCourse for its course id, so it must be set before
 * sending. logEvent saves the entered details on the shared user Data and then sends the lead
 * request.
 */
package app.payment.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.support2.SupportEventLogger;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The free, paid and batch course rows of the library: a course opens, a free one can be removed
 * (remove_course), a course without a name on file sends its lead after the address dialog, and a
 * course with prices asks for reward points and the validity extension. The offer fields hold the
 * coupon discount shown on the extension's price.
 */
public class BatchListAdapter extends RecyclerView.Adapter<BatchListAdapter.BatchViewHolder> implements ApiRequester.ResponseCallback, SupportEventLogger {
    /**
     * Static, so it is shared by every adapter instance. getAPIB reads it for course_id, and
     * remove_course removes exactly this object from the list.
     */
    public static Courselist selectedCourse;
    public static String selectedPrice = "";

    public Activity context;
    public List<Courselist> batches;
    /**
     * A shared user record: logEvent writes to it, and the course_leads body reads it back in
     * getAPIB.
     */
    public Data userData = Data.getInstance();
    public Dialog dialog;
    public int position = -1;
    public int selectedPriceIndex = -1;
    public CheckBox couponCheckBox;
    public View discountLayout;
    public TextView payableText;
    public String couponIdsCsv = "";
    public float discountPercent;
    public String maxDiscount = "0";
    public String minOrderAmount = "0";
    public String fullDiscount = "0";
    public String appliedDiscount = "0";
    public String rewardPoints = "0";
    public String planId = "";

    public BatchListAdapter(Activity context, List<Courselist> batches) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder need no null
        // check. A given list is kept as the same reference, and remove_course changes it in
        // place.
        this.batches = batches == null ? new ArrayList<>() : batches;
    }

    /** The offer comes as "percent,max": it sets the discount the coupon box applies. */
    public void applyDiscount() {
        // For example, "10,200" gives discountPercent 10.0 and maxDiscount "200". The default
        // empty string, or any value without a comma or with a non-number first part, throws
        // instead.
        String[] parts = couponIdsCsv.split(",");
        discountPercent = Float.parseFloat(parts[0]);
        maxDiscount = parts[1];
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new BatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(BatchViewHolder holder, int position) {
        // Only the name, validity and price texts are set here; removeText gets no text or
        // listener in this method.
        Courselist course = batches.get(position);
        holder.nameText.setText(course.getTitle());
        holder.validityText.setText(course.getValidity());
        holder.priceText.setText(course.getMrp());
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    @Override
    public void logEvent(String name, String email, String ignored, String state, String city) {
        userData.setName(name);
        userData.setEmail(email);
        userData.setState(state);
        userData.setCity(city);
        // The lead request sends an empty data string and shows a loader. Its body is built from
        // userData in getAPIB, so the four setters above must run first.
        new ApiRequester(this, context).request("https://api.example/index.php/data_model/course/course_leads", "", true, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // A fresh body for each request. course_id is added for every URL whenever selectedCourse
        // is set, and left unset when it is null.
        EncryptionData encryptionData = new EncryptionData();
        if (selectedCourse != null) {
            encryptionData.setCourse_id(selectedCourse.getId());
        }
        // Callers must pass these exact strings. Any other URL returns null, and request then
        // returns without sending or showing the loader.
        switch (url) {
            case "https://api.example/index.php/data_model/payment/remove_course":
                return api.removeCourse(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/course/course_leads":
                encryptionData.setName(userData.getName());
                encryptionData.setEmail(userData.getEmail());
                encryptionData.setState(userData.getState());
                encryptionData.setCity(userData.getCity());
                return api.submitCourseLeads(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/user_reward/get_reward_points":
                return api.getRewardPoints(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/course/extend_validity_event":
                return api.extendValidityEvent(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/payment/f_payment":
                // Only the payment body carries planId, and its default empty string is sent as it
                // is if nothing set it.
                encryptionData.setId(planId);
                return api.processPayment(AES.encrypt(new Gson().toJson(encryptionData)));
            default:
                return null;
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // Any status but the string "true" shows the server message and stops before the list or
        // points change. A missing status reads as "" through optString.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (url) {
            case "https://api.example/index.php/data_model/payment/remove_course":
                // remove(Object) uses equals and drops the first matching element. The list is
                // redrawn only when something was removed, but the toast shows either way.
                if (selectedCourse != null && batches.remove(selectedCourse)) {
                    notifyDataSetChanged();
                }
                Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
                break;
            case "https://api.example/index.php/data_model/user_reward/get_reward_points":
                JSONObject points = response.optJSONObject("data");
                // A missing data object or key falls back to "0", so rewardPoints stays a non-null
                // string. extend_validity_event and f_payment replies get no action beyond the
                // status check.
                rewardPoints = points != null ? points.optString("reward_points", "0") : "0";
                break;
            case "https://api.example/index.php/data_model/course/course_leads":
                Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // Shows whatever ApiRequester passed: the HTTP message, a JSON parse message or the
        // network failure message.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    public class BatchViewHolder extends RecyclerView.ViewHolder {
        /**
         * As an inner class, each holder already keeps its adapter; this field names that
         * reference explicitly.
         */
        public BatchListAdapter adapter = BatchListAdapter.this;
        public TextView nameText;
        public TextView priceText;
        public TextView validityText;
        public TextView removeText;

        public BatchViewHolder(View view) {
            super(view);
            // Each id is found once, when the row view is created; a missing id leaves its field
            // null.
            nameText = view.findViewById(R.id.nameTV);
            priceText = view.findViewById(R.id.priceTV);
            validityText = view.findViewById(R.id.validityTV);
            removeText = view.findViewById(R.id.removeTV);
        }
    }
}
