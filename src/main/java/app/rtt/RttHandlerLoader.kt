/*
 * Loads an RttHandler by reflection once, on first access to the object; if the class is missing
 * or cannot be created, rttHandler stays null.
 */
package app.rtt

import app.logging.Logger2

internal object RttHandlerLoader {
    var rttHandler: RttHandler? = null

    init {
        try {
            val rttHandlerInitiator = Class.forName(RTT_HANDLER_IMPLEMENTATION_CLASS)
            // A failed cast is also caught below, leaving the handler null.
            rttHandler = rttHandlerInitiator.newInstance() as RttHandler
        } catch (e: Throwable) {
            // The RTT implementation is not available
            Logger2.log(3, message = { "RttHandlerLoader init : RTT handler implementation not found" })
        }
    }
}

private const val RTT_HANDLER_IMPLEMENTATION_CLASS = "com.moengage.rtt.internal.RttHandleImpl"
