/*
 * Shows a popup menu anchored to the language text view that lists only the languages the test
 * offers. The test's comma-separated lang_id decides which entries of the
 * dialog_choose_language_array resource are added, and LanguageMenuItemListener handles the item
 * the user picks.
 */
package app.qrscan

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.elranex.android.R
import com.elranex.android.qr_scan.activities.QrScanActivity
import com.elranex.android.testmodule.model.TestBasicInst

class LanguageDialogClickListener(
    private val activity: QrScanActivity,
    private val languageView: TextView,
    private val testInst: TestBasicInst
) : View.OnClickListener {

    override fun onClick(v: View) {
        val menuBuilder = PopupMenu(activity.activity, languageView, Gravity.NO_GRAVITY)
        menuBuilder.setOnMenuItemClickListener(LanguageMenuItemListener(languageView, activity))
        // Splitting drops trailing empty pieces, so "1,2," yields ["1","2"] and two menu items,
        // while ids other than 1 or 2 add nothing.
        val languageIds = testInst.lang_id.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (index in languageIds.indices) {
            val languageId = testInst.lang_id.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (languageId[index] == "1") {
                // if language id is 1 then language is english
                menuBuilder.menu.add(activity.activity.resources.getStringArray(R.array.dialog_choose_language_array)[0])
            } else if (languageId[index] == "2") {
                // if language id is 2 then language is hindi
                menuBuilder.menu.add(activity.activity.resources.getStringArray(R.array.dialog_choose_language_array)[1])
            }
        }
        // If no id matched, the menu is shown with no items.
        menuBuilder.show()
    }
}
