/*
 * Runs one of twenty-three click actions chosen by kind; each branch casts target to the screen,
 * fragment or dialog it expects. Seven kinds only forward the target and the clicked view to a
 * lambda_ method on the target's class. The rest act inline: they seek the audio player, log an
 * event and open a fragment, pick an address flow, grow the text zoom, show or fetch a city list,
 * show a demo video, share a referral, close dialogs, go back, or extend a word game answer. Each
 * cast is unchecked, so a kind paired with the wrong target type throws ClassCastException.
 */
package app.listeners4

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.google.android.exoplayer2.SimpleExoPlayer
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Intro.Activity.IntroActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Login.Fragment.SignupForm
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.Payment.PurchaseActivityFinal
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.courses.Activity.Concept_newActivity
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.FeedCommentPlayer
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.feeds.activity.PinnedPostActivity
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.Constants
import com.elranex.android.home.Fragment.FreeFragment
import com.elranex.android.offline.ProfileEditActivity
import com.elranex.android.offline.ui.attendance.AttendanceFragment
import com.elranex.android.offline.ui.inventorydetails.InventoryDetailsApiFragment
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities
import com.elranex.android.qr_scan.activities.QrScanActivity
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.testmodule.activity.TestBaseActivity
import com.elranex.android.video_tabs.fragment.AskDoubtFragment
import com.elranex.android.video_tabs.fragment.AskDoubtListFragment
import com.elranex.android.video_tabs.fragment.TimeLineFragment
import com.elranex.android.wordgame.fragment.WordgameFragment

import app.dispatch2.ListDialogBuilder
import app.exam.listeners.VideoDemoDialog
import app.prefs.PrefsManager
import app.word.WordSelection

/**
 * Click listener shared by many screens; [kind] selects the action that is
 * run on [target].
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * view may be null. Only the branches that forward it to a lambda_ method use it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as AudioPlayerActivty
                // Skip forward 10 seconds unless that would pass the end.
                if (activity.player.currentPosition < activity.player.duration - 10000L) {
                    val player: SimpleExoPlayer = activity.player
                    player.seekTo(player.currentPosition + 10000L)
                }
            }
            1 -> IntroActivity.lambda_onCreate_7(target as IntroActivity, view)
            2 -> {
                val activity = target as JWVideoPlayer
                // The event is logged with two empty string fields and the function name timeline,
                // and then the fragment is opened under its class name as tag.
                activity.eventTracker.logVideoFunctionClick(
                    MakeMyExam.userId, activity.userProfile.mobile, "", "",
                    activity.courseId, activity.videoId, activity.videoTitle, "timeline"
                )
                activity.openFragment(TimeLineFragment(), "TimeLineFragment")
            }
            3 -> (target as SignupForm).inputText.setText("")
            4 -> {
                val activity = target as PurchaseActivityCoinwithCoupon
                activity.showAddAddressSheet(false)
            }
            5 -> {
                val activity = target as PurchaseActivityFinal
                // The branch is chosen by the trimmed text of addNewAddressText, ignoring case.
                // +Add New Address opens the add sheet and Select Address opens the list. Any
                // other text first resets addressIndex to -1 and then opens the list.
                if (activity.addNewAddressText.text.toString().trim().equals("+Add New Address", ignoreCase = true)) {
                    activity.showAddressSheet(false)
                } else if (activity.addNewAddressText.text.toString().trim().equals("Select Address", ignoreCase = true)) {
                    // isnew is read from shared preferences, with an empty string as the default.
                    activity.eventLogger.logAddressVisit(
                        MakeMyExam.userId, activity.userData.mobile,
                        PrefsManager.getInstance().preferences.getString("isnew", ""),
                        activity.courseNameText.text.toString(), activity.totalAmount.toString(), Constants.selectedCourseId
                    )
                    activity.showAddressList()
                } else {
                    activity.addressIndex = -1
                    activity.eventLogger.logAddressVisit(
                        MakeMyExam.userId, activity.userData.mobile,
                        PrefsManager.getInstance().preferences.getString("isnew", ""),
                        activity.courseNameText.text.toString(), activity.totalAmount.toString(), Constants.selectedCourseId
                    )
                    activity.showAddressList()
                }
            }
            6 -> {
                val activity = target as Liveawsactivity
                // The click is logged with the function name askdoubt before the fragment is
                // opened.
                activity.eventTracker.logVideoFunctionClick(
                    MakeMyExam.userId, activity.userInfo.mobile, "", "",
                    activity.courseId, activity.videoId, activity.videoTitle, "askdoubt"
                )
                activity.openFragment(AskDoubtFragment(), "AskDoubtFragment")
            }
            7 -> {
                val activity = target as Concept_newActivity
                // Enlarge the text in steps of 2 up to a limit of 54.
                if (activity.textSize + 2 <= 54) {
                    activity.webView.settings.textZoom = activity.webView.settings.textZoom + 2
                    activity.textSize += 2
                }
            }
            8 -> {
                val fragment = target as SingleStudy
                val cities: StatesCities? = fragment.statesCities
                // When statesCities holds at least one city, a list dialog is filled with the city
                // names, selectionType is set to 2 and the fragment becomes the dialog's listener.
                // With no cities but a non-empty stateId, the cities are fetched instead. With
                // neither, the click does nothing.
                if (cities != null && cities.data.size > 0) {
                    fragment.selectionType = "2"
                    val builder = ListDialogBuilder(fragment.parentActivity, fragment.anchorView, 3)
                    for (i in 0 until fragment.statesCities.data.size) {
                        builder.items.add(fragment.statesCities.data[i].name)
                    }
                    builder.listener = fragment
                    builder.show()
                } else if (fragment.stateId != "") {
                    fragment.callApi(
                        "https://api.example/index.php/data_model/master_hit/get_cities", "", true,
                        false, false
                    )
                }
            }
            9 -> (target as Dialog).dismiss()
            10 -> FeedCommentPlayer.lambda_onCreate_5(target as FeedCommentPlayer, view)
            11 -> FeedsActivity.lambda_onCreate_26(target as FeedsActivity, view)
            12 -> PinnedPostActivity.lambda_onCreate_0(target as PinnedPostActivity, view)
            13 -> {
                (target as HomeActivity).headerAction.perform()
            }
            14 -> {
                val fragment = target as FreeFragment
                // The demo video dialog opens only while a network is connected; otherwise a short
                // no-internet toast is shown.
                if (Helper.isNetworkConnected(fragment.requireActivity())) {
                    VideoDemoDialog(
                        "https://files.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                        "How to Add Course"
                    ).show(fragment.requireActivity().supportFragmentManager, "CourseBuyDemo")
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            15 -> ProfileEditActivity.lambda_onCreate_1(target as ProfileEditActivity, view)
            16 -> AttendanceFragment.lambda_onCreateView_0(target as AttendanceFragment, view)
            17 -> InventoryDetailsApiFragment.lambda_onCreateView_6(target as InventoryDetailsApiFragment, view)
            18 -> {
                val activity = target as QrScanActivity
                // Opens the intro screen from the QR scan screen through Helper.openActivity.
                Helper.openActivity(Intent(activity, IntroActivity::class.java), activity)
            }
            19 -> {
                val activity = target as ReferEarnActivity
                // The referral code is passed twice, together with a fixed image link, the value 1
                // and the user's mobile number.
                Helper.shareReferral(
                    activity.referralCode, activity, activity.referralCode,
                    "https://files.example/admin_v1/test_management/question_bank/21126270_WhatsApp%20Image%202024-01-12%20at%2017.19.56%20%281%29.jpeg",
                    "1", activity.userInfo.mobile
                )
            }
            20 -> {
                val activity = target as TestBaseActivity
                // The field is cleared only after dismiss has been called through it.
                activity.alertDialog.dismiss()
                activity.alertDialog = null
            }
            21 -> {
                val fragment = target as AskDoubtListFragment
                // Hands the click to the host activity's back handling.
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val fragment = target as WordgameFragment
                // Append a blank letter and rebuild the shown word.
                fragment.answer = ""
                val selection = WordSelection(" ", false, -1)
                fragment.extraItems.add(selection)
                for (item in fragment.extraItems) {
                    fragment.answer = fragment.answer + item.word
                }
                fragment.wordgameBinding.answerText.text = fragment.answer
            }
        }
    }
}
