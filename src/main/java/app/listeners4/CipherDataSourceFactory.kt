/*
 * Hands ExoPlayer the single AES cipher data source it was built with, returning that same
 * instance on each createDataSource call.
 */
package app.listeners4

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource

class CipherDataSourceFactory(dataSource: AesCipherDataSource) : DataSource.Factory {
    @JvmField
    val cipherSource: AesCipherDataSource = dataSource

    override fun createDataSource(): DataSource {
        return this.cipherSource
    }
}
