/*
 * onCreate sets up the list, then asks ApiRequester for MY_EARNINGS with this activity as the
 * callback. getAPIB supplies the body: an EncryptionData holding only the user id, turned into
 * JSON by Gson and encrypted with AES.encrypt. SuccessCallBack rebuilds earningList from
 * data.earnings and shows or hides the empty message, and ErrorCallBack only shows it.
 */
package com.elranex.android.referearn.activity;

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
import com.elranex.android.referearn.model.ReferModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.wallet.WalletHistoryAdapter;
import retrofit2.Call;

/** The points earned from each share of the referral code, from the earnings of get_my_earnings. */
public class WalletHistoryActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * Passed to ApiRequester as the url. getAPIB calls getMyEarnings directly and does not read
     * it.
     */
    public static final String MY_EARNINGS = "https://api.example/index.php/data_model/user_reward/get_my_earnings";

    /**
     * final, so its contents are replaced in place with clear and addAll and the same list goes
     * back to the adapter.
     */
    public final List<ReferModel> earningList = new ArrayList<>();
    public WalletHistoryAdapter adapter;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);
        emptyView = findViewById(R.id.walletHistoryEmptyTV);
        // The list is empty when the adapter is built, and the request below fills it.
        adapter = new WalletHistoryAdapter(this, earningList, "0");
        ((RecyclerView) findViewById(R.id.walletHistoryRV)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.walletHistoryRV)).setAdapter(adapter);
        // Tapping the title goes back.
        findViewById(R.id.walletHistoryTitleTV).setOnClickListener(v -> onBackPressed());
        new ApiRequester(this, this).request(MY_EARNINGS, "", true, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setUser_id(MakeMyExam.userId);
        return api.getMyEarnings(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // Example: status "true" with three items in data.earnings gives three rows and hides the
        // empty message. Status "false", a missing data object or missing earnings gives a cleared
        // list with the message shown.
        JSONObject body = response.optJSONObject("data");
        JSONArray earnings = body == null ? null : body.optJSONArray("earnings");
        // The list is cleared before the status check, so a failed reply also removes rows shown
        // earlier.
        earningList.clear();
        if (response.optString("status").equals("true") && earnings != null) {
            earningList.addAll(Helper.parseList(earnings.toString(), ReferModel.class));
        }
        adapter.updateItems(earningList, "0");
        emptyView.setVisibility(earningList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // The list and adapter are left as they were. Only the empty message is made visible.
        emptyView.setVisibility(View.VISIBLE);
    }
}
