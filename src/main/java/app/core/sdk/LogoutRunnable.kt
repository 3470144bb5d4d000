/*
 * Defers a logout, passing the context and clear-data flag to the manager's logout helper when
 * run.
 */
package app.core.sdk

import android.content.Context

class LogoutRunnable(
    val engageCore: CoreManager,
    val context: Context,
    val shouldClearUserData: Boolean
) : Runnable {

    override fun run() {
        engageCore.logoutHelper.logout(context, shouldClearUserData)
    }
}
