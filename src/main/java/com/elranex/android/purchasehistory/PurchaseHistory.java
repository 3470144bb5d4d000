/*
 * Lists the user's orders page by page, with two tabs whose index is sent as the order type.
 * loadHistory asks ApiRequester for MY_ORDERS, and getAPIB supplies the call with an encrypted
 * body built from the user, page and tab. Each good page is appended to the orders list the
 * adapter shows, and page advances. An empty or failed page sets isLastPage, which stops further
 * loads.
 */
package com.elranex.android.purchasehistory;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.purchasehistory.model.Data;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ids.ApiRequester;
import app.ui.actions.ActionFunction;
import app.ui.actions.SecondaryActionTask;
import clicks.FunctionClickListener;
import coins.CoinDiscountPanel;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * The user's orders from get_my_orders, a page at a time, in two tabs (0 courses, 3 books); an order
 * opens its tracking detail.
 */
public class PurchaseHistory extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final String TAG = "PurchaseHistory";
    public static final String MY_ORDERS = "https://api.example/index.php/data_model/course/get_my_orders";

    /**
     * Read when the call is built, so it must be set before loadHistory for that tab.
     */
    public int selectedTab = 0;
    /**
     * Next page to request; it rises only after a non-empty page.
     */
    public int page = 1;
    /**
     * Once true, loadHistory does nothing; clearHistory resets page but not this flag.
     */
    public boolean isLastPage;
    public View firstTabIndicator;
    public View secondTabIndicator;
    public View emptyView;
    public RecyclerView recyclerView;
    public ApiRequester apiRequester;
    /**
     * Final and given to the adapter, so it is changed in place and never replaced.
     */
    public final ArrayList<Data> orders = new ArrayList<>();
    public CoinDiscountPanel historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        firstTabIndicator = findViewById(R.id.firstTabIndicator);
        secondTabIndicator = findViewById(R.id.secondTabIndicator);
        emptyView = findViewById(R.id.purchaseEmptyTV);
        recyclerView = findViewById(R.id.purchaseRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        apiRequester = new ApiRequester(this, this);
        findViewById(R.id.purchaseBackTV).setOnClickListener(v -> finish());
        findViewById(R.id.firstTabTV).setOnClickListener(new FunctionClickListener(new ActionFunction(this, 11)));
        findViewById(R.id.secondTabTV).setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 11)));
        // The first tab starts marked, matching selectedTab 0.
        firstTabIndicator.setBackgroundResource(com.prirador.R.color.black);
        recyclerView.setAdapter(historyAdapter = new CoinDiscountPanel(this, orders));
        loadHistory(true);
    }

    public void clearHistory() {
        orders.clear();
        page = 1;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void loadHistory(boolean showLoader) {
        if (!isLastPage) {
            // Page and tab are not passed here; getAPIB reads them from the fields.
            apiRequester.request(MY_ORDERS, "", showLoader, false);
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData body = new EncryptionData();
        body.setUser_id(MakeMyExam.userId);
        // Sends the current page, e.g. 2 after one page has loaded.
        body.setPage(String.valueOf(page));
        body.setType(String.valueOf(selectedTab));
        return api.getMyOrders(AES.encrypt(new Gson().toJson(body)));
    }

    /** Each page is added to the list; an empty or failed page is the last one. */
    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        JSONArray list = response.optJSONArray("data");
        // status must be the string true and data a non-empty array; a missing data key gives null
        // here, not an exception.
        if (response.optString("status").equals("true") && list != null && list.length() > 0) {
            orders.addAll(Helper.parseList(list.toString(), Data.class));
            page++;
        } else {
            isLastPage = true;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // The empty view shows only while no order has loaded from any page.
        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A failure leaves page and isLastPage unchanged, so the next load asks for the same page
        // again.
        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
