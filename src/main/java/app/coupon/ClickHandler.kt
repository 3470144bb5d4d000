/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with a
 * numeric clickId, and onClick casts target to the type that id expects before acting on it. Some
 * ids forward to a static handler on the target's own class. Others run inline logic, such as
 * seeking a player, sharing a file, opening a search or scanner, or submitting a report. If the
 * target and id do not match, the cast throws a ClassCastException.
 */
package app.coupon

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.exam.listeners.VideoDemoDialog
import app.sheet.UnresolvedIssueDialog
import app.sheet.VideoReportDialog
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.ScanOptions
import com.elranex.android.Coupon.Fragments.RedeemedCouponFragment
import com.elranex.android.CreateTest.Fragment.TestCreateResult
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Payment.PurchaseActivityFinal
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Webview.SearchRevisionVideosActivity
import com.elranex.android.courses.Activity.CourseActivity
import com.elranex.android.courses.Activity.PdfDetailScreen
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.feeds.activity.CreatePostActivity
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.feeds.showToast
import com.elranex.android.home.Fragment.BatchFragment
import com.elranex.android.offline.ProfileEditActivity
import com.elranex.android.offline.ui.faq.FaqApiFragment
import com.elranex.android.offline.ui.studentguideline.StudentGuidelineFragment
import com.elranex.android.purchasehistory.PurchaseHistory
import com.elranex.android.qr_scan.activities.QrScanActivity
import com.elranex.android.referearn.activity.MyWalletActivity
import com.elranex.android.testmodule.model.ModelReportIssues
import com.elranex.android.testmodule.model.ModelReportPojo
import com.elranex.android.video_tabs.fragment.TimeLineFragment
import listeners.ReportDialog

/** Shared click listener; [clickId] selects which screen action runs on [target]. */
class ClickHandler(val target: Any, val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        // Ids 0 to 21 each have their own branch. Any other value treats the target as a
        // TimeLineFragment and triggers its host activity's back navigation.
        when (clickId) {
            0 -> {
                // Shows the demo video dialog. Ids 13 and 17 show the same dialog with the same
                // tag, but check for a network connection first.
                val fragment = target as RedeemedCouponFragment
                VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                        "How to Add Course").show(fragment.requireActivity().supportFragmentManager, "CourseBuyDemo")
            }
            1 -> {
                // Ids 1, 10, 11, 12, 14, 15 and 16 delegate to a static method on the target's
                // class, passing the clicked view along.
                TestCreateResult.onViewClicked(target as TestCreateResult, view)
            }
            2 -> {
                val videoPlayer = target as DownloadVideoPlayer
                val player = videoPlayer.player
                // A null player makes the click do nothing.
                if (player != null) {
                    val currentPosition = player.currentPosition
                    val duration = player.duration
                    val skipMs = 10000L
                    // Skips 10 seconds forward only when more than 10 seconds remain. At 55000 ms
                    // of a 60000 ms clip, 55000 < 50000 is false, so there is no seek; at 40000 ms
                    // it seeks to 50000 ms.
                    if (currentPosition < duration - skipMs) {
                        player.seekTo(player.currentPosition + skipMs)
                    }
                }
            }
            3 -> {
                (target as DownloadViewPagerActivity).onBackPressed()
            }
            4 -> {
                val player = (target as JWVideoPlayer).exoPlayer
                if (player != null) {
                    // Seeking to the duration jumps playback to the end of the media.
                    player.seekTo(player.duration)
                }
            }
            5 -> {
                (target as PurchaseActivity).finish()
            }
            // Only the address dialog closes; the purchase screen stays open.
            6 -> {
                (target as PurchaseActivityFinal).addressDialog.dismiss()
            }
            7 -> {
                val activity = target as Liveawsactivity
                // Uses the same 10-second forward skip as id 2, but this player is used without a
                // null check.
                if (activity.player.currentPosition < activity.player.duration - 10000L) {
                    val player = activity.player
                    player.seekTo(player.currentPosition + 10000L)
                }
            }
            8 -> {
                val screen = target as PdfDetailScreen
                // Sharing is skipped silently when the PDF file is not on disk.
                if (screen.getPdfFile().exists()) {
                    val intent = Intent()
                    intent.setAction("android.intent.action.SEND")
                    // FileProvider turns the private file into a content URI under this authority,
                    // which must match a provider declared in the manifest. The receiving app
                    // therefore gets a content URI rather than a raw file path.
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(screen, "com.elranex.android.provider", screen.getPdfFile()))
                    intent.setType("application/pdf")
                    // A null chooser title lets the system use its default title.
                    screen.startActivity(Intent.createChooser(intent, null))
                }
            }
            9 -> {
                val fragment = target as ExamPrepLayer2
                // A contentType of "0" (case-insensitive) builds the search from the shared static
                // videoList. Any other type uses the fragment's own studyList, and each path
                // requires its list to be non-empty.
                if (fragment.contentType.equals("0", ignoreCase = true)) {
                    if (ExamPrepLayer2.videoList.size > 0) {
                        // hostActivity must be a CourseActivity, because its course title becomes
                        // the search text.
                        fragment.searchText = (fragment.hostActivity as CourseActivity).courseTitle
                        fragment.trackEvent(fragment.eventParams, "add_resource")
                        // Uri.encode escapes the title, so "Unit 1" becomes search_query=Unit%201
                        // before "&app=mobile" is appended.
                        val query = "https://www.youtube.com/results?search_query=" + Uri.encode(fragment.searchText)
                        val mobileQuery = query + "&app=mobile"
                        val intent = Intent(fragment.hostActivity, SearchRevisionVideosActivity::class.java)
                        intent.putExtra("search_query", mobileQuery)
                        intent.putExtra("resourceContext", "video")
                        intent.putExtra("intent", "videos")
                        intent.putExtra("t_id", fragment.topicId)
                        // In this branch, s_list and v_list both carry videoList. f_id is the
                        // first video's id, which is why the size check above must stay.
                        intent.putExtra("s_list", ExamPrepLayer2.videoList)
                        intent.putExtra("v_list", ExamPrepLayer2.videoList)
                        intent.putExtra("f_id", ExamPrepLayer2.videoList[0].id)
                        intent.putExtra("c_id", fragment.courseResponse.data.courseDetail.id)
                        fragment.startActivity(intent)
                    } else {
                        Toast.makeText(fragment.hostActivity, "Atleast One item must be available", Toast.LENGTH_SHORT).show()
                    }
                } else if (fragment.studyList.size > 0) {
                    fragment.searchText = (fragment.hostActivity as CourseActivity).courseTitle
                    fragment.trackEvent(fragment.eventParams, "add_resource")
                    val query = "https://www.youtube.com/results?search_query=" + Uri.encode(fragment.searchText)
                    val mobileQuery = query + "&app=mobile"
                    val intent = Intent(fragment.hostActivity, SearchRevisionVideosActivity::class.java)
                    intent.putExtra("search_query", mobileQuery)
                    intent.putExtra("resourceContext", "video")
                    intent.putExtra("intent", "videos")
                    intent.putExtra("t_id", fragment.topicId)
                    // Here s_list carries the study items while v_list still carries the shared
                    // video list; f_id comes from the first study item.
                    intent.putExtra("s_list", fragment.studyList)
                    intent.putExtra("v_list", ExamPrepLayer2.videoList)
                    intent.putExtra("f_id", fragment.studyList[0].id)
                    intent.putExtra("c_id", fragment.courseResponse.data.courseDetail.id)
                    fragment.startActivity(intent)
                } else {
                    Toast.makeText(fragment.hostActivity, "Atleast One item must be available", Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                CreatePostActivity.onPostClick(target as CreatePostActivity, view)
            }
            11 -> {
                FeedVideoPlayer.onPlayerClick(target as FeedVideoPlayer, view)
            }
            12 -> {
                FeedsActivity.onFeedsClick(target as FeedsActivity, view)
            }
            13 -> {
                val fragment = target as BatchFragment
                // The demo dialog is offered only when a network is connected; otherwise a
                // no-internet toast appears.
                if (Helper.isNetworkConnected(fragment.requireActivity())) {
                    VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                            "How to Add Course")
                            .show(fragment.requireActivity().supportFragmentManager, "CourseBuyDemo")
                } else {
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }
            14 -> {
                ProfileEditActivity.onChangePasswordClicked(target as ProfileEditActivity, view)
            }
            15 -> {
                FaqApiFragment.handleNavigationClick(target as FaqApiFragment, view)
            }
            16 -> {
                StudentGuidelineFragment.onBackButtonClick(target as StudentGuidelineFragment, view)
            }
            17 -> {
                val activity = target as PurchaseHistory
                // Follows the same check-then-show pattern as id 13, using the activity itself as
                // the context and fragment manager host.
                if (Helper.isNetworkConnected(activity)) {
                    VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                            "How to Add Course").show(activity.supportFragmentManager, "CourseBuyDemo")
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }
            18 -> {
                val activity = target as QrScanActivity
                val options = ScanOptions()
                // The library's stock CaptureActivity handles the camera, and the extras leave
                // orientation unlocked and set the prompt text.
                options.setCaptureActivity(CaptureActivity::class.java)
                options.addExtra("SCAN_ORIENTATION_LOCKED", false)
                options.addExtra("PROMPT_MESSAGE", "Scan QR Code")
                // The scan result goes to the activity's barcodeLauncher callback, not back to
                // this handler.
                activity.barcodeLauncher.launch(options, null)
            }
            19 -> {
                val activity = target as MyWalletActivity
                // Shows the earnings list when it has entries; otherwise shows the empty layout
                // with the earnings message.
                if (activity.earningList.size > 0) {
                    activity.emptyLayout.visibility = View.GONE
                    activity.mRecyclerView.visibility = View.VISIBLE
                } else {
                    activity.mRecyclerView.visibility = View.GONE
                    activity.emptyLayout.visibility = View.VISIBLE
                    activity.nodataFoundMsg.setText(R.string.earnmsg)
                }
                // Marks the earning side as active. hiddenView is shown in black with black
                // earning text, view1 is hidden and grayed along with the redemption text, and the
                // adapter reloads earningList with mode "0".
                activity.hiddenView.visibility = View.VISIBLE
                activity.view1.visibility = View.GONE
                activity.walletAdapter.updateItems(activity.earningList, "0")
                activity.hiddenView.setBackgroundColor(activity.resources.getColor(com.prirador.R.color.black))
                activity.earnignText.setTextColor(activity.resources.getColor(com.prirador.R.color.black))
                activity.redemptionText.setTextColor(activity.resources.getColor(R.color.gray))
                activity.view1.setBackgroundColor(activity.resources.getColor(R.color.gray))
            }
            20 -> {
                val dialog = target as VideoReportDialog
                // The report dialog is dismissed first. The unresolved-issue dialog then opens
                // with the same video, course, subject, topic and tile ids.
                dialog.dismiss()
                UnresolvedIssueDialog(dialog.activity, dialog.videoId, dialog.courseId, dialog.subjectId, dialog.topicId, dialog.tile_id)
                        .show(dialog.requireActivity().supportFragmentManager, "UnResolvedDialog")
            }
            21 -> {
                val dialog = target as ReportDialog
                val list = dialog.adapterReport.getSelectedItems() as ArrayList<ModelReportIssues>
                // Submitting with no options ticked only shows a toast.
                if (list.size == 0) {
                    dialog.activity.showToast("Choose appropriate report option")
                } else {
                    // Comma-separated titles of the chosen report options
                    val strBuilder = StringBuilder()
                    // Joins the titles with commas and no spaces, so selections titled A and B
                    // give "A,B".
                    list.forEachIndexed { index, _ ->
                        if (index == 0) {
                            strBuilder.append(list[index].title)
                        } else {
                            strBuilder.append(",")
                            strBuilder.append(list[index].title)
                        }
                    }
                    val titles = strBuilder.toString()
                    // When questionId is empty, nothing further happens.
                    if (dialog.questionId.length > 0) {
                        // A message is required. Blank or whitespace-only text shows a long toast
                        // and keeps the dialog open.
                        if (dialog.binding.msgEt.text.toString().trim().length > 0) {
                            // The list is cleared first so it holds exactly one report. That
                            // report carries the trimmed message with line breaks removed, the
                            // position as a string and the joined titles.
                            dialog.reportPojoArrayList.clear()
                            dialog.reportPojoArrayList.add(ModelReportPojo(dialog.testId, dialog.questionId,
                                    dialog.binding.msgEt.text.toString().trim().replace("\n", ""),
                                    dialog.position.toString(), titles))
                            dialog.dismiss()
                            dialog.presenter.request("https://api.example/index.php/data_model/test/report_questions",
                                    "", true, false)
                        } else {
                            Helper.showToast(dialog.activity, "Please Fill in the Details about the Question Report", Toast.LENGTH_LONG)
                        }
                    }
                }
            }
            else -> {
                (target as TimeLineFragment).requireActivity().onBackPressed()
            }
        }
    }
}
