/*
 * Shows the user's reward wallet: the coin total and user details come in as intent extras, one
 * earnings request fills two in-memory lists, and two tabs switch a single RecyclerView between
 * them. onCreate builds the adapter over earningList before it starts the request, so
 * SuccessCallBack can refill that list in place and hand it to the adapter. getAPIB supplies the
 * Retrofit call for the same URL, with an AES-encrypted JSON body holding userId. The tab handlers
 * read earningList, redeemList and referPoints as they are at click time, so a tap before the
 * response arrives shows the empty-state message.
 */
package com.elranex.android.referearn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.referearn.model.ReferModel;

import app.wallet.WalletHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

public class MyWalletActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final int DEFAULT_INT = 0;
    public LinearLayout nodatafound;
    public FrameLayout frameLayout;
    public RecyclerView mRecyclerView;
    public LinearLayout histroyLayout, emptyLayout;
    public String mobile = "";
    public TextView nodataFoundMsg, earnignText, redemptionText;
    public View hiddenView;
    public View view1;
    public String referralCode = "";
    /**
     * Kept as a string: an empty value or "0" makes both tabs show the no-points message instead
     * of the earn or refer message.
     */
    public String referPoints = "";
    public String userId = "";
    public WalletHistoryAdapter walletAdapter;
    /**
     * Both lists are final, so SuccessCallBack clears and refills them in place rather than
     * replacing them; earningList is the one the adapter is first built with.
     */
    public final List<ReferModel> earningList = new ArrayList<>();
    public final List<ReferModel> redeemList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.my_wallet_activity);
        try {
            ImageView backImage = findViewById(R.id.image_back);
            ImageView image_back1 = findViewById(R.id.image_back1);
            TextView coinsValueText = findViewById(R.id.coinsValue);
            RelativeLayout earningLayout = findViewById(R.id.earningLayout);
            RelativeLayout redemptionLayout = findViewById(R.id.redemptionLayout);
            mRecyclerView = findViewById(R.id.earningRecycler);
            nodatafound = findViewById(R.id.nodatafound);
            nodataFoundMsg = findViewById(R.id.nodataFoundTxt);
            frameLayout = findViewById(R.id.frameLayout);
            histroyLayout = findViewById(R.id.histroyLayout);
            emptyLayout = findViewById(R.id.emptyLayout);
            view1 = findViewById(R.id.view1);
            hiddenView = findViewById(R.id.view2);
            // view2 starts hidden and view1 keeps its layout visibility; each tab handler then
            // shows one of the two and hides the other.
            hiddenView.setVisibility(View.GONE);
            earnignText = findViewById(R.id.earningTxt);
            redemptionText = findViewById(R.id.redemptionTxt);

            // Without extras every string field keeps its empty default and the coin text keeps
            // its layout value, so the request is sent with an empty user id.
            if (getIntent().getExtras() != null) {
                coinsValueText.setText(String.valueOf(getIntent().getExtras().getInt("coin", 0)));
                userId = getIntent().getExtras().getString("userid", "");
                mobile = getIntent().getExtras().getString("mobile", "");
                referralCode = getIntent().getExtras().getString("referralCode", "");
                referPoints = getIntent().getExtras().getString("refer_points", "");
            }
            // The adapter starts on the earnings list with mode "0", the same mode the earnings
            // tab passes; the redemption tab passes "1".
            walletAdapter = new WalletHistoryAdapter(MyWalletActivity.this, earningList, "0");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(walletAdapter);
            // The response is matched in SuccessCallBack by this exact URL string, and getAPIB
            // builds the call for the same string, so all three must stay identical.
            new ApiRequester(MyWalletActivity.this, MyWalletActivity.this).request("https://api.example/index.php/data_model/user_reward/get_my_earnings", "", true, false);

            backImage.setOnClickListener(v -> onBackPressed());
            image_back1.setOnClickListener(v -> onBackPressed());
            // The empty message is hidden first and shown again only when earningList is empty;
            // its text then depends on referPoints, with "" or "0" giving nopoints and anything
            // else earnmsg.
            earningLayout.setOnClickListener(v -> {
                nodatafound.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                hiddenView.setVisibility(View.VISIBLE);
                redemptionText.setTextColor(getResources().getColor(R.color.text_color3));
                earnignText.setTextColor(getResources().getColor(R.color.black));
                if (earningList.size() == 0) {
                    nodatafound.setVisibility(View.VISIBLE);
                    if (referPoints.equalsIgnoreCase("") || referPoints.equalsIgnoreCase("0")) {
                        nodataFoundMsg.setText(R.string.nopoints);
                    } else {
                        nodataFoundMsg.setText(R.string.earnmsg);
                    }
                }
                // Called whatever the list size, so the adapter is always handed earningList when
                // this tab is chosen.
                walletAdapter.updateItems(earningList, "0");
            });
            // Mirrors the earnings tab: redeemList is checked instead, and the non-zero message is
            // referEarnMsg.
            redemptionLayout.setOnClickListener(v -> {
                view1.setVisibility(View.VISIBLE);
                hiddenView.setVisibility(View.GONE);
                earnignText.setTextColor(getResources().getColor(R.color.text_color3));
                redemptionText.setTextColor(getResources().getColor(R.color.black));
                nodatafound.setVisibility(View.GONE);
                if (redeemList.size() == 0) {
                    nodatafound.setVisibility(View.VISIBLE);
                    if (referPoints.equalsIgnoreCase("") || referPoints.equalsIgnoreCase("0")) {
                        nodataFoundMsg.setText(R.string.nopoints);
                    } else {
                        nodataFoundMsg.setText(R.string.referEarnMsg);
                    }
                }
                walletAdapter.updateItems(redeemList, "1");
            });

            if (MakeMyExam.isSpecialDay()) {
                findViewById(R.id.lottieView1).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void SuccessCallBack(JSONObject response, String endPoint, String requestType, boolean isCache) throws JSONException {
        if (endPoint.equals("https://api.example/index.php/data_model/user_reward/get_my_earnings")) {
            try {
                // optString returns "" for a missing status, so a reply without it goes to the
                // error branch.
                if (response.optString("status").equals("true")) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // Both arrays empty means the whole history is empty and the friend-bonus
                    // header replaces it; getJSONArray throws if either key is missing, and the
                    // catch below logs it.
                    if (jsonObject.getJSONArray("earnings").length() == 0 && jsonObject.getJSONArray("redeem").length() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        showFriendBonusText();
                    } else {
                        histroyLayout.setVisibility(View.VISIBLE);
                        // Earnings are parsed from the array's JSON text into ReferModel items and
                        // pushed to the adapter; the list is cleared first so a repeated response
                        // does not duplicate rows.
                        if (jsonObject.getJSONArray("earnings").length() > 0) {
                            earningList.clear();
                            frameLayout.setVisibility(View.VISIBLE);
                            String earningsList = jsonObject.getJSONArray("earnings").toString();
                            earningList.addAll(Helper.parseList(earningsList, ReferModel.class));
                            walletAdapter.updateItems(earningList, "0");
                        } else {
                            nodatafound.setVisibility(View.VISIBLE);
                            nodataFoundMsg.setText(R.string.earnmsg);
                        }
                        // Redemptions are only stored here; they reach the adapter when the
                        // redemption tab is tapped.
                        if (jsonObject.getJSONArray("redeem").length() > 0) {
                            redeemList.clear();
                            String redemList = jsonObject.getJSONArray("redeem").toString();
                            redeemList.addAll(Helper.parseList(redemList, ReferModel.class));
                        }
                    }
                } else {
                    // auth_code is optional and defaults to ""; getString("message") throws when
                    // the key is absent, and the catch logs it.
                    String auth = response.has("auth_code") ? response.getString("auth_code") : "";
                    RetrofitResponse.handleError(MyWalletActivity.this, auth, response.getString("message"), false);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reveals the bonus header with referPoints placed into the sentence; its buy-now text only
     * navigates back.
     */
    public void showFriendBonusText() {
        try {
            TextView buyNowTxt = findViewById(R.id.buyNowTxt);
            LinearLayout headerLayout2 = findViewById(R.id.headerLayout2);
            TextView howWorks4 = findViewById(R.id.howWorks4);
            headerLayout2.setVisibility(View.VISIBLE);
            howWorks4.setText("Your Friend gets " + referPoints + " points on Sign up");
            buyNowTxt.setOnClickListener(v -> onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ErrorCallBack(String error, String endPoint, String requestType) {

    }

    /**
     * For any URL other than the earnings one this returns null; for that URL it serialises an
     * EncryptionData holding userId with Gson and encrypts the JSON with AES.
     */
    @Override
    public Call<String> getAPIB(String url, String requestBody, DataModelApi dataModelApi) {
        Call<String> call = null;
        EncryptionData encryptionData = new EncryptionData();
        if (url.equals("https://api.example/index.php/data_model/user_reward/get_my_earnings")) {
            encryptionData.setUser_id(userId);
            call = dataModelApi.getMyEarnings(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        return call;
    }
}
