// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory: its data sources carry the user
// agent and listener they would send and report requests with.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new DefaultHttpDataSource(userAgent, listener);
    }

    public static final class DefaultHttpDataSource implements HttpDataSource {
        public final String userAgent;
        public final TransferListener listener;

        DefaultHttpDataSource(String userAgent, TransferListener listener) {
            this.userAgent = userAgent;
            this.listener = listener;
        }
    }
}
