package app.di;

/**
 * The Rx schedulers that use cases run their work on; SchedulersImpl supplies them.
 */
public interface Schedulers {
}
