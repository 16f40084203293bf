/*
 * Checks two things about the app's API traffic against the local ApiServer that AppDriver runs.
 * The first is that the app's OkHttp client stamps each outgoing request with the session's access
 * token and the system http.agent. The second is that the splash moves the API to Remote Config's
 * BASE_URL when the stored one no longer answers. Each test gets a fresh AppDriver, which tearDown
 * stops.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.drarilix.ade.app.App;
import com.drarilix.ade.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the API client adds to each call, and where the API is. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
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
    public void apiCallsCarryTheSessionTokenAndTheUserAgent() throws Exception {
        driver.signIn(true);
        List<Request> sent = new ArrayList<>();
        // the app's API client, watched where its requests leave for the network
        OkHttpClient client = ((App) driver.app).httpClient.newBuilder().addNetworkInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        // http.agent is JVM-wide, so its old value is kept and put back in finally, whether the
        // call passes or throws, leaving later requests in other tests untouched.
        String agent = System.getProperty("http.agent");
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        try (Response response = client.newCall(new Request.Builder()
                .url(driver.api.getBaseUrl() + "/api/v1/currencies").build()).execute()) {
            assertEquals(200, response.code());
        } finally {
            if (agent == null) System.clearProperty("http.agent");
            else System.setProperty("http.agent", agent);
        }
        // The first recorded request is the currencies call; its Authorization header must equal
        // the raw token, with nothing before it.
        assertEquals(driver.session().getAccessToken(), sent.get(0).header("Authorization"));
        assertEquals("Dalvik/2.1.0 (Linux; U; Android 15)", sent.get(0).header("User-Agent"));
    }

    /**
     * A returning user whose stored base URL no longer answers: the splash takes Remote Config's
     * BASE_URL into the session and refreshes the API, so the main screen's calls reach the API
     * there.
     */
    @Test
    public void splashMovesTheApiToRemoteConfigsBaseUrl() throws Exception {
        driver.signIn(true);
        // Starting and at once stopping a server gives a loopback URL with nothing listening, a
        // stored base URL that no longer answers.
        ApiServer gone = ApiServer.start();
        gone.stop();
        driver.session().setBaseUrl(gone.getBaseUrl());
        shadowOf(driver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        // The first launch only switches the launcher icon and finishes; running the service it
        // started puts the app past that, so the second launch shows the splash.
        driver.launch();
        driver.runStartedServices();
        driver.launch();
        driver.idleUntil("Remote Config's base URL", () -> driver.api.getBaseUrl().equals(driver.session().getBaseUrl()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        driver.idleUntil("the latest price", () -> AppDriver.texts(main.getWindow().getDecorView()).contains("48.35"));
    }
}
