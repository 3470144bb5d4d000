// Stands in for Google's data transport payload reader (renamed BlobMappers): joins the chunks of
// a payload, one per cursor row, in row order.
package blob;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

import storage2.Inspector;

public final class BlobMappers {
    public static final Inspector.InspectorCallback READ_BYTES = o -> {
        Cursor cursor = (Cursor) o;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    };
}
