/*
 * Wraps another Drawable and forwards drawing, alpha, colour filter, opacity and intrinsic size to
 * it unchanged. Only setBounds differs: it passes the requested edges through the
 * DividerOffsetProvider, so the wrapped drawable is placed in the adjusted rectangle. Without a
 * provider the bounds pass through as given.
 */
package com.wellador.org.ff.common.divider;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class OffsetDrawable extends Drawable {
    private Drawable    drawable;
    private DividerOffsetProvider provider;
    /**
     * This Rect is reused across setBounds calls and replaced by whatever Rect the provider
     * returns.
     */
    private Rect insetRect;

    /**
     *
     * @param provider 绘制偏移的提供器, 用于计算偏移
     */
    public OffsetDrawable(Drawable drawable, DividerOffsetProvider provider) {
        this.drawable = drawable;
        this.provider = provider;

    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        if(provider != null){
            if (insetRect == null) {
                insetRect = new Rect();
            }
            // The provider's result becomes the new insetRect, so it may return the Rect it was
            // given or a new one. It must return a non-null Rect, because its edges are read
            // straight away.
            insetRect = provider.computeOffsets(insetRect, left, top, right, bottom);
            left = insetRect.left;
            top =  insetRect.top;
            right = insetRect.right;
            bottom = insetRect.bottom;
        }
        // Only the wrapped drawable receives the bounds; super.setBounds is not called, so this
        // wrapper's own getBounds() keeps its earlier value.
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

}
