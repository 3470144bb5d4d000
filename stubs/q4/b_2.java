// Stand-in for Glide's RequestBuilder (minified q4.b_2). It loads a local file, file or content URI,
// resource id, drawable or bitmap (decoded with BitmapFactory) into an ImageView or target, applying
// the transformation; a remote URL or a missing image is a failed load, which shows the error
// drawable, else the placeholder.
package q4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.InputStream;

/**
 * Unlike Glide, loads run synchronously on the caller's thread and decode at full size, with no
 * caching and no placeholder while loading.
 */
public class b_2 extends BaseRequestOptions<b_2> {
    private final Context context;
    private Object model;
    private boolean crossFade;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 load(Object model) {
        this.model = model;
        return this;
    }

    public b_2 apply(BaseRequestOptions<?> options) {
        copyFrom(options);
        return this;
    }

    public b_2 transition(DrawableTransitionOptions options) {
        // Any non-null options turn on a fixed 300 ms fade; Glide uses the options' own duration.
        crossFade = options != null;
        return this;
    }

    public void into(ImageView view) {
        // Transforms use the view's current size, 0 by 0 before layout; Glide waits for
        // measurement.
        Bitmap bitmap = decode(view.getWidth(), view.getHeight());
        if (bitmap == null) {
            view.setImageDrawable(failureDrawable());
            return;
        }
        Drawable result = new BitmapDrawable(context.getResources(), bitmap);
        if (crossFade) {
            Drawable start = placeholderId != 0 ? context.getDrawable(placeholderId) : new ColorDrawable(0);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] {start, result});
            transition.setCrossFadeEnabled(true);
            view.setImageDrawable(transition);
            transition.startTransition(300);
        } else {
            view.setImageDrawable(result);
        }
    }

    public void into(m5.e_2<Bitmap> target) {
        // Targets get 0 by 0; Glide first asks the target its size.
        Bitmap bitmap = decode(0, 0);
        if (bitmap == null) {
            target.onLoadFailed(failureDrawable());
        } else {
            target.onResourceReady(bitmap, null);
        }
    }

    private Drawable failureDrawable() {
        if (errorDrawable != null || placeholderDrawable != null) {
            return errorDrawable != null ? errorDrawable : placeholderDrawable;
        }
        int id = errorId != 0 ? errorId : placeholderId;
        return id != 0 ? context.getDrawable(id) : null;
    }

    private Bitmap decode(int width, int height) {
        Bitmap bitmap;
        try {
            bitmap = decodeModel();
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap != null && transformation != null) {
            bitmap = transformation.transform(bitmap, width, height);
        }
        return bitmap;
    }

    private Bitmap decodeModel() throws Exception {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        } else if (model instanceof Drawable) {
            return toBitmap((Drawable) model);
        } else if (model instanceof Integer) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            return bitmap != null ? bitmap : toBitmap(context.getDrawable((Integer) model));
        } else if (model instanceof File) {
            return BitmapFactory.decodeFile(((File) model).getPath());
        } else if (model instanceof Uri) {
            return decodeUri((Uri) model);
        } else if (model instanceof String && !((String) model).isEmpty()) {
            Uri uri = Uri.parse((String) model);
            return uri.getScheme() == null ? BitmapFactory.decodeFile((String) model) : decodeUri(uri);
        }
        return null;
    }

    private Bitmap decodeUri(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        // Web URLs fail here; Glide downloads them.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
