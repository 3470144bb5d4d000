// Stands in for the push/analytics SDK's in-app lifecycle notifier (renamed): the instance whose
// listeners it tells, and the log message of a failing listener.
package inappcore

import app.privacy.SdkInstance

class LifecycleNotifier(val sdkInstance: SdkInstance) {
    val tag = "InApp_LifecycleNotifier"
}

class LifecycleErrorMessage(private val notifier: LifecycleNotifier) : () -> String {
    override fun invoke() = "${notifier.tag} notifyLifecycleChange() : "
}
