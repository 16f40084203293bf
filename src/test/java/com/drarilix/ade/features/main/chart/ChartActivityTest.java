/*
 * Opens ChartActivity for each country session and inspects its LineChart: the data set, its
 * colours and entries, the time each point carries, and what a tap does to the drawn values and
 * the marker. The chart's data and marker are private, so chartField reads them by reflection, and
 * openChart waits through the driver until the data field is set. A tap is a down and an up at one
 * spot, fifty milliseconds apart, followed by a second of main-looper time so the gesture's
 * handlers run.
 */
package com.drarilix.ade.features.main.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.drarilix.ade.AppDriver;
import com.drarilix.ade.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import app.ui.binding.ChartBinding;

/** The chart screen draws a year of market-buy prices, with its marker and the tap gesture. */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    /**
     * Egypt's expected buy prices, in order, one per entry. Entry i is expected at x = i, and the
     * last entry is the day's latest price.
     */
    private static final float[] EGYPT_MARKET_BUY = {30.85f, 31.6f, 38.9f, 47.1f, 46.8f, 47.7f, 48.3f, 49.1f,
            48.7f, 48.4f, 48.9f, 48.2f, 48.0f, 48.15f, 48.35f};
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The chart's private state (the stand-in, like MPAndroidChart, keeps its data and marker). */
    private static Object chartField(LineChart chart, String name) throws Exception {
        // getDeclaredField looks only at LineChart itself, so a field declared on a superclass
        // would throw NoSuchFieldException here.
        Field field = LineChart.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(chart);
    }

    private LineChart openChart(boolean egypt) throws Exception {
        driver.signIn(egypt);
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).setup().get();
        LineChart chart = ((ChartBinding) activity.requireBinding()).chart;
        driver.idleUntil("the chart data", () -> {
            try {
                // Reflection failures are rethrown as AssertionError because the condition handed
                // to idleUntil cannot throw checked exceptions.
                return chartField(chart, "data") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return chart;
    }

    private static void tap(LineChart chart, float x, float y) {
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void drawsOneYearOfMarketBuyPricesAndATapTogglesTheValuesAndTheMarker() throws Exception {
        LineChart chart = openChart(true);
        LineData data = (LineData) chartField(chart, "data");
        assertEquals(1, data.getDataSets().size());
        LineDataSet set = data.getDataSets().get(0);
        assertEquals("Buy", set.getLabel());
        assertEquals(chart.getContext().getColor(R.color.colorAccent), set.getColor());
        assertEquals(chart.getContext().getColor(R.color.colorPrimaryDark), set.getHighLightColor());
        assertEquals(EGYPT_MARKET_BUY.length, set.getEntryCount());
        for (int i = 0; i < EGYPT_MARKET_BUY.length; i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0f);
            assertEquals(EGYPT_MARKET_BUY[i], set.getEntryForIndex(i).getY(), 0.001f);
        }
        // each point carries its API time as "yyyy-MM-dd HH:mm:ss"; the first is 360 days before today's
        String today = (String) set.getEntryForIndex(EGYPT_MARKET_BUY.length - 1).getData();
        String first = (String) set.getEntryForIndex(0).getData();
        // The first ten characters of the last point's time are its date. The first point must
        // fall exactly 360 days earlier, at any time of day.
        assertTrue(first, first.matches(LocalDate.parse(today.substring(0, 10)).minusDays(360) + " \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(set.isDrawValuesEnabled());

        // a tap at the left edge: the values hide and the marker shows the first point
        tap(chart, 1, chart.getHeight() / 2f);
        assertFalse(set.isDrawValuesEnabled());
        // The marker's texts are read only after one draw onto a bitmap of the chart's own size,
        // so the marker can be filled for the highlighted point.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        MarkerView marker = (MarkerView) chartField(chart, "marker");
        // A tap at x = 1 picks the first entry, so the marker shows 30.85, the first expected
        // price, and the first point's time string as its date.
        assertEquals("30.85", ((TextView) marker.findViewById(R.id.markerValueTv)).getText().toString());
        assertEquals(first, ((TextView) marker.findViewById(R.id.markerDateTv)).getText().toString());

        // A second tap at the same spot turns the values back on, so a tap toggles them rather
        // than only hiding them.
        tap(chart, 1, chart.getHeight() / 2f);
        assertTrue(set.isDrawValuesEnabled());
    }

    @Test
    public void lebanonChartShowsLebanesePrices() throws Exception {
        LineDataSet set = ((LineData) chartField(openChart(false), "data")).getDataSets().get(0);
        // Lebanon has 11 entries, and entry 10, its last, is expected at 89500.
        assertEquals(11, set.getEntryCount());
        assertEquals(89500f, set.getEntryForIndex(10).getY(), 0.001f);
    }
}
