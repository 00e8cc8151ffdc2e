/*
 * Draws the theme's list divider to the right of and below each visible child of a RecyclerView,
 * after reserving that room through item offsets. The divider drawable is read once in the
 * constructor, and onDraw paints the horizontal strips first, then the vertical ones.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridRecyclerView 分隔绘制
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 属性
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    public GridItemDecoration(Context context) {
        // Reads android.R.attr.listDivider from the context's theme and recycles the TypedArray as
        // soon as the drawable is taken.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft() - params.leftMargin;
            // The strip is widened by the divider's width so it also covers the corner where the
            // right-hand divider meets it. For example, a child spanning 0..100 with no margins
            // and a 2 px divider gives bounds 0..102, from bottom to bottom+2.
            int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts at the child's right edge plus margin and runs the child's
            // full height, including top and bottom margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Every item gets divider width on the right and divider height at the bottom, so the strips
     * drawn in onDraw land in those gaps. RecyclerView's default state-based offsets method
     * forwards to this position-based overload.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, divider.getIntrinsicWidth(),
                divider.getIntrinsicHeight());
    }

}
