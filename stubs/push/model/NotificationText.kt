// Stand-in for the push SDK's NotificationText as shown (renamed as push.model.NotificationText):
// title, message and summary after any HTML is parsed.
package push.model

class NotificationText(val title: CharSequence, val message: CharSequence, val summary: CharSequence)
