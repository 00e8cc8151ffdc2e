/**
 * Stand-in for MPAndroidChart 3.0.x's PieChart (the library is not served by any registry): draws
 * the slices from the top clockwise, the hole with its centre text, values and labels plainly on
 * the Canvas; a tapped or highlighted slice moves out and is reported to the selection listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    /**
     * Index of the highlighted slice, -1 for none.
     */
    private int mHighlighted = -1;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * In percent of the pie's radius.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /**
     * In dp.
     */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    /**
     * Values are then drawn as their percentage of the total.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * Highlights the slice at index x (any other x clears the highlight) and, if asked, tells
     * the selection listener.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        int index = (int) x;
        PieEntry entry = null;
        if (mData != null && index >= 0 && index < mData.getDataSet().getEntryCount()) {
            entry = mData.getDataSet().getEntryForIndex(index);
            mHighlighted = index;
        } else {
            mHighlighted = -1;
        }
        invalidate();
        if (callListener) {
            // The library hands the listener a Highlight holding the slice's x and the data set
            // index; here it is built without arguments and dataSetIndex is ignored.
            notifySelection(entry, entry == null ? null : new Highlight());
        }
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getEntryForIndex(i).getLabel());
        }
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float shift = dp(set.getSelectionShift());
        mCenterX = content.centerX();
        mCenterY = content.centerY();
        mRadius = Math.min(content.width(), content.height()) / 2f - shift;
        if (mRadius <= 0f) {
            return;
        }
        float total = total(set);
        // Slices always begin at the top here; the library's PieChart starts at its rotation angle
        // and can be turned by dragging, which this stub does not offer.
        float angle = 270f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getValue()) / total * 360f * mPhaseX;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float cx = mCenterX;
            float cy = mCenterY;
            if (i == mHighlighted) {
                cx += (float) Math.cos(mid) * shift;
                cy += (float) Math.sin(mid) * shift;
            }
            float space = (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius);
            if (sweep > space) {
                Path path = new Path();
                path.moveTo(cx, cy);
                path.arcTo(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius),
                        angle + space / 2f, sweep - space);
                path.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawPath(path, mPaint);
            }
            float textRadius = mRadius * (mHoleRadiusPercent > 0f ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.7f);
            float tx = cx + (float) Math.cos(mid) * textRadius;
            float ty = cy + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total != 0f ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0), tx, ty, mTextPaint);
                ty += mTextPaint.getFontSpacing();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                // Entry labels are always 10 dp and white here; the library's PieChart has setters
                // for the entry label colour and text size.
                mTextPaint.setTextSize(dp(10f));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), tx, ty, mTextPaint);
            }
            angle += sweep;
        }
        if (mHoleRadiusPercent > 0f) {
            mPaint.setStyle(Paint.Style.FILL);
            // Hole and transparent circle are always white in this stub, while the library lets
            // both colours be set.
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(105);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawCenterText(canvas);
    }

    private void drawCenterText(Canvas canvas) {
        if (mCenterText.length() == 0) {
            return;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(mCenterTextSize));
        paint.setColor(Color.BLACK);
        float holeRadius = mRadius * Math.max(mHoleRadiusPercent, 50f) / 100f;
        int width = (int) (holeRadius * 2f * 0.9f);
        if (width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * A tap on a slice highlights it, a tap on the highlighted slice or beside the pie clears
     * the highlight; the selection listener is told either way.
     */
    @Override
    protected void onTapped(float x, float y) {
        if (mData == null || mRadius <= 0f) {
            return;
        }
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        int index = -1;
        if (Math.sqrt(dx * dx + dy * dy) <= mRadius) {
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            // Slices start at the top (270 degrees) and run clockwise.
            angle = ((angle - 270f) % 360f + 360f) % 360f;
            PieDataSet set = mData.getDataSet();
            float total = total(set);
            float start = 0f;
            for (int i = 0; i < set.getEntryCount() && total != 0f; i++) {
                start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
                if (angle <= start) {
                    index = i;
                    break;
                }
            }
        }
        highlightValue(index == mHighlighted ? -1 : index, 0, true);
    }
}
