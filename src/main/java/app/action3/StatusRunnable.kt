/*
 * Runs one of three jobs chosen by mode, with untyped parameters whose meaning changes per branch.
 * Mode 0 forwards a Throwable and a String to AFc1wSDK.d, and mode 1 handles an app status update
 * for an sg.g_2 core's controller. Any other mode sends an attribute through a k_2 sender only
 * when sender.b accepts attribute.b.
 */
package app.action3

import android.content.Context
import ch.i_2
import ch.k_2
import com.appsflyer.internal.AFc1wSDK
import app.core.sdk.u_2

class StatusRunnable(
    val target: Any,
    val context: Any,
    val status: Any,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> AFc1wSDK.d(
                target as AFc1wSDK,
                context as Throwable,
                status as String
            )
            1 -> {
                val core = target as sg.g_2
                val context = context as Context
                val appStatus = status as pi.c_2
                val controller = core.c
                try {
                    mh.f_2.c(controller.a.d, 0, null, xg.d_2(controller, appStatus), 3)
                    // A false check returns before ni.b_2.y runs and before the version code is
                    // stored.
                    if (!ni.b_2.x(context, controller.a)) {
                        return
                    }
                    ni.b_2.y(context, controller.a)
                    val repository = u_2.h(context, controller.a)
                    val versionCode = fh.a_2.a(context).b
                    // Ordinal 0 goes to controller.b and ordinal 1 to controller.c; any other
                    // ordinal runs neither but still stores the version code.
                    when (appStatus.ordinal) {
                        0 -> controller.b(
                            context,
                            repository,
                            versionCode
                        )
                        1 -> controller.c(
                            context,
                            repository,
                            versionCode
                        )
                    }
                    // An exception from b or c skips this write and goes to the catch.
                    repository.b.q(versionCode)
                } catch (e: Exception) {
                    controller.a.d.a(1, e, xg.e_2(controller))
                }
            }
            else -> {
                val controller = target as xg.b_2
                val context = context as Context
                val attribute = status as nh.c_2
                val sender = k_2(controller.a)
                if (!sender.b(attribute.b)) {
                    mh.f_2.c(sender.a.d, 2, null, i_2(sender), 2)
                } else {
                    sender.d(context, attribute)
                }
            }
        }
    }
}
