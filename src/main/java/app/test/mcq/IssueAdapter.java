/*
 * Shows reportable issues as a checkable list. The checked state is kept in each item's isSelected
 * flag rather than in the views. Row taps go to ListItemClickListener with code 5, and
 * getSelectedItems reads the flags back.
 */
package app.test.mcq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.ModelReportIssues;

import java.util.ArrayList;
import java.util.List;

import app.listeners5.ListItemClickListener;
import app.purchase.CheckChangeListener;
import report.ReportContract;

/**
 * The issues a question can be reported for; the send button shows while any is checked.
 */
public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.IssueViewHolder> {
    public List<ModelReportIssues> items;
    public CheckChangeListener checkChangeListener;

    public IssueAdapter(List<ModelReportIssues> items, ReportContract view) {
        this.items = items;
        // The change callback is bound to the report view's showLoading method, so any call on it
        // reaches that view.
        this.checkChangeListener = view::showLoading;
    }

    public List<ModelReportIssues> getSelectedItems() {
        // Builds a new list on each call, in display order, holding only the checked items; it is
        // empty when none is checked.
        List<ModelReportIssues> selected = new ArrayList<>();
        for (ModelReportIssues item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IssueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssueViewHolder holder, int position) {
        holder.binding.title.setText(items.get(position).getTitle());
        // The icon is set from the item's flag on each bind, so a change to the flag shows only
        // after the row is rebound.
        holder.binding.checkBox.setImageResource(items.get(position).isSelected() ? R.drawable.checkbox_checked_icon : R.drawable.checkbox_unchecked_icon);
        holder.itemView.setOnClickListener(new ListItemClickListener(this, holder, position, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class IssueBinding {
        public final ImageView checkBox;
        public final TextView title;

        /**
         * Looks up the two row views once per holder.
         */
        public IssueBinding(View root) {
            checkBox = root.findViewById(R.id.checkBox);
            title = root.findViewById(R.id.issueTitleTxt);
        }
    }

    public static class IssueViewHolder extends RecyclerView.ViewHolder {
        public final IssueBinding binding;

        public IssueViewHolder(View itemView) {
            super(itemView);
            binding = new IssueBinding(itemView);
        }
    }
}
