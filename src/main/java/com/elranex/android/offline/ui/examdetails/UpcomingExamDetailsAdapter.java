/*
 * Binds each upcoming exam to a RecyclerView row showing its name, its date and time, and its
 * location, with "N/A" for missing values, plus an attend button. Tapping the button sends the
 * exam's id to the ExamAttendClick callback given to the constructor. The button is hidden when
 * the item's student status is 1. The adapter keeps a reference to the caller's list, and
 * getItemCount follows that list's size.
 */
package com.elranex.android.offline.ui.examdetails;

import app.checks.MapUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.elranex.android.R;
import com.elranex.android.offline.model.UpcomingExamDetailsModel;

import java.util.ArrayList;

public class UpcomingExamDetailsAdapter extends RecyclerView.Adapter<UpcomingExamDetailsAdapter.ViewHolder> {

    /**
     * The empty initializer is replaced in the constructor, so this is the caller's own list.
     */
    public ArrayList<UpcomingExamDetailsModel.UpcomingExamDetails> upcomingExamDetailsArrayList = new ArrayList<>();
    /**
     * Receives the exam id when the attend button is tapped; the adapter itself only forwards the
     * id.
     */
    public ExamAttendClick examAttendClick;
    public Context context;


    public UpcomingExamDetailsAdapter(ArrayList<UpcomingExamDetailsModel.UpcomingExamDetails> upcomingExamDetailsArrayList, Context context, ExamAttendClick examAttendClick) {
        this.upcomingExamDetailsArrayList = upcomingExamDetailsArrayList;
        this.context = context;
        this.examAttendClick = examAttendClick;
    }

    @Override
    public int getItemCount() {
        return upcomingExamDetailsArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String examName = upcomingExamDetailsArrayList.get(position).getExamName();
        String examDateAndTimeUpcomingExamDetails = upcomingExamDetailsArrayList.get(position).getDateTime();
        String examLocationUpcomingExamDetails = upcomingExamDetailsArrayList.get(position).getExamLocation();


        if (examName != null && !examName.equals("")) {
            holder.textViewUpcomingExamDetailsName.setText(examName);
        } else {
            holder.textViewUpcomingExamDetailsName.setText("N/A");
        }


        if (examDateAndTimeUpcomingExamDetails != null && !examDateAndTimeUpcomingExamDetails.equals("")) {
            holder.textViewDateAndTimeUpcomingExamDetails.setText(examDateAndTimeUpcomingExamDetails);
        } else {
            holder.textViewDateAndTimeUpcomingExamDetails.setText("N/A");
        }


        // A missing location writes the label and "N/A" together as plain text, so the row keeps
        // its "Location: " prefix either way.
        if (examLocationUpcomingExamDetails != null && !examLocationUpcomingExamDetails.equals("")) {
            MapUtils.setLabeledText("Location: ", examLocationUpcomingExamDetails, holder.textViewLocationUpcomingExamDetails);
        } else {
            holder.textViewLocationUpcomingExamDetails.setText("Location: N/A");
        }

        // The position captured here is the one from this bind. attendExam looks up the id in the
        // list only when the button is clicked.
        holder.examAttend.setOnClickListener(v -> attendExam(position, v));

        // A status of 1 hides the button and any other value shows it. Both branches are needed,
        // because reused holders keep their last visibility.
        if (upcomingExamDetailsArrayList.get(position).getStuStatus() == 1) {
            holder.examAttend.setVisibility(View.GONE);
        } else {
            holder.examAttend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the id of the item at the bound position and hands it to the callback supplied at
     * construction.
     */
    private void attendExam(int position, View v) {
        examAttendClick.onExamAttend(upcomingExamDetailsArrayList.get(position).getId());
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_view_upcoming_exam_details,parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewUpcomingExamDetailsName;
        private TextView textViewDateAndTimeUpcomingExamDetails;
        private TextView textViewLocationUpcomingExamDetails;
        private Button examAttend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewUpcomingExamDetailsName = itemView.findViewById(R.id.textViewUpcomingExamDetailsName);
            textViewDateAndTimeUpcomingExamDetails = itemView.findViewById(R.id.textViewDateAndTimeUpcomingExamDetails);
            textViewLocationUpcomingExamDetails = itemView.findViewById(R.id.textViewLocationUpcomingExamDetails);
            examAttend = itemView.findViewById(R.id.examAttend);
        }
    }

    /**
     * A single-method interface, so callers can pass a lambda. It receives the id string of the
     * exam whose attend button was tapped.
     */
    public interface ExamAttendClick {
        void onExamAttend(String examId);
    }

}
