/*
 * Base broadcast receiver that has Hilt inject it as a LocaleReceiver the first time onReceive
 * runs. Double-checked locking on the volatile flag keeps injection to a single run even when
 * broadcasts arrive concurrently. Subclasses that override onReceive need to call super for
 * injection to happen.
 */
package app.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarilix.ade.util.locale.LocaleReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LocaleAwareReceiver extends BroadcastReceiver {
    private volatile boolean registered = false;
    private final Object lock = new Object();
    private final boolean enabled = false;

    // Injects the receiver's dependencies once, on the first broadcast.
    protected void registerIfNeeded(Context context) {
        if (registered) {
            return;
        }
        synchronized (lock) {
            if (registered) {
                return;
            }
            ((LocaleReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .inject((LocaleReceiver) UnsafeCasts.unsafeCast(this));
            // The flag is set only after inject returns, so if inject throws, the next broadcast
            // tries again.
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registerIfNeeded(context);
    }
}
