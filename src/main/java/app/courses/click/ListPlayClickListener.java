package app.courses.click;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.payment.clicks.BatchListAdapter;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;

public final class ListPlayClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final int position;

    /**
     * owner must be a CourseListAdapter2.TestSeriesViewHolder for type 0 and a BatchListAdapter
     * for every other type, or the cast in onClick fails.
     */
    public ListPlayClickListener(Object owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                {
                    CourseListAdapter2.TestSeriesViewHolder holder = (CourseListAdapter2.TestSeriesViewHolder) this.owner;
                    int position = this.position;
                    if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        CourseListAdapter2 adapter = holder.adapter;
                        Activity activity = adapter.activity;
                        ArrayList<Lists> list = adapter.data.getList();
                        // The adapter position is one ahead of the list index, so position 1 reads
                        // list element 0.
                        position--;
                        Helper.openContent(activity, list.get(position).getPayload().getCourse_id(),
                                holder.adapter.data.getList().get(position).getId(),
                                holder.adapter.data.getList().get(position).getPayload().getTopic_id(),
                                holder.adapter.data.getList().get(position).getPayload().getTile_type(),
                                holder.adapter.data.getList().get(position).getPayload().getTile_id(),
                                holder.adapter.data.getList().get(position).getPayload().getRevert_api(), "test",
                                holder.adapter.data.getList().get(position).getImage(),
                                holder.adapter.data.getList().get(position).getTitle(), SingleStudy.parentCourseId);
                    } else {
                        ArrayList<Lists> list = holder.adapter.data.getList();
                        position--;
                        // For a course outside the library, is_locked "1" only calls try_it_now
                        // when the adapter holds a SingleStudy; a null one makes the tap do
                        // nothing.
                        if (list.get(position).getIs_locked().equalsIgnoreCase("1")) {
                            SingleStudy study = holder.adapter.singleStudy;
                            if (study != null) {
                                study.try_it_now();
                            }
                        } else {
                            // Unlocked rows open with the same arguments as in the library branch.
                            CourseListAdapter2 adapter = holder.adapter;
                            Helper.openContent(adapter.activity, adapter.data.getList().get(position).getPayload().getCourse_id(),
                                    holder.adapter.data.getList().get(position).getId(),
                                    holder.adapter.data.getList().get(position).getPayload().getTopic_id(),
                                    holder.adapter.data.getList().get(position).getPayload().getTile_type(),
                                    holder.adapter.data.getList().get(position).getPayload().getTile_id(),
                                    holder.adapter.data.getList().get(position).getPayload().getRevert_api(), "test",
                                    holder.adapter.data.getList().get(position).getImage(),
                                    holder.adapter.data.getList().get(position).getTitle(), SingleStudy.parentCourseId);
                        }
                    }
                    return;
                }
            default:
                {
                    BatchListAdapter batchListAdapter = (BatchListAdapter) this.owner;
                    // Batch positions index the list directly, with no offset, unlike type 0.
                    int position = this.position;
                    ((ClipboardManager) batchListAdapter.context.getSystemService("clipboard")).setText(batchListAdapter.batches.get(position).getTxn_id());
                    Toast.makeText(batchListAdapter.context, "UID Copied", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
