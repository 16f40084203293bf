/*
 * Checks that the gold page (pager page 2) lists the signed-in country's metal prices, one row per
 * metal with its name and a price that ends in the currency. Each test signs in, opens the main
 * activity, waits until the list has laid out the expected number of rows and compares every row's
 * texts.
 */
package app.gold;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.drarilix.ade.AppDriver;
import com.drarilix.ade.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.GoldBinding;
import app.ui.binding.MainBinding;

/** The gold page shows the country's metal prices, in EGP for Egypt and in dollars for Lebanon. */
@RunWith(RobolectricTestRunner.class)
public class GoldFragmentTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The texts of each row of the gold page, once its list has the given number of rows. */
    private List<List<String>> goldRows(boolean egypt, int count) throws Exception {
        driver.signIn(egypt);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainBinding) main.requireBinding()).mainViewPager.setCurrentItem(2, false);
        RecyclerView list = ((GoldBinding) ((GoldFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).getBinding()).goldList;
        // getChildCount counts laid-out rows, so once it reaches the expected number, every
        // position the loop reads has a view holder.
        driver.idleUntil("the metal prices", () -> list.getAdapter() != null && list.getChildCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(AppDriver.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    @Test
    public void egyptShowsMetalPricesInEgp() throws Exception {
        // Egypt's prices end in EGP and keep one decimal from the double, for example 4115.0.
        assertEquals(Arrays.asList(
                Arrays.asList("Gold 24K", "4115.0 EGP"),
                Arrays.asList("Gold 21K", "3600.0 EGP"),
                Arrays.asList("Silver", "48.5 EGP")), goldRows(true, 3));
    }

    @Test
    public void lebanonShowsItsMetalPricesInDollars() throws Exception {
        // Lebanon's rows end in the dollar sign, and its list has two entries, not three.
        assertEquals(Arrays.asList(
                Arrays.asList("Gold 24K", "76.4 $"),
                Arrays.asList("Gold 18K", "57.3 $")), goldRows(false, 2));
    }
}
