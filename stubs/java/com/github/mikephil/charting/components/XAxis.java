package com.github.mikephil.charting.components;

/** Stands in for MPAndroidChart's XAxis (drawn below the chart). */
public class XAxis extends AxisBase {
}
