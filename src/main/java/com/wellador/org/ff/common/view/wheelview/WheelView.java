/*
 * A custom wheel picker that draws text items in rows of equal height. The selected item sits on
 * the centre row between two divider lines, with offset rows above and below it. Dragging moves
 * scrollY and, each time it passes half a row, steps selectedIndex to the neighbouring item;
 * lifting the finger resets scrollY to 0 and reports selectedIndex. indexAt is the single rule for
 * which indices exist, either wrapping or clamped to -1. onDraw, the drag stepping and onMeasure
 * all depend on the shared text size and line spacing.
 */
package com.wellador.org.ff.common.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Wheel of text items: the selected item sits in the middle between two divider lines, with
 * `offset` items shown above and below it. Dragging scrolls; releasing snaps to an item and
 * tells the listener.
 */
public class WheelView extends View {

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * Never null, because setItems maps null to an empty array.
     */
    private String[] items = new String[0];
    private int selectedIndex;
    private float textSizePx;
    private float lineSpaceMultiplier = 2.0f;
    /**
     * Negative means centred text; 0 or more is a left inset in px.
     */
    private int textPadding = -1;
    private int offset = 3;
    /**
     * True by default, so by default the wheel stops at the first and last items.
     */
    private boolean cycleDisable = true;
    private boolean useWeight;
    private boolean textSizeAutoFit;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;
    /**
     * Finger travel in px not yet turned into a selection step; kept within about half a row while
     * the selection can move.
     */
    private float scrollY;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        setTextSize(16);
        setTextColor(Color.GRAY, Color.BLACK);
    }

    /** Sets the items and selects the one equal to defaultItem (the first when none is). */
    public void setItems(String[] items, String defaultItem) {
        this.items = items == null ? new String[0] : items;
        // With defaultItem null or absent, no equals match occurs and the first item is selected.
        selectedIndex = 0;
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i].equals(defaultItem)) {
                selectedIndex = i;
                break;
            }
        }
        scrollY = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /** Size in sp. */
    public void setTextSize(float sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outPaint.setTextSize(textSizePx);
        centerPaint.setTextSize(textSizePx);
        requestLayout();
    }

    public void setTextColor(int outColor, int centerColor) {
        outPaint.setColor(outColor);
        centerPaint.setColor(centerColor);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        outPaint.setTypeface(typeface);
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
        requestLayout();
    }

    /** Horizontal padding of the text in px; a negative value leaves the text centred. */
    public void setTextPadding(int padding) {
        this.textPadding = padding;
        invalidate();
    }

    /** Number of items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    /** When false the wheel wraps around from the last item to the first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Shares the width of a horizontal LinearLayout parent equally with the other wheels. */
    public void setUseWeight(boolean useWeight) {
        // Read only in onAttachedToWindow, so it must be set before the view is attached.
        this.useWeight = useWeight;
    }

    /** Shrinks the text of an item that would not fit the width. */
    public void setTextSizeAutoFit(boolean autoFit) {
        this.textSizeAutoFit = autoFit;
        invalidate();
    }

    /**
     * The only place that copies a config's colour and thickness into dividerPaint.
     */
    public void setDividerConfig(DividerConfig config) {
        this.dividerConfig = config;
        dividerPaint.setColor(config.color);
        dividerPaint.setStrokeWidth(config.thick);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (useWeight && params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).width = 0;
            ((LinearLayout.LayoutParams) params).weight = 1;
        }
    }

    private float itemHeight() {
        return textSizePx * lineSpaceMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 16sp at scaledDensity 2 gives 32px text; with multiplier 2 a row is 64px, and
        // offset 3 gives 7 rows, 448px.
        int height = (int) (itemHeight() * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int i) {
        if (items.length == 0) {
            return -1;
        }
        if (!cycleDisable) {
            // Wraps in both directions: with 5 items, -1 maps to 4 and 7 maps to 2.
            return ((i % items.length) + items.length) % items.length;
        }
        return i >= 0 && i < items.length ? i : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // Example: width 300 with ratio 0.1 draws the dividers from x 30 to 270.
        float inset = getWidth() * dividerConfig.ratio;
        canvas.drawLine(inset, centerY - h / 2, getWidth() - inset, centerY - h / 2, dividerPaint);
        canvas.drawLine(inset, centerY + h / 2, getWidth() - inset, centerY + h / 2, dividerPaint);
        // One extra row past each side is drawn so a row scrolling in is already visible during a
        // drag.
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = indexAt(selectedIndex + i);
            if (index < 0) {
                continue;
            }
            Paint paint = i == 0 ? centerPaint : outPaint;
            // Resets the size on every row, because the shared paint may have been shrunk by
            // auto-fit on an earlier row.
            paint.setTextSize(textSizePx);
            String text = items[index];
            float available = getWidth() - 2 * Math.max(textPadding, 0);
            if (textSizeAutoFit) {
                // Shrinks 1px at a time until the text fits or the size reaches 1.
                while (paint.measureText(text) > available && paint.getTextSize() > 1) {
                    paint.setTextSize(paint.getTextSize() - 1);
                }
            }
            float x;
            if (textPadding >= 0) {
                paint.setTextAlign(Paint.Align.LEFT);
                x = textPadding;
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
            }
            // Subtracting half of ascent plus descent puts the glyphs' vertical middle on the row
            // centre.
            float y = centerY + i * h + scrollY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down past half a row selects the previous item. Example: row 64, a drag
                // of 40 exceeds 32, so the selection steps back and scrollY becomes -24.
                while (scrollY > h / 2 && indexAt(selectedIndex - 1) >= 0) {
                    scrollY -= h;
                    selectedIndex = indexAt(selectedIndex - 1);
                }
                while (scrollY < -h / 2 && indexAt(selectedIndex + 1) >= 0) {
                    scrollY += h;
                    selectedIndex = indexAt(selectedIndex + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the row grid. The listener is called even when the selection did
                // not change.
                scrollY = 0;
                invalidate();
                if (onItemSelectListener != null && items.length > 0) {
                    onItemSelectListener.onItemSelected(selectedIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }

    /** Colour, thickness (px) and side inset (fraction of the width) of the two divider lines. */
    public static class DividerConfig {
        private int color = 0xFFDDDDDD;
        private float thick = 1;
        private float ratio;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
