// Stands in for the push/analytics SDK's attribute type helper (renamed): the name a value type is
// stored under.
package app.utils

object ValueTypeUtils {
    @JvmStatic
    fun typeName(type: Class<*>): String = type.simpleName
}
