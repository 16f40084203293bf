/*
 * Signs in for one country, opens MainActivity on its fifth page and reads the texts of every fuel
 * row. The expected rows show Egypt's prices keeping their decimals, while Lebanon's are grouped
 * in thousands with commas. Each price is followed by its currency code.
 */
package fuel;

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

import app.ui.binding.FuelBinding;
import app.ui.binding.MainBinding;

/** The fuel page shows the country's fuel prices. */
@RunWith(RobolectricTestRunner.class)
public class FuelFragmentTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The texts of each row of the fuel page, once its list has the given number of rows. */
    private List<List<String>> fuelRows(boolean egypt, int count) throws Exception {
        driver.signIn(egypt);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainBinding) main.requireBinding()).mainViewPager.setCurrentItem(4, false);
        RecyclerView list = ((FuelBinding) ((FuelFragment) main.getSupportFragmentManager().findFragmentByTag("f4")).getBinding()).fuelList;
        // The wait ends only when the list has exactly the expected number of child views, so both
        // fewer and extra rows keep the condition false.
        driver.idleUntil("the fuel prices", () -> list.getAdapter() != null && list.getChildCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row becomes the list of texts in its item view, so a row reads as name then
            // price.
            rows.add(AppDriver.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    @Test
    public void egyptShowsItsFuelPrices() throws Exception {
        assertEquals(Arrays.asList(
                Arrays.asList("Gasoline 80", "13.75 EGP"),
                Arrays.asList("Gasoline 92", "15.25 EGP"),
                Arrays.asList("Diesel", "13.5 EGP")), fuelRows(true, 3));
    }

    @Test
    public void lebanonShowsItsOwnFuelPrices() throws Exception {
        assertEquals(Arrays.asList(
                Arrays.asList("Gasoline 95", "1,562,000 LBP"),
                Arrays.asList("Gasoline 98", "1,602,000 LBP"),
                Arrays.asList("Diesel", "1,380,000 LBP"),
                Arrays.asList("Cooking gas", "960,000 LBP")), fuelRows(false, 4));
    }
}
