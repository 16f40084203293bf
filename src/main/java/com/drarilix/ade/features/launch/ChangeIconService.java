/*
 * Switches the launcher alias to LebanonRootActivity whenever the service is started, and
 * relaunches the app when its task is removed. The AliasManager is read through getAliasManager
 * from the public aliasManager field, and InjectedService.onCreate runs injection, which Android
 * calls before onStartCommand. onTaskRemoved sends the package's launch intent through a
 * PendingIntent and then stops the service.
 */
package com.drarilix.ade.features.launch;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.PendingIntentCompat;

import app.dalnelio.AliasManager;

public final class ChangeIconService extends InjectedService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        activateLebanonAlias();
        // The system will not recreate this service after killing it, so the alias switch is not
        // repeated.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void activateLebanonAlias() {
        getAliasManager().selectAlias("com.drarilix.ade.features.launch.LebanonRootActivity");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Context context = getApplicationContext();
        Intent startActivityIntent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Request code 1 with FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent before
        // creating this one, and the final false makes it immutable.
        PendingIntent pendingIntent = PendingIntentCompat.getActivity(context, 1,
                startActivityIntent, PendingIntent.FLAG_CANCEL_CURRENT, false);

        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // sneakyThrow never returns normally, so the checked CanceledException propagates
                // as it is; the throw keyword only satisfies the compiler.
                throw sneakyThrow(e);
            }
        }
        stopSelf();
    }

    public AliasManager aliasManager;

    public AliasManager getAliasManager() {
        return aliasManager;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
