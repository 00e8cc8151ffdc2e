/*
 * Holds one row of a maintenance-record list as plain getter/setter properties: an engineer name,
 * account type, license plate, lmBrand, lmVehicle, a serial number and the occuredTime date.
 * Nothing is validated or derived; each setter stores its argument as given, null included, and
 * each getter returns it unchanged.
 */
package com.wellador.org.ff.toolbox.maintainrecord.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable so an instance can go through Java serialization; every field is a
 * String or a Date, and both types are serializable, so no field prevents it.
 */
public class MaintainRecordlistBean implements Serializable {

    private String engineerName;
    private String accountType;
    private String licensePlate;
    private String lmBrand;
    private String lmVehicle;
    private Date occuredTime;
    private String serialNumber;


    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLmBrand() {
        return lmBrand;
    }

    public void setLmBrand(String lmBrand) {
        this.lmBrand = lmBrand;
    }

    public String getLmVehicle() {
        return lmVehicle;
    }

    public void setLmVehicle(String lmVehicle) {
        this.lmVehicle = lmVehicle;
    }

    public Date getOccuredTime() {
        return occuredTime;
    }

    public void setOccuredTime(Date occuredTime) {
        this.occuredTime = occuredTime;
    }


    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

}
