/*
 * Reacts to broadcasts by handing the current device locale list to App, after the base receiver
 * has handled the intent.
 */
package com.drarilix.ade.util.locale;

import android.content.Context;
import android.content.Intent;

import androidx.core.os.LocaleListCompat;

import com.drarilix.ade.app.App;

import app.locale.LocaleAwareReceiver;
import app.locale.LocaleExtensionsKt;

/**
 * On a device locale change, switches the app to the first of its languages that the device
 * lists (English when none).
 */
public final class LocaleReceiver extends LocaleAwareReceiver {
    public App app;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Other actions still reach the base receiver but change nothing here; app must be
        // assigned before the first locale broadcast arrives.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            app.applyLocale(LocaleExtensionsKt.getLocale(LocaleListCompat.getDefault()), false);
        }
    }
}
