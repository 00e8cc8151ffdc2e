/*
 * Mutable view object for one vehicle alert message: the vehicle's id, plate, brand, driver and
 * image, plus a list of AlertVo entries. Each entry pairs an event text with a current reading and
 * its unit. Every field has a plain getter and setter without checks, so the object can be built
 * by hand or by a mapper. The list is held by reference: getAlertVOList returns the very list that
 * was set, so changes made through either side are shared.
 */
package com.wellador.org.ff.contacts.bean;

import java.util.List;

/**
 * 车辆报警消息
 */
public class AlertVehicleVO {
    private String vehicleId;
    private String licensePlate;
    private String brandName;
    private String driverName;
    private String imgUrl;
    /**
     * Null until setAlertVOList is called and possibly empty after it, so readers should check
     * both before iterating.
     */
    private List<AlertVo> alertVOList;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<AlertVo> getAlertVOList() {
        return alertVOList;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAlertVOList(List<AlertVo> alertVOList) {
        this.alertVOList = alertVOList;
    }

    /**
     * Static nested class, so it can be created without an enclosing AlertVehicleVO. The reading
     * and its unit are kept as separate strings, so no numeric parsing or unit conversion happens
     * here.
     */
    public static class AlertVo {
        private String eventMessage;
        private String currentValue;
        private String unit;

        public String getEventMessage() {
            return eventMessage;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setEventMessage(String eventMessage) {
            this.eventMessage = eventMessage;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
