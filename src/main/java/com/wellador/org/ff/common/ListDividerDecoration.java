/*
 * Draws dividers for a RecyclerView with a linear layout. getItemOffsets reserves dividerSize
 * pixels below each item, and onDraw then paints one strip per visible child, chosen by
 * orientation. A strip can be painted with the theme's listDivider drawable, with a solid color
 * paint, or with both, because each is checked and drawn on its own.
 */
package com.wellador.org.ff.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The only theme attribute read in the constructor, so index 0 of the styled array is this
     * entry.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private Drawable divider;
    private int orientation;

    /**
     * Thickness in pixels of each strip and of the gap reserved below each item; stays 2 unless
     * the four-argument constructor sets it.
     */
    private int dividerSize = 2;
    /**
     * Null unless the color constructor is used; while null, only the drawable is painted.
     */
    private Paint paint;

    public ListDividerDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws before anything is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        TypedArray array = context.obtainStyledAttributes(ATTRS);
        // Null when the theme has no listDivider drawable, and then both draw methods skip the
        // drawable.
        divider = array.getDrawable(0);

        // Releases the TypedArray once its single value is read; it must not be used after this.
        array.recycle();
    }

    /**
     * Adds a color fill on top of the theme drawable. The chained constructor has already loaded
     * the drawable, so both are painted over the same bounds.
     */
    public ListDividerDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever super set: no space to the left, top or right, and dividerSize at
        // the bottom of every item, the last one included.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // A vertical list gets its line in the gap below each item, which drawHorizontal paints.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The strip spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin. A child with bottom 100, bottom margin 8
            // and dividerSize 2 gets a strip from y 108 to 110.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            // The drawable and the paint are independent; with both set, the paint rectangle is
            // drawn over the drawable.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }


    private void drawVertical(Canvas c, RecyclerView parent) {
        // The strip spans the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's right edge plus its right margin, giving a strip
            // dividerSize wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
