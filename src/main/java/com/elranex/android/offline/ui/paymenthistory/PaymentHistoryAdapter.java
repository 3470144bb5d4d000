/*
 * Shows payment-history records as RecyclerView rows, each with a receipt date and a receipt
 * amount. onCreateViewHolder inflates the row layout, and the ViewHolder looks up its two text
 * views once. onBindViewHolder then fills those views for each position from the shared list,
 * putting "N/A" in place of a null or empty field. The adapter keeps a reference to the caller's
 * list rather than a copy, so the item count follows that list.
 */
package com.elranex.android.offline.ui.paymenthistory;

import app.checks.MapUtils;
import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.model.PaymentHistoryModel;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this initial empty list with its argument. getItemCount and
     * onBindViewHolder read it directly, so it must be non-null once the adapter is attached.
     */
    public ArrayList<PaymentHistoryModel.PaymentHistory> paymentHistoryArrayList = new ArrayList<>();
    public PaymentHistoryAdapter(ArrayList<PaymentHistoryModel.PaymentHistory> paymentHistoryArrayList, Context context) {
        this.paymentHistoryArrayList = paymentHistoryArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return paymentHistoryArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String date = paymentHistoryArrayList.get(position).getReceiptDate();
        String depositFee = paymentHistoryArrayList.get(position).getReceiptAmount();
        // Null and the empty string both show "N/A". Whitespace-only text passes this check and is
        // shown as it is.
        if (date != null && !date.equals("")) {
            holder.textViewPaymentHistoryDate.setText(date);
        } else holder.textViewPaymentHistoryDate.setText("N/A");
        if (depositFee != null && !depositFee.equals("")) {
            // The amount goes through MapUtils.setLabeledText with a rupee-sign label instead of
            // plain setText, while the fallback below sets "N/A" directly.
            MapUtils.setLabeledText("₹ ", depositFee, holder.textViewPaymentHistoryDepositFees);
        } else holder.textViewPaymentHistoryDepositFees.setText("N/A");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_view_payment_history, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor, so binding only calls setText and never
         * searches the view tree again.
         */
        private TextView textViewPaymentHistoryDate, textViewPaymentHistoryDepositFees;

        public ViewHolder(@NonNull View view) {
            super(view);
            textViewPaymentHistoryDate = view.findViewById(R.id.textViewPaymentHistoryDate);
            textViewPaymentHistoryDepositFees = view.findViewById(R.id.textViewPaymentHistoryDepositFees);
        }
    }
}
