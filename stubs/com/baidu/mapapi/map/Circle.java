/** Stand-in for the Baidu Map SDK's Circle (not served by any registry): a filled circle of a radius in metres. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Circle extends Overlay {
    LatLng center;
    int radius;
    int fillColor = 0x4C000000;
    Stroke stroke;

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        if (center == null) {
            return;
        }
        Point c = projection.toScreenLocation(center);
        // a point one radius north gives the radius in pixels
        LatLng north = new LatLng(center.latitude + radius / 111320.0, center.longitude);
        float r = Math.abs(c.y - projection.toScreenLocation(north).y);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(c.x, c.y, r, paint);
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.strokeWidth);
            paint.setColor(stroke.color);
            canvas.drawCircle(c.x, c.y, r, paint);
        }
    }
}
