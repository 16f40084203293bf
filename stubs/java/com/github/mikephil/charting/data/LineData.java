package com.github.mikephil.charting.data;

import java.util.List;

/** Stands in for MPAndroidChart's LineData: the data sets a LineChart draws. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        // Unlike MPAndroidChart, works out no min or max.
        this.dataSets = dataSets;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
