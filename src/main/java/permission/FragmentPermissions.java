/*
 * Requests runtime permissions for a fragment and routes the answer to callbacks the caller sets.
 * The constructor registers a multiple-permission request with the host activity's result registry
 * and unregisters it when the fragment is destroyed. The result is a map from permission name to
 * granted flag. It flows from PermissionResultCallback through handlePermissions into
 * dispatchResult, which passes the whole map to onGranted or onDenied.
 */
package permission;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentPermissions {
    private final Fragment fragment;
    /**
     * Either callback may stay null; that outcome is then dropped.
     */
    private Function1 onGranted;
    private Function1 onDenied;
    private ActivityResultLauncher launcher;

    public FragmentPermissions(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        // requireActivity() makes construction fail unless the fragment is already attached to an
        // activity.
        final ActivityResultRegistry activityResultRegistry = fragment.requireActivity().getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(activityResultRegistry, "fragment.requireActivity().activityResultRegistry");
        // The activity class name plus a random UUID keeps keys apart for instances created in the
        // same activity, even within the same millisecond.
        ActivityResultLauncher registered = activityResultRegistry.register(
                "Permission_" + fragment.requireActivity().getClass().getName() + "_" + UUID.randomUUID(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback()
        );
        Intrinsics.checkNotNullExpressionValue(registered, "registry.register(\n     \u2026Permissions\n            )");
        launcher = registered;

        // Registering on the registry without a LifecycleOwner leaves unregistering to the caller,
        // and this observer does it on destroy. Only onDestroy adds behavior; the other callbacks
        // defer to the defaults.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                launcher.unregister();
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }
        });
    }

    /**
     * Example: {CAMERA=false, RECORD_AUDIO=true} stops at the true entry and hands onGranted the
     * full map, false entries included. An empty or all-false map goes to onDenied.
     */
    private void dispatchResult(Map result) {
        // The granted callback runs as soon as at least one permission was granted.
        boolean anyGranted = false;
        if (!result.isEmpty()) {
            Iterator iterator = result.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if ((Boolean) entry.getValue()) {
                    anyGranted = true;
                    break;
                }
            }
        }
        if (anyGranted) {
            if (onGranted != null) {
                onGranted.invoke(result);
            }
        } else {
            if (onDenied != null) {
                onDenied.invoke(result);
            }
        }
    }

    /**
     * Callbacks are read only when the result arrives, so they can be set after this call. After
     * the fragment's onDestroy the launcher is unregistered.
     */
    public final void launch(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        launcher.launch(permissions);
    }

    /**
     * Assigns to the receiver argument, not to the instance the method is called on, and replaces
     * any earlier callback; setOnGranted works the same way.
     */
    public final void setOnDenied(FragmentPermissions receiver, Function1 value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        receiver.onDenied = value;
    }

    public final void setOnGranted(FragmentPermissions receiver, Function1 value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        receiver.onGranted = value;
    }

    /**
     * Static bridge called by PermissionResultCallback; its name and signature are what that
     * callback's function delegate refers to.
     */
    public static final void handlePermissions(FragmentPermissions receiver, Map result) {
        receiver.dispatchResult(result);
    }

    public final ActivityResultLauncher getLauncher() {
        return launcher;
    }

    /**
     * Inner class, so the callback reaches the FragmentPermissions that registered it.
     */
    private final class PermissionResultCallback implements ActivityResultCallback, FunctionAdapter {
        public final void onPermissionsResult(Map result) {
            Intrinsics.checkNotNullParameter(result, "p0");
            handlePermissions(FragmentPermissions.this, result);
        }

        @Override
        public final Function getFunctionDelegate() {
            // A new reference is built on each call. References to the same member on the same
            // receiver still compare equal, which keeps equals and hashCode stable.
            return new FunctionReferenceImpl(1, FragmentPermissions.this, FragmentPermissions.class, "handlePermissions", "handlePermissions(Ljava/util/Map;)V", 0);
        }

        @Override
        public void onActivityResult(Object o) {
            // For the RequestMultiplePermissions contract, the untyped result is a map from
            // permission name to granted flag.
            onPermissionsResult((Map) o);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof ActivityResultCallback && o instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
