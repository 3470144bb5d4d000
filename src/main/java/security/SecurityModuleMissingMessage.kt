/*
 * Builds the log text reporting that the security module was not found.
 */
package security

object SecurityModuleMissingMessage : Function0<String> {
    override fun invoke(): String {
        return SecurityModuleLoader.tag + " loadHandler() : Security module not found"
    }
}
