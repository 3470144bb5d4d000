/*
 * Handles a tap on one row of a course content list and decides, from that row's item, whether to
 * offer a trial, show an error, open a web page, hand a link to another app or open a PDF. The
 * click position is one greater than the list index, so every lookup uses position - 1; position 3
 * reads element 2, and position 0 would throw. The locked flag is read from the list given to the
 * constructor, but every later check reads the same index from the adapter's exam-prep list, so
 * the two lists must line up. The offline setting only picks which of two nearly identical branch
 * chains runs, and both build the same "#"-joined course id from SingleStudy.parentCourseId and
 * the adapter's course detail.
 */
package app.courses.click;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;

/**
 * The holder, list and position are final and are set once in the constructor, so a listener built
 * for one position always acts on that position.
 */
public class CourseItemClickListener4 implements View.OnClickListener {
    public final CourseListAdapter.ActivityHolder holder;
    public final ArrayList items;
    public final int position;

    public CourseItemClickListener4(CourseListAdapter.ActivityHolder holder, ArrayList items, int position) {
        this.holder = holder;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb;
        // A locked item (flag "1", compared ignoring case) skips every content check and only asks
        // SingleStudy to offer a trial; if no SingleStudy is attached, the tap does nothing. A
        // null flag would throw here.
        if (((Lists) items.get(position - 1)).getIs_locked().equalsIgnoreCase("1")) {
            SingleStudy singleStudy = holder.adapter.singleStudy;
            if (singleStudy != null) {
                singleStudy.try_it_now();
            }
        } else if (holder.adapter.offlineEnabled.equalsIgnoreCase("1")) {
            // Every type except "7" needs both a file URL and an id; a missing URL or a missing id
            // (null or empty, per TextUtils.isEmpty) ends the tap with a toast. Example: type "1"
            // with id "42" and an empty URL shows "No pdf found!".
            if (!((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type().equalsIgnoreCase("7") && (TextUtils.isEmpty(((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url()) || TextUtils.isEmpty(((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getId()))) {
                Toast.makeText(holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
            } else if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type().equalsIgnoreCase("8")) {
                // Type "8" with open_in_app exactly "0" opens the link in the in-app
                // WebViewActivty; any other value, including a different case, goes to an external
                // app.
                if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getOpen_in_app().equals("0")) {
                    Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                    intent.putExtra("type", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getTitle());
                    intent.putExtra("url", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url());
                    // With no parent course id, the builder is filled by
                    // AppHelpers.appendCourseIdTo from the course detail and "#". Otherwise it
                    // holds the parent id, then "#", then whatever
                    // ConverterUtils.appendCourseDetailId adds, so a parent id of "12" makes the
                    // string start with "12#". A null parent id would throw here.
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        sb = new StringBuilder();
                        AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, sb, "#");
                    } else {
                        sb = new StringBuilder();
                        sb.append(SingleStudy.parentCourseId);
                        sb.append("#");
                        ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, sb);
                    }
                    intent.putExtra("course_id", sb.toString());
                    intent.putExtra("video_id", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getId());
                    // The file type itself is sent as the "link" extra, so the web view receives
                    // "8" on this path.
                    intent.putExtra("link", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type());

                    Helper.openActivity(intent, holder.adapter.activity);
                } else {
                    // For any other open_in_app value, the URL goes to whichever app handles
                    // ACTION_VIEW; if no app is installed, startActivity throws
                    // ActivityNotFoundException and a toast is shown instead of a crash.
                    try {
                        holder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type().equalsIgnoreCase("1")) {
                Activity activity = holder.adapter.activity;
                String id = ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getId();
                String fileUrl = ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url();
                String title = ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getTitle();
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    sb = new StringBuilder();
                    AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, sb, "#");
                } else {
                    sb = new StringBuilder();
                    sb.append(SingleStudy.parentCourseId);
                    sb.append("#");
                    ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, sb);
                }
                // The "#"-joined course id built above goes to Helper.openPdf with the
                // item's id, URL and title.
                Helper.openPdf(activity, id, fileUrl, false, title, sb.toString());
            }
        } else if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getIs_locked().equalsIgnoreCase("1")) {
            SingleStudy singleStudy2 = holder.adapter.singleStudy;
            if (singleStudy2 != null) {
                singleStudy2.try_it_now();
            }
        } else if (!((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type().equalsIgnoreCase("7") && (TextUtils.isEmpty(((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url()) || TextUtils.isEmpty(((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getId()))) {
            Toast.makeText(holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
        } else if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type().equalsIgnoreCase("8")) {
            if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getOpen_in_app().equals("0")) {
                Intent intent2 = new Intent(holder.adapter.activity, WebViewActivty.class);
                intent2.putExtra("type", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getTitle());
                intent2.putExtra("url", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url());
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    sb = new StringBuilder();
                    AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, sb, "#");
                } else {
                    sb = new StringBuilder();
                    sb.append(SingleStudy.parentCourseId);
                    sb.append("#");
                    ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, sb);
                }
                intent2.putExtra("course_id", sb.toString());
                intent2.putExtra("video_id", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getId());
                intent2.putExtra("link", ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type());
                Helper.openActivity(intent2, holder.adapter.activity);
                // Returning here stops the external-app branch below from also running for an
                // in-app link.
                return;
            }
            try {
                holder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
            }
        } else if (((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_type().equalsIgnoreCase("1")) {
            Activity activity = holder.adapter.activity;
            String id = ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getId();
            String fileUrl = ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getFile_url();
            String title = ((Lists) holder.adapter.examPrepItem.getList().get(position - 1)).getTitle();
            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                sb = new StringBuilder();
                AppHelpers.appendCourseIdTo(holder.adapter.courseDetail, sb, "#");
            } else {
                sb = new StringBuilder();
                sb.append(SingleStudy.parentCourseId);
                sb.append("#");
                ConverterUtils.appendCourseDetailId(holder.adapter.courseDetail, sb);
            }
            Helper.openPdf(activity, id, fileUrl, false, title, sb.toString());
        }
    }
}
