/*
 * Shares one INSTANCE of a stateless Function0 that returns the fixed log prefix for deleting
 * cached images, so callers reuse a single object.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeleteCachedImagesLog extends Lambda<String> implements Function0<String> {
    public static final DeleteCachedImagesLog INSTANCE = new DeleteCachedImagesLog();

    public DeleteCachedImagesLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_Utils deleteCachedImages() : ";
    }
}
