/*
 * A plain holder of five strings: brand text, license plate, picture path, vehicle id and title.
 * Each is set and read through an accessor without checks or conversion and stays null until its
 * setter is called.
 */
package com.wellador.org.ff.contacts.bean;

public class TireRemindVo {

    private String lmBrandStr;
    private String licensePlate;
    private String physicalPicPath;
    private String vehicleId;
    private String title;

    public String getLmBrandStr() {
        return lmBrandStr;
    }

    public void setLmBrandStr(String lmBrandStr) {
        this.lmBrandStr = lmBrandStr;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
