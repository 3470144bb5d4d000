// Stand-in for the rich-push SDK's template payload (renamed): its cards and text parts.
package app.notification.style

open class TemplatePayload(val cards: List<Card>, val textPayloads: List<Widget>)
