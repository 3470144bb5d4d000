package app.core.sdk

import kotlin.jvm.internal.Lambda

/**
 * Builds the log text only when invoked, prefixed with the helper's tag.
 */
class ClearDataErrorLog(val handler: ComplianceHelper) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return handler.tag + " clearData() : "
    }
}
