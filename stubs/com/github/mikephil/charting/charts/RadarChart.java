/**
 * Stand-in for MPAndroidChart 3.0.x's RadarChart (the library is not served by any registry):
 * draws the web (one spoke per entry, one inner ring per y label), the spoke labels and each data
 * set's shape plainly on the Canvas.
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

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

public class RadarChart extends Chart<RadarData> {
    private XAxis mXAxis = new XAxis();
    private YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /**
     * Width (dp) of the spokes.
     */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /**
     * Width (dp) of the inner rings.
     */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /**
     * Alpha (0..255) of the whole web.
     */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (RadarDataSet set : mData.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        int spokes = 0;
        for (RadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mTextPaint.getFontSpacing() * 2f : 0f;
        float radius = Math.min(content.width(), content.height()) / 2f - labelRoom - dp(10f);
        if (radius <= 0f || spokes == 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        float dataMax = mData.getYMax();
        float min = mYAxis.isAxisMinCustom() ? mYAxis.getAxisMinimum() : Math.min(0f, mData.getYMin());
        // The library's YAxis pads each end by its space-bottom and space-top percentage of the
        // data range; here the bottom is zero or the data minimum, whichever is lower, and the top
        // space is a share of the data maximum itself.
        float max = mYAxis.isAxisMaxCustom() ? mYAxis.getAxisMaximum() : dataMax + Math.abs(dataMax) * mYAxis.getSpaceTop() / 100f;
        if (max <= min) {
            max = min + 1f;
        }
        float step = 360f / spokes;
        // Spokes
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < spokes; i++) {
            // Spokes always start at the top here; the library's RadarChart follows its rotation
            // angle and can be turned by dragging.
            float[] p = point(cx, cy, radius, 270f + step * i);
            canvas.drawLine(cx, cy, p[0], p[1], mPaint);
        }
        // Inner rings, one per y label above the centre
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        int rings = mYAxis.getLabelCount();
        for (int r = 1; r < rings; r++) {
            float ringRadius = radius * r / (rings - 1);
            Path ring = new Path();
            for (int i = 0; i < spokes; i++) {
                float[] p = point(cx, cy, ringRadius, 270f + step * i);
                if (i == 0) {
                    ring.moveTo(p[0], p[1]);
                } else {
                    ring.lineTo(p[0], p[1]);
                }
            }
            ring.close();
            canvas.drawPath(ring, mPaint);
        }
        mPaint.setAlpha(255);
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
            mTextPaint.setColor(mYAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int r = 0; r < rings; r++) {
                canvas.drawText(mYAxis.getFormattedLabel(min + (max - min) * r / (rings - 1)),
                        cx + dp(3f), cy - radius * r / (rings - 1), mTextPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < spokes; i++) {
                float[] p = point(cx, cy, radius + labelRoom / 2f, 270f + step * i);
                canvas.drawText(mXAxis.getFormattedLabel(i), p[0],
                        p[1] - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        for (RadarDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, cx, cy, radius, min, max, step);
        }
    }

    private float[] point(float cx, float cy, float distance, float degrees) {
        double rad = Math.toRadians(degrees);
        return new float[]{cx + (float) (Math.cos(rad) * distance), cy + (float) (Math.sin(rad) * distance)};
    }

    private void drawDataSet(Canvas canvas, RadarDataSet set, float cx, float cy, float radius,
                             float min, float max, float step) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path shape = new Path();
        float[][] points = new float[set.getEntryCount()][];
        for (int i = 0; i < set.getEntryCount(); i++) {
            RadarEntry e = set.getEntryForIndex(i);
            float share = Math.max(0f, (e.getValue() - min) / (max - min)) * mPhaseX;
            points[i] = point(cx, cy, radius * share, 270f + step * i);
            if (i == 0) {
                shape.moveTo(points[i][0], points[i][1]);
            } else {
                shape.lineTo(points[i][0], points[i][1]);
            }
        }
        shape.close();
        if (set.isDrawFilledEnabled()) {
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(shape);
                drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(shape, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(shape, mPaint);
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < points.length; i++) {
                RadarEntry e = set.getEntryForIndex(i);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue(), e, 0),
                        points[i][0], points[i][1] - dp(5f), mTextPaint);
            }
        }
    }
}
