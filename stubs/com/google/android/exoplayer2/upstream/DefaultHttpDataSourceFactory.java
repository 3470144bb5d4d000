// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory: its data sources carry the user
// agent, request properties and listener they would send and report requests with.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this(userAgent, null);
    }

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        // ExoPlayer's factory also passes connect and read timeouts and the cross-protocol
        // redirect flag to each source.
        return new DefaultHttpDataSource(userAgent, getDefaultRequestProperties(), listener);
    }

    public static final class DefaultHttpDataSource implements HttpDataSource {
        public final String userAgent;
        public final RequestProperties requestProperties;
        public final TransferListener listener;

        DefaultHttpDataSource(String userAgent, RequestProperties requestProperties, TransferListener listener) {
            this.userAgent = userAgent;
            this.requestProperties = requestProperties;
            this.listener = listener;
        }
    }
}
