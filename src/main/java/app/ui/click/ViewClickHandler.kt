/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor takes the
 * screen object as owner and an integer clickType, and onClick casts owner to the type that
 * clickType expects and runs that screen's handling. The caller fixes the pairing, so a mismatched
 * pair fails with ClassCastException at the cast. Branches read and write the owner's fields and
 * views directly or call its helpers, and the handler keeps no state beyond its two constructor
 * values. The purchase branch recomputes coin redemption, the price split and the button label
 * before refreshing the product layouts.
 */
package app.ui.click

import android.app.ProgressDialog
import android.app.Service
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import app.exam.listeners.VideoDemoDialog
import app.dispatch2.ListDialogBuilder
import app.listeners3.ActionClickListener
import app.listeners3.DismissClickListener
import app.logging.Logger2
import app.prefs.PrefsManager
import app.push.registration.RegistrationAction
import app.sheet.VideoReportDialog
import app.tasks.CallbackTask
import com.moengage.integrationverifier.R
import com.moengage.integrationverifier.internal.IntegrationVerificationActivity
import com.google.android.material.snackbar.Snackbar
import com.elranex.android.CourseTransfer.CourseTransferActivity
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.Download.fragment.AudioFrgament
import com.elranex.android.LiveTest.Fragment.CompletedTest
import com.elranex.android.Model.Courselist
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Payment.PurchaseActivityFinal
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.Utils.Helper
import com.elranex.android.Webview.WebViewActivty
import com.elranex.android.courses.Activity.PdfDetailScreen
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Activity.MyLibraryActivty
import com.elranex.android.offline.ProfileEditActivity
import com.elranex.android.offline.ui.feedback.FeedbackFragment
import com.elranex.android.offline.ui.support.SupportApiFragment
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData
import com.elranex.android.purchasehistory.PurchaseHistoryDetail
import com.elranex.android.qr_scan.activities.QRResultActivity
import com.elranex.android.referearn.activity.MyWalletActivity
import com.elranex.android.widget_video.WidgetVideoService

/**
 * Each instance serves one pairing of owner and clickType. Any clickType outside 0 to 17 falls to
 * the last branch, which expects a WidgetVideoService.
 */
class ViewClickHandler(val owner:Any, val clickType:Int): View.OnClickListener {
    override fun onClick(v: View) {
       when(clickType)
        {
            0->
            {
                val activity = owner as IntegrationVerificationActivity
                Logger2.log(5, null, VerificationClickMessage(activity))
                val ss = activity.getApplicationContext().getString(R.string.moe_integration_validation_loading)
                // The indeterminate progress dialog is stored on the activity before the task is
                // queued.
                activity.b = ProgressDialog.show(activity, "", ss, true)
                // A false flag submits a REGISTER_DEVICE CallbackTask and a true one an
                // UNREGISTER_DEVICE task, both with 3 as the last argument. The same view is
                // disabled in both paths.
                if (!activity.g) {
                    val registrationManager = activity.e
                    registrationManager.executor.submit(CallbackTask(RegistrationAction.REGISTER_DEVICE, registrationManager, 3))
                    val mTvOptOut = activity.d
                    mTvOptOut.setEnabled(false)
                } else {
                    val registrationManager1 = activity.e
                    registrationManager1.executor.submit(CallbackTask(RegistrationAction.UNREGISTER_DEVICE, registrationManager1, 3))
                    val mTvOptOut = activity.d
                    mTvOptOut.setEnabled(false)
                }
            }
            1->{
                val activity = owner as CourseTransferActivity
                var bbuilder: android.app.AlertDialog.Builder? = null
                // The button label picks the phase. With the text "Course Transfer" (case
                // ignored), the click confirms a transfer of the ticked courses. With any other
                // text, it validates the typed number and searches for that user.
                if (activity.actionButton.getText().toString().equals("Course Transfer", ignoreCase = true)) {
                    // The selection list is rebuilt on every click, so only courses ticked now are
                    // sent. A failure adding one course is printed and that course is skipped.
                    activity.selectedCourses = ArrayList<Courselist>()
                    for (i in activity.courseList.indices) {
                        if ((activity.courseList.get(i) as Courselist).isSelect()) {
                            try {
                                activity.selectedCourses.add(activity.courseList.get(i) as Courselist)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The confirmation appears only when at least one course was collected. "Yes"
                    // hands over to ActionClickListener with type 0, and "No" uses the shared
                    // transferDismiss listener.
                    if (activity.selectedCourses != null && activity.selectedCourses.size > 0) {
                        bbuilder = android.app.AlertDialog.Builder(activity)
                        bbuilder!!.setTitle("Course Transfer")
                        bbuilder.setMessage("Are you sure, you want to transfer \nthe selected course to below Mobile Number?:- " + activity.mobileNumberInput.getText().toString() + "?")
                        bbuilder.setNegativeButton("No", DismissClickListener.transferDismiss)
                        bbuilder.setPositiveButton("Yes", ActionClickListener(activity, 0))
                       bbuilder.create().show()
                    } else {
                        Toast.makeText(activity, "Please select atleast one course", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Only a 10-character entry passes, so "98765" shows the invalid-number
                    // snackbar. A 10-character value equal to the stored user's mobile (case
                    // ignored) shows the own-number snackbar instead of sending the search
                    // request.
                    if (activity.mobileNumberInput.getText().toString().length == 10) {
                        if (activity.mobileNumberInput.getText().toString().equals(PrefsManager.getInstance().getUser().getMobile(), ignoreCase = true)) {
                            Snackbar.make(v, "Sorry, You  can't tranfer the course to your own number", Snackbar.LENGTH_SHORT).show()
                        } else {
                            activity.networkCall.request("https://api.example/index.php/data_model/users/search_user", "", true, false)
                        }
                    } else {
                        Snackbar.make(v, "Please enter valid mobile number", Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
            2->{
                val activity = owner as DownloadVideoPlayer
                // Rewinds by 10000 only when the position is above 10000, so the target stays
                // positive. A position of 25000 seeks to 15000, while 8000 does nothing rather
                // than clamping to 0.
                if (activity.player != null && activity.player!!.getCurrentPosition() > 10000)
                {
                    activity.player!!.seekTo(activity.player!!.getCurrentPosition() - 10000)
                }
            }
            3->{
                val activity = owner as AudioFrgament
                // Offline, only a toast appears. Online, the host activity is finished and the
                // library screen is opened from it.
                if (Helper.isNetworkConnected(activity.requireActivity()))
                {
                    activity.requireActivity().finish()
                    Helper.openActivity(activity.requireActivity(), MyLibraryActivty::class.java)
                } else {
                    Toast.makeText(activity.requireActivity(), activity.getString(com.elranex.android.R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }
            4->{
                val activity = owner as CompletedTest
                if (Helper.isNetworkConnected(activity.requireActivity())) {
                    // The demo dialog is added through the host activity's fragment manager under
                    // the tag "CourseBuyDemo".
                    val videoDemoDialog = VideoDemoDialog("https://apps-s3-prod.api.example/admin_v1/file_manager/pdf/43393720675518170_PDF.mp4","How to take a live test?")
                    videoDemoDialog.show(activity.requireActivity().getSupportFragmentManager(), "CourseBuyDemo")
                } else {
                    Toast.makeText(activity.requireActivity(), activity.getString(com.elranex.android.R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
            5->{
                val activity = owner as PurchaseActivity
                // A ticked box applies coins. The unchecked branch below undoes the redemption
                // display.
                if (activity.coinsCheckBox.isChecked()) {
                    // A coupon counts as applied when its id is neither empty nor "0".
                    if (!activity.appliedCouponId.isEmpty() && !activity.appliedCouponId.equals("0")) {
                        // A coupon price below the minimum cart value shows the cart dialog and
                        // unticks the box. It then returns before the layout refresh at the end of
                        // this branch.
                        if (activity.appliedCoupon.getFinal_mrp().toFloat() >= activity.minCartValue.toString().toFloat()) {
                            val response = activity.appliedCoupon
                            activity.coinsToUse = activity.totalCoins
                            if (activity.coinsLayout.getVisibility() == View.VISIBLE) {
                                activity.coinsLayout.setVisibility(View.VISIBLE)
                            }
                            var mrp = response.getFinal_mrp().toFloat()
                            // An empty or "0" coin count skips the deduction, leaving the coupon
                            // price as it is.
                            if (!activity.coinsToUse.isEmpty() && !activity.coinsToUse.equals("0", ignoreCase = true)) {
                                // Redeemable points are the price times redeemPercentage over 100,
                                // rounded, then capped at maxPoints. For example, 500 at 10 gives
                                // 50, and a maxPoints of 30 lowers it to 30.
                                val points = Math.min(Math.round((mrp * activity.redeemPercentage) / 100), activity.maxPoints.toInt())
                                // coinsToUse still holds totalCoins here, so the smaller of coins
                                // and cap is spent. With a cap of 30, 40 coins spends 30, while 20
                                // coins spends all 20.
                                if (activity.coinsToUse.toInt() >= points) {
                                    activity.coinsToUse = points.toString()
                                } else {
                                    activity.coinsToUse = activity.totalCoins.toString()
                                }
                                activity.coinsValueText.setText(activity.coinsToUse + " Points")
                                activity.coinsRedeemCouponLayout.setVisibility(View.VISIBLE)
                                activity.coinsRedeemCouponText.setText("- ₹ " + activity.coinsToUse)
                                // Points are subtracted one-for-one, so 500 with 30 points leaves
                                // 470.
                                mrp = mrp - activity.coinsToUse.toFloat()
                            }
                            var tax = 0.0
                            var amount = 0.0
                            if (mrp > 0) {
                                // The remaining price is divided by 1.18 for the prices label, and
                                // the difference goes to the tax label, each rounded to two
                                // places. For example, 118 shows 100 and 18. A zero or negative
                                // price shows 0 in both.
                                tax = mrp / 1.18
                                amount = mrp - tax
                                activity.pricesValueText.setText("₹ " + PurchaseActivity.roundTo(tax, 2))
                                activity.taxTotalText.setText("₹ " + PurchaseActivity.roundTo(amount, 2))
                            } else {
                                activity.pricesValueText.setText("₹ 0")
                                activity.taxTotalText.setText("₹ 0")
                            }
                            // String.format without a locale uses the device's default locale for
                            // the decimal separator.
                            activity.grandTotalValueText.setText("₹ " + String.format("%.2f", mrp))
                            activity.subTotalWithCouponText.setText("₹ " + String.format("%.2f", mrp))
                            activity.totalAmount = mrp
                            // The integer conversion truncates, so 0.75 counts as free and shows
                            // the open-in-library label. Otherwise, hideBuyNow equal to "1" swaps
                            // Proceed for the enquiry label.
                            if (mrp.toInt() <= 0) {
                                activity.proceedButton.setText(activity.getResources().getString(com.elranex.android.R.string.open_in_my_lib))
                            } else {
                                if (activity.hideBuyNow.equals("1")) {
                                    activity.proceedButton.setText(activity.getString(com.elranex.android.R.string.enquiry_now))
                                } else {
                                    activity.proceedButton.setText("Proceed")
                                }
                            }
                        } else {
                            activity.showCartDialog()
                            activity.coinsCheckBox.setChecked(false)
                            return
                        }
                    } else {
                        // Without a coupon, every coin is marked for use and the totals come from
                        // showPriceDetailsWithCoupon.
                        activity.coinsToUse = activity.totalCoins
                        activity.showPriceDetailsWithCoupon()
                    }
                    // The used-coins row follows the coins panel. It is shown here, or hidden when
                    // unticking, only while that panel is visible.
                    if (activity.coinsLayout.getVisibility() == View.VISIBLE) {
                        activity.coinsUsedLayout.setVisibility(View.VISIBLE)
                    }
                }else{
                    // Unticking restores the plain coupon price when a coupon is applied.
                    // Otherwise it clears the redeem row and shows the base prices.
                    if (!activity.appliedCouponId.isEmpty() && !activity.appliedCouponId.equals("0")) {
                        activity.coinsRedeemCouponLayout.setVisibility(View.GONE)
                        activity.showCouponApplied(activity.appliedCoupon)
                    } else {
                        activity.coinsRedeemLayout.setVisibility(View.GONE)
                        activity.coinsRedeemText.setText("")
                        activity.showPriceDetails()
                    }
                    if (activity.coinsLayout.getVisibility() == View.VISIBLE) {
                        activity.coinsUsedLayout.setVisibility(View.GONE)
                    }
                }
                // This test holds whenever products is non-empty, whatever notesProducts holds.
                // The refresh then follows whichever coupon layout is currently visible.
                if (activity.products.size > 0 && activity.notesProducts.size > 0 || activity.products.size > 0) {
                    if (activity.withCouponLayout.getVisibility() == View.VISIBLE) {
                        activity.showWithCouponLayout()
                    } else {
                        activity.showWithoutCouponLayout()
                    }
                } else if (activity.products.size > 0) {
                    if (!activity.appliedCouponId.isEmpty() && !activity.appliedCouponId.equals("0")) {
                        activity.showWithCouponLayout()
                    } else {
                        activity.showWithoutCouponLayout()
                    }
                    activity.onCheckChanged(true)
                } else if (activity.notesProducts.size > 0) {
                    if (activity.withCouponLayout.getVisibility() == View.VISIBLE) {
                        if (activity.fbtNotesAdded) {
                            activity.productCheckWithCoupon.setChecked(true)
                            activity.productCheckWithCoupon.setEnabled(false)
                            activity.selectNotesProduct()
                        } else {
                            activity.productCheckWithCoupon.setChecked(false)
                            activity.updateSelectedTotal()
                        }
                    } else {
                        if (activity.fbtNotesAdded || activity.productCheck.isChecked()) {
                            activity.selectNotesProduct()
                        } else {
                            activity.productCheck.setChecked(false)
                            activity.updateSelectedTotal()
                        }
                    }
                } else {
                    // With neither list holding items, the payable amount becomes zero.
                    activity.updatePayable(0F)
                }
            }
            6->{
                val activity = owner as PurchaseActivityFinal
                // Loaded cities open a picker listing each name, with pickerMode set to "2" and
                // the activity as listener. Otherwise, a non-empty stateId requests the cities.
                // With neither, the click does nothing.
                if (activity.citiesData != null && activity.citiesData.getData().size > 0) {
                    activity.pickerMode = "2"
                    val builder = ListDialogBuilder(activity.activity, activity.cityText, 3)
                    for (i in 0 until activity.citiesData.getData().size) {
                        builder.items.add((activity.citiesData.getData().get(i) as StatesCitiesData).getName())
                    }
                    builder.listener = activity
                    builder.show()
                }else if (!activity.stateId.equals("")) {
                    activity.apiClient.request("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false)
                }
            }
            7->{
                val activity = owner as Liveawsactivity
                // Same 10000 rewind rule as branch 2, but without the null check on player.
                if (activity.player.getCurrentPosition() > 10000) {
                    activity.player.seekTo(activity.player.getCurrentPosition() - 10000)
                }
            }
            8->{
                val activity = owner as PdfDetailScreen
                // This branch and those through 13 hand the click to the owner's own back or
                // static handlers, passing the view where they take one.
                activity.onBackPressed()
            }
            9->{
                val videoPlayer = owner as FeedVideoPlayer
                FeedVideoPlayer.onPlayerClick(videoPlayer, v)
            }
            10->{
                val feedsActivity = owner as FeedsActivity
                FeedsActivity.onFeedsClick(feedsActivity, v)
            }
            11->{
                val profileEditActivity = owner as ProfileEditActivity
                ProfileEditActivity.saveProfileChanges(profileEditActivity, v)

            }
            12->{
                val feedbackFragment = owner as FeedbackFragment
                FeedbackFragment.onBackClicked(feedbackFragment, v)
            }
            13->{
                val feedbackFragment = owner as SupportApiFragment
                SupportApiFragment.navigateBack(feedbackFragment, v)
            }
            14->{
                val activity = owner as PurchaseHistoryDetail
                val intent = Intent(activity, WebViewActivty::class.java)
                intent.putExtra("type", "Track")
                // purchaseData is asserted non-null, so a click before it is set throws
                // NullPointerException. The tracking URL opens in the in-app web view with type
                // "Track".
                intent.putExtra("url", activity.purchaseData!!.track_url_1)
                activity.startActivity(intent)
                activity.overridePendingTransition(com.elranex.android.R.anim.activity_in,
                    com.elranex.android.R.anim.activity_out)

            }
            15->{
                val activity = owner as QRResultActivity
                activity.onBackPressed()
            }
            16->{
                val activity = owner as MyWalletActivity
                // Switches the wallet to redemptions. The list frame or the empty message shows
                // depending on whether redeemList has items, and the adapter is refilled with type
                // "1".
                if (activity.redeemList.size > 0) {
                    activity.frameLayout.setVisibility(View.VISIBLE)
                    activity.nodatafound.setVisibility(View.GONE)
                } else {
                    activity.nodatafound.setVisibility(View.VISIBLE)
                    activity.frameLayout.setVisibility(View.GONE)
                    activity.nodataFoundMsg.setText(com.elranex.android.R.string.redeemmsg)
                }
                activity.view1.setVisibility(View.GONE)
                activity.hiddenView.setVisibility(View.VISIBLE)
                activity.walletAdapter.updateItems(activity.redeemList, "1")
                // The colors mark redemption as the active tab and earning as inactive.
                activity.hiddenView.setBackgroundColor(activity.getResources().getColor(com.prirador.R.color.black))
                activity.redemptionText.setTextColor(activity.getResources().getColor(com.prirador.R.color.black))
                activity.earnignText.setTextColor(activity.getResources().getColor(com.elranex.android.R.color.gray))
                activity.view1.setBackgroundColor(activity.getResources().getColor(com.elranex.android.R.color.gray))

            }
            17->{
                val activity = owner as VideoReportDialog
                activity.dismiss()
            }

            else->{
                val activity = owner as WidgetVideoService
                // The int-flag stopForeground exists from API 24. Older releases use the boolean
                // form. Both remove the notification before the service stops itself.
                if (Build.VERSION.SDK_INT >= 24) {
                    activity.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    activity.stopForeground(true)
                }
                activity.stopSelf()
            }
        }
    }
}
