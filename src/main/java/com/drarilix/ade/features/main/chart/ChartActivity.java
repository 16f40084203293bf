/*
 * Screen that shows a line chart of market buy values fetched from MainViewModel for the past
 * year. onCreate inflates the binding, configures the chart, starts observing the view model's
 * chart resource, and then asks for data from one year ago to today. ChartObserver receives each
 * loaded list, appends it to chartData, rebuilds one LineDataSet from the whole list and hands it
 * to the chart. The data set is shared with ChartGestureListener so single taps toggle value
 * labels.
 */
package com.drarilix.ade.features.main.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.drarilix.ade.R;
import com.drarilix.ade.data.api.dto.ChartDTO;
import com.drarilix.ade.features.main.MainViewModel;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lifecycle.ActivityCreationExtras;
import lifecycle.ActivityViewModelFactory;
import lifecycle.ActivityViewModelStore;
import lifecycle.ObserveResourceKt;

import app.ui.binding.ChartBinding;

public final class ChartActivity extends BaseChartActivity {

    /**
     * Resolves MainViewModel on first getValue through this activity's store, factory and creation
     * extras, so it is not built in the constructor.
     */
    private final Lazy viewModelLazy;
    /**
     * Keeps every list delivered so far; each new delivery is appended, not replacing earlier
     * points.
     */
    private List<ChartDTO> chartData;

    public ChartActivity() {
        // A class with no canonical name (local or anonymous) is rejected before the lazy is
        // built.
        if (MainViewModel.class.getCanonicalName() == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStore(this),
            new ActivityViewModelFactory(this),
            new ActivityCreationExtras(this)
        );
        chartData = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        bindViews(ChartBinding.inflate(layoutInflater), true, null);

        // Observation starts before fetchChart, so the observer is attached before the fetch is
        // requested.
        setupChart();
        observeChart();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Shifts today back one calendar year to get the start of the requested range, in the same
        // yyyy-MM-dd form as the end date.
        calendar.add(Calendar.YEAR, -1);
        String from = dateFormat.format(calendar.getTime());
        // DateFormat.format accepts a Number, so the current epoch milliseconds are formatted
        // directly without building a Date.
        String to = dateFormat.format(System.currentTimeMillis());
        getViewModel().fetchChart(from, to);
    }

    private final void setupChart() {
        ((ChartBinding) requireBinding()).chart.setNoDataText(getString(R.string.please_wait));
        ((ChartBinding) requireBinding()).chart.setDrawGridBackground(false);
        ((ChartBinding) requireBinding()).chart.getXAxis().setDrawGridLines(false);
        ((ChartBinding) requireBinding()).chart.setTouchEnabled(true);
        ((ChartBinding) requireBinding()).chart.setDragEnabled(true);
        ((ChartBinding) requireBinding()).chart.setScaleEnabled(true);

        // The marker is tied to this chart so it can draw its popup for highlighted entries.
        CustomMarkerView customMarkerView = new CustomMarkerView(this, R.layout.custom_marker_view);
        customMarkerView.setChartView(((ChartBinding) requireBinding()).chart);
        ((ChartBinding) requireBinding()).chart.setMarker(customMarkerView);

        YAxis rightAxis = ((ChartBinding) requireBinding()).chart.getAxisRight();
        // Dash and gap lengths of 10 with phase 0 give evenly dashed grid lines on the right axis.
        rightAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(true);
    }


    private final void observeChart() {
        // The observer handles the loaded list from the view model's chart resource.
        ObserveResourceKt.observeResource(this, getViewModel().getChart(), new ChartObserver());
    }

    private final class ChartObserver extends Lambda implements Function1 {
        ChartObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object chart) {
            // The unchecked cast assumes the resource delivers a List of ChartDTO.
            onChartLoaded((List<ChartDTO>) chart);
            return Unit.INSTANCE;
        }

        public final void onChartLoaded(List<ChartDTO> chart) {
            Intrinsics.checkNotNullParameter(chart, "chart");
            // Rejects a null list, then appends, so the rebuilt data set covers all points
            // received so far.
            chartData.addAll(chart);

            int size = chartData.size();
            ArrayList entries = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                // X is the list index, not a time value, so points are evenly spaced in arrival
                // order.
                float x = i;
                Double marketBuy = chartData.get(i).getMarketBuy();
                // A missing market buy price is plotted as 0.
                float y = marketBuy != null ? (float) marketBuy.doubleValue() : 0.0f;
                String createdAt = chartData.get(i).getCreatedAt();
                // The entry's payload is the label text: createdAt with its last five characters
                // removed and each 'T' turned into a space, e.g. "abcTdefghij" becomes "abcTde"
                // then "abc de"; a null createdAt gives a null payload.
                entries.add(new Entry(x, y, createdAt != null ? StringsKt.replace(StringsKt.dropLast(createdAt, 5), 'T', ' ', false) : null));
            }
            // The data set label comes from the buy string resource.
            LineDataSet dataSet = new LineDataSet(entries, ChartActivity.this.getString(R.string.buy));
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(Color.parseColor("#101742"));
            dataSet.setDrawValues(true);
            dataSet.setHighLightColor(ContextCompat.getColor(ChartActivity.this, R.color.colorPrimaryDark));
            dataSet.setColor(ContextCompat.getColor(ChartActivity.this, R.color.colorAccent));
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ArrayList dataSets = new ArrayList();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.setData(lineData);
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.notifyDataSetChanged();
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.invalidate();

            // These colour settings come after setData, invalidate and notifyDataSetChanged in
            // this call.
            dataSet.setValueTextColor(ContextCompat.getColor(ChartActivity.this, R.color.colorWhite));
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.getAxisLeft().setTextColor(Color.WHITE);
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.getXAxis().setTextColor(Color.WHITE);
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.getAxisRight().setTextColor(Color.WHITE);
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.getLegend().setTextColor(Color.WHITE);
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.setBackgroundColor(Color.parseColor("#101742"));
            ((ChartBinding) ChartActivity.this.requireBinding()).chart.setOnChartGestureListener(new ChartGestureListener(dataSet));

        }
    }

    private final MainViewModel getViewModel() {
        // The first call here builds MainViewModel through viewModelLazy.
        return (MainViewModel) viewModelLazy.getValue();
    }
}
