/*
 * A ()->String that builds its log prefix from properties.b only when invoked.
 */
package app.analytics

import com.moengage.core.Properties

class AddAttributeLogMessage(
    val properties: Properties
):()->String{
    override fun invoke(): String = "${properties.b} addAttributeInternal() : "
}
