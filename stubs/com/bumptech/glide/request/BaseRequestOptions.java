// Stand-in for Glide's BaseRequestOptions: the options a request and RequestOptions share.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected int errorId;
    protected Drawable placeholderDrawable;
    protected Drawable errorDrawable;
    protected Transformation transformation;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    public T error(int resourceId) {
        errorId = resourceId;
        return (T) this;
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        return (T) this;
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        return (T) this;
    }

    // Nothing is cached here, so every strategy loads afresh.
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }

    // Images are decoded at full size here, so only the transformation applies.
    public T transform(DownsampleStrategy strategy, Transformation transformation) {
        this.transformation = transformation;
        return (T) this;
    }

    /**
     * Unlike Glide's apply, drawable placeholders and error drawables set on the other options are
     * not carried over here.
     */
    protected void copyFrom(BaseRequestOptions<?> other) {
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.errorId != 0) {
            errorId = other.errorId;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
    }
}
