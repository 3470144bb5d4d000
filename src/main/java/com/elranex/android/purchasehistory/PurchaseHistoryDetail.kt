/*
 * Screen that shows one purchase passed in the launching intent and marks its delivery progress.
 * onCreate reads the serializable "data" and "state" extras, binds the purchase to the layout, and
 * hides the price, progress bar and list when state is "0". It then maps delivery_status to a
 * fixed seek bar position and colours the matching status label green. The seek bar is
 * display-only, since it is disabled before its progress is set.
 */
package com.elranex.android.purchasehistory

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.click.ViewClickHandler
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.purchasehistory.model.Data
import app.feed.databinding.PurchaseHistoryBinding
import clicks.FunctionClickListener

class PurchaseHistoryDetail : AppCompatActivity() {
    var binding: PurchaseHistoryBinding? = null
    var purchaseData: Data? = null
    /**
     * Read from the "state" extra; only the value "0" changes the layout.
     */
    private var state : String? = null
    companion object{
        const val DEFAULT_STATUS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Helper.setupActivity(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_history_detail)

        // Both extras are cast from serializable values; purchaseData must be present, because
        // later steps dereference it with !!.
        purchaseData = intent.getSerializableExtra("data") as Data?
        state = intent.getSerializableExtra("state") as String?

        binding?.data = purchaseData
        // Tapping the picture closes the screen.
        binding!!.picture.setOnClickListener(FunctionClickListener { finish() })

        // Kotlin's nullable equals returns false for a null state, so the views stay visible
        // unless state is exactly "0".
        if (state.equals("0")){
            binding!!.invoicePrice.visibility = View.GONE
            binding!!.seekBar.visibility = View.GONE
            binding!!.amList.visibility = View.GONE
        }

        // Disabled so the user cannot drag the bar; it only reports delivery progress.
        binding!!.seekBar.isEnabled = false

        val circle = binding!!.seekBar.progressDrawable
        circle.setColorFilter(0xFF5A9D00.toInt(), PorterDuff.Mode.MULTIPLY)
        binding!!.seekBar.thumb.setColorFilter(0xFF5A9D00.toInt(), PorterDuff.Mode.MULTIPLY)

        // The status codes map to steps: "1" goes to 0, "2" to 1, "4" to 2 and "5" to 3. Any other
        // code leaves the progress unchanged and no label highlighted.
        if (purchaseData!!.delivery_status.equals("1")){
            // setProgress with an animate flag exists only from API 24 (N); older devices use the
            // plain setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.seekBar.setProgress(0,true)
            } else {
                binding!!.seekBar.setProgress(0)
            }
            binding!!.fullName.setTextColor(0xFF5A9D00.toInt())
        }else if (purchaseData!!.delivery_status.equals("2")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.seekBar.setProgress(1,true)
            } else {
                binding!!.seekBar.setProgress(1)
            }
            binding!!.description.setTextColor(0xFF5A9D00.toInt())
        }else if (purchaseData!!.delivery_status.equals("4")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.seekBar.setProgress(2,true)
            } else {
                binding!!.seekBar.setProgress(2)
            }
            binding!!.creditText.setTextColor(0xFF5A9D00.toInt())
        }else if (purchaseData!!.delivery_status.equals("5")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.seekBar.setProgress(3,true)
            } else {
                binding!!.seekBar.setProgress(3)
            }
            binding!!.trialOver.setTextColor(0xFF5A9D00.toInt())
        }

        binding!!.tittle.setOnClickListener(ViewClickHandler(this, 14))

    }

}
