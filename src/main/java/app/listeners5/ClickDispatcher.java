/*
 * One click listener shared by several lists: type picks the branch, and owner, position and data
 * hold that branch's arguments, which are cast back on click. Types 0 and 4 forward to static
 * handlers on their adapters, type 1 opens a live test, and type 2 expands a notification in
 * place. Type 3 routes a course list item by network state, purchase state, lock flag and file
 * type. Any other type requests reward and validity-extension data for a course. Callers must pass
 * owner and data of the types the chosen branch casts to, or onClick throws ClassCastException.
 */
package app.listeners5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.courses.click.CourseListAdapter2;
import app.feed.NotificationAdapter;
import app.ids.ApiRequester;
import app.prefs.PrefsManager;
import app.test.LiveTestAdapter;

import coins.CoinDiscountPanel;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Intro.Adaoter.CategoryAdapter;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final int position;
    public final Object data;

    /**
     * Adapter-first form. Its argument order differs from the second constructor, where data comes
     * before position.
     */
    public ClickDispatcher(RecyclerView.Adapter adapter, int position, Object data, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
        this.data = data;
    }

    /**
     * General form for when owner is not an adapter, such as the item view holder in type 3 or the
     * coin panel in the default branch.
     */
    public ClickDispatcher(Object owner, Object data, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The type selects which adapter's click handling runs.
        switch (this.type) {
            case 0: {
                // Type 0 forwards to the category adapter's static handler, with its view holder
                // carried in data.
                CategoryAdapter.onCategoryClick((CategoryAdapter) this.owner, this.position, (CategoryAdapter.CategoryAdapterVh) this.data, v);
                return;
            }
            case 1: {
                // In this branch owner is the adapter and data is its view holder.
                LiveTestAdapter adapter = (LiveTestAdapter) this.owner;
                LiveTestAdapter.TestViewHolder holder = (LiveTestAdapter.TestViewHolder) this.data;
                int pos = this.position;
                // State is read at the holder's current adapter position, while the test fields
                // come from the stored position. State "1" opens the test with "1" as the third
                // argument; any other state passes "0".
                if (adapter.testList.get(holder.getAdapterPosition()).getState().equalsIgnoreCase("1")) {
                    adapter.courseId = adapter.testList.get(pos).getCourseId();
                    PrefsManager pref = PrefsManager.getInstance();
                    String courseID = adapter.courseId;
                    // The course id is committed to the shared "id" preference before the test
                    // opens. commit() writes synchronously, so the value is stored by the time
                    // openTest runs.
                    pref.editor.putString("id", courseID).commit();
                    adapter.testId = adapter.testList.get(pos).getId();
                    adapter.testSeriesName = adapter.testList.get(pos).getTestSeriesName();
                    adapter.totalQuestions = adapter.testList.get(pos).getTotalQuestions();
                    adapter.openTest(adapter.testId, adapter.courseId, "1", adapter.testSeriesName);
                } else {
                    adapter.courseId = adapter.testList.get(pos).getCourseId();
                    PrefsManager pref = PrefsManager.getInstance();
                    String courseID = adapter.courseId;
                    pref.editor.putString("id", courseID).commit();
                    adapter.testId = adapter.testList.get(pos).getId();
                    adapter.testSeriesName = adapter.testList.get(pos).getTestSeriesName();
                    adapter.totalQuestions = adapter.testList.get(pos).getTotalQuestions();
                    adapter.openTest(adapter.testId, adapter.courseId, "0", adapter.testSeriesName);
                }
                return;
            }
            case 2: {
                NotificationAdapter adapter = (NotificationAdapter) this.owner;
                int pos = this.position;
                NotificationAdapter.NotificationViewHolder holder = (NotificationAdapter.NotificationViewHolder) this.data;
                // Expansion happens only when the message is non-null; otherwise the click does
                // nothing.
                if (adapter.notifications.get(pos).getMessage() != null) {
                    // Shows the full message and the read-less control, hides the short text and
                    // the read-more control, and swaps the collapsed view for the expanded one.
                    holder.fullMessage.setVisibility(View.VISIBLE);
                    holder.shortMessage.setVisibility(View.GONE);
                    holder.readMore.setVisibility(View.GONE);
                    holder.readLess.setVisibility(View.VISIBLE);
                    holder.expandedView.setVisibility(View.VISIBLE);
                    holder.collapsedView.setVisibility(View.GONE);
                    // From API 24 the flags overload is used, and compact mode separates block
                    // elements with single line breaks. The early return skips the one-argument
                    // call that older versions use.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.fullMessage.setText(Html.fromHtml(adapter.notifications.get(pos).getMessage(), Html.FROM_HTML_MODE_COMPACT));
                        return;
                    }
                    holder.fullMessage.setText(Html.fromHtml(adapter.notifications.get(pos).getMessage()));
                }
                return;
            }
            case 3: {
                // For type 3, owner is an item view holder whose adapter supplies the activity and
                // course state, and data is the clicked Lists item.
                CourseListAdapter2.ItemViewHolder viewHolder = (CourseListAdapter2.ItemViewHolder) this.owner;
                Lists m_list = (Lists) this.data;
                int pos = this.position;
                // When offline, the click only shows a toast and opens nothing.
                if (!Helper.isNetworkConnected(viewHolder.adapter.activity)) {
                    Toast.makeText(viewHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (viewHolder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    // File type "12" opens the revision screen, "11" the in-app web view and "8" a
                    // link; any other file type does nothing.
                    if (m_list.getFile_type().equalsIgnoreCase("12")) {
                        // The size check guards the lookups below. Position is treated as 1-based,
                        // so position 3 reads list element 2, while element 0 supplies f_id.
                        if (viewHolder.adapter.data.getList().size() > 0) {
                            Intent i = new Intent(viewHolder.adapter.activity, RevisionActivity.class);
                            i.putExtra("t_id", viewHolder.adapter.tileId);
                            i.putExtra("postion", pos);
                            ArrayList<Lists> list = viewHolder.adapter.data.getList();
                            i.putExtra("video_id", list.get(pos - 1).getId());
                            // v_list comes from a static field on the exam-prep fragment rather
                            // than from this adapter.
                            i.putExtra("v_list", ExamPrepLayer2.videoList);
                            i.putExtra("f_id", viewHolder.adapter.data.getList().get(0).getId());
                            i.putExtra("c_id", viewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                            i.putExtra("title", viewHolder.adapter.data.getList().get(pos - 1).getTitle());
                            i.putExtra("url", viewHolder.adapter.data.getList().get(pos - 1).getFile_url());
                            i.putExtra("via", "main");
                            Helper.openActivity(i, viewHolder.adapter.activity);
                        }
                    } else if (m_list.getFile_type().equalsIgnoreCase("11")) {
                        // File type "11" opens the item's URL in the web view, with its title
                        // passed as the type extra.
                        Intent intent = new Intent(viewHolder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", m_list.getTitle());
                        intent.putExtra("url", m_list.getFile_url());
                        Helper.openActivity(intent, viewHolder.adapter.activity);
                    } else if (m_list.getFile_type().equalsIgnoreCase("8")) {
                        // open_in_app "0" keeps the link in the in-app web view; any other value
                        // hands the URL to an external ACTION_VIEW handler.
                        if (m_list.getOpen_in_app().equals("0")) {
                            Intent i = new Intent(viewHolder.adapter.activity, WebViewActivty.class);
                            i.putExtra("type", m_list.getTitle());
                            i.putExtra("url", m_list.getFile_url());
                            i.putExtra("video_id", m_list.getId());
                            i.putExtra("link", m_list.getFile_type());
                            // course_id joins the parent and course ids with '#'. Course 42 with
                            // no parent gives "42#"; with parent 7 it gives "7#42".
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                i.putExtra("course_id", viewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                            } else {
                                i.putExtra("course_id", SingleStudy.parentCourseId + "#" + viewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                            }
                            Helper.openActivity(i, viewHolder.adapter.activity);
                        } else {
                            try {
                                // ActivityNotFoundException is caught so that a URL no installed
                                // app can handle shows a toast instead of crashing.
                                viewHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(m_list.getFile_url())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(viewHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else if (m_list.getIs_locked().equalsIgnoreCase("1")) {
                    Intent purchase = new Intent(viewHolder.adapter.activity, PurchaseActivity.class);
                    purchase.putExtra("single_study", viewHolder.adapter.courseDetail);
                    Helper.openActivity(purchase, viewHolder.adapter.activity);
                } else if (m_list.getFile_type().equalsIgnoreCase("12")) {
                    if (viewHolder.adapter.data.getList().size() > 0) {
                        Intent i = new Intent(viewHolder.adapter.activity, RevisionActivity.class);
                        i.putExtra("t_id", viewHolder.adapter.tileId);
                        i.putExtra("postion", pos);
                        ArrayList<Lists> list = viewHolder.adapter.data.getList();
                        i.putExtra("video_id", list.get(pos - 1).getId());
                        i.putExtra("v_list", ExamPrepLayer2.videoList);
                        i.putExtra("f_id", viewHolder.adapter.data.getList().get(0).getId());
                        i.putExtra("c_id", viewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                        i.putExtra("title", viewHolder.adapter.data.getList().get(pos - 1).getTitle());
                        i.putExtra("url", viewHolder.adapter.data.getList().get(pos - 1).getFile_url());
                        i.putExtra("via", "main");
                        Helper.openActivity(i, viewHolder.adapter.activity);
                    }
                } else if (m_list.getFile_type().equalsIgnoreCase("11")) {
                    Intent intent2 = new Intent(viewHolder.adapter.activity, WebViewActivty.class);
                    intent2.putExtra("type", m_list.getTitle());
                    intent2.putExtra("url", m_list.getFile_url());
                    Helper.openActivity(intent2, viewHolder.adapter.activity);
                } else if (m_list.getFile_type().equalsIgnoreCase("8")) {
                    // This branch reads open_in_app from the adapter's selectedItem rather than
                    // from the clicked list item.
                    if (viewHolder.adapter.selectedItem.getOpen_in_app().equals("0")) {
                        Intent i = new Intent(viewHolder.adapter.activity, WebViewActivty.class);
                        i.putExtra("type", m_list.getTitle());
                        i.putExtra("url", m_list.getFile_url());
                        i.putExtra("video_id", m_list.getId());
                        i.putExtra("link", m_list.getFile_type());
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            i.putExtra("course_id", viewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        } else {
                            i.putExtra("course_id", SingleStudy.parentCourseId + "#" + viewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                        }
                        Helper.openActivity(i, viewHolder.adapter.activity);
                    } else {
                        try {
                            viewHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(m_list.getFile_url())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(viewHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            case 4: {
                FeedAdapter.onFeedClick((FeedAdapter) this.owner, this.position, (Data) this.data, v);
                return;
            }
            default: {
                // In the default branch owner is the coin discount panel and data is its view
                // holder.
                CoinDiscountPanel panel = (CoinDiscountPanel) this.owner;
                int pos = this.position;
                CoinDiscountPanel.ViewHolder holder = (CoinDiscountPanel.ViewHolder) this.data;
                // The extension is requested only when the course has at least one price and its
                // transaction status is "1". The null check comes before size() so a missing price
                // list goes to the snackbar instead of throwing.
                if (panel.courses.get(pos).getPrices() != null && panel.courses.get(pos).getPrices().size() > 0 && panel.courses.get(pos).getTransaction_status().equalsIgnoreCase("1")) {
                    // The chosen course is stored on the panel, which is also passed to the
                    // requester, before either request is made.
                    panel.selectedCourse = panel.courses.get(pos);
                    // A new requester is built on each click, bound to the panel and its context.
                    ApiRequester as1 = new ApiRequester(panel, panel.context);
                    // Two requests go out, one to the reward-points endpoint and one to the
                    // validity-extension endpoint, both with an empty body; they differ only in
                    // the first boolean flag.
                    as1.request("https://api.example/index.php/data_model/user_reward/get_reward_points", "", true, false);
                    as1.request("https://api.example/index.php/data_model/course/extend_validity_event", "", false, false);
                } else {
                    // Courses that fail the checks get a long snackbar on the item's root view
                    // instead.
                    Snackbar s = Snackbar.make(holder.itemRoot.getRootView(), "Course Has been trasfer", Snackbar.LENGTH_LONG);
                    s.show();
                }
            }
        }
    }
}
