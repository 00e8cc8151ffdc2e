/** Stand-in for the Baidu Map SDK's PoiDetailResult (not served by any registry): one place's details, null fields when not found. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private String address;
    private LatLng location;

    PoiDetailResult() {
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
