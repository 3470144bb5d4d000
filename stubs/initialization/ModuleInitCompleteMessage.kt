// Stands in for the push/analytics SDK's log message at the end of module set-up (renamed).
package initialization

object ModuleInitCompleteMessage : () -> String {
    override fun invoke(): String = "Core_MoEngage initialiseModules() : modules initialised"
}
