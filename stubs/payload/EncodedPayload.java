// Stands in for Google's data transport EncodedPayload: an event's bytes and their encoding.
package payload;

import encoding.StringKey;

public final class EncodedPayload {
    private final StringKey encoding;
    private final byte[] bytes;

    public EncodedPayload(StringKey encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
