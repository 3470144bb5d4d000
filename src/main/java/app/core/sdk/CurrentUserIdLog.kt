package app.core.sdk

import app.lambda.LambdaBase

/**
 * Builds the log text only when invoked, prefixed with the handler's tag.
 */
class CurrentUserIdLog(val handler: DeviceIdHandler) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return handler.tag + " getCurrentUserId(): "
    }
}
