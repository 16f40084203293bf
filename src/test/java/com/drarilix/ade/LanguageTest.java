/*
 * Checks how App chooses and stores its language. A locale-changed broadcast makes it pick among
 * the device's languages, and applyDefaultLocale drops any stored choice. Results are read from
 * AppCompatDelegate's application locales, the session's language and the default shared
 * preferences.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.LocaleList;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.drarilix.ade.app.App;
import com.drarilix.ade.features.launch.RootActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The app follows a device language change, and can go back to the device language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Saved in openApp and restored after each test, since LocaleList.setDefault changes the
     * process default that later tests would inherit.
     */
    private Locale deviceLocale;

    @Before
    public void openApp() {
        deviceLocale = Locale.getDefault();
        // On API 33+ AppCompat hands app locales to the system through a running AppCompat activity
        Robolectric.buildActivity(RootActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    @After
    public void restoreDeviceLocale() {
        LocaleList.setDefault(new LocaleList(deviceLocale));
    }

    @Test
    public void localeChangeSwitchesToTheFirstDeviceLanguageTheAppHas() {
        // French comes first, then Egyptian Arabic. The app has no French, so it takes the second
        // entry with its region kept.
        LocaleList.setDefault(LocaleList.forLanguageTags("fr-FR,ar-EG"));
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The receiver runs on the main looper, so it must be idled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ar-EG", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("ar", app.getSession().getLanguage());
    }

    @Test
    public void aDeviceWithNoneOfTheAppsLanguagesGetsEnglish() {
        // Only a language the app lacks, so it falls back to English with no region.
        LocaleList.setDefault(LocaleList.forLanguageTags("fr-FR"));
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("en", app.getSession().getLanguage());
    }

    @Test
    public void defaultLocaleFollowsTheDeviceAgain() {
        // A fixed language first, so the reset has a stored choice to undo.
        app.applyLocale(new Locale("ar", "EG"), false);
        app.applyDefaultLocale();

        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
        // The default shared preferences file, named from the package name plus "_preferences".
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("pref_language"));
        // With no stored choice, the session reports the device language saved in openApp.
        assertEquals(deviceLocale.getLanguage(), app.getSession().getLanguage());
        assertTrue(prefs.getBoolean("pref_using_device_language", false));
    }
}
