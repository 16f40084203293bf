package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;
import java.util.Locale;

/**
 * Stands in for MPAndroidChart's LineChart: a View that draws its data sets as plain lines (filled
 * below and with values where set), six value labels and grid lines per y axis, x labels below, a
 * legend, and the marker of the entry a tap highlights (a second tap on it clears it). Drag pans
 * and pinch or double tap zooms along x; each gesture is told to the gesture listener.
 */
public class LineChart extends View {
    /**
     * Labels split the y range evenly into LABEL_COUNT - 1 steps, so their values need not be
     * round; the real axis rounds its interval to a readable step.
     */
    private static final int LABEL_COUNT = 6;
    // Values are drawn only while at most this many entries are visible, as in the real chart.
    private static final int MAX_VISIBLE_VALUES = 100;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final Gestures gestures = new Gestures();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private LineData data;
    private MarkerView marker;
    private OnChartGestureListener gestureListener;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private MotionEvent currentEvent;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float xMin;
    private float xMax;
    private float yBottom;
    private float yTop;
    // The visible x range is [lowX, lowX + (xMax - xMin) / zoom].
    private float zoom = 1f;
    private float lowX;
    private Highlight highlight;
    private Entry highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, gestures);
        scaleDetector = new ScaleGestureDetector(context, gestures);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    /** Sets the data to draw, clears the highlight and recomputes the ranges. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        notifyDataSetChanged();
    }

    /** Recomputes the x range and the y axis range (10 % space above and below) from the data. */
    public void notifyDataSetChanged() {
        // Both y axes share one range built from every data set, while the real chart scales each
        // axis from the sets that depend on it.
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (LineDataSet set : data == null ? List.<LineDataSet>of() : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float space = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        yBottom = yMin - space;
        yTop = yMax + space;
        setLowX(lowX);
    }

    private boolean hasEntries() {
        return data != null && xMax >= xMin;
    }

    private float visibleXRange() {
        return xMax > xMin ? (xMax - xMin) / zoom : 1f;
    }

    private void setLowX(float x) {
        lowX = xMax > xMin ? Math.max(xMin, Math.min(x, xMax - visibleXRange())) : xMin;
    }

    private float toPixelX(float x) {
        return content.left + (x - lowX) / visibleXRange() * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - yBottom) / (yTop - yBottom) * content.height();
    }

    private static String format(float value, int decimals) {
        return String.format(Locale.ENGLISH, "%." + decimals + "f", value);
    }

    /** Lays out the plot area inside the labels and legend; returns the y labels' decimals. */
    private int layoutContent(float dp) {
        paint.setTextSize(10 * dp);
        float interval = (yTop - yBottom) / (LABEL_COUNT - 1);
        int decimals = Math.max(0, (int) Math.ceil(-Math.log10(interval)));
        float labelWidth = Math.max(paint.measureText(format(yTop, decimals)), paint.measureText(format(yBottom, decimals))) + 4 * dp;
        float lineHeight = paint.getFontSpacing();
        float pad = 8 * dp;
        content.set(pad + (axisLeft.isDrawLabelsEnabled() ? labelWidth : 0), pad,
                getWidth() - pad - (axisRight.isDrawLabelsEnabled() ? labelWidth : 0),
                getHeight() - pad - lineHeight - (xAxis.isDrawLabelsEnabled() ? lineHeight : 0));
        return decimals;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        int decimals = layoutContent(dp);
        float lineHeight = paint.getFontSpacing();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, dp, decimals, lineHeight);
        drawData(canvas, dp);
        // No description label is drawn, while the real chart draws one in its bottom-right corner
        // by default.
        drawLegend(canvas, dp);
        if (highlighted != null) {
            float px = toPixelX(highlighted.getX());
            float py = toPixelY(highlighted.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            paint.setPathEffect(null);
            paint.setColor(data.getDataSets().get(highlight.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            canvas.drawLine(content.left, py, content.right, py, paint);
            if (marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, px, py);
            }
        }
    }

    private void drawAxes(Canvas canvas, float dp, int decimals, float lineHeight) {
        paint.setStrokeWidth(dp / 2);
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = yBottom + i * (yTop - yBottom) / (LABEL_COUNT - 1);
            float y = toPixelY(value);
            for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.GRAY);
                    paint.setPathEffect(axis.getGridDashPathEffect());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(null);
                    paint.setColor(axis.getTextColor());
                    paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = axis == axisLeft ? content.left - 2 * dp : content.right + 2 * dp;
                    canvas.drawText(format(value, decimals), x, y + paint.getTextSize() / 3, paint);
                }
            }
            float xValue = lowX + i * visibleXRange() / (LABEL_COUNT - 1);
            float x = toPixelX(xValue);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.GRAY);
                paint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(xValue, 0), x, content.bottom + lineHeight, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setColor(Color.GRAY);
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawData(Canvas canvas, float dp) {
        int saveId = canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            float prevX = 0f;
            float prevY = 0f;
            int visible = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prevX + x) / 2;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                if (x >= content.left && x <= content.right) {
                    visible++;
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            // No circles are drawn at the entries, while a real LineDataSet draws them by default.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            if (set.isDrawValuesEnabled() && visible <= MAX_VISIBLE_VALUES) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(9 * dp);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawText(format(e.getY(), 2), toPixelX(e.getX()), toPixelY(e.getY()) - 5 * dp, paint);
                }
                paint.setTextSize(10 * dp);
            }
        }
        canvas.restoreToCount(saveId);
    }

    private void drawLegend(Canvas canvas, float dp) {
        float x = 8 * dp;
        float baseline = getHeight() - 8 * dp;
        float form = 8 * dp;
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - form, x + form, baseline, paint);
            x += form + 4 * dp;
            paint.setColor(legend.getTextColor());
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + 12 * dp;
        }
    }

    /** Highlights the entry nearest to touchX, or clears the highlight when it is already shown. */
    private void highlightNearest(float touchX) {
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                Entry e = sets.get(s).getEntryForIndex(i);
                // An entry is chosen by x distance alone, the first data set winning ties; among
                // the entries at the nearest x, the real chart takes the one closest to the touch
                // point in pixels.
                float distance = Math.abs(toPixelX(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        highlighted = nearest == highlighted ? null : nearest;
        highlight = highlighted == null ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        invalidate();
    }

    private void zoomAt(float factor, float focusPixelX) {
        float focusX = lowX + (focusPixelX - content.left) / content.width() * visibleXRange();
        zoom = Math.max(1f, zoom * factor);
        setLowX(focusX - (focusPixelX - content.left) / content.width() * visibleXRange());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        layoutContent(getResources().getDisplayMetrics().density);
        if (content.width() <= 0 || content.height() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, lastGesture);
            }
        }
        currentEvent = event;
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = ChartGesture.SINGLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(e);
            }
            highlightNearest(e.getX());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartDoubleTapped(e);
            }
            if (scaleEnabled) {
                // Only x is zoomed; the real chart zooms x and y by 1.4 each where scaling on that
                // axis is enabled.
                zoomAt(1.4f, e.getX());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartGesture.LONG_PRESS;
            if (gestureListener != null) {
                gestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling is only reported: the view stops where the drag left it, while the real
            // chart keeps scrolling and slows down when drag deceleration is on, as it is by
            // default.
            lastGesture = ChartGesture.FLING;
            if (gestureListener != null) {
                gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragEnabled || scaleDetector.isInProgress()) {
                return false;
            }
            lastGesture = ChartGesture.DRAG;
            setLowX(lowX + distanceX / content.width() * visibleXRange());
            invalidate();
            if (gestureListener != null) {
                gestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Pinch always zooms x only and reports X_ZOOM; the real chart can also zoom y and
            // report Y_ZOOM or PINCH_ZOOM.
            lastGesture = ChartGesture.X_ZOOM;
            zoomAt(detector.getScaleFactor(), detector.getFocusX());
            if (gestureListener != null) {
                gestureListener.onChartScale(currentEvent, detector.getScaleFactor(), 1f);
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
