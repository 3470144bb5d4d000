/*
 * Shows attendance as a two-level list. Each outer row is one date whose header can be tapped to
 * expand or collapse a nested RecyclerView of in and out times. The nested AttendanceTimeAdapter
 * is built anew from that date's time list on every bind. The expanded state lives only in a local
 * flag created during the bind, so rebinding a row always collapses it and points its arrow down.
 */
package com.elranex.android.offline.ui.attendance;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.model.AttendanceModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, and the reference is kept. A
     * caller that clears or changes its list, as the fragment does on refresh, sees this adapter
     * follow after a notify call.
     */
    public ArrayList<AttendanceModel.AttendanceDate> attendanceDateArrayList = new ArrayList<>();

    public Context context;

    public AttendanceAdapter(ArrayList<AttendanceModel.AttendanceDate> attendanceDateArrayList, Context context) {
        this.attendanceDateArrayList = attendanceDateArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return attendanceDateArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A one-element array lets the anonymous click listener change the flag, because captured
        // locals must be effectively final. The value 0 means collapsed and 1 means expanded.
        final int[] checkRecyclerViewVisibleValue = {0}; // set default as hide
        // The row is reset to collapsed with a down arrow before binding, because a recycled
        // holder may still show the expanded state of another date.
        holder.recyclerViewAttendanceTime.setVisibility(View.GONE);
        holder.imageViewDropdownAttendanceDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_24));

        String attendanceDate = attendanceDateArrayList.get(position).getDate();
        // A null or empty date shows "N/A" rather than a blank header.
        if (attendanceDate != null && !attendanceDate.equals("")) {
            holder.textViewAttendanceDate.setText(attendanceDate);
        } else {
            holder.textViewAttendanceDate.setText("N/A");
        }

        // Each tap flips the flag. From 0 it shows the times, switches to the up arrow and sets 1;
        // the next tap hides them, restores the down arrow and sets 0.
        holder.constraintLayoutAttendanceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Check if recyclerViewAttendanceTime visible or not */
                if (checkRecyclerViewVisibleValue[0] == 0) { // show
                    holder.recyclerViewAttendanceTime.setVisibility(View.VISIBLE);
                    holder.imageViewDropdownAttendanceDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up_24));
                    checkRecyclerViewVisibleValue[0] = 1;
                } else { // hide
                    holder.recyclerViewAttendanceTime.setVisibility(View.GONE);
                    holder.imageViewDropdownAttendanceDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_24));
                    checkRecyclerViewVisibleValue[0] = 0;
                }
            }
        });

        // Every bind creates a new nested adapter and layout manager for this date's time list.
        // The list is passed by reference, not copied.
        RecyclerView.Adapter attendanceTimeAdapter = new AttendanceTimeAdapter(attendanceDateArrayList.get(position).getAttendanceTimeArrayList(), context);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.recyclerViewAttendanceTime.setLayoutManager(linearLayoutManager);
        holder.recyclerViewAttendanceTime.setAdapter(attendanceTimeAdapter);
        holder.recyclerViewAttendanceTime.setItemAnimator(new DefaultItemAnimator());
        // The adapter has just been attached with its full list, so this notify asks the nested
        // view to draw all of it.
        attendanceTimeAdapter.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_view_attendance_date, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four row views once per holder so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewAttendanceDate;
        private AppCompatImageView imageViewDropdownAttendanceDate;
        private RecyclerView recyclerViewAttendanceTime;
        private ConstraintLayout constraintLayoutAttendanceDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewAttendanceDate = itemView.findViewById(R.id.textViewAttendanceDate);
            imageViewDropdownAttendanceDate = itemView.findViewById(R.id.imageViewDropdownAttendanceDate);
            recyclerViewAttendanceTime = itemView.findViewById(R.id.recyclerViewAttendanceTime);
            constraintLayoutAttendanceDate = itemView.findViewById(R.id.constraintLayoutAttendanceDate);
        }
    }

    /**
     * Static, so it keeps no reference to an outer adapter. In the code here it is created only by
     * the outer onBindViewHolder, once per bound date row.
     */
    public static class AttendanceTimeAdapter extends RecyclerView.Adapter<AttendanceTimeAdapter.ViewHolder> {

        /**
         * Replaced by the constructor argument; the caller's time list is kept by reference.
         */
        public ArrayList<AttendanceModel.AttendanceDate.AttendanceTime> attendanceTimeArrayList = new ArrayList<>();

        public Context context;

        public AttendanceTimeAdapter(ArrayList<AttendanceModel.AttendanceDate.AttendanceTime> attendanceTimeArrayList, Context context) {
            this.attendanceTimeArrayList = attendanceTimeArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return attendanceTimeArrayList.size();
        }

        /**
         * Text is set for non-null, non-empty times and cleared otherwise.
         */
        @Override
        public void onBindViewHolder(@NonNull @NotNull AttendanceTimeAdapter.ViewHolder holder, int position) {

            String inTime = attendanceTimeArrayList.get(position).getInTime();
            String outTime = attendanceTimeArrayList.get(position).getOutTime();

            if (inTime != null && !inTime.equals("")) {
                holder.textViewAttendanceInTime.setText(inTime);
            } else {
                // Clearing matters because a recycled holder would otherwise keep the time text of
                // the row it showed before.
                holder.textViewAttendanceInTime.setText("");
            }

            // Applies the same rule as the in time, separately, so a row can show an in time with
            // an empty out time.
            if (outTime != null && !outTime.equals(""))
                holder.textViewAttendanceOutTime.setText(outTime);
            else
                holder.textViewAttendanceOutTime.setText("");

        }

        @NonNull
        @NotNull
        @Override
        public AttendanceTimeAdapter.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            View view = AppHelpers.inflateLayout(parent, R.layout.item_view_attendance_time, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the two time text views found once per inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textViewAttendanceInTime;
            private TextView textViewAttendanceOutTime;

            public ViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                textViewAttendanceInTime = itemView.findViewById(R.id.textViewAttendanceInTime);
                textViewAttendanceOutTime = itemView.findViewById(R.id.textViewAttendanceOutTime);
            }
        }
    }
}
