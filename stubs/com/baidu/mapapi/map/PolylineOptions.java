/** Stand-in for the Baidu Map SDK's PolylineOptions (not served by any registry): the settings of a Polyline. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private List<Integer> colors;
    private int color = 0xFF0000FF;
    private int width = 5;

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("a polyline needs at least 2 points");
        }
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions colorsValues(List<Integer> colors) {
        this.colors = colors;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Polyline line = new Polyline();
        // copies, so later changes to the caller's lists do not move the drawn line
        line.points = new ArrayList<>(points);
        line.colors = colors != null ? new ArrayList<>(colors) : null;
        line.color = color;
        line.width = width;
        return line;
    }
}
