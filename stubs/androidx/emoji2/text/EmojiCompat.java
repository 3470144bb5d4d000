// Stands in for androidx.emoji2's EmojiCompat: its metadata loader types (load minified a).
package androidx.emoji2.text;

public class EmojiCompat {

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(MetadataRepo metadataRepo);

        public abstract void onFailed(Throwable throwable);
    }

    public interface MetadataRepoLoader {
        void a(MetadataRepoLoaderCallback callback);
    }

    public abstract static class Config {
        public final MetadataRepoLoader a_4;

        protected Config(MetadataRepoLoader metadataLoader) {
            a_4 = metadataLoader;
        }
    }
}
