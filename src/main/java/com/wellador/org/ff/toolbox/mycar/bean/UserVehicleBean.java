/*
 * A vehicle as listed for a user: its identifiers, org and type names, contact details, and status
 * values for ignition, urea switch, alarm light level, pinning and fault codes. It is declared
 * Serializable so it can be passed between screens. The id, plate, VIN, serial, engine number,
 * brand, org id and fault list have setters. cdtId, imgUrl, the names, phone and the remaining
 * status fields are read-only.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户可见的车辆
 */
public class UserVehicleBean implements Serializable {
    private String vehicleId;
    private String licensePlate;
    private String vin;
    private String serialNum;
    private String engineNum;
    private String cdtId;
    private String brandName;
    private String imgUrl;
    private String orgId;
    private String orgName;
    private String orgVehicleTypeName;
    private String mainUserName;
    private String phone;
    private String vehicleStatus; //车辆状态，如 ignition_on / ignition_off
    private String ureaStatus; //尿素开关状态
    /**
     * A primitive int, so a missing light level reads as 0.
     */
    private int light; //报警灯级别
    /**
     * Defaults to false, so a vehicle counts as not pinned unless the value is set when the object
     * is filled.
     */
    private boolean topFlag; //是否置顶
    /**
     * setFaultCodeList stores the given list reference directly, so later changes to that list
     * show up here. Serializing an instance also requires MaintainFaultCodInfoBean to be
     * serializable.
     */
    private List<MaintainFaultCodInfoBean> faultCodeList;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getCdtId() {
        return cdtId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgVehicleTypeName() {
        return orgVehicleTypeName;
    }

    public String getMainUserName() {
        return mainUserName;
    }

    public String getPhone() {
        return phone;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getUreaStatus() {
        return ureaStatus;
    }

    public int getLight() {
        return light;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public List<MaintainFaultCodInfoBean> getFaultCodeList() {
        return faultCodeList;
    }

    public void setFaultCodeList(List<MaintainFaultCodInfoBean> faultCodeList) {
        this.faultCodeList = faultCodeList;
    }
}
