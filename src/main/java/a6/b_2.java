package a6;

import s5.p_2;

/**
 * Immutable record of id, transport context and event; the constructor rejects null context or
 * event.
 */
final class b_2 extends k_2 {
    private final s5.i_2 c;
    private final long a;
    private final p_2 b;

    b_2(long id, p_2 transportContext, s5.i_2 event) {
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
        // Compares through k_2 accessors, so any k_2 with an equal id, context and event counts as
        // equal.
        if (!(obj instanceof k_2)) {
            return false;
        }
        k_2 other = (k_2) obj;
        return this.a == other.c() && this.b.equals(other.d()) && this.c.equals(other.b());
    }

    @Override
    public int hashCode() {
        long id = this.a;
        // Folds the long id into an int by XORing its high and low halves, then mixes in the other
        // fields with multiplier 1000003, matching equals.
        return ((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003 ^ this.b.hashCode()) * 1000003 ^ this.c.hashCode();
    }

    @Override
    public s5.i_2 b() {
        return this.c;
    }

    @Override
    public long c() {
        return this.a;
    }

    @Override
    public p_2 d() {
        return this.b;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.a + ", transportContext=" + this.b + ", event=" + this.c + "}";
    }
}
