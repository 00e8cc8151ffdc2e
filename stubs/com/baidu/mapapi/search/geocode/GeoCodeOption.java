/** Stand-in for the Baidu Map SDK's GeoCodeOption (not served by any registry): an address to look up (the stand-in looks the address up in its whole place list, so the city is not used). */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String address;

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
