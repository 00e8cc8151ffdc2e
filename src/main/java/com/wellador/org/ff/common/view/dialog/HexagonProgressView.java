/*
 * Draws a looping progress animation by hosting a LoadingDrawable and repainting whenever that
 * drawable asks for it. A new drawable is built on each size change, and detaching from the window
 * stops it while attaching starts it again only if it was running.
 */
package com.wellador.org.ff.common.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class HexagonProgressView extends View implements Animatable {

    private LoadingDrawable drawable;

    /**
     * Remembers across a detach whether the animation was running, so attach restarts it only in
     * that case.
     */
    private boolean restartOnAttach;

    public HexagonProgressView(Context context) {
        super(context);
    }

    public HexagonProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HexagonProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable is square and sized by the shorter side; the old one is stopped and
        // unhooked so it no longer invalidates this view.
        int size = Math.min(w, h);
        if (drawable != null) {
            drawable.stop();
            drawable.setCallback(null);
        }
        drawable = new LoadingDrawable(Color.GRAY, size);
        drawable.setCallback(this);
        drawable.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach && drawable != null) {
            drawable.start();
        }
        restartOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        restartOnAttach = isRunning();
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable.draw(canvas);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        super.invalidateDrawable(dr);
        // Redraws the whole view for any drawable, which is how the drawable's frames reach the
        // screen.
        invalidate();
    }

    public void setProgressColor(int color) {
        if (drawable != null) {
            // A color set here lasts only until the next size change, which builds a new gray
            // drawable; before the first size change the call is ignored.
            drawable.setColor(color);
        }
    }

    @Override
    public void start() {
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void stop() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return drawable != null && drawable.isRunning();
    }

}
