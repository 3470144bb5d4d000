/*
 * Handles clicks that either buy an extend-validity plan or expand a doubt answer, with the three
 * untyped arguments cast per mode. In both purchase modes the chosen plan index must be zero or
 * more; the plan's id goes to the caller's planId, its price and parent object go to static fields
 * on the caller's class, and then a payment request is sent through an ApiRequester built with the
 * caller. Mode 0 first checks the user's name and opens AddressDialog instead when it is null or
 * empty. The remaining mode flips a row's expanded flag and redraws that row.
 */
package app.payment.clicks

import android.content.Context
import android.view.View
import android.widget.Toast
import app.ids.ApiRequester
import app.support2.AddressDialog
import melvomex.timeline.MyDoubtsAdapter
import com.elranex.android.Model.Courselist
import com.elranex.android.Model.ExtendValidity
import com.elranex.android.melvoMex.model.getDoubts.DoubtsTimelineItems
import com.elranex.android.pojo.Userinfo.Data
import coins.CoinDiscountPanel

/**
 * Click listener for the extend-validity plans and the doubt timeline; [mode] selects the action.
 * Mode 0: DrmLicenseCallback – store the selected plan, then ask for the address or request payment
 * Mode 1: CoinDiscountPanel – store the selected plan and request payment
 * Other modes: DoubtsTimelineItems – toggle expanded state of a doubt answer row
 */
class ActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            val cb = first as BatchListAdapter
            val context = second as Context?
            val courselist = third as Courselist
            // A negative index means no plan is picked, so only a toast is shown and nothing is
            // stored.
            if (cb.selectedPriceIndex < 0) {
                Toast.makeText(context, "Select extend validity plan", Toast.LENGTH_SHORT).show()
                return
            }
            val id = (courselist.prices[cb.selectedPriceIndex] as ExtendValidity).id
            val price = (courselist.prices[cb.selectedPriceIndex] as ExtendValidity).price
            BatchListAdapter.selectedCourse = courselist
            BatchListAdapter.selectedPrice = price
            cb.planId = id
            // A missing userData is replaced with a new Data so the name check below has an object
            // to read.
            if (cb.userData == null) cb.userData = Data()
            if (cb.userData.name == null || cb.userData.name == "") AddressDialog(cb.context, cb).open()
            else ApiRequester(cb, cb.context).request("https://api.example/index.php/data_model/payment/f_payment", "", true, false)
        } else if (mode == 1) {
            val cb = first as CoinDiscountPanel
            val context = second as Context?
            val data = third as com.elranex.android.purchasehistory.model.Data?
            if (cb.selectedPlanPosition < 0) {
                Toast.makeText(context, "Select extend validity plan", Toast.LENGTH_SHORT).show()
                return
            }
            (data!!.prices[cb.selectedPlanPosition] as ExtendValidity).validity
            val id2 = (data.prices[cb.selectedPlanPosition] as ExtendValidity).id
            val price2 = (data.prices[cb.selectedPlanPosition] as ExtendValidity).price
            CoinDiscountPanel.selectedData = data
            CoinDiscountPanel.selectedPrice = price2
            cb.planId = id2
            ApiRequester(cb, cb.mContext).request("https://api.example/index.php/data_model/payment/f_payment", "", true, false)
        } else {
            val doubtItem = first as DoubtsTimelineItems
            val adapter = second as MyDoubtsAdapter
            val holder = third as MyDoubtsAdapter.DoubtViewHolder
            // Rows with a blank answer never toggle; otherwise notifyItemChanged with the holder's
            // current position rebinds just this row.
            if (doubtItem.answer.isNotBlank()) {
                doubtItem.expanded = !doubtItem.expanded
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }
}
