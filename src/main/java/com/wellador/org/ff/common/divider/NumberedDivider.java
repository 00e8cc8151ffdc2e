/*
 * Turns a list into a numbered step column. getItemOffsets shifts every item right by leftMargin +
 * padding. In that reserved strip, onDraw paints a filled circle inside a ring, holding the item's
 * number. It also draws a vertical line from the ring down to the bottom of each attached child
 * except the last. This drawing happens beneath the item views. The circle size follows the
 * measured text, so longer numbers get bigger circles.
 */
package com.wellador.org.ff.common.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.DensityUtils;

public class NumberedDivider extends RecyclerView.ItemDecoration {

    Context context;
    /**
     * leftMargin (30dp) plus padding (15dp) is the left offset of each item, and the circle centre
     * sits at leftMargin / 2 + padding.
     */
    int leftMargin;
    Rect textBounds;
    int        padding;
    Paint circleStrokePaint;
    Paint linePaint;
    Paint circleFillPaint;
    Paint numberPaint;

    public NumberedDivider(Context context) {
        this.context = context;
        leftMargin = DensityUtils.dp2px(context, 30.0F);
        padding = DensityUtils.dp2px(context, 15.0F);
        circleStrokePaint = new Paint();
        circleStrokePaint.setAntiAlias(true);
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setStrokeWidth(1);
        circleStrokePaint.setColor(ContextCompat.getColor(context, R.color.line_kumquat_color));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_kumquat_color));
        circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setStyle(Paint.Style.FILL);
        circleFillPaint.setColor(ContextCompat.getColor(context, R.color.line_kumquat_color));
        numberPaint = new Paint();
        numberPaint.setAntiAlias(true);
        numberPaint.setTextSize(DensityUtils.dp2px(context, 12.0F));
        numberPaint.setColor(Color.WHITE);

        textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(leftMargin + padding, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int i = 0;
        int childCount = parent.getChildCount();
        while (i < childCount) {
            View view = parent.getChildAt(i);
            // Numbers come from the adapter position, starting at 1.
            i++;
            String numTxt = "" + (parent.getChildAdapterPosition(view) + 1);
            numberPaint.getTextBounds(numTxt, 0, numTxt.length(), textBounds);
            // The 6-pixel allowance keeps the number off the circle's edge, and the radius takes
            // the larger side. For example, text bounds of 7 by 9 give offsetWidth 13,
            // offsetHeight 15 and radius 15.
            int offsetWidth = textBounds.right - textBounds.left + 6;
            int offsetHeight = textBounds.bottom - textBounds.top + 6;
            int radius = Math.max(offsetWidth, offsetHeight);
            float startX = leftMargin / 2 + padding;
            // The centre sits radius + 4 below the child's top, so the outer ring (radius + 4)
            // just touches the top edge; with radius 15 the centre is 19 pixels down.
            float centerY = view.getTop() + radius + 4;
            c.drawCircle(startX, centerY, radius + 4, circleStrokePaint);
            c.drawCircle(startX, centerY, radius, circleFillPaint);
            // The x and baseline roughly centre the glyphs on the circle; in the example above, x
            // is startX - 6 (13 / 2 in integer division) and the baseline is centerY + 4.
            c.drawText(numTxt, startX - offsetWidth / 2, centerY + ((offsetHeight - 6) / 2), numberPaint);
            // 非最后一个子项时向下画连接线
            if (i < childCount) {
                // The line runs from the ring's bottom to the child's bottom. Items have no top
                // offset, so it meets the next child's ring, which touches that child's top.
                c.drawLine(startX, centerY + radius + 4, startX, view.getBottom(), linePaint);
            }

        }
    }

}
