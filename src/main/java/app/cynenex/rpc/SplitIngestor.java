package app.cynenex.rpc;

import android.content.Context;
import android.content.Intent;

import b4.CompletionSource;
import uc.SplitStore;
import uc.a_2;
import vc.IngestionListener;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link IngestionListener} that hands ingestion requests
 * to a background executor.
 */
public final class SplitIngestor implements IngestionListener {

    public final Context context;
    public final Executor executor;
    public final SplitVerifier verifier;
    public final SplitStore splitStore;


    /**
     * @param context     - Application context
     * @param executor    - Executor that ingestion runs on
     * @param verifier    - For verifying and installing splits
     * @param splitStore  - Split storage
     * @param customCheck - Not used.
     */
    public SplitIngestor(
        Context context,
        Executor executor,
        SplitVerifier verifier,
        SplitStore splitStore,
        com.google.android.play.core.cynenex.p_2 customCheck) {
        this.context = context;
        this.splitStore = splitStore;
        this.verifier = verifier;
        this.executor = executor;
    }

    @Override
    public final void ingest(List<Intent> requestInfos, CompletionSource taskCompletionSource) {
        // Fails on the caller's thread while a_2.c is unset, before any work is queued.
        if (a_2.c.get() == null) {
            throw new IllegalStateException("Ingestion should only be called in CyneNex mode.");
        }
        // Ingestion runs later on the executor, so this returns before it finishes. The caller
        // learns the outcome only through the completion source.
        executor.execute(new IngestTask(this, requestInfos, taskCompletionSource));
    }
}
