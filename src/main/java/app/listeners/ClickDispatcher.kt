/*
 * Routes a View click to one of several handlers chosen by an integer code fixed at construction:
 * dot-indicator paging, starting a live test, an address row, a course video row, a course file
 * row, or, for any other code, a feed item. Each branch casts the stored target to the type it
 * expects and works from the stored position, so each listener instance pairs one target with one
 * code and one row. The two course branches read the adapter's data list at position minus one.
 * They then show a toast, play a video, start a download, or mark the row selected and send a
 * metadata request through ApiRequester.
 */
package app.listeners

import android.text.TextUtils
import android.view.View
import android.widget.Toast

import app.ids.ApiRequester
import app.courses.click.CourseListAdapter2
import app.prefs.PrefsManager
import app.test.LiveTestAdapter

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.elranex.android.DownloadServices.VideoDownloadService
import com.elranex.android.Utils.Helper
import com.elranex.android.address.adapter.AddressAdapter
import com.elranex.android.courses.Activity.CourseActivity
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.adapters.FeedAdapter

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the click target, the row position and the branch code; the casts in onClick throw
 * ClassCastException if code and target type disagree, for example code 1 paired with a
 * FeedAdapter.
 */
class ClickDispatcher(
    val target: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    // type selects which kind of target the click is dispatched to
    override fun onClick(view: View) {
        // Codes 0 to 4 each have a branch; every other value, negative ones included, falls to the
        // FeedAdapter branch at the end.
        when (type) {
            0 -> {
                val o = target as WormDotsIndicator
                val i = position
                // A null pager yields a count of 0, so i < 0 fails for any non-negative position
                // and the !! below is not reached; with 4 pages, a position of 4 or higher is
                // ignored.
                if (o.dotsClickable
                    && i < (if (o.pager == null) 0 else o.pager!!.count)
                ) {
                    // The second argument true asks the pager to scroll smoothly to the page
                    // instead of jumping.
                    o.pager!!.setCurrentItem(i, true)
                }
            }

            1 -> {
                val o = target as LiveTestAdapter
                val i = position
                // The selected test's course id is kept on the adapter and also stored through the
                // prefs editor under the key "id".
                o.courseId = o.testList.get(i).courseId
                PrefsManager.getInstance().editor.putString("id", o.courseId).commit()
                o.testId = o.testList.get(i).id
                o.testSeriesName = o.testList.get(i).testSeriesName
                o.totalQuestions = o.testList.get(i).totalQuestions
                // Unlike the copied fields, submissionType and firstAttempt are fixed to "1" and
                // "0" on every click.
                o.submissionType = "1"
                o.resultDate = o.testList.get(i).resultDate
                o.firstAttempt = "0"
                o.selectedTest = o.testList.get(i)
                // startTest() is called only after every selection field above has been assigned
                // from the clicked test.
                o.startTest()
            }

            2 -> {
                // Delegates entirely to the adapter's static handler, passing the clicked view
                // along.
                AddressAdapter.onItemClick(target as AddressAdapter, position, view)
            }

            3 -> {
                val o = target as CourseListAdapter2.ItemViewHolder
                val i = position
                val courseListAdapter2 = o.adapter
                // Cleared on every click; each branch that sends a metadata request sets it back
                // to true just before sending, so it stays false for toasts, playback and early
                // exits.
                courseListAdapter2.isMetaRequested = false
                // Nothing below runs without a connection; offline the user only sees the "No
                // Internet Connection." toast.
                if (Helper.isNetworkConnected(o.adapter.activity)) {
                    // Two paths: an accessFlag of "1" skips the lock check, while any other value
                    // tests is_locked first.
                    if (o.adapter.accessFlag.equals("1", ignoreCase = true)) {
                        // The position is one ahead of the list index: position 3 reads
                        // data.list[2].
                        if (TextUtils.isEmpty(
                                o.adapter.data.list.get(i - 1).id
                            )
                        ) {
                            Toast.makeText(o.adapter.activity, "No video found!", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        // The dialog is shown only for the combinations that continue to a request
                        // or to playback below: types "6", "1", "0", or "5" with live_status "1";
                        // other type "5" statuses only show a toast and never open it.
                        if (listOf("6", "1", "0").any {
                                o.adapter.data.list.get(i - 1).video_type.equals(it, ignoreCase = true)
                            } || (o.adapter.data.list.get(i - 1).video_type.equals("5", ignoreCase = true)
                                    && o.adapter.data.list.get(i - 1).live_status.equals("1", ignoreCase = true))
                        ) {
                            Helper.showProgressDialog(o.adapter.activity)
                        }
                        // Each type check ends in return, so at most one of the following branches
                        // runs per click.
                        if (o.adapter.data.list.get(i - 1).video_type.equals("6", ignoreCase = true)) {
                            courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                            o.adapter.isMetaRequested = true
                            // selectedItem and isMetaRequested are set before the request is
                            // built, so the adapter, passed as the first argument, already holds
                            // the row being requested.
                            ApiRequester(
                                o.adapter, o.adapter.activity
                            ).request(
                                "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                "",
                                true,
                                false
                            )
                            return
                        }
                        if (o.adapter.data.list.get(i - 1).video_type.equals("1", ignoreCase = true)) {
                            // Plays directly without a metadata request; the eleventh argument is
                            // the list index as a string, e.g. "2" for position 3, and the seventh
                            // is the fixed string "1".
                            Helper.playVideo(
                                o.adapter.data.list[i - 1].chat_node,
                                o.adapter.activity,
                                o.adapter.data.list.get(i - 1).file_url,
                                o.adapter.data.list.get(i - 1).video_type,
                                o.adapter.data.list.get(i - 1).id,
                                o.adapter.data.list.get(i - 1).title,
                                "1",
                                o.adapter.data.list.get(i - 1).thumbnail_url,
                                o.adapter.data.list.get(i - 1).is_chat_lock,
                                o.adapter.data.list.get(i - 1).payload.course_id,
                                (i - 1).toString(),
                                SingleStudy.parentCourseId,
                                o.adapter.data.list.get(i - 1).payload.tile_id,
                                o.adapter.data.list.get(i - 1).payload.tile_type
                            )
                            return
                        }
                        // For type "5" the action depends on live_status: "1" requests metadata,
                        // "0", "2" and "3" only show a toast, and any other status returns
                        // silently.
                        if (o.adapter.data.list.get(i - 1).video_type.equals("5", ignoreCase = true)) {
                            if (o.adapter.data.list.get(i - 1).live_status.equals(
                                    "1",
                                    ignoreCase = true
                                )
                            ) {
                                // o.adapter and courseListAdapter2 are the same object, so this
                                // sets the same selectedItem as the other branches.
                                o.adapter.selectedItem = o.adapter.data.list.get(i - 1)
                                o.adapter.isMetaRequested = true
                                ApiRequester(
                                    o.adapter, o.adapter.activity
                                ).request(
                                    "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                    "",
                                    true,
                                    false
                                )
                                return
                            }
                            if (o.adapter.data.list.get(i - 1).live_status.equals(
                                    "0",
                                    ignoreCase = true
                                )
                            ) {
                                // start_date is read as seconds and multiplied by 1000 for Date's
                                // milliseconds, so "90" becomes 90000 ms; the pattern prints a
                                // 12-hour time with an AM/PM marker in the default locale and time
                                // zone, and a non-numeric value makes toLong() throw.
                                Toast.makeText(
                                    o.adapter.activity,
                                    "Live Class will start on " + SimpleDateFormat("dd MMM yyyy hh:mm a").format(
                                        Date(o.adapter.data.list.get(i - 1).start_date.toLong() * 1000)
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            if (o.adapter.data.list.get(i - 1).live_status.equals(
                                    "2",
                                    ignoreCase = true
                                )
                            ) {
                                Toast.makeText(
                                    o.adapter.activity,
                                    "Live class is ended",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            if (o.adapter.data.list.get(i - 1).live_status.equals(
                                    "3",
                                    ignoreCase = true
                                )
                            ) {
                                Toast.makeText(
                                    o.adapter.activity,
                                    "Live class is cancelled",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            // Any other live_status ends the click with no feedback and without
                            // opening the dialog.
                            return
                        }
                        // Type "0" sends the same metadata request as type "6".
                        if (o.adapter.data.list.get(i - 1).video_type.equals("0", ignoreCase = true)) {
                            courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                            o.adapter.isMetaRequested = true
                            ApiRequester(
                                o.adapter, o.adapter.activity
                            ).request(
                                "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                "",
                                true,
                                false
                            )
                            return
                        }
                        // A video_type other than "6", "1", "5" or "0" ends the click with no
                        // action; no dialog was opened for it, so none needs dismissing.
                        return
                    }
                    // Without the access flag, a locked row goes to try_it_now() when a
                    // SingleStudy is attached and is ignored otherwise.
                    if (o.adapter.data.list.get(i - 1).is_locked.equals("1", ignoreCase = true)) {
                        if (o.adapter.singleStudy != null) {
                            o.adapter.singleStudy!!.try_it_now()
                        }
                    } else {
                        if (TextUtils.isEmpty(
                                o.adapter.data.list.get(i - 1).id
                            )
                        ) {
                            Toast.makeText(o.adapter.activity, "No video found!", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        // Here the dialog is opened before the type is known, and the activity is
                        // cast to CourseActivity, which throws if the adapter's activity is of
                        // another type.
                        Helper.showProgressDialog(o.adapter.activity as CourseActivity)
                        if (o.adapter.data.list.get(i - 1).video_type.equals("6", ignoreCase = true)) {
                            courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                            o.adapter.isMetaRequested = true
                            ApiRequester(
                                o.adapter, o.adapter.activity
                            ).request(
                                "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                "",
                                true,
                                false
                            )
                            return
                        }
                        if (o.adapter.data.list.get(i - 1).video_type.equals("1", ignoreCase = true)) {
                            Helper.playVideo(
                                o.adapter.data.list[i - 1].chat_node,
                                o.adapter.activity,
                                o.adapter.data.list.get(i - 1).file_url,
                                o.adapter.data.list.get(i - 1).video_type,
                                o.adapter.data.list.get(i - 1).id,
                                o.adapter.data.list.get(i - 1).title,
                                "1",
                                o.adapter.data.list.get(i - 1).thumbnail_url,
                                o.adapter.data.list.get(i - 1).is_chat_lock,
                                o.adapter.data.list.get(i - 1).payload.course_id,
                                (i - 1).toString(),
                                SingleStudy.parentCourseId,
                                o.adapter.data.list.get(i - 1).payload.tile_id,
                                o.adapter.data.list.get(i - 1).payload.tile_type
                            )
                            return
                        }
                        // Unlike the access path, type "5" here requests metadata without checking
                        // live_status.
                        if (o.adapter.data.list.get(i - 1).video_type.equals("5", ignoreCase = true)) {
                            courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                            o.adapter.isMetaRequested = true
                            ApiRequester(
                                o.adapter, o.adapter.activity
                            ).request(
                                "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                "",
                                true,
                                false
                            )
                            return
                        }
                        if (o.adapter.data.list.get(i - 1).video_type.equals("0", ignoreCase = true)) {
                            courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                            o.adapter.isMetaRequested = true
                            ApiRequester(
                                o.adapter, o.adapter.activity
                            ).request(
                                "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                "",
                                true,
                                false
                            )
                            return
                        }
                        // Reached only for a video_type that no branch handled, so the dialog
                        // opened above is closed here.
                        Helper.dismissProgressDialog()
                        return
                    }
                } else {
                    Toast.makeText(o.adapter.activity, "No Internet Connection.", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            4 -> {
                val o = target as CourseListAdapter2.ItemClickHandler
                val i = position
                val courseListAdapter2 = o.adapter
                // Both flags are cleared at the start of every file-row click, before any branch
                // runs.
                courseListAdapter2.isMetaRequested = false
                courseListAdapter2.isLoading = false
                if (o.adapter.accessFlag.equals("1", ignoreCase = true)) {
                    // File types "10", "11" and "12" go to handleFileItem after the row and its
                    // list index are stored on the adapter; handleFileItem receives the adapter's
                    // selectedItem, which was just set.
                    if (o.adapter.data.list.get(i - 1).file_type.equals("10", ignoreCase = true)
                        || o.adapter.data.list.get(i - 1).file_type.equals(
                            "12",
                            ignoreCase = true
                        ) || o.adapter.data.list.get(i - 1).file_type.equals("11", ignoreCase = true)
                    ) {
                        courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                        o.adapter.selectedPosition = i - 1
                        CourseListAdapter2.handleFileItem(o.adapter, o.adapter.selectedItem)
                        return
                    }
                    // Downloads start only while no download is in progress and only for file_type
                    // "3"; every other type gets a toast.
                    if (!VideoDownloadService.isDownloading) {
                        if (o.adapter.data.list.get(i - 1).file_type.equals("3", ignoreCase = true)) {
                            // Unlike selectedPosition above, the raw position i is passed here,
                            // not i - 1: position 3 passes 3 while the item comes from list[2].
                            CourseListAdapter2.startVideoDownload(
                                o.adapter,
                                o.adapter.data.list.get(i - 1),
                                i
                            )
                            return
                        } else {
                            Toast.makeText(
                                o.adapter.activity,
                                "Only jw video download...",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                    }
                    // Reached only when a download is already running, since both inner branches
                    // return.
                    Toast.makeText(
                        o.adapter.activity,
                        "Please wait downloading is in progress",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Locked rows never reach the file or download handling; they return whether
                    // or not singleStudy is set.
                    if (o.adapter.data.list.get(i - 1).is_locked.equals("1", ignoreCase = true)) {
                        if (o.adapter.singleStudy != null) {
                            o.adapter.singleStudy!!.try_it_now()
                            return
                        }
                        return
                    }
                    // From here the steps mirror the access-flag path above one for one, so a
                    // change to either path has a counterpart in the other.
                    if (o.adapter.data.list.get(i - 1).file_type.equals(
                            "10",
                            ignoreCase = true
                        ) || o.adapter.data.list.get(i - 1).file_type.equals(
                            "12",
                            ignoreCase = true
                        ) || o.adapter.data.list.get(i - 1).file_type.equals("11", ignoreCase = true)
                    ) {
                        courseListAdapter2.selectedItem = o.adapter.data.list.get(i - 1)
                        o.adapter.selectedPosition = i - 1
                        CourseListAdapter2.handleFileItem(o.adapter, o.adapter.selectedItem)
                        return
                    }
                    if (!VideoDownloadService.isDownloading) {
                        if (o.adapter.data.list.get(i - 1).file_type.equals("3", ignoreCase = true)) {
                            CourseListAdapter2.startVideoDownload(
                                o.adapter,
                                o.adapter.data.list.get(i - 1),
                                i
                            )
                            return
                        } else {
                            Toast.makeText(
                                o.adapter.activity,
                                "Only jw video download...",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                    }
                    Toast.makeText(
                        o.adapter.activity,
                        "Please wait downloading is in progress",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Any code other than 0 to 4 goes to the feed adapter's static handler with the
                // raw position and the view.
                FeedAdapter.onItemClicked(target as FeedAdapter, position, view)
            }
        }
    }
}
