/**
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a change of the
 * map status, worked out against the current status and the map's visible area.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** True when the update needs the map's size (fit to bounds). */
    boolean needsSize() {
        return bounds != null;
    }

    /** The new status; width/height is the visible area in pixels (inside the padding). */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds != null) {
            if (bounds.northeast == null) {
                return current; // nothing was included
            }
            LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            double dx = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
            double dy = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
            float z = BaiduMap.MAX_ZOOM;
            // zoom 0 world coordinates scale by 2^zoom; the largest zoom that fits both sides into
            // 80% of the area wins, so markers on the edge of the bounds stay visible
            if (dx > 0 && width > 0) {
                z = (float) Math.min(z, Math.log(0.8 * width / dx) / Math.log(2));
            }
            if (dy > 0 && height > 0) {
                z = (float) Math.min(z, Math.log(0.8 * height / dy) / Math.log(2));
            }
            return new MapStatus.Builder().target(center).zoom(z).build();
        }
        return new MapStatus.Builder()
                .target(target != null ? target : current.target)
                .zoom(Float.isNaN(zoom) ? current.zoom : zoom)
                .build();
    }
}
