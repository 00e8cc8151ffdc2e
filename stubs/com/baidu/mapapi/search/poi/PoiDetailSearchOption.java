/** Stand-in for the Baidu Map SDK's PoiDetailSearchOption (not served by any registry): the uid of a place to look up; the stand-in search answers "not found" without the service, so nothing is kept. */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    public PoiDetailSearchOption poiUid(String uid) {
        return this;
    }
}
