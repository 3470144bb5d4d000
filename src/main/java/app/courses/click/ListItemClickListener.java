/*
 * Handles taps on an exam-prep row: a locked row opens the purchase screen, and any other row
 * opens the next exam-prep level in CourseActivity. Before launching, the adapter's prep item and
 * course details are written to static fields on Constants, and the rest travels as intent extras.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.Constants;

import java.io.Serializable;
import java.util.ArrayList;

public class ListItemClickListener implements View.OnClickListener {
    private final SingleStudyAdapter.StudyItemViewHolder holder;
    /**
     * Raw list of Lists items; SingleStudyAdapter passes its prep item's own list, so position
     * indexes the same rows that are read through examPrepItem below.
     */
    private final ArrayList list;
    private final int position;

    public ListItemClickListener(SingleStudyAdapter.StudyItemViewHolder holder, ArrayList list, int position) {
        this.holder = holder;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (((Lists) list.get(position)).getIs_locked().equalsIgnoreCase("1")) {
            Intent intent2 = new Intent(holder.adapter.activity, PurchaseActivity.class);
            intent2.putExtra("single_study", holder.adapter.courseDetail);
            Helper.openActivity(intent2, holder.adapter.activity);
            return;
        }
        Intent intent = new Intent(holder.adapter.activity, CourseActivity.class);
        // These static fields are set before the activity starts, and each tap overwrites the
        // values left by the previous one.
        Constants.examPrepItem = holder.adapter.examPrepItem;
        Constants.courseDetail = holder.adapter.courseDetail;
        intent.putExtra("frag_type", "exampreplast");
        intent.putExtra("is_combo", holder.adapter.isCombo);
        intent.putExtra("list_subject", holder.adapter.subject);
        // The adapter's activity is cast to CourseActivity for its toolbar title and content type,
        // so this listener works only inside that activity; any other activity throws
        // ClassCastException.
        intent.putExtra("title", ((CourseActivity) holder.adapter.activity).toolbar.getTitle());
        intent.putExtra("content_type", ((CourseActivity) holder.adapter.activity).contentType);
        intent.putExtra("test_type", ((Lists) holder.adapter.examPrepItem.getList().get(position)).getCount());
        intent.putExtra("list", (Serializable) holder.adapter.examPrepItem.getList().get(position));
        intent.putExtra("tile_id", holder.adapter.tileId);
        intent.putExtra("tile_type", holder.adapter.tileType);
        intent.putExtra("revert_api", holder.adapter.revertApi);
        intent.putExtra("serach_title", ((Lists) list.get(position)).getTitle());
        Helper.openActivity(intent, holder.adapter.activity);
    }
}
