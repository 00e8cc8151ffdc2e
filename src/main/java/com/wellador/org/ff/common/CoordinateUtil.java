/*
 * Converts a GPS coordinate to Baidu map coordinates with the Baidu SDK converter, and returns
 * null when given null.
 */
package com.wellador.org.ff.common;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

public class CoordinateUtil {
    public static LatLng convertFromGps(LatLng latLng_gps) {
        // Stays null for null input, so callers must check the result.
        LatLng desLatLng = null;
        if (latLng_gps != null) {
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(latLng_gps);
            desLatLng = converter.convert();
        }
        return desLatLng;
    }
}
