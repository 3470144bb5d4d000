// Stand-in for the rich-push SDK's image widget (renamed): a widget showing the image at imageUrl.
package app.notification.style

import android.widget.ImageView

class ImageWidget(
    type: Int,
    name: String,
    text: String,
    val imageUrl: String,
    val scaleType: ImageView.ScaleType
) : Widget(type, name, text)
