/*
 * Handles clicks for two kinds of list rows, picked by actionType. Type 0 opens a row of a
 * CourseListAdapter2 through Helper.openContent, labelled "pdf" for file types "8", "7" and "1" or
 * "video" for the listed video types. On a restricted course, locked rows are redirected to
 * SingleStudy.try_it_now instead. Any other type asks for confirmation before deleting a course
 * from a BatchListAdapter, storing the clicked position on that adapter first. All state lives on
 * the adapters reached through target; the listener carries only the reference, position and type.
 */
package app.courses.click;

import android.app.AlertDialog;
import android.view.View;

import app.listeners4.DialogActionListener;
import app.listeners4.DialogDismissListener;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

public final class CourseItemClickListener3 implements View.OnClickListener {
    /**
     * 0 is for a course list row; every other value is treated as a batch list delete.
     */
    public final int actionType;
    /**
     * Holds a CourseListAdapter2.ItemClickHandler for type 0 or a BatchListAdapter otherwise;
     * onClick casts it back, so it must match actionType.
     */
    public final Object target;
    /**
     * For type 0 this is one more than the list index: position 1 reads element 0, so it must be
     * at least 1. For the delete branch it is copied to the adapter unchanged.
     */
    public final int position;

    public CourseItemClickListener3(Object target, int position, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CourseListAdapter2.ItemClickHandler itemClickHandler = (CourseListAdapter2.ItemClickHandler) this.target;
                // i is used as i - 1 throughout, and each branch re-reads the row from
                // data.getList() rather than caching it.
                int i = this.position;
                // The pending-click flag is cleared before any test, so it is reset even when the
                // row ends up opening nothing.
                itemClickHandler.adapter.isPendingClick = false;
                // accessFlag "1" skips the lock check entirely; otherwise is_locked is tested
                // before the row's type.
                if (itemClickHandler.adapter.accessFlag.equalsIgnoreCase("1")) {
                    // The file_type test runs first, so an "8", "7" or "1" row opens as "pdf"
                    // whatever its video_type.
                    if (itemClickHandler.adapter.data.getList().get(i - 1).getFile_type().equalsIgnoreCase("8") || itemClickHandler.adapter.data.getList().get(i - 1).getFile_type().equalsIgnoreCase("7") || itemClickHandler.adapter.data.getList().get(i - 1).getFile_type().equalsIgnoreCase("1")) {
                        CourseListAdapter2 courseListAdapter2 = itemClickHandler.adapter;
                        // The final argument is the static SingleStudy.parentCourseId as it stands at
                        // click time, passed alongside the payload's own course id. Every open
                        // call here takes this same argument list and differs only in the "pdf" or
                        // "video" label.
                        Helper.openContent(courseListAdapter2.activity, courseListAdapter2.data.getList().get(i - 1).getPayload().getCourse_id(), itemClickHandler.adapter.data.getList().get(i - 1).getId(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTopic_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_type(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getRevert_api(), "pdf", itemClickHandler.adapter.data.getList().get(i - 1).getThumbnail_url(), itemClickHandler.adapter.data.getList().get(i - 1).getTitle(), SingleStudy.parentCourseId);
                    } else if (itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("4") || itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("1") || itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("6") || itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("0")) {
                        // Reached for video_type "4", "1", "6" and "0". Any other non-PDF item
                        // opens nothing on this unlocked path.
                        CourseListAdapter2 courseListAdapter22 = itemClickHandler.adapter;
                        Helper.openContent(courseListAdapter22.activity, courseListAdapter22.data.getList().get(i - 1).getPayload().getCourse_id(), itemClickHandler.adapter.data.getList().get(i - 1).getId(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTopic_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_type(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getRevert_api(), "video", itemClickHandler.adapter.data.getList().get(i - 1).getThumbnail_url(), itemClickHandler.adapter.data.getList().get(i - 1).getTitle(), SingleStudy.parentCourseId);
                    }
                } else if (itemClickHandler.adapter.data.getList().get(i - 1).getIs_locked().equalsIgnoreCase("1")) {
                    SingleStudy singleStudy = itemClickHandler.adapter.singleStudy;
                    if (singleStudy != null) {
                        singleStudy.try_it_now();
                    }
                } else if (itemClickHandler.adapter.data.getList().get(i - 1).getFile_type().equalsIgnoreCase("8") || itemClickHandler.adapter.data.getList().get(i - 1).getFile_type().equalsIgnoreCase("7") || itemClickHandler.adapter.data.getList().get(i - 1).getFile_type().equalsIgnoreCase("1")) {
                    CourseListAdapter2 courseListAdapter23 = itemClickHandler.adapter;
                    Helper.openContent(courseListAdapter23.activity, courseListAdapter23.data.getList().get(i - 1).getPayload().getCourse_id(), itemClickHandler.adapter.data.getList().get(i - 1).getId(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTopic_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_type(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getRevert_api(), "pdf", itemClickHandler.adapter.data.getList().get(i - 1).getThumbnail_url(), itemClickHandler.adapter.data.getList().get(i - 1).getTitle(), SingleStudy.parentCourseId);
                } else if (itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("4") || itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("1")) {
                    CourseListAdapter2 courseListAdapter24 = itemClickHandler.adapter;
                    Helper.openContent(courseListAdapter24.activity, courseListAdapter24.data.getList().get(i - 1).getPayload().getCourse_id(), itemClickHandler.adapter.data.getList().get(i - 1).getId(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTopic_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_type(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getRevert_api(), "video", itemClickHandler.adapter.data.getList().get(i - 1).getThumbnail_url(), itemClickHandler.adapter.data.getList().get(i - 1).getTitle(), SingleStudy.parentCourseId);
                } else if (itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("6")) {
                    CourseListAdapter2 courseListAdapter25 = itemClickHandler.adapter;
                    Helper.openContent(courseListAdapter25.activity, courseListAdapter25.data.getList().get(i - 1).getPayload().getCourse_id(), itemClickHandler.adapter.data.getList().get(i - 1).getId(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTopic_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_type(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getRevert_api(), "video", itemClickHandler.adapter.data.getList().get(i - 1).getThumbnail_url(), itemClickHandler.adapter.data.getList().get(i - 1).getTitle(), SingleStudy.parentCourseId);
                } else if (itemClickHandler.adapter.data.getList().get(i - 1).getVideo_type().equalsIgnoreCase("0")) {
                    CourseListAdapter2 courseListAdapter26 = itemClickHandler.adapter;
                    Helper.openContent(courseListAdapter26.activity, courseListAdapter26.data.getList().get(i - 1).getPayload().getCourse_id(), itemClickHandler.adapter.data.getList().get(i - 1).getId(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTopic_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_type(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getTile_id(), itemClickHandler.adapter.data.getList().get(i - 1).getPayload().getRevert_api(), "video", itemClickHandler.adapter.data.getList().get(i - 1).getThumbnail_url(), itemClickHandler.adapter.data.getList().get(i - 1).getTitle(), SingleStudy.parentCourseId);
                }
                // Only the type 0 branch returns here; the default branch is last, so it needs no
                // break.
                return;
            default:
                // Delete branch. The adapter's position is set before the dialog is built, and the
                // "Yes" listener receives only the adapter and the value 3, not the position.
                BatchListAdapter batchListAdapter = (BatchListAdapter) this.target;
                batchListAdapter.position = this.position;
                AlertDialog.Builder builder = new AlertDialog.Builder(batchListAdapter.context);
                builder.setTitle("Delete Course");
                builder.setMessage("Are you sure,You want to delete the free course ?");
                // "No" uses DialogDismissListener.dismissDialogB, but by then the adapter's
                // position has already been overwritten with this row.
                builder.setNegativeButton("No", DialogDismissListener.dismissDialogB);
                builder.setPositiveButton("Yes", new DialogActionListener(batchListAdapter, 3));
                builder.create().show();
        }
    }
}
