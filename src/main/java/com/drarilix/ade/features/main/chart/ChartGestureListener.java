package com.drarilix.ade.features.main.chart;

import android.view.MotionEvent;

import g5.LineDataSet;

import l5.ChartTouchListener;
import l5.OnChartGestureListener;

    /**
     * Only e reacts; every other callback is empty. dataSet is the instance ChartActivity passed
     * to the chart.
     */
    public final class ChartGestureListener implements OnChartGestureListener {
        final LineDataSet dataSet;
        ChartGestureListener(LineDataSet dataSet) {
            this.dataSet = dataSet;
        }

        @Override
        public void a(MotionEvent me, ChartTouchListener.ChartGesture gesture) {}

        @Override
        public void b(MotionEvent me, float dX, float dY) {}

        @Override
        public void c(MotionEvent me, ChartTouchListener.ChartGesture gesture) {}

        @Override
        public void d(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}

        @Override
        public void e(MotionEvent me) {
            // Passes n0 the opposite of what T returns.
            if (dataSet.T()) {
                dataSet.n0(false);
            } else {
                dataSet.n0(true);
            }
        }

        @Override
        public void f(MotionEvent me) {}

        @Override
        public void g(MotionEvent me) {}

        @Override
        public void h(MotionEvent me, float dX, float dY) {}
    }
