/*
 * Lets the dependency graph fill ChartActivity's injected members through a single call.
 */
package com.drarilix.ade.features.main.chart;

import com.drarilix.ade.features.main.chart.ChartActivity;

/**
 * Members-injection entry point for ChartActivity.
 */
public interface ChartActivityInjector {
    void injectChartActivity(ChartActivity activity);
}
