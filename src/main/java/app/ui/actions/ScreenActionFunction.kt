/*
 * Bundles eleven screen callbacks into one Function0. The object stores a target and an integer
 * actionType. invoke casts target to the class that actionType selects and runs that branch. Each
 * code must be paired with the right target class, because every branch casts with `as` and a
 * mismatch throws ClassCastException. Codes 0 to 10 are handled explicitly, and any other value,
 * negative or larger, falls to the else branch, which expects a QRTestactivity. Only code 0
 * returns a value (a log message string). Every other path returns null, including the early exits
 * taken when the network is down.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.core.sdk.AccountService
import app.core.sdk.SdkInstanceManager
import app.dispatch2.ListDialogBuilder
import app.player.ui.PollAdapter
import com.moengage.core.Properties
import com.elranex.android.CourseTransfer.CourseTransferActivity
import com.elranex.android.Login.Activity.LoginCatActivity
import com.elranex.android.Login.Activity.SignInActivity
import com.elranex.android.Login.Fragment.Login
import com.elranex.android.Notification.Notification
import com.elranex.android.Player.CustomMediaPlayer
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.Activity.MyLibraryActivty
import com.elranex.android.qr_scan.activities.QRTestactivity
import java.util.HashMap

/**
 * The target's type depends on actionType, which is why it is held as Any and cast inside each
 * branch of invoke.
 */
class ScreenActionFunction(
    val target:Any,
    val actionType:Int
    ): Function0<Any?> {
    /**
     * Runs the branch for actionType against target. The `when` has no shared setup, so the
     * branches run independently of each other.
     */
    override fun invoke(): Any? {
        when (actionType){
            0 -> {
                val this_inAppCampaign = target as InAppCampaign
                // Builds a log message from the campaign's deviceDimensions and statusBarHeight.
                // This is the only branch in this class that returns a non-null result.
                return "InApp_6.9.0_ViewEngine createInApp() : Device Dimensions: ${this_inAppCampaign.deviceDimensions} Status Bar height: ${this_inAppCampaign.statusBarHeight}"
            }
            1 -> {
                val htmlAdapter = target as CourseTransferActivity
                // The session is cleared through the activity while it is still alive, before
                // finish() runs.
                Helper.clearSession(htmlAdapter)
                htmlAdapter.finish()
            }
            2 -> {
                val this_login = target as Login
                // The intent is created here but only started at the end of the branch, after all
                // extras and the nested bundle are attached.
                val intent = Intent(
                    this_login.context, LoginCatActivity::class.java
                )
                val eventTracker = this_login.eventTracker
                val bundle = Bundle()
                // The "forgot_password" event goes to three sinks (analytics, the event logger and
                // the account SDK), all carrying the same device_id.
                bundle.putString("device_id", eventTracker.deviceId)
                eventTracker.firebaseAnalytics.a("forgot_password", bundle)
                eventTracker.eventLogger.loggerImpl.d("forgot_password", bundle)
                HashMap<String?, String?>().put("device_id", eventTracker.deviceId)
                val properties = Properties()
                properties.a("device_id", eventTracker.deviceId)
                val activity = eventTracker.activity
                val sdkInstance = SdkInstanceManager.defaultInstance
                // When no default SDK instance exists, the SDK event is skipped and only the first
                // two sinks receive it.
                if (sdkInstance != null) {
                    AccountService.getController(sdkInstance).trackEvent(activity, "forgot_password", properties)
                }
                intent.putExtra(
                    "frag_type",
                    "forgetpassword" /* frag type for forget password case */
                )
                // Both flags are false, so the opened screen gets neither the reset-password nor
                // the change-password flag set.
                intent.putExtra("reset_pass", false)
                intent.putExtra("is_change_pass", false)
                val args = Bundle()
                // requireActivity() throws IllegalStateException if the fragment is detached. The
                // following lines use activity with `!!` and would throw NullPointerException
                // instead. Every line also assumes the host is a SignInActivity, otherwise the
                // cast throws.
                args.putInt("notification_code", (this_login.requireActivity() as SignInActivity?)!!.notificationCode)
                args.putString("course_id", (this_login.activity as SignInActivity?)!!.courseId)
                args.putString("postid", (this_login.activity as SignInActivity?)!!.postId)
                args.putString("file_id", (this_login.activity as SignInActivity?)!!.fileId)
                args.putString("topic_id", (this_login.activity as SignInActivity?)!!.topicId)
                args.putString("tile_id", (this_login.activity as SignInActivity?)!!.tileId)
                args.putString("tile_type", (this_login.activity as SignInActivity?)!!.tileType)
                args.putString("revert_api", (this_login.activity as SignInActivity?)!!.revertApi)
                args.putString("title", (this_login.activity as SignInActivity?)!!.title)
                args.putString("target", (this_login.activity as SignInActivity?)!!.target)
                args.putString("url", (this_login.activity as SignInActivity?)!!.url)
                // The host's description field is passed under the key "message", not
                // "description".
                args.putString("message", (this_login.activity as SignInActivity?)!!.description)
                args.putString("share_type", (this_login.activity as SignInActivity?)!!.shareType)
                args.putString("q_id", (this_login.activity as SignInActivity?)!!.qId)
                args.putString("version", (this_login.activity as SignInActivity?)!!.version)
                args.putString(
                    "store_url",
                    (this_login.activity as SignInActivity?)!!.storeUrl
                )
                // The copied SignInActivity fields travel nested under "bundle_data" rather than
                // as top-level extras.
                intent.putExtra("bundle_data", args)
                Helper.openActivity(intent, this_login.context)
            }
            3 -> {
                val this_notification = target as Notification
                this_notification.finish()
            }
            4 -> {
                val bandwidthMeter = target as CustomMediaPlayer
                bandwidthMeter.releasePlayer()
            }
            5 -> {
                val this_liveawsactivity = target as Liveawsactivity
                // questionLayout must be non-null here because of `!!`. The panel is hidden before
                // the bookmark click is logged.
                this_liveawsactivity.questionLayout!!.visibility = View.GONE
                this_liveawsactivity.eventTracker
                    .logVideoFunctionClick(
                        MakeMyExam.userId,
                        this_liveawsactivity.userInfo.mobile,
                        "",
                        "",
                        this_liveawsactivity.videoTitle,
                        this_liveawsactivity.courseId,
                        this_liveawsactivity.videoUrl,
                        "bookmark"
                    )
                // Playback is paused only after the event has been logged.
                this_liveawsactivity.pausePlayer()
            }
            6 -> {
                val this_pollAdapter = target as PollAdapter
                this_pollAdapter.dialog.dismiss()
            }
            7 -> {
                val this_typeDoubtsFragment = target as TypeDoubtsFragment
                // Switches the doubts screen to web mode: the list and the search row are hidden,
                // the webView is shown, youtube gets the selected background and google and
                // appLayout are greyed. context!! throws if the fragment is detached.
                this_typeDoubtsFragment.binding.rvItems.visibility = View.GONE
                this_typeDoubtsFragment.binding.searchLl
                    .visibility = View.GONE
                this_typeDoubtsFragment.binding.webView.visibility = View.VISIBLE
                this_typeDoubtsFragment.binding.youtube.background =
                    this_typeDoubtsFragment.context!!.resources.getDrawable(
                        com.elranex.android.R.drawable.bg_select_item, null
                    )
                this_typeDoubtsFragment.binding.google.setBackgroundColor(
                    this_typeDoubtsFragment.context!!.resources.getColor(com.elranex.android.R.color.colorF2F4F6)
                )
                this_typeDoubtsFragment.binding.appLayout.setBackgroundColor(
                    this_typeDoubtsFragment.context!!.resources.getColor(com.elranex.android.R.color.colorF2F4F6)
                )
                // The search text is stored on the fragment before loading. Uri.encode escapes it
                // for the query string, for example "cell division" becomes "cell%20division".
                this_typeDoubtsFragment.searchText = this_typeDoubtsFragment.binding.searchET.getText().toString()
                this_typeDoubtsFragment.loadWebPage("https://www.youtube.com/search?q=" + Uri.encode(this_typeDoubtsFragment.searchText))
            }
            8 -> {
                val htmlAdapter = target as SingleStudy
                // This finishes the fragment's host activity, not just the fragment.
                htmlAdapter.activity.finish()
            }
            9 -> {
                val this_homeActivity = target as HomeActivity
                // When there is no connection, a dialog is shown and the branch returns null
                // before any list is built.
                if (!Helper.isNetworkConnected(this_homeActivity)) {
                    Helper.showNoInternetDialog(this_homeActivity)
                    return null
                }
                val listDialogBuilder = ListDialogBuilder(
                    this_homeActivity as HomeActivity?,
                    this_homeActivity.categoryTextView,
                    3
                )
                // Category names are added in list order using each entry's cat. An empty
                // categoryList still shows an empty dialog.
                for (i in this_homeActivity.categoryList.indices) {
                    listDialogBuilder
                        .items
                        .add(this_homeActivity.categoryList[i].cat)
                }
                // dropdownType is set to "1" before the dialog is shown. HomeActivity, registered
                // as the listener on the next line, can read it when a selection arrives. The
                // similar dropdown in ViewActionFunction2 sets "3".
                this_homeActivity.dropdownType = "1"
                listDialogBuilder.listener = this_homeActivity
                listDialogBuilder.show()
            }
            10 -> {
                val this_myLibraryActivty = target as MyLibraryActivty
                // On tablets only this activity finishes. On phones finishAffinity() also finishes
                // the activities below it in the task that share its affinity.
                if (Helper.isTablet(this_myLibraryActivty)) {
                    this_myLibraryActivty.finish()
                } else {
                    this_myLibraryActivty.finishAffinity()
                }
            }
            else -> {
                // The default branch handles every actionType not matched above, so the target
                // must be a QRTestactivity.
                val this_qRTestactivity = target as QRTestactivity
                // When offline, a toast is shown and the branch returns null, which leaves
                // submitDialog open.
                if (!Helper.isNetworkConnected(this_qRTestactivity)) {
                    Toast.makeText(
                        this_qRTestactivity.activity,
                        "No Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                    return null
                }
                // A timeBoundation of "1" (case-insensitive) blocks early submission: the dialog
                // closes and nothing is submitted. Any other value, for example "0", goes on to
                // submit.
                if (this_qRTestactivity.testSeries.data.testBasic.timeBoundation.equals("1", ignoreCase = true)) {
                    Toast.makeText(
                        this_qRTestactivity, "You Can submit only after test time is over",
                        Toast.LENGTH_SHORT
                    ).show()
                    this_qRTestactivity.submitDialog.dismiss()
                } else {
                    this_qRTestactivity.submitDialog.dismiss()
                    // submitFlag is set to "1" before submitTest() runs, so the flag is already in
                    // place when submission starts.
                    this_qRTestactivity.submitFlag = "1"
                    this_qRTestactivity.submitTest()
                }
            }
        }
        return null
    }
}
