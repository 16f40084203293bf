/*
 * Robolectric tests that sign in through AppDriver, open the main activity, move its pager to page
 * 1 and check the currencies page. A helper waits until the list holds a given number of rows with
 * the expected name in its first row. Row checks compare the first four texts, the arrows and the
 * change colour. Two tests keep a raw socket open to the test API so that its answers stall, which
 * lets the loading state and recreation be checked before any rates arrive. Each test gets a new
 * driver, which is stopped afterwards.
 */
package app.currencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.drarilix.ade.AppDriver;
import com.drarilix.ade.ui.blocks.LoadingView;
import com.drarilix.ade.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;

import app.ui.binding.CurrenciesBinding;
import app.ui.binding.ItemCurrencyBinding;
import app.ui.binding.MainBinding;

/** The currencies page, its currency / crypto tabs and the rates list. */
@RunWith(RobolectricTestRunner.class)
public class CurrenciesFragmentTest {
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
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * wait with showFirstRow first and check only the early positions.
     */
    private static ItemCurrencyBinding row(RecyclerView list, int position) {
        return ItemCurrencyBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The row's name, symbol, rate and change; its arrow and the change's colour (null: the layout's). */
    private static void assertRow(RecyclerView list, int position, String name, String symbol, String rate,
                                  String change, boolean up, Integer changeColor) {
        ItemCurrencyBinding row = row(list, position);
        // Texts are compared in layout order, and only the first four; any further texts in the
        // row are ignored.
        assertEquals(Arrays.asList(name, symbol, rate, change), AppDriver.texts(row.getRoot()).subList(0, 4));
        assertEquals(up ? View.VISIBLE : View.GONE, row.arrowUpIcon.getVisibility());
        assertEquals(up ? View.GONE : View.VISIBLE, row.arrowDownIcon.getVisibility());
        // A null colour skips the check, as for the dollar row, whose zero change keeps whatever
        // colour the layout gives it.
        if (changeColor != null) {
            assertEquals(changeColor.intValue(), row.changeRateText.getCurrentTextColor());
        }
    }

    private void showFirstRow(RecyclerView list, int count, String name) {
        // All parts must hold together: an adapter with the right count, a laid-out first row, and
        // that row showing the name. This keeps the wait from ending on a list whose adapter is
        // set but not yet drawn, or on the previous tab's rows.
        driver.idleUntil(name + " first of " + count, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null
                && AppDriver.texts(list.findViewHolderForAdapterPosition(0).itemView).contains(name));
    }

    /** The API stalls while the returned socket is open: a connection that sends a byte of its TLS handshake holds the server. */
    private Socket stallApi() throws Exception {
        Socket stall = new Socket(InetAddress.getLoopbackAddress(), driver.api.getPort());
        // The single byte is flushed at once, and the caller's try-with-resources closes the
        // socket, which ends the stall.
        stall.getOutputStream().write(0x16);
        stall.getOutputStream().flush();
        return stall;
    }

    @Test
    public void tabsShowTheCurrencyOrCryptoRatesWithTheirChangeAndArrows() throws Exception {
        // true signs in for Egypt, as in the other page tests.
        driver.signIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainBinding) main.requireBinding()).mainViewPager.setCurrentItem(1, false);
        // ViewPager2's fragment adapter tags each page "f" plus its position, so page 1 is found
        // as "f1".
        CurrenciesFragment page = (CurrenciesFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        CurrenciesBinding binding = (CurrenciesBinding) page.getBinding();
        RecyclerView list = binding.currenciesList;
        showFirstRow(list, 5, "US Dollar");

        // Changes are printed with six decimals, for example 0.35 as 0.350000, and a zero change
        // still shows the up arrow.
        assertRow(list, 0, "US Dollar", "USD", "1.0", "0.000000", true, null);
        assertRow(list, 1, "Euro", "EUR", "1.08", "0.350000", true, Color.GREEN);
        assertRow(list, 2, "British Pound", "GBP", "1.27", "-0.210000", false, Color.RED);

        // The crypto tab swaps the list to the three crypto rows and moves the visible divider
        // under its own button.
        binding.cryptoBtn.performClick();
        showFirstRow(list, 3, "Bitcoin");
        assertEquals(View.VISIBLE, binding.cryptoDivider.getVisibility());
        // The other tab's divider becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, binding.currenciesDivider.getVisibility());
        assertRow(list, 0, "Bitcoin", "BTC", "64250.5", "2.140000", true, Color.GREEN);
        assertRow(list, 1, "Ethereum", "ETH", "3120.75", "-1.320000", false, Color.RED);

        binding.currencyBtn.performClick();
        showFirstRow(list, 5, "US Dollar");
        assertEquals(View.VISIBLE, binding.currenciesDivider.getVisibility());
    }

    @Test
    public void onlyTheActiveTabsListShowsWhenTheOtherListIsDeliveredAgain() throws Exception {
        driver.signIn(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CurrenciesBinding binding = (CurrenciesBinding) ((CurrenciesFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1")).getBinding();
        binding.cryptoBtn.performClick();
        showFirstRow(binding.currenciesList, 3, "Bitcoin");
        binding.currencyBtn.performClick();
        showFirstRow(binding.currenciesList, 5, "US Dollar");

        // While the stall holds, no fresh response can arrive, so whatever the recreated page
        // shows must come from the lists the view model kept.
        try (Socket stall = stallApi()) {
            // a rotation: the new page gets both kept lists again while its currency tab is active
            controller.recreate();
            CurrenciesBinding recreated = (CurrenciesBinding) ((CurrenciesFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1")).getBinding();
            // Idling lets the kept values reach the new page before the checks.
            driver.idle();
            RecyclerView list = recreated.currenciesList;
            assertEquals(View.VISIBLE, recreated.currenciesDivider.getVisibility());
            // nothing yet (or the currency list), never the crypto list under the currency tab
            assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 5);
        }
    }

    @Test
    public void thePageShowsItsSpinnerWhileTheRatesLoad() throws Exception {
        driver.signIn(true);
        // The stall is opened before the activity, so the first rates request cannot finish and
        // the page has to stay in its loading state.
        try (Socket stall = stallApi()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((MainBinding) main.requireBinding()).mainViewPager.setCurrentItem(1, false);
            driver.idle();
            CurrenciesBinding binding = (CurrenciesBinding) ((CurrenciesFragment) main.getSupportFragmentManager().findFragmentByTag("f1")).getBinding();
            // The loading view is the second child of the binding root's parent. isShown also
            // requires every ancestor to be visible, so the spinner must really be on screen.
            LoadingView loading = (LoadingView) ((ViewGroup) binding.getRoot().getParent()).getChildAt(1);
            assertTrue(loading.isShown() && loading.getChildAt(0) instanceof ProgressBar && loading.getChildAt(0).isShown());
        }
    }
}
