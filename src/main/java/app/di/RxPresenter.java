/*
 * Base for presenters that own a CompositeDisposable and dispose it on close or clearDisposables.
 * Once disposed, the composite stays disposed and disposes anything added to it later.
 */
package app.di;

import java.io.Closeable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class RxPresenter implements Closeable {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Schedulers schedulers;

    protected RxPresenter(Schedulers schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public void close() {
        clearDisposables();
    }

    public final void clearDisposables() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }
}
