// Stand-in for the rich-push SDK's template widget (renamed): its kind (0 image, 1 header text,
// 2 message text), name and text.
package app.notification.style

open class Widget(val type: Int, val name: String, val text: String)
