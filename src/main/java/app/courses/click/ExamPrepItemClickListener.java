/*
 * Handles a tap on one exam-prep row by choosing, from the adapter's list type, whether to open
 * the next screen for the item, drill into its nested list, or open the item's content directly.
 * List types "1" and "2" and the fallback branch all start CourseActivity. They pass the item in
 * intent extras and share the exam-prep data and course detail through the static Constants
 * fields. List type "3" runs a file-type chain that opens web pages, external links or PDFs. The
 * click position is one past the list index; the lock flag is checked first on the constructor's
 * list and, on the online path, again on the adapter's list.
 */
package app.courses.click;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.checks.CourseDetailUtils;
import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;

import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.Constants;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The holder, list and position are set once at construction and never reassigned, so each
 * listener keeps acting on its own row.
 */
public class ExamPrepItemClickListener implements View.OnClickListener {
    public final CourseListAdapter.ActivityHolder holder;
    public final ArrayList items;
    public final int position;

    public ExamPrepItemClickListener(CourseListAdapter.ActivityHolder holder, ArrayList items, int position) {
        this.holder = holder;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb;
        // Locked items (flag "1") only trigger SingleStudy's trial offer, whatever the list type;
        // with no SingleStudy attached, nothing happens.
        if (((Lists) items.get(this.position - 1)).getIs_locked().equalsIgnoreCase("1")) {
            SingleStudy singleStudy = this.holder.adapter.singleStudy;
            if (singleStudy != null) {
                singleStudy.try_it_now();
            }
        } else if (this.holder.adapter.listType.equalsIgnoreCase("1") || this.holder.adapter.listType.equalsIgnoreCase("2")) {
            Intent intent = new Intent(this.holder.adapter.activity, CourseActivity.class);
            Constants.examPrepItem = this.holder.adapter.examPrepItem;
            Constants.courseDetail = this.holder.adapter.courseDetail;
            intent.putExtra("frag_type", "exampreplast");
            intent.putExtra("list_subject", (Serializable) this.holder.adapter.examPrepItem.getList().get(this.position - 1));
            intent.putExtra("is_combo", this.holder.adapter.isCombo);
            intent.putExtra("title", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle());
            intent.putExtra("content_type", this.holder.adapter.contentType);
            // The item's count is sent as the test_type extra.
            intent.putExtra("test_type", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getCount());
            intent.putExtra("list", (Serializable) this.holder.adapter.examPrepItem.getList().get(this.position - 1));
            intent.putExtra("tile_id", this.holder.adapter.tileId);
            intent.putExtra("tile_type", this.holder.adapter.tileType);
            intent.putExtra("revert_api", this.holder.adapter.revertApi);
            Helper.openActivity(intent, this.holder.adapter.activity);
        } else if (this.holder.adapter.listType.equalsIgnoreCase("3")) {
            if (this.holder.adapter.offlineEnabled.equalsIgnoreCase("1")) {
                // Returns early only when both the URL and the id are empty (null counts as
                // empty). If just one is missing, the tap continues, which is why the type "8"
                // branch checks the URL again.
                if (!((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url()) && TextUtils.isEmpty(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getId())) {
                    Toast.makeText(this.holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("8")) {
                    // An open_in_app value of exactly "0" keeps the link inside WebViewActivty,
                    // with the course id, item id and file type as extras.
                    if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getOpen_in_app().equals("0")) {
                        Intent intent2 = new Intent(this.holder.adapter.activity, WebViewActivty.class);
                        intent2.putExtra("type", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle());
                        intent2.putExtra("url", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url());
                        // With no parent course id, the builder is filled by
                        // AppHelpers.appendCourseIdTo from the course detail and "#". Otherwise it
                        // is the parent id, then "#", then whatever
                        // ConverterUtils.appendCourseDetailId appends.
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            sb = new StringBuilder();
                            AppHelpers.appendCourseIdTo(this.holder.adapter.courseDetail, sb, "#");
                        } else {
                            sb = new StringBuilder();
                            sb.append(SingleStudy.parentCourseId);
                            sb.append("#");
                            ConverterUtils.appendCourseDetailId(this.holder.adapter.courseDetail, sb);
                        }
                        intent2.putExtra("course_id", sb.toString());
                        intent2.putExtra("video_id", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getId());
                        intent2.putExtra("link", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type());
                        Helper.openActivity(intent2, this.holder.adapter.activity);
                    } else if (TextUtils.isEmpty(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url())) {
                        Toast.makeText(this.holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    } else {
                        // External apps open the URL through ACTION_VIEW; if no app can handle it,
                        // the exception becomes a toast instead of a crash.
                        try {
                            this.holder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this.holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // This is a separate if rather than an else-if, but type "8" matches neither test
                // below, so an item is never handled twice.
                if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("7")) {
                    // Type "7" is exempt from the URL and id check because it loads the item's
                    // description, not its file URL, into the web view, and it passes no course id
                    // extras.
                    Intent intent3 = new Intent(this.holder.adapter.activity, WebViewActivty.class);
                    intent3.putExtra("type", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle());
                    intent3.putExtra("url", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getDescription());
                    Helper.openActivity(intent3, this.holder.adapter.activity);
                } else if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("1")) {
                    Activity activity = this.holder.adapter.activity;
                    String id = ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getId();
                    String fileUrl = ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url();
                    String title = ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle();
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        sb = new StringBuilder();
                        AppHelpers.appendCourseIdTo(this.holder.adapter.courseDetail, sb, "#");
                    } else {
                        sb = new StringBuilder();
                        sb.append(SingleStudy.parentCourseId);
                        sb.append("#");
                        ConverterUtils.appendCourseDetailId(this.holder.adapter.courseDetail, sb);
                    }
                    // Type "1" files go through Helper.openPdf with the same "#"-joined
                    // course id.
                    Helper.openPdf(activity, id, fileUrl, false, title, sb.toString());
                }
            } else if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getIs_locked().equalsIgnoreCase("1")) {
                SingleStudy singleStudy2 = this.holder.adapter.singleStudy;
                if (singleStudy2 != null) {
                    singleStudy2.try_it_now();
                }
            } else {
                if (!((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url()) && TextUtils.isEmpty(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getId())) {
                    Toast.makeText(this.holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("8")) {
                    if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getOpen_in_app().equals("0")) {
                        Intent intent4 = new Intent(this.holder.adapter.activity, WebViewActivty.class);
                        intent4.putExtra("type", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle());
                        intent4.putExtra("url", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url());
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            sb = new StringBuilder();
                            AppHelpers.appendCourseIdTo(this.holder.adapter.courseDetail, sb, "#");
                        } else {
                            sb = new StringBuilder();
                            sb.append(SingleStudy.parentCourseId);
                            sb.append("#");
                            ConverterUtils.appendCourseDetailId(this.holder.adapter.courseDetail, sb);
                        }
                        intent4.putExtra("course_id", sb.toString());
                        intent4.putExtra("video_id", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getId());
                        intent4.putExtra("link", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type());
                        Helper.openActivity(intent4, this.holder.adapter.activity);
                    } else if (TextUtils.isEmpty(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url())) {
                        Toast.makeText(this.holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            this.holder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this.holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("7")) {
                    Intent intent5 = new Intent(this.holder.adapter.activity, WebViewActivty.class);
                    intent5.putExtra("type", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle());
                    intent5.putExtra("url", ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getDescription());
                    Helper.openActivity(intent5, this.holder.adapter.activity);
                } else if (((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_type().equalsIgnoreCase("1")) {
                    Activity activity = this.holder.adapter.activity;
                    String id = ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getId();
                    String fileUrl = ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getFile_url();
                    String title = ((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getTitle();
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        sb = new StringBuilder();
                        AppHelpers.appendCourseIdTo(this.holder.adapter.courseDetail, sb, "#");
                    } else {
                        sb = new StringBuilder();
                        sb.append(SingleStudy.parentCourseId);
                        sb.append("#");
                        ConverterUtils.appendCourseDetailId(this.holder.adapter.courseDetail, sb);
                    }
                    Helper.openPdf(activity, id, fileUrl, false, title, sb.toString());
                }
            }
        } else {
            // Any other list type drills one level down. A fresh ExamPrepItem wraps the selected
            // item's nested list and replaces Constants.examPrepItem, and CourseActivity opens in
            // "examprep" mode for that sub-list.
            ExamPrepItem examPrepItem = new ExamPrepItem();
            examPrepItem.setList(((Lists) this.holder.adapter.examPrepItem.getList().get(this.position - 1)).getList());
            Intent intent6 = new Intent(this.holder.adapter.activity, CourseActivity.class);
            Constants.examPrepItem = examPrepItem;
            Constants.courseDetail = this.holder.adapter.courseDetail;
            intent6.putExtra("frag_type", "examprep");
            intent6.putExtra("is_combo", this.holder.adapter.isCombo);
            intent6.putExtra("content_type", this.holder.adapter.contentType);
            // The title falls back to "Course" when the course detail's data holds no course
            // detail; a null getData() would throw here.
            intent6.putExtra("title", this.holder.adapter.courseDetail.getData().getCourseDetail() != null ? CourseDetailUtils.getCourseTitle(this.holder.adapter.courseDetail) : "Course");
            // The "list" extra comes from the constructor's items list, not from the adapter's
            // list that supplied the nested data above.
            intent6.putExtra("list", (Serializable) this.items.get(this.position - 1));
            intent6.putExtra("tile_id", this.holder.adapter.tileId);
            intent6.putExtra("tile_type", this.holder.adapter.tileType);
            intent6.putExtra("revert_api", this.holder.adapter.revertApi);
            Helper.openActivity(intent6, this.holder.adapter.activity);
        }
    }
}
