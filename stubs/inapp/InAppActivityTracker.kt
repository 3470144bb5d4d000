// Stands in for the push/analytics SDK's in-app activity tracker (renamed): told whether an in-app is
// on screen (nothing here reads it back) and asked which activity is in front. The SDK's activity
// callbacks aren't registered here, so no activity is reported as in front.
package inapp

object InAppActivityTracker {
    @JvmStatic
    fun setInAppShowing(showing: Boolean) {
    }

    @JvmStatic
    fun getCurrentActivityName(): String? = null
}
