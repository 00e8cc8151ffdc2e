/**
 * Stand-in for the Baidu Map SDK's MapView (not served by any registry): a plain view without map
 * tiles. It paints a plain background with a grid, the overlays of its BaiduMap (markers, lines,
 * circles), a scale bar and the info window; a tap reaches the marker under it or the map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final int BACKGROUND = 0xFFF2EFE9;
    private static final int GRID = 0xFFE0DCD3;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int scaleWidth;
    private Point scalePosition;
    private boolean paused;
    private View infoView;
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        scaleWidth = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No-op: this stand-in has no zoom buttons. */
    public void showZoomControls(boolean show) {
    }

    /**
     * Fixed at 60 dp in this stub; the Baidu SDK's scale bar changes its width as the distance it
     * shows changes.
     */
    public int getScaleControlViewWidth() {
        return scaleWidth;
    }

    public void setScaleControlPosition(Point position) {
        scalePosition = position;
        invalidate();
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.clear();
    }

    void showInfoWindow(InfoWindow window) {
        if (infoView != null) {
            removeView(infoView);
            infoView = null;
        }
        if (window != null && window.view != null) {
            infoView = window.view;
            if (infoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) infoView.getParent()).removeView(infoView);
            }
            addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // after this layout pass, so that listeners may change the view tree
            post(new Runnable() {
                @Override
                public void run() {
                    map.onViewSized();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (infoView != null && window != null && window.position != null) {
            // centred above the position, moved by the window's y offset
            Point p = map.getProjection().toScreenLocation(window.position);
            int w = infoView.getMeasuredWidth(), h = infoView.getMeasuredHeight();
            int l = p.x - w / 2, t = p.y + window.yOffset - h;
            infoView.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        if (paused) {
            return;
        }
        Projection projection = map.getProjection();
        MapStatus status = map.getMapStatus();
        // grid lines every 256 pixels of the world, so a move of the map shows
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(GRID);
        Point origin = projection.toScreenLocation(status.target);
        int offX = Math.floorMod((int) Math.round(origin.x - Projection.worldX(status.target.longitude, status.zoom)), 256);
        int offY = Math.floorMod((int) Math.round(origin.y - Projection.worldY(status.target.latitude, status.zoom)), 256);
        for (int x = offX; x < getWidth(); x += 256) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = offY; y < getHeight(); y += 256) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Overlay overlay : map.sortedOverlays()) {
            overlay.draw(canvas, projection, getContext());
        }
        drawScale(canvas, projection, status);
    }

    /** A bar of scaleWidth pixels with the distance it covers at the map centre. */
    private void drawScale(Canvas canvas, Projection projection, MapStatus status) {
        Point c = projection.toScreenLocation(status.target);
        LatLng end = projection.fromScreenLocation(new Point(c.x + scaleWidth, c.y));
        double metres = (end.longitude - status.target.longitude) * 111320.0 * Math.cos(Math.toRadians(status.target.latitude));
        String label = metres >= 1000 ? String.format("%.1f公里", metres / 1000) : String.format("%d米", Math.round(metres));
        float density = getResources().getDisplayMetrics().density;
        int x = scalePosition != null ? scalePosition.x : Math.round(10 * density);
        int y = scalePosition != null ? scalePosition.y : getHeight() - map.paddingBottom - Math.round(20 * density);
        paint.setColor(0xFF333333);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + scaleWidth, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * density);
        canvas.drawText(label, x, y - 3 * density, paint);
    }

    /**
     * Only a tap is handled in this stub; drags and pinches neither pan nor zoom the map, as they
     * do in the Baidu SDK's map view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.onTap(Math.round(event.getX()), Math.round(event.getY()));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
