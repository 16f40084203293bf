/*
 * Tests the price page under a fixed Tokyo default time zone, so update times can be checked with
 * a formatter in that same zone. setUp clears MainFragment's static ad fields, because a static
 * value set in one test would still be there in the next. Helpers sign in for a country, open the
 * main activity, wait for the price, collect the screen's texts and step the main looper's clock.
 * Tests cover both countries' price rows, a cached price with the API down, refresh, notification
 * topics, links, the first-launch guide and the ad slots.
 */
package app.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarilix.ade.AppDriver;
import com.drarilix.ade.R;
import com.drarilix.ade.data.api.dto.LatestPriceDTO;
import com.drarilix.ade.features.main.MainActivity;
import com.drarilix.ade.features.main.chart.ChartActivity;
import com.google.firebase.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.startup.NotificationSetup;
import app.ui.binding.FragmentMainBinding;

/** The price page (MainFragment, the first page of the main screen) and its ad slots. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Any zone would work as long as localTime uses the same one; a fixed zone keeps the expected
     * text independent of the machine running the test.
     */
    private static final String ZONE = "Asia/Tokyo";
    /**
     * One hour in milliseconds, used to place the stored ad time around the two-hour limit.
     */
    private static final long HOUR = 3600_000L;
    private AppDriver driver;
    private MainActivity main;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // The default zone is process-wide, so the old one is kept here and restored in tearDown.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZONE));
        MainFragment.nativeAd = null;
        MainFragment.nativeAdLoader = null;
        MainFragment.adList.clear();
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
        TimeZone.setDefault(zone);
    }

    private FragmentMainBinding launch(boolean egypt) throws Exception {
        driver.signIn(egypt);
        return open();
    }

    private FragmentMainBinding open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (FragmentMainBinding) ((MainFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
    }

    private FragmentMainBinding launchAndLoad(boolean egypt) throws Exception {
        FragmentMainBinding page = launch(egypt);
        // The update line starts with "Updated at" only once a price is shown.
        driver.idleUntil("the latest price", () -> page.datePriceUpdateText.getText().toString().startsWith("Updated at"));
        return page;
    }

    private List<String> screenTexts() {
        return AppDriver.texts(main.getWindow().getDecorView());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String localTime(String apiTime) {
        // Formats the API's ISO instant the way the page shows it, in the Tokyo zone; for example,
        // 2024-01-02T03:04:05.000Z becomes 2024-01-02 12:04 PM.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.ENGLISH).withZone(ZoneId.of(ZONE)).format(Instant.parse(apiTime));
    }

    private static int iconOf(ImageView view) {
        // Robolectric records which drawable resource a drawable was created from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Advances the main looper's clock until the condition holds (at most 10 s of app time). */
    private static void advanceUntil(String what, BooleanSupplier condition) {
        // The condition is checked before each 100 ms step, so no app time passes when it already
        // holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("no " + what, condition.getAsBoolean());
    }

    private static int dots(View view) {
        // Counts the view itself and every ImageView below it, which are the pager's dots; a row
        // with two dot images counts 2.
        int count = view instanceof ImageView ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += dots(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void egyptShowsTheLatestPriceWithTheUpdateTimeInTheDeviceZone() throws Exception {
        FragmentMainBinding page = launchAndLoad(true);

        // Egypt's prices show two decimals, for example 48.35.
        assertEquals("48.35", text(page.sellText));
        assertEquals("48.60", text(page.buyText));
        assertEquals("48.45", text(page.exchangersText));
        assertEquals("48.10", text(page.banksText));
        // Egypt titles the exchangers row "Gold market" and hides the official and transfer rows.
        assertEquals("Gold market", text(page.exchangersTitleText));
        assertEquals(View.GONE, page.officialPriceLayout.getVisibility());
        assertEquals(View.GONE, page.transferLayout.getVisibility());
        // The expected time is built from the createdAt that the load stored in the session.
        String createdAt = driver.session().getLatestPriceDTO().getCreatedAt();
        assertEquals("Updated at " + localTime(createdAt), text(page.datePriceUpdateText));
        assertEquals(R.drawable.state_up, iconOf(page.updateIcon));
    }

    @Test
    public void lebanonShowsItsOwnPriceWithTheOfficialAndTransferRows() throws Exception {
        FragmentMainBinding page = launchAndLoad(false);

        // Lebanon's prices are whole numbers with comma thousands separators, for example 89,500.
        assertEquals("89,500", text(page.sellText));
        assertEquals("89,700", text(page.buyText));
        assertEquals("89,600", text(page.exchangersText));
        assertEquals("89,500", text(page.officialPriceText));
        assertEquals("89,500", text(page.banksText));
        assertEquals("89,900", text(page.transferText));
        assertEquals("Exchangers", text(page.exchangersTitleText));
        // Only Lebanon shows the official and transfer rows.
        assertEquals(View.VISIBLE, page.officialPriceLayout.getVisibility());
        assertEquals(View.VISIBLE, page.transferLayout.getVisibility());
        assertEquals(R.drawable.state_down, iconOf(page.updateIcon));
    }

    @Test
    public void cachedPriceShowsAtOnceAndStaysWhenTheApiFails() throws Exception {
        // The price is cached before sign-in and the API is stopped before the page opens, so only
        // the cache can fill the page.
        driver.session().setLatestPriceDTO(new LatestPriceDTO(47.5, "EGP", -0.3, "2024-01-02T03:04:05.000Z",
                47.25, "cached", 47.0, 47.75, 46.5, 48.0, "EGP"));
        driver.signIn(true);
        driver.api.stop();
        FragmentMainBinding page = open();

        // The page reads different constructor arguments than their order suggests: sell shows the
        // seventh, 47.0, as 47.00, and banks shows the first, 47.5.
        assertEquals("47.00", text(page.sellText));
        assertEquals("47.75", text(page.buyText));
        assertEquals("47.25", text(page.exchangersText));
        assertEquals("47.50", text(page.banksText));
        assertEquals("Updated at " + localTime("2024-01-02T03:04:05.000Z"), text(page.datePriceUpdateText));
        assertEquals(R.drawable.state_down, iconOf(page.updateIcon));
        // The failed request surfaces as an on-screen message, and the sell text must still show
        // the cached value afterwards.
        driver.idleUntil("the error", () -> screenTexts().contains("No connection. Check your network and try again."));
        assertEquals("47.00", text(page.sellText));
    }

    @Test
    public void refreshFetchesThePriceAgain() throws Exception {
        FragmentMainBinding page = launchAndLoad(true);
        // After ten seconds of app time the success message must be absent, so its appearance
        // after the click can only come from the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(screenTexts().contains("Price updated successfully"));

        page.mUpdateLayout.performClick();
        driver.idleUntil("the refreshed price", () -> screenTexts().contains("Price updated successfully"));
    }

    @Test
    public void notificationSwitchSubscribesAndUnsubscribesTheCountryTopics() throws Exception {
        FragmentMainBinding page = launchAndLoad(true);
        assertFalse(page.notificationSwitch.isSelected());
        // StandInBackend records the subscribed topics, and there are none at the start.
        assertEquals(Collections.emptySet(), StandInBackend.getTopics());

        page.notificationSwitch.performClick();
        driver.idle();
        assertTrue(page.notificationSwitch.isSelected());
        // Switching on subscribes exactly Egypt's topic set and stores the enabled flag in the
        // session.
        assertEquals(new LinkedHashSet<>(NotificationSetup.getEgpTopics()), StandInBackend.getTopics());
        assertTrue(driver.session().isNotificationEnabled());

        // Switching off unsubscribes every topic and clears the flag again.
        page.notificationSwitch.performClick();
        driver.idle();
        assertFalse(page.notificationSwitch.isSelected());
        assertEquals(Collections.emptySet(), StandInBackend.getTopics());
        assertFalse(driver.session().isNotificationEnabled());
    }

    @Test
    public void shareOpensTheAppLinkAndTheChartRowOpensTheChart() throws Exception {
        FragmentMainBinding page = launch(true);

        page.shareAppLayout.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // The share row opens the link with ACTION_VIEW rather than a share chooser.
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("https://onelink.to/example-app", share.getDataString());

        page.chartLayout.performClick();
        // The chart row starts ChartActivity by class name.
        assertEquals(ChartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guidePopupShowsOnTheFirstLaunchOnly() throws Exception {
        // A fresh session asks for the guide, and showing it once clears the flag.
        assertTrue(driver.session().getShouldShowGuide());
        launch(true);
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertEquals("Tap here to refresh the price", text((TextView) popup.getContentView()));
        assertFalse(driver.session().getShouldShowGuide());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The second launch shows no new popup, so the latest popup is still the first one.
        assertSame(popup, shadowOf(driver.app).getLatestPopupWindow());
    }

    @Test
    public void serverAdsFillThreePagersWithDotsAndAutoScroll() throws Exception {
        FragmentMainBinding page = launch(true);
        // Two dots under the first pager mean both of its ads are bound.
        driver.idleUntil("the ads", () -> page.customAds3Pager.getAdapter() != null && dots(page.customAdsDots1) == 2);

        // not middle: ads 1 and 3; middle: ad 2; featured: ad 3, which takes the network ad slot
        assertEquals(2, page.customAds1Pager.getAdapter().getItemCount());
        assertEquals(1, page.customAds2Pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.adsMiddleCard.getVisibility());
        assertEquals(0, dots(page.customAdsDots2));
        assertEquals(1, page.customAds3Pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.customAds3Pager.getVisibility());
        // Neither the AdMob view nor the MAX frame shows beside the server ad.
        assertEquals(View.GONE, page.googleAdView.getVisibility());
        assertEquals(View.GONE, page.maxAdFrame.getVisibility());

        // ViewPager2's only child is its RecyclerView, whose holder at position 0 is the first
        // ad's image.
        View firstAd = ((RecyclerView) page.customAds1Pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        // The click is made only once the ad image has loaded.
        driver.idleUntil("the ad image", () -> ((ImageView) firstAd).getDrawable() != null);
        firstAd.performClick();
        assertEquals("https://example.com/eg/1", shadowOf(main).getNextStartedActivity().getDataString());

        ViewPager2 pager = page.customAds1Pager;
        // Auto-scroll moves to the second ad and then wraps back to the first.
        advanceUntil("the slide to the second ad", () -> pager.getCurrentItem() == 1);
        advanceUntil("the wrap to the first ad", () -> pager.getCurrentItem() == 0);
    }

    @Test
    public void nativeSlotShowsTheMaxAdWhenNoAdTimeIsStored() throws Exception {
        FragmentMainBinding page = launch(false);
        // With no stored ad time, MAX fills the native slot, and the frame holds the one loaded ad
        // view.
        driver.idleUntil("the MAX ad", () -> page.maxAdFrame.getChildCount() == 1);

        assertEquals(View.VISIBLE, page.maxAdFrame.getVisibility());
        // The test ad shows its unit id as text.
        assertTrue(AppDriver.texts(page.maxAdFrame).contains("Ad YOUR_LEBANON_MAX_AD_UNIT_ID"));
        assertEquals(View.GONE, page.googleAdView.getVisibility());
        assertEquals(View.GONE, page.customAds3Pager.getVisibility());
    }

    @Test
    public void nativeSlotShowsTheMaxAdWithinTwoHoursOfTheStoredAdTime() throws Exception {
        // The stored time is 1 h 55 min ago, five minutes short of two hours, so MAX is still
        // chosen.
        driver.session().setAdConfigValue(System.currentTimeMillis() - 2 * HOUR + 5 * 60_000);
        FragmentMainBinding page = launch(false);
        driver.idleUntil("the MAX ad", () -> page.maxAdFrame.getChildCount() == 1);

        assertEquals(View.VISIBLE, page.maxAdFrame.getVisibility());
        assertEquals(View.GONE, page.googleAdView.getVisibility());
    }

    @Test
    public void nativeSlotShowsTheAdMobAdAfterTwoHoursAndStoresItsTime() throws Exception {
        long start = System.currentTimeMillis();
        // The stored time is 2 h 5 min ago, past two hours, so AdMob is chosen.
        driver.session().setAdConfigValue(start - 2 * HOUR - 5 * 60_000);
        FragmentMainBinding page = launch(false);
        driver.idleUntil("the AdMob ad", () -> AppDriver.texts(page.googleAdView).contains("Ad YOUR_LEBANON_ADMOB_AD_UNIT_ID"));

        assertEquals(View.VISIBLE, page.googleAdView.getVisibility());
        assertEquals(View.GONE, page.maxAdFrame.getVisibility());
        // The MAX frame is left empty, not just hidden.
        assertEquals(0, page.maxAdFrame.getChildCount());
        // Showing the AdMob ad stores the current time as the new ad time, so it is at least the
        // test's start.
        assertTrue(driver.session().getAdConfigValue() >= start);
    }
}
