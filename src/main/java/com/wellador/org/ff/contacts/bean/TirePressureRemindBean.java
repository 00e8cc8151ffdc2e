/*
 * Mutable holder of a single vehicle id for a tyre pressure reminder; no other field is kept.
 */
package com.wellador.org.ff.contacts.bean;

/**
 * 胎压提醒消息
 */
public class TirePressureRemindBean {
    private String vehicleId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
