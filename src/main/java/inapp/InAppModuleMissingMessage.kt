/*
 * Supplies, as a no-argument function, a fixed message that the in-app module was not found.
 */
package inapp

object InAppModuleMissingMessage : Function0<String> {
    override fun invoke(): String {
        return "InAppSecurity : InApp module not found"
    }
}
