/*
 * Value type pairing a row id with its transport context and event. equals and hashCode cover the
 * same three fields, and toString prints all of them.
 */
package app.eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * Immutable record of id, transport context and event; the constructor rejects null context or
 * event.
 */
final class PersistedEventValue extends PersistedEvent {
    private final EventInternal event;
    private final long id;
    private final TransportContext transportContext;

    PersistedEventValue(long id, TransportContext transportContext, EventInternal event) {
        // id is a primitive and needs no check; only the two references are tested for null.
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut before the field comparisons.
        if (obj == this) {
            return true;
        }
        // Compares through PersistedEvent accessors, so any PersistedEvent with an equal id, context and event counts as
        // equal.
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent other = (PersistedEvent) obj;
        // The cheap long comparison of ids runs first, so the equals calls on context and event
        // run only when the ids match.
        return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
    }

    @Override
    public int hashCode() {
        // Different ids may share a hash: 4294967297 has high and low halves both 1, so it folds
        // to 0 just as id 0 does, and equals still tells them apart.
        long id = this.id;
        // Folds the long id into an int by XORing its high and low halves, then mixes in the other
        // fields with multiplier 1000003, matching equals.
        return ((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public EventInternal getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
