/*
 * Routes one click to one of several screen actions, casting the two untyped constructor arguments
 * to whatever types the chosen mode expects. Callers must pass objects that match the mode, since
 * each branch casts first and second directly and a mismatch throws ClassCastException only when
 * the click arrives. Most branches either start another activity with extras or update views on
 * the owning screen. Modes 5 and 6 hand the click, with its view, to static handlers on
 * FeedDetails and FeedsActivity. The fallback branch reads a time offset from a timeline entry and
 * seeks the owning player to it.
 */
package app.clicks2

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import melvomex.timeline.TimelineAdapter
import com.google.android.material.snackbar.Snackbar
import com.elranex.android.CreateTest.Activity.CreateTestActivity
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentOne
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Model.PlayerPojo.Pdf
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Webview.RevisionActivity
import com.elranex.android.courses.Activity.CourseActivity
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.purchasehistory.PurchaseHistory
import com.elranex.android.table.PostDataTable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.TimeZone
import app.player.ui.NotesAdapter
import app.model.TimelineItem
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Click listener shared by several screens; [mode] selects the action.
 * Mode 0: CreateTestFragmentOne – start CreateTestActivity with the selected courses
 * Mode 1: AudioPlayerActivty – dismiss the dialog and go back
 * Mode 2: PurchaseActivity – close the dialog and open purchase history or the purchased course
 * Mode 3: NotesAdapter – show the downloaded PDF in the player screen
 * Mode 4: RevisionActivity – add a terms/description row
 * Mode 5: FeedDetails – delegate to FeedDetails
 * Mode 6: FeedsActivity – delegate to FeedsActivity
 * Other modes: TimelineAdapter – seek the player to the time stored after "####"
 */
class SwitchClickListener(
    val first: Any?,
    val second: Any?,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Here first must be the fragment and second the view that anchors the snackbars
                // below.
                val fragment = first as CreateTestFragmentOne
                val anchorView = second as View?
                if (fragment.language == null || fragment.language.equals("", ignoreCase = true)) {
                    Toast.makeText(fragment.mContext, "Please select language first", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only courses flagged isSelect are passed on, kept in courseList order.
                val arrayList = fragment.courseList.filterTo(ArrayList()) { it.isSelect }
                if (arrayList.isEmpty()) {
                    // With nothing selected, an empty courseList gets its own message so the user
                    // is not asked to pick from nothing; anchorView must be non-null on both paths
                    // or the !! throws.
                    if (fragment.courseList.isEmpty()) {
                        Snackbar.make(anchorView!!, "No Course Found", Snackbar.LENGTH_SHORT).show()
                        return
                    }
                    Snackbar.make(anchorView!!, "Please select atleast one course", Snackbar.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(fragment.mContext, CreateTestActivity::class.java)
                intent.putExtra("frag_type", "create_test_two")
                intent.putExtra("Lang", fragment.language)
                // The ArrayList goes through the Serializable overload of putExtra, so the course
                // objects inside it must serialize when the intent is sent.
                intent.putExtra("create_course_data", arrayList)
                fragment.startActivity(intent)
            }
            1 -> {
                val activity = first as AudioPlayerActivty
                val dialog = second as androidx.appcompat.app.AlertDialog
                val bandwidthMeter = AudioPlayerActivty.bandwidthMeter
                Objects.requireNonNull(activity)
                // The dialog is dismissed first so it does not outlive the activity that
                // onBackPressed may close.
                dialog.dismiss()
                activity.onBackPressed()
            }
            2 -> {
                val activity = first as PurchaseActivity
                val dialogInterface = second as Dialog
                val razorpayKey = PurchaseActivity.razorpayKey
                Objects.requireNonNull(activity)
                dialogInterface.cancel()
                dialogInterface.dismiss()
                // A notesType with id "1" sends the buyer to purchase history; a null notesType or
                // any other id opens the bought course in the single-study screen.
                val intent: Intent = if (activity.notesType != null &&
                    activity.notesType.id == "1") {
                    Intent(activity, PurchaseHistory::class.java)
                } else {
                    val intent = Intent(activity, CourseActivity::class.java)
                    intent.putExtra("frag_type", "single_study")
                    // SingleStudy.parentCourseId wins when it is non-empty. Otherwise the id of the
                    // course just bought is used.
                    intent.putExtra(
                        "course_id_main",
                        if (!SingleStudy.parentCourseId.equals("", ignoreCase = true)) SingleStudy.parentCourseId
                        else activity.courseDetail.data.courseDetail.id
                    )
                    intent.putExtra("course_parent_id", "")
                    intent.putExtra("is_combo", false)
                    intent.putExtra("course_name", activity.courseDetail.data.courseDetail.title)
                    intent
                }
                // If the target is already in the task, CLEAR_TOP drops the activities above it;
                // finish() then removes this purchase screen either way.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                activity.finish()
            }
            3 -> {
                val adapter = first as NotesAdapter
                val pdf = second as Pdf
                // Nothing happens until the adapter holds a PDF file.
                val file = adapter.pdfFile
                if (file != null) {
                    // Downloadable is true only when isDownloadable is "1", ignoring case; null,
                    // empty or any other text gives false.
                    val downloadable = !TextUtils.isEmpty(pdf.isDownloadable) && pdf.isDownloadable
                        .equals("1", ignoreCase = true)
                    // adapter.activity must be a Liveawsactivity; the loading view is hidden and
                    // the container shown only after the file is handed to pdfView.
                    val pdfView = (adapter.activity as Liveawsactivity).pdfView
                    pdfView.fromFile(file)
                    pdfView.show()
                    (adapter.activity as Liveawsactivity).pdfLoadingView.visibility = View.GONE
                    (adapter.activity as Liveawsactivity).pdfContainer.visibility = View.VISIBLE
                    Helper.openPdf(adapter.activity, pdf.id, pdf.pdfUrl, downloadable, pdf.pdfTitle, adapter.pdfSource)
                }
            }
            4 -> {
                val activity = first as RevisionActivity
                val layoutInflater = second as LayoutInflater
                // questionId is bumped before inflating so both views of the new row carry the
                // same fresh id, e.g. a counter at 2 tags the new row with 3.
                activity.questionId += 1
                // attachToRoot false lets rowContainer supply layout params while the actual add
                // is left to addView below.
                val rowView = layoutInflater.inflate(R.layout.addonther_view, activity.rowContainer, false)
                val termsView = rowView.findViewById<TextView>(R.id.terms_edittext)
                // The activity's termsView and descriptionView fields are overwritten each time,
                // so they always point at the newest row.
                activity.termsView = termsView
                termsView.setTag(R.id.terms_edittext, activity.questionId)
                val descriptionView = rowView.findViewById<TextView>(R.id.description)
                activity.descriptionView = descriptionView
                descriptionView.setTag(R.id.description, activity.questionId)
                activity.rowContainer.setOrientation(LinearLayout.VERTICAL)
                activity.rowContainer.addView(rowView)
            }
            // The casts are nullable, so a null first or second reaches the handler as null,
            // together with the clicked view v.
            5 -> FeedDetails.onPostViewClick(first as PostDataTable?, second as FeedDetails?, v)
            6 -> FeedsActivity.onSheetOptionClick(first as FeedsActivity?, second as BottomSheetDialog?, v)
            else -> {
                val timelineItem = first as TimelineItem
                val adapter = second as TimelineAdapter
                val text = timelineItem.content
                // Entries without "####" are ignored; otherwise the piece after the first marker
                // is read as a time of day.
                if (text.contains("####")) {
                    val split = timelineItem.content.split("####")
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // Parsing in UTC against 1970-01-01 turns the time straight into milliseconds,
                    // e.g. "Intro####00:01:30" gives 90000; a local zone would add its offset.
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    var date: Date? = null
                    // A parse failure is only logged, so date stays null and requireNonNull then
                    // throws.
                    try {
                        date = simpleDateFormat.parse("1970-01-01 " + split[1])
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    Objects.requireNonNull(date)
                    val timeMs = date!!.getTime()
                    val context = adapter.context
                    // The adapter's context picks the player: a Liveawsactivity seeks itself, and
                    // any other context is cast to JWVideoPlayer.
                    if (context is Liveawsactivity) {
                        context.seekTo(date.getTime().toInt())
                    } else {
                        (context as JWVideoPlayer).seekTo(date.getTime().toInt())
                    }
                }
            }
        }
    }
}
