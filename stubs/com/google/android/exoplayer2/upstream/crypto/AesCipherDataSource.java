// Stand-in for ExoPlayer 2's AesCipherDataSource (nothing is read or decrypted here).
package com.google.android.exoplayer2.upstream.crypto;

import com.google.android.exoplayer2.upstream.DataSource;

public final class AesCipherDataSource implements DataSource {
}
