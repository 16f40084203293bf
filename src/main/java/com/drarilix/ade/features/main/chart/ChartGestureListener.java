/*
 * Chart gesture callback that lets a single tap turn the value labels of one line data set on or
 * off. ChartActivity creates it with the data set it draws, and every other gesture is ignored.
 */
package com.drarilix.ade.features.main.chart;

import android.view.MotionEvent;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Only onChartSingleTapped reacts; every other callback is empty. dataSet is the instance
 * ChartActivity passed to the chart.
 */
public final class ChartGestureListener implements OnChartGestureListener {
    /**
     * This is the same object held in the chart's LineData, so changing its draw-values flag
     * affects the set the chart draws, not a copy.
     */
    final LineDataSet dataSet;
    ChartGestureListener(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture gesture) {}

    @Override
    public void onChartScale(MotionEvent me, float dX, float dY) {}

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture gesture) {}

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // Passes setDrawValues the opposite of what isDrawValuesEnabled returns.
        if (dataSet.isDrawValuesEnabled()) {
            dataSet.setDrawValues(false);
        } else {
            dataSet.setDrawValues(true);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {}

    @Override
    public void onChartDoubleTapped(MotionEvent me) {}

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {}
}
