/*
 * Runs a click action selected by an int kind passed to the single constructor, together with a
 * target object and a row position. Kind 0 expects a CouponAdapter2: it shows an already-purchased
 * toast or opens CourseActivity for the course. Kind 1 expects a
 * CourseListAdapter2.CourseListClickHandler and opens the list entry's content through
 * Helper.openContent. Every other kind expects an ItemPositionHandler and passes the position to
 * its listener. The caller must pair kind with the right target type, because invoke casts without
 * checking.
 */
package app.poll.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import app.courses.click.CourseListAdapter2;

import handlers.ItemPositionHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CourseClickAction implements Function0 {
    /**
     * Kind is not validated, so any value other than 0 or 1 selects the ItemPositionHandler
     * branch.
     */
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CouponAdapter2 adapter = (CouponAdapter2) target;
                    // This is the same purchase test CouponAdapter2 uses for the button label, so
                    // a row shown as PURCHASED only shows a toast.
                    if (adapter.courses.get(position).getIs_purchased() != null && adapter.courses.get(position).getIs_purchased().equalsIgnoreCase("1")) {
                        Toast.makeText(adapter.context, "This Course Is Already Purchased You Can Directly Access To My Library.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Opens the single-study screen for this course with an empty parent id
                        // and the combo flag set to false.
                        Intent intent = new Intent(adapter.context, CourseActivity.class);
                        intent.putExtra("frag_type", "single_study");
                        intent.putExtra("course_id_main", adapter.courses.get(position).getId());
                        intent.putExtra("course_parent_id", "");
                        intent.putExtra("is_combo", false);
                        intent.putExtra("course_name", adapter.courses.get(position).getTitle());
                        Helper.openActivity(intent, (Activity) adapter.context);
                    }
                    return null;
                }
            case 1:
                {
                    CourseListAdapter2.CourseListClickHandler handler = (CourseListAdapter2.CourseListClickHandler) target;
                    CourseListAdapter2 listAdapter = handler.adapter;
                    Activity activity = listAdapter.activity;
                    ArrayList<Lists> list = listAdapter.data.getList();
                    // Entries are read one slot before the position: position 3 reads list entry
                    // 2, and position 0 gives index -1, which throws.
                    int index = position - 1;
                    // The content type is fixed to "pdf", and the parent id is SingleStudy's
                    // static parentCourseId as it stands at click time.
                    Helper.openContent(activity, list.get(index).getPayload().getCourse_id(),
                            handler.adapter.data.getList().get(index).getId(),
                            handler.adapter.data.getList().get(index).getPayload().getTopic_id(),
                            handler.adapter.data.getList().get(index).getPayload().getTile_type(),
                            handler.adapter.data.getList().get(index).getPayload().getTile_id(),
                            handler.adapter.data.getList().get(index).getPayload().getRevert_api(), "pdf",
                            handler.adapter.data.getList().get(index).getThumbnail_url(),
                            handler.adapter.data.getList().get(index).getTitle(), SingleStudy.parentCourseId);
                    return null;
                }
            default:
                {
                    ItemPositionHandler handler = (ItemPositionHandler) target;
                    // The position passed on is the one stored at construction, not re-read from
                    // any adapter.
                    handler.listener.onItemClick(position);
                    return null;
                }
        }
    }

    /**
     * Unlike CouponClickAction, the kind comes from the caller instead of from the constructor
     * chosen.
     */
    public CourseClickAction(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
