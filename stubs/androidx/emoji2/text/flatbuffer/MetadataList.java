// Stands in for androidx.emoji2's flatbuffer MetadataList: the root table of the font's emoji metadata.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataList {
    final ByteBuffer bb;
    final int bbPos;

    public MetadataList(ByteBuffer buffer) {
        bb = buffer.order(ByteOrder.LITTLE_ENDIAN);
        bbPos = bb.getInt(bb.position()) + bb.position();
    }
}
