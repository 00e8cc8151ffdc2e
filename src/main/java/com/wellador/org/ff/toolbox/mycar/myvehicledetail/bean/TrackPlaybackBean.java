/*
 * Summarizes a track replay for one plate: a point count, average fuel consumption and speed,
 * total fuel and mileage, and the track points. The aggregates are strings that are shown as
 * delivered, not computed from the points.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean;

import java.util.List;

/**
 * 轨迹回放
 */
public class TrackPlaybackBean {
    private String licensePlate;
    /**
     * This count is separate from points, and nothing here keeps it equal to points.size().
     */
    private int totalSize;
    private String avgFuelConsumption;
    private String avgSpeed;
    private String totalFuelConsumption;
    private String totalMileage;
    private List<PointsBean> points;

    public String getLicensePlate() {
        return licensePlate;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getTotalFuelConsumption() {
        return totalFuelConsumption;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public List<PointsBean> getPoints() {
        return points;
    }
}
