/*
 * Draws a one-pixel line at the bottom of each attached child, from lineStart pixels right of its
 * left edge to its right edge. The child bound to the adapter's last item gets no line, so the
 * list has no trailing rule. The Context-only constructor uses the default grey and no inset.
 */
package com.wellador.org.ff.common.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellador.org.ff.R;

public class LineDivider extends RecyclerView.ItemDecoration {

    private int   lineStart = 0;
    private Paint linePaint;

    public LineDivider(Context context) {
        this.linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_gery));
    }

    /**
     * color is a colour resource id, resolved through ContextCompat; lineStart is in pixels, not
     * dp.
     */
    public LineDivider(Context context, int color, int lineStart) {
        this.linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, color));
        this.lineStart = lineStart;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawDividers(c, parent);
    }

    public void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int itemCount  = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            // The check uses the adapter position rather than the child index, so the last item is
            // skipped only when it is actually on screen.
            int        pos  = parent.getChildAdapterPosition(view);
            if (pos != itemCount - 1) {
                c.drawLine(view.getLeft() + lineStart, view.getBottom() - 1,
                        view.getRight(), view.getBottom() - 1, linePaint);
            }
        }
    }
}
