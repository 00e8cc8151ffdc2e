/*
 * Holds one vehicle's tracking snapshot as returned by VehicleTrackRepository.fetchTrajectory and
 * handed by TrajectoryPresenter to its view. It carries identity and status text, fuel, engine,
 * battery and mileage readings, a location, an image URL, the last track point, a grouped track
 * point list and a plain list of points. Every member is a plain field with a getter and setter;
 * nothing is computed, checked or converted here.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean;

import java.util.List;

/**
 * 轨迹跟踪
 */

public class TrajectoryTrackingBean {

    private String location;
    /**
     * Readings such as fuel, speed and mileage are held as text, so no parsing or unit conversion
     * happens in this class; callers display or parse them.
     */
    private String avgFuelConsumption;
    private String batteryVoltage;
    private String brandName;
    private String engineSpeed;
    private String engineTemp;
    private String fuelVolume;
    private String instFuelConsumption;
    private String licensePlate;
    private String oilVolume;
    /**
     * The only primitive field, so it reads 0 when never set, while every String or object field
     * reads null.
     */
    private int signal;
    private String speed;
    private String todayMileage;
    private String totalFuelConsumption;
    private String totalMileage;
    private String vehicleId;
    private String vehicleStatus;
    /**
     * Held separately from vehicleStatus; neither is derived from the other in this class.
     */
    private String vehicleStatusStr;
    private String imgUrl;
    /**
     * A single point, separate from both the grouped trackPointList and the points list below.
     */
    private PointsBean lastTrackPoint;
    private TrackPointListBean trackPointList;
    /**
     * Stays null until setPoints is called; callers must check before iterating.
     */
    private List<PointsBean> points;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public void setAvgFuelConsumption(String avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public String getEngineTemp() {
        return engineTemp;
    }

    public void setEngineTemp(String engineTemp) {
        this.engineTemp = engineTemp;
    }

    public String getFuelVolume() {
        return fuelVolume;
    }

    public void setFuelVolume(String fuelVolume) {
        this.fuelVolume = fuelVolume;
    }

    public String getInstFuelConsumption() {
        return instFuelConsumption;
    }

    public void setInstFuelConsumption(String instFuelConsumption) {
        this.instFuelConsumption = instFuelConsumption;
    }

    public PointsBean getLastTrackPoint() {
        return lastTrackPoint;
    }

    public void setLastTrackPoint(PointsBean lastTrackPoint) {
        this.lastTrackPoint = lastTrackPoint;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getOilVolume() {
        return oilVolume;
    }

    public void setOilVolume(String oilVolume) {
        this.oilVolume = oilVolume;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }

    public String getTotalFuelConsumption() {
        return totalFuelConsumption;
    }

    public void setTotalFuelConsumption(String totalFuelConsumption) {
        this.totalFuelConsumption = totalFuelConsumption;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public TrackPointListBean getTrackPointList() {
        return trackPointList;
    }

    public void setTrackPointList(TrackPointListBean trackPointList) {
        this.trackPointList = trackPointList;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleStatusStr() {
        return vehicleStatusStr;
    }

    public void setVehicleStatusStr(String vehicleStatusStr) {
        this.vehicleStatusStr = vehicleStatusStr;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<PointsBean> getPoints() {
        return points;
    }

    /**
     * Keeps the given list reference as is, without copying it.
     */
    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }


}
