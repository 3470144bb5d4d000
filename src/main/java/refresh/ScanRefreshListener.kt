package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elranex.android.qr_scan.activities.QrScanActivity

/**
 * Pull-to-refresh for the screens that pass it, picked by kind. Kind 8 reloads the QR screen's
 * test list from page 1; the spinner stops at once and the request's loader covers the load.
 */
class ScanRefreshListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            8 -> {
                target as QrScanActivity
                target.resetPaging()
                target.isAppending = false
                target.fetchOmrTests(true)
                target.swipeRefresh!!.isRefreshing = false
            }
        }
    }
}
