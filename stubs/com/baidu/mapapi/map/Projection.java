/**
 * Stand-in for the Baidu Map SDK's Projection (not served by any registry): converts between
 * map coordinates and screen pixels with a plain Web-Mercator projection around the map centre.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double TILE = 256.0;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180.0) / 360.0 * TILE * Math.pow(2, zoom);
    }

    static double worldY(double latitude, float zoom) {
        double lat = Math.max(-85.0, Math.min(85.0, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double x = worldX(latLng.longitude, status.zoom) - worldX(status.target.longitude, status.zoom);
        double y = worldY(latLng.latitude, status.zoom) - worldY(status.target.latitude, status.zoom);
        return new Point((int) Math.round(map.centerX() + x), (int) Math.round(map.centerY() + y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double size = TILE * Math.pow(2, status.zoom);
        double wx = worldX(status.target.longitude, status.zoom) + point.x - map.centerX();
        double wy = worldY(status.target.latitude, status.zoom) + point.y - map.centerY();
        double longitude = wx / size * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * wy / size);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
