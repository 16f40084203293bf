/*
 * Gives a holder one call, release, to let go of what it holds.
 */
package cleanup;

/**
 * Something that holds resources until it is released; BaseFragment releases its holder on detach.
 */
public interface Releasable {
    void release();
}
