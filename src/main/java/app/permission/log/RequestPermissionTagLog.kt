/*
 * Supplies a log prefix only when invoked: the activity's a value, then the
 * requestNotificationPermission call tag.
 */
package app.permission.log

import com.moengage.pushbase.internal.activity.PermissionActivity

class RequestPermissionTagLog(val activity: PermissionActivity) :
    Function0<String> {

    override fun invoke(): String {
        return "${activity.a} requestNotificationPermission() : "
    }
}
