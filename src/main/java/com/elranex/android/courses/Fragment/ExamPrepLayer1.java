/*
 * Lists one level of exam-prep entries as numbered rows, and a tap hands the entry to
 * CourseItemOpener. The entries and the course come from static fields on Constants, so the caller
 * must fill them before this fragment is created. The tile context arrives as arguments in
 * onCreate. onViewCreated copies that context onto the opener so the next level receives the same
 * tile id, type and flags.
 */
package com.elranex.android.courses.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.home.Constants;

/**
 * One level of a course's exam-prep drill-down: the entries the previous level handed on through
 * Constants, each opening the next level or its file.
 */
public class ExamPrepLayer1 extends Fragment {
    public Activity activity;
    public ExamPrepItem examPrepItem;
    public CourseDetail courseDetail;
    public Lists subject;
    public boolean isCombo;
    public String contentType = "", tileId = "", tileType = "", revertApi = "";
    public LinearLayout itemsLayout;
    public TextView errorText;
    public CourseItemOpener opener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        examPrepItem = (ExamPrepItem) Constants.examPrepItem;
        courseDetail = (CourseDetail) Constants.courseDetail;
        // Without arguments an empty Bundle is read, so each key below falls back to its default:
        // a null subject, a false combo flag and empty strings.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        subject = (Lists) args.getSerializable("list");
        isCombo = args.getBoolean("is_combo", false);
        contentType = args.getString("content_type", "");
        tileId = args.getString("tile_id", "");
        tileType = args.getString("tile_type", "");
        revertApi = args.getString("revert_api", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_prep, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemsLayout = view.findViewById(R.id.itemsLL);
        errorText = view.findViewById(R.id.errorTV);
        // The topic's report and resource links act on the topic level (ExamPrepLayer2) only.
        for (int id : new int[]{R.id.reportTV, R.id.addNotesTV, R.id.youtubeTV, R.id.googleTV}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        opener = new CourseItemOpener(activity, courseDetail);
        opener.isCombo = isCombo;
        opener.contentType = contentType;
        opener.tileId = tileId;
        opener.tileType = tileType;
        opener.revertApi = revertApi;
        // A null item, a null list or an empty list all end here with the no-data message and no
        // rows.
        if (examPrepItem == null || examPrepItem.getList() == null || examPrepItem.getList().isEmpty()) {
            errorText.setText(R.string.no_data_found);
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < examPrepItem.getList().size(); i++) {
            Lists item = examPrepItem.getList().get(i);
            TextView row = new TextView(activity);
            row.setPadding(24, 24, 24, 24);
            // Rows are numbered from one, so the third entry reads "3. " followed by its title.
            row.setText((i + 1) + ". " + item.getTitle());
            // item is a new local on each pass, so each listener opens its own entry rather than
            // the last one.
            row.setOnClickListener(v -> opener.open(item));
            itemsLayout.addView(row);
        }
    }
}
