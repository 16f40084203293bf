/*
 * Drives a Robolectric application the way a user does. The constructor resets shared state and
 * starts ApiServer, and signIn stores a session from that server's login. launch and follow build
 * activities, while tap, dialogShowing and texts click or read the visible view tree. idleUntil is
 * the common wait: it runs the main looper and polls a condition while OkHttp and server threads
 * work in real time, and awaitCalls and stop build on it. A test makes one driver in setUp and
 * must call stop in tearDown, which drains calls and image loads before the server goes away.
 */
package com.drarilix.ade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarilix.ade.app.App;
import com.drarilix.ade.features.launch.ChangeIconService;
import com.drarilix.ade.features.launch.RootActivity;
import com.google.firebase.StandInBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import session.SessionRepository;

/**
 * Drives the app in Robolectric the way a user does: the launcher entry, taps, dialogs; the API
 * stand-in runs on a loopback port, and the stored base URL and Remote Config's BASE_URL point
 * at it.
 */
public final class AppDriver {
    /**
     * The one Robolectric application of the test; helpers cast it to App for its session and HTTP
     * client.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final ApiServer api;

    public AppDriver() throws Exception {
        // Reset first, so the remote value set below survives and nothing from an earlier test
        // remains.
        StandInBackend.reset();
        // one image loader a process, built on its app: each test's app gets its own
        ReflectionHelpers.setStaticField(ImageLoaderHolder.class, "imageLoader", null);
        // Started before either base URL is set, since both take its address.
        api = ApiServer.start();
        StandInBackend.setRemoteValue("BASE_URL", api.getBaseUrl());
        // the stored base URL (the API's default until Remote Config replaces it) points here too
        ((App) app).getSession().setBaseUrl(api.getBaseUrl());
    }

    public void stop() {
        // calls still in flight end here, not in the next test, and against the running server: a
        // connection that the JDK's HttpServer accepts while it stops is left open, and a call on it
        // would wait out its read timeout (calls queued behind a stalled server are accepted then)
        awaitCalls();
        // so do image loads: one that resumed on the main looper while the next test sets up would
        // lay out this test's views with no application
        ImageLoader images = ReflectionHelpers.getStaticField(ImageLoaderHolder.class, "imageLoader");
        if (images != null) {
            // The loader's coroutine scope is reached by reflection on private fields; its Job has
            // one child for each load still running.
            CoroutineScope scope = ReflectionHelpers.getField(ReflectionHelpers.getField(images, "loader"), "scope");
            Job loads = JobKt.getJob(scope.getCoroutineContext());
            // idleUntil also runs the main looper, so loads that resume there can finish and drop
            // their child job.
            idleUntil("the image loads to end", () -> !loads.getChildren().iterator().hasNext());
        }
        // Stopped last, once no call or load can still reach it.
        api.stop();
    }

    /** Waits until no API call runs, and none that an answer starts on the main looper either. */
    public void awaitCalls() {
        // OkHttp's dispatcher counts running calls, including synchronous execute calls on other
        // threads.
        Dispatcher calls = ((App) app).httpClient.dispatcher();
        // Both must hold in one check: a finished call may have posted its answer to the main
        // looper, and that answer may start another call.
        idleUntil("the API calls to end", () -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public SessionRepository session() {
        return ((App) app).getSession();
    }

    /**
     * A returning user of the country: the country is chosen and a session from the API's token
     * login is stored, as the splash leaves them.
     */
    public void signIn(boolean egypt) throws Exception {
        // Both flags are written before the login, so the stored state matches a user who passed
        // country choice.
        session().setEgypt(egypt);
        session().setCountrySelected(true);
        // Sent through the app's own httpClient, so the request passes its configured
        // interceptors; the empty byte body makes it a POST.
        Request login = new Request.Builder().url(api.getBaseUrl() + "/api/v1/auth/login")
                .header("Authorization", "YOUR_API_TOKEN").tag(String.class, "tag__do_not_send_token_header")
                .post(RequestBody.create(new byte[0])).build();
        // execute blocks the test thread until the loopback server answers, and try-with-resources
        // closes the response body.
        try (Response response = ((App) app).httpClient.newCall(login).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Takes successResult.session from the JSON reply; if the field is missing, this line
            // throws and fails the test.
            session().setAccessToken(body.getAsJsonObject("successResult").get("session").getAsString());
        }
    }

    /**
     * Starts the launcher entry as a device does; returns the started activity's controller.
     * Robolectric's ActivityController enables the activity's own component as it attaches it (a
     * device leaves the setting alone), so the stored setting is put back before onCreate reads it.
     */
    public ActivityController<RootActivity> launch() {
        PackageManager pm = app.getPackageManager();
        ComponentName root = new ComponentName(app, RootActivity.class);
        // Read before buildActivity changes it, so the value put back is the one the device state
        // had.
        int setting = pm.getComponentEnabledSetting(root);
        // A dynamic proxy implements every ActivityLifecycleCallbacks method, so only the one that
        // matters needs a body.
        Application.ActivityLifecycleCallbacks restore = (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityPreCreated")) {
                        // onActivityPreCreated runs just before onCreate, after the controller has
                        // enabled the component, so the stored setting wins.
                        pm.setComponentEnabledSetting(root, setting, PackageManager.DONT_KILL_APP);
                    }
                    // equals answers by identity so unregisterActivityLifecycleCallbacks can find
                    // this object. The other callback methods are void, so null is their return.
                    return method.getName().equals("equals") ? (Object) (proxy == args[0]) : null;
                });
        app.registerActivityLifecycleCallbacks(restore);
        try {
            Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
            // setup runs create, start, resume and visible, so the returned activity is on screen.
            return Robolectric.buildActivity(RootActivity.class, intent).setup();
        } finally {
            // Unregistered in finally, so a failing setup leaves no callback to rewrite the
            // setting on later launches.
            app.unregisterActivityLifecycleCallbacks(restore);
        }
    }

    /** Runs the services the app started since the last call. */
    public void runStartedServices() {
        Intent intent;
        // Drains Robolectric's queue of started-service intents until it returns null. Every
        // queued intent is handed to ChangeIconService, whatever component it names.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // No start flags and start id 1.
            Robolectric.buildService(ChangeIconService.class, intent).create().startCommand(0, 1);
        }
    }

    /** Opens the activity that the given one started, as the system would. */
    public <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Consumes the next started intent; a missing one or another class fails with what was
        // actually started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Lets the main looper and the app's background work (network) run until the condition holds. */
    public void idleUntil(String what, BooleanSupplier condition) {
        // A 20-second deadline on the real clock, because network work runs on real threads
        // outside Robolectric's scheduler.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper runs before every check, so work posted from background threads is
            // handled before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // A short sleep gives the OkHttp and server threads time to progress between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public boolean dialogShowing(String text) {
        Dialog dialog = latestDialog();
        // Only the most recent dialog is checked, and only while it shows; a dismissed one counts
        // as absent.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Taps the visible view that shows this text. */
    public void tap(View root, String text) {
        // find returns the first match in depth-first layout order, so with two matching views the
        // earlier one is tapped.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        idle();
    }

    public void grantPermission(Activity activity, String permission) {
        // Granted in the shadow app first, so a permission check inside the result handler already
        // passes.
        shadowOf(app).grantPermissions(permission);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Delivers the last request's code and names with a one-element GRANTED array, matching a
        // request for a single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so failure messages list only what a user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with the CharSequence, so styled or spanned text
        // matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
