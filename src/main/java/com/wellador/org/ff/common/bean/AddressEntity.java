/*
 * Plain holder for a location's coordinates and its province, city, district and street, written
 * through setters.
 */
package com.wellador.org.ff.common.bean;

/**
 * Address of one location fix.
 */
public class AddressEntity {

    /**
     * Stored as given, with no range check.
     */
    private double longitude;
    private double latitude;
    private String province;
    private String city;
    private String district;
    private String street;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
