/*
 * Decides whether the app is running under debugging conditions and gates work on that answer.
 * isDebuggable combines the manifest debuggable flag, a connected debugger and an active ADB link,
 * where the ADB state comes from the ADB settings plus the USB state broadcast. guardDebugger
 * either runs the caller's block or shows a blocking dialog whose OK button runs the detection
 * callback.
 */
package app.security;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Debug;
import android.provider.Settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

public abstract class DebugDetector {
    /**
     * True only when ADB is switched on and a channel is in use, meaning wireless ADB is on or USB
     * is connected.
     */
    private static final boolean isAdbEnabled(Context context) {
        boolean adbActive = false;
        if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) != 0) {
            // With ADB enabled but neither wireless nor USB active, adbActive stays false.
            if (Settings.Global.getInt(context.getContentResolver(), "adb_wifi_enabled", 0) != 0 || isUsbConnected(context)) {
                adbActive = true;
            }
            return adbActive;
        }
        return false;
    }

    private static final boolean isUsbConnected(Context context) {
        // Sticky broadcast read without registering a receiver
        Intent usbState = context.registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
        if (usbState != null) {
            Bundle extras = usbState.getExtras();
            if (extras != null) {
                // A missing connected extra reads as false, which is the default of
                // Bundle.getBoolean.
                return extras.getBoolean("connected");
            }
        }
        return false;
    }

    public static final boolean isDebuggable(Activity activity) {
        // The checks run in order and stop at the first true one, so the ADB settings are read
        // only for a non-debuggable app with no debugger attached.
        return (activity.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected() || isAdbEnabled(activity);
    }

    public static final void guardDebugger(Activity activity, Function0 onDetected, Function0 block) {
        if (isDebuggable(activity)) {
            // The dialog cannot be cancelled, so only OK dismisses it, and block is not invoked on
            // this path.
            new MaterialAlertDialogBuilder(activity).setMessage("Device is in debug mode. Please disconnect the debugger and retry again.").setPositiveButton(android.R.string.ok, (dialog, which) -> onDebugDialogOk(onDetected, dialog, which)).setCancelable(false).show();
        } else {
            block.invoke();
        }
    }

    private static final void onDebugDialogOk(Function0 onDetected, DialogInterface dialog, int which) {
        onDetected.invoke();
    }
}
