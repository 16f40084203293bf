/*
 * Drives the converter on pager page 3 for a signed-in Egypt session. It waits until the
 * currencies are loaded, picks currencies through the popup list that tapping a field opens, types
 * amounts and reads the result text. The picker helper fails the test when the named currency is
 * missing or when the popup stays open after the pick.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drarilix.ade.AppDriver;
import com.drarilix.ade.data.api.dto.CurrenciesDTO;
import com.drarilix.ade.features.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.ConverterBinding;
import app.ui.binding.MainBinding;

/** The converter page: pick two currencies, type an amount, see the result. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyFragmentTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static String text(TextInputLayout layout) {
        return layout.getEditText().getText().toString();
    }

    /** Taps the currency field and picks the named currency from the popup list it opens. */
    private void pick(TextInputLayout field, String name) {
        field.getEditText().performClick();
        driver.idle();
        // The popup is taken as the app's latest popup window, so this lookup must follow the
        // click and the idle that lets the popup show.
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((CurrenciesDTO) list.getAdapter().getItem(i)).getName().getName())) {
                // The child at i is clicked for item i, which matches only while the popup lists
                // its rows from the top without scrolling.
                list.performItemClick(list.getChildAt(i), i, i);
                driver.idle();
                assertFalse(popup.isShowing());
                assertEquals(name, text(field));
                return;
            }
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    @Test
    public void convertsTheTypedAmountBetweenThePickedCurrencies() throws Exception {
        driver.signIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainBinding) main.requireBinding()).mainViewPager.setCurrentItem(3, false);
        ConverterBinding page = (ConverterBinding) ((CurrencyFragment) main.getSupportFragmentManager().findFragmentByTag("f3")).getBinding();
        // An empty to-field means the currencies have not loaded yet; once it has text, the picker
        // has entries.
        driver.idleUntil("the currencies", () -> !text(page.toCurrencyLayout).isEmpty());
        EditText amount = page.converterLayout.getEditText();

        pick(page.fromCurrencyLayout, "Euro");
        amount.setText("100");
        // With the to-currency still USD, 100 at the Euro rate of 1.08 gives 108.
        assertEquals("108 USD", page.resultText.getText().toString());

        pick(page.toCurrencyLayout, "British Pound");
        // The conversion goes through the dollar rates: 100 × 1.08 / 1.27 ≈ 85.03937, shown as
        // 85.0394.
        assertEquals("85.0394 GBP", page.resultText.getText().toString());

        // Text that is not a number clears the result rather than keeping the last one.
        amount.setText("abc");
        assertEquals("", page.resultText.getText().toString());
    }
}
