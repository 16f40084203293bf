package a6;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * Closeable store of persisted events per destination; callers must close it.
 */
public interface d_2 extends Closeable {
    Iterable I(TransportContext destination);

    Iterable T();

    void R0(Iterable events);

    int q();

    long I0(TransportContext destination);

    void p(TransportContext destination, long timeMs);

    PersistedEvent P(TransportContext destination, EventInternal event);

    void t(Iterable events);

    boolean v0(TransportContext destination);
}
