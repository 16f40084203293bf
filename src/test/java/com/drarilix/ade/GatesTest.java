/*
 * Exercises RootActivity's start-up gates. Signs of a rooted device or of debugging each show a
 * blocking dialog instead of the navigation host, and the dialog's OK finishes the activity. Each
 * test changes one device signal through Robolectric before driver.launch: build tags, installed
 * packages, the debuggable flag, adb settings or the sticky USB broadcast. It then reads the
 * latest dialog's visible texts.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.drarilix.ade.features.launch.ChangeIconService;
import com.drarilix.ade.features.launch.RootActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The root and debug gates of RootActivity (past the first start). */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {
    /**
     * Matched against the dialog's text views character for character, so a wording change in the
     * app's strings must be made here too.
     */
    private static final String ROOTED = "Your device is rooted. You cannot enter the app.";
    private static final String DEBUG = "Device is in debug mode. Please disconnect the debugger and retry again.";
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // past the first start, which switches the launcher icon (StartTest follows it)
        Robolectric.buildService(ChangeIconService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void testKeysBuildGetsTheRootedDialogAndItsOkClosesTheApp() {
        // A tag list that only contains test-keys among others is enough to count as rooted.
        ShadowBuild.setTags("release-keys,test-keys");
        RootActivity root = driver.launch().get();
        assertTrue(driver.dialogShowing(ROOTED));
        // No nav host means the gate stopped before the navigation layout was set.
        assertNull(root.findViewById(R.id.nav_host_fragment));
        driver.tap(driver.latestDialog().getWindow().getDecorView(), "OK");
        assertTrue(root.isFinishing());
    }

    @Test
    public void installedSuperuserAppGetsTheRootedDialog() {
        PackageInfo magisk = new PackageInfo();
        // A superuser app's package name. Only the installed package record exists, with no
        // signature or files, and that alone triggers the dialog.
        magisk.packageName = "com.topjohnwu.magisk";
        magisk.applicationInfo = new ApplicationInfo();
        magisk.applicationInfo.packageName = magisk.packageName;
        shadowOf(driver.app.getPackageManager()).installPackage(magisk);
        RootActivity root = driver.launch().get();
        assertTrue(driver.dialogShowing(ROOTED));
        assertNull(root.findViewById(R.id.nav_host_fragment));
    }

    @Test
    public void debuggableBuildGetsTheDebugDialogAndItsOkClosesTheApp() {
        // Changes the shared ApplicationInfo in place, which the launch below reads.
        driver.app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // as android:debuggable="true" sets it
        RootActivity root = driver.launch().get();
        assertTrue(driver.dialogShowing(DEBUG));
        assertNull(root.findViewById(R.id.nav_host_fragment));
        driver.tap(driver.latestDialog().getWindow().getDecorView(), "OK");
        assertTrue(root.isFinishing());
    }

    @Test
    public void adbCountsOnlyOverWifiOrWithUsbConnected() {
        ContentResolver resolver = driver.app.getContentResolver();
        Settings.Secure.putInt(resolver, "adb_enabled", 1);
        // adb enabled on its own is not enough: the first launch reaches the nav host and shows no
        // debug dialog.
        assertNotNull(driver.launch().get().findViewById(R.id.nav_host_fragment));
        assertFalse(driver.dialogShowing(DEBUG));

        // Sticky, so a receiver registered during the next launch still gets the connected state
        // at once.
        driver.app.sendStickyBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true));
        driver.launch();
        assertTrue(driver.dialogShowing(DEBUG));
        // Dismissed so the next dialogShowing sees only what the third launch shows.
        driver.latestDialog().dismiss();

        // USB is disconnected again, so only the Global adb_wifi_enabled setting can bring the
        // dialog back.
        driver.app.sendStickyBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false));
        Settings.Global.putInt(resolver, "adb_wifi_enabled", 1);
        driver.launch();
        assertTrue(driver.dialogShowing(DEBUG));
    }
}
