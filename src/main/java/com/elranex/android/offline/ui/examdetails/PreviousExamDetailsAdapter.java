/*
 * Binds each past exam result in a list to a RecyclerView row. Each row shows counts and marks as
 * text, a pie chart of correct, wrong and skipped questions, and a details section that can be
 * expanded. onCreateViewHolder inflates the row layout, and the ViewHolder looks up its views once
 * per row. onBindViewHolder reads the fields of the item at the given position, fills the views,
 * and attaches two click listeners: one toggles the details section and the other opens the answer
 * sheet URL as a PDF. The adapter keeps a reference to the list passed to its constructor, so it
 * always binds from the caller's list.
 */
package com.elranex.android.offline.ui.examdetails;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import compat.ThemeResources;

import com.elranex.android.R;
import com.elranex.android.offline.model.PreviousExamDetailsModel;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class PreviousExamDetailsAdapter extends RecyclerView.Adapter<PreviousExamDetailsAdapter.ViewHolder> {

    /**
     * The empty initializer is replaced by the constructor argument, so the adapter reads the
     * caller's list directly rather than a copy.
     */
    public ArrayList<PreviousExamDetailsModel.PreviousExamDetails> previousExamDetailsArrayList = new ArrayList<>();
    /**
     * Used to resolve the green color and arrow drawables, start the PDF viewer and show toasts.
     */
    public Context context;

    public PreviousExamDetailsAdapter(ArrayList<PreviousExamDetailsModel.PreviousExamDetails> previousExamDetailsArrayList, Context context) {
        this.previousExamDetailsArrayList = previousExamDetailsArrayList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return previousExamDetailsArrayList.size();
    }

    /**
     * Each text field falls back to "N/A" when it is null or empty. Bound values come straight
     * from the item's strings, and only the skipped count is computed here.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Whether the details section of this item is currently expanded
        final boolean[] checkVisibility = {false};
        // Stays 0 unless the correct, wrong and total counts are all present. A value of 0 also
        // keeps the yellow skipped slice out of the chart below.
        int skippedQuestion = 0;


        String examName = previousExamDetailsArrayList.get(position).getExamName();
        String correctAns = previousExamDetailsArrayList.get(position).getCorrectAns();
        String correctAnsMarks = previousExamDetailsArrayList.get(position).getCorrectAnsMarks();
        String wrongAns = previousExamDetailsArrayList.get(position).getWrongAns();
        String wrongAnsMarks = previousExamDetailsArrayList.get(position).getWrongAnsMarks();
        String totalQuestion = previousExamDetailsArrayList.get(position).getTotalQuestion();
        String totalMarks = previousExamDetailsArrayList.get(position).getTotalMarks();
        String rank = previousExamDetailsArrayList.get(position).getRank();
        String otherMarks = previousExamDetailsArrayList.get(position).getSubjectWiseMarks();
        // Subject-wise marks arrive separated by commas and are shown one per line, so "Math
        // 20,Physics 15" becomes two lines.
        if (otherMarks != null) otherMarks = otherMarks.replaceAll(",", "\n");
        String answerSheetUrl = previousExamDetailsArrayList.get(position).getAnswerSheetUrl();


        if (examName != null && !examName.equals("")) {
            holder.textViewPreviousExamDetailsName.setText(examName);
        } else {
            holder.textViewPreviousExamDetailsName.setText("N/A");
        }

        if (correctAns != null && !correctAns.equals("")) {
            holder.textViewCorrectAnsPreviousExamDetails.setText(correctAns);
        } else {
            holder.textViewCorrectAnsPreviousExamDetails.setText("N/A");
        }


        if (correctAnsMarks != null && !correctAnsMarks.equals("")) {
            holder.textViewObtainMarksCorrectAnsPreviousExamDetails.setText(correctAnsMarks);
        } else {
            holder.textViewObtainMarksCorrectAnsPreviousExamDetails.setText("N/A");
        }


        if (wrongAns != null && !wrongAns.equals("")) {
            holder.textViewWrongAnsPreviousExamDetails.setText(wrongAns);
        } else {
            holder.textViewWrongAnsPreviousExamDetails.setText("N/A");
        }


        if (wrongAnsMarks != null && !wrongAnsMarks.equals("")) {
            holder.textViewObtainMarksWrongAnsPreviousExamDetails.setText(wrongAnsMarks);
        } else {
            holder.textViewObtainMarksWrongAnsPreviousExamDetails.setText("N/A");
        }


        // The skipped count needs all three numbers, because it is derived from them. They are
        // parsed with Integer.valueOf, so text that is not an integer throws NumberFormatException
        // here. For example, total 50, correct 30 and wrong 12 give 50 - (12 + 30) = 8 skipped.
        if (correctAns != null && !correctAns.equals("") && wrongAns != null && !wrongAns.equals("") && totalQuestion != null && !totalQuestion.equals("")) {

            int totalQuestionValue = Integer.valueOf(totalQuestion);
            int correctQuestionValue = Integer.valueOf(correctAns);

            // Skipped = total minus answered (correct + wrong)
            skippedQuestion = totalQuestionValue - (Integer.valueOf(wrongAns) + correctQuestionValue);

            // Only this branch sets skippedQuestion, so the chart sees a non-zero skipped count
            // only when this line has run.
            holder.textViewSkippedPreviousExamDetails.setText(String.valueOf(skippedQuestion));

        } else {
            holder.textViewSkippedPreviousExamDetails.setText("N/A");
        }

        if (totalQuestion != null && !totalQuestion.equals("")) {
            holder.textViewTotalQuestionPreviousExamDetails.setText(totalQuestion);
        } else {
            holder.textViewTotalQuestionPreviousExamDetails.setText("N/A");
        }


        if (totalMarks != null && !totalMarks.equals("")) {
            holder.textViewTotalMarksPreviousExamDetails.setText(totalMarks);
        } else {
            holder.textViewTotalMarksPreviousExamDetails.setText("N/A");
        }


        if (rank != null && !rank.equals("")) {
            holder.textViewRankPreviousExamDetails.setText(rank);
        } else {
            holder.textViewRankPreviousExamDetails.setText("N/A");
        }

        // Hides the whole subject-wise block when there is nothing to show. The "N/A" text is
        // still set so that a reused row does not keep the previous item's marks.
        if (otherMarks != null && !otherMarks.equals("")) {
            holder.linearLayoutOtherMarksPreviousExamDetails.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textViewOtherMarksPreviousExamDetails.setText(otherMarks);
            } else {
                holder.textViewOtherMarksPreviousExamDetails.setText(otherMarks);
            }
        } else {
            holder.textViewOtherMarksPreviousExamDetails.setText("N/A");
            holder.linearLayoutOtherMarksPreviousExamDetails.setVisibility(View.GONE);
        }


        // Slices are added in the order correct (green), wrong (red), skipped (yellow), and each
        // one only when its value is present. With 30 correct, 12 wrong and 8 skipped, the chart
        // gets three slices valued 30, 12 and 8. Float.valueOf throws on text that is not a
        // number.
        ArrayList<SliceValue> values = new ArrayList<>();

        if (correctAns != null && !correctAns.equals("")) {
            values.add(new SliceValue(Float.valueOf(correctAns), ThemeResources.ColorCompat.getColor(context, R.color.green_color)));
        }

        if (wrongAns != null && !wrongAns.equals("")) {
            values.add(new SliceValue(Float.valueOf(wrongAns), Color.RED));
        }

        if (skippedQuestion != 0) {
            values.add(new SliceValue(skippedQuestion, Color.YELLOW));
        }
        // Built fresh on every bind, so a reused row never keeps slices from an earlier item.
        PieChartData data = new PieChartData(values);

        // Shows each slice's value on the chart.
        data.setHasLabels(true);
        holder.pieChartView.setPieChartData(data);


        // Every bind resets the row to collapsed with a down arrow, because holders are reused and
        // may still show the previous item's expanded state.
        holder.imageViewDropdownPreviousExamDetails.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(context, R.drawable.arrow_down_24));
        holder.linearLayoutPreviousExamDetails.setVisibility(View.GONE);

        // The expanded flag lives in a one-element array so the anonymous listener can change it.
        // The array is created afresh on each bind, which matches the collapsed reset just above.
        // Replacing the listener on each bind ties it to this item's flag.
        holder.constraintLayoutPreviousExamDetailsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkVisibility[0] == false) {
                    holder.imageViewDropdownPreviousExamDetails.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(context, R.drawable.arrow_up_24));
                    // Expanding swaps to the up arrow and shows the details; collapsing reverses
                    // both steps. The flag must be flipped in step with them, or the next tap does
                    // the wrong thing.
                    holder.linearLayoutPreviousExamDetails.setVisibility(View.VISIBLE);
                    checkVisibility[0] = true;
                } else {
                    holder.imageViewDropdownPreviousExamDetails.setImageDrawable(ThemeResources.DrawableLoader.getDrawable(context, R.drawable.arrow_down_24));
                    holder.linearLayoutPreviousExamDetails.setVisibility(View.GONE);
                    checkVisibility[0] = false;
                }

            }
        });

        // The download link appears only when a URL exists. Setting both visibilities matters,
        // because a reused row may have shown the link for another item.
        if (answerSheetUrl != null && !answerSheetUrl.equals("")) {
            holder.textViewDownloadAnswerSheetPreviousExamDetails.setVisibility(View.VISIBLE);
        } else {
            holder.textViewDownloadAnswerSheetPreviousExamDetails.setVisibility(View.GONE);
        }

        holder.textViewDownloadAnswerSheetPreviousExamDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again inside the listener because it captures the bound URL. The empty
                // case shows a toast instead of launching anything.
                if (answerSheetUrl != null && !answerSheetUrl.equals("")) {
                    Uri path= Uri.parse(answerSheetUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Asks the system for an app that views PDF data at this URI.
                    intent.setDataAndType(path, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Lets the receiving viewer read the URI's content.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        // If no installed app handles the intent, startActivity throws and the
                        // catch shows a short toast instead.
                        context.startActivity(intent);
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(context, "No pdf View in your mobile", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Answer sheet not uploded yet. Please try after some time.", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_view_previous_exam_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so binding does not repeat
     * findViewById. It is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageViewDropdownPreviousExamDetails;
        private TextView textViewPreviousExamDetailsName;
        private TextView textViewDownloadAnswerSheetPreviousExamDetails;
        private TextView textViewCorrectAnsPreviousExamDetails;
        private TextView textViewObtainMarksCorrectAnsPreviousExamDetails;
        private TextView textViewWrongAnsPreviousExamDetails;
        private TextView textViewObtainMarksWrongAnsPreviousExamDetails;
        private TextView textViewSkippedPreviousExamDetails;

        private TextView textViewTotalQuestionPreviousExamDetails;
        private TextView textViewTotalMarksPreviousExamDetails;
        private TextView textViewRankPreviousExamDetails;
        private TextView textViewOtherMarksPreviousExamDetails;
        private LinearLayout linearLayoutPreviousExamDetails;
        private LinearLayout linearLayoutOtherMarksPreviousExamDetails;

        private ConstraintLayout constraintLayoutPreviousExamDetailsName;
        public PieChartView pieChartView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewDropdownPreviousExamDetails = itemView.findViewById(R.id.imageViewDropdownPreviousExamDetails);
            textViewPreviousExamDetailsName = itemView.findViewById(R.id.textViewPreviousExamDetailsName);
            textViewDownloadAnswerSheetPreviousExamDetails = itemView.findViewById(R.id.textViewDownloadAnswerSheetPreviousExamDetails);
            textViewCorrectAnsPreviousExamDetails = itemView.findViewById(R.id.textViewCorrectAnsPreviousExamDetails);
            textViewObtainMarksCorrectAnsPreviousExamDetails = itemView.findViewById(R.id.textViewObtainMarksCorrectAnsPreviousExamDetails);
            textViewWrongAnsPreviousExamDetails = itemView.findViewById(R.id.textViewWrongAnsPreviousExamDetails);
            textViewObtainMarksWrongAnsPreviousExamDetails = itemView.findViewById(R.id.textViewObtainMarksWrongAnsPreviousExamDetails);
            textViewSkippedPreviousExamDetails = itemView.findViewById(R.id.textViewSkippedPreviousExamDetails);

            textViewTotalQuestionPreviousExamDetails = itemView.findViewById(R.id.textViewTotalQuestionPreviousExamDetails);
            textViewTotalMarksPreviousExamDetails = itemView.findViewById(R.id.textViewTotalMarksPreviousExamDetails);
            textViewRankPreviousExamDetails = itemView.findViewById(R.id.textViewRankPreviousExamDetails);
            textViewOtherMarksPreviousExamDetails = itemView.findViewById(R.id.textViewOtherMarksPreviousExamDetails);
            linearLayoutPreviousExamDetails = itemView.findViewById(R.id.linearLayoutPreviousExamDetails);
            linearLayoutOtherMarksPreviousExamDetails = itemView.findViewById(R.id.linearLayoutOtherMarksPreviousExamDetails);

            pieChartView = itemView.findViewById(R.id.pieChartPreviousExamDetails);
            constraintLayoutPreviousExamDetailsName = itemView.findViewById(R.id.constraintLayoutPreviousExamDetailsName);


        }
    }


}
