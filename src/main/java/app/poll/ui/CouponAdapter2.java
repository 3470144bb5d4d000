/*
 * Shows a list of courses in a RecyclerView, each row with a cover image, title, one shared
 * discount text and a buy button. onCreateViewHolder inflates the row layout and looks up its four
 * views once in a CouponViewHolder, and onBindViewHolder fills them from the course at the row's
 * position. The button's look depends on whether the course's purchase flag is "1". Its click goes
 * to CourseClickAction with kind 0, which reads this adapter's courses and context fields when the
 * button is tapped.
 */
package app.poll.ui;

import app.checks.StringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.R;

import java.util.List;

import clicks.FunctionClickListener;

public class CouponAdapter2 extends RecyclerView.Adapter {

    /**
     * CourseClickAction reads this list when the button is tapped, so a row's position must still
     * index the same course at that time.
     */
    public List<CoursesCoupon> courses;
    public Context context;
    /**
     * The same discount text is put on every row.
     */
    public String discount;

    public CouponAdapter2(Context context, List<CoursesCoupon> courses, String discount, String is_purchased) {
        this.context = context;
        this.courses = courses;
        this.discount = discount;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return courses.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CouponViewHolder instances.
        CouponViewHolder holder1 = (CouponViewHolder) holder;
        // The course placeholder shows while the cover loads and stays if loading fails.
        Glide.with(context).load(courses.get(position).getCover_image()).apply(((RequestOptions) StringUtils.placeholderOptions(R.mipmap.course_placeholder)).error(R.mipmap.course_placeholder)).into(holder1.courseImage);
        holder1.titleView.setText(courses.get(position).getTitle());
        holder1.discountView.setText(discount);
        // The null check comes first, so a course without a purchase flag falls to BUY NOW instead
        // of throwing; "1" counts as purchased.
        if (courses.get(position).getIs_purchased() != null && courses.get(position).getIs_purchased().equalsIgnoreCase("1")) {
            TextHelper.setTextColorFromResource(context, com.prirador.R.color.black, holder1.buyNowButton);
            holder1.buyNowButton.setBackground(context.getResources().getDrawable(R.drawable.green_is_purchase));
            holder1.buyNowButton.setText("PURCHASED");
        } else {
            // Both branches set the background, text colour and label, so a recycled row never
            // keeps the other state's styling.
            holder1.buyNowButton.setBackground(context.getResources().getDrawable(R.drawable.background_coupon_black));

            TextHelper.setTextColorFromResource(context, com.prirador.R.color.white, holder1.buyNowButton);
            holder1.buyNowButton.setText("BUY NOW");
        }

        // A new listener is made on each bind so it carries the current position; kind 0 makes
        // CourseClickAction treat its target as this adapter.
        holder1.buyNowButton.setOnClickListener(new FunctionClickListener(new CourseClickAction(this, position, 0)));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.eligible_courses_item, parent, false);
        return new CouponViewHolder(view);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView courseImage;
        public TextView titleView;
        public TextView discountView;
        public TextView buyNowButton;


        /**
         * The row views are found once here, so each bind only sets their contents.
         */
        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            courseImage = itemView.findViewById(R.id.ibt_single_vd_iv);
            titleView = itemView.findViewById(R.id.coupon_name);
            discountView = itemView.findViewById(R.id.coupon_discount);
            buyNowButton = itemView.findViewById(R.id.buy_now_btn);
        }


    }

}
