// Stands in for androidx.emoji2's MetadataRepo: the emoji font and its metadata list.
package androidx.emoji2.text;

import android.graphics.Typeface;
import androidx.emoji2.text.flatbuffer.MetadataList;

public final class MetadataRepo {
    final Typeface typeface;
    final MetadataList metadataList;

    public MetadataRepo(Typeface typeface, MetadataList metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
