/*
 * Drives RootActivity's splash through AppDriver against ApiServer and StandInBackend. It covers
 * the notification prompt, the country choice, the launcher-alias switch, topic subscriptions, the
 * remote update check, login failures and the interstitial timing. setUp starts ChangeIconService
 * so every test begins past the first start, and keeps the telephony shadow so tests can set the
 * SIM state and network country. Remote values and session.setBaseUrl decide where the login goes.
 * tearDown clears the ads-failure property and stops any extra HTTPS server before stopping the
 * driver.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.drarilix.ade.features.launch.ChangeIconService;
import com.drarilix.ade.features.launch.RootActivity;
import com.drarilix.ade.features.main.MainActivity;
import com.google.firebase.StandInBackend;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import apistub.ApiServer;
import permission.FragmentPermissions;
import session.SessionRepository;

/** The splash, from the notification prompt to the main screen (past the first start). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Activity-alias names, looked up as components in the package manager to see which launcher
     * entry the splash enabled.
     */
    private static final String EGYPT_ALIAS = "com.drarilix.ade.features.launch.EgyptRootActivity";
    private static final String LEBANON_ALIAS = "com.drarilix.ade.features.launch.LebanonRootActivity";
    private AppDriver driver;
    private SessionRepository session;
    /**
     * Shadow of the system TelephonyManager; the SIM state and network country ISO set on it
     * decide whether the splash asks for a country.
     */
    private ShadowTelephonyManager sim;
    /**
     * Set only by the code 103 test and null otherwise, so tearDown checks it before stopping.
     */
    private HttpsServer loginServer;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        session = driver.session();
        sim = shadowOf(driver.app.getSystemService(TelephonyManager.class));
        // past the first start, which switches the launcher icon (StartTest follows it)
        Robolectric.buildService(ChangeIconService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // A system property outlives the test, so every teardown clears the ad-failure switch.
        System.clearProperty("stubs.ads.fail");
        if (loginServer != null) {
            loginServer.stop(0);
        }
        driver.stop();
    }

    @Test
    public void notNowDeclinesTheNotificationPromptAndGoesOn() {
        RootActivity root = driver.launch().get();
        driver.idleUntil("the notification prompt", () -> driver.dialogShowing("Not now"));
        driver.tap(dialog(), "Not now");
        // Declining records the refusal and never asks the system for the permission.
        assertTrue(session.getHasRefusedNotificationsPermission());
        assertNull(shadowOf(root).getLastRequestedPermission());
        // The splash still goes on to the country dialog after a refusal.
        driver.idleUntil("the country dialog", () -> driver.dialogShowing("Next"));
    }

    @Test
    public void twoPermissionHelpersOfOneScreenEachGetTheirOwnResult() {
        RootActivity root = driver.launch().get();
        Fragment splash = root.getSupportFragmentManager().getFragments().get(0);
        // one made first loads the classes, so the next two are made within the same millisecond
        new FragmentPermissions(splash);
        FragmentPermissions first = new FragmentPermissions(splash);
        FragmentPermissions second = new FragmentPermissions(splash);
        List<String> results = new ArrayList<>();
        for (FragmentPermissions helper : Arrays.asList(first, second)) {
            String name = helper == first ? "first" : "second";
            helper.setOnGranted(helper, result -> results.add(name + " granted"));
            helper.setOnDenied(helper, result -> results.add(name + " denied"));
        }
        first.launch(new String[] {Manifest.permission.POST_NOTIFICATIONS});
        // Granting answers the pending request. Only the first helper's granted callback may run:
        // no denied callback and nothing for the second helper on the same fragment.
        driver.grantPermission(root, Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(Arrays.asList("first granted"), results);
    }

    @Test
    public void newUserWithoutSimChoosesTheCountryThenLogsInAndRegisters() {
        // The SIM is absent, so even with the network country at lb, the user is asked to choose.
        sim.setNetworkCountryIso("lb");
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        RootActivity root = driver.launch().get();
        driver.idleUntil("the notification prompt", () -> driver.dialogShowing("Allow"));
        driver.tap(dialog(), "Allow");
        driver.grantPermission(root, Manifest.permission.POST_NOTIFICATIONS);

        driver.idleUntil("the country dialog", () -> driver.dialogShowing("Next"));
        View countries = dialog();
        // Tapping Lebanon and then Egypt shows the boxes act as one choice, because the later tap
        // unchecks the earlier one.
        driver.tap(countries, "Lebanon");
        driver.tap(countries, "Egypt");
        assertTrue(((CheckBox) countries.findViewById(R.id.egyptCheckBox)).isChecked());
        assertFalse(((CheckBox) countries.findViewById(R.id.lebanonCheckBox)).isChecked());
        driver.tap(countries, "Next");

        // The splash finishes itself when it hands over to the main screen.
        driver.idleUntil("the main screen", root::isFinishing);
        driver.follow(root, MainActivity.class);
        assertTrue(session.isEgypt());
        assertTrue(session.hasAccessToken());
        assertTrue(session.isCountrySelected());
        assertTrue(session.isNotificationEnabled());
        // Choosing Egypt enables only its alias and disables RootActivity's own entry. The Lebanon
        // alias stays at its manifest default.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasSetting(EGYPT_ALIAS));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, aliasSetting(LEBANON_ALIAS));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasSetting(RootActivity.class.getName()));
        // Set equality ignores order, so only the members count: the shared notify topic plus the
        // Egypt ones.
        assertEquals(new LinkedHashSet<>(Arrays.asList("notify", "EGP_PRICE_", "EGP_FUEL_PRICES", "EGP_PROMOTION", "EGP_TEST")),
                StandInBackend.getTopics());
    }

    @Test
    public void leavingTheSplashAndComingBackKeepsItsOneCountryDialog() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        sim.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        ActivityController<RootActivity> root = driver.launch();
        driver.idleUntil("the country dialog", () -> driver.dialogShowing("Next"));
        // Leaving and coming back runs the splash's lifecycle again, and it must not open a second
        // country dialog.
        root.pause().stop().restart().resume();
        driver.idleUntil("the splash resumed", () -> root.get().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
        driver.awaitCalls();
        // Only dialogs still showing are counted, since dismissed ones stay in ShadowDialog's
        // list.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void newUserFromTheSimCountryStoresTheRemoteBaseUrlAndRegisters() {
        // localhost names the same server by a different string, so a stored value equal to it can
        // only have come from Remote Config.
        String remote = driver.api.getBaseUrl().replace("127.0.0.1", "localhost");
        StandInBackend.setRemoteValue("BASE_URL", remote);
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With only the network country set, the splash picks Lebanon by itself; nothing here taps
        // a country dialog.
        sim.setNetworkCountryIso("lb");
        RootActivity root = driver.launch().get();
        driver.idleUntil("the main screen", root::isFinishing);
        driver.follow(root, MainActivity.class);
        assertEquals(remote, session.getBaseUrl());
        assertFalse(session.isEgypt());
        assertTrue(session.hasAccessToken());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasSetting(LEBANON_ALIAS));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, aliasSetting(EGYPT_ALIAS));
        assertEquals(new LinkedHashSet<>(Arrays.asList("notify", "LBP_PRICE", "FUEL_PRICES", "PROMOTION", "LBP_TEST")),
                StandInBackend.getTopics());
    }

    @Test
    public void newerRemoteVersionAsksToUpdateAndEitherButtonLeaves() {
        // Remote Config's ANDROID_VERSION is checked against the app's version, and this value
        // brings up the update dialog.
        StandInBackend.setRemoteValue("ANDROID_VERSION", "3.0.15");
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RootActivity first = driver.launch().get();
        driver.idleUntil("the update dialog", () -> driver.dialogShowing("Please Update"));
        // Close finishes the splash without starting anything.
        press(DialogInterface.BUTTON_NEGATIVE, "Close");
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        RootActivity second = driver.launch().get();
        driver.idleUntil("the update dialog", () -> driver.dialogShowing("Please Update"));
        press(DialogInterface.BUTTON_POSITIVE, "Update");
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update opens the app's store page through the market scheme.
        assertEquals("market://details?id=com.drarilix.ade", store.getDataString());
        assertTrue(second.isFinishing());
        // Both exits leave before login, so no token is ever stored.
        assertFalse(session.hasAccessToken());
    }

    @Test
    public void failedLoginShowsItsMessage() throws Exception {
        // Port 0 takes a free port, and closing the socket at the end of the block leaves it with
        // nothing listening, so the login's connection fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            apiAt("https://127.0.0.1:" + closed.getLocalPort());
        }
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        sim.setNetworkCountryIso("eg");
        RootActivity root = driver.launch().get();
        // The error appears in the splash's own views, and the splash stays open.
        String message = driver.app.getString(R.string.network_error);
        driver.idleUntil("the login error", () -> AppDriver.texts(root.getWindow().getDecorView()).contains(message));
        assertFalse(root.isFinishing());
        assertFalse(session.hasAccessToken());
    }

    @Test
    public void loginAnsweredWithCode103GoesToTheSessionExpiredHandler() throws Exception {
        // A 401 whose body carries error code 103; every path answers the same, so the login
        // receives it.
        loginServer = serve(401, "{\"status\":401,\"error\":{\"code\":103,\"message\":\"Session expired\"}}");
        apiAt("https://127.0.0.1:" + loginServer.getAddress().getPort());
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        sim.setNetworkCountryIso("eg");
        RootActivity root = driver.launch().get();
        driver.idleUntil("the session-expired toast", () -> "Session expired".equals(ShadowToast.getTextOfLatestToast()));
        Intent restart = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), restart.getComponent().getClassName());
        // The message comes only as a toast, not in the splash's views, so the code 103 handler
        // ran rather than the login-error display.
        assertFalse(AppDriver.texts(root.getWindow().getDecorView()).contains("Session expired"));
    }

    @Test
    public void returningUserSeesTheInterstitialAndReachesMainWhenItCloses() throws Exception {
        driver.signIn(true);
        String token = session.getAccessToken();
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RootActivity root = driver.launch().get();
        // The interstitial is recognised by its text, Ad followed by the app's max_egypt string.
        String ad = "Ad " + driver.app.getString(R.string.max_egypt);
        driver.idleUntil("the interstitial", () -> driver.dialogShowing(ad));
        // A token different from the one signIn stored shows the splash's own login has run.
        driver.idleUntil("the login", () -> !token.equals(session.getAccessToken()));
        // the splash timer runs out while the ad shows: the ad decides
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Eight seconds is past the splash timer, yet the splash stays open while the ad shows.
        assertFalse(root.isFinishing());

        // Closing the ad is what moves on to the main screen.
        driver.latestDialog().dismiss();
        driver.idle();
        assertTrue(root.isFinishing());
        driver.follow(root, MainActivity.class);
    }

    @Test
    public void returningUserWithoutAnAdReachesMainAfterSevenSeconds() throws Exception {
        // The ads fail to load, so no interstitial shows and the timer alone decides.
        System.setProperty("stubs.ads.fail", "true");
        driver.signIn(false);
        String token = session.getAccessToken();
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RootActivity root = driver.launch().get();
        driver.idleUntil("the login", () -> !token.equals(session.getAccessToken()));
        // Counted from when the login was seen: at 6.9 seconds the splash is still open, and 200
        // ms more (7.1 seconds in all) finishes it, pinning the timer near seven seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertFalse(root.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(root.isFinishing());
        driver.follow(root, MainActivity.class);
    }

    /** The API answers at url (the splash's login uses the base URL stored before the fetch). */
    private void apiAt(String url) {
        // The remote BASE_URL is set as well, so the fetch that follows login cannot move the API
        // elsewhere.
        session.setBaseUrl(url);
        StandInBackend.setRemoteValue("BASE_URL", url);
    }

    private View dialog() {
        return driver.latestDialog().getWindow().getDecorView();
    }

    private void press(int which, String text) {
        // The button is taken by its dialog slot and its label is checked, so swapped buttons fail
        // here instead of pressing the wrong action.
        Button button = ((AlertDialog) driver.latestDialog()).getButton(which);
        assertEquals(text, button.getText().toString());
        button.performClick();
        // Idling lets the work the click posted run before the caller checks the result.
        driver.idle();
    }

    private int aliasSetting(String name) {
        // Returns the explicit setting; DEFAULT means it was never changed from the manifest.
        return driver.app.getPackageManager().getComponentEnabledSetting(new ComponentName(driver.app, name));
    }

    /** A loopback HTTPS server (the API stand-in's certificate) answering every request alike. */
    private static HttpsServer serve(int status, String body) throws Exception {
        char[] password = "apistub".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // Opens the same keystore file ApiServer uses, so the app's client connects to this server
        // as it does to ApiServer.
        keys.init(KeyStore.getInstance(ApiServer.DEFAULT_KEYSTORE.toFile(), password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the defaults; the server only needs
        // its own key.
        tls.init(keys.getKeyManagers(), null, null);
        // Port 0 takes a free loopback port, read back through getAddress; backlog 0 means the
        // system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length sent in the headers must match the bytes written, so the body is encoded
            // once beforehand.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
