/*
 * Runs one deferred step picked by the integer action code, casting target to the type that code
 * expects and acting on it. Any code without its own branch, not just the listed ones, falls to
 * the else branch and is treated as a DuiInterface. A wrong or null target makes the cast throw
 * when run executes, not when the runnable is built.
 */
package actions

import android.content.Context
import android.webkit.WebView
import app.ui.click.RegistrationHandler
import com.google.android.exoplayer2.ui.PlayerControlView
import com.elranex.android.CourseTransfer.OtpActivity
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Login.Activity.SignInActivity
import com.elranex.android.Webview.PdfHtmlAcivity
import `in`.dortarix.hypersdk.analytics.LogSessioniser
import `in`.dortarix.hypersdk.core.DuiInterface
import notify.NotificationHelper
import org.json.JSONObject
import app.push.registration.RegistrationResult
import app.push.registration.RegistrationState
import app.core.log.TimeUtils
import toggle.ToggleController

class ActionRunnable(
    val target: Any?,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            ACTION_CONTROLLER_VISIBLE -> PlayerControlView.a(target as PlayerControlView)
            ACTION_SHOW_TERMINAL -> NotificationHelper.showNotification(target as Context)
            ACTION_REGISTRATION_BECOME_UNREGISTERED -> (target as RegistrationHandler).apply {
                // The state is REGISTERED only if the flag is set and the stored time plus the
                // converted 60 is still ahead of now; otherwise it is UNREGISTERED, and either
                // result is posted.
                val isRegistered = repository.storage.isRegistered()
                val registrationTime = repository.storage.registrationTime()
                // Counts as registered only while the last registration is recent enough
                val registrationState =
                    if (isRegistered && TimeUtils.toMillis(60L) + registrationTime > System.currentTimeMillis()) {
                        RegistrationState.REGISTERED
                    } else {
                        RegistrationState.UNREGISTERED
                    }
                results().post(RegistrationResult(registrationState))
            }
            ACTION_CONTROL_VISIBILITY -> (target as ToggleController).toggle(true)
            ACTION_CLEAR_FIELD -> (target as OtpActivity).apply {
                // Empties all seven boxes but re-enables only boxes 2 through 7, so box 1 keeps
                // whatever enabled state it had.
                otpBox1.text.clear()
                otpBox2.text.clear()
                otpBox3.text.clear()
                otpBox4.text.clear()
                otpBox5.text.clear()
                otpBox6.text.clear()
                otpBox7.text.clear()
                otpBox2.isEnabled = true
                otpBox3.isEnabled = true
                otpBox4.isEnabled = true
                otpBox5.isEnabled = true
                otpBox6.isEnabled = true
                otpBox7.isEnabled = true
            }
            ACTION_DISMISS -> (target as JWVideoPlayer).dialog.dismiss()
            ACTION_NEXT -> (target as SignInActivity).apply {
                // Shows the page at the current counter, then advances it with wrap-around: a
                // counter of 3 shows page 3 and resets to 0, so pages cycle 0 to 3.
                viewPager.setCurrentItem(counter, true)
                counter = if (counter == 3) 0 else counter + 1
            }
            ACTION_STOP -> (target as WebView).apply {
                // Stops the load, hides PdfHtmlAcivity's shared loading dialog if it is showing,
                // then replaces the page with a blank one.
                stopLoading()
                if (PdfHtmlAcivity.loadingDialog?.isShowing == true) {
                    PdfHtmlAcivity.loadingDialog?.dismiss()
                }
                loadUrl("about:blank")
            }
            ACTION_LOG -> LogSessioniser.f(target as JSONObject)
            else -> DuiInterface.b(target as DuiInterface)
        }
    }

    private companion object {
        const val ACTION_SHOW_TERMINAL = 1
        const val ACTION_CONTROLLER_VISIBLE = 0
        const val ACTION_REGISTRATION_BECOME_UNREGISTERED = 2
        const val ACTION_CONTROL_VISIBILITY = 3
        const val ACTION_CLEAR_FIELD = 4
        const val ACTION_DISMISS = 5
        const val ACTION_LOG = 8
        const val ACTION_NEXT = 6
        const val ACTION_STOP = 7
    }
}
