/*
 * A single View.OnClickListener serves many screens, and the integer fixed at construction picks
 * the branch that runs on every click. Each branch casts the stored host to the type it expects,
 * so pairing an index with the wrong host throws ClassCastException only when the view is tapped.
 * Some branches pass the clicked view to a static onViewClicked on the host class. Others act
 * directly on the host's members: they seek a player, close dialogs, change text zoom, start
 * activities, trim a test result to its correct answers, or undo a word-game letter. Any index not
 * listed, including negative ones, runs the word-game branch.
 */
package app.listeners4

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Download.DownloadTabsActivity
import com.elranex.android.Intro.Activity.IntroActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Webview.RevisionResult
import com.elranex.android.Webview.RevisionSolutionActivity
import com.elranex.android.courses.Activity.Concept_newActivity
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.CreatePostActivity
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.feeds.activity.PinnedPostActivity
import com.elranex.android.home.Activity.BaseABNoNavActivity
import com.elranex.android.offline.ui.booktshirt.BookTshirtFragment
import com.elranex.android.offline.ui.notificatoin.NotificationFragment
import com.elranex.android.qr_scan.activities.QrScanActivity
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.testmodule.activity.TestBaseActivity
import com.elranex.android.testmodule.activity.ViewSolutionActivity
import com.elranex.android.testmodule.model.QuestionDumps
import com.elranex.android.testmodule.model.Questions2
import com.elranex.android.testmodule.model.ResultTestSeries_Report
import com.elranex.android.video_tabs.fragment.AskDoubtFragment
import com.elranex.android.video_tabs.fragment.AskDoubtListFragment
import com.elranex.android.wordgame.fragment.WordgameFragment
import app.exam.listeners.VideoDemoDialog
import app.rating.RatingBottomSheet
import app.prefs.PrefsManager
import doubt.ui.DoubtDetailsFragment
import listeners.ResultLoadTask

/**
 * Dispatcher class for [View.setOnClickListener].
 */
public class ClickDispatcher(host: Any, callbackIndex: Int) : View.OnClickListener {
    /**
     * Held untyped so one listener class can serve every host; the branch chosen by index decides
     * what it is cast to.
     */
    private val target = host
    /**
     * Never changes after construction, so a given listener always runs the same branch.
     */
    private val index = callbackIndex


    /**
     * v may be null; branches that forward it pass it on unchanged, and the other branches never
     * read it.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Rewind by ten seconds
                val activity = target as AudioPlayerActivty
                // Rewinds only when playback is past 10 s and does not clamp to zero: at 25000 ms
                // it seeks to 15000 ms, and at 8000 ms nothing happens.
                if (activity.player.currentPosition > 10000) {
                    activity.player.seekTo(activity.player.currentPosition - 10000)
                }
            }
            1 -> {
                val activity = target as DownloadTabsActivity
                val BACK = DownloadTabsActivity.DEFAULT_INDEX
                // Back navigation is left entirely to the activity's own onBackPressed.
                activity.onBackPressed()
            }
            2 -> {
                // The activity's static handler gets the instance and the clicked view and decides
                // what to do from them.
                IntroActivity.onViewClicked(target as IntroActivity, v)
            }
            3 -> {
                val activity = target as JWVideoPlayer
                // The ask-doubt click is logged with user, mobile, course, topic and video ids
                // before the fragment opens; the two empty strings fill the remaining fields.
                activity.eventTracker.logVideoFunctionClick(
                    MakeMyExam.userId,
                    activity.userProfile.mobile,
                    "",
                    "",
                    activity.courseId,
                    activity.topicId,
                    activity.videoId,
                    "askdoubt"
                )
                activity.openFragment(AskDoubtFragment(), "AskDoubtFragment")
            }
            4 -> {
                val activity = target as PurchaseActivity
                activity.cartDialog.cancel()
                activity.cartDialog.dismiss()
            }
            5 -> {
                val activity = target as PurchaseActivityCoinwithCoupon
                val tag = PurchaseActivityCoinwithCoupon.TAG
                activity.finish()
            }
            6 -> {
                val sheet = target as RatingBottomSheet
                val STYLE_NORMAL = RatingBottomSheet.STYLE_NORMAL
                sheet.dismiss()
                // The host activity is finished only when the sheet's flag asks for it; otherwise
                // just the sheet closes.
                if (sheet.finishActivity) {
                    sheet.activity.finish()
                }

            }
            7 -> {
                val result = target as RevisionResult
                val requestCode = RevisionResult.REQUEST_CODE
                // The test series and answer list travel to the solution screen as extras under
                // the keys "testseriesBase" and "answerlist".
                val intent = Intent(result.context, RevisionSolutionActivity::class.java)
                intent.putExtra("testseriesBase", result.testSeriesBase)
                intent.putExtra("answerlist", result.answerList)
                Helper.openActivity(intent, result.context)
            }
            8 -> {
                val activity = target as Concept_newActivity
                // Text shrinks in steps of 2 with a floor of 12, and zoom drops by the same 2 so
                // both stay in step: 14 goes to 12, while 13 or 12 stays put.
                if (activity.textSize - 2 >= 12) {
                    activity.webView.settings.textZoom = activity.webView.settings.textZoom - 2
                    activity.textSize = activity.textSize - 2
                }

            }
            9 -> {
                val fragment = target as SingleStudy
                fragment.videoDialog.dismiss()
                // Release happens once; nulling the player and its view makes a later click skip
                // release and only dismiss the dialog.
                if (fragment.player != null) {
                    fragment.player.release()

                    fragment.player = null
                    fragment.playerView = null
                }
            }
            10 -> {
                CreatePostActivity.onViewClicked(target as CreatePostActivity, v)
            }
            11 -> {
                FeedDetails.onViewClicked(target as FeedDetails, v)
            }
            12 -> {
                FeedsActivity.onViewClicked(target as FeedsActivity, v)
            }
            13 -> {
                PinnedPostActivity.onViewClicked(target as PinnedPostActivity, v)
            }
            14 -> {
                val activity = target as BaseABNoNavActivity
                val requestCode = BaseABNoNavActivity.REQUEST_CODE
                // Back is routed through the activity's custom handler rather than the system
                // default.
                activity.onCustomBackPress()
            }
            15 -> {
                BookTshirtFragment.onViewClicked(target as BookTshirtFragment, v)
            }
            16 -> {
                NotificationFragment.onViewClicked(target as NotificationFragment, v)
            }
            17 -> {
                val activity = target as QrScanActivity
                val requestCode = QrScanActivity.REQUEST_CODE
                // The demo video dialog opens only with a network connection; offline, a toast is
                // shown and no dialog is created.
                if (Helper.isNetworkConnected(activity)) {
                    val videoDemoDialog = VideoDemoDialog(
                        "https://apps-s3-prod.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                        "How to Add Course"
                    )
                    // Shown on the activity's fragment manager under the tag "CourseBuyDemo".
                    videoDemoDialog.show(
                        activity.supportFragmentManager,
                        "CourseBuyDemo"
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            18 -> {
                val activity = target as ReferEarnActivity
                // Shares the referral using the user id, referral code, a fixed image address, the
                // literal "0" and the user's mobile number.
                Helper.shareReferral(
                    activity.userId,
                    activity,
                    activity.referralCode,
                    "https://apps-s3-prod.example/admin_v1/test_management/question_bank/21126270_WhatsApp%20Image%202024-01-12%20at%2017.19.56%20%281%29.jpeg",
                    "0",
                    activity.userInfo.mobile
                )
            }
            19 -> {
                val activity = target as TestBaseActivity
                val tag = TestBaseActivity.TAG
                // Offline, only a toast appears, the confirm dialog stays open and nothing is
                // submitted.
                if (Helper.isNetworkConnected(activity)) {
                    // A timeBoundation of "1", in any case, blocks early submission: the dialog
                    // closes with a toast and no submit. Any other value closes the dialog and
                    // then calls submitTest.
                    if (activity.testSeries.data.testBasic.timeBoundation.equals(
                            "1",
                            ignoreCase = true
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            "You Can submit only after test time is over",
                            Toast.LENGTH_SHORT
                        ).show()
                        activity.alertDialog.dismiss()
                    } else {
                        activity.alertDialog.dismiss()
                        activity.submitTest()
                    }
                } else {
                    Toast.makeText(activity.applicationContext, "No Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }
            20 -> {
                val task = target as ResultLoadTask
                // Re-parses the stored result JSON on every click, replacing any report already
                // held by the result screen.
                task.resultScreen.resultReport = Gson().fromJson(
                    task.resultScreen.resultJson.toString(),
                    ResultTestSeries_Report::class.java
                )
                // Without a non-empty question_dump there is nothing to show, and the "No View
                // Solution" toast is the only effect.
                if (task.resultScreen.resultReport != null &&
                    task.resultScreen.resultReport.data != null &&
                    task.resultScreen.resultReport.data.question_dump != null &&
                    task.resultScreen.resultReport.data.question_dump.size > 0
                ) {
                    // questionDump collects dump entries that line up with the kept questions, and
                    // count tracks the position in the original list. For example, isCorrect
                    // values [1,0,1] keep questions 0 and 2 together with dump entries 0 and 2.
                    val questionDump = java.util.ArrayList<QuestionDumps>()
                    var count = 0
                    if (task.resultScreen.resultReport.data.questions != null && task.resultScreen.resultReport.data.questions.size > 0) {
                        val questions2ArrayList = java.util.ArrayList<Questions2>()
                        for (questions in task.resultScreen.resultReport.data.questions) {
                            // A null isCorrect counts as not correct, so that question and its
                            // dump entry are dropped.
                            if (questions.isCorrect != null && questions.isCorrect == 1) {
                                questions2ArrayList.add(questions)
                                questionDump.add(task.resultScreen.resultReport.data.question_dump.get(count))
                            }
                            count++
                        }
                        task.resultScreen.resultReport.data.questions = questions2ArrayList
                        task.resultScreen.resultReport.data.question_dump = questionDump
                    }
                    // questionsHindi is filtered the same way. If the first list already filled
                    // questionDump, only the Hindi list is trimmed and the dump is left alone;
                    // otherwise the dump is built from the Hindi list's positions.
                    if (task.resultScreen.resultReport.data.questionsHindi != null  && task.resultScreen.resultReport.data.questionsHindi.size > 0) {
                        val questions2ArrayList = java.util.ArrayList<Questions2>()
                        count = 0
                        if (questionDump.size > 0) {
                            for (questions in task.resultScreen.resultReport.data.questionsHindi) {
                                if (questions.isCorrect != null && questions.isCorrect == 1) {
                                    questions2ArrayList.add(questions)
                                }
                            }
                            task.resultScreen.resultReport.data.questionsHindi = questions2ArrayList
                        } else {
                            for (questions in task.resultScreen.resultReport.data.questionsHindi) {
                                if (questions.isCorrect != null && questions.isCorrect == 1) {
                                    questions2ArrayList.add(questions)
                                    questionDump.add(task.resultScreen.resultReport.data.question_dump.get(count))
                                }
                                count++
                            }
                            task.resultScreen.resultReport.data.question_dump = questionDump
                            task.resultScreen.resultReport.data.questionsHindi = questions2ArrayList
                        }
                    }
                    // An empty dump after filtering means no correct answers, which shows "No
                    // Correct found". If neither question list was present, the dump is still the
                    // unfiltered original and the code goes on with it.
                    if (task.resultScreen.resultReport.data.question_dump != null && task.resultScreen.resultReport.data.question_dump.size > 0) {
                        // total_questions becomes the kept count as a string, "2" in the example
                        // above.
                        task.resultScreen.resultReport.data.total_questions =""+ task.resultScreen.resultReport.data.question_dump.size
                        // commit writes the trimmed report synchronously, so it is stored under
                        // "testresult" before the solution screen starts.
                        PrefsManager.getInstance().editor.putString(
                            "testresult",
                            Gson().toJson(task.resultScreen.resultReport)
                        ).commit()
                        val intent = Intent(task.resultScreen.activity, ViewSolutionActivity::class.java)
                        intent.putExtra("test_segment_id", task.resultScreen.testSegmentId)
                        intent.putExtra("name", task.resultScreen.testName)
                        // Only the first comma-separated lang_id matters, and only "1" or "2"
                        // update lang: "2,1" gives 2, while "3" leaves the previous lang in place.
                        if (task.resultScreen.resultReport.data.lang_id.split(",")
                                .get(0) == "1"
                        ) {
                            task.resultScreen.lang =
                                Integer.parseInt(task.resultScreen.resultReport.data.lang_id.split(",").get(0))
                        } else if (task.resultScreen.resultReport.data.lang_id.split(",")
                                .get(0) == "2"
                        ) {
                            task.resultScreen.lang =
                                Integer.parseInt(task.resultScreen.resultReport.data.lang_id.split(",").get(0))
                        }
                        intent.putExtra("courseId", task.resultScreen.courseId)
                        intent.putExtra("Lang", task.resultScreen.lang)
                        Helper.openActivity(intent, task.resultScreen.activity)
                    } else {
                        Toast.makeText(task.resultScreen.activity, "No Correct found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(task.resultScreen.activity, "No View Solution Found Please try again later", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            21 -> {
                val fragment = target as AskDoubtListFragment
                val initialFlag = AskDoubtListFragment.initialFlag
                // Doubt details open in whichever of the two player activities hosts the fragment;
                // any other host ignores the click.
                if (fragment.requireActivity() is Liveawsactivity) {
                    (fragment.requireActivity() as Liveawsactivity).openFragment(
                        DoubtDetailsFragment("Doubt Detail"),
                        "DoubtDetailsFragment"
                    )
                } else if (fragment.requireActivity() is JWVideoPlayer) {
                    (fragment.requireActivity() as JWVideoPlayer).openFragment(
                        DoubtDetailsFragment("Doubt Detail"),
                        "DoubtDetailsFragment"
                    )
                }
            }
            else -> {
                val fragment = target as WordgameFragment
                val DEFAULT_INDEX = WordgameFragment.DEFAULT_INDEX
                // The answer is cleared first and then rebuilt from the selections that remain
                // after the undo.
                fragment.answer = ""
                // With no selections, the answer is cleared but neither the text field nor the
                // grid is refreshed.
                if (fragment.extraItems.size != 0) {
                    // Undo the last selected letter
                    val wordSelect =
                        fragment.extraItems.get(fragment.extraItems.size - 1)
                    // A selectedPosition of -1 skips the grid update; otherwise that grid letter
                    // becomes unselected again and is written back.
                    if (wordSelect.selectedPosition != -1) {
                        val wordItem = fragment.wordItems.get(wordSelect.selectedPosition)
                        wordItem.isSelected = false
                        fragment.wordItems.set(wordSelect.selectedPosition, wordItem)
                    }
                    fragment.extraItems.removeAt(fragment.extraItems.size - 1)
                    // The answer is rebuilt in selection order: after selecting "C", "A", "T", one
                    // undo leaves "CA".
                    for (wordSelect2 in fragment.extraItems) {
                        fragment.answer += wordSelect2.word
                    }
                    fragment.wordgameBinding.answerText.setText(fragment.answer)
                    // The grid is redrawn so the letter made unselected above shows up again.
                    fragment.populateWordGrid()
                }
            }
        }
    }
}
