/*
 * Holds a slide row's views: a RelativeLayout root with two texts and three images, passed in
 * already found and kept in fields. There is no lookup, inflate or getRoot here, so callers use
 * the root field directly.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SlideItemBinding {
    public final RelativeLayout root;
    public final TextView askDeoubtTxt;
    public final ImageView askedIcon;
    public final ImageView playImg;
    public final TextView slideTxt;
    public final ImageView vidSlideImage;

    public SlideItemBinding(RelativeLayout root, TextView askDeoubtTxt, ImageView askedIcon, ImageView playImg, TextView slideTxt, ImageView vidSlideImage) {
        this.root = root;
        this.askDeoubtTxt = askDeoubtTxt;
        this.askedIcon = askedIcon;
        this.playImg = playImg;
        this.slideTxt = slideTxt;
        this.vidSlideImage = vidSlideImage;
    }
}
