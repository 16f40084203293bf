/*
 * Follows the session-expired path on the main screen against ApiServer. After expireSessions, a
 * refresh meets code 103, which clears the access token, shows a toast and restarts RootActivity.
 * A second expiry before the root logs in again only toasts. Once the splash has logged in anew,
 * the next expiry restarts the root again. setUp puts the app past its first start and grants
 * notifications, so the splash goes straight to login.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.drarilix.ade.features.launch.ChangeIconService;
import com.drarilix.ade.features.launch.RootActivity;
import com.drarilix.ade.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import session.SessionRepository;

/** An expired session met on the main screen (code 103) clears it, toasts and goes back to the root once. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    private AppDriver driver;
    private SessionRepository session;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        session = driver.session();
        // past the first start, which switches the launcher icon (StartTest follows it)
        Robolectric.buildService(ChangeIconService.class).create().startCommand(0, 1);
        // With the permission already granted, the splash shows no notification prompt.
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void expiredSessionGoesBackToTheRootOnceUntilTheRootStartsAgain() throws Exception {
        driver.signIn(true);
        RootActivity root = startAndAwaitLogin();
        driver.latestDialog().dismiss(); // the splash's interstitial
        driver.idle();
        MainActivity main = driver.follow(root, MainActivity.class).get();
        driver.idleUntil("the latest price", () -> AppDriver.texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Updated at")));
        View refresh = main.findViewById(R.id.mUpdate);

        // the main screen's other calls end first: each that meets code 103 would toast too
        driver.awaitCalls();
        driver.api.expireSessions();
        refresh.performClick();
        // The token going away is the first sign that the handler ran; the toast and the restart
        // are checked after it.
        driver.idleUntil("the session to be cleared", () -> !session.hasAccessToken());
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), back.getComponent().getClassName());

        // With the token already gone, the refresh still meets code 103. It toasts a second time
        // but must start nothing.
        refresh.performClick();
        driver.idleUntil("the second toast", () -> ShadowToast.shownToastCount() == 2);
        // getNextStartedActivity consumes the queue, so null means no start since the restart read
        // above.
        assertNull(shadowOf(driver.app).getNextStartedActivity());

        // A new login through the splash re-arms the restart, so the third expiry starts the root
        // again.
        startAndAwaitLogin();
        driver.awaitCalls();
        driver.api.expireSessions();
        refresh.performClick();
        driver.idleUntil("the third toast", () -> ShadowToast.shownToastCount() == 3);
        assertEquals(RootActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    private RootActivity startAndAwaitLogin() {
        // The empty string when there is no token, so the wait below needs any token; otherwise it
        // needs a token different from the old one, that is, a fresh login.
        String before = session.hasAccessToken() ? session.getAccessToken() : "";
        RootActivity root = driver.launch().get();
        driver.idleUntil("the splash's login", () -> session.hasAccessToken() && !before.equals(session.getAccessToken()));
        return root;
    }
}
