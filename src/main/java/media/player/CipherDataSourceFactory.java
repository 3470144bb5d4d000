/*
 * ExoPlayer DataSource.Factory that holds one AES cipher data source passed in at construction.
 * Every createDataSource call returns that same instance, never a new one.
 */
package media.player;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;
import com.elranex.android.Download.Audio.AudioPlayerService;

public final class CipherDataSourceFactory implements DataSource.Factory {
    public final AesCipherDataSource source;

    public CipherDataSourceFactory(AesCipherDataSource aesCipherDataSource) {
        this.source = aesCipherDataSource;
    }

    @Override
    public final DataSource createDataSource() {
        AesCipherDataSource dataSource = this.source;
        SimpleExoPlayer player = AudioPlayerService.player;
        return dataSource;
    }
}
