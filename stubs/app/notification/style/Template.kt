// Stand-in for the rich-push SDK's Template (renamed): a rich notification's payload and colours.
package app.notification.style

class Template(
    val payload: TemplatePayload?,
    val titleColor: String,
    val assetColor: String?,
    val headerStyle: HeaderStyle
)
