/*
 * Shows the user's coupons in a three-page pager: available, redeemed and expired, each backed by
 * its own fragment. refreshCoupons asks the get_coupon endpoint. SuccessCallBack replaces the
 * three lists from its data object and pushes each list to its fragment. ErrorCallBack pushes the
 * lists held from before. A fragment whose view does not exist yet keeps the list and shows it
 * once the view is created, so results can arrive before or after the pages are built.
 */
package com.elranex.android.Coupon.Activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.Coupon.Fragments.AvailableCouponFragment;
import com.elranex.android.Coupon.Fragments.ExpiredCouponFragment;
import com.elranex.android.Coupon.Fragments.RedeemedCouponFragment;
import com.elranex.android.Coupon.Models.Coupon;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * The user's coupons in three tabs: available, redeemed and expired, each refreshed by a pull.
 */
public class CouponActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static int DEFAULT_CODE;
    /**
     * The page to show after each successful load. It starts on available (0), and nothing in this
     * class changes it.
     */
    public int selectedTab = 0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * These lists keep their last loaded values, so a failed load or a false status shows the
     * earlier data again.
     */
    public ArrayList<Coupon> availableCoupons = new ArrayList<>();
    public ArrayList<Coupon> expiredCoupons = new ArrayList<>();
    public ArrayList<Coupon> redeemedCoupons = new ArrayList<>();
    /**
     * getItem returns these same instances, so showCoupons reaches the fragments the pager
     * displays.
     */
    public AvailableCouponFragment availableFragment = new AvailableCouponFragment();
    public ExpiredCouponFragment expiredFragment = new ExpiredCouponFragment();
    public RedeemedCouponFragment redeemedFragment = new RedeemedCouponFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page order is 0 available, 1 redeemed, 2 expired. Any other index falls through
                // to expired.
                return position == 0 ? availableFragment : position == 1 ? redeemedFragment : expiredFragment;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.available : position == 1 ? R.string.redeemed : R.string.expired);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        refreshCoupons();
    }

    /** Loads the three coupon lists again. */
    public void refreshCoupons() {
        // The answer arrives in SuccessCallBack or ErrorCallBack.
        new ApiRequester(this, this).request("https://api.example/index.php/data_model/coupon/get_coupon", "", true, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Only one endpoint is used here, so the URL is not checked. The body is an empty
        // EncryptionData as JSON, encrypted with AES.
        return api.getCoupon(AES.encrypt(new Gson().toJson(new EncryptionData())));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        if (response.optString("status").equals("true")) {
            // getJSONObject throws if data is missing, while absent arrays become empty lists
            // through parse.
            JSONObject coupons = response.getJSONObject("data");
            availableCoupons = parse(coupons.optJSONArray("available"));
            expiredCoupons = parse(coupons.optJSONArray("expired"));
            redeemedCoupons = parse(coupons.optJSONArray("redeemed"));
        } else {
            // On a false status the lists keep their last values and are shown again below.
            RetrofitResponse.handleError(this, response.optString("auth_code"), response.optString("message"), false);
        }
        availableFragment.showCoupons(availableCoupons);
        expiredFragment.showCoupons(expiredCoupons);
        redeemedFragment.showCoupons(redeemedCoupons);
        // Every response that reaches here ends on selectedTab's page.
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        availableFragment.showCoupons(availableCoupons);
        expiredFragment.showCoupons(expiredCoupons);
        redeemedFragment.showCoupons(redeemedCoupons);
    }

    /**
     * A null array gives an empty list. Gson maps each element's JSON text onto a Coupon.
     */
    public ArrayList<Coupon> parse(JSONArray array) throws JSONException {
        ArrayList<Coupon> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new Gson().fromJson(array.get(i).toString(), Coupon.class));
        }
        return list;
    }
}
