/*
 * Binds each of the user's coupons to a row showing its code, discount, a validity line and an
 * eligibility line. The eligibility line is the only tappable part, and its listener gets this
 * adapter, the holder and the row position.
 */
package app.poll.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Coupon.Models.Coupon;
import com.elranex.android.R;

import java.util.ArrayList;

import clicks.FunctionClickListener;

/**
 * One tab of the user's coupons: code, discount, validity and where it applies. Tapping where it
 * applies lists the eligible courses.
 */
public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Coupon> coupons;
    public String type;

    public CouponListAdapter(Context context, ArrayList<Coupon> coupons, String type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    public class CouponListViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText, discountText, validityText, eligibleText;

        public CouponListViewHolder(View view) {
            super(view);
            codeText = view.findViewById(R.id.couponCodeTV);
            discountText = view.findViewById(R.id.discountTV);
            validityText = view.findViewById(R.id.validityTV);
            eligibleText = view.findViewById(R.id.eligibleTV);
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponListViewHolder(LayoutInflater.from(context).inflate(R.layout.coupon_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponListViewHolder viewHolder = (CouponListViewHolder) holder;
        Coupon coupon = coupons.get(position);
        viewHolder.codeText.setText(coupon.getCoupon_code());
        viewHolder.discountText.setText(coupon.getDiscount());
        // TextUtils.isEmpty covers both null and empty, and either leaves the line blank.
        // Otherwise the valid_till string resource, a space and the raw valid_till value are
        // joined.
        viewHolder.validityText.setText(TextUtils.isEmpty(coupon.getValid_till()) ? ""
                : context.getString(R.string.valid_till) + " " + coupon.getValid_till());
        // Only an is_all_course of exactly "1" shows the all-courses text. "0", any other value or
        // null shows the prompt to view eligible courses.
        viewHolder.eligibleText.setText("1".equals(coupon.getIs_all_course()) ? R.string.eligible_for_all_courses
                : R.string.view_eligible_courses);
        // The position is captured at bind time, so it only matches the coupon while the rows have
        // not moved since this bind.
        viewHolder.eligibleText.setOnClickListener(new FunctionClickListener(new CouponClickAction(this, viewHolder, position)));
    }
}
