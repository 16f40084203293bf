package com.github.mikephil.charting.components;

/** Stands in for MPAndroidChart's Legend (each data set's colour and label below the chart). */
public class Legend extends ComponentBase {
}
