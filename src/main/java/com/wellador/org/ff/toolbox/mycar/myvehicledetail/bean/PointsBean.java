/*
 * Holds one track point: latitude, longitude, speed and location time. All are read through
 * getters only.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean;

/**
 * 轨迹点
 */
public class PointsBean {
    private double latitude;
    private double longitude;
    private double speed;
    private long loc_time; //定位时间（秒）

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * This is the raw seconds value, so multiply by 1000 before passing it to a millisecond-based
     * time API.
     */
    public long getLoc_time() {
        return loc_time;
    }
}
