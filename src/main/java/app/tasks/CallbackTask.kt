/*
 * Runs one of six fixed callbacks chosen by i, casting first and second to that callback's
 * argument types. Most branches forward straight to a listener or helper. Branch 2 runs a job and
 * then reports it to a completion function. Branch 3 registers or unregisters the device and posts
 * a RegistrationResult to second.results() both on success and when an Exception is caught.
 * Mismatched arguments surface as a ClassCastException when run.
 */
package app.tasks

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import `in`.dortarix.hypersdk.core.SdkTracker
import kotlin.NoWhenBranchMatchedException
import dh.AccountDisabledException
import dh.NetworkUnavailableException
import jobs.SdkJob as JobTask
import api.JsonCallback
import re.Event
import re.Listener
import app.ui.click.AccountDisabledLog
import app.ui.click.ExceptionLog
import app.ui.click.NetworkErrorLog
import app.ui.click.RegisteredLog
import app.ui.click.RegistrationHandler
import app.ui.click.UnregisteredLog
import app.push.registration.RegistrationAction
import app.push.registration.RegistrationResult
import app.push.registration.RegistrationState

class CallbackTask(val first: Any?, val second: Any?, val i: Int) : Runnable {
    override fun run() {

        when (i) {
            0 -> {
                val first: VideoRendererEventListener.EventDispatcher =
                    this.first as VideoRendererEventListener.EventDispatcher
                val second: DecoderCounters = this.second as DecoderCounters
                VideoRendererEventListener.EventDispatcher.b(first, second)
            }
            1 -> {
                val entry: MutableMap.MutableEntry<*, *> =
                    this.first as MutableMap.MutableEntry<*, *>
                // Only the entry's key is used, as the listener; its value is ignored.
                val second: Event = this.second as Event
                (entry.key as Listener).onEvent(second)
            }
            2 -> {
                val first: JobTask = this.first as JobTask
                @Suppress("UNCHECKED_CAST")
                val second: Function1<JobTask, Unit> = this.second as Function1<JobTask, Unit>
                // The completion function runs only after the job's runnable returns normally. If
                // the runnable throws, second is never invoked.
                first.runnable.run()
                second.invoke(first)
            }
            3 -> {
                val first: RegistrationAction = this.first as RegistrationAction
                val second: RegistrationHandler = this.second as RegistrationHandler

                val registrationState =
                    RegistrationState.REGISTERED
                val registrationState2 =
                    RegistrationState.UNREGISTERED
                try {
                    val registrationState3: RegistrationState
                    // Any action other than the two handled here throws
                    // NoWhenBranchMatchedException, which is a RuntimeException. The catch below
                    // takes it, logs it and reports UNREGISTERED with an empty message.
                    when (first) {
                        RegistrationAction.REGISTER_DEVICE -> {
                            second.repository.registerDevice()
                            second.sdkInstance.logger.log(message = RegisteredLog(second))
                            registrationState3 = registrationState
                        }
                        RegistrationAction.UNREGISTER_DEVICE -> {
                            second.repository.unregisterDevice()
                            second.sdkInstance.logger.log(message = UnregisteredLog(second))
                            registrationState3 = registrationState2
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The success result is posted only if the repository call and the log both
                    // succeed. A failure in either, or in this post, goes to the catch block.
                    second.results().post(RegistrationResult(registrationState3))
                } catch (e: Exception) {

                    // The failure result carries the state the action aimed for: REGISTERED for a
                    // register attempt and UNREGISTERED otherwise. A message naming the cause is
                    // added.
                    val registrationState4: RegistrationState =
                        if (first != RegistrationAction.REGISTER_DEVICE) registrationState2 else registrationState
                    // Disabled-account and no-network failures get a fixed user-facing message.
                    // Any other exception is logged together with the exception and yields an
                    // empty message.
                    val str: String = when (e) {
                        is AccountDisabledException -> {
                            second.sdkInstance.logger.log(message = AccountDisabledLog(second))
                            "Account disabled, cannot register for validation. Please reach out to MoEngage support for more details."
                        }
                        is NetworkUnavailableException -> {
                            second.sdkInstance.logger.log(message = NetworkErrorLog(second))
                            "Device not connected to internet. Connect device to internet."
                        }
                        else -> {
                            second.sdkInstance.logger.log(
                                1,
                                e,
                                ExceptionLog(second)
                            )
                            ""
                        }
                    }
                    second.results().post(RegistrationResult(registrationState4, str))
                }

            }
            4 -> {
                val first: JsonCallback = this.first as JsonCallback
                val second: Exception = this.second as Exception
                // The exception is passed on as is, with no logging here.
                first.onError(second)
            }
            else -> {
                val first: SdkTracker = this.first as SdkTracker
                val second: String = this.second as String
                SdkTracker.g(first, second)
            }
        }


    }
}
