/*
 * Checks MainActivity's main screen under Robolectric: the five ViewPager2 pages and the button
 * that opens each, the first button's label for each country session, and the interstitial shown
 * on navigation. Each test signs in through a fresh AppDriver, builds the activity through its
 * full setup, then drives it with clicks and a second of main-looper time, since the pager scroll
 * and ad loads run there. The last test puts its own objects into AdsHelper's static fields by
 * reflection so it can count ad requests.
 */
package com.drarilix.ade.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.drarilix.ade.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import ads.AdsHelper;
import app.currencies.CurrenciesFragment;
import app.currency.CurrencyFragment;
import app.gold.GoldFragment;
import app.main.ui.MainFragment;
import app.ui.binding.MainBinding;
import fuel.FuelFragment;

/** The main screen's five-page pager, its nav buttons, the country label, the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Sign-in comes before the activity is built. Going by the labels the tests expect, true is
     * the Egypt session and false the Lebanon one.
     */
    private MainActivity launch(boolean egypt) throws Exception {
        driver.signIn(egypt);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a view and lets the pager's smooth scroll and the ad loads run. */
    private void tapAndSettle(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void navButtonsShowTheirPageAndHighlightOnlyTheirButton() throws Exception {
        MainActivity main = launch(true);
        MainBinding binding = (MainBinding) main.requireBinding();
        ViewPager2 pager = binding.mainViewPager;
        View[] buttons = {binding.mainBtn, binding.currenciesBtn, binding.goldBtn, binding.converterBtn, binding.fuelBtn};
        Class<?>[] pages = {MainFragment.class, CurrenciesFragment.class, GoldFragment.class, CurrencyFragment.class, FuelFragment.class};

        assertEquals("Egypt EGP", binding.mainBtnLabel.getText().toString());
        assertEquals(5, pager.getAdapter().getItemCount());
        // Visits pages 1 to 4 and ends on 0, so the first page is also reached by a tap from
        // another page, not only shown at start. After each tap, only the button whose index
        // equals the page may be selected.
        for (int page : new int[]{1, 2, 3, 4, 0}) {
            tapAndSettle(buttons[page]);
            assertEquals(page, pager.getCurrentItem());
            // FragmentStateAdapter tags each fragment "f" plus its item id, so this lookup assumes
            // the item id equals the position.
            assertEquals(pages[page], main.getSupportFragmentManager().findFragmentByTag("f" + page).getClass());
            for (int i = 0; i < buttons.length; i++) {
                assertEquals("button " + i + " selected on page " + page, i == page, buttons[i].isSelected());
            }
        }
    }

    @Test
    public void lebanonSessionLabelsTheFirstButtonLebanon() throws Exception {
        MainActivity main = launch(false);
        assertEquals("Lebanon LBP", ((MainBinding) main.requireBinding()).mainBtnLabel.getText().toString());
    }

    @Test
    public void navTapShowsTheInterstitialAndAClosedAdLoadsTheNext() throws Exception {
        MainActivity main = launch(true);
        MainBinding binding = (MainBinding) main.requireBinding();
        // Pending work runs before the first tap, because a showing dialog is expected right after
        // that tap.
        driver.idle();

        tapAndSettle(binding.currenciesBtn);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first != null && first.isShowing());
        assertEquals(Arrays.asList("Ad YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), AppDriver.texts(first.getWindow().getDecorView()));

        // After the first ad is dismissed and the looper idles, the next tap must bring a
        // different dialog. That shows a new ad was loaded rather than the old one shown again.
        first.dismiss();
        driver.idle();
        tapAndSettle(binding.goldBtn);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void aSwipeToAnotherPageAsksForOneAd() throws Exception {
        MainActivity main = launch(true);
        driver.idle();
        // The count is held in an array because the anonymous class below can only capture
        // effectively final locals.
        int[] requests = {0};
        // The test's own activity and ad replace AdsHelper's static ones. isReady counts each call
        // and returns false, so no ad is shown and each request is only counted.
        ReflectionHelpers.setStaticField(AdsHelper.class, "adActivity", main);
        ReflectionHelpers.setStaticField(AdsHelper.class, "interstitialAd", new MaxInterstitialAd("unit", main) {
            @Override
            public boolean isReady() {
                requests[0]++;
                return false;
            }
        });
        ((MainBinding) main.requireBinding()).mainViewPager.setCurrentItem(2);
        // A programmatic page change, with no button tap, must ask for exactly one ad, even after
        // a full second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, requests[0]);
    }
}
