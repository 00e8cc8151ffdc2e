/** Stand-in for the Baidu Map SDK's Polyline (not served by any registry): a line through points, one colour or one per segment. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    List<Integer> colors;
    int color = 0xFF0000FF;
    int width = 5;

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        if (points == null || points.size() < 2) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Point from = projection.toScreenLocation(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            Point to = projection.toScreenLocation(points.get(i));
            // segment i-1 takes the (i-1)th colour; the last colour carries on when the list is short
            if (colors != null && !colors.isEmpty()) {
                paint.setColor(colors.get(Math.min(i - 1, colors.size() - 1)));
            } else {
                paint.setColor(color);
            }
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            from = to;
        }
    }
}
