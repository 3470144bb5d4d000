// Stands in for the push/analytics SDK's module initialiser (renamed): the lock its module
// set-up runs under.
package initialization

object ModuleInitializer {
    val lock = Any()
}
