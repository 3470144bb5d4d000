/*
 * Serves as one click handler shared by many screens: the selector fixed at construction picks how
 * target is cast and which screen action runs. The selector and the target's type must therefore
 * match, or the cast throws ClassCastException, and any selector outside 0–20 lands in the
 * doubt-list branch. Several branches write a Gson-serialized object to PrefsManager with commit()
 * before opening the next activity through Helper.openActivity. Others check state first, such as
 * network access, seek bounds or the current selection, and report failure with a Toast.
 */
package app.click

import android.content.ClipboardManager
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.skydoves.powermenu.AbstractPowerMenu
import com.elranex.android.CourseTransfer.CourseTransferActivity
import com.elranex.android.CreateTest.Activity.CreateTestSolutionActivity
import com.elranex.android.CreateTest.Fragment.TestCreateResult
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Download.DownloadTabsActivity
import com.elranex.android.Intro.Activity.IntroActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.melvoMex.fragment.VideoDetailsFragment
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.CreatePostActivity
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Fragment.PaidFragment
import com.elranex.android.offline.ui.examdetails.ExamDetailsApiFragment
import com.elranex.android.offline.ui.notificatoin.NotificationFragment
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.testmodule.activity.ViewSolutionActivity
import com.elranex.android.testmodule.model.QuestionDumps
import com.elranex.android.testmodule.model.Questions2
import com.elranex.android.testmodule.model.ResultTestSeries_Report
import com.elranex.android.video_tabs.fragment.AskDoubtListFragment

import app.purchase.AddressDeleteRunnable
import app.purchase.ShippingAddressAdapter
import app.exam.listeners.VideoDemoDialog
import app.prefs.PrefsManager
import listeners.ResultLoadTask
import doubt.ui.DoubtDetailsFragment
import doubt.ui.MyDoubtFragment

import java.util.ArrayList

/**
 * Shared click listener; [selector] picks which screen action runs for [target].
 */
class SwitchClickListener(private val target: Any, private val selector: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (selector) {
            0 -> (target as AbstractPowerMenu<*, *>).i()
            1 -> (target as CourseTransferActivity).onBackPressed()
            2 -> {
                val activity = target as TestCreateResult
                val prefsManager = PrefsManager.getInstance()
                val json = Gson().toJson(activity.testSeriesBase)
                // commit() writes synchronously, so the JSON is already stored when the solution
                // activity is started on the next line.
                prefsManager.editor.putString("testseriesBase", json).commit()
                val intent = Intent(activity.activityContext, CreateTestSolutionActivity::class.java)
                intent.putExtra("answerlist", activity.answerList)
                Helper.openActivity(intent, activity.activityContext)
            }
            3 -> (target as AudioPlayerActivty).showSpeedOptions()
            4 -> (target as DownloadTabsActivity).onBackPressed()
            5 -> IntroActivity.handleClick(target as IntroActivity, v)
            // Recomputes the price display whenever the coins checkbox is tapped; a coupon counts
            // as applied only when couponAppliedId is non-empty and not "0".
            6 -> {
                val activity = target as PurchaseActivityCoinwithCoupon
                if (activity.coinsCheckBox.isChecked) {
                    // With a coupon, the coupon is re-applied and the coupon-specific redeem row
                    // is shown; without one, applyCouponAmounts runs and the plain row is shown.
                    if (!activity.couponAppliedId.isEmpty() && activity.couponAppliedId != "0") {
                        activity.applyCoupon(activity.selectedCoupon)
                        activity.coinsRedeemLayoutWithCoupon.visibility = View.VISIBLE
                        // Shows the redeemed coins as a negative rupee amount, e.g. coinsToRedeem
                        // 50 gives "- ₹ 50".
                        activity.coinsredeemValueCoupon.text = "- \u20b9 " + activity.coinsToRedeem
                    } else {
                        activity.applyCouponAmounts()
                        activity.coinsRedeemLayout.visibility = View.VISIBLE
                        activity.coinsredeemValue.text = "- \u20b9 " + activity.coinsToRedeem
                    }
                } else if (!activity.couponAppliedId.isEmpty() && activity.couponAppliedId != "0") {
                    activity.coinsRedeemLayoutWithCoupon.visibility = View.GONE
                    activity.applyCoupon(activity.selectedCoupon)
                } else {
                    // Unchecked without a coupon: the plain row is hidden, its text cleared and
                    // the paid amounts applied.
                    activity.coinsRedeemLayout.visibility = View.GONE
                    activity.coinsredeemValue.text = ""
                    activity.applyPaidAmounts()
                }
                // Regular products take precedence over notes products; when neither list has
                // entries, the payable amount is set to 0.0f.
                if (activity.regularProducts.size > 0) {
                    if (!activity.couponAppliedId.isEmpty() && activity.couponAppliedId != "0") {
                        activity.showCouponProducts()
                    } else {
                        activity.showWithoutCouponProducts()
                    }
                    activity.onCheckChanged(true)
                } else if (activity.notesProducts.size > 0) {
                    // The notes product is deselected only when it was not added as an extra and
                    // its checkbox is unchecked; otherwise it is selected.
                    if (!activity.fbtNotesAdded && !activity.productcheck.isChecked) {
                        activity.productcheck.isChecked = false
                        activity.deselectNotesProduct()
                    } else {
                        activity.selectNotesProduct()
                    }
                } else {
                    activity.updatePayableAmount(0.0f)
                }
            }
            7 -> {
                // Highlights the tapped address and moves the selection to it
                val holder = target as ShippingAddressAdapter.AddressViewHolder
                val adapter = holder.adapter
                // The tapped row is painted as selected at once, even when it already holds the
                // selection.
                holder.container.background = adapter.context.resources
                    .getDrawable(R.drawable.corner_circular_for_shipping_coloured)
                // Only a change of selection notifies the old position so it can redraw, then
                // records the new one; tapping the selected address again does nothing further.
                if (adapter.selectedPosition != holder.adapterPosition) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = holder.adapterPosition
                    // Handler() binds to the looper of the current thread, here the UI thread, so
                    // the runnable runs there 200 ms after the tap.
                    Handler().postDelayed(AddressDeleteRunnable(holder), 200L)
                }
            }
            8 -> {
                val activity = target as Liveawsactivity
                // The click is logged with the current course, video and topic ids before the My
                // Doubt fragment is opened.
                activity.eventTracker.logVideoFunctionClick(MakeMyExam.userId, activity.userInfo.mobile, "", "", activity.courseId, activity.videoId, activity.topicId, "mydoubt")
                activity.openFragment(MyDoubtFragment("My Doubt"), "MyDoubtFragment")  // My Doubt
            }
            9 -> {
                val fragment: VideoDetailsFragment = target as VideoDetailsFragment
                // Skips ahead 10,000 ms only when more than 10 s remain; e.g. at 95,000 of 100,000
                // ms no seek happens, since 95,000 is not below 90,000.
                if (fragment.player != null && fragment.player.currentPosition < fragment.player.duration - 10000) {
                    fragment.player.seekTo(fragment.player.currentPosition + 10000)
                }
            }
            10 -> {
                val fragment: ExamPrepLayer2 = target as ExamPrepLayer2
                fragment.trackEvent(fragment.eventParams, "add_resource")
            }
            11 -> {
                val fragment: SingleStudy = target as SingleStudy
                // Same 10-second skip rule as above, but without the null check on the player.
                if (fragment.player.currentPosition < fragment.player.duration - 10000) {
                    fragment.player.seekTo(fragment.player.currentPosition + 10000)
                }
            }
            // These branches pass the clicked view to the screen's own static handleClick.
            12 -> CreatePostActivity.handleClick(target as CreatePostActivity, v)
            13 -> FeedDetails.handleClick(target as FeedDetails, v)
            14 -> FeedVideoPlayer.handleClick(target as FeedVideoPlayer, v)
            15 -> FeedsActivity.handleClick(target as FeedsActivity, v)
            16 -> {
                // The demo video dialog is shown only while the network is connected; otherwise a
                // no-connection toast appears instead.
                if (Helper.isNetworkConnected((target as PaidFragment).requireActivity())) {
                    val videoDemoDialog =
                        VideoDemoDialog("https://apps-s3-prod.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course")
                    videoDemoDialog.show((target as PaidFragment).requireActivity().supportFragmentManager, "CourseBuyDemo")
                } else {
                    Toast.makeText(
                        (target as PaidFragment).requireActivity(),
                        ((target as PaidFragment).getString(R.string.no_internet_connection)).toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            17 -> ExamDetailsApiFragment.handleClick(target as ExamDetailsApiFragment, v)
            18 -> NotificationFragment.handleClick(target as NotificationFragment, v)
            19 -> {
                val activity = target as ReferEarnActivity
                (activity.getSystemService("clipboard") as ClipboardManager).text = activity.referralCode
                activity.eventTracker.logReferralCodeShared(activity.userId, activity.referralCode, "Link copied", activity.userInfo.mobile)
                Toast.makeText(activity, "Referral Code Copied", Toast.LENGTH_SHORT).show()
            }
            20 -> {
                // Opens the solutions of the incorrectly answered questions only
                val resultLoadTask = target as ResultLoadTask
                // The report is parsed again from resultJson on every click, so the filtering
                // below always starts from the full report and never from a list filtered on an
                // earlier tap.
                resultLoadTask.resultScreen.resultReport = Gson().fromJson(resultLoadTask.resultScreen.resultJson.toString(), ResultTestSeries_Report::class.java)
                if (resultLoadTask.resultScreen.resultReport != null && resultLoadTask.resultScreen.resultReport.data != null && resultLoadTask.resultScreen.resultReport.data.question_dump != null && resultLoadTask.resultScreen.resultReport.data.question_dump.size > 0) {
                    val question_dumps = ArrayList<QuestionDumps?>()
                    if (resultLoadTask.resultScreen.resultReport.data.questions != null && resultLoadTask.resultScreen.resultReport.data.questions.size > 0) {
                        val Array2s = ArrayList<Questions2?>()
                        var index = 0
                        // questions and question_dump are paired by index; a question is kept when
                        // isCorrect is 0 and state equals "answered" ignoring case; e.g. [correct,
                        // wrong-answered, skipped] keeps only index 1 together with
                        // question_dump[1].
                        for (question in resultLoadTask.resultScreen.resultReport.data.questions) {
                            if (question.isCorrect != null && question.isCorrect == 0 && question.state != null &&
                                question.state.equals("answered", ignoreCase = true)
                            ) {
                                Array2s.add(question)
                                question_dumps.add(resultLoadTask.resultScreen.resultReport.data.question_dump[index])
                            }
                            index++
                        }
                        resultLoadTask.resultScreen.resultReport.data.questions = Array2s
                        resultLoadTask.resultScreen.resultReport.data.question_dump = question_dumps
                    }
                    // If the English pass already collected dumps, the Hindi list is only
                    // filtered; otherwise the Hindi list drives the dump selection with the same
                    // index pairing.
                    if (resultLoadTask.resultScreen.resultReport.data.questionsHindi != null && resultLoadTask.resultScreen.resultReport.data.questionsHindi.size > 0) {
                        val Array2s = ArrayList<Questions2?>()
                        if (question_dumps.size > 0) {
                            for (question in resultLoadTask.resultScreen.resultReport.data.questionsHindi) {
                                if (question.isCorrect != null && question.isCorrect == 0 && question.state != null && question.state.equals("answered", ignoreCase = true)) {
                                    Array2s.add(question)
                                }
                            }
                            resultLoadTask.resultScreen.resultReport.data.questionsHindi = Array2s
                        } else {
                            var index = 0
                            for (question in resultLoadTask.resultScreen.resultReport.data.questionsHindi) {
                                if (question.isCorrect != null && question.isCorrect == 0 && question.state != null &&
                                    question.state.equals("answered", ignoreCase = true)
                                ) {
                                    Array2s.add(question)
                                    question_dumps.add(resultLoadTask.resultScreen.resultReport.data.question_dump[index])
                                }
                                index++
                            }
                            resultLoadTask.resultScreen.resultReport.data.question_dump = question_dumps
                            resultLoadTask.resultScreen.resultReport.data.questionsHindi = Array2s
                        }
                    }
                    if (resultLoadTask.resultScreen.resultReport.data.question_dump != null && resultLoadTask.resultScreen.resultReport.data.question_dump.size > 0) {
                        // total_questions becomes the count of kept dumps as a string, e.g. 3
                        // dumps give "3".
                        resultLoadTask.resultScreen.resultReport.data.total_questions = resultLoadTask.resultScreen.resultReport.data.question_dump.size.toString() + ""
                        val prefsManager = PrefsManager.getInstance()
                        val json = Gson().toJson(resultLoadTask.resultScreen.resultReport)
                        prefsManager.editor.putString("testresult", json).commit()
                        val intent = Intent(resultLoadTask.resultScreen.hostActivity, ViewSolutionActivity::class.java)
                        intent.putExtra("test_segment_id", resultLoadTask.resultScreen.testSegmentId)
                        intent.putExtra("name", resultLoadTask.resultScreen.testName)
                        // Only the first comma-separated entry of lang_id is read; "1" or "2" sets
                        // lang to that number, and any other value leaves lang as it was; e.g.
                        // "2,1" gives lang 2.
                        if (resultLoadTask.resultScreen.resultReport.data.lang_id.split(",".toRegex()).toTypedArray()[0].equals("1")) {
                            resultLoadTask.resultScreen.lang = resultLoadTask.resultScreen.resultReport.data.lang_id.split(",".toRegex()).toTypedArray()[0].toInt()
                        } else if (resultLoadTask.resultScreen.resultReport.data.lang_id.split(",".toRegex()).toTypedArray()[0].equals("2")) {
                            resultLoadTask.resultScreen.lang = resultLoadTask.resultScreen.resultReport.data.lang_id.split(",".toRegex()).toTypedArray()[0].toInt()
                        }
                        intent.putExtra("courseId", resultLoadTask.resultScreen.courseId)
                        intent.putExtra("Lang", resultLoadTask.resultScreen.lang)
                        Helper.openActivity(intent, resultLoadTask.resultScreen.hostActivity)
                    } else {
                        // Reached when no answered question was marked incorrect, so nothing is
                        // saved and no activity opens.
                        Toast.makeText(resultLoadTask.resultScreen.hostActivity, "No InCorrect found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Reached when the parsed report, its data or its question dumps are missing
                    // or empty.
                    Toast.makeText(resultLoadTask.resultScreen.hostActivity, "No View Solution Found Please try again later", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Opens doubt details in whichever supported player activity hosts the fragment;
                // any other host activity leaves the click without effect.
                val fragment: AskDoubtListFragment = target as AskDoubtListFragment
                if (fragment.requireActivity() is Liveawsactivity) {
                    (fragment.requireActivity() as Liveawsactivity).openFragment(DoubtDetailsFragment("Doubt Detail"), "DoubtDetailsFragment")
                } else if (fragment.requireActivity() is JWVideoPlayer) {
                    (fragment.requireActivity() as JWVideoPlayer).openFragment(DoubtDetailsFragment("Doubt Detail"), "DoubtDetailsFragment")
                }
            }
        }
    }
}
