// Stands in for androidx.emoji2's MetadataListReader.read (as the callers name it): finds the emoji metadata in a font's meta table.
package tasks;

import androidx.emoji2.text.flatbuffer.MetadataList;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WidevineSessionManager {

    public static MetadataList readMetadata(ByteBuffer buffer) throws IOException {
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        int numTables = font.getShort(4) & 0xffff;
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + i * 16;
            if (font.getInt(record) == 0x6d657461) {
                metaOffset = font.getInt(record + 8) & 0xffffffffL;
                break;
            }
        }
        if (metaOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        long dataMaps = font.getInt((int) metaOffset + 12) & 0xffffffffL;
        for (int i = 0; i < dataMaps; i++) {
            int map = (int) metaOffset + 16 + i * 12;
            if (font.getInt(map) == 0x456d6a69) {
                font.position((int) (metaOffset + (font.getInt(map + 4) & 0xffffffffL)));
                return new MetadataList(font);
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
