/*
 * Shows a list of FAQ entries in a RecyclerView, where each row shows a numbered question and
 * tapping the row opens or closes its answer. The list passed to the constructor drives both
 * getItemCount and onBindViewHolder. onCreateViewHolder inflates one row layout, and ViewHolder
 * looks up its three views once. Each bind resets the row to closed and gives it a new click
 * listener that keeps its own open or closed flag.
 */
package com.elranex.android.offline.ui.support;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.model.SupportFaqModel;

import java.util.ArrayList;

public class SupportFaqAdapter extends RecyclerView.Adapter<SupportFaqAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so a null argument would
     * leave getItemCount with nothing to size; changes the caller makes to its list show only
     * after a notify call.
     */
    public ArrayList<SupportFaqModel.SupportFaq> supportFaqArrayList = new ArrayList<>();
    public Context context;

    public SupportFaqAdapter(ArrayList<SupportFaqModel.SupportFaq> supportFaqArrayList, Context context) {
        this.supportFaqArrayList = supportFaqArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return supportFaqArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A one-element array lets the anonymous listener below change the flag (0 closed, 1
        // open). Because the flag is created on each bind, a row scrolled away and back always
        // comes back closed.
        final int[] checkVisibility = {0};
        // Holders are reused across positions, so the arrow and answer must be reset here, or a
        // recycled row could show another entry's open state.
        holder.imageViewDropdownSupportFaq.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_24));
        holder.textViewAnswerSupportFaq.setVisibility(View.GONE);
        String strQuestion = supportFaqArrayList.get(position).getQuestion();
        String strAns = supportFaqArrayList.get(position).getAns();

        // The number is the position plus one, so position 2 with question "How?" shows "Q.3
        // How?"; a null or empty question shows just "N/A" with no number.
        if (strQuestion != null && !strQuestion.equals(""))
            holder.textViewQuestionSupportFaq.setText("Q." + (position + 1) + " " + strQuestion);
        else
            holder.textViewQuestionSupportFaq.setText("N/A");

        if (strAns != null && !strAns.equals("")) {
            holder.textViewAnswerSupportFaq.setText(strAns);
        } else {
            holder.textViewAnswerSupportFaq.setText("N/A");
        }

        // Setting the listener on each bind replaces the one from the holder's previous position,
        // so a tap always toggles the current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkVisibility[0] == 0) {
                    holder.imageViewDropdownSupportFaq.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up_24));
                    holder.textViewAnswerSupportFaq.setVisibility(View.VISIBLE);
                    checkVisibility[0] = 1;
                } else {
                    holder.imageViewDropdownSupportFaq.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_24));
                    holder.textViewAnswerSupportFaq.setVisibility(View.GONE);
                    checkVisibility[0] = 0;
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = AppHelpers.inflateLayout(parent, R.layout.item_view_support_faq, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; the views are found once here
     * rather than on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewQuestionSupportFaq;
        private TextView textViewAnswerSupportFaq;
        private AppCompatImageView imageViewDropdownSupportFaq;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewQuestionSupportFaq = itemView.findViewById(R.id.textViewQuestionSupportFaq);
            textViewAnswerSupportFaq = itemView.findViewById(R.id.textViewAnswerSupportFaq);
            imageViewDropdownSupportFaq = itemView.findViewById(R.id.imageViewDropdownSupportFaq);
        }
    }
}
