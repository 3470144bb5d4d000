/*
 * Shows a list of purchasable products. Each row has an image, title, reference, a selling price,
 * a struck-through list price, and a check box that mirrors the product's selected flag. Check box
 * taps go to CartCheckListener, which updates the same shared product list. It then reports
 * through the check-change and item-action listeners given to the constructor.
 */
package app.purchase;

import android.app.Activity;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import app.helpers.ConverterUtils;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import fbevents.FacebookEventLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.checks.StringUtils;

public class FbtAdapter extends RecyclerView.Adapter implements ApiRequester.ResponseCallback {
    public ItemActionListener actionListener;
    public Activity activity;
    public CheckChangeListener listener;
    /**
     * Shared by reference with the click listeners made in onBindViewHolder, so their selection
     * changes are seen here. getItemCount reads its size, so it must not be null.
     */
    public ArrayList<Product> products;

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView cutPrice;
        public TextView actualPrice;
        public ImageView image;
        public TextView reference;
        public TextView title;

        public ProductViewHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.productimage);
            this.checkBox = (CheckBox) view.findViewById(R.id.productcheck);
            this.title = (TextView) view.findViewById(com.prirador.R.id.title);
            this.reference = (TextView) view.findViewById(R.id.byclass);
            TextView validity = (TextView) view.findViewById(R.id.validityTV);
            this.cutPrice = (TextView) view.findViewById(R.id.cutprice);
            this.actualPrice = (TextView) view.findViewById(R.id.actualprice);
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.title.setText(this.products.get(i).getTitle());
        productViewHolder.reference.setText(this.products.get(i).getReference());
        // Sets the box both ways because rows are reused. Setting it only when selected would
        // leave a recycled row checked for an unselected product.
        if (this.products.get(i).isIsselected()) {
            productViewHolder.checkBox.setChecked(true);
        } else {
            productViewHolder.checkBox.setChecked(false);
        }
        // A new listener bound to this position is attached on every bind, replacing the one left
        // from the row's previous item.
        productViewHolder.checkBox.setOnClickListener(new CartCheckListener(this, i, productViewHolder));
        // Both prices follow the pattern "<currency> <price> /-", so currency C with price 499
        // gives "C 499 /-". The SPANNABLE buffer type lets the text be read back as a Spannable.
        productViewHolder.actualPrice.setText(String.format("%s %s %s", new Object[]{this.activity.getResources().getString(R.string.rs), this.products.get(i).getPrice_sp(), "/-"}), TextView.BufferType.SPANNABLE);
        productViewHolder.cutPrice.setText(String.format("%s %s %s", new Object[]{this.activity.getResources().getString(R.string.rs), this.products.get(i).getPrice(), "/-"}), TextView.BufferType.SPANNABLE);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // This cast only works because the text was set with BufferType.SPANNABLE just above.
        Spannable spannable = (Spannable) productViewHolder.cutPrice.getText();
        productViewHolder.cutPrice.setVisibility(View.VISIBLE);
        // Applies the strikethrough span to the list price text. The value 33 equals
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        ConverterUtils.applyStrikethrough(new String(this.products.get(i).getPrice()), 2, spannable, strikethroughSpan, 2, 33);
        // Loads the product image with the course placeholder shown while loading and on error.
        // The fetched source data is cached on disk, and the image cross-fades in.
        Glide.with(this.activity.getApplicationContext()).load(this.products.get(i).getImage()).apply(((RequestOptions) ((RequestOptions) StringUtils.placeholderOptions(R.mipmap.course_placeholder)).error(R.mipmap.course_placeholder).diskCacheStrategy(DiskCacheStrategy.DATA)).f()).transition(DrawableTransitionOptions.withCrossFade()).into(productViewHolder.image);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ((androidx.sqlite.db.framework.FrameworkSQLiteDatabase) UtkashRoom.getDatabase(this.activity).c.getWritableDatabase()).b();
        // Passes the parent so the layout's params apply. attachToRoot is false because
        // RecyclerView adds the row itself.
        return new ProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fbtadapter, viewGroup, false));
    }

    /**
     * Both listeners must be supplied here, because the click listeners call them without null
     * checks.
     */
    public FbtAdapter(Activity activity2, ArrayList<Product> arrayList, CheckChangeListener checkChangeListener, ItemActionListener itemActionListener) {
        this.activity = activity2;
        this.products = arrayList;
        FirebaseAnalytics.getInstance(activity2);
        String string = PrefsManager.getInstance().preferences.getString("device_id", "");
        FacebookEventLogger.newLogger(activity2);
        if (string.equalsIgnoreCase("")) {
            Settings.Secure.getString(activity2.getContentResolver(), "android_id");
        }
        this.listener = checkChangeListener;
        this.actionListener = itemActionListener;
    }

    /**
     * Responses are ignored.
     */
    @Override
    public void SuccessCallBack(JSONObject jSONObject, String str, String str2, boolean z) throws JSONException {
    }

    @Override
    public void ErrorCallBack(String str, String str2, String str3) {
    }

    @Override
    public Call<String> getAPIB(String str, String str2, DataModelApi dataModelApi) {
        return null;
    }
}
