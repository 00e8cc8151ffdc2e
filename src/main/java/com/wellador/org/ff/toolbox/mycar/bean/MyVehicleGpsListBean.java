/*
 * A vehicle's position record: identity, owner and org fields, latitude and longitude, and a
 * distance from the current position. Every field is read-only except distance, which can be set
 * after the object is built.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.io.Serializable;

/**
 * 车辆位置
 */
public class MyVehicleGpsListBean implements Serializable {
    private String vehicleId;
    private String licensePlate;
    private String serialNum;
    private String vin;
    private String brandName;
    private String imgUrl;
    private String mainUserName;
    private String phone;
    private String orgName;
    private String orgVehicleTypeName;
    private String vehicleStatus;
    /**
     * Both coordinates are primitive doubles, so an absent coordinate reads as 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Boxed, so it stays null until setDistance is called. Readers can then tell a distance that
     * was never computed from a real 0.
     */
    private Double distance; //与当前位置的距离

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getVin() {
        return vin;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMainUserName() {
        return mainUserName;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgVehicleTypeName() {
        return orgVehicleTypeName;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
