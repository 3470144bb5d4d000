/*
 * Shows validity top-up plans as selectable rows with a price, a duration and a radio icon. Each
 * bind styles the row from the plan's is_select flag. It also gives the row a click listener built
 * from FilterApplyFunction with this adapter, the holder and 1. planListener keeps the caller's
 * callback.
 */
package app.payment.clicks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.home.callbacks.FilterApplyFunction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.Model.ExtendValidity;
import com.elranex.android.R;

import java.util.List;

import clicks.FunctionClickListener;

import plans.PlanSelectListener;

public class TopUpPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public PlanSelectListener planListener;
    public List<ExtendValidity> plans;

    public TopUpPlanAdapter(Context context, List<ExtendValidity> list, BottomSheetDialog bottomSheetDialog, PlanSelectListener planSelectListener) {
        this.context = context;
        this.plans = list;
        this.planListener = planSelectListener;
    }

    @Override
    public int getItemCount() {
        List<ExtendValidity> list = this.plans;
        // A null list counts as empty, so the adapter can be created before any plans arrive.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.plans.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Any exception, such as an out-of-range index, is caught and printed. The row keeps
        // whatever was set on it before the exception.
        try {
            // Rows read the plan at getAdapterPosition, not the position argument. Text is built
            // literally: price 199 and validity 30 give "₹ 199.00/-" and " for 30 days".
            PlanViewHolder planViewHolder = (PlanViewHolder) viewHolder;
            ((PlanViewHolder) viewHolder).priceText.setText("₹ " + this.plans.get(planViewHolder.getAdapterPosition()).getPrice() + ".00/-");
            ((PlanViewHolder) viewHolder).daysText.setText(" for " + this.plans.get(planViewHolder.getAdapterPosition()).getValidity() + " days");
            // Selected rows get white text, the selected background icon and an untinted selected
            // radio. Other rows get the default icon, a black price, the shadowMsgInput colour for
            // the days and a black-tinted empty radio. Both branches set every styled property, so
            // a reused holder shows no leftover style.
            if (this.plans.get(planViewHolder.getAdapterPosition()).isIs_select()) {
                ((PlanViewHolder) viewHolder).selectedIcon.setImageResource(R.mipmap.topup_selected);
                ((PlanViewHolder) viewHolder).priceText.setTextColor(this.context.getResources().getColor(com.prirador.R.color.white, null));
                ((PlanViewHolder) viewHolder).daysText.setTextColor(this.context.getResources().getColor(com.prirador.R.color.white, null));
                ((PlanViewHolder) viewHolder).radioIcon.setImageResource(R.drawable.radio_select_plan);
                ((PlanViewHolder) viewHolder).radioIcon.setImageTintList(null);
            } else {
                ((PlanViewHolder) viewHolder).selectedIcon.setImageResource(R.mipmap.topup_default);
                ((PlanViewHolder) viewHolder).daysText.setTextColor(this.context.getResources().getColor(R.color.shadowMsgInput, null));
                ((PlanViewHolder) viewHolder).priceText.setTextColor(Color.parseColor("#000000"));
                ((PlanViewHolder) viewHolder).radioIcon.setImageResource(R.drawable.radio_deselct_plan);
                ((PlanViewHolder) viewHolder).radioIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            }
            ((PlanViewHolder) viewHolder).selectLayout.setOnClickListener(new FunctionClickListener(new FilterApplyFunction(this, (PlanViewHolder) viewHolder, 1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself.
        return new PlanViewHolder(AppHelpers.inflateLayout(viewGroup, R.layout.topup_list_adapter, viewGroup, false));
    }

    /**
     * Looks up each row view once, when the holder is created, so every bind reuses them.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public TextView daysText;
        public TextView priceText;
        public ImageView radioIcon;
        public ImageView selectedIcon;
        public RelativeLayout selectLayout;

        public PlanViewHolder(View view) {
            super(view);
            this.daysText = (TextView) view.findViewById(R.id.days);
            this.priceText = (TextView) view.findViewById(R.id.price);
            this.radioIcon = (ImageView) view.findViewById(R.id.select_plan);
            this.selectedIcon = (ImageView) view.findViewById(com.karumi.dexter.R.id.selected);
            this.selectLayout = (RelativeLayout) view.findViewById(R.id.layout_select);
        }
    }
}
