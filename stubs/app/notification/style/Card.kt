// Stand-in for the rich-push SDK's template card (renamed): the widgets shown together.
package app.notification.style

class Card(val widgets: List<Widget>)
