/**
 * Stand-in for the Baidu Map SDK's BaiduMap (not served by any registry): the controller of one
 * MapView. It keeps the overlays, the map status, the padding and the listeners; changes of the
 * status are applied at once (no animation) and reported to the status listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Projection projection = new Projection(this);
    final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private volatile MapStatus status = new MapStatus.Builder().build();
    private MapStatusUpdate pendingUpdate;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean loaded;
    InfoWindow infoWindow;

    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        // The type is ignored and the map is only redrawn; in the Baidu SDK this switches between
        // normal, satellite and blank maps.
        refresh();
    }

    /** No-op: this stand-in has no traffic layer. */
    public void setTrafficEnabled(boolean enabled) {
    }

    /** The centre of the map sits in the middle of the area left inside the padding. */
    public void setViewPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called once, when the map view first has a size. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        refresh();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        refresh();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        refresh();
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.showInfoWindow(window);
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.showInfoWindow(null);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return projection;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setStatus(update);
    }

    /** The duration is not used: the new status is shown at once. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setStatus(update);
    }

    private void setStatus(MapStatusUpdate update) {
        if (update.needsSize() && !loaded) {
            // fitting bounds needs the view's size: applied when the map is laid out
            pendingUpdate = update;
            return;
        }
        MapStatus old = status;
        status = update.apply(old, visibleWidth(), visibleHeight());
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(old);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
        refresh();
    }

    int visibleWidth() {
        return Math.max(0, view.getWidth() - paddingLeft - paddingRight);
    }

    int visibleHeight() {
        return Math.max(0, view.getHeight() - paddingTop - paddingBottom);
    }

    float centerX() {
        return paddingLeft + visibleWidth() / 2f;
    }

    float centerY() {
        return paddingTop + visibleHeight() / 2f;
    }

    /** The view got its size: the map counts as loaded. */
    void onViewSized() {
        if (loaded) {
            refresh();
            return;
        }
        loaded = true;
        if (pendingUpdate != null) {
            MapStatusUpdate update = pendingUpdate;
            pendingUpdate = null;
            setStatus(update);
        }
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    /** The overlays in drawing order: by zIndex, then in the order they were added. */
    List<Overlay> sortedOverlays() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
            }
        });
        return sorted;
    }

    /** A tap on the view: the top-most marker under it, else a map click. */
    void onTap(int x, int y) {
        List<Overlay> sorted = sortedOverlays();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Overlay overlay = sorted.get(i);
            if (overlay instanceof Marker) {
                Rect r = ((Marker) overlay).bounds(projection, view.getContext());
                if (r != null && r.contains(x, y)) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick((Marker) overlay);
                    }
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    /** Redraws the view; safe from any thread. */
    void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (infoWindow != null) {
                view.requestLayout(); // the info window follows its position
            }
            view.invalidate();
        } else {
            view.postInvalidate();
        }
    }
}
