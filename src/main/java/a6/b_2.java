package a6;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * Immutable record of id, transport context and event; the constructor rejects null context or
 * event.
 */
final class b_2 extends PersistedEvent {
    private final EventInternal c;
    private final long a;
    private final TransportContext b;

    b_2(long id, TransportContext transportContext, EventInternal event) {
        this.a = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.b = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.c = event;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through PersistedEvent accessors, so any PersistedEvent with an equal id, context and event counts as
        // equal.
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent other = (PersistedEvent) obj;
        return this.a == other.getId() && this.b.equals(other.getTransportContext()) && this.c.equals(other.getEvent());
    }

    @Override
    public int hashCode() {
        long id = this.a;
        // Folds the long id into an int by XORing its high and low halves, then mixes in the other
        // fields with multiplier 1000003, matching equals.
        return ((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003 ^ this.b.hashCode()) * 1000003 ^ this.c.hashCode();
    }

    @Override
    public EventInternal getEvent() {
        return this.c;
    }

    @Override
    public long getId() {
        return this.a;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.b;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.a + ", transportContext=" + this.b + ", event=" + this.c + "}";
    }
}
