/*
 * Builds the clearData() log-message prefix from the helper's tag.
 */
package app.core.sdk

class ClearDataMessage(val helper: ComplianceHelper) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String {
        return "${helper.tag} clearData() : "
    }
}
