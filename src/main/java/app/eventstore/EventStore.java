/*
 * Contract for event persistence keyed by TransportContext. persist stores one event and returns
 * it as a PersistedEvent, and loadBatch and hasPendingEventsFor read a destination's queue. Each
 * destination also keeps a next call time in milliseconds.
 */
package app.eventstore;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * Closeable store of persisted events per destination; callers must close it.
 */
public interface EventStore extends Closeable {
    Iterable loadBatch(TransportContext destination);

    Iterable loadActiveContexts();

    void R0(Iterable events);

    int cleanUp();

    long getNextCallTime(TransportContext destination);

    void recordNextCallTime(TransportContext destination, long timeMs);

    PersistedEvent persist(TransportContext destination, EventInternal event);

    void t(Iterable events);

    boolean hasPendingEventsFor(TransportContext destination);
}
