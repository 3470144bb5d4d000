/*
 * Handles taps on course tiles that open concept pages or files. Every tap first sets the row
 * background to the ripple drawable. Click type 0 opens the concept screen with the tile's id,
 * title, modified value, tile id and a combined course id; any other type opens a file tile in the
 * web view, an external viewer or the PDF helper. An adapter access flag of "1" skips the lock
 * check, while without it a tile locked with "1" goes to the purchase screen. The course id passed
 * on joins SingleStudy's static parent id and this course's id with "#".
 */
package app.courses.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

public final class TileOpenClickListener implements View.OnClickListener {
    // Selects which tile's click handling this listener performs.
    public final int clickType;
    public final CourseListAdapter.CourseItemHolder holder;
    public final Lists item;

    public TileOpenClickListener(CourseListAdapter.CourseItemHolder courseItemHolder, Lists lists, int clickType) {
        this.clickType = clickType;
        this.holder = courseItemHolder;
        this.item = lists;
    }

    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                CourseListAdapter.CourseItemHolder courseItemHolder = this.holder;
                Lists lists = this.item;
                // The background is set before any routing, so it changes even when the tap leads
                // to purchase or opens nothing.
                courseItemHolder.rootLayout.setBackgroundDrawable(courseItemHolder.adapter.context.getResources().getDrawable(R.drawable.nav_ripple));
                // Access flag "1" opens the concept screen whatever the tile's lock flag says.
                if (courseItemHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(courseItemHolder.adapter.context, Concept_newActivity.class);
                    intent.putExtra("id", lists.getId());
                    intent.putExtra("name", lists.getTitle());
                    // With an empty parent id the course id is this course's id plus a trailing
                    // "#"; with parent "p1" and course "c2" it becomes "p1#c2".
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        intent.putExtra("course_id", courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                    } else {
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                    }
                    intent.putExtra("modified", lists.getModified());
                    intent.putExtra("tile_id", lists.getPayload().getTile_id());
                    Helper.openActivity(intent, courseItemHolder.adapter.context);
                } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(courseItemHolder.adapter.context, PurchaseActivity.class);
                    intent.putExtra("single_study", courseItemHolder.adapter.courseDetail);
                    Helper.openActivity(intent, courseItemHolder.adapter.context);
                } else {
                    Intent intent = new Intent(courseItemHolder.adapter.context, Concept_newActivity.class);
                    intent.putExtra("id", lists.getId());
                    intent.putExtra("name", lists.getTitle());
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        intent.putExtra("course_id", courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                    } else {
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                    }
                    intent.putExtra("modified", lists.getModified());
                    intent.putExtra("tile_id", lists.getPayload().getTile_id());
                    Helper.openActivity(intent, courseItemHolder.adapter.context);
                }
                return;
            }
            // Every click type other than 0 handles a file tile.
            default: {
                CourseListAdapter.CourseItemHolder courseItemHolder = this.holder;
                Lists lists = this.item;
                courseItemHolder.rootLayout.setBackgroundDrawable(courseItemHolder.adapter.context.getResources().getDrawable(R.drawable.nav_ripple));
                if (courseItemHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                    // A tile counts as missing only if it is not file type "7" and has both an
                    // empty URL and an empty id; type "7" with no URL passes this check, then
                    // matches neither "8" nor "1", and the tap opens nothing.
                    if (!lists.getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(lists.getFile_url()) && TextUtils.isEmpty(lists.getId())) {
                        Toast.makeText(courseItemHolder.adapter.context, "No pdf found!", Toast.LENGTH_SHORT).show();
                    } else if (lists.getFile_type().equalsIgnoreCase("8")) {
                        if (lists.getOpen_in_app().equals("0")) {
                            // The web view receives the title as "type", the URL, the tile id as
                            // "video_id", the file type as "link" and the combined course id.
                            Intent intent = new Intent(courseItemHolder.adapter.context, WebViewActivty.class);
                            intent.putExtra("type", lists.getTitle());
                            intent.putExtra("url", lists.getFile_url());
                            intent.putExtra("video_id", lists.getId());
                            intent.putExtra("link", lists.getFile_type());
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                intent.putExtra("course_id", courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                Helper.openActivity(intent, courseItemHolder.adapter.context);
                            } else {
                                intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                Helper.openActivity(intent, courseItemHolder.adapter.context);
                            }
                        } else {
                            // If no installed app can handle the URI, a toast is shown instead.
                            try {
                                courseItemHolder.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(lists.getFile_url())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(courseItemHolder.adapter.context, "No app found to open this file!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (lists.getFile_type().equalsIgnoreCase("1")) {
                        if (!TextUtils.isEmpty(lists.getIs_download_available())) {
                            lists.getIs_download_available().equalsIgnoreCase("1");
                        }
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            Helper.openPdf(courseItemHolder.adapter.context, lists.getId(), lists.getFile_url(), false, lists.getTitle(), courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        } else {
                            Helper.openPdf(courseItemHolder.adapter.context, lists.getId(), lists.getFile_url(), false, lists.getTitle(), SingleStudy.parentCourseId + "#" + courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                        }
                    }
                } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(courseItemHolder.adapter.context, PurchaseActivity.class);
                    intent.putExtra("single_study", courseItemHolder.adapter.courseDetail);
                    Helper.openActivity(intent, courseItemHolder.adapter.context);
                } else if (!lists.getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(lists.getFile_url()) && TextUtils.isEmpty(lists.getId())) {
                    Toast.makeText(courseItemHolder.adapter.context, "No pdf found!", Toast.LENGTH_SHORT).show();
                } else if (lists.getFile_type().equalsIgnoreCase("8")) {
                    // Only an exact "0" picks the web view; any other value, including null from a
                    // method that returns one, would not reach the external viewer safely, since
                    // equals is called on the returned value.
                    if (lists.getOpen_in_app().equals("0")) {
                        Intent intent = new Intent(courseItemHolder.adapter.context, WebViewActivty.class);
                        intent.putExtra("type", lists.getTitle());
                        intent.putExtra("url", lists.getFile_url());
                        intent.putExtra("video_id", lists.getId());
                        intent.putExtra("link", lists.getFile_type());
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            intent.putExtra("course_id", courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                            Helper.openActivity(intent, courseItemHolder.adapter.context);
                        } else {
                            intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                            Helper.openActivity(intent, courseItemHolder.adapter.context);
                        }
                    } else {
                        try {
                            // As in the access branch, a URI that no installed app handles shows a
                            // toast instead of leaving the exception uncaught.
                            courseItemHolder.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(lists.getFile_url())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(courseItemHolder.adapter.context, "No app found to open this file!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (lists.getFile_type().equalsIgnoreCase("1")) {
                    if (!TextUtils.isEmpty(lists.getIs_download_available())) {
                        lists.getIs_download_available().equalsIgnoreCase("1");
                    }
                    // The course id uses the same "#" joining as the concept flow, e.g. "c2#" with
                    // no parent course.
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        Helper.openPdf(courseItemHolder.adapter.context, lists.getId(), lists.getFile_url(), false, lists.getTitle(), courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                    } else {
                        Helper.openPdf(courseItemHolder.adapter.context, lists.getId(), lists.getFile_url(), false, lists.getTitle(), SingleStudy.parentCourseId + "#" + courseItemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                    }
                }
                return;
            }
        }
    }
}
