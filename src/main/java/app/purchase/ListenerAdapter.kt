/*
 * Lets one class serve as the listener for several unrelated callbacks: scroll, refresh, task
 * success, LiveData changes, item actions and payment errors. Each instance stores a target object
 * and a kind number, and each callback picks its branch by kind and casts the target to the type
 * that branch expects. A target whose type does not match its kind fails with a ClassCastException
 * at the cast, not at construction. The kinds used here are 1 (token), 2 (refresh), 3 and 4
 * (observers) and 5 (pinned-post scroll). Any other kind falls to each callback's default branch.
 */
package app.purchase

import android.content.IntentSender
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.PrefsManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Utils.Helper
import com.elranex.android.courses.Activity.Concept_newActivity
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.feeds.activity.PinnedPostActivity
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.offline.ui.support.SupportApiFragment
import com.elranex.android.qr_scan.activities.QrScanActivity
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import payment.PaymentListener
import com.google.firebase.iid.InstanceIdResult
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class ListenerAdapter(private val target: Any, private val kind: Int) : ItemActionListener, OnSuccessListener<Any?>, SwipeRefreshLayout.OnRefreshListener, Observer<Any?>, NestedScrollView.OnScrollChangeListener, PaymentListener {

    /**
     * Kind 5 hands the scroll to PinnedPostActivity. Any other kind treats the target as a
     * QrScanActivity that loads more tests page by page.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            5 -> PinnedPostActivity.handleScroll(target as PinnedPostActivity, v, scrollX, scrollY, oldScrollX, oldScrollY)
            else -> {
                target as QrScanActivity
                if (v.getChildAt(v.childCount - 1) != null) {
                    // The bottom is reached once scrollY reaches the last child's height minus the
                    // view's height, and only while scrolling down. For example, with a 2000 px
                    // child and an 800 px view, this triggers at scrollY 1200 or more.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        if (target.resetRequested) {
                            // No further page is requested unless resetRequested is set and
                            // hasMore is true. The page number and isAppending are updated before
                            // fetchOmrTests(false) runs.
                            if (!target.hasMore) return
                            target.progressBar!!.visibility = View.VISIBLE
                            target.page++
                            target.isAppending = true
                            target.fetchOmrTests(false)
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            2 -> {
                target as Concept_newActivity
                // With a network connection the request is sent and the refresh indicator is left
                // running. Without one, the indicator is stopped at once and a snackbar explains
                // why.
                if (Helper.isNetworkConnected(target)) {
                    target.networkCall.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", false, false)
                    return
                }
                target.swipeRefreshLayout.isRefreshing = false
                Snackbar.make(target.rootLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
            }
            else -> SupportApiFragment.reloadWebPage(target as SupportApiFragment)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                // Kind 1 writes the token to the shared AtomicReference and also saves it under
                // the firebase_token_id preference.
                target as AtomicReference<String?>
                val destination = (result as InstanceIdResult).token
                target.set(destination)
                PrefsManager.getInstance().editor.putString("firebase_token_id", (result as InstanceIdResult).token).commit()
            }
            else -> {
                target as HomeActivity
                // A flexible update flow starts only when updateAvailability() returns 3, using
                // the activity's updateRequestCode. A SendIntentException is printed and nothing
                // else happens.
                if ((result as AppUpdateInfo).updateAvailability() == 3) {
                    try {
                        target.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, target, target.updateRequestCode)
                        return
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Item actions and payment errors ignore kind and always forward to a PurchaseActivity target.
     */
    override fun onItemAction(i: Int, str: String?) {
        (target as PurchaseActivity).onItemAction(i, str)
    }

    override fun onPaymentError(i: Int, str: String?) {
        (target as PurchaseActivity).onPaymentError(i, str)
    }

    /**
     * Kind 3 expects a JSONObject and kind 4 a String. Any other kind sets the String on a
     * TextView target.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> FeedDetails.onDetailsLoaded(target as FeedDetails, value as JSONObject)
            4 -> FeedsActivity.onValueChanged(target as FeedsActivity, value as String)
            else -> (target as TextView).setText(value as String)
        }
    }
}
