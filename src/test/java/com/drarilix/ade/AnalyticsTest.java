/*
 * Checks which analytics handler the app picks and what it reports. With Play services installed,
 * the app start sends StandInBackend a user property and a custom key made from the session token.
 * Without Play services, StandInBackend stays empty. A fragment's screen tracking brackets its
 * lifetime. Each test builds a fresh AppDriver, which resets StandInBackend and points the app at
 * its own loopback API, and stops it afterwards. startApp replays process start after signIn, so
 * the new App's onCreate finds the stored session.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarilix.ade.app.App;
import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.features.launch.RootActivity;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.firebase.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import app.di.BaseFragment;

/** The analytics and crash handlers the app picks, and what it reports to them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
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
    public void withPlayServicesTheStartReportsAnIdOfTheTokenButNotTheTokenToFirebase() throws Exception {
        // Installed before startApp, so the new App sees both packages when its onCreate runs.
        installPlayServices();
        // Stores a session token from the API's login in the shared preferences that startApp's
        // App then reads.
        driver.signIn(true);
        startApp();

        String token = driver.session().getAccessToken();
        String id = StandInBackend.getUserProperties().get("token");
        // The value sent is 32 characters long and shares no containment with the token either
        // way, so the raw token is not what was reported.
        assertEquals(32, id.length());
        assertFalse(id.contains(token) || token.contains(id));
        // The custom key must carry exactly the same id as the user property, not a second
        // derivation.
        assertEquals(id, StandInBackend.getCustomKeys().get("token"));
    }

    @Test
    public void withoutPlayServicesNothingGoesToFirebase() throws Exception {
        // No installPlayServices here, so the shadow package manager has no Play services package,
        // and the chosen handler must send StandInBackend nothing at all.
        driver.signIn(true);
        startApp();

        assertTrue(StandInBackend.getUserProperties().isEmpty());
        assertTrue(StandInBackend.getCustomKeys().isEmpty());
    }

    @Test
    public void aScreenStartsWithItsViewAndEndsWithIt() {
        // Calls are recorded in order, so the asserts check both the sequence and that
        // setUserProperty adds nothing.
        List<String> calls = new ArrayList<>();
        AnalyticsHandler recorder = new AnalyticsHandler() {
            @Override
            public void trackScreen(String screenName, String screenClass) {
                calls.add("start " + screenName + " " + screenClass);
            }

            @Override
            public void setUserProperty(String key, String value) {
            }

            @Override
            public void endScreen(String screenName) {
                calls.add("end " + screenName);
            }
        };
        // Launching once and running the started ChangeIconService puts the app past its first
        // start, so the RootActivity built next takes the normal path to the splash.
        driver.launch();
        driver.runStartedServices();
        Intent launcher = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        // Built but not yet created, so the callback below is registered before any fragment can
        // attach.
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class, launcher);
        // the splash fragment reports to the recorder in place of the handler injected on attach
        root.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
                // onFragmentAttached fires after the fragment's own onAttach, so this assignment
                // replaces the injected handler rather than being replaced by it. The true flag
                // also covers child fragments under the nav host.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).analytics = recorder;
                }
            }
        }, true);

        // setup creates, starts and resumes the activity. The splash must report itself exactly
        // once, with its simple name as both screen name and screen class.
        root.setup();
        assertEquals(List.of("start SplashFragment SplashFragment"), calls);
        // Tearing down must add exactly one end call, after the start.
        root.pause().stop().destroy();
        assertEquals(List.of("start SplashFragment SplashFragment", "end SplashFragment"), calls);
    }

    /** Google Play services and the Play Store, signed with Google's key as the Play services library knows it. */
    private void installPlayServices() throws Exception {
        // The first certificate entry is read through the library's internal class and field
        // names, and its bytes become the signature of both packages below.
        Object[] googleCertificates = ReflectionHelpers.getStaticField(Class.forName("com.google.android.gms.common.zzm"), "zza");
        byte[] googleKey = ReflectionHelpers.callInstanceMethod(googleCertificates[0], "zzf");
        // The Play services package and the Play Store package are both installed, with the same
        // signature.
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.signatures = new Signature[] {new Signature(googleKey)};
            // Uses the library's own version constant, so an availability check that compares
            // against it finds the installed package recent enough.
            info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            shadowOf(driver.app.getPackageManager()).installPackage(info);
        }
    }

    /** Starts the app process again, as the system does: a new App attached to the app's context. */
    private App startApp() {
        App started = new App();
        // Application's constructor leaves the base context unset. Attaching the driver's base
        // context gives the new App the same preferences and package manager as the running one.
        ReflectionHelpers.callInstanceMethod(Application.class, started, "attach",
                ClassParameter.from(Context.class, driver.app.getBaseContext()));
        started.onCreate();
        return started;
    }
}
