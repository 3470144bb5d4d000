package app.clicks

import android.app.Activity

/** Clicks that need nothing but the activity they happen on. */
object ActivityHelper {

    /** Leaves [activity] the way its back button does. */
    fun onActivityClick(activity: Activity) {
        activity.onBackPressed()
    }
}
