// Stand-in for the rich-push SDK's expanded template payload (renamed): adds the widgets above the
// cards and whether the app header shows.
package app.notification.style

class ExpandedPayload(
    cards: List<Card>,
    textPayloads: List<Widget>,
    val topWidgets: List<Widget>,
    val showHeader: Boolean
) : TemplatePayload(cards, textPayloads)
