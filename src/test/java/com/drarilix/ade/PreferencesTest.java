/*
 * Checks SessionRepository's stored settings through the real App: the defaults on a fresh
 * install, the values that persist across a simulated restart, and that the access token is kept
 * in SharedPreferences only in encrypted form. startApp builds a second App on the same base
 * context, so a restarted session reads back what the first one wrote. prefs opens the same
 * preferences file directly to see the raw stored token.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import com.drarilix.ade.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Locale;

import session.SessionRepository;

/** The stored settings and the access token at rest (the cached lists: MainViewModelTest). */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The package name plus _preferences is the default preferences file; the session's
     * access_token entry is read from it.
     */
    private final SharedPreferences prefs =
            app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    @Test
    public void aFreshInstallStartsFromTheDefaults() {
        SessionRepository session = app.getSession();
        assertFalse(session.isCountrySelected());
        assertFalse(session.isEgypt());
        assertTrue(session.getShouldShowGuide());
        assertFalse(session.isNotificationEnabled());
        assertFalse(session.getHasRefusedNotificationsPermission());
        assertFalse(session.hasAccessToken());
        assertEquals(0L, session.getAdConfigValue());
        // The language default follows the JVM's default locale, so this holds in whatever locale
        // the suite runs.
        assertEquals(Locale.getDefault().getLanguage(), session.getLanguage());
        assertNull(session.getLatestPriceDTO());
    }

    @Test
    public void settingsSurviveARestart() {
        SessionRepository session = app.getSession();
        session.setEgypt(true);
        session.setCountrySelected(true);
        session.setShouldShowGuide(false);
        session.setNotificationEnabled(true);
        // The value is above the int range, so a round trip shows the ad config value is kept as a
        // full long.
        session.setAdConfigValue(1718000000123L);
        session.setLanguage("ar");

        // Reading through a new App, not the first session object, shows that the values came back
        // from storage.
        SessionRepository restarted = startApp().getSession();
        assertTrue(restarted.isEgypt());
        assertTrue(restarted.isCountrySelected());
        assertFalse(restarted.getShouldShowGuide());
        assertTrue(restarted.isNotificationEnabled());
        assertEquals(1718000000123L, restarted.getAdConfigValue());
        assertEquals("ar", restarted.getLanguage());
    }

    @Test
    public void theAccessTokenIsStoredEncrypted() {
        String token = "6f1c2a9e-3b7d-4e51-9a0c-5d8e7f214b63";
        app.getSession().setAccessToken(token);
        // The empty default makes a missing entry fail the isEmpty check instead of throwing on
        // null.
        String stored = prefs.getString("access_token", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains(token));

        // the key outlives the process, and each write uses a fresh IV
        assertEquals(token, startApp().getSession().getAccessToken());
        app.getSession().setAccessToken(token);
        // Compared with the first write's stored string: writing the same token again must produce
        // a different ciphertext, yet it still decrypts to the token.
        assertNotEquals(stored, prefs.getString("access_token", ""));
        assertEquals(token, app.getSession().getAccessToken());
    }

    /** Starts the app process again, as the system does: a new App attached to the app's context. */
    private App startApp() {
        // Application.attach is not public, so it is called by reflection with the first App's
        // base context before onCreate runs the app's startup.
        App started = new App();
        ReflectionHelpers.callInstanceMethod(Application.class, started, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        started.onCreate();
        return started;
    }
}
