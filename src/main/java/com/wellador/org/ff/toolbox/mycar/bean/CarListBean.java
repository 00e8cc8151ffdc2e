/*
 * Carries one vehicle entry with owner, organization, device, fault and position fields, each
 * behind a plain getter and setter with no checks or derived values. Because it implements
 * Serializable, the whole entry can be written with Java serialization, including its nested list
 * of entries of the same class. That works only if the list object and every entry in it are
 * serializable too. Primitive fields start at 0 and reference fields at null, and no field depends
 * on another, so setters may be called in any order.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CarListBean implements  Serializable{

    private String maintainTitle;
    private String vehicleBond;
    /**
     * The getter returns this same Date instance, not a copy, so changing the returned Date
     * changes the bean's value.
     */
    private Date faultTime;
    private String mainUserId;
    private String mainUserName;
    private String mainPhone;
    private String orgVehicleTypeId;
    private String orgName;
    private String orgVehicleTypeName;
    private String brandName;
    private String cdtSerialNumber;
    /**
     * cdtSignal, faultCount, light and vehicleWarningFlag are ints, so a value that was never set
     * reads as 0 and looks the same as a real 0.
     */
    private int cdtSignal;
    private String engineNumber;
    private int faultCount;
    private String imgUrl;
    /**
     * Coordinates are primitive doubles that default to 0.0. A bean whose position was never set
     * reports lat 0.0 and lng 0.0 rather than an absent position. lng is declared two fields
     * below.
     */
    private double lat;
    private int light;
    private double lng;
    private String model;
    private String orgId;
    private String pidLMBrand;
    private String pidLMIndustry;
    private String pidLMUsage;
    private String pidLMVehicle;
    private String plateNumber;
    private String serialNum;
    private String vehicleId;
    private String vehicleStatus;
    private int vehicleWarningFlag;
    private String vin;
    /**
     * Each element is another CarListBean with the same fields and its own vehicleUserList, so the
     * data can nest to any depth. The list may be null or empty, and this class does not tell the
     * two apart.
     */
    private List<CarListBean> vehicleUserList;

    public String getMaintainTitle() {
        return maintainTitle;
    }

    public void setMaintainTitle(String maintainTitle) {
        this.maintainTitle = maintainTitle;
    }

    public String getVehicleBond() {
        return vehicleBond;
    }

    public void setVehicleBond(String vehicleBond) {
        this.vehicleBond = vehicleBond;
    }

    public Date getFaultTime() {
        return faultTime;
    }

    public void setFaultTime(Date faultTime) {
        this.faultTime = faultTime;
    }

    public String getMainUserId() {
        return mainUserId;
    }

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public String getMainUserName() {
        return mainUserName;
    }

    public void setMainUserName(String mainUserName) {
        this.mainUserName = mainUserName;
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public void setMainPhone(String mainPhone) {
        this.mainPhone = mainPhone;
    }

    /**
     * The accessors are not grouped by field: orgName's getter and setter sit between
     * orgVehicleTypeId's getter and setter. This is only layout and does not change behaviour.
     */
    public String getOrgVehicleTypeId() {
        return orgVehicleTypeId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgVehicleTypeId(String orgVehicleTypeId) {
        this.orgVehicleTypeId = orgVehicleTypeId;
    }

    public String getOrgVehicleTypeName() {
        return orgVehicleTypeName;
    }

    public void setOrgVehicleTypeName(String orgVehicleTypeName) {
        this.orgVehicleTypeName = orgVehicleTypeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCdtSerialNumber() {
        return cdtSerialNumber;
    }

    public void setCdtSerialNumber(String cdtSerialNumber) {
        this.cdtSerialNumber = cdtSerialNumber;
    }

    public int getCdtSignal() {
        return cdtSignal;
    }

    public void setCdtSignal(int cdtSignal) {
        this.cdtSignal = cdtSignal;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPidLMBrand() {
        return pidLMBrand;
    }

    public void setPidLMBrand(String pidLMBrand) {
        this.pidLMBrand = pidLMBrand;
    }

    public String getPidLMIndustry() {
        return pidLMIndustry;
    }

    public void setPidLMIndustry(String pidLMIndustry) {
        this.pidLMIndustry = pidLMIndustry;
    }

    public String getPidLMUsage() {
        return pidLMUsage;
    }

    public void setPidLMUsage(String pidLMUsage) {
        this.pidLMUsage = pidLMUsage;
    }

    public String getPidLMVehicle() {
        return pidLMVehicle;
    }

    public void setPidLMVehicle(String pidLMVehicle) {
        this.pidLMVehicle = pidLMVehicle;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public int getVehicleWarningFlag() {
        return vehicleWarningFlag;
    }

    public void setVehicleWarningFlag(int vehicleWarningFlag) {
        this.vehicleWarningFlag = vehicleWarningFlag;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * nested entries directly.
     */
    public List<CarListBean> getVehicleUserList() {
        return vehicleUserList;
    }

    /**
     * Stores the caller's list reference without copying it and accepts null. Later changes the
     * caller makes to that list show up in this bean.
     */
    public void setVehicleUserList(List<CarListBean> vehicleUserList) {
        this.vehicleUserList = vehicleUserList;
    }
}
