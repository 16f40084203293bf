package service;

import com.drarilix.ade.features.main.chart.ChartActivity;

/**
 * Members-injection entry point for ChartActivity.
 */
public interface ServiceInjector {
    void injectChartActivity(ChartActivity activity);
}
