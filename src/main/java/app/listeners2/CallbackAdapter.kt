/*
 * Routes several unrelated callback interfaces to one target object, which each override casts to
 * the type it expects. A callback whose type does not match the target throws ClassCastException.
 * The activity-result path reads a one-time SMS for the OTP screen. The other paths close the
 * splash screen, sync the fullscreen button with the player controls, or forward a message to the
 * feeds screen.
 */
package app.listeners2

import android.app.Activity

import com.google.android.exoplayer2.ui.PlayerControlView
import com.elranex.android.Login.Activity.SplashScreen
import com.elranex.android.Login.Fragment.otpverification
import com.elranex.android.Utils.DialogUtils
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Constants

import app.feed.databinding.VideoPlayerBinding
import app.prefs.PrefsManager

class CallbackAdapter(
    @JvmField val target: Any,
) : DialogUtils.ConfirmListener, e.b_2, c1.l_2, PlayerControlView.VisibilityListener {
    override fun onConfirm() {
        (this.target as SplashScreen).finish()
    }

    override fun onActivityResult(obj: Any?) {
        val otpverification = this.target as otpverification
        val activityResult = obj as e.a_2
        // A result code other than RESULT_OK leaves the OTP fields as they are.
        if (activityResult.a_4 == Activity.RESULT_OK) {
            val data = activityResult.b
            if (data != null) {
                // The SMS text is passed to readOtpFromSms as it arrives, even if null. For screen
                // types 7 and 2, the stored mobile number is first copied into the user info.
                val stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                val screenType = otpverification.screenType
                if (screenType == 7 || screenType == 2) {
                    otpverification.userInfo.setMobile(Constants.mobileNumber)
                }
                otpverification.readOtpFromSms(stringExtra)
                // Returning here keeps the OTP boxes in their current state once an SMS has been
                // handed over.
                return
            }
            // An OK result with no data enables all six OTP boxes, so the code can still be typed
            // into them.
            otpverification.otpBox1.isEnabled = true
            otpverification.otpBox2.isEnabled = true
            otpverification.otpBox3.isEnabled = true
            otpverification.otpBox4.isEnabled = true
            otpverification.otpBox5.isEnabled = true
            otpverification.otpBox6.isEnabled = true
        }
    }

    /**
     * The fullscreen button takes the exact visibility value of the control view, so it shows and
     * hides together with the controls.
     */
    override fun onVisibilityChange(visibility: Int) {
        (this.target as VideoPlayerBinding).fullscreenButton.visibility = visibility
    }

    override fun onChanged(obj: Any?) {
        FeedsActivity.onMessageChanged(this.target as FeedsActivity, obj as String?)
    }
}
