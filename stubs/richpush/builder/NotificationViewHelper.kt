// Stand-in for the rich-push SDK's notification view helper (renamed): binds a template's colours and
// clicks onto the notification's RemoteViews. A click opens the app; the SDK's card layouts, click
// actions and dismiss button are not reproduced (no template here carries them).
package richpush.builder

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import app.notification.style.Card
import app.notification.style.HeaderStyle
import app.notification.style.ImageWidget
import app.notification.style.Template
import app.notification.style.Widget
import app.privacy.SdkInstance
import com.moengage.richnotification.R
import meta.MetaData

class NotificationViewHelper(sdkInstance: SdkInstance) {

    fun bindCards(widgets: List<Widget>, remoteViews: RemoteViews, rootId: Int) {
    }

    fun bindTitleColor(remoteViews: RemoteViews, titleColor: String, isDecoratedStyle: Boolean) {
        if (titleColor.isNotBlank()) {
            remoteViews.setTextColor(R.id.headerText, Color.parseColor(titleColor))
        }
    }

    fun bindCommonViews(remoteViews: RemoteViews, context: Context, metaData: MetaData) {
    }

    fun applyCenterCrop(remoteViews: RemoteViews, imageId: Int) {
    }

    fun bindImageWidget(
        context: Context,
        metaData: MetaData,
        template: Template,
        remoteViews: RemoteViews,
        widget: ImageWidget,
        card: Card,
        imageId: Int
    ) {
        remoteViews.setOnClickPendingIntent(imageId, openApp(context))
    }

    fun bindRootViews(context: Context, remoteViews: RemoteViews, rootId: Int, template: Template, metaData: MetaData) {
        remoteViews.setOnClickPendingIntent(rootId, openApp(context))
    }

    fun bindHeaderInfo(context: Context, remoteViews: RemoteViews) {
    }

    fun bindHeaderStyle(remoteViews: RemoteViews, headerStyle: HeaderStyle) {
        if (!headerStyle.appNameColor.isNullOrBlank()) {
            remoteViews.setTextColor(R.id.appName, Color.parseColor(headerStyle.appNameColor))
        }
    }

    fun bindRootStyle(remoteViews: RemoteViews, rootId: Int, template: Template, metaData: MetaData) {
    }

    fun bindFooterViews(context: Context, remoteViews: RemoteViews, template: Template, metaData: MetaData) {
    }

    private fun openApp(context: Context) = PendingIntent.getActivity(
        context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE
    )
}
