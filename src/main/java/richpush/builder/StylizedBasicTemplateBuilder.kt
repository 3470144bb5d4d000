package richpush.builder

import android.content.Context
import android.widget.RemoteViews
import app.notification.style.Template
import app.notification.style.TemplatePayload
import app.privacy.SdkInstance
import com.moengage.richnotification.R
import meta.MetaData
import utils.ViewUtils

/**
 * `StylizedBasicTemplateBuilder` utility class to create Rich Notification views for Stylized Basic
 * and Big Picture Template.
 *
 */

internal class StylizedBasicTemplateBuilder(
    val context: Context,
    val template: Template,
    val metaData: MetaData,
    val sdkInstance: SdkInstance
) {

    val logTag = "RichPush_4.6.0_StylizedBasicTemplateBuilder"

    /**
     * Sets the maximum number of lines of the message text based on the
     * available cards, text and images, then binds the root style.
     */
   fun setMessageMaxLines(
        isCollapsed: Boolean,
        template: Template,
        customNotificationView: RemoteViews,
        payload: NotificationViewHelper,
        anyImageWidgetExists: Boolean
    ) {
        // A null payload returns early, so the root style is not bound either.
        val expandedPayload: TemplatePayload = template.payload ?: return

        // The first matching branch wins. A card with an image gives 2 lines, text payloads or the
        // collapsed view give 9, and anything else gets 11.
        if (expandedPayload.cards.isNotEmpty() && anyImageWidgetExists) { // if any imageExists is true then paint text as 2 lines
            customNotificationView.setInt(R.id.message, "setMaxLines", 2)
        } else if (expandedPayload.textPayloads.isNotEmpty() || isCollapsed) {
            customNotificationView.setInt(R.id.message, "setMaxLines", 9)
        } else {
            customNotificationView.setInt(R.id.message, "setMaxLines", 11)
        }
        // The root style is bound only after the line limit has been set.
        payload.bindRootStyle(
            customNotificationView, R.id.expandedRootView, template, metaData
        )
    }

    /**
     * Sets single line mode and the maximum number of lines of the message
     * text based on the available cards, text and images, then binds the footer views.
     */
    fun setMessageSingleLine(
        template: Template,
        customNotificationView: RemoteViews,
        payload: NotificationViewHelper,
        anyImageWidgetExists: Boolean
    ) {
        // A null payload returns early, so the footer views are not bound either.
        val expandedPayload: TemplatePayload = template.payload ?: return

        // Single line mode is used only when a card has an image. Otherwise the limit is 10 with
        // text payloads and 13 without.
        if (expandedPayload.cards.isNotEmpty() && anyImageWidgetExists) {
            customNotificationView.setBoolean(R.id.message, "setSingleLine", true)
            customNotificationView.setInt(R.id.message, "setMaxLines", 1)
        } else if (expandedPayload.textPayloads.isNotEmpty()) {
            customNotificationView.setBoolean(R.id.message, "setSingleLine", false)
            customNotificationView.setInt(R.id.message, "setMaxLines", 10)
        } else {
            customNotificationView.setBoolean(R.id.message, "setSingleLine", false)
            customNotificationView.setInt(R.id.message, "setMaxLines", 13)
        }
        // The footer is bound only after the line settings have been applied.
        payload.bindFooterViews(context, customNotificationView, template, metaData)
    }

    /**
     * `RemoteViews` corresponding to various rich notification templates are created.
     *
     * Based on whether the buttons should be shown or not remoteViews are created.
     * @param anyButtonLayoutVisible to decide which remoteViews to create based on weather
     * there are any buttons in the template or not.
     * @param anyImageWidgetExists to decide which remoteViews to create based on weather
     * the cards have any content like image, colored view, outlined view etc.
     * @return `RemoteViews` corresponding s the appropriate layout
     */
    fun createRemoteViews(anyButtonLayoutVisible: Boolean, anyImageWidgetExists: Boolean): RemoteViews {
        // In decorated style the layout without buttons is used only when there are neither
        // buttons nor image widgets.
        if (ViewUtils.isDecoratedStyle()) {
            if (!anyButtonLayoutVisible && !anyImageWidgetExists) {
                return RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button_decorated_style
                )
            }
            return RemoteViews(
                context.packageName,
                R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button_decorated_style
            )
        }

        // Outside decorated style only the buttons decide the layout, and anyImageWidgetExists is
        // ignored.
        return if (anyButtonLayoutVisible) {
            RemoteViews(
                context.packageName,
                ViewUtils.getLayoutId(
                    R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button,
                    R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button_layout_big,
                    sdkInstance
                )
            )
        } else {
            RemoteViews(
                context.packageName,
                ViewUtils.getLayoutId(
                    R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button,
                    R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button_layout_big,
                    sdkInstance
                )
            )
        }
    }
}
