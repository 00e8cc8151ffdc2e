/** Stand-in for the Baidu Map SDK's PoiCitySearchOption (not served by any registry): a keyword search within a city; the stand-in search answers "not found" without the service, so nothing is kept. */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
