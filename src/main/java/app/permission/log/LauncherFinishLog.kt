/*
 * Supplies a log line only when invoked: the activity's a value, then a note that the activity is
 * finishing.
 */
package app.permission.log

import com.moengage.pushbase.internal.activity.PermissionActivity

class LauncherFinishLog(val activity: PermissionActivity) :
    Function0<String> {

    override fun invoke(): String {
        return "${activity.a} requestNotificationPermissionLauncher : Finishing activity."
    }
}
