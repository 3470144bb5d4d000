// Stands in for the push/analytics SDK's log message of a failed in-app image load (renamed): its
// text, given when the logger asks for it.
package app.images;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadFailureLogger extends Lambda implements Function0 {
    public static final ImageLoadFailureLogger INSTANCE = new ImageLoadFailureLogger();

    public ImageLoadFailureLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "InApp_ViewEngine loadGif() : ";
    }
}
