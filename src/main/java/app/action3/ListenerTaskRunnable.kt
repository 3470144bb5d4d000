/*
 * Runs one of two jobs fixed by which constructor built it. The Intent form forwards an AFa1dSDK,
 * context and intent to AFa1dSDK.d. The listener form builds an f1_2 from the context and w_2 and
 * walks a chain of checks whose early exits report null to the oj.b_2 listener.
 */
package app.action3

import aj.f1_2
import aj.h0_2
import aj.q0_2
import aj.s0_2
import aj.t0_2
import android.content.Context
import android.content.Intent
import com.appsflyer.internal.AFa1dSDK
import ej.n_2
import app.privacy.w_2

class ListenerTaskRunnable : Runnable {

    val mode: Int
    val context: Context
    val sdkInstance: Any?
    val listenerOrIntent: Any?

    constructor(context: Context, sdkInstance: w_2, listener: oj.b_2) {
        this.mode = 1
        this.context = context
        this.sdkInstance = sdkInstance
        this.listenerOrIntent = listener
    }

    constructor(sdk: AFa1dSDK, context: Context, intent: Intent) {
        this.mode = 0
        this.context = context
        this.sdkInstance = sdk
        this.listenerOrIntent = intent
    }

    override fun run() {
        when (mode) {
            0 -> AFa1dSDK.d(
                sdkInstance as AFa1dSDK,
                context,
                listenerOrIntent as Intent
            )
            else -> {
                val push = f1_2(
                    context,
                    sdkInstance as w_2
                )
                val listener = listenerOrIntent as oj.b_2
                try {
                    mh.f_2.c(push.b.d, 0, null, s0_2(push), 3)
                    if (!q0_2.b(push.a, push.b)) {
                        listener.a(null)
                        return
                    }
                    q0_2.m(push.a, push.b)
                    val payload = push.c(h0_2.a(push.b).c)
                    if (payload == null) {
                        listener.a(null)
                        return
                    }
                    mh.f_2.c(push.b.d, 0, null, t0_2(push, payload), 3)
                    val action = push.b(payload, null)
                    // A null action reports null; a payload for which q0_2.h holds goes to
                    // h0_2.b(push.b).f with the listener; otherwise the action is cast to n_2, and
                    // a failing cast lands in the catch below.
                    when {
                        action == null -> listener.a(null)
                        q0_2.h(payload) -> h0_2.b(push.b).f(
                            push.a,
                            payload,
                            action,
                            listener
                        )
                        else -> push.d(action as n_2, listener)
                    }
                } catch (e: Throwable) {
                    // Errors are passed only to push.b.d.a; the listener gets no call from this
                    // path.
                    push.b.d.a(1, e, s0_2(push))
                }
            }
        }
    }
}
