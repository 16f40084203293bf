/*
 * Runs one app process through two launches of RootActivity with JUnit under Robolectric. The
 * first launch is expected to finish itself at once. After the services it started have run,
 * RootActivity should be disabled and the component named LebanonRootActivity enabled. The second
 * launch is expected to stay open and show SplashFragment as the navigation host's primary
 * fragment. A fresh AppDriver is built before each test and stopped after it, so no state carries
 * between tests.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.drarilix.ade.app.App;
import com.drarilix.ade.app.AppServiceLocator;
import com.drarilix.ade.features.launch.RootActivity;
import com.drarilix.ade.features.launch.SplashFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The app's start, the first start's launcher switch, and the splash on later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void firstStartSwitchesTheLauncherIconAndLaterStartsShowTheSplash() {
        App app = (App) driver.app;
        // The application and the service locator must hand out the very same session object, not
        // merely equal ones.
        assertSame(app.getSession(), AppServiceLocator.instance.getSession());
        assertTrue(app.getSystemService(NotificationManager.class).getNotificationChannels().stream()
                .anyMatch(channel -> channel.getId().equals("notification_channel_default")));

        RootActivity first = driver.launch().get();
        assertTrue(first.isFinishing());
        // The launcher-state checks below come only after the started services are run, so they
        // expect those services' work to be done by then.
        driver.runStartedServices();
        PackageManager pm = app.getPackageManager();
        // The second component is named by a string rather than a class, so a wrong name only
        // shows up when this check runs.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, RootActivity.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, "com.drarilix.ade.features.launch.LebanonRootActivity")));

        RootActivity root = driver.launch().get();
        assertFalse(root.isFinishing());
        Fragment host = root.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SplashFragment);
    }
}
