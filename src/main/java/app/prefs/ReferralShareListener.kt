/*
 * Shares a referral link once a short dynamic link task finishes, then reports the share. The
 * listener is handed to the link-building task. onComplete dismisses the loading dialog and reads
 * the short link from a successful result. It builds invitation text around the link and referral
 * code and sends it either straight to WhatsApp or through a generic share helper. It then logs
 * the same referral_code_shared event, with referral code, share medium, user id and phone, to
 * Firebase Analytics, the Facebook event logger and, when a default SDK instance exists, the
 * account service controller.
 */
package app.prefs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import app.core.sdk.AccountService
import app.core.sdk.SdkInstanceManager
import app.helpers.TextHelper
import com.google.firebase.dynamiclinks.ShortDynamicLink
import fbevents.FacebookEventLogger
import app.checks.StringUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.elranex.android.Utils.Helper

class ReferralShareListener(
    val progressDialog: LoadingDialog,
    val referralCode: String,
    val shareChannel: String,
    val activity: Activity,
    val userId: String,
    val userPhone: String
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // The dialog is dismissed before the result is checked, so it closes on both the success
        // and failure paths.
        progressDialog.dismiss()

        if (task.isSuccessful()) {
            // A successful result is cast to ShortDynamicLink; if getShortLink returns null,
            // nothing is shared or logged and the user sees no message.
            val shortLink = (task.getResult() as ShortDynamicLink).getShortLink()

            shortLink?.let { link ->
                val linkWithNewLine = String.format(link.toString())

                val shareMessage =
                    "\"🚀 Supercharge Your Learning with Brightpath Academy! 📚✨\n\nExciting news! 🎉 Join me on Brightpath Academy and unlock a world of quality education. 🌟\n\nReady to learn and earn together? Click $link now!\nOr enter my referral code in signup: *$referralCode* \n\nGet set for knowledge and rewards! 🚀🤝"

                // Channel "1" selects WhatsApp; any other value falls through to the generic share
                // helper.
                if (shareChannel.equals("1", ignoreCase = true)) {
                    try {
                        val whatsappIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareMessage)
                            putExtra(Intent.EXTRA_SUBJECT, "Refer & Earn")
                            putExtra(Intent.EXTRA_HTML_TEXT, linkWithNewLine)
                        }

                        // Consumer WhatsApp is tried before WhatsApp Business, and the loop stops
                        // at the first package that resolves an activity for the send intent, so
                        // with both installed only the consumer app opens.
                        val packages = arrayOf("com.whatsapp", "com.whatsapp.w4b")
                        var isShared = false

                        for (packageName in packages) {
                            whatsappIntent.setPackage(packageName)
                            val resolveInfo =
                                activity.packageManager.resolveActivity(whatsappIntent, 0)
                            if (resolveInfo != null) {
                                activity.startActivity(whatsappIntent)
                                isShared = true
                                break
                            }
                        }

                        // Reached only when neither package resolved an activity.
                        if (!isShared) {
                           Toast.makeText(activity, "WhatsApp or WhatsApp Business not installed.", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                } else {
                    Helper.shareLink(activity, "Refer & Earn", shareMessage, linkWithNewLine)
                }

                // The events below are logged once a share has been attempted, even when WhatsApp
                // was not installed and nothing was sent.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

                val deviceId =
                    PrefsManager.getInstance().prefs.getString("device_id", "")
                val tracker = FacebookEventLogger.newLogger(activity)

                // Create a Bundle to hold event parameters
                val bundle: Bundle
                if (deviceId.equals("", ignoreCase = true)) {
                    val androidId = Settings.Secure.getString(
                        activity.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                }

                // Uses the same "1" test as the share branch, so the logged medium matches the
                // path actually taken.
                val shareMedium = if (shareChannel.equals("1", ignoreCase = true)) {
                    "WhatsApp"
                } else {
                    "Native Share"
                }

                bundle = StringUtils.createBundle(
                    "referral_code_value", referralCode, "share_medium", shareMedium
                )

                // User id and phone are added to the bundle built from the referral code and share
                // medium, so Firebase and the Facebook logger receive the same four parameters.
                bundle.putString("UserId", userId)
                bundle.putString("UserPhoneNumber", userPhone)

                //Firebase Event
                mFirebaseAnalytics.logEvent("referral_code_shared", bundle)

                // Log the event
                tracker.loggerImpl.d("referral_code_shared", bundle)

                // MoEngage Event

                val mPropertyList = Properties()
                // The same four values are repeated as event properties for the account service
                // controller.
                mPropertyList.a("referral_code_value", referralCode)
                mPropertyList.a("UserPhoneNumber", userPhone)
                mPropertyList.a("share_medium", shareMedium)
                mPropertyList.a("UserId", userId)

                val sdkInstance = SdkInstanceManager.defaultInstance
                // Without a default SDK instance the controller event is skipped silently, after
                // the other two events were already logged.
                if (sdkInstance != null) {
                    AccountService.getController(sdkInstance)
                        .trackEvent(activity, "referral_code_shared", mPropertyList)
                }
            }
        } else {
            // Failure path: the helper is given the dialog again along with the error text.
            TextHelper.dismissAndToast(
                progressDialog,
                activity,
                "Link could not be generated please try again!",
                0
            )
        }
    }
}
