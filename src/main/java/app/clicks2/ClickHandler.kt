/*
 * Handles clicks for many unrelated screens, dialogs and a service through one
 * View.OnClickListener. The constructor's action number picks a branch in onClick, and that branch
 * casts target to the one type it expects. A mismatched pair therefore fails with a
 * ClassCastException when clicked. Most branches act directly on the target's fields and views,
 * for example seeking a player, toggling fullscreen or recomputing a price breakdown. Others hand
 * off to a method on the target, a dialog or a network request. Any action outside 0 to 25 falls
 * to the last branch, which expects a WidgetVideoService.
 */
package app.clicks2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.naveed.ytextractor.utils.ContextUtils
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentOne
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.Download.fragment.VideoFragment
import com.elranex.android.Intro.Fragment.LanguageFragment
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Login.Activity.SplashScreen
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.Payment.PurchaseActivityFinal
import com.elranex.android.Player.CustommediaPlayerDialog
import com.elranex.android.Player.DrmVideoPlayerActivity
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Webview.RevisionActivity
import com.elranex.android.address.CommonAddressDialog
import com.elranex.android.courses.Activity.Concept_newActivity
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.feeds.activity.FeedCommentPlayer
import com.elranex.android.feeds.activity.PinnedPostActivity
import com.elranex.android.home.Activity.MyLibraryActivty
import com.elranex.android.offline.ui.WebViewFragement
import com.elranex.android.pdftestsolution.PdfTestSolutionActivity
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.testmodule.activity.TestSubmissionActivity
import com.elranex.android.testmodule.activity.VideoPlayActivity
import com.elranex.android.testmodule.fragment.QuizResultScreenNew
import com.elranex.android.testmodule.model.TestReportVideos
import com.elranex.android.widget_video.WidgetVideoService

import app.async.BackgroundTask
import app.dispatch2.ListDialogBuilder
import app.exam.listeners.VideoDemoDialog
import app.listeners4.DeleteSelectedDownloadsListener
import app.listeners4.DismissDialogListener
import app.player.ui.NotesAdapter
import app.prefs.PrefsManager
import app.sheet.UnresolvedIssueDialog

import java.io.Serializable

// Shared click listener; [action] selects which behaviour runs for [target].
class ClickHandler(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Dispatches on action alone. The clicked view v is used only by the branches that forward it
     * to a delegate (4, 13, 17, 18, 19 and 20); the rest ignore it.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = this.target as CreateTestFragmentOne
                // Shows the demo video dialog only when a network is available; otherwise a short
                // toast explains why nothing opened.
                if (Helper.isNetworkConnected(fragment.requireActivity())) {
                    VideoDemoDialog(
                        "https://media.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                        "How to Add Course"
                    ).show(fragment.requireActivity().supportFragmentManager, "CourseBuyDemo")
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.no_internet_connection),
                        0
                    ).show()
                }
            }

            1 -> {
                val player = this.target as DownloadVideoPlayer
                // isFullscreen records the current mode, so each click flips the player between
                // landscape (orientation 0) and portrait (orientation 1). It also swaps the button
                // icon to match the mode the next click will enter.
                if (!player.isFullscreen) {
                    player.requestedOrientation = 0
                    // The non-null assertion throws if the player has no fullscreen button
                    // assigned.
                    val fullscreenButton = player.fullscreenButton!!
                    fullscreenButton.setImageDrawable(b0.a_2.c_2.b(player, R.drawable.fullscreenexit))
                    player.isFullscreen = true
                } else {
                    player.isFullscreen = false
                    player.requestedOrientation = 1
                    val fullscreenButton = player.fullscreenButton!!
                    fullscreenButton.setImageDrawable(b0.a_2.c_2.b(player, R.drawable.fullscreen))
                }
            }
            2 -> {
                val activity = this.target as DownloadViewPagerActivity
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Delete Video/Audio")
                builder.setMessage("Are you sure,You want to delete the selected videos/audios ?")
                // The button labels are coloured from the dark_theme preference: white text on the
                // dark theme, black otherwise. "No" only closes the dialog.
                builder.setNegativeButton(
                    Html.fromHtml(
                        if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false))
                            "<font color='#FFFFFF'>No</font>" else "<font color='#000000'>No</font>"
                    ),
                    DismissDialogListener.dismissDownloads
                )
                // "Yes" hands the activity to DeleteSelectedDownloadsListener, which acts on
                // whatever items the activity has selected.
                builder.setPositiveButton(
                    Html.fromHtml(
                        if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false))
                            "<font color='#FFFFFF'>Yes</font>" else "<font color='#000000'>Yes</font>"
                    ),
                    DeleteSelectedDownloadsListener(activity)
                )
                builder.create().show()
            }
            3 -> {
                val fragment = this.target as VideoFragment
                if (Helper.isNetworkConnected(fragment.requireActivity())) {
                    // Closes the current screen and then opens the library. Both steps happen only
                    // when online.
                    fragment.requireActivity().finish()
                    Helper.openActivity(fragment.requireActivity(), MyLibraryActivty::class.java)
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.no_internet_connection),
                        0
                    ).show()
                }
            }
            // Branches 4, 17 to 20 and 13 pass the clicked view on, so the delegate can tell which
            // child view was pressed.
            4 -> LanguageFragment.handleClick(this.target as LanguageFragment, v)
            5 -> {
                val player = this.target as JWVideoPlayer
                if (Helper.isNetworkConnected(player)) {
                    // A pending restart tears down the current player and rebuilds it. This is
                    // skipped when no player instance exists.
                    if (player.restartPending) {
                        val exoPlayer = player.exoPlayer
                        if (exoPlayer != null) {
                            exoPlayer.removeListener(player.playerEventListener)
                            // The listener is removed before release, so the old instance sends no
                            // further events into the activity.
                            player.exoPlayer.release()
                            player.restartPending = false
                            // The shared static videoUrl decides between rebuilding from a URL and
                            // calling reloadVideo when no URL is stored.
                            if (JWVideoPlayer.videoUrl.isNotEmpty()) {
                                val secondaryUrl = player.secondaryUrl
                                if (secondaryUrl != null && secondaryUrl != "") {
                                    // The secondary URL plays only while its play count is under
                                    // the limit. For example, count 2 with limit 3 plays the
                                    // secondary clip, while count 3 hides the overlay and starts
                                    // the main video instead.
                                    if (player.secondaryPlayCount.toInt() < player.secondaryPlayLimit.toInt()) {
                                        player.mainVideoPlaying = false
                                        player.prepareSecondaryPlayer()
                                        player.playSecondary(player.secondaryUrl, true)
                                        player.onSecondaryStarted()
                                    } else {
                                        player.mainVideoPlaying = true
                                        player.secondaryOverlay.visibility = View.GONE
                                        player.initializePlayer(JWVideoPlayer.videoUrl, true)
                                    }
                                } else {
                                    player.mainVideoPlaying = true
                                    player.secondaryOverlay.visibility = View.GONE
                                    player.initializePlayer(JWVideoPlayer.videoUrl, true)
                                }
                            } else {
                                player.reloadVideo()
                            }
                        }
                    }
                    val exoPlayer = player.exoPlayer
                    // Playback state 3 is the player's ready state. Only then does the click swap
                    // the play button for pause and start playback.
                    if (exoPlayer != null && exoPlayer.playbackState == 3) {
                        player.playButton.visibility = View.GONE
                        player.pauseButton.visibility = View.VISIBLE
                        player.exoPlayer.playWhenReady = true
                    }
                } else {
                    // Offline clicks only show a long snackbar and leave the player untouched.
                    Snackbar.make(player.rootLayout, "No Internet. Please connect device to internet", Snackbar.LENGTH_LONG).show()
                }
            }
            6 -> {
                val dialog = this.target as BottomSheetDialog
                // cancel runs first, so the dialog's cancel listener fires before dismiss closes
                // it.
                dialog.cancel()
                dialog.dismiss()
            }
            7 -> {
                val activity = this.target as PurchaseActivityCoinwithCoupon
                val cities = activity.citiesList
                // Uses the cached city list when it has entries and opens a picker for it;
                // menuMode "2" and the activity as listener route the chosen name back.
                if (cities != null && cities.data.size > 0) {
                    activity.menuMode = "2"
                    val dialogBuilder = ListDialogBuilder(activity.activity, activity.cityText, 3)
                    for (i in 0 until activity.citiesList.data.size) {
                        // Each entry is cast to StatesCitiesData, and only its name is shown.
                        dialogBuilder.items.add((activity.citiesList.data[i] as StatesCitiesData).name)
                    }
                    dialogBuilder.listener = activity
                    dialogBuilder.show()
                } else if (activity.stateId.isNotEmpty()) {
                    activity.apiRequester.request(
                        "https://api.example/index.php/data_model/master_hit/get_cities",
                        "",
                        true,
                        false
                    )
                }
            }
            8 -> {
                val activity = this.target as PurchaseActivityFinal
                // With coins ticked, the price is rebuilt from the selected plan, and the coin
                // value is then deducted.
                if (activity.coinsCheckBox.isChecked) {
                    activity.withCouponLayout.visibility = View.GONE
                    activity.withoutCouponLayout.visibility = View.VISIBLE
                    // The plan's mrp, selling price and tax are copied into the course detail, so
                    // later reads of courseDetail see the plan's figures.
                    activity.courseDetail.data.courseDetail.setMrp(activity.notesType.mrp)
                    activity.courseDetail.data.courseDetail.setCourseSp(activity.notesType.course_sp)
                    activity.courseDetail.data.courseDetail.setTax(activity.notesType.tax)
                    val mrp = activity.courseDetail.data.courseDetail.mrp.toFloat()
                    // The running total starts as mrp plus tax, for example 500 + 90 = 590.
                    var total = activity.courseDetail.data.courseDetail.tax.toFloat() + mrp
                    val plan = activity.notesType
                    // Delivery is added only when a plan with an id is selected and the charge
                    // string is not exactly "0".
                    if (plan != null && plan.id != null) {
                        if (activity.deliveryCharges != "0") {
                            activity.deliveryChargesLayout.visibility = View.VISIBLE
                            activity.deliveryText.text = "\u20b9 " + activity.deliveryCharges
                            total += activity.deliveryCharges.toFloat()
                        } else {
                            activity.deliveryChargesLayout.visibility = View.GONE
                        }
                    }
                    activity.validityText.text = "Validity: " + activity.courseDetail.data.courseDetail.validity
                    // toInt truncates, so any total below 1, such as 0.5, takes the free path and
                    // every price field reads "Free".
                    if (total.toInt() == 0) {
                        activity.coinsLayout.visibility = View.GONE
                        activity.proceedButton.text = activity.resources.getString(R.string.open_in_my_lib)
                        activity.coursePriceText = "0"
                        activity.courseTaxText = "0"
                        activity.taxText.text = "Free"
                        activity.grandTotalText.text = "Free"
                        activity.subTotalText.text = "Free"
                        activity.priceText.text = "Free"
                        activity.logBookPreviewEvent(activity.courseDetail.data.courseDetail.title, "free")
                    } else {
                        // Coins are subtracted before tax is split out. For example, a total of
                        // 590 with 100 coins gives 490.
                        val discounted = total - activity.coinsToRedeem.toFloat()
                        activity.dummyCouponLayout.visibility = View.GONE
                        if (activity.hideBuyNowFlag == "1") {
                            activity.proceedButton.text = activity.getString(R.string.enquiry_now)
                        } else {
                            activity.proceedButton.text = "Proceed"
                        }
                        // Split the amount into the base price and the 18% tax part
                        val amount = discounted.toDouble()
                        var basePrice = 0.0
                        val taxAmount: Double
                        if (amount != 0.0) {
                            // The amount is treated as tax-inclusive at 18%. For example, 490 /
                            // 1.18 is about 415.25 base, leaving about 74.75 as tax. A zero amount
                            // leaves both parts at 0.
                            basePrice = amount / 1.18
                            taxAmount = amount - basePrice
                        } else {
                            taxAmount = 0.0
                        }
                        activity.priceText.text = "\u20b9 " + PurchaseActivityFinal.roundTo(basePrice, 2)
                        activity.taxText.text = "\u20b9 " + PurchaseActivityFinal.roundTo(taxAmount, 2)
                        activity.coursePriceText = "" + activity.courseDetail.data.courseDetail.mrp.toFloat()
                        activity.courseTaxText = "" + activity.courseDetail.data.courseDetail.tax.toFloat()
                        // The grand total and subtotal both show the coin-discounted amount to two
                        // decimals, and the same value is stored as payableAmount.
                        activity.grandTotalText.text = "\u20b9 " + String.format("%.2f", discounted)
                        activity.subTotalText.text = "\u20b9 " + String.format("%.2f", discounted)
                        activity.payableAmount = discounted
                        activity.logBookPreviewEvent(activity.courseDetail.data.courseDetail.title, "paid")
                        // A stored non-empty gateway key is copied into the shared static field.
                        // Otherwise the gateway details are requested from the server.
                        if (PrefsManager.getInstance().preferences.getString("key", "") != null
                            && !PrefsManager.getInstance().preferences.getString("key", "").equals("", ignoreCase = true)
                        ) {
                            PurchaseActivityFinal.razorpayKey = PrefsManager.getInstance().preferences.getString("key", "")
                        } else {
                            activity.apiClient.request(
                                "https://api.example/index.php/data_model/master_hit/get_pay_gateway",
                                "",
                                true,
                                false
                            )
                        }
                    }
                    // The coin row is shown on both the free and the paid paths whenever coins are
                    // ticked.
                    activity.coinsRedeemLayout.visibility = View.VISIBLE
                    activity.coinsRedeemValueText.text = "- \u20b9 " + activity.coinsToRedeem
                } else {
                    // Unticking clears the coin row and lets applyCoursePricing recompute the
                    // normal price.
                    activity.coinsRedeemLayout.visibility = View.GONE
                    activity.coinsRedeemValueText.text = ""
                    activity.applyCoursePricing()
                }
                // After either path, bundled products are reapplied: frequently-bought items
                // first, then add-ons, and otherwise the total is refreshed with no extra amount.
                if (activity.productList.size > 0) {
                    activity.showFbtWithoutCoupon()
                    activity.onCheckChanged(true)
                } else if (activity.addonProducts.size > 0) {
                    // The add-on is deselected only when no notes were added and its box is
                    // unticked; every other case selects it.
                    if (!activity.fbtNotesAdded && !activity.productCheckBox.isChecked) {
                        activity.productCheckBox.isChecked = false
                        activity.deselectAddon()
                    } else {
                        activity.selectAddon()
                    }
                } else {
                    activity.updateTotal(0.0f)
                }
            }
            9 -> {
                val dialog = this.target as CustommediaPlayerDialog
                // Skips forward 10 s only when more than 10 s remain. For example, at 55 000 ms of
                // 60 000 ms nothing happens, so the seek never passes the end.
                if (dialog.player.currentPosition < dialog.player.duration - 10000L) {
                    val player = dialog.player
                    player.seekTo(player.currentPosition + 10000L)
                }
            }
            10 -> {
                val activity = this.target as DrmVideoPlayerActivity
                // Skips back 10 s only past the first 10 s. At 8 000 ms nothing happens, rather
                // than jumping to the start.
                if (activity.player.currentPosition > 10000L) {
                    val player = activity.player
                    player.seekTo(player.currentPosition - 10000L)
                }
            }

            11 -> {
                val adapter = this.target as NotesAdapter
                val file = adapter.pdfFile
                // The PDF panel opens only once the adapter holds a file. Until then the click is
                // ignored and the progress view stays as it is.
                if (file != null) {
                    // The adapter's activity is assumed to be a JWVideoPlayer, which owns the PDF
                    // view and its layouts.
                    val pdfView = (adapter.activity as JWVideoPlayer).pdfView
                    pdfView.fromFile(file)
                    pdfView.show()
                    (adapter.activity as JWVideoPlayer).pdfProgress.visibility = View.GONE
                    (adapter.activity as JWVideoPlayer).pdfLayout.visibility = View.VISIBLE
                }
            }
            12 -> (this.target as RevisionActivity).onCloseClick()
            13 -> (this.target as CommonAddressDialog).onCityClick(v)
            14 -> (this.target as Concept_newActivity).onBackPressed()
            15 -> (this.target as VideoDemoDialog).dismiss()
            // Asks the screen to call the free-transaction endpoint; the four flags are passed
            // through to callApi unchanged.
            16 -> (this.target as ExamPrepLayer2).callApi(
                "https://api.example/index.php/data_model/payment/free_transaction",
                "",
                true,
                false,
                false
            )
            17 -> FeedCommentPlayer.onForWordClick(this.target as FeedCommentPlayer, v)
            18 -> PinnedPostActivity.onNextForwardClick(this.target as PinnedPostActivity, v)
            19 -> WebViewFragement.handleClick(this.target as WebViewFragement, v)
            20 -> PdfTestSolutionActivity.onBackClick(this.target as PdfTestSolutionActivity, v)
            21 -> (this.target as Dialog).cancel()

            22 -> {
                val activity = this.target as ReferEarnActivity
                // Posting to the layout runs BackgroundTask on the UI thread's queue after this
                // click handler returns.
                activity.parentLayout.post(BackgroundTask(activity, 8))
            }
            23 -> (this.target as UnresolvedIssueDialog).dismiss()

            24 -> {
                val activity = this.target as TestSubmissionActivity
                // Opening the link can throw when no app handles the VIEW intent; the catch turns
                // that into a long toast.
                try {
                    activity.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("https://bit.ly/OMR_feedback"))
                    )
                } catch (e: Exception) {
                    Helper.showToast(activity, "Seems like you don't have any browser to open this link", Toast.LENGTH_LONG)
                }
            }

            25 -> {
                val screen = this.target as QuizResultScreenNew
                if (Helper.isNetworkConnected(screen.activity)) {
                    // The first report video is opened only if it exists and its URL contains
                    // ".mp4"; otherwise a toast reports a bad URL.
                    if (screen.resultReport.data.test_report_videos != null
                        && screen.resultReport.data.test_report_videos.size > 0
                        && (screen.resultReport.data.test_report_videos[0] as TestReportVideos).video_url.contains(".mp4")
                    ) {
                        val intent = Intent(screen.activity, VideoPlayActivity::class.java)
                        // The video entry is passed whole as a Serializable extra under
                        // "videodata".
                        intent.putExtra("videodata", screen.resultReport.data.test_report_videos[0] as Serializable)
                        screen.startActivity(intent)
                    } else {
                        Toast.makeText(screen.activity, "Incrroupt Video Url ", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(screen.activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Fallback for every unmatched action: brings the app up from its launcher entry
                // point.
                val service = this.target as WidgetVideoService
                val intent = Intent(ContextUtils.context, SplashScreen::class.java)
                // NEW_TASK is needed because the activity is started from a service rather than an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.intent.action.MAIN"
                intent.addCategory("android.intent.category.LAUNCHER")
                service.startActivity(intent)
            }
        }
    }
}
