package app.core.sdk

import app.lambda.LambdaBase

/**
 * Builds the log text only when invoked, prefixed with the adapter's tag.
 */
class ClearDataLog(val handler: LiveTestAdapter) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return handler.tag + " clearData() : "
    }
}
