package app.core.sdk

/**
 * Builds the updateInstanceConfig log prefix from the helper's tag.
 */
class UpdateInstanceConfigMessage(val helper: ComplianceHelper) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String {
        return "${helper.tag} updateInstanceConfig() : "
    }
}
