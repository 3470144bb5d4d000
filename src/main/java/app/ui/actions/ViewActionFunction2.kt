/*
 * Dispatches fifteen screen and logging actions through a single Function0. The object is built
 * with a target and an integer actionType, and invoke casts target to the class for that code and
 * runs the matching branch. Codes 0 and 1 return log message strings built from the target, and
 * every other path returns null. Codes 0 through 13 are explicit and all other values fall to the
 * else branch, which expects a TestSubmissionActivity. A target of the wrong class throws
 * ClassCastException at the cast. Many branches read the target's views and fields through `!!`,
 * so they assume the screen is created and attached when invoked.
 */
package app.ui.actions

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.sdk.AccountService
import app.core.sdk.SdkInstanceManager
import app.dispatch2.ListDialogBuilder
import app.player.DismissHandler
import app.player.ui.NotesAdapter
import app.prefs.CourseShareListener
import app.prefs.LoadingDialog
import app.prefs.PrefsManager
import app.privacy.ViewDimension
import app.tasks.SwitchTask
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.moengage.core.Properties
import com.skydoves.powermenu.PowerMenu
import com.elranex.android.LiveTest.Activity.LivetestActivity
import com.elranex.android.Login.Fragment.SignUp
import com.elranex.android.Notification.Notification
import com.elranex.android.Player.CustomMediaPlayer
import com.elranex.android.Player.DrmVideoPlayerActivity
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.Player.customview.ExoSpeedDemo.TrackSelectionDialog
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity
import com.elranex.android.melvoMex.fragment.MelvoMexMainFragment
import com.elranex.android.melvoMex.fragment.CameraFragment
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.courses.modal.NotesType
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.Activity.MyLibraryActivty
import com.elranex.android.qr_scan.activities.QRTestactivity
import com.elranex.android.testmodule.activity.TestSubmissionActivity
import db.CourseDao
import inapp.InAppActionType
import java.nio.charset.StandardCharsets
import app.dispatch.SyncRunnable as PopupRunnable
import compat.ThemeResources

/**
 * Pairs a target with an integer code. The class that target must be is fixed by the branch of
 * invoke that the code selects.
 */
class ViewActionFunction2(
    val target:Any,
    val actionType:Int
    ): Function0<Any?> {
    /**
     * Each branch casts target on its own. Only the two logging codes produce a return value.
     */
    override fun invoke(): Any? {
        when (actionType){
            0 -> {
                val viewDimension = target as ViewDimension
                // The message embeds viewDimension's string form, whatever ViewDimension's
                // toString produces.
                return "InApp_6.9.0_ViewEngine setViewDimensionsPopUp() : Computed dimension: $viewDimension"
            }
            1 -> {
                // This local val shadows the actionType property, so inside this branch the name
                // refers to the cast target, not the dispatch code.
                val actionType = target as InAppActionType
                return "InApp_6.9.0_ViewEngine onClick() : Will execute actionType: $actionType"
            }
            2 -> {
                val this_liveTestActivity = target as LivetestActivity
                // Delegates to the activity's own back handling rather than finishing it directly.
                this_liveTestActivity.onBackPressed()
            }
            3 -> {
                val this_signUp = target as SignUp
                // Reads the entered number and validates it. An empty value gets the one-argument
                // field error. A non-empty value that fails Patterns.PHONE or is not exactly 10
                // characters gets error variant 2. For example "9876543210" passes, but
                // "+919876543210" has 13 characters and fails.
                this_signUp.mobile = Helper.getText(
                    this_signUp.mobileEditText
                )
                var isValid = true
                // The country code is fixed to "+91" before validation and later stored on the
                // user as c_code.
                this_signUp.pendingMobile = "+91"
                if (TextUtils.isEmpty(this_signUp.mobile)) {
                    Helper.showFieldError(this_signUp.mobileEditText)
                    isValid = false
                } else if (!Patterns.PHONE.matcher(this_signUp.mobile)
                        .matches() || this_signUp.mobile.length != 10
                ) {
                    Helper.showFieldError(this_signUp.mobileEditText, 2)
                    isValid = false
                }
                if (isValid) {
                    // The ANDROID_ID is looked up only when androidId is still empty, so a value
                    // from an earlier attempt is reused.
                    if (TextUtils.isEmpty(this_signUp.androidId))
                        this_signUp.androidId = Settings.Secure.getString(
                            this_signUp.activity.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    // The user record is filled and saved to preferences before the OTP request,
                    // so the saved user already holds the number being verified.
                    this_signUp.user.setMobile(this_signUp.mobile)
                    this_signUp.user.setC_code(this_signUp.pendingMobile)
                    this_signUp.user.setDevice_type("1")
                    // An empty or missing stored Firebase token falls back to
                    // Helper.getFallbackDeviceToken().
                    this_signUp.user.setDevice_tokken(
                        if (TextUtils.isEmpty(PrefsManager.getInstance().sharedPreferences.getString("firebase_token_id", "")))
                            Helper.getFallbackDeviceToken()
                        else
                            PrefsManager.getInstance().sharedPreferences.getString(
                                "firebase_token_id",
                                ""
                            )
                    )
                    PrefsManager.getInstance().saveUser(this_signUp.user)
                    Helper.hideKeyboard(this_signUp.activity)
                    // progressHelper serves as the event tracker here. The "continue_click" event
                    // carries both the phone number and the device id.
                    val eventTracker = this_signUp.progressHelper
                    val phoneNumber = this_signUp.mobile
                    val bundle = Bundle()
                    bundle.putString("UserPhoneNumber", phoneNumber)
                    bundle.putString("device_id", eventTracker.deviceId)
                    eventTracker.firebaseAnalytics.a("continue_click", bundle)
                    eventTracker.eventLogger.loggerImpl.d("continue_click", bundle)
                    val map = HashMap<String?, String?>()
                    map["device_id"] = eventTracker.deviceId
                    map["UserPhoneNumber"] = phoneNumber
                    val properties = Properties()
                    properties.a("device_id", eventTracker.deviceId)
                    properties.a("UserPhoneNumber", phoneNumber)
                    val activity = eventTracker.activity
                    val sdkInstance = SdkInstanceManager.defaultInstance
                    // Without a default SDK instance, the SDK copy of the event is skipped.
                    if (sdkInstance != null) {
                        AccountService.getController(sdkInstance).trackEvent(activity, "continue_click", properties)
                    }
                    // The OTP request starts only when validation passed. An invalid number stops
                    // after showing the field error.
                    this_signUp.callApi(
                        "https://api.example/index.php/data_model/users/send_verification_otp",
                        "",
                        true,
                        false,
                        false
                    )
                }
            }
            4 -> {
                val this_notification = target as Notification
                this_notification.finish()
            }
            5 -> {
                val this_customMediaPlayer = target as CustomMediaPlayer
                // Switches the player's tab area to notes: currentTab becomes "4", the empty and
                // loading views are hidden, and the recycler is shown with a vertical layout.
                this_customMediaPlayer.currentTab = "4"
                this_customMediaPlayer.emptyView!!.visibility = View.GONE
                this_customMediaPlayer.loadingView!!.visibility = View.GONE
                this_customMediaPlayer.tabRecyclerView!!.visibility = View.VISIBLE
                this_customMediaPlayer.tabRecyclerView!!.layoutManager = LinearLayoutManager(this_customMediaPlayer, RecyclerView.VERTICAL, false)
                // resetTabs() runs before notesTab is styled, so the highlight and black text
                // applied next are not undone by the reset.
                this_customMediaPlayer.resetTabs()
                this_customMediaPlayer.notesTab!!.background = ThemeResources.DrawableLoader
                    .getDrawable(this_customMediaPlayer, com.elranex.android.R.drawable.clickcurveback)
                this_customMediaPlayer.notesTab!!.setTextColor(
                    ThemeResources.ColorCompat
                        .getColor(this_customMediaPlayer, com.prirador.R.color.black)
                )
                // A new NotesAdapter is attached on each call, built from the current pdfList and
                // courseName.
                this_customMediaPlayer.tabRecyclerView!!.adapter =
                    NotesAdapter(this_customMediaPlayer, this_customMediaPlayer.pdfList, this_customMediaPlayer.courseName)
            }
            6 -> {
                val this_drmVideoPlayerActivity = target as DrmVideoPlayerActivity
                // If the track selector is missing or has no mapped track info yet, a toast asks
                // the user to retry and the branch returns null.
                if (this_drmVideoPlayerActivity.trackSelector == null || this_drmVideoPlayerActivity
                        .trackSelector!!.currentMappedTrackInfo == null
                ) {
                    Toast.makeText(
                        this_drmVideoPlayerActivity,
                        "Player not ready, try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    return null
                }
                // The track dialog opens only on tablets. On other devices this branch does
                // nothing once the readiness check passes.
                if (Helper.isTablet(this_drmVideoPlayerActivity)) {
                    TrackSelectionDialog.create(
                        this_drmVideoPlayerActivity.trackSelector, DismissHandler(this_drmVideoPlayerActivity, 1)
                    )
                        .show(
                            this_drmVideoPlayerActivity.supportFragmentManager,
                            null
                        )
                }
            }
            7 -> {
                val this_liveawsactivity = target as Liveawsactivity
                // Restarting playback: the branch marks the activity stopped, swaps the controls
                // for the live view and tears down the current player before initializePlayer runs.
                this_liveawsactivity.isStopped = true
                this_liveawsactivity.overlayView!!.visibility = View.GONE
                this_liveawsactivity.playerView!!.visibility = View.VISIBLE
                // releasePlayer() runs first. If player is still non-null afterwards, its listener
                // is removed before release so playerListener does not see this teardown, and
                // isReady is cleared.
                this_liveawsactivity.releasePlayer()
                val player: SimpleExoPlayer? = this_liveawsactivity.player
                if (player != null) {
                    player.removeListener(this_liveawsactivity.playerListener)
                    this_liveawsactivity.player!!.release()
                    this_liveawsactivity.isReady = false
                }
                // The seek preview is re-enabled only when the timeline has entries.
                if (this_liveawsactivity.timelineList.isNotEmpty()) {
                    this_liveawsactivity.previewController.setPreviewEnabled(true)
                }
                // The player restarts with the same videoUrl it was playing.
                this_liveawsactivity.initializePlayer(this_liveawsactivity.videoUrl)
            }
            8 -> {
                // The host must be an MelvoMexMainActivity; `!!` throws if the fragment is
                // detached.
                val this_melvoMexMainFragment = target as MelvoMexMainFragment
                (this_melvoMexMainFragment.activity as MelvoMexMainActivity?)!!.showFragment(CameraFragment.newInstance(), true)
            }
            9 -> {
                val this_typeDoubtsFragment = target as TypeDoubtsFragment
                // The reverse of the web mode switch in ScreenActionFunction code 7: the list and
                // search row are shown, the webView is hidden, appLayout is highlighted, youtube
                // and google are greyed, and submitSearch() runs.
                this_typeDoubtsFragment.binding.rvItems.visibility = View.VISIBLE
                this_typeDoubtsFragment.binding.searchLl
                    .visibility = View.VISIBLE
                this_typeDoubtsFragment.binding.webView.visibility = View.GONE
                this_typeDoubtsFragment.binding.appLayout.background = 
                    this_typeDoubtsFragment.context!!.resources.getDrawable(
                        com.elranex.android.R.drawable.bg_select_item, null
                    )
                this_typeDoubtsFragment.binding.youtube.setBackgroundColor(
                    this_typeDoubtsFragment.context!!.resources.getColor(com.elranex.android.R.color.colorF2F4F6)
                )
                this_typeDoubtsFragment.binding.google.setBackgroundColor(
                    this_typeDoubtsFragment.context!!.resources.getColor(com.elranex.android.R.color.colorF2F4F6)
                )
                this_typeDoubtsFragment.submitSearch()
            }
            10 -> {
                // Builds a short share link for the course. The fragment's activity, course fields
                // and the first notes_type entry are read up front.
                val this_singleStudy = target as SingleStudy
                val activity: Activity? = this_singleStudy.activity
                val courseID = this_singleStudy.courseId
                var iscombo = this_singleStudy.isCombo.toString()
                var parent_course_id = SingleStudy.parentCourseId
                var course_image = this_singleStudy.courseResponse.data.courseDetail.descHeaderImage
                var title = this_singleStudy.courseResponse.data.courseDetail.title
                // notes_type[0] throws IndexOutOfBoundsException when the list is empty, and its
                // course_sp is passed to the share listener.
                val sp =
                    (this_singleStudy.courseResponse.data.courseDetail.notes_type[0] as NotesType)
                        .course_sp
                // The loading dialog is shown before the asynchronous link request and handed to
                // the completion listener along with sp and activity.
                val loadingDialog = LoadingDialog(
                    activity
                )
                loadingDialog.show()
                // The query gets parentcourseid only when parentCourseId is non-null and
                // non-empty. For example, courseId 12 and isCombo false give
                // "maincouseid=12&iscombo=false".
                val express = if (parent_course_id != null && !parent_course_id
                        .isEmpty()
                ) {
                    "maincouseid=$courseID&iscombo=$iscombo&parentcourseid=$parent_course_id"
                } else {
                    "maincouseid=$courseID&iscombo=$iscombo"
                }
                val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                // The query's UTF-8 bytes are Base64-encoded and sent as the data parameter of the
                // deep link.
                builder.setLink(
                    Uri.parse(
                        "https://share.example/?data=" + Base64.encodeToString(
                            express.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT
                        )
                    )
                )
                // The course image and title form the social preview. Each parameter set,
                // including the Android and iOS bundles, is copied with putAll onto the link
                // builder before the short link is requested.
                val socialBuilder = DynamicLink.SocialMetaTagParameters.Builder()
                socialBuilder.setImageUrl(Uri.parse(course_image))
                socialBuilder.a.putString("st", title)
                val socialParameters = socialBuilder.build()
                builder.c.putAll(socialParameters.a)
                builder.setDomainUriPrefix("links.example")
                val androidParameters = DynamicLink.AndroidParameters.Builder().build()
                builder.c.putAll(androidParameters.a)
                val iosParameters = Bundle()
                iosParameters.putString("ibi", "com.example.ios")
                iosParameters.putString("isi", "YOUR_APP_STORE_ID")
                builder.c.putAll(iosParameters)
                // The completion listener is registered with the activity, so Tasks delivers the
                // result in that activity's scope.
                builder.buildShortDynamicLink()
                    .addOnCompleteListener(
                        activity,
                        CourseShareListener(
                            loadingDialog,
                            sp,
                            activity
                        )
                    )
            }
            11 -> {
                // When offline, a dialog is shown and the branch returns null without building the
                // list.
                val this_homeActivity = target as HomeActivity
                if (!Helper.isNetworkConnected(this_homeActivity)) {
                    Helper.showNoInternetDialog(this_homeActivity)
                    return null
                }
                val listDialogBuilder = ListDialogBuilder(
                    this_homeActivity as HomeActivity?,
                    this_homeActivity.categoryTextView,
                    3
                )
                for (i in this_homeActivity.categoryList.indices) {
                    // A category whose id matches selectedCategoryId (case-insensitively) is added
                    // as selectedCategoryName styled in bold inter font and blackApp color. It
                    // uses the four-argument add with zeros, and continue skips the plain add. For
                    // example, with ids 5, 7 and 9 and selected id 7, only the entry for 7 is
                    // styled.
                    if (this_homeActivity.selectedCategoryId.equals(
                            this_homeActivity.categoryList[i]
                                .id, ignoreCase = true
                        )
                    ) {
                        val string = SpannableString(this_homeActivity.selectedCategoryName)
                        val iFont = ResourcesCompat.getFont(
                            this_homeActivity,
                            com.elranex.android.R.font.inter_bold
                        )
                        // StyleSpan takes the loaded font's style value, not the typeface itself.
                        // iFont!! throws if the font resource cannot be loaded.
                        string.setSpan(
                            StyleSpan(iFont!!.style),
                            0,
                            string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        string.setSpan(
                            ForegroundColorSpan(
                                this_homeActivity.resources
                                    .getColor(com.elranex.android.R.color.blackApp)
                            ),
                            0,
                            string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        listDialogBuilder
                            .items
                            .add(0, 0, 0, string)
                        continue
                    }
                    listDialogBuilder
                        .items
                        .add(this_homeActivity.categoryList[i].cat)
                }
                // dropdownType is "3" here, unlike the "1" set by ScreenActionFunction code 9, so
                // the HomeActivity listener can tell the two dropdowns apart.
                this_homeActivity.dropdownType = "3"
                listDialogBuilder.listener = this_homeActivity
                listDialogBuilder.show()
            }
            12 -> {
                val this_myLibraryActivty = target as MyLibraryActivty
                val view = this_myLibraryActivty.anchorView
                // Courses are requested from the server only when local storage has none for the
                // current user. The sort menu is built either way without waiting for the
                // response.
                if (!(this_myLibraryActivty.database.getCourseStorage() as CourseDao).hasCourses(
                        MakeMyExam.userId
                    )
                ) this_myLibraryActivty.apiClient
                    .request(
                        "https://api.example/index.php/data_model/course/get_my_courses",
                        "",
                        true, false
                    )
                // Three sort options are always offered. "Last Read" is added as a fourth only
                // when tabNames does not contain "Batch".
                val powerMenuItemList: MutableList<zk.i_2> = ArrayList()
                powerMenuItemList.add(0, zk.i_2("A-Z(Title)", false))
                powerMenuItemList.add(1, zk.i_2("Z-A(Title)", false))
                powerMenuItemList.add(2, zk.i_2("Date Added", false))
                if (!MyLibraryActivty.tabNames.contains("Batch")) {
                    powerMenuItemList.add(3, zk.i_2("Last Read", false))
                }
                val builder = PowerMenu.a_2(this_myLibraryActivty)
                builder.y.addAll(powerMenuItemList)
                builder.c = 3
                builder.e = 10.0f
                builder.f = 10.0f
                builder.g = 300
                builder.r = (
                    ThemeResources.ColorCompat.getColor(this_myLibraryActivty, com.prirador.R.color.black)
                )
                builder.s = (
                    ThemeResources.ColorCompat.getColor(this_myLibraryActivty, com.prirador.R.color.white)
                )
                builder.u = (
                    ThemeResources.ColorCompat.getColor(this_myLibraryActivty, com.prirador.R.color.white)
                )
                builder.v = (
                    ThemeResources.ColorCompat.getColor(this_myLibraryActivty, com.elranex.android.R.color.colorPrimary)
                )
                builder.q = this_myLibraryActivty.sortMenuListener
                val menu = PowerMenu(builder.a, builder)
                // The menu is kept on the activity, so the activity holds the current sort menu
                // after this branch returns.
                this_myLibraryActivty.powerMenu = menu
                val showTask = SwitchTask(menu, view, 3)
                // Show the menu only once the anchor is attached and its activity is still alive
                if (!menu.A) {
                    if (androidx.core.view.e_2.g_2.b(view)) {
                        val context = view.context
                        if (!(context is Activity && context.isFinishing)) {
                            menu.A = true
                            // Posting defers the show until the view's queued work runs, and the
                            // branch returns immediately.
                            view.post(PopupRunnable(menu, view, showTask, 4))
                            return null
                        }
                    }
                }
                if (menu.F) {
                    menu.i()
                }
            }
            13 -> {
                val this_qRTestactivity = target as QRTestactivity
                val provider = this_qRTestactivity.testController
                // The controller call runs before startTest(). `!!` throws if testController is
                // null.
                provider!!.view.t(provider.testId, true)
                this_qRTestactivity.startTest()
            }
            else -> {
                // Any code not matched above lands here, so the target must be a
                // TestSubmissionActivity.
                val this_testSubmissionActivity = target as TestSubmissionActivity
                // applyRatingIcons() runs first, and the active need-improvement icon is set
                // afterwards so it is the last one applied.
                this_testSubmissionActivity.applyRatingIcons()
                this_testSubmissionActivity.rating = "1"
                this_testSubmissionActivity.binding.needImprovementImg.setImageResource(com.elranex.android.R.mipmap.need_improvements_active_ic)
                // The feedback tags shown are the ones for rating "1", which was just stored on
                // the activity.
                this_testSubmissionActivity.showFeedbackTags(this_testSubmissionActivity.rating)
            }
        }
        return null
    }
}
