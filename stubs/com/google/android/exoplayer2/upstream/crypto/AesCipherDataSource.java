// Stand-in for ExoPlayer 2's AesCipherDataSource (nothing is read or decrypted here): keeps its key
// and the source it would decrypt.
package com.google.android.exoplayer2.upstream.crypto;

import com.google.android.exoplayer2.upstream.DataSource;

public final class AesCipherDataSource implements DataSource {
    public final byte[] secretKey;
    public final DataSource upstream;

    public AesCipherDataSource(byte[] secretKey, DataSource upstream) {
        this.secretKey = secretKey;
        this.upstream = upstream;
    }
}
