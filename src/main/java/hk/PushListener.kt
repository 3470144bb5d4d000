package hk

import app.notification.PushToken

/**
 * Told of each new push token.
 */
interface PushListener {
    fun onTokenAvailable(token: PushToken)
}
