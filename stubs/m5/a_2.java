// Stand-in for Glide's BitmapImageViewTarget (minified m5.a_2): shows the bitmap, or the failure
// drawable, in its ImageView.
package m5;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public class a_2 implements e_2<Bitmap> {
    protected final ImageView view;

    public a_2(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
