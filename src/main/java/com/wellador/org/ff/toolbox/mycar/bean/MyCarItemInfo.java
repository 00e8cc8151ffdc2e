/*
 * Holds summary fields for one vehicle behind plain getters and setters with no checks: identity,
 * brand, device, fault and status. It is Serializable, so an instance can be passed whole through
 * Java serialization. Every field is a String or an int, and each serializes as it is.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.io.Serializable;

public class MyCarItemInfo implements Serializable {

    /**
     * Starts as null and changes only through setId; nothing in this class generates or checks the
     * value.
     */
    private String id;

    /**
     * light, cdtSignal, faultCount and vehicleWarningFlag are ints that default to 0. An entry
     * filled without them reads as 0, not as unknown.
     */
    private int light;//故障灯显示状态
    private String brandName;//品牌名称
    private String cdtSerialNumber;//CDT编号
    private String engineNumber;//发动机编号
    private int cdtSignal;// TBOX信号
    private int faultCount;//故障数
    private int vehicleWarningFlag;//预警标识
    private String imgUrl;//品牌LOGO图片链接
    private String model;// 车型
    private String plateNumber;//车牌号码
    /**
     * The bean property name derived from these accessors is vihicleStatus, so code that matches
     * fields by property name must use that spelling.
     */
    private String vihicleStatus;//车辆状态
    private String vin;//车辆识别码

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getVehicleWarningFlag() {
        return vehicleWarningFlag;
    }

    public void setVehicleWarningFlag(int vehicleWarningFlag) {
        this.vehicleWarningFlag = vehicleWarningFlag;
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

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public int getCdtSignal() {
        return cdtSignal;
    }

    public void setCdtSignal(int cdtSignal) {
        this.cdtSignal = cdtSignal;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVihicleStatus() {
        return vihicleStatus;
    }

    public void setVihicleStatus(String vihicleStatus) {
        this.vihicleStatus = vihicleStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
