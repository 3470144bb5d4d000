/*
 * Binds each offered coupon to a row with a radio button, its title and its discount. The checked
 * state comes from the coupon's own is_select flag, so selection lives in the items rather than
 * the views. A row tap goes to a click handler built with this adapter and the holder, which
 * decides what changes.
 */
package app.poll.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.R;

import java.util.ArrayList;

import clicks.FunctionClickListener;

/**
 * The coupons offered in the purchase screen's coupon sheet; tapping one selects it alone.
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity context;
    public ArrayList<CoursesCoupon> items;
    public Dialog dialog;
    public boolean isCouponApplied = false;

    public CouponAdapter(Activity context, ArrayList<CoursesCoupon> items, Dialog dialog) {
        this.context = context;
        this.items = items;
        this.dialog = dialog;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton selectButton;
        public TextView codeText, discountText;

        public ViewHolder(View view) {
            super(view);
            selectButton = view.findViewById(R.id.couponRB);
            codeText = view.findViewById(R.id.couponCodeTV);
            discountText = view.findViewById(R.id.discountTV);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.coupon_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        CoursesCoupon coupon = items.get(position);
        viewHolder.codeText.setText(coupon.getCoupon().getCoupon_title());
        viewHolder.discountText.setText(coupon.getDiscount());
        // Set on every bind so a recycled row never keeps the check of the coupon it showed
        // before.
        viewHolder.selectButton.setChecked(coupon.isIs_select());
        // The listener sits on the whole row, not only on the radio button.
        viewHolder.itemView.setOnClickListener(new FunctionClickListener(new PollItemClickHandler(this, viewHolder, 0)));
    }
}
