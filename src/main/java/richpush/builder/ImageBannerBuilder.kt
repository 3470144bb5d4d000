/*
 * Builds the expanded RemoteViews for an image banner push with optional header and message text,
 * and stores the result in metaData.state.expandedViews. buildExpandedImageBannerText checks the
 * payload first, then picks a layout through createExpandedViews. It binds the top widgets and
 * either the decorated title and common views or the header views from bindHeaderViews. After that
 * it binds each widget of the first card and then the root views. Decorated style, the close
 * button flag and template.assetColor decide which layouts, slots and drawables are used. Any
 * failure, thrown or returned, yields false and leaves the stored views unchanged.
 */
package richpush.builder

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.core.text.HtmlCompat
import app.core.log.AppUtils2
import app.notification.style.ExpandedPayload
import app.notification.style.ImageWidget
import app.notification.style.Template
import app.privacy.SdkInstance
import com.moengage.richnotification.R
import meta.MetaData
import utils.ViewUtils

/**
 * `ImageBannerBuilder` provides methods to build rich notification views for Image Banner as well
 * as Basic Text widget Rich Notifications.
 *
 */

internal class ImageBannerBuilder(
    val context: Context,
    val template: Template,
    val metaData: MetaData,
    val sdkInstance: SdkInstance
) {

    /**
     * Prefixes every log message this class writes, so its entries can be found in the shared
     * logger output.
     */
    val logTag = "RichPush_4.6.0_ImageBannerBuilder"

    /**
     * This method will try to construct the expanded view of the image banner with text. If this
     * view cannot be generated, i.e. either image widget is missing or
     * bitmap is not available, then it will return `false`.
     *
     * @return `True` if the expanded view can be successfully constructed.
     */

    fun buildExpandedImageBannerText(): Boolean {
        // The whole build sits in one try, so a throw from a cast, a resource lookup or a helper
        // call becomes a logged false instead of propagating.
        return try {
            sdkInstance.logger.log(
                message = { "$logTag buildExpandedImageBannerText() : Will try to build image banner text." }
            )

            val payload = template.payload
            // Only an ExpandedPayload carries the cards and topWidgets used below; with no
            // payload, or any other payload type, the build stops before anything is inflated.
            if (payload == null || payload !is ExpandedPayload) {
                return false
            }
            sdkInstance.logger.log(
                message = { "$logTag buildExpandedImageBannerText() : Template payload: $payload" }
            )
            // An empty card list fails here; without this check, cards[0] would throw and still
            // end as false through the catch.
            if (payload.cards.isEmpty()) {
                return false
            }

            // Only the first card is rendered; any later cards are ignored.
            val card = payload.cards[0]
            // This check runs before inflation so that a card with no type 0 "image" widget fails
            // fast; the bitmap fetch later can still fail.
            val imageExists = card.widgets.any { it.type == 0 && it.name == "image" }
            if (!imageExists) {
                return false
            }

            // The close button flag affects the layout choice only in decorated style;
            // createExpandedViews ignores it otherwise.
            val remoteViews = createExpandedViews(metaData.campaign.pushConfig.isCloseButtonEnabled)

            val helper = NotificationViewHelper(sdkInstance)
            // Top widgets are bound into the root container before any card widget, so card
            // bindings below land on views that already exist.
            helper.bindCards(payload.topWidgets, remoteViews, R.id.expandedRootView)

            if (ViewUtils.isDecoratedStyle()) {
                metaData.state.setLayoutTag("")

                // In decorated style, the title colour and common views are bound only when the
                // close button is enabled; otherwise the decorated layout stays as inflated.
                if (metaData.campaign.pushConfig.isCloseButtonEnabled) {
                    helper.bindTitleColor(
                        remoteViews,
                        template.titleColor, ViewUtils.isDecoratedStyle()
                    )
                    helper.bindCommonViews(remoteViews, context, metaData)
                }
            } else {
                // The non-decorated path paints its own close button and app header; a
                // NameNotFoundException from it is caught by the outer catch.
                bindHeaderViews(helper, remoteViews, payload.showHeader)
            }

            // Widgets are matched on their (type, name) pair in list order, so two widgets of the
            // same kind write the same view id and the last one wins.
            for (widget in card.widgets) {
                when {
                    // bind image widget
                    widget.type == 0 && widget.name == "image" -> {
                        // The cast assumes that every type 0 "image" widget is an ImageWidget; any
                        // other class throws ClassCastException, which ends as false.
                        widget as ImageWidget
                        // A null bitmap aborts the whole build, even if the text widgets are
                        // valid, and nothing is stored in expandedViews.
                        val bitmap: Bitmap = AppUtils2.fetchBitmap(widget.imageUrl) ?: return false
                        // bind selected bitmap to the appropriately scaled image placeholder
                        val scaleType = widget.scaleType
                        val imageId: Int
                        // if decorated style and scale type is cropped then bind to centerCrop resource
                        if (ViewUtils.isDecoratedStyle()) {
                            // Decorated layouts have two image slots: CENTER_CROP goes to
                            // centerCropImage with extra helper handling, while any other scale
                            // type, such as FIT_CENTER, or a null one goes to centerInsideImage.
                            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                                imageId = R.id.centerCropImage
                                helper.applyCenterCrop(remoteViews, imageId)
                            } else {
                                imageId = R.id.centerInsideImage
                            }
                        } else {
                            // Non-decorated layouts have a single banner slot, so scaleType is not
                            // consulted.
                            imageId = R.id.imageBanner
                        }
                        remoteViews.setImageViewBitmap(imageId, bitmap)
                        // Only the chosen slot is made visible; the other image slots keep
                        // whatever visibility the layout gives them.
                        remoteViews.setViewVisibility(imageId, View.VISIBLE)
                        // The resolved imageId is passed on so that the helper's bindings target
                        // the same slot that received the bitmap.
                        helper.bindImageWidget(
                            context,
                            metaData,
                            template,
                            remoteViews,
                            widget,
                            card,
                            imageId
                        )
                    }

                    // bind header
                    widget.type == 1 && widget.name == "text" -> {
                        // Blank text, empty or whitespace only, leaves headerText untouched;
                        // otherwise it is parsed as HTML in compact mode, so inline tags become
                        // styled spans.
                        if (!widget.text.isBlank()) {
                            remoteViews.setTextViewText(
                                R.id.headerText,
                                HtmlCompat.fromHtml(widget.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            )
                            remoteViews.setViewVisibility(R.id.headerText, View.VISIBLE)
                        }
                    }

                    // bind message text
                    widget.type == 2 && widget.name == "text" -> {
                        // Same blank-text and HTML rule as the header, applied to messageText for
                        // type 2 widgets.
                        if (!widget.text.isBlank()) {
                            remoteViews.setTextViewText(
                                R.id.messageText,
                                HtmlCompat.fromHtml(widget.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            )
                            remoteViews.setViewVisibility(R.id.messageText, View.VISIBLE)
                        }
                    }

                    else -> {
                        // Unmatched widgets are only logged at level 2; they do not fail the
                        // build.
                        sdkInstance.logger.log(
                            2,
                            message = { "$logTag buildExpandedImageBannerText() : Unknown widget. Ignoring" }
                        )
                        continue
                    }
                }
            }
            // Root views are bound last, after every widget, so they act on the fully populated
            // views.
            helper.bindRootViews(context, remoteViews, R.id.expandedRootView, template, metaData)
            // The views are published only on this success path; every earlier return of false
            // leaves the previous expandedViews in place.
            metaData.state.expandedViews = remoteViews
            return true
        } catch (e: Throwable) {
            // The exception is logged at level 1 together with the throwable before the build
            // reports false.
            sdkInstance.logger.log(
                1,
                e,
                { "$logTag buildExpandedImageBannerText() : " }
            )
            false
        }
    }

    /**
     * Creates the expanded image banner text view, using the decorated style layouts when the
     * decorated style is in use.
     *
     * @param shouldAddDismissIntent decides whether the decorated layout with the dismiss button is used.
     * @return [RemoteViews]
     */
    fun createExpandedViews(shouldAddDismissIntent: Boolean): RemoteViews {
        // Decorated with dismiss, decorated without dismiss, or otherwise a ViewUtils.getLayoutId
        // choice between the normal and big text layouts, for which shouldAddDismissIntent is not
        // used.
        return if (ViewUtils.isDecoratedStyle()) {
            if (shouldAddDismissIntent) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style
                )
            }
        } else {
            RemoteViews(
                context.packageName,
                ViewUtils.getLayoutId(
                    R.layout.moe_rich_push_image_banner_text_expanded,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_big, sdkInstance
                )
            )
        }
    }


    /**
     * Creates the image banner view, using the decorated style layouts when the decorated style
     * is in use.
     *
     * @param shouldAddDismissIntent decides whether the decorated layout with the dismiss button is used.
     *
     * @return [RemoteViews]
     */
    fun createCollapsedViews(shouldAddDismissIntent: Boolean): RemoteViews {
        // Same three-way choice as createExpandedViews, but over the image banner layouts without
        // text.
        return if (ViewUtils.isDecoratedStyle()) {
            if (shouldAddDismissIntent) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style
                )
            }
        } else {
            RemoteViews(
                context.packageName,
                ViewUtils.getLayoutId(
                    R.layout.moe_rich_push_image_banner_expanded,
                    R.layout.moe_rich_push_image_banner_expanded_layout_big, sdkInstance
                )
            )
        }
    }

    /**
     * Paints the header section with image banner.
     *
     * @param helper        `NotificationViewHelper`
     * @param remoteViews   The `RemoteViews` to paint.
     * @param shouldShowHeader `Boolean` header object.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun bindHeaderViews(
        helper: NotificationViewHelper, remoteViews: RemoteViews,
        shouldShowHeader: Boolean
    ) {
        // The cross drawable is dark only when assetColor equals "darkGrey" exactly; any other
        // value, null included, gives the light cross.
        if (metaData.campaign.pushConfig.isCloseButtonEnabled) { // paint close button
            remoteViews.setImageViewResource(
                R.id.closeButton,
                if ("darkGrey" == template.assetColor) R.drawable.moe_rich_push_dark_cross else R.drawable.moe_rich_push_light_cross
            )
            remoteViews.setViewVisibility(R.id.closeButton, View.VISIBLE)
            helper.bindCommonViews(remoteViews, context, metaData)
        }
        // The flag comes from payload.showHeader; when it is false, appInfo keeps its layout
        // visibility and no header content is bound.
        if (shouldShowHeader) {
            remoteViews.setViewVisibility(R.id.appInfo, View.VISIBLE)
            // load the small icon
            remoteViews.setImageViewResource(
                R.id.smallIcon,
                sdkInstance.appInfo.resources.pushIcons.smallIcon
            )

            // A fresh helper built from the same sdkInstance binds the header, separate from the
            // helper passed in.
            val viewHelper = NotificationViewHelper(sdkInstance)
            viewHelper.bindHeaderInfo(context, remoteViews)
            remoteViews.setTextViewText(R.id.time, ViewUtils.getTimeText())
            remoteViews.setTextViewText(R.id.appName, ViewUtils.getAppName(context))
            viewHelper.bindHeaderStyle(remoteViews, template.headerStyle)
            // The time separator follows the same "darkGrey" rule as the close button.
            remoteViews.setImageViewResource(
                R.id.separatorTime,
                if ("darkGrey" == template.assetColor) R.drawable.moe_rich_push_dark_separator else R.drawable.moe_rich_push_light_separator
            )
        }
    }

    /**
     * Returns one of four fixed values: decorated with a large screen gives 100, decorated
     * otherwise gives 64, non-decorated with a large screen gives 286, and anything else gives
     * 256.
     */
    fun getImageHeight(isDecoratedStyle: Boolean): Int =
        if (isDecoratedStyle) (
                if (ViewUtils.isLargeScreen(sdkInstance.initConfig)) {
                    100
                } else {
                    64
                }
                ) else {
            if (ViewUtils.isLargeScreen(sdkInstance.initConfig)) {
                286
            } else {
                256
            }
        }
}
