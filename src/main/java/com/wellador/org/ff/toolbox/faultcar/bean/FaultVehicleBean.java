/*
 * Read-only fault vehicle record. It holds identity fields such as plate, VIN and serial number,
 * the owner's name and phone, the organisation, the fault time as a Date, and the list of fault
 * codes. No field has a setter.
 */
package com.wellador.org.ff.toolbox.faultcar.bean;

import java.util.Date;
import java.util.List;

/**
 * 故障车辆
 */
public class FaultVehicleBean {
    private String vehicleId;
    private String licensePlate;
    private String brandName;
    private String imgUrl;
    private String serialNum;
    private String vin;
    private String mainUserName;
    private String phone;
    private String orgName;
    private Date faultTime;
    private List<FaultCodeInfo> faultCodeList;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getVin() {
        return vin;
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

    public Date getFaultTime() {
        return faultTime;
    }

    /**
     * Returns the stored list itself, so changes the caller makes also change this bean. The value
     * is null if nothing filled it.
     */
    public List<FaultCodeInfo> getFaultCodeList() {
        return faultCodeList;
    }
}
