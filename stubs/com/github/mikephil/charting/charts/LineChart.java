/**
 * Stand-in for MPAndroidChart 3.0.x's LineChart (the library is not served by any registry):
 * draws the x axis, the left and right y axes with their grid, the left axis' limit lines and
 * each line (straight or smoothed, optional fill, circles and values) plainly on the Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private XAxis mXAxis = new XAxis();
    private YAxis mAxisLeft = new YAxis();
    private YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private RectF mArea = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** No-op: this stand-in does not draw the chart border. */
    public void setBorderColor(int color) {
    }

    /** No-op: this stand-in has no zooming. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** No-op: this stand-in has no zooming. */
    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (ILineDataSet set : mData.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    private float px(float x) {
        return mArea.left + (x - mXMin) / (mXMax - mXMin) * mArea.width();
    }

    private float py(float y) {
        return mArea.bottom - (y - mYMin) / (mYMax - mYMin) * mArea.height();
    }

    /**
     * The label values of an axis between min and max: exactly the label count when forced,
     * else every round interval step.
     */
    private List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (axis.getLabelCount() - 1);
            for (int i = 0; i < axis.getLabelCount(); i++) {
                values.add(min + step * i);
            }
            return values;
        }
        float interval = axis.getLabelInterval(max - min);
        if (interval <= 0f) {
            values.add(min);
            return values;
        }
        for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-4; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    private void calcRanges() {
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax();
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax = mXMin + 1f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float range = dataMax - dataMin;
        if (range == 0f) {
            range = dataMax == 0f ? 1f : Math.abs(dataMax);
        }
        // Below the data the range is padded by a fixed tenth of the data range here, while the
        // library's YAxis pads by its own space-bottom percentage of the range.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : dataMin - range * 0.1f;
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum()
                : dataMax + range * mAxisLeft.getSpaceTop() / 100f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        calcRanges();
        List<Float> yLabels = labelValues(mAxisLeft, mYMin, mYMax);
        List<Float> xLabels = labelValues(mXAxis, mXMin, mXMax);
        mArea.set(content);
        mArea.inset(dp(10f), dp(10f));
        mArea.left += yAxisWidth(mAxisLeft, yLabels);
        mArea.right -= yAxisWidth(mAxisRight, yLabels);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float h = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mArea.bottom -= h;
            } else {
                mArea.top += h;
            }
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mArea, mPaint);
        }
        drawXAxis(canvas, xLabels);
        drawYAxis(canvas, mAxisLeft, yLabels, true);
        // The right axis gets the left axis' range and label values, so its own minimum, maximum
        // and label count take no effect here; in the library each y axis is scaled on its own.
        drawYAxis(canvas, mAxisRight, yLabels, false);
        drawLimitLines(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
    }

    private float yAxisWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(axis.getXOffset()) + dp(5f);
    }

    private void drawXAxis(Canvas canvas, List<Float> values) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mArea.bottom : mArea.top;
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            // Grid lines are always 1 dp wide in this stub, while the library's axes draw them at
            // their own grid line width.
            mPaint.setStrokeWidth(dp(1f));
            for (float v : values) {
                canvas.drawLine(px(v), mArea.top, px(v), mArea.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(mArea.left, axisY, mArea.right, axisY, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? axisY + dp(mXAxis.getYOffset()) - mTextPaint.ascent()
                : axisY - dp(mXAxis.getYOffset()) - mTextPaint.descent();
        for (float v : values) {
            String label = mXAxis.getFormattedLabel(v);
            float x = px(v);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                x = Math.max(mArea.left + half, Math.min(mArea.right - half, x));
            }
            canvas.drawText(label, x, textY, mTextPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float axisX = left ? mArea.left : mArea.right;
        mPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            for (float v : values) {
                canvas.drawLine(mArea.left, py(v), mArea.right, py(v), mPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && mYMin < 0f && mYMax > 0f) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mArea.left, py(0f), mArea.right, py(0f), mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(axisX, mArea.top, axisX, mArea.bottom, mPaint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? axisX - dp(5f) - dp(axis.getXOffset()) : axisX + dp(5f) + dp(axis.getXOffset());
        for (float v : values) {
            canvas.drawText(axis.getFormattedLabel(v), textX,
                    py(v) - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        // Only the left axis' limit lines are drawn here; the library also draws those added to
        // the right axis.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = py(line.getLimit());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(mArea.left, y, mArea.right, y, mPaint);
            if (line.getLabel() == null || line.getLabel().length() == 0) {
                continue;
            }
            mTextPaint.setTextSize(dp(line.getTextSize()));
            mTextPaint.setColor(line.getTextColor());
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(line.getLabel(), right ? mArea.right - dp(line.getXOffset()) : mArea.left + dp(line.getXOffset()),
                    top ? y - dp(line.getYOffset()) : y + dp(line.getYOffset()) - mTextPaint.ascent(), mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        // The reveal animation draws only the first share of the points.
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (count <= 0) {
            return;
        }
        Path line = new Path();
        Entry first = set.getEntryForIndex(0);
        line.moveTo(px(first.getX()), py(first.getY()));
        for (int i = 1; i < count; i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry e = set.getEntryForIndex(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Both control points sit at the horizontal midpoint, unlike the library, which
                // shapes the curve by the data set's cubic intensity.
                float midX = (px(prev.getX()) + px(e.getX())) / 2f;
                line.cubicTo(midX, py(prev.getY()), midX, py(e.getY()), px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        Entry last = set.getEntryForIndex(count - 1);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill always reaches the plot's bottom edge here; the library's default fill
            // formatter stops it at zero when the data set has both negative and positive values.
            fill.lineTo(px(last.getX()), mArea.bottom);
            fill.lineTo(px(first.getX()), mArea.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mArea.left, (int) mArea.top, (int) mArea.right, (int) mArea.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                // Circles have a fixed 4 dp radius and an always drawn white hole here, where the
                // library takes the radius, hole colour and whether to draw the hole from the data
                // set.
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4f), mPaint);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2f), mPaint);
            }
            // As in the library, values are left out when more than 100 points are shown.
            if (set.isDrawValuesEnabled() && count <= 100) {
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, 0),
                        px(e.getX()), py(e.getY()) - dp(6f), mTextPaint);
            }
        }
    }
}
