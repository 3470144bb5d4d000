// Stands in for the push/analytics SDK's log message at the start of module set-up (renamed).
package initialization

object ModuleInitStartMessage : () -> String {
    override fun invoke(): String = "Core_MoEngage initialiseModules() : initialising modules"
}
