/*
 * Binds a list of courses to grid tiles that show the cover, title, live badge, validity and
 * price. Each bind sizes the cover from the screen width and picks one of three price layouts from
 * the selling price and the MRP. It also attaches a CourseClickListener that holds the tile's
 * holder and its course. The holder keeps a reference to this adapter, so the listener can reach
 * the hosting activity.
 */
package app.payment.clicks;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks2.CourseTextUtils;
import app.helpers.ConverterUtils;
import app.helpers.TextHelper;

import com.bumptech.glide.Glide;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.HelperProgress;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Courselist> course;

    public CourseListAdapter(Activity activity2, ArrayList<Courselist> arrayList) {
        this.activity = activity2;
        this.course = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.course.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseViewHolder cvh = (CourseViewHolder) viewHolder;
        Courselist model = this.course.get(i);
        // The tile width is half the screen width, for example 540 px on a 1080 px screen.
        int screenWidth = HelperProgress.getScreenWidth() / 2;
        // The low four bits of screenLayout hold Android's screen size class. Here 4 is xlarge,
        // and in the check below 3 is large.
        boolean isXLarge = (cvh.adapter.activity.getResources().getConfiguration().screenLayout & 15) == 4;
        int itemHeight;

        // tile height depends on the screen size class
        if ((cvh.adapter.activity.getResources().getConfiguration().screenLayout & 15) == 3) {
            // On a 1080 px screen the height is 540 for large, 840 for xlarge and 640 for every
            // other size class, so only large tiles are square.
            itemHeight = HelperProgress.getScreenWidth() / 2;
        } else if (isXLarge) {
            itemHeight = (HelperProgress.getScreenWidth() / 2) + 300;
        } else {
            itemHeight = (HelperProgress.getScreenWidth() / 2) + 100;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        cvh.coverImage.setLayoutParams(layoutParams);
        cvh.coverImage.setClipToOutline(true);
        // The live image is loaded into the icon on every bind, so only its visibility decides
        // whether it shows.
        Glide.with(cvh.adapter.activity).load(R.mipmap.live).into(cvh.liveIcon);
        // This match is case-sensitive, unlike the navigation menu's. Only exactly "1" shows the
        // badge, and null or any other value hides it.
        if (model.getIsLive() != null) {
            if (model.getIsLive().equals("1")) {
                cvh.liveIcon.setVisibility(View.VISIBLE);
            } else {
                cvh.liveIcon.setVisibility(View.GONE);
            }
        } else {
            cvh.liveIcon.setVisibility(View.GONE);
        }

        // A null or empty cover URL sets the placeholder resource directly. Otherwise the same
        // placeholder is passed to the image loader.
        if (!TextUtils.isEmpty(model.getCover_image())) {
            Helper.loadImage(cvh.adapter.activity, model.getCover_image(), cvh.adapter.activity.getResources().getDrawable(R.mipmap.book_placeholder), cvh.coverImage);
        } else {
            cvh.coverImage.setImageResource(R.mipmap.book_placeholder);
        }

        if (!TextUtils.isEmpty(model.getColorCode())) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on anything else. An empty code keeps whatever background the tile already has.
            cvh.videoLayout.setBackgroundColor(Color.parseColor(model.getColorCode()));
        }

        cvh.titleText.setText(model.getTitle());
        // A new listener is created on each bind, so it captures this row's course rather than one
        // from an earlier bind of a reused holder.
        cvh.currentAffairLayout.setOnClickListener(new CourseClickListener(cvh, model));
        // getValidity and getCourseSp must be non-null here, because equalsIgnoreCase is called on
        // them. A validity of "0" hides the validity line.
        if (model.getValidity().equalsIgnoreCase("0")) {
            cvh.validityText.setVisibility(View.GONE);
        } else {
            cvh.validityText.setVisibility(View.VISIBLE);
        }
        // There are three price layouts. A selling price of "0" shows the free label. A selling
        // price equal to the MRP shows one price. Otherwise the selling price appears with the MRP
        // struck through beside it.
        if (model.getCourseSp().equalsIgnoreCase("0")) {
            TextHelper.setTextFromResource(cvh.adapter.activity, R.string.free, cvh.priceText);
            cvh.priceText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            cvh.validityText.setText(String.format("%s %s", new Object[]{cvh.adapter.activity.getResources().getString(R.string.validity), model.getValidity()}));
            cvh.mrpText.setVisibility(View.GONE);
        } else if (model.getCourseSp().equalsIgnoreCase(model.getMrp())) {
            cvh.mrpText.setVisibility(View.GONE);
            cvh.validityText.setText(String.format("%s %s", new Object[]{cvh.adapter.activity.getResources().getString(R.string.validity), model.getValidity(), Boolean.valueOf(model.getValidity().equalsIgnoreCase("0"))}));
            TextView textView = cvh.priceText;
            StringBuilder sb = new StringBuilder();
            sb.append(cvh.adapter.activity.getResources().getString(R.string.rs));
            sb.append("");
            sb.append(model.getMrp());
            // The currency label is joined directly to the MRP, then handed to CourseTextUtils
            // together with "/-" and the price view.
            CourseTextUtils.setTextWithAppend(sb, "/-", textView);
        } else {
            TextView textView3 = cvh.priceText;
            // For example, selling price "499" and MRP "999" give "<rs> 499 /-" here and "<rs> 999
            // /-" in the MRP view.
            textView3.setText(String.format("%s %s %s", new Object[]{cvh.adapter.activity.getResources().getString(R.string.rs), model.getCourseSp(), "/-"}));
            TextView textView2 = cvh.mrpText;
            // BufferType.SPANNABLE makes getText return a Spannable, and the cast below depends on
            // that to add the strikethrough span.
            textView2.setText(String.format("%s %s %s", new Object[]{cvh.adapter.activity.getResources().getString(R.string.rs), model.getMrp(), "/-"}), TextView.BufferType.SPANNABLE);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            Spannable spannable = (Spannable) cvh.mrpText.getText();
            cvh.mrpText.setVisibility(View.VISIBLE);
            // This call depends on the spannable text set above.
            ConverterUtils.applyStrikethrough(new String(model.getMrp()), 2, spannable, strikethroughSpan, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cvh.validityText.setText(String.format("%s %s", new Object[]{cvh.adapter.activity.getResources().getString(R.string.validity), model.getValidity(), Boolean.valueOf(model.getValidity().equalsIgnoreCase("0"))}));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CourseViewHolder(LayoutInflater.from(activity).inflate(R.layout.tile_data_item_adapter, null));
    }

    /**
     * Looks up each tile view once, when the holder is created, so every bind reuses them.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, used by its click listener
        public final CourseListAdapter adapter = CourseListAdapter.this;
        public ImageView coverImage;
        public LinearLayout currentAffairLayout;
        public GifImageView liveIcon;
        public TextView mrpText;
        public TextView priceText;
        public TextView titleText;
        public RelativeLayout videoLayout;
        public TextView validityText;

        public CourseViewHolder(View view) {
            super(view);
            this.coverImage = view.findViewById(R.id.ibt_single_vd_iv);
            this.titleText = view.findViewById(R.id.ibt_current_affair_title);
            this.validityText = view.findViewById(R.id.validityTextTV);
            this.mrpText = view.findViewById(R.id.mrpCutTV);
            this.priceText = view.findViewById(R.id.priceTV);
            this.currentAffairLayout = view.findViewById(R.id.currentAffairRL);
            LinearLayout titleLayout = view.findViewById(R.id.title_ll);
            this.videoLayout = view.findViewById(R.id.videoplayerRL);
            this.liveIcon = view.findViewById(R.id.liveIV);
        }
    }
}
