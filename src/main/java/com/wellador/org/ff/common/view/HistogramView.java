/*
 * A bar chart view: setItems stores the bars and triggers a redraw, and onDraw splits the width
 * into one equal slot per bar. Bar height is scaled against the largest count. A text band is kept
 * above the bars for the counts and below them for the names. An empty array, and a null one
 * (stored as an empty array), draws nothing.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状图：每根柱子一个名称和一个数量，柱高按最大数量等比例绘制
 */
public class HistogramView extends View {

    /**
     * Holds the caller's array as given; never null, because setItems maps null to an empty array.
     */
    private BarItem[] items = new BarItem[0];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FFA000"));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(BarItem[] items) {
        this.items = items == null ? new BarItem[0] : items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) {
            return;
        }
        // Largest count sets the scale; if every count is 0, max stays 0 and every bar gets height
        // 0 rather than dividing by zero.
        int max = 0;
        for (BarItem item : items) {
            max = Math.max(max, item.count);
        }
        // One text row is 1.5 times the text size. At 10sp and scaledDensity 2, that is 20px text
        // in a 30px row.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float slot = (float) getWidth() / items.length;
        // 上方留出数量文字，下方留出名称文字
        float chartHeight = getHeight() - textHeight * 2;
        for (int i = 0; i < items.length; i++) {
            BarItem item = items[i];
            // Example: height 300 with 30px text rows leaves chartHeight 240, so count 4 against
            // max 8 draws a 120px bar.
            float barHeight = max == 0 ? 0 : chartHeight * item.count / max;
            // The bar takes the middle half of its slot: with width 400 and 4 items, slot 100 and
            // the second bar spans 125 to 175.
            float left = slot * i + slot / 4;
            float right = slot * (i + 1) - slot / 4;
            float bottom = getHeight() - textHeight;
            canvas.drawRect(left, bottom - barHeight, right, bottom, barPaint);
            float center = slot * i + slot / 2;
            // The count sits just above the bar top, a quarter of a text row up.
            canvas.drawText(String.valueOf(item.count), center, bottom - barHeight - textHeight / 4, textPaint);
            canvas.drawText(item.name == null ? "" : item.name, center, getHeight() - textHeight / 4, textPaint);
        }
    }

    /**
     * 一根柱子：名称和数量
     */
    public static class BarItem {
        private final String name;
        private final int count;

        public BarItem(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }
}
