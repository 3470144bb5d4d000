/*
 * Shows ReferModel entries as rows inflated from wallet_transaction_history, each with a 1-based
 * index, a name, a points amount and a creation date. The non-null type string applies to every
 * row: "0" gives a "+ " prefix in color_18C58A, and anything else gives no prefix in red_FF3030.
 * updateItems swaps list and type together and redraws all rows.
 */
package app.wallet;

import app.checks.StringUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.referearn.model.ReferModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletHistoryAdapter extends RecyclerView.Adapter {

    public Activity context;
    public List<ReferModel> items;
    public String type = "";

    public WalletHistoryAdapter(Activity context, List<ReferModel> list, String type) {
        this.context = context;
        this.items = list;
        this.type = type;
    }

    /**
     * Keeps the caller's list object, not a copy. notifyDataSetChanged rebinds every row because
     * no per-item change is reported.
     */
    public void updateItems(List<ReferModel> list, String type) {
        this.items = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    public static class WalletHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView countView, nameView, pointsView, dateView;

        public WalletHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must hold views with the ids count, name, points and created, or
            // findViewById returns null and binding throws.
            countView = itemView.findViewById(R.id.count);
            nameView = itemView.findViewById(R.id.name);
            pointsView = itemView.findViewById(R.id.points);
            dateView = itemView.findViewById(R.id.created);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WalletHistoryViewHolder viewHolder = (WalletHistoryViewHolder) holder;
        ReferModel model = items.get(position);
        // Rows are numbered from 1, so position 0 shows "1.".
        viewHolder.countView.setText((position + 1) + ".");

        // getArea() must be non-null at this point. WELCOME_REWARD in any case gets a fixed label.
        if (model.getArea().equalsIgnoreCase("WELCOME_REWARD")) {
            viewHolder.nameView.setText("Signup Rewards");
        } else {
            // Numeric names are masked in the middle
            if (ExtensionFucationKt.isNumeric(model.getName() == null ? "" : model.getName())) {
                // Keeps the first two characters and everything from index 6, e.g. "9876543210"
                // becomes "98xxxx3210". Names shorter than 6 characters keep at most their first
                // two characters.
                String name = model.getName();
                String text = name.substring(0, Math.min(2, name.length())) + "xxxx" + name.substring(Math.min(6, name.length()));
                viewHolder.nameView.setText(text);
            } else {
                // Non-numeric names show unchanged; a null name falls back to the area, then to
                // "".
                viewHolder.nameView.setText(model.getName() == null ? model.getArea() == null ? "" : model.getArea() : model.getName());
            }
        }
        viewHolder.nameView.setSelected(true);

        //reward
        String reward;

        // A null or empty reward counts as "0.00". The value is parsed as a double and cast to
        // int, which truncates toward zero, so "12.9" shows "+ 12pts" here and "-3.7" shows
        // "-3pts" in the other branch. A non-numeric reward throws NumberFormatException.
        if (type.equalsIgnoreCase("0")) {
            reward = "0.00";
            double pts = Double.parseDouble(model.getReward() == null || model.getReward().isEmpty() ? reward : model.getReward());
            viewHolder.pointsView.setText("+ " + (int) pts + "pts");
            StringUtils.setTextColorFromResource(context, R.color.color_18C58A, viewHolder.pointsView);

        } else {
            reward = "0.00";
            double pts = Double.parseDouble(model.getReward() == null || model.getReward().isEmpty() ? reward : model.getReward());
            viewHolder.pointsView.setText((int) pts + "pts");
            StringUtils.setTextColorFromResource(context, R.color.red_FF3030, viewHolder.pointsView);
        }


        // created holds seconds since the epoch and must be non-null. Multiplying by 1000L gives
        // milliseconds in long arithmetic. Locale.US fixes English month names, and the default
        // time zone decides the day.
        if (!model.getCreated().isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            String date = dateFormat.format(new Date(Long.parseLong(model.getCreated()) * 1000L));
            viewHolder.dateView.setText(date);
        } else {
            viewHolder.dateView.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.wallet_transaction_history, parent, false);
        return new WalletHistoryViewHolder(view);
    }


}
