/*
 * Holds nine report-screen views that are passed in already found. The constructor keeps the root,
 * an inner layout, cancel icon, header, message box, list, send button and a caption in final
 * fields, and getRoot returns the root.
 */
package app.feed.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of report_question_layout.
 */
public final class ReportBinding {
    /**
     * getRoot returns this field, not mainLayout, even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ImageView cancelBtn;
    @NonNull
    public final LinearLayout clickCvr1;
    @NonNull
    public final RelativeLayout cvrHeader;
    @NonNull
    public final EditText msgEt;
    /**
     * Shows nothing until given an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView reportRv;
    @NonNull
    public final Button sendReportBtn;
    @NonNull
    public final TextView txt1;

    /**
     * Stores references only; there is no null check at run time despite the annotations.
     */
    public ReportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLayout, @NonNull ImageView cancelBtn,
                         @NonNull LinearLayout clickCvr1, @NonNull RelativeLayout cvrHeader, @NonNull EditText msgEt,
                         @NonNull RecyclerView reportRv, @NonNull Button sendReportBtn, @NonNull TextView txt1) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.cancelBtn = cancelBtn;
        this.clickCvr1 = clickCvr1;
        this.cvrHeader = cvrHeader;
        this.msgEt = msgEt;
        this.reportRv = reportRv;
        this.sendReportBtn = sendReportBtn;
        this.txt1 = txt1;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
