/*
 * Loads the inbox handler by reflection once, when the object is first used; any failure,
 * including an absent class or a failed cast, leaves inboxHandler null and is logged.
 */
package inbox.provider

import app.logging.Logger2

internal object InboxHandlerHolder {

    var inboxHandler: InboxHandler? = null

    init {
        try {
            val handler = Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl")
            val newInstance = handler.newInstance()
            inboxHandler = newInstance as InboxHandler
        } catch (e: Throwable) {
            Logger2.log { "InboxHandlerHolder : Inbox module not found." }
        }
    }
}
