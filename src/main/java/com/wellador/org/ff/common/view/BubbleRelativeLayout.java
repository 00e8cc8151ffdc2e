/*
 * Draws a white rounded body and a triangular arrow as one path behind the layout's children.
 * setArrowPosition picks the side and offset and then redraws. Every size comes from one 8dp value
 * fixed in the constructor.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * RelativeLayout drawn as a rounded bubble with a small arrow on one side. The arrow offset is
 * the distance in px from the start of that side (0 puts it at the default corner margin).
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum ArrowPosition {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float corner;
    private ArrowPosition arrowPosition = ArrowPosition.BOTTOM;
    private float arrowOffset;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw unless this flag is cleared, so without it no bubble would be
        // painted.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        corner = arrowSize;
        // One arrow size of padding on every side keeps children off the arrow, whichever side it
        // is on.
        int pad = (int) arrowSize;
        setPadding(pad, pad, pad, pad);
    }

    public void setArrowPosition(ArrowPosition position, float offset) {
        this.arrowPosition = position;
        this.arrowOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF body = new RectF(0, 0, w, h);
        // The body gives up arrowSize on the arrow's side, leaving that strip for the triangle;
        // BOTTOM is handled by the default branch.
        switch (arrowPosition) {
            case LEFT: body.left += arrowSize; break;
            case TOP: body.top += arrowSize; break;
            case RIGHT: body.right -= arrowSize; break;
            default: body.bottom -= arrowSize; break;
        }
        path.reset();
        // The corner radius is half of corner, which is 4dp.
        path.addRoundRect(body, corner / 2, corner / 2, Path.Direction.CW);
        // The arrow base starts two corners plus the offset from the start of the side. At density
        // 2, arrowSize is 16px, so offset 0 gives a base from 32px to 64px with the tip at 48px on
        // the view's edge.
        float at = corner * 2 + arrowOffset;
        switch (arrowPosition) {
            case LEFT:
                path.moveTo(body.left, at);
                path.lineTo(0, at + arrowSize);
                path.lineTo(body.left, at + arrowSize * 2);
                break;
            case TOP:
                path.moveTo(at, body.top);
                path.lineTo(at + arrowSize, 0);
                path.lineTo(at + arrowSize * 2, body.top);
                break;
            case RIGHT:
                path.moveTo(body.right, at);
                path.lineTo(w, at + arrowSize);
                path.lineTo(body.right, at + arrowSize * 2);
                break;
            default:
                path.moveTo(at, body.bottom);
                path.lineTo(at + arrowSize, h);
                path.lineTo(at + arrowSize * 2, body.bottom);
                break;
        }
        // Closing the triangle lets it fill together with the body, because it shares its base
        // with the body's edge.
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
