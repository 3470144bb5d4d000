/*
 * Handles a row click for several different RecyclerView lists through one View.OnClickListener.
 * The integer type picks the behaviour, and each branch casts the untyped adapter and holder
 * fields to the classes it expects. Each branch reads the clicked row's data at position and then
 * does one of four things: starts an activity with extras, shows a Toast or Snackbar, changes the
 * row's views in place, or flips a selection flag and notifies a listener. Some branches write
 * shared state before they act: the live-test branch stores the course id in preferences and on
 * its adapter, and the course-list branch first clears the adapter's pending-click flag. Callers
 * must pair each type with the matching adapter and holder objects, because a mismatch only fails
 * at click time as a ClassCastException.
 */
package app.listeners5

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.courses.click.CourseContentAdapter
import app.courses.click.CourseListAdapter2
import app.feed.NotificationAdapter
import app.prefs.PrefsManager
import app.test.LiveTestAdapter
import app.test.mcq.IssueAdapter
import com.google.android.material.snackbar.Snackbar
import com.elranex.android.Intro.Adaoter.CategoryAdapter
import com.elranex.android.LiveTest.Activity.LivetestActivity
import com.elranex.android.Model.Courses.Lists
import com.elranex.android.Model.Video
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Webview.RevisionActivity
import com.elranex.android.Webview.WebViewActivty
import com.elranex.android.courses.Activity.QuizActivity
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.courses.Fragment.SingleStudy
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared click listener for several list rows; [type] selects which kind of row is handled.
 */
class ListItemClickListener(
    @JvmField val adapter: Any,
    @JvmField val holder: Any,
    @JvmField val position: Int,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Secondary constructor that takes the typed RecyclerView adapter and view holder, with
     * position placed before holder, and forwards them to the primary constructor in its field
     * order. Types 0, 1, 2 and the default branch cast to adapter and holder classes, so those
     * callers can use this form; types 3 and 4 cast to other classes and need the primary
     * constructor.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        type: Int
    ) : this(adapter, holder, position, type)

    /**
     * Runs once per tap. It does not look at which view was tapped, except that type 0 passes it
     * on. The outcome depends only on type, position and the state of the objects stored at
     * construction time, read fresh on each click.
     */
    override fun onClick(view: View) {
        // Types 0 to 4 each have a branch, and every other value falls through to the
        // issue-selection toggle at the end. An unknown type such as 7 is therefore treated as an
        // IssueAdapter click.
        when (type) {
            0 -> {
                // Category rows hand all handling to a static function on CategoryAdapter, passing
                // the adapter, position, holder and clicked view unchanged.
                CategoryAdapter.onItemClick(
                    adapter as CategoryAdapter,
                    position,
                    holder as CategoryAdapter.CategoryAdapterVh,
                    view
                )
            }
            // Live-test rows. State "1" leads to the personal result screen, and any other state
            // leads to the leaderboard. Both paths first copy the row's course id, test id, series
            // name and question count onto the adapter.
            1 -> {
                val adapter = this.adapter as LiveTestAdapter
                val holder1 = holder as LiveTestAdapter.TestViewHolder
                // The state is read through holder1.adapterPosition, while the copied fields below
                // are read through the position captured at construction time.
                if (adapter.testList[holder1.adapterPosition].state.equals("1", ignoreCase = true)) {
                    adapter.courseId = adapter.testList[position].courseId
                    // Stores the course id under the "id" preference key before any navigation.
                    // Because commit is synchronous, the value is on disk before the activity
                    // starts.
                    PrefsManager.getInstance()
                        .editor.putString("id", adapter.courseId).commit()
                    adapter.testId = adapter.testList[position].id
                    adapter.testSeriesName = adapter.testList[position].testSeriesName
                    adapter.totalQuestions = adapter.testList[position].totalQuestions
                    // A resultDate of "0", "" or "1" is treated as a marker rather than a
                    // timestamp, and such rows go straight to the result screen through the else
                    // branch. Any other value is parsed as epoch seconds.
                    if (!adapter.testList[holder1.adapterPosition].resultDate.equals("0", ignoreCase = true)
                        && !adapter.testList[holder1.adapterPosition].resultDate.equals("", ignoreCase = true)
                        && !adapter.testList[holder1.adapterPosition].resultDate.equals("1", ignoreCase = true)
                    ) {
                        // Only the tab at index 2 of the live-test pager holds results back until
                        // their declared time; on other tabs the result screen opens directly.
                        if (LivetestActivity.viewPager.currentItem == 2) {
                            // The comparison is done in milliseconds. For example, a resultDate of
                            // "1700000000" becomes 1700000000000 and must not exceed the stored
                            // last sync time for the result to open. A non-numeric resultDate
                            // would throw NumberFormatException here.
                            if (MakeMyExam.lastSyncTime >= adapter.testList[position].resultDate.toLong() * 1000) {
                                // Opens QuizActivity on the result screen. The test id is passed
                                // under the "status" key, and first_attempt is set to "1".
                                val intent = Intent(adapter.context, QuizActivity::class.java)
                                intent.putExtra("frag_type", "resultscreen")
                                intent.putExtra("status", adapter.testId)
                                intent.putExtra("name", adapter.testSeriesName)
                                intent.putExtra("first_attempt", "1")
                                intent.putExtra("courseId", adapter.courseId)
                                adapter.context.startActivity(intent)
                            } else {
                                // Before the declared time, a short Snackbar shows the result
                                // date. The date is formatted with the device's default locale and
                                // time zone, using the seconds value times 1000.
                                val snackbar = Snackbar.make(
                                    holder1.itemView,
                                    "Your Result will be declare on " + SimpleDateFormat(
                                        "dd MMM yyyy hh:mm a"
                                    ).format(Date(adapter.testList[holder1.adapterPosition].resultDate.toLong() * 1000)),
                                    Snackbar.LENGTH_SHORT
                                )
                                snackbar.show()
                            }
                        } else {
                            // Off the results tab, the result screen opens without any time check,
                            // using the same extras as the timed path.
                            val intent = Intent(adapter.context, QuizActivity::class.java)
                            intent.putExtra("frag_type", "resultscreen")
                            intent.putExtra("status", adapter.testId)
                            intent.putExtra("name", adapter.testSeriesName)
                            intent.putExtra("first_attempt", "1")
                            intent.putExtra("courseId", adapter.courseId)
                            adapter.context.startActivity(intent)
                        }
                    } else {
                        // Marker resultDate values use Helper.openActivity rather than
                        // context.startActivity but carry the same extras.
                        val intent = Intent(adapter.context, QuizActivity::class.java)
                        intent.putExtra("frag_type", "resultscreen")
                        intent.putExtra("status", adapter.testId)
                        intent.putExtra("name", adapter.testSeriesName)
                        intent.putExtra("first_attempt", "1")
                        intent.putExtra("courseId", adapter.courseId)
                        Helper.openActivity(intent, adapter.context)
                    }
                } else {
                    // Non-"1" state: the same adapter fields and preference are written, then the
                    // leaderboard is offered instead of the result screen.
                    adapter.courseId = adapter.testList[position].courseId
                    PrefsManager.getInstance()
                        .editor.putString("id", adapter.courseId).commit()
                    adapter.testId = adapter.testList[position].id
                    adapter.testSeriesName = adapter.testList[position].testSeriesName
                    adapter.totalQuestions = adapter.testList[position].totalQuestions
                    // On the results tab the leaderboard waits for the result time. A resultDate
                    // of "0" parses to 0, so any non-negative sync time passes.
                    if (LivetestActivity.viewPager.currentItem == 2) {
                        if (MakeMyExam.lastSyncTime >= adapter.testList[position].resultDate.toLong() * 1000) {
                            // The hide flag is read from the first row of the list, testList[0],
                            // not from the clicked row. A null flag counts as not hidden.
                            if (adapter.testList[0].hideLeaderboard != null &&
                                adapter.testList[0].hideLeaderboard.equals("1", ignoreCase = true)
                            ) {
                                // When the leaderboard is hidden, only a Toast is shown and
                                // nothing is opened.
                                Toast.makeText(
                                    adapter.context,
                                    "You can't see your result as you haven't attempted the test",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Opens QuizActivity with frag_type "leader_board". Unlike the
                                // result-screen intents, no first_attempt extra is added.
                                val intent = Intent(adapter.context, QuizActivity::class.java)
                                intent.putExtra("frag_type", "leader_board")
                                intent.putExtra("status", adapter.testId)
                                intent.putExtra("name", adapter.testSeriesName)
                                intent.putExtra("courseId", adapter.courseId)
                                adapter.context.startActivity(intent)
                            }
                        } else {
                            // Before the result time, a Snackbar shows when the rank will be
                            // declared, formatted the same way as the result date above.
                            val snackbar = Snackbar.make(
                                holder1.itemView,
                                "You have miss the test and " + " Rank " + " will be declare on " + SimpleDateFormat(
                                    "dd MMM yyyy hh:mm a"
                                ).format(Date(adapter.testList[holder1.adapterPosition].resultDate.toLong() * 1000)),
                                Snackbar.LENGTH_SHORT
                            )
                            snackbar.show()
                        }
                    } else {
                        // Off the results tab, the same hide-flag check from the first row
                        // applies, but there is no time check.
                        if (adapter.testList[0].hideLeaderboard != null &&
                            adapter.testList[0].hideLeaderboard.equals("1", ignoreCase = true)
                        ) {
                            Toast.makeText(
                                adapter.context,
                                "You can't see your result as you haven't attempted the test",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val intent = Intent(adapter.context, QuizActivity::class.java)
                            intent.putExtra("frag_type", "leader_board")
                            intent.putExtra("status", adapter.testId)
                            intent.putExtra("name", adapter.testSeriesName)
                            intent.putExtra("courseId", adapter.courseId)
                            adapter.context.startActivity(intent)
                        }
                    }
                }
            }
            // Notification rows expand in place when tapped. Nothing is started and the adapter is
            // not notified, so the changes live only on this holder's views until the row is bound
            // again.
            2 -> {
                val adapter = this.adapter as NotificationAdapter
                val notificationHolder = holder as NotificationAdapter.NotificationViewHolder
                // A row with a null message is left unchanged by the tap.
                if (adapter.items[position].message != null) {
                    // Swaps the view from the collapsed title to the full message and date. The
                    // icon and badge are hidden and the dot is shown.
                    notificationHolder.titleView.visibility = View.GONE
                    notificationHolder.messageView.visibility = View.VISIBLE
                    notificationHolder.dateView.visibility = View.VISIBLE
                    notificationHolder.iconView.visibility = View.GONE
                    notificationHolder.badgeView.visibility = View.GONE
                    notificationHolder.dotView.visibility = View.VISIBLE
                    // On API 24 (N) and above, the HTML is parsed with FROM_HTML_MODE_COMPACT.
                    // Older devices use the single-argument Html.fromHtml, which has no mode flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        notificationHolder.messageView.text = Html.fromHtml(
                            adapter.items[position].message,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        notificationHolder.messageView.text =
                            Html.fromHtml(adapter.items[position].message)
                    }
                }
            }
            // Course-content rows. Here the adapter field holds a
            // CourseContentAdapter.VideoViewHolder, and the holder field holds the Video item
            // itself. The enclosing adapter is reached through adapter.adapter.
            3 -> {
                val adapter = this.adapter as CourseContentAdapter.VideoViewHolder
                val holder1 = holder as Video
                // The network check comes before everything else, so offline taps only show a
                // Toast, even for locked rows.
                if (!Helper.isNetworkConnected(adapter.adapter.activity)) {
                    Toast.makeText(adapter.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT)
                        .show()
                } else if (adapter.adapter.isPurchased.equals("1", ignoreCase = true)) {
                    if (holder1.file_type.equals("12", ignoreCase = true)) {
                        // File type 12 opens RevisionActivity only when the adapter's video list
                        // is non-empty. The list's first id is sent as f_id, alongside the clicked
                        // video's id and the whole list.
                        if (adapter.adapter.videoList.size > 0) {
                            val intent = Intent(
                                adapter.adapter.activity,
                                RevisionActivity::class.java
                            )
                            intent.putExtra("t_id", adapter.adapter.testId)
                            intent.putExtra("postion", position)
                            intent.putExtra("video_id", holder1.id)
                            intent.putExtra("v_list", adapter.adapter.videoList)
                            intent.putExtra("f_id", adapter.adapter.videoList[0].id)
                            // The double-bang chain throws NullPointerException if the course
                            // detail, its data or its inner course detail is null.
                            intent.putExtra("c_id", adapter.adapter.courseDetail!!.data!!.courseDetail!!.id)
                            intent.putExtra("title", holder1.title)
                            intent.putExtra("url", holder1.file_url)
                            intent.putExtra("via", "main")
                            Helper.openActivity(intent, adapter.adapter.activity)
                        }
                    } else if (holder1.file_type.equals("11", ignoreCase = true)) {
                        // File type 11 opens the in-app web view with the row's title and URL
                        // only.
                        val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                        intent.putExtra("type", holder1.title)
                        intent.putExtra("url", holder1.file_url)
                        Helper.openActivity(intent, adapter.adapter.activity)
                    } else if (holder1.file_type.equals("8", ignoreCase = true)) {
                        // File type 8 is a link. open_in_app "0" keeps it inside the app; any
                        // other value, including null, opens it externally.
                        if (holder1.open_in_app.equals("0")) {
                            val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                            intent.putExtra("type", holder1.title)
                            intent.putExtra("url", holder1.file_url)
                            intent.putExtra("video_id", holder1.id)
                            intent.putExtra("link", holder1.file_type)
                            // The course_id extra joins the parent and current ids with "#". With
                            // no parent id, 42 becomes "42#"; with parent 7 it becomes "7#42".
                            if (SingleStudy.parentCourseId.equals("", ignoreCase = true)) {
                                intent.putExtra(
                                    "course_id",
                                    adapter.adapter.courseDetail!!.data!!.courseDetail!!.id + "#"
                                )
                                Helper.openActivity(intent, adapter.adapter.activity)
                            } else {
                                intent.putExtra(
                                    "course_id",
                                    SingleStudy.parentCourseId + "#" + adapter.adapter.courseDetail!!.data!!
                                        .courseDetail!!.id
                                )
                                Helper.openActivity(intent, adapter.adapter.activity)
                            }
                        } else {
                            // The external link goes to any app that handles ACTION_VIEW for the
                            // parsed URL. If none is installed, the ActivityNotFoundException is
                            // caught and a Toast is shown.
                            try {
                                adapter.adapter.activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(holder1.file_url))
                                )
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(adapter.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // For unpurchased content, is_locked "1" sends the user to PurchaseActivity
                    // with the course detail, ahead of any file-type handling.
                    if (holder1.is_locked.equals("1", ignoreCase = true)) {
                        val intent = Intent(adapter.adapter.activity, PurchaseActivity::class.java)
                        intent.putExtra("single_study", adapter.adapter.courseDetail)
                        Helper.openActivity(intent, adapter.adapter.activity)
                    } else if (holder1.file_type.equals("12", ignoreCase = true)) {
                        if (adapter.adapter.videoList.size > 0) {
                            val intent = Intent(
                                adapter.adapter.activity,
                                RevisionActivity::class.java
                            )
                            intent.putExtra("t_id", adapter.adapter.testId)
                            intent.putExtra("postion", position)
                            intent.putExtra("video_id", holder1.id)
                            intent.putExtra("v_list", adapter.adapter.videoList)
                            intent.putExtra("f_id", adapter.adapter.videoList[0].id)
                            intent.putExtra("c_id", adapter.adapter.courseDetail!!.data!!.courseDetail!!.id)
                            intent.putExtra("title", holder1.title)
                            intent.putExtra("url", holder1.file_url)
                            intent.putExtra("via", "main")
                            Helper.openActivity(intent, adapter.adapter.activity)
                        }
                    } else if (holder1.file_type.equals("11", ignoreCase = true)) {
                        val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                        intent.putExtra("type", holder1.title)
                        intent.putExtra("url", holder1.file_url)
                        Helper.openActivity(intent, adapter.adapter.activity)
                    } else if (holder1.file_type.equals("8", ignoreCase = true)) {
                        if (holder1.open_in_app.equals("0")) {
                            val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                            intent.putExtra("type", holder1.title)
                            intent.putExtra("url", holder1.file_url)
                            intent.putExtra("video_id", holder1.id)
                            intent.putExtra("link", holder1.file_type)
                            if (SingleStudy.parentCourseId.equals("", ignoreCase = true)) {
                                intent.putExtra(
                                    "course_id",
                                    adapter.adapter.courseDetail!!.data!!.courseDetail!!.id + "#"
                                )
                                Helper.openActivity(intent, adapter.adapter.activity)
                            } else {
                                intent.putExtra(
                                    "course_id",
                                    SingleStudy.parentCourseId + "#" + adapter.adapter.courseDetail!!.data!!
                                        .courseDetail!!.id
                                )
                                Helper.openActivity(intent, adapter.adapter.activity)
                            }
                        } else {
                            try {
                                adapter.adapter.activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(holder1.file_url))
                                )
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(adapter.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            // Course-list rows. The adapter field holds a CourseListAdapter2.ItemClickHandler, and
            // the holder field holds an ArrayList of Lists.
            4 -> {
                val adapter = this.adapter as CourseListAdapter2.ItemClickHandler
                val holder1 = holder as ArrayList<Lists>
                // Clears the adapter's pending-click flag on every click, before any outcome is
                // chosen.
                adapter.adapter.isPendingClick = false
                // Rows are one ahead of list indices: position 3 reads index 2. Position 0 would
                // read index -1 and throw IndexOutOfBoundsException.
                if (holder1[position - 1].is_locked.equals("1", ignoreCase = true)) {
                    // A locked row in the holder list calls try_it_now on the single-study screen
                    // when one is attached. Otherwise the click does nothing beyond clearing the
                    // flag.
                    if (adapter.adapter.singleStudy != null) {
                        adapter.adapter.singleStudy?.try_it_now()
                    }
                } else {
                    // Purchased courses route by the file type of adapter.adapter.data.list at the
                    // same offset index. Types other than 12, 11, 8 and 6 do nothing.
                    if (adapter.adapter.isPurchased.equals("1", ignoreCase = true)) {
                        if (adapter.adapter.data.list[position - 1].file_type
                                .equals("12", ignoreCase = true)
                        ) {
                            // Unlike the content branch, the video list sent as v_list comes from
                            // the static ExamPrepLayer2.videoList, while f_id is the first entry
                            // of data.list.
                            if (adapter.adapter.data.list.size > 0) {
                                val intent = Intent(
                                    adapter.adapter.activity,
                                    RevisionActivity::class.java
                                )
                                intent.putExtra("t_id", adapter.adapter.testId)
                                intent.putExtra("postion", position)
                                intent.putExtra("video_id",
                                    adapter.adapter.data.list[position - 1].id
                                )
                                intent.putExtra("v_list", ExamPrepLayer2.videoList)
                                intent.putExtra("f_id", adapter.adapter.data.list[0].id)
                                intent.putExtra("c_id", adapter.adapter.courseDetail!!.data!!.courseDetail!!.id)
                                intent.putExtra("title",
                                    adapter.adapter.data.list[position - 1].title
                                )
                                intent.putExtra("url",
                                    adapter.adapter.data.list[position - 1].file_url
                                )
                                intent.putExtra("via", "main")
                                Helper.openActivity(intent, adapter.adapter.activity)
                            }
                        } else if (adapter.adapter.data.list[position - 1].file_type
                                .equals("11", ignoreCase = true)
                        ) {
                            val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                            intent.putExtra("type",
                                adapter.adapter.data.list[position - 1].title
                            )
                            intent.putExtra("url",
                                adapter.adapter.data.list[position - 1].file_url
                            )
                            Helper.openActivity(intent, adapter.adapter.activity)
                        } else if (adapter.adapter.data.list[position - 1].file_type
                                .equals("8", ignoreCase = true)
                        ) {
                            // The open_in_app comparison is explicitly case-sensitive, and only
                            // exactly "0" stays in the app.
                            if (adapter.adapter.data.list[position - 1].open_in_app
                                    .equals("0", ignoreCase = false)
                            ) {
                                val intent = Intent(
                                    adapter.adapter.activity,
                                    WebViewActivty::class.java
                                )
                                intent.putExtra("type",
                                    adapter.adapter.data.list[position - 1].title
                                )
                                intent.putExtra("url",
                                    adapter.adapter.data.list[position - 1].file_url
                                )
                                // Builds course_id the same way as the content rows. Here the
                                // extras are added after the title and URL, and there is a single
                                // openActivity call.
                                if (SingleStudy.parentCourseId.equals("", ignoreCase = true)) {
                                    intent.putExtra(
                                        "course_id",
                                        adapter.adapter.courseDetail!!.data!!.courseDetail!!.id + "#"
                                    )
                                } else {
                                    intent.putExtra(
                                        "course_id",
                                        SingleStudy.parentCourseId + "#" + adapter.adapter.courseDetail!!
                                            .data!!.courseDetail!!.id
                                    )
                                }
                                intent.putExtra("video_id",
                                    adapter.adapter.data.list[position - 1].id
                                )
                                intent.putExtra("link",
                                    adapter.adapter.data.list[position - 1].file_type
                                )
                                Helper.openActivity(intent, adapter.adapter.activity)
                            } else {
                                try {
                                    adapter.adapter.activity.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                adapter.adapter.data.list[position - 1].file_url
                                            )
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(adapter.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else if (adapter.adapter.data.list[position - 1].file_type
                                .equals("6", ignoreCase = true)
                        ) {
                            // File type 6 is an image. The "No image found" Toast appears only
                            // when both the URL and the id are empty; if either is present, the
                            // web view opens.
                            if (TextUtils.isEmpty(adapter.adapter.data.list[position - 1].file_url)
                                && TextUtils.isEmpty(adapter.adapter.data.list[position - 1].id)
                            ) {
                                Toast.makeText(
                                    adapter.adapter.activity,
                                    "No image found",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                                intent.putExtra("type",
                                    adapter.adapter.data.list[position - 1].title
                                )
                                intent.putExtra("url",
                                    adapter.adapter.data.list[position - 1].file_url
                                )
                                // The "image" value tells the web view to treat the URL as an
                                // image. The extra is sent only for file type 6.
                                intent.putExtra("file_type", "image")
                                Helper.openActivity(intent, adapter.adapter.activity)
                            }
                        }
                    } else if (adapter.adapter.data.list[position - 1].is_locked.equals("1", ignoreCase = true)) {
                        if (adapter.adapter.singleStudy != null) {
                            adapter.adapter.singleStudy?.try_it_now()
                        }
                    } else if (adapter.adapter.data.list[position - 1].file_type.equals("12", ignoreCase = true)) {
                        if (adapter.adapter.data.list.size > 0) {
                            val intent = Intent(adapter.adapter.activity, RevisionActivity::class.java)
                            intent.putExtra("t_id", adapter.adapter.testId)
                            intent.putExtra("postion", position)
                            intent.putExtra("video_id", adapter.adapter.data.list[position - 1].id)
                            intent.putExtra("v_list", ExamPrepLayer2.videoList)
                            intent.putExtra("f_id", adapter.adapter.data.list[0].id)
                            intent.putExtra("c_id", adapter.adapter.courseDetail!!.data!!.courseDetail!!.id)
                            intent.putExtra("title", adapter.adapter.data.list[position - 1].title)
                            intent.putExtra("url", adapter.adapter.data.list[position - 1].file_url)
                            intent.putExtra("via", "main")
                            Helper.openActivity(intent, adapter.adapter.activity)
                        }
                    } else if (adapter.adapter.data.list[position - 1].file_type.equals("11", ignoreCase = true)) {
                        val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                        intent.putExtra("type", adapter.adapter.data.list[position - 1].title)
                        intent.putExtra("url", adapter.adapter.data.list[position - 1].file_url)
                        Helper.openActivity(intent, adapter.adapter.activity)
                    } else if (adapter.adapter.data.list[position - 1].file_type.equals("8", ignoreCase = true)) {
                        if (adapter.adapter.data.list[position - 1].open_in_app.equals("0", ignoreCase = false)) {
                            val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                            intent.putExtra("type", adapter.adapter.data.list[position - 1].title)
                            intent.putExtra("url", adapter.adapter.data.list[position - 1].file_url)
                            if (SingleStudy.parentCourseId.equals("", ignoreCase = true)) {
                                intent.putExtra(
                                    "course_id",
                                    adapter.adapter.courseDetail!!.data!!.courseDetail!!.id + "#"
                                )
                            } else {
                                intent.putExtra(
                                    "course_id",
                                    SingleStudy.parentCourseId + "#" + adapter.adapter.courseDetail!!.data!!.courseDetail!!.id
                                )
                            }
                            intent.putExtra("video_id", adapter.adapter.data.list[position - 1].id)
                            intent.putExtra("link", adapter.adapter.data.list[position - 1].file_type)
                            Helper.openActivity(intent, adapter.adapter.activity)
                        } else {
                            try {
                                adapter.adapter.activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(adapter.adapter.data.list[position - 1].file_url))
                                )
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(adapter.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else if (adapter.adapter.data.list[position - 1].file_type.equals("6", ignoreCase = true)) {
                        if (TextUtils.isEmpty(adapter.adapter.data.list[position - 1].file_url) && TextUtils.isEmpty(
                                adapter.adapter.data.list[position - 1].id
                            )
                        ) {
                            Toast.makeText(
                                adapter.adapter.activity,
                                "No image found",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val intent = Intent(adapter.adapter.activity, WebViewActivty::class.java)
                            intent.putExtra("type", adapter.adapter.data.list[position - 1].title)
                            intent.putExtra("url", adapter.adapter.data.list[position - 1].file_url)
                            intent.putExtra("file_type", "image")
                            Helper.openActivity(intent, adapter.adapter.activity)
                        }
                    }
                }
            }
            else -> {
                // Default branch: issue rows toggle their own selection. The checkbox image and
                // the item's isSelected flag are updated together, without redrawing through the
                // adapter.
                val adapter = this.adapter as IssueAdapter
                val holder1 = holder as IssueAdapter.IssueViewHolder
                if (adapter.items[position].isSelected) {
                    holder1.binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon) // Update checkbox state
                    adapter.items[position].isSelected = false // Update item data
                    // Deselecting notifies the listener with false only once getSelectedItems is
                    // empty. For example, going from two selections to one sends nothing.
                    if (adapter.getSelectedItems().size == 0) {
                        adapter.checkChangeListener.onCheckChanged(false) // Notify the listener
                    }
                } else {
                    holder1.binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon) // Update checkbox state
                    adapter.items[position].isSelected = true // Update item data
                    // Selecting always notifies true, so the listener gets true again for each
                    // additional selection.
                    adapter.checkChangeListener.onCheckChanged(true) // Notify the listener
                }
            }
        }
    }
}
