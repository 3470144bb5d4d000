/*
 * Routes clicks from many unrelated screens through one listener, where the integer passed at
 * construction picks a branch and the target object is cast to the type that branch needs. Each
 * branch reads and writes state on that target, such as player position, selected chips, lists,
 * flags and bindings, then shows a dialog or toast, starts an activity, seeks a player or sends a
 * request through the target's own requester. Several branches log analytics before sending, so
 * the events go out even if the request later fails. Branches 12 to 15 and 18 hand the clicked
 * view to static handlers that hold their own logic.
 */
package app.listeners3

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.core.log.AppUtils2
import app.core.sdk.AccountService
import app.core.sdk.SdkInstanceManager
import app.dialogs.DialogCallbacks
import app.exam.listeners.VideoDemoDialog
import app.ids.ApiRequester
import app.listeners4.DeleteSelectedVideosListener
import app.listeners4.DismissClickListener
import app.prefs.PrefsManager
import app.purchase.AddressEditCallback
import app.purchase.ShippingAddressAdapter
import app.rating.RatingBottomSheet
import app.tasks.DelayedAction
import app.word.WordSelection
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.moengage.core.Properties
import com.elranex.android.CourseTransfer.CourseTransferActivity
import com.elranex.android.CreateTest.Fragment.TestCreateResult
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Download.DownloadActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.DialogUtils
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Webview.SearchRevisionVideosActivity
import com.elranex.android.melvoMex.fragment.VideoDetailsFragment
import com.elranex.android.courses.Activity.CourseActivity
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.CreatePostActivity
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.Activity.SettingsActivity
import com.elranex.android.offline.ui.paymenthistory.PaymentHistoryApiFragment
import com.elranex.android.referearn.activity.MyWalletActivity
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.testmodule.activity.TestSubmissionActivity
import com.elranex.android.testmodule.activity.ViewSolutionActivity
import com.elranex.android.testmodule.model.QuestionDumps
import com.elranex.android.testmodule.model.Questions2
import com.elranex.android.testmodule.model.ResultTestSeries_Report
import com.elranex.android.video_tabs.fragment.AskDoubtListFragment
import com.elranex.android.wordgame.fragment.WordgameFragment
import listeners.ResultLoadTask
import java.util.Locale

/** Click listener shared by several screens; [kind] selects the action performed on [target]. */
class ClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The cast in each branch is unchecked, so pairing a kind with the wrong target type throws
     * ClassCastException on click. Any kind outside 0 to 22 falls to the word game branch at the
     * end, not to a no-op.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val activity = target as CourseTransferActivity
                // The demo dialog opens only when the network helper reports a connection;
                // otherwise a short no-internet toast appears. Kind 16 shows the same dialog under
                // the same tag with no network check.
                if (Helper.isNetworkConnected(activity)) VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course").show(activity.supportFragmentManager, "CourseBuyDemo")
                else Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show() }
            1 -> TestCreateResult.onViewClicked(target as TestCreateResult, view)
            2 -> { val activity = target as AudioPlayerActivty
                // Toggles fullscreen by flipping the activity's flag together with orientation and
                // icon: entering forces landscape and shows the exit icon, leaving forces portrait
                // and restores the normal icon. The flag must stay in step with the orientation or
                // the next click inverts the wrong way.
                if (!activity.isFullscreen) { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    activity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fullscreenexit)); activity.isFullscreen = true
                } else { activity.isFullscreen = false; activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fullscreen)) } }
            3 -> { val activity = target as DownloadActivity
                // Deletes nothing itself: "No" uses the shared dismiss listener, and only "Yes"
                // hands the activity to the listener that removes the selected videos.
                val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyAlertDialogStyle))
                builder.setTitle("Delete Video")
                builder.setMessage("Are you sure,You want to delete the selected videos ?")
                builder.setNegativeButton("No", DismissClickListener.instance)
                builder.setPositiveButton("Yes", DeleteSelectedVideosListener(activity))
                builder.create().show() }
            4 -> { val player = target as JWVideoPlayer
                // Skips forward 10 seconds only when at least 10 seconds remain. With duration
                // 60000 ms, position 45000 seeks to 55000, while position 52000 fails the check
                // and nothing happens, so a seek never passes the end.
                if (player.exoPlayer.currentPosition < player.exoPlayer.duration - 10000L) player.exoPlayer.seekTo(player.exoPlayer.currentPosition + 10000L) }
            5 -> { val activity = target as PurchaseActivityCoinwithCoupon
                // The checkbox already shows its new state when the click arrives, so checked
                // means the notes product is added and unchecked means it is removed.
                if (activity.productcheck.isChecked) activity.selectNotesProduct() else activity.deselectNotesProduct() }
            6 -> { val holder = target as ShippingAddressAdapter.AddressViewHolder
                // Deletion runs only through the callback built from this holder when the user
                // confirms; the cancel side is a no-op callback.
                DialogUtils.showConfirmDialog(holder.adapter.context, "Delete", "Do you really want to delete ?", "Delete", "No", true, AddressEditCallback(holder), DialogCallbacks.noOp) }
            7 -> { val sheet = target as RatingBottomSheet
                val tagsList = ArrayList<String>()
                // Collects the labels of the checked chips in view order; the filter and the later
                // cast both assume every child of the group is a Chip.
                for (tag in sheet.binding.chipGroup.children.filter { (it as Chip).isChecked })
                    tagsList.add((tag as Chip).text as String)
                var joinedTags = ""
                // Joins the labels with commas and no spaces, so ["Audio", "Slow"] gives
                // "Audio,Slow". No checked chips leaves an empty string, which is still sent.
                for (i in tagsList.indices) if (joinedTags.equals("", ignoreCase = true)) joinedTags = tagsList[i] else joinedTags += ","+tagsList[i]
                sheet.selectedTags = joinedTags
                sheet.message = sheet.binding.feedbackInput.text.toString().trim()
                // The requester is built before logging but sends nothing until the request call
                // at the end of this branch.
                val apiRequester = ApiRequester(sheet, sheet.activity)
                // Rating analytics are logged only when the sheet sits in one of the two player
                // activities; any other host skips logging but still sends the rating. The
                // non-null assertion holds because the tags were just assigned a non-null string.
                if (sheet.requireActivity() is Liveawsactivity) {
                    sheet.firebaseEvent.logRatingClick(MakeMyExam.userId, sheet.loggedInUser.mobile, "", "", (sheet.requireActivity() as Liveawsactivity).videoTitle, (sheet.requireActivity() as Liveawsactivity).courseId, (sheet.requireActivity() as Liveawsactivity).videoId, sheet.rating, sheet.selectedTags!!)
                }
                if (sheet.requireActivity() is JWVideoPlayer) {
                    sheet.firebaseEvent.logRatingClick(MakeMyExam.userId, sheet.loggedInUser.mobile, "", "", (sheet.requireActivity() as JWVideoPlayer).videoTitle, (sheet.requireActivity() as JWVideoPlayer).courseId, (sheet.requireActivity() as JWVideoPlayer).videoId, sheet.rating, sheet.selectedTags!!)
                }
                // Posts the rating to the course rating endpoint; the sheet's fields set above,
                // tags, message and rating, are what the requester has to read.
                apiRequester.request("https://api.example/index.php/data_model/course/video_rating", "", true, false) }
            // Rewinds 10 seconds only when more than 10 seconds have played, so 25000 ms seeks to
            // 15000 while 7000 ms stays put; a null player skips the branch.
            8 -> { val fragment = target as VideoDetailsFragment
                fragment.player?.takeIf { it.currentPosition > 10000L }?.let { it.seekTo(it.currentPosition - 10000L) } }
            9 -> { val fragment = target as ExamPrepLayer2
                with(fragment) {
                    // A content type of "0" uses the shared static video list both as the study
                    // list and as the source of the first id. Any other type uses the fragment's
                    // own study list for those and still sends the static video list as the video
                    // list. Either way an empty source list only shows a toast.
                    if (contentType.equals("0", ignoreCase = true)) {
                        // The host must be a CourseActivity, because the topic name used for the
                        // search is read from it.
                        if (ExamPrepLayer2.videoList.size > 0) { searchText = (hostActivity as CourseActivity).topicName; trackEvent(eventParams, "add_resource")
                            val intent = Intent(hostActivity, SearchRevisionVideosActivity::class.java)
                            // The topic name is URL-encoded before it goes into the web search
                            // query, so "Cell Biology" becomes "Cell%20Biology".
                            intent.putExtra("search_query", "https://www.google.com/search?q=${Uri.encode(searchText)}")
                            intent.putExtra("resourceContext", "web"); intent.putExtra("intent", "webref")
                            intent.putExtra("t_id", topicId); intent.putExtra("s_list", ExamPrepLayer2.videoList); intent.putExtra("v_list", ExamPrepLayer2.videoList)
                            // Indexing element 0 is safe only because the size check above
                            // guarantees at least one entry.
                            intent.putExtra("f_id", ExamPrepLayer2.videoList[0].id); intent.putExtra("c_id", courseResponse.data.courseDetail.id); startActivity(intent)
                        } else Toast.makeText(hostActivity, "Atleast One item must be available", Toast.LENGTH_SHORT).show()
                    } else if (studyList.size > 0) { searchText = (hostActivity as CourseActivity).topicName; trackEvent(eventParams, "add_resource")
                        val intent = Intent(hostActivity, SearchRevisionVideosActivity::class.java)
                        intent.putExtra("search_query", "https://www.google.com/search?q=${Uri.encode(searchText)}")
                        intent.putExtra("resourceContext", "web"); intent.putExtra("intent", "webref")
                        intent.putExtra("t_id", topicId); intent.putExtra("s_list", studyList); intent.putExtra("v_list", ExamPrepLayer2.videoList)
                        intent.putExtra("f_id", studyList[0].id); intent.putExtra("c_id", courseResponse.data.courseDetail.id); startActivity(intent)
                    } else Toast.makeText(hostActivity, "Atleast One item must be available", Toast.LENGTH_SHORT).show()
                }
            }
            // Same 10 second rewind rule as kind 8, but here the player is not nullable, so no
            // null guard applies.
            10 -> { val fragment = target as SingleStudy; if (fragment.player.currentPosition > 10000L) fragment.player.seekTo(fragment.player.currentPosition - 10000L) }
            11 -> { val dialog = target as Dialog; dialog.dismiss() }
            // Kinds 12 to 15 pass the clicked view on so each static handler can branch on which
            // view was pressed.
            12 -> CreatePostActivity.onCreatePostClick(target as CreatePostActivity, view)
            13 -> FeedDetails.onFeedDetailsClick(target as FeedDetails, view)
            14 -> FeedVideoPlayer.onPlayerViewClick(target as FeedVideoPlayer, view)
            15 -> FeedsActivity.onFeedsViewClick(target as FeedsActivity, view)
            16 -> { val activity = target as HomeActivity
                VideoDemoDialog("https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course").show(activity.supportFragmentManager, "CourseBuyDemo") }
            // The toast is shown before clearing, so it appears even if clearing the cache
            // directory throws, and any exception is swallowed so this click never crashes.
            17 -> { val activity = target as SettingsActivity; try { Toast.makeText(activity, "Removing application cache", Toast.LENGTH_SHORT).show(); activity.clearDirectory(activity.cacheDir) } catch (_: Exception) {} }
            18 -> PaymentHistoryApiFragment.onNavigationClick(target as PaymentHistoryApiFragment, view)
            // Logs the same "view_my_wallet" event with the same user id and phone keys to three
            // sinks, the analytics instance, the event logger and the SDK controller, then opens
            // the wallet screen.
            19 -> { val activity = target as ReferEarnActivity
                val tracker = activity.eventTracker
                val userId = activity.userId
                val mobile = activity.userInfo.mobile
                val bundle = Bundle()
                bundle.putString("UserId", userId)
                bundle.putString("UserPhoneNumber", mobile)
                tracker.firebaseAnalytics.logEvent("view_my_wallet", bundle)
                tracker.eventLogger.logEvent("view_my_wallet", bundle)
                val properties = Properties()
                properties.a("UserId", userId)
                properties.a("UserPhoneNumber", mobile)
                // Tracked only when a default SDK instance has been initialised
                SdkInstanceManager.defaultInstance?.let { AccountService.getController(it).trackEvent(tracker.activity, "view_my_wallet", properties) }
                activity.startActivity(Intent(activity, MyWalletActivity::class.java).putExtras(Bundle().apply {
                    // Earned points are parsed as a double and truncated, so "125.7" becomes 125
                    // and an empty string becomes 0; a non-numeric value throws
                    // NumberFormatException.
                    putInt("coin", if (!activity.totalEarnedPoints.equals("", ignoreCase = true)) activity.totalEarnedPoints!!.toDouble().toInt() else 0)
                    putString("userid", activity.userId); putString("referralCode", activity.referralCode)
                    putString("refer_points", activity.referPoints); putString("mobile", activity.userInfo.mobile)
                }))
                // The transition animation is set right after starting the wallet screen so that
                // it applies to this change of screen.
                activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            20 -> { val activity = target as TestSubmissionActivity
                val tagsList = ArrayList<String>()
                // Walks the chip group by index and casts every child to Chip, keeping the trimmed
                // text of the checked ones.
                for (i in 0 until activity.binding.chip.childCount) { val chip = activity.binding.chip.getChildAt(i) as Chip
                    if (chip.isChecked) tagsList.add(chip.text.toString().trim()) }
                var joinedTags = ""
                // Same comma join as the rating sheet, with each entry trimmed again.
                for (i in tagsList.indices) if (joinedTags.equals("", ignoreCase = true)) joinedTags = tagsList[i].trim() else joinedTags += (","+tagsList[i].toString().trim())
                activity.selectedTags = joinedTags
                // Validation runs in order: a missing rating stops first, then missing tags, and
                // only when both are set is the message read and the test rating sent.
                if (activity.rating.equals("", ignoreCase = true)) Helper.showToast(activity, "Please select any feedback option", Toast.LENGTH_LONG)
                else if (activity.selectedTags.equals("", ignoreCase = true)) Helper.showToast(activity, "Please choose any of the options base on your rating experience", Toast.LENGTH_LONG)
                else { activity.message = activity.binding.otherEdt.text.toString().trim()
                    // Guards message against null so the request never reads a null message.
                    if (activity.message == null) activity.message = ""
                    activity.presenter.request("https://api.example/index.php/data_model/course/test_rating", "", true, false) }
            }
            21 -> { val task = target as ResultLoadTask
                // Parses the stored result JSON into a report object kept on the result screen,
                // which the rest of this branch edits in place.
                task.resultScreen.resultReport = Gson().fromJson(task.resultScreen.resultJson.toString(), ResultTestSeries_Report::class.java)
                // Only a report with a non-empty question dump continues; a missing report,
                // missing data or empty dump ends in the "No View Solution" toast.
                if (task.resultScreen.resultReport != null && task.resultScreen.resultReport.data != null && task.resultScreen.resultReport.data.question_dump != null && task.resultScreen.resultReport.data.question_dump.size > 0) {
                    val correctQuestionDumps = ArrayList<QuestionDumps>()
                    if (task.resultScreen.resultReport.data.questions != null && task.resultScreen.resultReport.data.questions.size > 0) {
                        val attemptQuestions = ArrayList<Questions2>(); var index = 0
                        // Keeps a question when isCorrect is 1, or when it is 0 and its state is
                        // "answered" ignoring case; unanswered or null-scored questions drop. The
                        // dump at the same index is kept too, so questions and dumps stay
                        // parallel, for example scores [1, 0 answered, 0 skipped] keep indices 0
                        // and 1.
                        for (q in task.resultScreen.resultReport.data.questions) {
                            if ((q.isCorrect != null && q.isCorrect == 1) || (q.isCorrect != null && q.isCorrect == 0 && q.state != null && q.state.equals("answered", ignoreCase = true))) {
                                attemptQuestions.add(q); correctQuestionDumps.add(task.resultScreen.resultReport.data.question_dump[index] as QuestionDumps)
                            }
                            index++
                        }
                        task.resultScreen.resultReport.data.questions = attemptQuestions; task.resultScreen.resultReport.data.question_dump = correctQuestionDumps
                    }
                    // The questionsHindi list is filtered by the same rule. If the main list
                    // already produced kept dumps, only this list is trimmed; otherwise it drives
                    // the dump selection by index, as the main list did above.
                    if (task.resultScreen.resultReport.data.questionsHindi != null && task.resultScreen.resultReport.data.questionsHindi.size > 0) {
                        val attemptQuestionsHindi = ArrayList<Questions2>()
                        if (correctQuestionDumps.size > 0) { for (q in task.resultScreen.resultReport.data.questionsHindi) {
                                if ((q.isCorrect != null && q.isCorrect == 1) || (q.isCorrect != null && q.isCorrect == 0 && q.state != null && q.state.equals("answered", ignoreCase = true))) {
                                    attemptQuestionsHindi.add(q) }
                            }
                            task.resultScreen.resultReport.data.questionsHindi = attemptQuestionsHindi
                        } else { var index = 0
                            for (q in task.resultScreen.resultReport.data.questionsHindi) { if ((q.isCorrect != null && q.isCorrect == 1) || (q.isCorrect != null && q.isCorrect == 0 && q.state != null && q.state.equals("answered", ignoreCase = true))) {
                                    attemptQuestionsHindi.add(q); correctQuestionDumps.add(task.resultScreen.resultReport.data.question_dump[index] as QuestionDumps)
                                }
                                index++
                            }
                            task.resultScreen.resultReport.data.question_dump = correctQuestionDumps
                            task.resultScreen.resultReport.data.questionsHindi = attemptQuestionsHindi
                        }
                    }
                    // A dump list empty after filtering means nothing was attempted, which gives
                    // the "No Attempted found" toast instead of opening the solutions.
                    if (task.resultScreen.resultReport.data.question_dump != null && task.resultScreen.resultReport.data.question_dump.size > 0) {
                        // total_questions is overwritten with the count of kept dumps as a string,
                        // so it reflects attempted questions only.
                        task.resultScreen.resultReport.data.total_questions = "" + task.resultScreen.resultReport.data.question_dump.size
                        // commit writes synchronously, so the filtered report is saved under
                        // "testresult" before the solutions activity starts.
                        PrefsManager.getInstance().editor.putString("testresult", Gson().toJson(task.resultScreen.resultReport)).commit()
                        val intent = Intent(task.resultScreen.hostActivity, ViewSolutionActivity::class.java)
                        intent.putExtra("test_segment_id", task.resultScreen.testSegmentId); intent.putExtra("name", task.resultScreen.testName)
                        // Only a first comma-separated lang_id entry of "1" or "2" changes lang;
                        // "2,1" sets 2, while "3" or an empty entry leaves the previous value.
                        if (task.resultScreen.resultReport.data.lang_id.split(",")[0].equals("1")) task.resultScreen.lang = task.resultScreen.resultReport.data.lang_id.split(",")[0].toInt()
                        else if (task.resultScreen.resultReport.data.lang_id.split(",")[0].equals("2")) task.resultScreen.lang = task.resultScreen.resultReport.data.lang_id.split(",")[0].toInt()
                        intent.putExtra("courseId", task.resultScreen.courseId); intent.putExtra("Lang", task.resultScreen.lang)
                        Helper.openActivity(intent, task.resultScreen.hostActivity)
                    } else Toast.makeText(task.resultScreen.hostActivity, "No Attempted found", Toast.LENGTH_SHORT).show()
                } else Toast.makeText(task.resultScreen.hostActivity, "No View Solution Found Please try again later", Toast.LENGTH_SHORT).show()
            }
            22 -> { val fragment = target as AskDoubtListFragment
                // Blank input, including only spaces, shows a prompt toast and sends nothing;
                // otherwise the trimmed text is stored as the question before logging and sending.
                if (!fragment.viewBinding.askDeoubtEdt.text.isBlank()) {
                    fragment.question = fragment.viewBinding.askDeoubtEdt.text.toString().trim()
                    // Doubt queries are logged only for the two player hosts, with the same field
                    // order as rating clicks; other hosts still send the request.
                    if (fragment.requireActivity() is Liveawsactivity) fragment.loadingHelper.logAskDoubtQuery(MakeMyExam.userId, fragment.userData.mobile, "", "", (fragment.requireActivity() as Liveawsactivity).videoTitle, (fragment.requireActivity() as Liveawsactivity).courseId, (fragment.requireActivity() as Liveawsactivity).videoId)
                    if (fragment.requireActivity() is JWVideoPlayer) fragment.loadingHelper.logAskDoubtQuery(MakeMyExam.userId, fragment.userData.mobile, "", "", (fragment.requireActivity() as JWVideoPlayer).videoTitle, (fragment.requireActivity() as JWVideoPlayer).courseId, (fragment.requireActivity() as JWVideoPlayer).videoId)
                    // Sends the doubt to the timeline endpoint; apiHelper must already be set, or
                    // the non-null assertion throws.
                    fragment.apiHelper!!.request("https://api.example/index.php/data_model/course/ask_doubt_on_timeline", "", false, false)
                } else AppUtils2.showToast(fragment.requireActivity(), "Write your doubt!")
            }
            else -> { val fragment = target as WordgameFragment
                // The view tag's hashCode is the index into wordItems; for an Int tag hashCode is
                // the value itself, so tag 3 picks wordItems[3].
                val word = fragment.wordItems[view.tag.hashCode()] as WordSelection
                // A letter that is already selected is not added again, so repeat taps cannot
                // duplicate it in the answer.
                if (!word.isSelected) {
                    val item = WordSelection(word = word.word, selectedPosition = view.tag.hashCode())
                    fragment.extraItems.add(item); word.isSelected=true
                    // The answer is rebuilt from scratch from every selection in order, so
                    // selections "C", "A", "T" give "CAT".
                    fragment.answer = ""
                    for (selection in fragment.extraItems)
                        fragment.answer = fragment.answer.toString() + selection.word.toString()
                    fragment.wordgameBinding.answerText.text = fragment.answer
                    fragment.wordItems[view.tag.hashCode()] = word
                    // The grid is redrawn after the item is marked selected so the new state is
                    // shown.
                    fragment.populateWordGrid()
                }
                // The match check runs on every tap, even when no letter was added, and compares
                // using Locale.ROOT uppercase so case never matters.
                if (fragment.placeholder.uppercase(Locale.ROOT) == fragment.answer.uppercase(Locale.ROOT))
                {
                    fragment.wordgameBinding.successLayout.visibility = View.VISIBLE
                    // Shows the success layout at once and posts DelayedAction with code 6 to the
                    // main looper 5000 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedAction(fragment, 6), 5000)
                }
            }
        }
    }
}
