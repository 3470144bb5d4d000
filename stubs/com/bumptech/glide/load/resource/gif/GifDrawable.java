// Stand-in for Glide's GifDrawable (the type a GIF request's result is read as; GIFs are decoded as
// their first frame here, so none is made).
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Drawable;

public abstract class GifDrawable extends Drawable {
}
