/*
 * Supplies ExoPlayer extractor arrays, chosen by an integer kind that is fixed at construction.
 * The two shared instances use kind 1, which returns what TsExtractor.a gives, and kind 0, which
 * returns what AmrExtractor.a gives.
 */
package media.extractors;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

public final class ContainerExtractorsFactory implements ExtractorsFactory {
    public static final ContainerExtractorsFactory tsFactory = new ContainerExtractorsFactory(1);
    public static final ContainerExtractorsFactory amrFactory = new ContainerExtractorsFactory(0);
    public final int kind;

    public ContainerExtractorsFactory(int i) {
        this.kind = i;
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        int i = this.kind;
        // Any nonzero kind, not only 1, takes this branch, so kind 2 would act like tsFactory.
        if (i != 0) {
            return TsExtractor.a();
        }
        return AmrExtractor.a();
    }
}
