/*
 * Adapts one captured target object to several callback interfaces. Each method casts target to
 * the single type it serves and forwards the event to it. Because of those casts, an instance only
 * works for the interface whose target type it was built with, and calling any other method throws
 * ClassCastException. The login callback reads a one-tap response, stores the token and number on
 * LoginWithOtp and asks its presenter for a request, falling back to the credential hint picker.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1zSDK
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.prirador.dto.PriradorResponse
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.Login.Activity.LoginWithOtp
import com.elranex.android.Login.Activity.SplashScreen
import com.elranex.android.Payment.PurchaseActivityFinal
import com.elranex.android.Utils.DialogUtils
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.feeds.activity.FeedsActivity
import androidx.lifecycle.Observer
import org.json.JSONObject
import otplessview.PriradorCallback
import app.purchase.CheckChangeListener
import components.CouponListAdapter

class UiCallbacks(val target: Any?) : UiCallback, AFd1cSDK,
    MediaSessionConnector.MediaButtonEventHandler, DialogUtils.ConfirmListener, CheckChangeListener,
    Observer<Any?>, PriradorCallback {
    /**
     * Returns the target itself as the provider and ignores the adapter argument.
     */
    override fun createProvider(d: CouponListAdapter): Any? = target
    /**
     * A null value is passed through to handleFeedJson as is.
     */
    override fun onChanged(obj: Any?) { FeedsActivity.handleFeedJson(target as FeedsActivity, obj as JSONObject?) }
    override fun onCheckChanged(z: Boolean) { (target as PurchaseActivityFinal).onCheckChanged(z) }
    override fun onRemoteConfigUpdateFinished(aFe1ZSDK: AFe1zSDK) {
        AFa1dSDK.b(target as AFa1dSDK, aFe1ZSDK)
    }

    override fun handlePriradorResponse(onetapResponse: PriradorResponse) {
        val loginWithOtp = target as LoginWithOtp
        onetapResponse.toString()
        // A non-null errorMessage ends the call with nothing changed.
        if (onetapResponse.errorMessage == null) {
            loginWithOtp.whatsappToken = onetapResponse.data.optString("token")
            loginWithOtp.socialType = "5"
            val optString = onetapResponse.data.optString("waNumber")
            // Only a sessionId of "1", ignoring case, tries the WhatsApp number. Every outcome in
            // that branch returns, so the hint-picker fallback below runs only for other session
            // ids.
            if (MakeMyExam.sessionId.equals("1", ignoreCase = true)) {
                if (!optString.isEmpty()) {
                    // A 12-digit value such as 919876543210 is trimmed to 9876543210, and a
                    // 10-digit one is used as is. Any other length, or an empty number, returns
                    // with no request and no fallback.
                    if (optString.length == 12) {
                        // Drop the two-digit country code.
                        loginWithOtp.mobileNumber = optString.substring(2)
                        loginWithOtp.presenter.request("https://api.example/index.php/data_model/users/search_user", "", true, false)
                        return
                    } else if (optString.length == 10) {
                        loginWithOtp.mobileNumber = optString
                        loginWithOtp.presenter.request("https://api.example/index.php/data_model/users/search_user", "", true, false)
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            // Clears the token and number set above before showing the credential hint picker.
            loginWithOtp.whatsappToken = ""
            loginWithOtp.mobileNumber = ""
            loginWithOtp.showCredentialHintPicker()
        }
    }

    override fun onMediaButtonEvent(player: Player, controlDispatcher: ControlDispatcher, intent: Intent): Boolean {
        val downloadVideoPlayer = target as DownloadVideoPlayer
        // The double-bang throws if the intent carries no key event extra.
        val keyEvent = intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")!!
        // Both action branches act the same way: the play key sets playWhenReady to true and the
        // pause key sets it to false. A null player is skipped.
        if (keyEvent.getAction() == 1) {
            when (keyEvent.getKeyCode()) {
                126 -> {
                    val simpleExoPlayer: SimpleExoPlayer? = downloadVideoPlayer.player
                    if (simpleExoPlayer != null) {
                        simpleExoPlayer.setPlayWhenReady(true)
                        val simpleExoPlayer2 = downloadVideoPlayer.player!!
                        simpleExoPlayer2.getPlaybackState()
                    }
                }
                127 -> {
                    val simpleExoPlayer3: SimpleExoPlayer? = downloadVideoPlayer.player
                    if (simpleExoPlayer3 != null) {
                        simpleExoPlayer3.setPlayWhenReady(false)
                        val simpleExoPlayer4 = downloadVideoPlayer.player!!
                        simpleExoPlayer4.getPlaybackState()
                    }
                }
            }
        } else if (keyEvent.getAction() == 0) {
            when (keyEvent.getKeyCode()) {
                126 -> {
                    val simpleExoPlayer5: SimpleExoPlayer? = downloadVideoPlayer.player
                    if (simpleExoPlayer5 != null) {
                        simpleExoPlayer5.setPlayWhenReady(true)
                        val simpleExoPlayer6 = downloadVideoPlayer.player!!
                        simpleExoPlayer6.getPlaybackState()
                    }
                }
                127 -> {
                    val simpleExoPlayer7: SimpleExoPlayer? = downloadVideoPlayer.player
                    if (simpleExoPlayer7 != null) {
                        simpleExoPlayer7.setPlayWhenReady(false)
                        val simpleExoPlayer8 = downloadVideoPlayer.player!!
                        simpleExoPlayer8.getPlaybackState()
                    }
                }
            }
        }
        // Only play and pause events are reported as handled; other keys go to the default
        // handling.
        return keyEvent.keyCode == 126 || keyEvent.keyCode == 127
    }

    /**
     * Confirming the dialog finishes the SplashScreen target.
     */
    override fun onConfirm() {
        val activity: Activity = target as SplashScreen
        activity.finish()
    }
}
