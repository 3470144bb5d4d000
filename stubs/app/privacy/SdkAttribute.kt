// Stands in for the push/analytics SDK's user attribute (renamed): a name and its value.
package app.privacy

class SdkAttribute(val name: String, val value: Any) {
    override fun toString(): String {
        return "Attribute(name=$name, value=$value)"
    }
}
