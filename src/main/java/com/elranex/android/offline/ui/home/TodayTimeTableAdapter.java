/*
 * Renders a two-level list. Each outer row is a course with its name, venue, an optional remark
 * and an optional DPP link, and it holds a nested RecyclerView driven by the inner
 * TodayTimeTableSubjectAdapter, which lists that course's subjects with times and remarks. A null
 * or blank course name or venue is shown as "N/A", and the remark and link sections are hidden
 * when empty. Tapping the link section asks the system to open the URL as a PDF. A subject's
 * upload section starts UploadDppActivity with that subject's class id and name.
 */
package com.elranex.android.offline.ui.home;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.model.TodayTimeTableModel;
import com.elranex.android.offline.ui.upload_dpp.UploadDppActivity;

import java.util.ArrayList;

public class TodayTimeTableAdapter extends RecyclerView.Adapter<TodayTimeTableAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, held by reference; a null
     * argument would make getItemCount throw.
     */
    public ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail> todayTimeTableCourseDetailArrayList = new ArrayList<>();
    public Context context;

    public TodayTimeTableAdapter(ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail> todayTimeTableCourseDetailArrayList, Context context) {
        this.todayTimeTableCourseDetailArrayList = todayTimeTableCourseDetailArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return todayTimeTableCourseDetailArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The row's strings are read once into locals, so the click listener below can capture
        // dppUrl.
        String courseName = todayTimeTableCourseDetailArrayList.get(position).getCourseName();
        String venue = todayTimeTableCourseDetailArrayList.get(position).getVenue();
        String remark = todayTimeTableCourseDetailArrayList.get(position).getRemark();
        String dppUrl = todayTimeTableCourseDetailArrayList.get(position).getDppUrl();

        // Null and "" both show "N/A"; a string of only spaces is shown as it is.
        if (courseName == null || courseName.equals("")) {
            holder.textViewCourseNameTodayTimeTableFragment.setText("N/A");
        } else {
            holder.textViewCourseNameTodayTimeTableFragment.setText(courseName);
        }

        if (venue == null || venue.equals("")) {
            holder.textViewVenueTodayTimeTableFragment.setText("N/A");
        } else {
            holder.textViewVenueTodayTimeTableFragment.setText(venue);
        }

        // Hides both the remark block and its extra view. The "N/A" text is still set, so a reused
        // holder does not keep an earlier row's remark.
        if (remark == null || remark.equals("")) {
            holder.linearLayoutRemarkTodayTimeTableFragment.setVisibility(View.GONE);
            holder.linearLayoutRemarkTodayTimeTableFragmentView.setVisibility(View.GONE);
            holder.textViewRemarkTodayTimeTableFragment.setText("N/A");
        } else {
            holder.linearLayoutRemarkTodayTimeTableFragment.setVisibility(View.VISIBLE);
            holder.linearLayoutRemarkTodayTimeTableFragmentView.setVisibility(View.VISIBLE);
            holder.textViewRemarkTodayTimeTableFragment.setText(remark);
        }

        if (AppUtils.getPreference(context, "user_type").equals("Monitor")) {
            holder.textViewDppHeadingTodayTimeTableFragment.setVisibility(View.GONE);
        } else {
            holder.textViewDppHeadingTodayTimeTableFragment.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because RecyclerView reuses holders; otherwise a row
        // without a link could keep the link section of an earlier row.
        if (dppUrl == null || dppUrl.equals("")) {
            holder.linearLayoutViewDPPTodayTimeTable.setVisibility(View.GONE);
        } else {
            holder.linearLayoutViewDPPTodayTimeTable.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind, so the captured dppUrl always belongs
        // to the row now shown.
        holder.linearLayoutViewDPPTodayTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dppUrl == null || dppUrl.equals("")) {
                    Toast.makeText(context, "DPP not uploded yet. Please try after some time.", Toast.LENGTH_LONG).show();
                } else {
                    Uri webpage = Uri.parse(dppUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // With the type fixed to application/pdf, only apps that accept PDFs can
                    // handle the intent; when none exists, startActivity throws and the catch
                    // below shows a toast.
                    intent.setDataAndType(webpage, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "No pdf View in your mobile", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Each bind builds a fresh inner adapter over this course's subject list, so the nested
        // list always matches the outer row, even in a reused holder.
        TodayTimeTableAdapter.TodayTimeTableSubjectAdapter orderDetailsItemAdapter = new TodayTimeTableAdapter.TodayTimeTableSubjectAdapter(todayTimeTableCourseDetailArrayList.get(position).getTodayTimeTableSubjectDetailArrayList(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(orderDetailsItemAdapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        orderDetailsItemAdapter.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = AppHelpers.inflateLayout(parent, R.layout.item_view_today_time_table_main, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the outer row's views once per inflated row, so binding does no repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCourseNameTodayTimeTableFragment, textViewVenueTodayTimeTableFragment, textViewRemarkTodayTimeTableFragment, textViewDppHeadingTodayTimeTableFragment;
        private LinearLayout linearLayoutRemarkTodayTimeTableFragment, linearLayoutViewDPPTodayTimeTable;
        /**
         * Only its visibility changes, so the plain View type is enough.
         */
        private View linearLayoutRemarkTodayTimeTableFragmentView;
        private RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewCourseNameTodayTimeTableFragment = itemView.findViewById(R.id.textViewCourseNameTodayTimeTableFragment);
            textViewDppHeadingTodayTimeTableFragment = itemView.findViewById(R.id.textViewDppHeadingTodayTimeTableFragment);
            textViewVenueTodayTimeTableFragment = itemView.findViewById(R.id.textViewVenueTodayTimeTableFragment);
            recyclerView = itemView.findViewById(R.id.recyclerViewMainTodayTimeTableFragment);
            linearLayoutRemarkTodayTimeTableFragment = itemView.findViewById(R.id.linearLayoutRemarkTodayTimeTableFragment);
            linearLayoutRemarkTodayTimeTableFragmentView = itemView.findViewById(R.id.linearLayoutRemarkTodayTimeTableFragmentView);
            textViewRemarkTodayTimeTableFragment = itemView.findViewById(R.id.textViewRemarkTodayTimeTableFragment);
            linearLayoutViewDPPTodayTimeTable = itemView.findViewById(R.id.linearLayoutViewDPPTodayTimeTable);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to the outer adapter; its own
     * context field hides the outer one.
     */
    public class TodayTimeTableSubjectAdapter extends RecyclerView.Adapter<TodayTimeTableAdapter.TodayTimeTableSubjectAdapter.ViewHolder> {

        public ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail.TodayTimeTableSubjectDetail> todayTimeTableSubjectDetailArrayList = new ArrayList<>();
        public Context context;

        public TodayTimeTableSubjectAdapter(ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail.TodayTimeTableSubjectDetail> todayTimeTableSubjectDetailArrayList, Context context) {

            this.todayTimeTableSubjectDetailArrayList = todayTimeTableSubjectDetailArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return todayTimeTableSubjectDetailArrayList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TodayTimeTableAdapter.TodayTimeTableSubjectAdapter.ViewHolder holder, int position) {
            // classId and subjectName are read here because the upload listener below captures
            // them.
            String remark = todayTimeTableSubjectDetailArrayList.get(position).getRemark();
            String subjectName = todayTimeTableSubjectDetailArrayList.get(position).getSubject();
            String startTime = todayTimeTableSubjectDetailArrayList.get(position).getsTime();
            String endTime = todayTimeTableSubjectDetailArrayList.get(position).geteTime();
            String classId = todayTimeTableSubjectDetailArrayList.get(position).getClassId();

            holder.textViewTimeTableSubjectName.setText(subjectName);
            // Joined as plain strings: start "10:00" and end "11:00" give "10:00 - 11:00", and a
            // null time shows as the text "null".
            holder.textViewTimeTableTime.setText(startTime + " - " + endTime);

            // Same blank-remark rule as the outer row, plus a "Remark: " prefix; for example,
            // "Bring notebook" shows "Remark: Bring notebook".
            if (remark == null || remark.equals("")) {
                holder.textViewTimeTableRemark.setVisibility(View.GONE);
                holder.linearLayoutRemarkTodayTimeTableFragmentView.setVisibility(View.GONE);
                holder.textViewTimeTableRemark.setText("Remark: N/A");
            } else {
                holder.textViewTimeTableRemark.setVisibility(View.VISIBLE);
                holder.linearLayoutRemarkTodayTimeTableFragmentView.setVisibility(View.VISIBLE);
                holder.textViewTimeTableRemark.setText("Remark: " + remark);
            }

            if (AppUtils.getPreference(context, "user_type").equals("Monitor")) {
                holder.linearLayoutUploadBtnTodayTimeTable.setVisibility(View.GONE);
            } else {
                holder.linearLayoutUploadBtnTodayTimeTable.setVisibility(View.GONE);
            }

            // Set again on each bind, so the extras class_id and subject always match the subject
            // now in this holder.
            holder.linearLayoutUploadBtnTodayTimeTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UploadDppActivity.class);
                    intent.putExtra("class_id", classId);
                    intent.putExtra("subject", subjectName);
                    context.startActivity(intent);
                }

            });
        }

        @NonNull
        @Override
        public TodayTimeTableAdapter.TodayTimeTableSubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = AppHelpers.inflateLayout(parent, R.layout.item_view_time_table, parent, false);
            return new TodayTimeTableAdapter.TodayTimeTableSubjectAdapter.ViewHolder(view);
        }


        /**
         * Looks up the subject row's views once; only the remark views and the upload section
         * change visibility during binding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textViewTimeTableSubjectName, textViewTimeTableTime, textViewTimeTableRemark;
            private LinearLayout linearLayoutUploadBtnTodayTimeTable;
            private View linearLayoutRemarkTodayTimeTableFragmentView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                textViewTimeTableSubjectName = itemView.findViewById(R.id.textViewTimeTableSubjectName);
                textViewTimeTableTime = itemView.findViewById(R.id.textViewTimeTableTime);
                textViewTimeTableRemark = itemView.findViewById(R.id.textViewTimeTableRemark);
                linearLayoutRemarkTodayTimeTableFragmentView = itemView.findViewById(R.id.linearLayoutRemarkTodayTimeTableFragmentView);
                linearLayoutUploadBtnTodayTimeTable = itemView.findViewById(R.id.linearLayoutUploadBtnTodayTimeTable);
            }
        }
    }
}
