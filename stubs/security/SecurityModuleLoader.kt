// Stands in for the push/analytics SDK's loader of its optional security module (renamed); only
// its log tag is read.
package security

object SecurityModuleLoader {
    const val tag = "Core_SecurityModuleManager"
}
