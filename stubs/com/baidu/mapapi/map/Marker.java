/** Stand-in for the Baidu Map SDK's Marker (not served by any registry): an icon at a position, drawn plainly. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private static final int DEFAULT_SIZE = 48;

    volatile LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f;
    float anchorY = 1.0f;
    volatile float rotate;

    public LatLng getPosition() {
        return position;
    }

    /** May be called from any thread; the map redraws on its own thread. */
    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.refresh();
        }
    }

    /** Rotation in degrees, counter-clockwise. */
    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (map != null) {
            map.refresh();
        }
    }

    /** The icon's area on screen, or null without an icon. */
    Rect bounds(Projection projection, Context context) {
        Drawable d = icon != null ? icon.getDrawable(context) : null;
        if (d == null || position == null) {
            return null;
        }
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : DEFAULT_SIZE;
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : DEFAULT_SIZE;
        Point p = projection.toScreenLocation(position);
        int left = Math.round(p.x - anchorX * w);
        int top = Math.round(p.y - anchorY * h);
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        Rect r = bounds(projection, context);
        if (r == null) {
            return;
        }
        Drawable d = icon.getDrawable(context);
        Point p = projection.toScreenLocation(position);
        canvas.save();
        canvas.rotate(-rotate, p.x, p.y);
        d.setBounds(r);
        d.draw(canvas);
        canvas.restore();
    }
}
