/*
 * Describes a vehicle that has alerts: plate, brand, serial number, VIN, driver, image path,
 * organization and phone, plus its list of alerts. The fields have getters only and no
 * initializers, so any of them, including the alert list, can be null.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

/**
 * 报警车辆
 */
public class WarningVehiclesBean {
    private String licensePlate;
    private String brandName;
    private String serialNum;
    private String vin;
    private String driverName;
    private String imgurl;
    private String orgName;
    private String phone;
    /**
     * Each entry is one alert. getAlertVOList returns this same list, so changes made through it
     * reach this object.
     */
    private List<WaringVehicleInfoBean> alertVOList;

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getVin() {
        return vin;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public List<WaringVehicleInfoBean> getAlertVOList() {
        return alertVOList;
    }
}
