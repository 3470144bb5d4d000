// Stand-in for Glide's Target (minified m5.e_2): receives a request's result or its failure.
package m5;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public interface e_2<R> {
    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);
}
