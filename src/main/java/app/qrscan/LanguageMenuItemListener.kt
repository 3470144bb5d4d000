/*
 * Applies a picked language menu item by showing its title in the anchor text view and recording
 * the matching language code on the activity.
 */
package app.qrscan

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.elranex.android.R
import com.elranex.android.qr_scan.activities.QrScanActivity

class LanguageMenuItemListener(
    private val view: View,
    private val activity: QrScanActivity
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        (view as TextView).text = item.title.toString()
        // Titles are matched exactly against the string resources, so hindi sets 2, english sets
        // 1, and any other title leaves language unchanged.
        if (item.title.toString() == activity.activity.getString(R.string.hindi)) {
            activity.language = 2
        } else if (item.title.toString() == activity.activity.getString(R.string.english)) {
            activity.language = 1
        }
        activity.language.toString()
        // Returning false reports the click as not consumed.
        return false
    }
}
