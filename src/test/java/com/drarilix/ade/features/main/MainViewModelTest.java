/*
 * Checks each list under MainActivity in two passes. With the API reachable, every list must show
 * its expected first row. Once the API is stopped, a new activity must show the same first rows
 * together with the network error text. Pages are found by their ViewPager2 tags and read through
 * their bindings, and every check waits with the driver's idleUntil instead of a fixed delay.
 */
package com.drarilix.ade.features.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarilix.ade.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.BaseBindingFragment;
import app.ui.binding.CurrenciesBinding;
import app.ui.binding.FuelBinding;
import app.ui.binding.GoldBinding;

/** MainViewModel's rule for the lists: when the API fails, the cached list shows, then the error. */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    private static final String NETWORK_ERROR = "No connection. Check your network and try again.";
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static BaseBindingFragment<?> page(MainActivity main, int position) {
        return (BaseBindingFragment<?>) main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Waits until the page's list shows a first row with this text (and, when asked, the error). */
    private void waitForList(MainActivity main, int position, RecyclerView list, String firstRow, boolean error) {
        View root = page(main, position).requireView();
        // The condition checks that the adapter is set and that row 0 has a view holder before
        // reading its texts, since findViewHolderForAdapterPosition gives null for a row not yet
        // laid out.
        driver.idleUntil(firstRow + " on page " + position, () -> list.getAdapter() != null
                && list.findViewHolderForAdapterPosition(0) != null
                && AppDriver.texts(list.findViewHolderForAdapterPosition(0).itemView).contains(firstRow)
                && (!error || AppDriver.texts(root).contains(NETWORK_ERROR)));
    }

    private void waitForAllLists(MainActivity main, boolean error) {
        CurrenciesBinding currencies = (CurrenciesBinding) page(main, 1).getBinding();
        waitForList(main, 1, currencies.currenciesList, "US Dollar", error);
        waitForList(main, 2, ((GoldBinding) page(main, 2).getBinding()).goldList, "Gold 24K", error);
        waitForList(main, 4, ((FuelBinding) page(main, 4).getBinding()).fuelList, "Gasoline 80", error);
        // The crypto button switches the currencies page's list, so the Bitcoin row is then
        // awaited on the same RecyclerView that showed US Dollar.
        currencies.cryptoBtn.performClick();
        waitForList(main, 1, currencies.currenciesList, "Bitcoin", error);
    }

    @Test
    public void everyListShowsItsCachedCopyThenTheErrorWhenTheApiFails() throws Exception {
        driver.signIn(true);
        waitForAllLists(Robolectric.buildActivity(MainActivity.class).setup().get(), false);

        // The second activity is built after the API stops, so its lists are expected to come from
        // what the first pass kept.
        driver.api.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForAllLists(offline, true);
    }
}
