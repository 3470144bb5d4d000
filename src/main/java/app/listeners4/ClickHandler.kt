/*
 * Routes clicks from many screens through one listener class. The constructor stores a target
 * object and an integer code. onClick branches on the code, casts the target to the class that
 * branch expects and runs that branch's action. Actions include dismissing dialogs, opening
 * activities, showing demo videos when online, seeking the player, logging report events and, for
 * any unlisted code, reopening the widget service's video from its static fields. Nothing links a
 * code to its target class except the cast inside each branch.
 */
package app.listeners4

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.elranex.android.Download.DownloadVideoPlayer
import androidx.fragment.app.Fragment
import com.elranex.android.Download.fragment.AudioFrgament
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.LiveTest.Fragment.Ongoing
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.Player.DrmVideoPlayerActivity
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.address.CommonAddressDialog
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.offline.TermConditionActivity
import com.elranex.android.referearn.activity.MyWalletActivity
import com.elranex.android.table.YoutubePlayerTable
import com.elranex.android.testmodule.activity.TestSubmissionActivity
import com.elranex.android.testmodule.fragment.QuizResultScreenNew
import com.elranex.android.widget_video.WidgetVideoService

import app.courses.click.CourseContentAdapter
import app.exam.listeners.VideoDemoDialog
import app.sheet.VideoReportDialog
import app.support2.AddressDialog
import app.player.ui.NotesAdapter
import app.prefs.PrefsManager
import app.prefs.PopupDismissListener
import app.prefs.DismissClickListener

import java.util.ArrayList
import java.util.HashMap

/**
 * Callers must pair each type code with a target of the class its branch casts to; a mismatch
 * throws ClassCastException when the view is clicked, not when the listener is built.
 */
class ClickHandler(target: Any, type: Int) : View.OnClickListener {
    /**
     * Read on every click; codes 0 through 20 have their own branches, and any other value falls
     * through to the widget video branch.
     */
    @JvmField
    val type: Int
    /**
     * Held as Any, so its real class is checked only by the cast inside the branch that runs.
     */
    @JvmField
    val target: Any

    init {
        this.type = type
        this.target = target
    }

    // The type selects which click action runs on the target object.
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                // Code 0 opens the speed choices of the downloaded-video player.
                val downloadVideoPlayer = this.target as DownloadVideoPlayer
                downloadVideoPlayer.showSpeedOptions()
            }
            1 -> {
                val fragment = this.target as Fragment
                // Codes 1 and 2 share a pattern: when online, show a demo video dialog tagged
                // CourseBuyDemo and return early; otherwise fall through to a short no-internet
                // toast.
                if (Helper.isNetworkConnected(fragment.requireActivity())) {
                    VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course").show(fragment.requireActivity().supportFragmentManager, "CourseBuyDemo")
                    return
                }
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val ongoing = this.target as Ongoing
                if (Helper.isNetworkConnected(ongoing.requireActivity())) {
                    VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/43393720675518170_PDF.mp4", "How to take a live test?").show(ongoing.requireActivity().supportFragmentManager, "CourseBuyDemo")
                    return
                }
                Toast.makeText(ongoing.requireActivity(), ongoing.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val purchaseActivity = this.target as PurchaseActivity
                // Code 3 reads the product checkbox: when checked it selects the notes product,
                // and when unchecked it calls updateSelectedTotal instead.
                if (purchaseActivity.productCheck.isChecked) {
                    purchaseActivity.selectNotesProduct()
                } else {
                    purchaseActivity.updateSelectedTotal()
                }
            }
            // Code 4 only dismisses the add-address sheet; no address data is read here.
            4 -> (this.target as PurchaseActivityCoinwithCoupon).addAddressSheet.dismiss()
            5 -> {
                val drmVideoPlayerActivity = this.target as DrmVideoPlayerActivity
                // Code 5 skips forward 10 seconds, but only when more than 10 s remain. At 50 000
                // ms of 55 000 ms the test 50 000 < 45 000 fails and nothing moves; at 30 000 ms
                // the player seeks to 40 000.
                if (drmVideoPlayerActivity.player.currentPosition < drmVideoPlayerActivity.player.duration - 10000) {
                    val simpleExoPlayer = drmVideoPlayerActivity.player
                    simpleExoPlayer.seekTo(simpleExoPlayer.currentPosition + 10000)
                }
            }
            6 -> {
                val liveawsactivity = this.target as Liveawsactivity
                // Code 6 shows the bookmarks of the live player screen.
                liveawsactivity.showBookmarks()
            }
            7 -> {
                val notesAdapter = this.target as NotesAdapter
                val pdfFile = notesAdapter.pdfFile
                // With no PDF loaded, the click does nothing. The list hides and the PDF container
                // shows only after the file is handed to the view.
                if (pdfFile != null) {
                    // The adapter's activity is cast to Liveawsactivity on each use, so this
                    // branch works only when the adapter sits in that screen.
                    val pdfView = (notesAdapter.activity as Liveawsactivity).pdfView
                    pdfView.fromFile(pdfFile)
                    pdfView.show()
                    (notesAdapter.activity as Liveawsactivity).tabRecyclerView.visibility = View.GONE
                    (notesAdapter.activity as Liveawsactivity).pdfContainer.visibility = View.VISIBLE
                }
            }
            // Code 8 passes the clicked view on to dismissAddressDialog.
            8 -> (this.target as CommonAddressDialog).dismissAddressDialog(view)
            9 -> {
                val examPrepLayer2 = this.target as ExamPrepLayer2
                // Code 9 opens the purchase screen for the study item held by ExamPrepLayer2,
                // passed under the single_study extra.
                val intent = Intent(examPrepLayer2.hostActivity, PurchaseActivity::class.java)
                intent.putExtra("single_study", examPrepLayer2.singleStudy)
                Helper.openActivity(intent, examPrepLayer2.hostActivity)
            }
            10 -> {
                val singleStudy = this.target as SingleStudy
                val requireActivity = singleStudy.requireActivity()
                val anchorView = singleStudy.anchorView
                // Code 10 inflates the info popup with no parent, so its size comes from the
                // PopupWindow constructor below.
                val inflate = (requireActivity.getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.pop_up_window, null as ViewGroup?)
                // getSize fills point with the display size in pixels; only x is used, for the
                // popup width.
                val defaultDisplay = requireActivity.windowManager.defaultDisplay
                val point = Point()
                defaultDisplay.getSize(point)
                // Width is the display width minus 40 px (1080 gives 1040), and true makes the popup
                // focusable.
                val popupWindow = PopupWindow(inflate, point.x - 40, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                (inflate.findViewById(R.id.infoTxt) as TextView).setText("Printed Notes for this course will be delivered to your doorstep")
                val closeImage = inflate.findViewById(R.id.closeImg) as ImageView
                val anchorLocation = IntArray(2)
                // getLocationInWindow writes the anchor's x and y into the two-slot array; only y
                // (index 1) is used to place the popup.
                anchorView.getLocationInWindow(anchorLocation)
                // The content height is read before the popup is shown and is added to the
                // anchor's y below.
                val size = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.height)
                // The popup sits 200 px from the left, with its top 180 px above anchor y plus
                // content height. With anchor y 900 and height 0, the top lands at 720.
                popupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.LEFT, 200, size.height + anchorLocation[1] - 180)
                // Touches on the popup content and taps on the close icon both go to listeners
                // that hold the same PopupWindow.
                inflate.setOnTouchListener(PopupDismissListener(popupWindow))
                closeImage.setOnClickListener(DismissClickListener(popupWindow))
            }
            // Code 11 dismisses the adapter's set-code dialog.
            11 -> (this.target as CourseContentAdapter).setCodeDialog.dismiss()
            12 -> {
                // Code 12 accepts any Dialog and only dismisses it.
                val dialog = this.target as Dialog
                dialog.dismiss()
            }
            // Codes 13 and 15 delegate to static handlers on their activity and pass the clicked
            // view along.
            13 -> FeedsActivity.handleViewClick(this.target as FeedsActivity, view)
            14 -> {
                val homeActivity = this.target as HomeActivity
                // Code 14 dismisses the popup first and then notifies the activity through
                // onDialogClosed.
                homeActivity.popupDialog.dismiss()
                homeActivity.onDialogClosed()
            }
            15 -> TermConditionActivity.handleNavigationClick(this.target as TermConditionActivity, view)
            // Code 16 clears the address dialog's input field.
            16 -> (this.target as AddressDialog).inputField.setText("")
            17 -> {
                val myWalletActivity = this.target as MyWalletActivity
                // Code 17 shares the referral when online, passing user id, referral code, an
                // image link, the string "0" and the mobile number. Offline, it shows the
                // no-internet toast.
                if (Helper.isNetworkConnected(myWalletActivity)) {
                    Helper.shareReferral(myWalletActivity.userId, myWalletActivity, myWalletActivity.referralCode, "https://media.example/admin_v1/test_management/question_bank/21126270_WhatsApp%20Image%202024-01-12%20at%2017.19.56%20%281%29.jpeg", "0", myWalletActivity.mobile)
                    return
                }
                Toast.makeText(myWalletActivity, myWalletActivity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
            18 -> {
                val videoReportDialog = this.target as VideoReportDialog
                // Code 18 logs the report click by host screen: for Liveawsactivity it builds the
                // event bundle here, and for JWVideoPlayer it calls logRatingClick. Other hosts
                // log nothing but still send the status request below.
                if (videoReportDialog.requireActivity() is Liveawsactivity) {
                    val firebaseEvent = videoReportDialog.eventTracker
                    val userId = MakeMyExam.userId
                    val mobile = videoReportDialog.loggedInUser.mobile
                    val courseId = (videoReportDialog.requireActivity() as Liveawsactivity).courseId
                    val videoId = (videoReportDialog.requireActivity() as Liveawsactivity).videoId
                    val videoName = (videoReportDialog.requireActivity() as Liveawsactivity).videoTitle
                    // The bundle carries nine keys. Cohort name, course name and feature issue are
                    // empty strings, and issue_resolved is fixed at yes.
                    val bundle = Bundle()
                    bundle.putString("UserId", userId)
                    bundle.putString("UserPhoneNumber", mobile)
                    bundle.putString("cohort_name", "")
                    bundle.putString("course_name", "")
                    bundle.putString("course_id", courseId)
                    bundle.putString("video_id", videoId)
                    bundle.putString("video_name", videoName)
                    bundle.putString("issue_resolved", "yes")
                    bundle.putString("feature_issue", "")
                    // The same event name and bundle go to two sinks, analytics first and then the
                    // event logger.
                    firebaseEvent.firebaseAnalytics.a("report_click", bundle)
                    firebaseEvent.eventLogger.loggerImpl.d("report_click", bundle)
                    val map = HashMap<String, String?>()
                    map["UserId"] = userId
                    map["UserPhoneNumber"] = mobile
                    map["cohort_name"] = ""
                    map["course_name"] = ""
                    map["course_id"] = courseId
                    map["video_id"] = videoId
                    map["video_name"] = videoName
                    map["issue_resolved"] = "yes"
                    map["feature_issue"] = ""
                }
                if (videoReportDialog.requireActivity() is JWVideoPlayer) {
                    // Passes the same fields as the bundle above, by position, with empty cohort,
                    // course name and feature issue and issue_resolved yes.
                    videoReportDialog.eventTracker.logRatingClick(MakeMyExam.userId, videoReportDialog.loggedInUser.mobile, "", "", (videoReportDialog.requireActivity() as JWVideoPlayer).courseId, (videoReportDialog.requireActivity() as JWVideoPlayer).videoId, (videoReportDialog.requireActivity() as JWVideoPlayer).videoTitle, "yes", "")
                }
                val presenter = videoReportDialog.presenter
                // The status request is sent only when the dialog has a presenter, with an empty
                // second argument followed by true and false.
                if (presenter != null) {
                    presenter.request("https://api.example/index.php/data_model/course/video_issue_status", "", true, false)
                }
            }
            19 -> {
                val testSubmissionActivity = this.target as TestSubmissionActivity
                // Code 19 finishes the submission screen.
                testSubmissionActivity.finish()
            }
            20 -> {
                val quizResultScreenNew = this.target as QuizResultScreenNew
                // Code 20 opens the submission screen only when the report, its data and its
                // feedback flag are all non-null; otherwise the click does nothing.
                if (quizResultScreenNew.resultReport != null && quizResultScreenNew.resultReport.getData() != null && quizResultScreenNew.resultReport.getData().getIsFeedbackAvailable() != null) {
                    val intent = Intent(quizResultScreenNew.context, TestSubmissionActivity::class.java)
                    intent.putExtra("result_date", quizResultScreenNew.resultReport.getData().getResult_date())
                    intent.putExtra("test_name", quizResultScreenNew.resultReport.getData().getTest_series_name().toString())
                    // courseId comes from the shared preference id, defaulting to an empty string,
                    // not from the report.
                    intent.putExtra("courseId", PrefsManager.getInstance().preferences.getString("id", ""))
                    intent.putExtra("testId", quizResultScreenNew.resultReport.getData().getId())
                    if (quizResultScreenNew.resultReport.getData().getIsFeedbackAvailable() != null) {
                        intent.putExtra("isFeedbackVisible", quizResultScreenNew.resultReport.getData().getIsFeedbackAvailable())
                    }
                    Helper.openActivity(intent, quizResultScreenNew.context)
                }
            }
            else -> {
                // Any other code treats the target as WidgetVideoService. Everything else this
                // branch reads comes from that service's static fields.
                val widgetVideoService = this.target as WidgetVideoService
                val playerType: Int = WidgetVideoService.playerType
                // playerType 2 resumes the video in contextAct. A null contextAct throws
                // NullPointerException before Helper.resumeVideo is reached.
                if (playerType == 2) {
                    val context = WidgetVideoService.contextAct
                    val activity: Any? = context ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
                    // An empty list and 0 fill two fixed slots, and the saved watch time comes
                    // from videoTime.
                    Helper.resumeVideo(activity as Activity?, WidgetVideoService.youtubeId, WidgetVideoService.videoId, WidgetVideoService.videoName, WidgetVideoService.videoUrl, WidgetVideoService.courseId, WidgetVideoService.tileId, WidgetVideoService.tileType, ArrayList(), 0, WidgetVideoService.videoTime, WidgetVideoService.subjectId, WidgetVideoService.topicId, WidgetVideoService.chapterId, WidgetVideoService.revertApi, WidgetVideoService.isCombo, WidgetVideoService.parentCourseId, WidgetVideoService.startDate, WidgetVideoService.endDate, WidgetVideoService.liveStatus, WidgetVideoService.thumbnail)
                } else if (Liveawsactivity.isRunning) {
                    val context = WidgetVideoService.contextAct
                    // While Liveawsactivity runs, the app's launch intent is started instead of a
                    // new player. contextAct!! and the !! on the launch intent both throw if
                    // either value is null.
                    val packageManager = context!!.packageManager
                    val launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.elranex.android")!!
                    launchIntentForPackage.setPackage(null as String?)
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    val startContext = WidgetVideoService.contextAct
                    // contextAct is read again here, and the start is skipped if it is null.
                    if (startContext != null) {
                        startContext.startActivity(launchIntentForPackage)
                    }
                } else {
                    // Otherwise, with a live player and source type 0, the current position is
                    // saved before reopening. An existing row for the video, user and audio flag
                    // gets its time updated; without one, a new row is inserted.
                    if (widgetVideoService.getPlayer() != null) {
                        val roomDatabase = UtkashRoom.getDatabase(widgetVideoService)
                        if (WidgetVideoService.sourceType.equals("0", ignoreCase = true)) {
                            // A null database from getDatabase throws inside the try, like any
                            // other database failure. The error is printed and swallowed, so the
                            // video still opens below.
                            try {
                                if (roomDatabase!!.watchProgressDao().isRecordExist(WidgetVideoService.videoId, MakeMyExam.userId, WidgetVideoService.isAudio)) {
                                    roomDatabase.watchProgressDao().updateTime(widgetVideoService.getPlayer().currentPosition, WidgetVideoService.videoId, MakeMyExam.userId, WidgetVideoService.isAudio)
                                } else {
                                    val youtubePlayerTable = YoutubePlayerTable()
                                    youtubePlayerTable.youtubeid = WidgetVideoService.youtubeId
                                    youtubePlayerTable.youtubetime = widgetVideoService.getPlayer().currentPosition
                                    youtubePlayerTable.isaudio = WidgetVideoService.isAudio
                                    youtubePlayerTable.videoid = WidgetVideoService.videoId
                                    youtubePlayerTable.videoname = WidgetVideoService.videoName
                                    youtubePlayerTable.userid = MakeMyExam.userId
                                    roomDatabase.watchProgressDao().insert(youtubePlayerTable)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Reopens the video from the service's static fields. As in the resume branch,
                    // a null contextAct throws NullPointerException first.
                    val title = WidgetVideoService.title
                    val description = WidgetVideoService.description
                    val context = WidgetVideoService.contextAct
                    val activity: Any? = context ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
                    Helper.openVideo(title, description, activity as Activity?, WidgetVideoService.youtubeId, WidgetVideoService.sourceType, WidgetVideoService.videoId, WidgetVideoService.videoName, WidgetVideoService.isAudio, WidgetVideoService.videoType, WidgetVideoService.courseId, WidgetVideoService.tileId, WidgetVideoService.startDate, WidgetVideoService.endDate, WidgetVideoService.tileType, WidgetVideoService.playbackUrl, WidgetVideoService.drmToken, WidgetVideoService.drmUrl, WidgetVideoService.chatNode, WidgetVideoService.subjectId, WidgetVideoService.topicId, WidgetVideoService.chapterId, WidgetVideoService.revertApi, WidgetVideoService.isDownloaded, WidgetVideoService.isCombo, WidgetVideoService.parentCourseId, WidgetVideoService.liveStatus, WidgetVideoService.thumbnail, "")
                }
            }
        }
    }
}
