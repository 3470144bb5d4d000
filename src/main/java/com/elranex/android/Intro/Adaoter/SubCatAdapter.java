package com.elranex.android.Intro.Adaoter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.Model.Courses.Lists;

import java.util.ArrayList;

/** The sub categories of the selected intro category: a tap makes the row the selected one, as on the main categories. */
public class SubCatAdapter extends MainCatAdapter {
    public SubCatAdapter(Context context, ArrayList<Lists> items) {
        super(context, items);
    }

    public static class SubjectItemHolder extends MainCatAdapter.SubjectItemHolder {
        public SubjectItemHolder(TextView row) {
            super(row);
        }

        public static void onSubjectClick(ArrayList items, int position, SubCatAdapter adapter, View view) {
            MainCatAdapter.SubjectItemHolder.onSubjectClick(items, position, null, adapter, view);
        }
    }
}
