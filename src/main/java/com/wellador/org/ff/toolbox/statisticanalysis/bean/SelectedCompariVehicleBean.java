/*
 * Identifies one vehicle picked for comparison by several keys: vehicle id, cdtId, plate, serial
 * number and VIN. All are strings exposed through getters only and stay null until filled from
 * outside.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

/**
 * 选中参与对比的车辆
 */
public class SelectedCompariVehicleBean {
    private String vehicleId;
    private String cdtId;
    private String licensePlate;
    private String serialNum;
    private String vin;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getCdtId() {
        return cdtId;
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
}
