/*
 * Handles taps on a study list row by choosing which screen to open from the row's mode, the
 * adapter's purchase flag and the item's fields. Mode 0 opens Concept_newActivity. Any other mode
 * branches on the item's file type to open a web view, an external viewer or a PDF. For an
 * unpurchased course with a locked item, both modes open PurchaseActivity instead. Launches that
 * pass a course id build it from the static SingleStudy.parentCourseId, which must be non-null
 * when a tap arrives.
 */
package app.courses.click;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

public final class StudyItemClickListener implements View.OnClickListener{
    /**
     * 0 selects the concept path; every other value falls to the default file path.
     */
    public final int mode;
    /**
     * Gives access to the adapter, whose activity, isPurchased flag and courseDetail are used by
     * every branch.
     */
    public final CourseListAdapter2.ItemViewHolder holder;
    public final Lists item;
    public StudyItemClickListener(CourseListAdapter2.ItemViewHolder holder, Lists item,int mode) {
        this.mode = mode;
            this.holder = holder;
            this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                //concept
                if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(holder.adapter.activity, Concept_newActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getTitle());
                    // With parentCourseId "" and a course id of "42", course_id becomes "42#".
                    // With parentCourseId "10", it becomes "10#42".
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        intent.putExtra("course_id", holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                    } else {
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                    }
                    intent.putExtra("modified", item.getModified());
                    // getPayload() must be non-null here, or reading tile_id throws before the
                    // activity opens.
                    intent.putExtra("tile_id", item.getPayload().getTile_id());
                    com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                } else if (item.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent1 = new Intent(holder.adapter.activity, PurchaseActivity.class);
                    intent1.putExtra("single_study", holder.adapter.courseDetail);
                    com.elranex.android.Utils.Helper.openActivity(intent1, holder.adapter.activity);
                } else {
                    // An unpurchased but unlocked item opens the concept exactly as a purchased
                    // one does.
                    Intent intent = new Intent(holder.adapter.activity, Concept_newActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getTitle());
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        intent.putExtra("course_id", holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                    } else {
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                    }
                    intent.putExtra("modified", item.getModified());
                    intent.putExtra("tile_id", item.getPayload().getTile_id());
                    com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                }
                break;
            default:
                //link and document
                if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    // The gate passes when the file type is "7" or when either the URL or the id
                    // is non-empty. After that, only types "8" and "1" launch anything; a failing
                    // gate shows the toast.
                    if (item.getFile_type().equalsIgnoreCase("7") || !TextUtils.isEmpty(item.getFile_url()) || !TextUtils.isEmpty(item.getId())) {
                        if (item.getFile_type().equalsIgnoreCase("8")) {
                            // An open_in_app value of "0" keeps the link inside WebViewActivty.
                            // Any other value hands the URL to whatever app answers ACTION_VIEW,
                            // and startActivity throws ActivityNotFoundException if none does.
                            if (item.getOpen_in_app().equals("0")) {
                                Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                                intent.putExtra("type", item.getTitle());
                                intent.putExtra("url", item.getFile_url());
                                intent.putExtra("video_id", item.getId());
                                // The "link" extra carries the file type string itself, which on
                                // this path is "8".
                                intent.putExtra("link", item.getFile_type());
                                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                    intent.putExtra("course_id", holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                                } else {
                                    intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                                    com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The course id is not passed when the URL goes to an outside app.
                                intent.setData(Uri.parse(item.getFile_url()));
                                holder.adapter.activity.startActivity(intent);
                            }
                        } else if (item.getFile_type().equalsIgnoreCase("1")) {
                            if (!TextUtils.isEmpty(item.getIs_download_available())) {
                                if (item.getIs_download_available().equalsIgnoreCase("1"))
                                    ;
                            }
                            // Type "1" goes to Helper.openPdf with the item id, URL, title and the
                            // same parent#child course id used by the other launches.
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                com.elranex.android.Utils.Helper.openPdf(holder.adapter.activity, item.getId(), item.getFile_url(), false, item.getTitle(), holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                            } else {
                                com.elranex.android.Utils.Helper.openPdf(holder.adapter.activity, item.getId(), item.getFile_url(), false, item.getTitle(), SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                            }
                        }
                    } else {
                        // Reached only when the type is not "7" and both the URL and the id are
                        // empty.
                        Toast.makeText(holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    }
                } else if (item.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", holder.adapter.courseDetail);
                    com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                } else if (item.getFile_type().equalsIgnoreCase("7") || !TextUtils.isEmpty(item.getFile_url()) || !TextUtils.isEmpty(item.getId())) {
                    if (item.getFile_type().equalsIgnoreCase("8")) {
                        // Same open_in_app split as the purchased path: "0" opens WebViewActivty,
                        // any other value opens ACTION_VIEW.
                        if (item.getOpen_in_app().equals("0")) {
                            Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", item.getTitle());
                            intent.putExtra("url", item.getFile_url());
                            intent.putExtra("video_id", item.getId());
                            intent.putExtra("link", item.getFile_type());
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                intent.putExtra("course_id", holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                            } else {
                                intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                                com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(item.getFile_url()));
                            holder.adapter.activity.startActivity(intent);
                        }
                    } else if (item.getFile_type().equalsIgnoreCase("1")) {
                        if (!TextUtils.isEmpty(item.getIs_download_available())) {
                            if (item.getIs_download_available().equalsIgnoreCase("1"))
                                ;
                        }
                        // Same parent#child course id rule as above, passed as the last openPdf
                        // argument.
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            com.elranex.android.Utils.Helper.openPdf(holder.adapter.activity, item.getId(), item.getFile_url(), false, item.getTitle(), holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        } else {
                            com.elranex.android.Utils.Helper.openPdf(holder.adapter.activity, item.getId(), item.getFile_url(), false, item.getTitle(), SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                        }
                    }
                } else {
                    // This toast shows when the unlocked item fails the same gate.
                    Toast.makeText(holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
