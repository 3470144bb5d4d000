/*
 * Handles a tap on one content row of a course study list and picks a screen from the row's lock
 * state, the adapter's layer type and purchase flag, and the row's file type. The row is read from
 * items for the first lock check and from the adapter's data list for everything else, both at
 * index position minus one. The host activity, course detail, tile id and SingleStudy fragment are
 * all reached through holder.adapter. Only layer type "3" leads anywhere. Purchased and
 * unpurchased content then share the same file-type dispatch, and the unpurchased path adds a
 * second lock check before it.
 */
package app.courses.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.checks.UiHelpers;
import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;

public class ContentItemClickListener implements View.OnClickListener {
    /**
     * Gives access to the adapter whose activity, data list, course detail, tile id and purchase
     * and layer flags drive every branch of onClick.
     */
    public final CourseListAdapter2.CourseListClickHandler holder;
    /**
     * Untyped list whose elements are cast to Lists; onClick reads only the lock flag from it.
     */
    public final ArrayList items;
    /**
     * Adapter position of the row. It is one ahead of the list index, so it must be at least 1, or
     * the lookups throw IndexOutOfBoundsException.
     */
    public final int position;

    public ContentItemClickListener(CourseListAdapter2.CourseListClickHandler holder, ArrayList list, int position) {
        this.holder = holder;
        this.items = list;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        StringBuilder courseId;
        // Adapter position 1 maps to element 0 of items, position 2 to element 1, and so on.
        Lists contentItem = (Lists) items.get(position - 1);

        // A locked row never opens content. It calls try_it_now on the adapter's SingleStudy when
        // there is one; otherwise the tap is ignored.
        if (contentItem.getIs_locked().equalsIgnoreCase("1")) {
            SingleStudy study = holder.adapter.singleStudy;
            if (study != null) {
                study.try_it_now();
                return;
            }
            return;
        }

        // Any layer type other than "3" falls through both branches, so the tap does nothing.
        if (holder.adapter.layerType.equalsIgnoreCase("3")) {

            // With isPurchased "1" the file-type dispatch runs directly. Otherwise the else-if
            // chain below runs the same dispatch after re-checking the lock on the data-list row.
            if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {

                // File type "12" opens RevisionActivity with the tile id, this row's position and
                // id, the shared ExamPrepLayer2.videoList, and the first row's id as f_id.
                if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("12")) {
                    if (holder.adapter.data.getList().size() > 0) {
                        intent = new Intent(holder.adapter.activity, RevisionActivity.class);
                        intent.putExtra("t_id",  holder.adapter.tileId);
                        intent.putExtra("postion",  position);
                        intent.putExtra("video_id", holder.adapter.data.getList().get(position-1).getId());
                        intent.putExtra("v_list", ExamPrepLayer2.videoList);
                        intent.putExtra("f_id", holder.adapter.data.getList().get(0).getId());
                        // The course id goes in under c_id through UiHelpers. putFileUrlExtras is
                        // given this row and the keys url, via and main.
                        UiHelpers.putCourseIdExtra(holder.adapter.courseDetail, intent,"c_id");
                        intent.putExtra("title", holder.adapter.data.getList().get(position-1).getTitle());
                        AppHelpers.putFileUrlExtras(holder.adapter.data.getList().get(position-1), intent,"url", "via","main");
                        Helper.openActivity(intent, holder.adapter.activity);
                    }

                }
                else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("11")) {
                    // File type "11" opens the in-app web view with the row title as type and the
                    // raw file URL, and adds no course extras.
                    intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                    intent.putExtra("type",  holder.adapter.data.getList().get(position-1).getTitle());
                    intent.putExtra("url", holder.adapter.data.getList().get(position-1).getFile_url());
                    Helper.openActivity(intent, holder.adapter.activity);

                }
                else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("8")) {
                    // For file type "8", only an exact open_in_app of "0" keeps the link in
                    // WebViewActivty. Any other value hands the URL to an external app through
                    // ACTION_VIEW.
                    if (holder.adapter.data.getList().get(position-1).getOpen_in_app().equals("0")) {
                        intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type",  holder.adapter.data.getList().get(position-1).getTitle());
                        intent.putExtra("url", holder.adapter.data.getList().get(position-1).getFile_url());
                        // With a parent course, course_id is the parent id, then "#", then
                        // whatever appendCourseDetailId adds; a parent of "45" starts it as "45#".
                        // With an empty parent, appendCourseIdTo builds it from the course detail
                        // with "#" passed in.
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            courseId = new StringBuilder();
                            AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, courseId,"#");
                        }
                        else {
                            courseId = new StringBuilder();
                            courseId.append(SingleStudy.parentCourseId);
                            courseId.append("#");
                            ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, courseId);
                        }
                        intent.putExtra("course_id", courseId.toString());
                        intent.putExtra("video_id", holder.adapter.data.getList().get(position-1).getId());
                        // link carries the file type itself, so it is always "8" in this branch.
                        intent.putExtra("link", holder.adapter.data.getList().get(position-1).getFile_type());
                        Helper.openActivity(intent, holder.adapter.activity);
                    }else {
                        try {
                            // Uri.parse builds the target from the raw file URL. If no installed
                            // app can handle it, startActivity throws ActivityNotFoundException
                            // and a toast is shown instead.
                            holder.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.adapter.data.getList().get(position - 1).getFile_url())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("6")) {
                    // An image row needs either a file URL or an id. Only when both are null or
                    // empty does it show a toast and stop.
                    if (TextUtils.isEmpty(holder.adapter.data.getList().get(position-1).getFile_url()) && TextUtils.isEmpty(holder.adapter.data.getList().get(position-1).getId())) {
                        Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                    intent.putExtra("type",  holder.adapter.data.getList().get(position-1).getTitle());
                    // Here putFileUrlExtras gets the keys url, file_type and image, instead of the
                    // revision keys used for type "12".
                    AppHelpers.putFileUrlExtras(holder.adapter.data.getList().get(position-1), intent,"url", "file_type","image");
                    Helper.openActivity(intent, holder.adapter.activity);
                }
                else {
                    // Every other file type opens Concept_newActivity with the row's id, title and
                    // modified value, course_id built the same way as for type "8", and the tile
                    // id from the row's payload.
                    intent = new Intent(holder.adapter.activity, Concept_newActivity.class);
                    intent.putExtra("id",  holder.adapter.data.getList().get(position-1).getId());
                    intent.putExtra("name",  holder.adapter.data.getList().get(position-1).getTitle());
                    intent.putExtra("modified",  holder.adapter.data.getList().get(position-1).getModified());
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        courseId = new StringBuilder();
                        AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, courseId,"#");
                    }
                    else {
                        courseId = new StringBuilder();
                        courseId.append(SingleStudy.parentCourseId);
                        courseId.append("#");
                        ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, courseId);
                    }
                    intent.putExtra("course_id", courseId.toString());
                    // A row whose getPayload returns null would throw NullPointerException here.
                    intent.putExtra("tile_id", holder.adapter.data.getList().get(position-1).getPayload().getTile_id());
                    Helper.openActivity(intent, holder.adapter.activity);
                }
            }

            else if (holder.adapter.data.getList().get(position -1).getIs_locked().equalsIgnoreCase("1")) {
                SingleStudy study = holder.adapter.singleStudy;
                if (study != null) {
                    study.try_it_now();
                }
            } else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("12")) {
                if (holder.adapter.data.getList().size() > 0) {
                    intent = new Intent(holder.adapter.activity, RevisionActivity.class);
                    intent.putExtra("t_id",  holder.adapter.tileId);
                    intent.putExtra("postion",  position);
                    intent.putExtra("video_id", holder.adapter.data.getList().get(position-1).getId());
                    intent.putExtra("v_list", ExamPrepLayer2.videoList);
                    intent.putExtra("f_id", holder.adapter.data.getList().get(0).getId());
                    UiHelpers.putCourseIdExtra(holder.adapter.courseDetail, intent,"c_id");
                    intent.putExtra("title", holder.adapter.data.getList().get(position-1).getTitle());
                    AppHelpers.putFileUrlExtras(holder.adapter.data.getList().get(position-1), intent,"url", "via","main");
                    Helper.openActivity(intent, holder.adapter.activity);
                }

            }
            else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("11")) {
                // Same plain web view launch as purchased file type "11".
                intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                intent.putExtra("type",  holder.adapter.data.getList().get(position-1).getTitle());
                intent.putExtra("url", holder.adapter.data.getList().get(position-1).getFile_url());
                Helper.openActivity(intent, holder.adapter.activity);

            }
            else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("8")) {
                // Same in-app or external split on open_in_app as purchased file type "8".
                if (holder.adapter.data.getList().get(position-1).getOpen_in_app().equals("0")) {
                    intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                    intent.putExtra("type",  holder.adapter.data.getList().get(position-1).getTitle());
                    intent.putExtra("url", holder.adapter.data.getList().get(position-1).getFile_url());
                    // Same course_id scheme: the parent id and "#" first when
                    // SingleStudy.parentCourseId is set.
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        courseId = new StringBuilder();
                        AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, courseId,"#");
                    }
                    else {
                        courseId = new StringBuilder();
                        courseId.append(SingleStudy.parentCourseId);
                        courseId.append("#");
                        ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, courseId);
                    }
                    intent.putExtra("course_id", courseId.toString());
                    intent.putExtra("video_id", holder.adapter.data.getList().get(position-1).getId());
                    intent.putExtra("link", holder.adapter.data.getList().get(position-1).getFile_type());
                    Helper.openActivity(intent, holder.adapter.activity);
                }else {
                    try {
                        holder.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.adapter.data.getList().get(position - 1).getFile_url())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if (holder.adapter.data.getList().get(position-1).getFile_type().equalsIgnoreCase("6")) {
                // Same image check as purchased file type "6": the toast appears only when both
                // URL and id are empty.
                if (TextUtils.isEmpty(holder.adapter.data.getList().get(position-1).getFile_url()) && TextUtils.isEmpty(holder.adapter.data.getList().get(position-1).getId())) {
                    Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                intent.putExtra("type",  holder.adapter.data.getList().get(position-1).getTitle());
                AppHelpers.putFileUrlExtras(holder.adapter.data.getList().get(position-1), intent,"url", "file_type","image");
                Helper.openActivity(intent, holder.adapter.activity);
            }
            else {
                // Same Concept_newActivity fallback as for purchased rows; a null payload would
                // throw here as well.
                intent = new Intent(holder.adapter.activity, Concept_newActivity.class);
                intent.putExtra("id",  holder.adapter.data.getList().get(position-1).getId());
                intent.putExtra("name",  holder.adapter.data.getList().get(position-1).getTitle());
                intent.putExtra("modified",  holder.adapter.data.getList().get(position-1).getModified());
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseId = new StringBuilder();
                    AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, courseId,"#");
                }
                else {
                    courseId = new StringBuilder();
                    courseId.append(SingleStudy.parentCourseId);
                    courseId.append("#");
                    ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, courseId);
                }
                intent.putExtra("course_id", courseId.toString());
                intent.putExtra("tile_id", holder.adapter.data.getList().get(position-1).getPayload().getTile_id());
                Helper.openActivity(intent, holder.adapter.activity);
            }
        }
    }
}
