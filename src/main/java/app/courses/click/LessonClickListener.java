/*
 * Decides what a click on a lesson row does, reading the item at position minus one from the
 * adapter's data list, so position 1 maps to the first item and position must be at least 1.
 * Unpurchased locked items go to the study fragment's try_it_now; file types 10, 11 and 12 are
 * stored as the adapter's selected item and passed to handleFileItem; other items start a download
 * only when none is running and the type is 3. A purchased course takes the same paths without the
 * lock check.
 */
package app.courses.click;

import android.view.View;
import android.widget.Toast;

import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.courses.Fragment.SingleStudy;

public class LessonClickListener implements View.OnClickListener {

    public final CourseListAdapter2.CourseListClickHandler holder;
    public final int position;

    public LessonClickListener(CourseListAdapter2.CourseListClickHandler holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An isPurchased of "1", in any case, skips the lock check and goes to the else-if chain
        // below.
        if (!holder.adapter.isPurchased.equalsIgnoreCase("1")) {
            if (holder.adapter.data.getList().get(position - 1).getIs_locked().equalsIgnoreCase("1")) {
                CourseListAdapter2 courseListAdapter2 = holder.adapter;
                SingleStudy singleStudy = courseListAdapter2.singleStudy;
                // With no SingleStudy attached, clicking a locked item does nothing.
                if (singleStudy != null) {
                    singleStudy.try_it_now();
                    return;
                }
                return;
            } else if (holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("10") || holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("12") || holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("11")) {
                CourseListAdapter2 courseListAdapter22 = holder.adapter;
                // selectedItem and selectedPosition are stored on the adapter before
                // handleFileItem runs; selectedPosition is the list index, e.g. 2 for row position
                // 3.
                courseListAdapter22.selectedItem = courseListAdapter22.data.getList().get(position - 1);
                CourseListAdapter2 courseListAdapter23 = holder.adapter;
                courseListAdapter23.selectedPosition = position - 1;
                CourseListAdapter2.handleFileItem(courseListAdapter23, courseListAdapter23.selectedItem);
                return;
            } else {
                // isDownloading is a static flag on VideoDownloadService, so a download running
                // anywhere blocks this one with the wait toast.
                if (!VideoDownloadService.isDownloading) {
                    if (holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("3")) {
                        CourseListAdapter2 courseListAdapter24 = holder.adapter;
                        // Unlike the other calls, startVideoDownload receives the row position
                        // itself, not the list index.
                        CourseListAdapter2.startVideoDownload(courseListAdapter24, courseListAdapter24.data.getList().get(position - 1), position);
                        return;
                    }
                    // Any type other than 3, 10, 11 or 12 only gets this toast.
                    Toast.makeText(holder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(holder.adapter.activity, "Please wait downloading is in progress", Toast.LENGTH_SHORT).show();
            }
        } else if (holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("10") || holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("12") || holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("11")) {
            CourseListAdapter2 courseListAdapter25 = holder.adapter;
            courseListAdapter25.selectedItem = courseListAdapter25.data.getList().get(position - 1);
            CourseListAdapter2 courseListAdapter26 = holder.adapter;
            courseListAdapter26.selectedPosition = position - 1;
            CourseListAdapter2.handleFileItem(courseListAdapter26, courseListAdapter26.selectedItem);
        } else if (!VideoDownloadService.isDownloading) {
            if (holder.adapter.data.getList().get(position - 1).getFile_type().equalsIgnoreCase("3")) {
                CourseListAdapter2 courseListAdapter27 = holder.adapter;
                CourseListAdapter2.startVideoDownload(courseListAdapter27, courseListAdapter27.data.getList().get(position - 1), position);
                return;
            }
            Toast.makeText(holder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.adapter.activity, "Please wait downloading is in progress", Toast.LENGTH_SHORT).show();
        }
    }
}
