package a6;

import java.io.Closeable;

import s5.p_2;

/**
 * Closeable store of persisted events per destination; callers must close it.
 */
public interface d_2 extends Closeable {
    Iterable I(p_2 destination);

    Iterable T();

    void R0(Iterable events);

    int q();

    long I0(p_2 destination);

    void p(p_2 destination, long timeMs);

    k_2 P(p_2 destination, s5.i_2 event);

    void t(Iterable events);

    boolean v0(p_2 destination);
}
