// Stands in for MoEngage's rich-notification TemplateBuilder (minified a: its log tag): reads the
// template under the payload's moeFeatures.richPush and builds its expanded view with the first
// commit's image banner and stylized basic builders.
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import app.notification.style.Card
import app.notification.style.ExpandedPayload
import app.notification.style.HeaderStyle
import app.notification.style.ImageWidget
import app.notification.style.Template
import app.notification.style.Widget
import app.privacy.SdkInstance
import com.moengage.richnotification.R
import meta.MetaData
import org.json.JSONObject
import richpush.builder.BuildTemplateStartLog
import richpush.builder.ExpandedBasicMinimumTextLog
import richpush.builder.ExpandedBasicStartLog
import richpush.builder.ImageBannerBuilder
import richpush.builder.NotificationViewHelper
import richpush.builder.StylizedBasicTemplateBuilder

class TemplateBuilder {
    @JvmField val a = "RichPush_4.6.0_TemplateBuilder"

    // Returns false when the payload has no template this builder knows; the plain notification
    // is shown then.
    fun buildTemplate(
        context: Context,
        metaData: MetaData,
        sdkInstance: SdkInstance,
        payload: Bundle,
        builder: NotificationCompat.Builder
    ): Boolean {
        sdkInstance.logger.log(message = BuildTemplateStartLog(this))
        val richPush = JSONObject(payload.getString("moeFeatures") ?: return false).optJSONObject("richPush")
            ?: return false
        val expanded = richPush.optJSONObject("expanded") ?: return false
        val cards = ArrayList<Card>()
        val cardsJson = expanded.optJSONArray("cards")
        for (i in 0 until (cardsJson?.length() ?: 0)) {
            val widgets = ArrayList<Widget>()
            val widgetsJson = cardsJson!!.getJSONObject(i).optJSONArray("widgets")
            for (j in 0 until (widgetsJson?.length() ?: 0)) {
                val widget = widgetsJson!!.getJSONObject(j)
                widgets.add(
                    if (widget.optString("type") == "image") ImageWidget(
                        widget.optInt("id"), "image", "", widget.optString("content"),
                        if (widget.optString("scaleType") == "cc") ImageView.ScaleType.CENTER_CROP
                        else ImageView.ScaleType.CENTER_INSIDE
                    ) else Widget(widget.optInt("id"), widget.optString("type"), widget.optString("content"))
                )
            }
            cards.add(Card(widgets))
        }
        val template = Template(
            ExpandedPayload(cards, emptyList(), emptyList(), expanded.optBoolean("showHeader", true)),
            richPush.optString("titleColor"),
            richPush.optString("assetColor", null),
            HeaderStyle(richPush.optJSONObject("headerStyle")?.optString("appNameColor"))
        )
        // Only the imageBannerText and stylizedBasic expanded types are built in this stub; the
        // library also builds a collapsed view and other templates, such as carousels and timers.
        when (expanded.optString("type")) {
            "imageBannerText" -> if (!ImageBannerBuilder(context, template, metaData, sdkInstance)
                    .buildExpandedImageBannerText()) return false
            "stylizedBasic" -> {
                val stylized = StylizedBasicTemplateBuilder(context, template, metaData, sdkInstance)
                sdkInstance.logger.log(message = ExpandedBasicStartLog(stylized))
                val text = metaData.campaign.notificationText
                if (text.title.isBlank() || text.message.isBlank()) {
                    sdkInstance.logger.log(message = ExpandedBasicMinimumTextLog(stylized))
                    return false
                }
                val views = stylized.createRemoteViews(false, false)
                views.setTextViewText(R.id.headerText, HtmlCompat.fromHtml(text.title, HtmlCompat.FROM_HTML_MODE_COMPACT))
                views.setTextViewText(R.id.message, HtmlCompat.fromHtml(text.message, HtmlCompat.FROM_HTML_MODE_COMPACT))
                stylized.setMessageMaxLines(false, template, views, NotificationViewHelper(sdkInstance), false)
                metaData.state.expandedViews = views
            }
            else -> return false
        }
        builder.setCustomBigContentView(metaData.state.expandedViews)
        return true
    }
}
