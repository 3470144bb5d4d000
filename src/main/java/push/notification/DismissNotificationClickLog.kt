/*
 * Returns, when invoked, a log message made of the listener's a value and the
 * dismissNotificationAfterClick() label.
 */
package push.notification

import com.moengage.pushbase.push.PushMessageListener
import kotlin.jvm.functions.Function0

class DismissNotificationClickLog (val listener: PushMessageListener) : Function0<String> {
    override fun invoke(): String {
        return "${listener.a} dismissNotificationAfterClick() : "
    }

}
