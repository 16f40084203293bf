/*
 * Renders the popup that MPAndroidChart shows over a highlighted entry, filling two text views
 * from that entry each time the chart refreshes the marker.
 */
package com.drarilix.ade.features.main.chart;

import android.content.Context;
import android.widget.TextView;

import com.drarilix.ade.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * The chart's marker: shows the tapped entry's value and the date string ChartActivity keeps in
 * the entry's data (nothing when the entry has none).
 */
public final class CustomMarkerView extends MarkerView {
    private final TextView valueText;
    private final TextView dateText;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Both ids must exist in layoutResource; they are looked up once, after the base has
        // inflated it.
        valueText = findViewById(R.id.markerValueTv);
        dateText = findViewById(R.id.markerDateTv);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Locale.ENGLISH keeps a dot as the decimal separator on every device, so a y of 49.5
        // shows as 49.50.
        valueText.setText(String.format(Locale.ENGLISH, "%.2f", entry.getY()));
        dateText.setText(entry.getData() != null ? entry.getData().toString() : "");
        // The base refresh runs after both texts are set, so it works on the new content.
        super.refreshContent(entry, highlight);
    }
}
