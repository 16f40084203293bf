package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stands in for MPAndroidChart's MarkerView: a layout the chart draws at the highlighted entry,
 * its top-left corner at the point, kept inside the chart. Subclasses fill it in refreshContent.
 */
public class MarkerView extends RelativeLayout {
    /**
     * Holds the chart strongly, where the real marker keeps only a weak reference to it.
     */
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    /** Called before each draw with the highlighted entry; measures and lays out the content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        float x = posX;
        float y = posY;
        if (chartView != null) {
            x = Math.min(x, chartView.getWidth() - getWidth());
            y = Math.min(y, chartView.getHeight() - getHeight());
        }
        int saveId = canvas.save();
        canvas.translate(Math.max(0f, x), Math.max(0f, y));
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
