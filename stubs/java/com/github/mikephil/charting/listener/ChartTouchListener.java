package com.github.mikephil.charting.listener;

/** Stands in for MPAndroidChart's ChartTouchListener: the gestures a chart reports. */
public abstract class ChartTouchListener {
    /**
     * Unlike MPAndroidChart's, lacks Y_ZOOM, PINCH_ZOOM and ROTATE.
     */
    public enum ChartGesture { NONE, DRAG, X_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }
}
