/*
 * Binds a list of support tickets to expandable rows, each with a nested list of the ticket's
 * answers and a reply box. onBindViewHolder fills the header texts, using "N/A" fallbacks, and
 * starts every row collapsed. A click on the header toggles the description, answers, reply field
 * and, when the ticket has an image URL, its preview. The reply button passes the typed text and
 * the ticket to the OnItemClickListener given to the constructor; an empty reply instead puts an
 * error on the field. The inner answer adapter is built anew on each bind and labels every answer
 * by author type and date.
 */
package com.elranex.android.offline.ui.support;

import app.checks.MapUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.ThemeResources;

import app.helpers.AppHelpers;

import com.bumptech.glide.Glide;
import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.FullScreenImageViewActivity;
import com.elranex.android.offline.model.SupportTicketsModel;

import java.util.ArrayList;
import java.util.Locale;


public class SupportTicketsAdapter extends RecyclerView.Adapter<SupportTicketsAdapter.ViewHolder> {
    /**
     * Receives reply submissions from every row; it is passed through to each holder's reply
     * button on bind.
     */
    private OnItemClickListener listener;
    /**
     * The constructor replaces this initial empty list with the caller's list, so getItemCount and
     * every bind read the caller's list directly.
     */
    public ArrayList<SupportTicketsModel.SupportTickets> supportTicketsArrayList = new ArrayList<>();

    public Context context;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent,R.layout.item_view_support_tickets,parent,false);
        return new ViewHolder(view);
    }

    /**
     * The list, context and listener are stored as given. The context also loads images and
     * drawables and starts the full-screen image activity.
     */
    public SupportTicketsAdapter(ArrayList<SupportTicketsModel.SupportTickets> supportTicketsArrayList, Context context, OnItemClickListener clickListener) {
        this.supportTicketsArrayList = supportTicketsArrayList;
        this.context = context;
        this.listener = clickListener;
    }


    public interface OnItemClickListener {
        void clickTicketReply(String text, SupportTicketsModel.SupportTickets supportTickets);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // expanded state of the ticket: 0 collapsed, 1 expanded
        final int[] visible = {0};
        String description = this.supportTicketsArrayList.get(position).getDescription();
        String category = this.supportTicketsArrayList.get(position).getCategory();
        String subCategory = this.supportTicketsArrayList.get(position).getSubCategory();
        String status = this.supportTicketsArrayList.get(position).getStatus();
        String createdAt = this.supportTicketsArrayList.get(position).getCreatedAt();
        String ticketId = this.supportTicketsArrayList.get(position).getId();
        String url = this.supportTicketsArrayList.get(position).getImageUrl();

        if (description != null && !description.equals("")) {
            // The ticket id prefixes the description, e.g. id "42" and description "Login fails"
            // give "#42 Login fails". The id is dropped when the description is empty.
            holder.textViewSupportTicketsQuestion.setText("#" + ticketId + " " + description);
        } else {
            holder.textViewSupportTicketsQuestion.setText("N/A");
        }

        // The sub-category fallback matters only when a category exists. For example, "Billing"
        // with no sub-category shows "Billing > N/A".
        if (subCategory == null || subCategory.equals("")) {
            subCategory = "N/A";
        }

        if (category != null && !category.equals("")) {
            holder.textViewSupportTicketsCategory.setText(category + " > " + subCategory);
        } else {
            holder.textViewSupportTicketsCategory.setText("Category: N/A");
        }


        if (status != null && !status.equals("")) {
            MapUtils.setLabeledText("Status: ", status, holder.textViewSupportTicketsQuestionStatus);
        } else {
            holder.textViewSupportTicketsQuestionStatus.setText("Status: N/A");
        }

        if (createdAt != null && !createdAt.equals("")) {
            holder.textViewSupportTicketsQuestionDate.setText(createdAt);
        } else {
            holder.textViewSupportTicketsQuestionDate.setText("Date: N/A");
        }

        // Both branches issue a Glide request with the same placeholder. The else branch also sets
        // url to the empty string, so finalUrl is never null and the equals checks below cannot
        // throw.
        if (url != null && !url.equals("")) {
            ((q4.b_2) Glide.with(context)
                    .asDrawable().load(url)
                    .placeholder(R.drawable.placeholder_24))
                    .into(holder.imageViewImagePreviewSupportTicketsReply);
        }else {
            ((q4.b_2) Glide.with(context)
                    .asDrawable().load("")
                    .placeholder(R.drawable.placeholder_24))
                    .into(holder.imageViewImagePreviewSupportTicketsReply);
            url = "";
        }

        // The anonymous listeners need an effectively final copy, because url may be reassigned
        // above.
        String finalUrl = url;
        // The row is collapsed before the toggle is installed, which matches the initial value of
        // visible[0].
        collapse(holder);
        holder.constraintLayoutSupportTicketsQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding shows the image preview only for a non-empty URL. A preview that stays
                // GONE cannot receive clicks, so the full-screen handler below only runs with a
                // real URL.
                if (visible[0] == 0) {
                    holder.imageViewDropdownSupportTickets.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(context,R.drawable.arrow_up_24));
                    holder.textViewSupportTicketsQuestion.setVisibility(View.VISIBLE);
                    holder.recyclerViewSupportTicketsAnswer.setVisibility(View.VISIBLE);
                    holder.editTextSupportTicketsReply.setVisibility(View.VISIBLE);
                    holder.buttonReplySupportTicketsReply.setVisibility(View.VISIBLE);
                    if (!finalUrl.equals("")){
                        holder.imageViewImagePreviewSupportTicketsReply.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageViewImagePreviewSupportTicketsReply.setVisibility(View.GONE);
                    }
                    visible[0] = 1;
                } else {
                    collapse(holder);
                    visible[0] = 0;
                }
            }
        });

        holder.imageViewImagePreviewSupportTicketsReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is passed to the full-screen activity under the extra key "imageSrc".
                Intent intent = new Intent(context, FullScreenImageViewActivity.class);
                intent.putExtra("imageSrc", finalUrl);
                context.startActivity(intent);
            }
        });

        // Clears any text typed for the ticket this holder showed before it was recycled. As a
        // result, the string handed to ClickOnTicketsReply is always empty here.
        holder.editTextSupportTicketsReply.setText("");
        holder.ClickOnTicketsReply(holder.editTextSupportTicketsReply.getText().toString(), this.supportTicketsArrayList.get(position), this.listener);

        // A new answer adapter is made on each bind from the ticket's own answer list. The nested
        // list therefore always reflects the ticket at this position.
        SupportTicketsAdapter.SupportTicketsAnswerAdapter supportTicketsAnswerAdapter = new SupportTicketsAdapter.SupportTicketsAnswerAdapter(supportTicketsArrayList.get(position).getTicketsAnswerArrayList(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        holder.recyclerViewSupportTicketsAnswer.setLayoutManager(linearLayoutManager);
        holder.recyclerViewSupportTicketsAnswer.setAdapter(supportTicketsAnswerAdapter);
        holder.recyclerViewSupportTicketsAnswer.setItemAnimator(new DefaultItemAnimator());
        supportTicketsAnswerAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return supportTicketsArrayList.size();
    }

    /** The closed row: the arrow points down and only the ticket's header shows. */
    private void collapse(ViewHolder holder) {
        holder.imageViewDropdownSupportTickets.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(context,R.drawable.arrow_down_24));
        holder.textViewSupportTicketsQuestion.setVisibility(View.GONE);
        holder.recyclerViewSupportTicketsAnswer.setVisibility(View.GONE);
        holder.editTextSupportTicketsReply.setVisibility(View.GONE);
        holder.buttonReplySupportTicketsReply.setVisibility(View.GONE);
        holder.imageViewImagePreviewSupportTicketsReply.setVisibility(View.GONE);
    }

    /**
     * Holds the views of one ticket row, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraintLayoutSupportTicketsQuestion;
        private TextView textViewSupportTicketsQuestion, textViewSupportTicketsCategory, textViewSupportTicketsQuestionStatus, textViewSupportTicketsQuestionDate;
        private AppCompatImageView imageViewDropdownSupportTickets, imageViewImagePreviewSupportTicketsReply;
        private RecyclerView recyclerViewSupportTicketsAnswer;
        private EditText editTextSupportTicketsReply;
        private AppCompatButton buttonReplySupportTicketsReply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageViewDropdownSupportTickets = itemView.findViewById(R.id.imageViewDropdownSupportTickets);
            this.imageViewImagePreviewSupportTicketsReply = itemView.findViewById(R.id.imageViewImagePreviewSupportTicketsReply);
            this.textViewSupportTicketsQuestion = itemView.findViewById(R.id.textViewSupportTicketsQuestion);
            this.textViewSupportTicketsCategory = itemView.findViewById(R.id.textViewSupportTicketsCategory);
            this.textViewSupportTicketsQuestionStatus = itemView.findViewById(R.id.textViewSupportTicketsQuestionStatus);
            this.textViewSupportTicketsQuestionDate = itemView.findViewById(R.id.textViewSupportTicketsQuestionDate);
            this.constraintLayoutSupportTicketsQuestion = itemView.findViewById(R.id.constraintLayoutSupportTicketsQuestion);
            this.recyclerViewSupportTicketsAnswer = itemView.findViewById(R.id.recyclerViewSupportTicketsAnswer);
            this.editTextSupportTicketsReply = itemView.findViewById(R.id.editTextSupportTicketsReply);
            this.buttonReplySupportTicketsReply = itemView.findViewById(R.id.buttonReplySupportTicketsReply);
        }

        /**
         * The click handler reads the EditText when the button is pressed, not the str argument.
         * It then calls the listener with that text and the ticket captured at bind time.
         * Rebinding replaces the handler, so a recycled holder replies for its current ticket.
         */
        public void ClickOnTicketsReply(final String str, final SupportTicketsModel.SupportTickets supportTickets, final OnItemClickListener onItemClickListener) {
            buttonReplySupportTicketsReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank field calls no listener. It shows an inline error and moves focus to
                    // the field so the user can type a reply.
                    if (editTextSupportTicketsReply.getText().toString() != null && !editTextSupportTicketsReply.getText().toString().equals("")){
                        onItemClickListener.clickTicketReply(editTextSupportTicketsReply.getText().toString(), supportTickets);
                    } else {
                        editTextSupportTicketsReply.setError("Enter reply here...");
                        editTextSupportTicketsReply.requestFocus();
                    }
                }
            });
        }

    }

    /**
     * An inner (non-static) class, so it can only be created from an instance of the outer
     * adapter, as onBindViewHolder does. It shows one ticket's answers, in list order.
     */
    public class SupportTicketsAnswerAdapter extends RecyclerView.Adapter<SupportTicketsAnswerAdapter.ViewHolder> {
        public ArrayList<SupportTicketsModel.SupportTickets.TicketsAnswer> ticketsAnswerArrayList = new ArrayList<>();

        public Context context;


        /**
         * Stores the answer list as given. A null list would throw in getItemCount.
         */
        public SupportTicketsAnswerAdapter(ArrayList<SupportTicketsModel.SupportTickets.TicketsAnswer> ticketsAnswerArrayList, Context context) {
            this.ticketsAnswerArrayList = ticketsAnswerArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.ticketsAnswerArrayList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String answer = this.ticketsAnswerArrayList.get(position).getAnswer();
            String type = this.ticketsAnswerArrayList.get(position).getType();
            String createdAt = this.ticketsAnswerArrayList.get(position).getCreatedAt();

            if (answer != null && !answer.equals("")){
                holder.textViewSupportTicketsAnswer.setText(answer);
            } else {
                holder.textViewSupportTicketsAnswer.setText("N/A");
            }

            // The type match ignores case through Locale.ROOT, so "Agent" and "AGENT" both count
            // as agent. Agent answers get a fixed label, and client answers get "By " plus the
            // preference stored under "sname". Any other non-empty type sets no text, so the view
            // keeps what it last showed.
            if (type != null && !type.equals("")){
                if (type.toLowerCase(Locale.ROOT).equals("agent")){
                    holder.textViewSupportTicketsAnswerByName.setText("By Exampleco");
                } else if (type.toLowerCase(Locale.ROOT).equals("client")) {
                    holder.textViewSupportTicketsAnswerByName.setText("By " + AppUtils.getPreference(context, "sname"));
                }
            } else {
                holder.textViewSupportTicketsAnswerByName.setText("N/A");
            }

            // The creation date is shown as the raw string, with no parsing or formatting.
            if (createdAt != null && !createdAt.equals("")){
                holder.textViewSupportTicketsAnswerDate.setText(createdAt);
            } else {
                holder.textViewSupportTicketsAnswerDate.setText("N/A");
            }

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = AppHelpers.inflateLayout(parent,R.layout.item_view_support_tickets_answer,parent,false);
            return new ViewHolder(view);

        }

        /**
         * Holds the answer text, author label and date views of one answer row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textViewSupportTicketsAnswer, textViewSupportTicketsAnswerByName, textViewSupportTicketsAnswerDate;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.textViewSupportTicketsAnswer = itemView.findViewById(R.id.textViewSupportTicketsAnswer);
                this.textViewSupportTicketsAnswerByName = itemView.findViewById(R.id.textViewSupportTicketsAnswerByName);
                this.textViewSupportTicketsAnswerDate = itemView.findViewById(R.id.textViewSupportTicketsAnswerDate);
            }
        }
    }
}
