// Stands in for the push/analytics SDK's log messages of the user attribute handler (renamed): each
// gives its text when the logger asks for it.
package app.attributes

import app.inbox.AttributeCacheEntity
import app.privacy.SdkAttribute
import attributes.AttributeSender

class SetAttributeLogMessage(private val handler: AttributeSender, private val attribute: SdkAttribute) : () -> String {
    override fun invoke() = "${handler.tag} setUniqueId() : $attribute"
}

class TrackingDisabledMessage(private val handler: AttributeSender) : () -> String {
    override fun invoke() = "${handler.tag} setUniqueId() : Data tracking is disabled."
}

class InvalidAttributeMessage(private val handler: AttributeSender) : () -> String {
    override fun invoke() = "${handler.tag} setUniqueId() : Invalid unique id value."
}

class UnchangedAttributeMessage(private val handler: AttributeSender) : () -> String {
    override fun invoke() = "${handler.tag} setUniqueId() : Unique id is the same as the cached one."
}

class BlockedAttributeMessage(private val handler: AttributeSender, private val entity: AttributeCacheEntity) : () -> String {
    override fun invoke() = "${handler.tag} setUniqueId() : Unique id ${entity.value} is blocked."
}

class SetAttributeErrorMessage(private val handler: AttributeSender) : () -> String {
    override fun invoke() = "${handler.tag} setUniqueId() : "
}
