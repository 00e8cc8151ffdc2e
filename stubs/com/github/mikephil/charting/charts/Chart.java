/**
 * Stand-in for MPAndroidChart 3.0.x's Chart (the library is not served by any registry): a plain
 * View that keeps its data, description and legend, draws the no-data text or the legend, runs
 * the reveal animation, and reports taps to the gesture and selection listeners. The subclasses
 * draw their data on the Canvas. There is no zooming or dragging.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, description and legend every chart shares, and runs one draw pass. With no
 * entries it centres the no-data text. Otherwise it builds a content rectangle from padding and
 * the dp offsets, lets the legend draw and shrink it, draws the description at its bottom-right
 * corner, and hands the rest to drawChart. Touches go through a GestureDetector that forwards taps
 * to the gesture listener and to onTapped.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    /**
     * Share of the data drawn, from 0 to 1; animateX raises it over time.
     */
    protected float mPhaseX = 1f;
    protected float mExtraLeft;
    protected float mExtraTop;
    protected float mExtraRight;
    protected float mExtraBottom;
    protected Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector mGestureDetector;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                // Selection is left to onTapped, which does nothing here unless a subclass
                // overrides it, whereas MPAndroidChart's own touch handling highlights the tapped
                // value itself.
                onTapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    /**
     * Extra space (dp) around the drawn chart.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, Easing.EasingOption.Linear);
    }

    /**
     * Reveals the data from left to right over the given time.
     */
    public void animateX(int durationMillis, final Easing.EasingOption option) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = Easing.ease(option, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data (or with touch off) the touch is left to the parents, e.g. their click.
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (mGestureListener != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The start is always reported as NONE and the end as SINGLE_TAP, whatever the
                // touch was, whereas MPAndroidChart reports the gesture its touch listener
                // recognised, such as a drag or a fling.
                mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
            }
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Called for a single tap at a view position; charts that can select a value override it.
     */
    protected void onTapped(float x, float y) {
    }

    protected void notifySelection(Entry e, Highlight h) {
        if (mSelectionListener == null) {
            return;
        }
        if (e == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(e, h);
        }
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /**
     * Fills the legend's colours and labels from the data; custom legend entries replace them.
     */
    protected abstract void collectLegend(List<Integer> colors, List<String> labels);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here, whereas MPAndroidChart shows it
        // only when the data is null.
        if (!hasData()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF content = new RectF(dp(mExtraLeft) + getPaddingLeft(), dp(mExtraTop) + getPaddingTop(),
                getWidth() - dp(mExtraRight) - getPaddingRight(), getHeight() - dp(mExtraBottom) - getPaddingBottom());
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), content.right - dp(mDescription.getXOffset()),
                    content.bottom - dp(mDescription.getYOffset()), mTextPaint);
        }
        drawChart(canvas, content);
    }

    /**
     * Draws the data inside the given area (what the legend has left of the view).
     */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /**
     * Draws the legend at its alignment and, unless drawn inside, takes its room off content.
     */
    private void drawLegend(Canvas canvas, RectF content) {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (mLegend.getCustomColors() != null && mLegend.getCustomLabels() != null) {
            for (int i = 0; i < Math.min(mLegend.getCustomColors().length, mLegend.getCustomLabels().length); i++) {
                colors.add(mLegend.getCustomColors()[i]);
                labels.add(mLegend.getCustomLabels()[i]);
            }
        } else {
            collectLegend(colors, labels);
        }
        if (colors.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float formSpace = dp(mLegend.getFormToTextSpace());
        float lineHeight = Math.max(form, mTextPaint.getFontSpacing()) + dp(mLegend.getYEntrySpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[labels.size()];
        float totalWidth = 0f;
        float maxWidth = 0f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            widths[i] = form + formSpace + mTextPaint.measureText(label);
            totalWidth += widths[i] + (i > 0 ? dp(mLegend.getXEntrySpace()) : 0f);
            maxWidth = Math.max(maxWidth, widths[i]);
        }
        float blockWidth = vertical ? maxWidth : totalWidth;
        float blockHeight = vertical ? lineHeight * labels.size() : lineHeight;
        float xOff = dp(mLegend.getXOffset());
        float yOff = dp(mLegend.getYOffset());
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case LEFT:
                left = content.left + xOff;
                break;
            case RIGHT:
                left = content.right - xOff - blockWidth;
                break;
            default:
                left = content.centerX() - blockWidth / 2f;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = content.top + yOff;
                break;
            case BOTTOM:
                top = content.bottom - yOff - blockHeight;
                break;
            default:
                top = content.centerY() - blockHeight / 2f;
        }
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            float centerY = y + lineHeight / 2f;
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
            canvas.drawText(labels.get(i) == null ? "" : labels.get(i), x + form + formSpace,
                    centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += widths[i] + dp(mLegend.getXEntrySpace());
            }
        }
        if (mLegend.isDrawInsideEnabled()) {
            return;
        }
        if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            content.right = left - xOff;
        } else if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            content.left = left + blockWidth + xOff;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            content.top = top + blockHeight + yOff;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            content.bottom = top - yOff;
        }
    }
}
