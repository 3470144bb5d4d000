/*
 * Builds, only when invoke runs, a log line naming the image URL that a MemoryCache is saving,
 * prefixed with that cache's tag. Both values are captured when the object is created.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MemoryCacheSaveLog extends Lambda<String> implements Function0<String> {
    public final MemoryCache this$0;
    public final String $imageUrl;

    public MemoryCacheSaveLog(MemoryCache cache, String imageUrl) {
        super(0);
        this.this$0 = cache;
        this.$imageUrl = imageUrl;
    }

    @Override
    public String invoke() {
        return this.this$0.tag + " Saving image in Memory Cache - " + this.$imageUrl;
    }
}
