/*
 * Mutable view object for one maintenance reminder: a vehicle id, its licence plate, a brand
 * string, a picture path and an item name. Each field has a plain getter and setter with no
 * validation, so null and empty strings pass through unchanged, and one object carries exactly one
 * item name.
 */
package com.wellador.org.ff.contacts.bean;

/**
 * 保养提醒消息
 */
public class MaintainRemindVo {
    private String vehicleId;
    private String licensePlate;
    private String lmBrandStr;
    private String physicalPicPath;
    private String itemName;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLmBrandStr() {
        return lmBrandStr;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public String getItemName() {
        return itemName;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLmBrandStr(String lmBrandStr) {
        this.lmBrandStr = lmBrandStr;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
