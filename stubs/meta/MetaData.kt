// Stand-in for the rich-push SDK's template MetaData (renamed as meta.MetaData): the notification
// being built and the views built for it so far.
package meta

import android.widget.RemoteViews
import app.notification.NotificationPayload

class MetaData(val campaign: NotificationPayload) {
    val state = State()

    class State {
        var expandedViews: RemoteViews? = null
        // Nothing here reads the layout tag back.
        fun setLayoutTag(tag: String) {
        }
    }
}
