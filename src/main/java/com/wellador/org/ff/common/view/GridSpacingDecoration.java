/*
 * Reserves a gap on the right and bottom of every cell and paints those gaps as grid lines.
 * getItemOffsets pushes each cell's neighbours apart by spacing, and onDraw fills the freed strips
 * behind the cells. The constructor fixes the thickness and colour once.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Grid lines between the cells of a grid list: each cell leaves a thin gap on its right and
 * bottom, painted light grey.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Line thickness in px, at least 1. At 0.5dp on a density-3 screen, 1.5 truncates to 1; at
     * density 1, 0.5 truncates to 0 and Math.max raises it to 1.
     */
    private final int spacing;
    private final Paint paint = new Paint();

    public GridSpacingDecoration(Context context) {
        spacing = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics()));
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom offsets, so the first row and column get no line on their top or
        // left edge.
        outRect.set(0, 0, spacing, spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs spacing past the cell's bottom so it also fills the corner
            // where the two strips meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom() + spacing, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
        }
    }
}
