/*
 * Declares the storage contract for transport events, which is also Closeable. It stores events
 * per TransportContext, loads them in batches and lists contexts with work. It also records send
 * outcomes, tracks per-context next call times and performs cleanup.
 */
package storage2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface EventStore extends Closeable {

    PersistedEvent persist(TransportContext transportContext, EventInternal eventInternal);

    Iterable<PersistedEvent> loadBatch(TransportContext transportContext);

    Iterable<TransportContext> loadActiveContexts();

    boolean hasPendingEventsFor(TransportContext transportContext);

    int cleanUp();

    void recordSuccess(Iterable<PersistedEvent> events);

    void recordFailure(Iterable<PersistedEvent> events);

    void recordNextCallTime(TransportContext context, long time);

    long nextCallTime(TransportContext context);

}
