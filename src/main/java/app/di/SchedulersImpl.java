/*
 * Holds the two RxJava schedulers behind the Schedulers interface: the Android main thread for UI
 * work and the shared IO pool for blocking work.
 */
package app.di;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulersImpl implements Schedulers {
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public SchedulersImpl() {
        this.mainScheduler = AndroidSchedulers.mainThread();
        this.ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
    }
}
