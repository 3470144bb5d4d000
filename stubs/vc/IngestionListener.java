// Stands in for Play Core's split ingestion contract (renamed IngestionListener).
package vc;

import android.content.Intent;

import b4.CompletionSource;

import java.util.List;

public interface IngestionListener {
    void ingest(List<Intent> requestInfos, CompletionSource taskCompletionSource);
}
