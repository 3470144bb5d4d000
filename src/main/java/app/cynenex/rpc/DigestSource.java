package app.cynenex.rpc;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Source of data over which to compute digests.
 */
public interface DigestSource {

    /**
     * Returns the length (in bytes) of this source.
     */
    long getLength();

    /**
     * Feeds data from this source into the provided digesters.
     */
    void updateDigests(MessageDigest[] mds, long mdsOffset, int chunkSize) throws IOException;
}
