package com.github.mikephil.charting.components;

/** Stands in for MPAndroidChart's YAxis (a left or right value axis). */
public class YAxis extends AxisBase {
}
