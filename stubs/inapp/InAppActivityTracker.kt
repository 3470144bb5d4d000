// Stands in for the push/analytics SDK's in-app activity tracker (renamed): whether an in-app is on
// screen and which activity is in front. The SDK's activity callbacks aren't registered here, so no
// activity is reported as in front.
package inapp

object InAppActivityTracker {
    @Volatile private var inAppShowing = false

    @JvmStatic
    fun setInAppShowing(showing: Boolean) {
        inAppShowing = showing
    }

    @JvmStatic
    fun getCurrentActivityName(): String? = null
}
