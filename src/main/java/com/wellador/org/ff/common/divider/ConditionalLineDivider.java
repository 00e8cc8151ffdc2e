/*
 * Draws a one-pixel line along the bottom of each attached child view, from 15dp in from its left
 * edge to its right edge. The optional Condition decides for each child whether its line is
 * skipped; without a Condition every child gets a line. The lines are painted in onDrawOver, so
 * they sit on top of the item content.
 */
package com.wellador.org.ff.common.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.DensityUtils;

public class ConditionalLineDivider extends RecyclerView.ItemDecoration {

    /**
     * This field is public and is read on every draw, so a new value takes effect on the next
     * frame; null means no child is excluded.
     */
    public  Condition condition;

    private Paint     linePaint;
    private int       startOffset;

    public ConditionalLineDivider(Context context, Condition condition) {
        this.condition = condition;
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_gery));
        startOffset = DensityUtils.dp2px(context, 15.0F);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawDividers(c, parent);
    }

    public void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // i is the index among attached children, not the adapter position, so isExcluded receives
        // on-screen indices from 0 to childCount - 1.
        for (int i = 0; i < childCount; i++) {
            boolean excluded = false;
            if (condition != null) {
                excluded = condition.isExcluded(parent.getAdapter(), i, childCount);
            }
            if (!excluded) {
                final View view = parent.getChildAt(i);
                // Using getBottom() - 1 keeps the line on the child's last pixel row rather than
                // just below it.
                c.drawLine(view.getLeft() + startOffset, view.getBottom() - 1,
                        view.getRight(), view.getBottom() - 1, linePaint);
            }
        }
    }

    public interface Condition {
        boolean isExcluded(RecyclerView.Adapter adapter, int position, int count);
    }
}
