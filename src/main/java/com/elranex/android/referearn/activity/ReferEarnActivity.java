/*
 * Builds the refer-and-earn screen from one reward-points request: referral code, share buttons,
 * reward rules and per-share amounts. onCreate wires views and listeners, takes userId from the
 * user stored in PrefsManager, then starts the request. getAPIB builds that call from userId.
 * SuccessCallBack parses the response into the string fields (referPoints, toReferPoints,
 * maxPoints, minPrice, referralCode, redeemPercentage, totalEarnedPoints), styles the
 * share-milestone lines, and finally calls setRewardDetails to fill the remaining texts. The share
 * handlers and the wallet redirect read those same fields, so they hold their initial values until
 * a successful response arrives.
 */
package com.elranex.android.referearn.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.prirador.utils.Utility;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.pojo.Userinfo.Data;

import analytics.EventTracker;

import app.prefs.PrefsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners3.ClickDispatcher2;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

public class ReferEarnActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final int DEFAULT_INT = 0;
    public ImageView backImage, shareBtn;
    public RelativeLayout parentLayout, whatsappLayout;
    /**
     * Points shown as what the friend gets on sign-up; normalised to "0" when the response leaves
     * it empty.
     */
    public String referPoints;
    /**
     * Reset to "2000" on every successful response and replaced only when max_points is present;
     * used in the redeem rule text and the share message total.
     */
    public String maxPoints = "";
    /**
     * Reset to "500" on every successful response unless min_price is present; used only in the
     * minimum cart text.
     */
    public String minPrice = "";
    /**
     * Points the user earns when a friend signs up; set to "0" when empty, because
     * setRewardDetails and onClicks run Integer.parseInt on it.
     */
    public String toReferPoints;
    public TextView earnCoinsShare, conversionRateText, walletPointsText,
            earpoint7, shareCountText, eachShareAmountText,
            shareCountValueText, pointText1, pointText2, pointText4, pointText6,
            codeText, pointText9;
    public String userId = "";
    public String referralCode = "";
    public ApiRequester networkRequester;
    public String redeemPercentage = "";
    /**
     * May hold a decimal string; setRewardDetails shows only its integer part.
     */
    public String totalEarnedPoints;
    /**
     * Expected as "points,rupees", for example "10,1", which displays as "10 Point = ₹ 1".
     */
    public String coinRupeeRelation;
    public TextView pointText5, earpoint8, friendGetsText;
    public LinearLayout myRewardsLayout;
    public Data userInfo;
    public TextView termsText;
    public TextView faqText;
    public EventTracker eventTracker;
    public NestedScrollView nestedScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.refern_earn_acivity);
        try {
            backImage = findViewById(R.id.image_back);
            parentLayout = findViewById(R.id.parentLayout);
            shareBtn = findViewById(R.id.shareReferEarn);
            earnCoinsShare = findViewById(R.id.earnCoinsShare);
            pointText1 = findViewById(R.id.earpoint1);
            pointText5 = findViewById(R.id.earpoint5);
            pointText4 = findViewById(R.id.earpoint4);
            pointText2 = findViewById(R.id.earpoint2);
            myRewardsLayout = findViewById(R.id.myRewardsLayout);
            earpoint7 = findViewById(R.id.earpoint7);
            earpoint8 = findViewById(R.id.earpoint8);
            pointText6 = findViewById(R.id.earpoint6);
            walletPointsText = findViewById(R.id.mywallet);
            shareCountText = findViewById(R.id.noofShare);
            pointText9 = findViewById(R.id.earpoint9);
            shareCountValueText = findViewById(R.id.noofShareValue);
            codeText = findViewById(R.id.code);
            TextView friendCoinText = findViewById(R.id.frendCoinTxt);
            conversionRateText = findViewById(R.id.conversationRate);
            whatsappLayout = findViewById(R.id.whatsappLayout);
            eachShareAmountText = findViewById(R.id.eachShareAmount);
            friendGetsText = findViewById(R.id.howWorks4);
            nestedScroll = findViewById(R.id.nestedScroll);
            termsText = findViewById(R.id.tc);
            faqText = findViewById(R.id.fq);
            // Tapping the share amount opens WalletHistoryActivity with no extras.
            shareCountValueText.setOnClickListener(v -> redirectToShareDetail());
            networkRequester = new ApiRequester(ReferEarnActivity.this, this);
            eventTracker = new EventTracker(this);

            // The FAQ and terms links open the same web view activity, told apart only by the
            // "data" extra ("faq" or "terms").
            faqText.setOnClickListener(v -> {
                        Intent intent = new Intent(ReferEarnActivity.this, ReferInfoWebViewActivity.class);
                        intent.putExtra("data", "faq");
                        startActivity(intent);
                    }
            );

            termsText.setOnClickListener(v -> {
                        Intent intent = new Intent(ReferEarnActivity.this, ReferInfoWebViewActivity.class);
                        intent.putExtra("data", "terms");
                        startActivity(intent);
                    }
            );
            // userId is set before the request starts, and getAPIB reads it to build the encrypted
            // body.
            userInfo = PrefsManager.getInstance().getUser();
            userId = userInfo.getId();
            networkRequester.request("https://api.example/index.php/data_model/user_reward/get_reward_points", "", true, false);
            // The WhatsApp share option is shown only when WhatsApp is installed; the general
            // share button is always available.
            if (Utility.isWhatsAppInstalled(this)) {
                whatsappLayout.setVisibility(View.VISIBLE);
            } else {
                whatsappLayout.setVisibility(View.GONE);
            }
            whatsappLayout.setOnClickListener(v -> onClicks("WhatsApp"));
            shareBtn.setOnClickListener(v -> onClicks("Other"));
            codeText.setOnClickListener(v -> {
                Helper.copyText(codeText);
                Helper.showToast(ReferEarnActivity.this, "Code copied", Toast.LENGTH_LONG);
            });
            // The rewards layout goes through ClickDispatcher2 with code 19 rather than a lambda
            // here.
            myRewardsLayout.setOnClickListener(new ClickDispatcher2(this, 19));
            backImage.setOnClickListener(v -> onBackPressed());
            if (MakeMyExam.isSpecialDay()) {
                findViewById(R.id.lottieView1).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void ErrorCallBack(String error, String endPoint, String requestType) {
        // The raw error string is shown to the user as a long toast.
        Helper.showToast(ReferEarnActivity.this, error, Toast.LENGTH_LONG);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void SuccessCallBack(JSONObject response, String endPoint, String requestType, boolean isCache) throws JSONException {
        JSONObject jsonObject = null;

        switch (endPoint) {
            case "https://api.example/index.php/data_model/user_reward/get_reward_points": {
                try {
                    // optString returns "" for a missing status, so a missing field is treated as
                    // a failure and sent to the auth/message error handling.
                    if (response.optString("status").equals("true")) {
                        parentLayout.setVisibility(View.VISIBLE);
                        jsonObject = response.getJSONObject("data");
                        // totalEarnedPoints is logged together with userId and the stored mobile
                        // number before any further parsing.
                        totalEarnedPoints = jsonObject.optString("total_earned_point");
                        eventTracker.logViewReferEarn(totalEarnedPoints, userId, userInfo.getMobile());
                        referPoints = jsonObject.optString("refer_points");
                        toReferPoints = jsonObject.optString("to_refer_points");
                        // optString returns "" for absent keys; substituting "0" keeps the later
                        // Integer.parseInt calls from failing on an empty string.
                        if (toReferPoints.isEmpty()) {
                            toReferPoints = "0";
                        }
                        if (referPoints.isEmpty()) {
                            referPoints = "0";
                        }
                        String isAlreadyUsed = "";
                        if (jsonObject.has("is_already_refer")) {
                            isAlreadyUsed = jsonObject.optString("is_already_refer");
                        }
                        // A missing refer_status is stored as "", overwriting any earlier value;
                        // commit writes synchronously.
                        String referStatus = "";
                        if (jsonObject.has("refer_status")) {
                            referStatus = jsonObject.optString("refer_status");
                        }
                        PrefsManager.getInstance().editor.putString("reward_management", referStatus).commit();
                        if (jsonObject.has("redeem_percentage")) {
                            redeemPercentage = jsonObject.optString("redeem_percentage");
                        }
                        // Defaults are reassigned before each parse, so a response without these
                        // keys falls back rather than keeping an earlier response's values.
                        maxPoints = "2000";
                        if (jsonObject.has("max_points")) {
                            maxPoints = jsonObject.optString("max_points");
                        }
                        minPrice = "500";
                        if (jsonObject.has("min_price")) {
                            minPrice = jsonObject.optString("min_price");
                        }
                        if (jsonObject.has("referral_code")) {
                            referralCode = jsonObject.optString("referral_code");
                        }
                        // Expected as "count,amount", for example "5,250", which shows "5 Shares"
                        // and "₹250"; any other shape leaves both texts unchanged.
                        if (jsonObject.has("total_share_points")) {
                            String shareString = jsonObject.optString("total_share_points");
                            if (shareString.split(",").length == 2) {
                                shareCountText.setText(shareString.split(",")[0] + " Shares");
                                shareCountValueText.setText("₹" + shareString.split(",")[1]);
                            }
                        }
                        if (jsonObject.has("share_list")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("share_list");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each entry is re-parsed from its string form; count must be
                                    // an integer string, or parseInt throws and the catch below
                                    // stops the rest of the parse, setRewardDetails included.
                                    JSONObject shareEntry = new JSONObject(jsonArray.get(i).toString());
                                    String count = shareEntry.optString("count");
                                    String countValue = shareEntry.optString("value");
                                    String superScriptText = ExtensionFucationKt.toOrdinalWithSuperscript(Integer.parseInt(count));

                                    // The ordinal goes through Html.fromHtml, so any markup it
                                    // carries is rendered rather than shown literally. Example:
                                    // count "3", value "50" gives "On 3rd refer and course
                                    // purchase earn Extra 50 Points".
                                    Spanned spannedText = Html.fromHtml("On " + superScriptText + " refer and course purchase earn Extra " + countValue + " Points");
                                    SpannableString spannableString = new SpannableString(spannedText);

                                    Typeface boldTypeface = ResourcesCompat.getFont(this, R.font.inter_bold);

                                    // The suffix checks run in the order rd, st, th, nd, and the
                                    // first match wins. The span covers the first place that
                                    // suffix appears in the whole text: shrunk to 0.8 size, bold,
                                    // and on API 28 and later also set in the Inter bold font,
                                    // since the TypefaceSpan(Typeface) constructor exists only
                                    // from API 28.
                                    if (superScriptText.contains("rd")) {
                                        int start = spannedText.toString().indexOf("rd");
                                        int end = start + "rd".length();

                                        spannableString.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        if (boldTypeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            spannableString.setSpan(new TypefaceSpan(boldTypeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }


                                    } else if (superScriptText.contains("st")) {
                                        int start = spannedText.toString().indexOf("st");
                                        int end = start + "st".length();

                                        spannableString.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        if (boldTypeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            spannableString.setSpan(new TypefaceSpan(boldTypeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }

                                    } else if (superScriptText.contains("th")) {
                                        int start = spannedText.toString().indexOf("th");
                                        int end = start + "th".length();

                                        spannableString.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        if (boldTypeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            spannableString.setSpan(new TypefaceSpan(boldTypeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }

                                    } else if (superScriptText.contains("nd")) {
                                        int start = spannedText.toString().indexOf("nd");
                                        int end = start + "nd".length();

                                        spannableString.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        if (boldTypeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            spannableString.setSpan(new TypefaceSpan(boldTypeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }


                                    }

                                    // Only the first three entries have a target view (index 0 to
                                    // pointText4, 1 to pointText5, 2 to pointText6); later entries
                                    // are built but not displayed.
                                    switch (i) {
                                        case 0:
                                            setHighlightedShareText(spannableString, count, countValue, pointText4);
                                            break;

                                        case 1:
                                            setHighlightedShareText(spannableString, count, countValue, pointText5);
                                            break;

                                        case 2:
                                            setHighlightedShareText(spannableString, count, countValue, pointText6);
                                            break;

                                    }


                                }
                            }
                        }
                        // Runs after all fields above are parsed, because setRewardDetails reads
                        // totalEarnedPoints, toReferPoints, referPoints, referralCode, minPrice,
                        // maxPoints and redeemPercentage.
                        setRewardDetails(jsonObject);


                    } else {
                        String auth = response.has("auth_code") ? response.getString("auth_code") : "";
                        RetrofitResponse.handleError(ReferEarnActivity.this, auth, response.getString("message"), false);
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bolds the first occurrence of the count text and of the phrase "Extra <value> Points". For
     * count "3" and value "50", the "3" at index 3 and "Extra 50 Points" are bolded. The Inter
     * bold font is added on API 28 and later, and the result is set on the given view.
     */
    public final void setHighlightedShareText(SpannableString spannableString, String shareCount, String shareValue, TextView textView) {
        int shareCountStartIndex = spannableString.toString().indexOf(shareCount);
        int shareCountendIndex = shareCountStartIndex + shareCount.length();

        String AddedText = "Extra " + shareValue + " Points";

        int shareValueIndex = spannableString.toString().indexOf(AddedText);
        int shareValueIndexEnd = shareValueIndex + AddedText.length();

        Typeface boldTypeface = ResourcesCompat.getFont(this, R.font.inter_bold);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), shareCountStartIndex, shareCountendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), shareValueIndex, shareValueIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        if (boldTypeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(new TypefaceSpan(boldTypeface), shareCountStartIndex, shareCountendIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (boldTypeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(new TypefaceSpan(boldTypeface), shareValueIndex, shareValueIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);

    }

    @SuppressLint("SetTextI18n")
    public final void setRewardDetails(JSONObject jsonObject) {
        // Starts as "0,0", but the conversion text is written only when the key is present and
        // splits into exactly two parts.
        coinRupeeRelation = "0,0";
        if (jsonObject.has("coin_rupee_relation")) {
            coinRupeeRelation = jsonObject.optString("coin_rupee_relation");
            if (coinRupeeRelation.split(",").length == 2) {
                conversionRateText.setText(coinRupeeRelation.split(",")[0] + " Point = ₹ " + coinRupeeRelation.split(",")[1]);
            }
        }
        // Parsed as a double and truncated, so "125.75" shows "125"; an empty value shows "0".
        walletPointsText.setText(totalEarnedPoints.equalsIgnoreCase("") ? "0" : String.valueOf((int)Double.parseDouble(totalEarnedPoints)));
        String maxPurchasePoints = "0";
        if (jsonObject.has("max_purchase_points")) {
            maxPurchasePoints = jsonObject.optString("max_purchase_points", "0");
        }
        // The per-share figure is the integer sum of toReferPoints and maxPurchasePoints; for
        // example 100 and 200 give "Earn ₹300* Per Share". Both must be integer strings, or
        // parseInt throws into the caller's catch.
        earnCoinsShare.setText("Earn ₹" + (Integer.parseInt(toReferPoints) + Integer.parseInt(maxPurchasePoints)) + "* Per Share");
        eachShareAmountText.setText("₹" + (Integer.parseInt(toReferPoints) + Integer.parseInt(maxPurchasePoints)));
        friendGetsText.setText("Your Friend gets\n" + referPoints + " points on \nSign up");
        codeText.setText(referralCode);
        pointText1.setText("Earn " + toReferPoints + " points when your friend signs up");
        // Defaults to "0" both when the key is absent and when optString falls back.
        String purchasePercent = "0";
        if (jsonObject.has("purchase_percent")) {
            purchasePercent = jsonObject.optString("purchase_percent", "0");
        }
        pointText2.setText("Earn " + purchasePercent + "% of the course value up to " + maxPurchasePoints + " points when your friend purchases the course");
        earpoint7.setText("Minimum Cart value is ₹" + minPrice + " to redeem your points");
        earpoint8.setText("Maximum Points applied on cart value is " + redeemPercentage + "% of the course value upto ₹" + maxPoints);
        pointText9.setText("Points will be applied only on course value and extended validity.");
    }

    // "Other" opens the general share sheet, anything else shares via WhatsApp
    private void onClicks(String from) {
        // The code comes from the code view's current text, so it matches referralCode only after
        // setRewardDetails has run. The "up to" figure adds toReferPoints to maxPoints; for
        // example 100 and the default 2000 give 2100.
        String shareingText = "Use referral code " + codeText.getText().toString() + ", on Sign Up for get " + referPoints + " Points and " +
                toReferPoints + " points on purchase, Earn up to " + (Integer.parseInt(toReferPoints) + Integer.parseInt(maxPoints)) + "* per share. \n\nDownload now -\nhttps://www.edu-portal.example";
        if (from.equalsIgnoreCase("Other")) {
            Helper.shareTheApp(ReferEarnActivity.this, shareingText);
        } else {
            Helper.shareTheAppWhatsapp(ReferEarnActivity.this, shareingText);
        }
    }

    /**
     * Passes the fields that MyWalletActivity reads as extras: coin total, user id, referral code
     * and refer points.
     */
    private void redirectToMyRewardsPage() {
        Intent intent = new Intent(this, MyWalletActivity.class);
        intent.putExtra("coin", totalEarnedPoints);
        intent.putExtra("userid", userId);
        intent.putExtra("referralCode", referralCode);
        intent.putExtra("refer_points", referPoints);
        startActivity(intent);
    }

    private void redirectToShareDetail() {
        Intent intent = new Intent(this, WalletHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * Returns null for any URL other than the reward-points one; for that URL it serialises an
     * EncryptionData holding userId with Gson and encrypts the JSON with AES.
     */
    @Override
    public Call<String> getAPIB(String url, String requestBody, DataModelApi dataModelApi) {
        Call<String> call = null;
        EncryptionData encryptionData = new EncryptionData();
        if (url.equals("https://api.example/index.php/data_model/user_reward/get_reward_points")) {
            encryptionData.setUser_id(userId);
            call = dataModelApi.getRewardPoints(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        return call;
    }
}
