// Stands in for Play Core's split ingestion task (renamed IngestTask). Copying, verifying and
// installing the requested splits is the Play Store's service, which is not here, so each request
// fails.
package app.cynenex.rpc;

import android.content.Intent;

import b4.CompletionSource;

import java.util.List;

public final class IngestTask implements Runnable {
    private final CompletionSource completionSource;

    public IngestTask(SplitIngestor ingestor, List<Intent> requestInfos, CompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        completionSource.setException(new IllegalStateException("Split ingestion is not available."));
    }
}
