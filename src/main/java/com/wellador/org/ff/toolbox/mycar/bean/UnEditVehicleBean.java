/*
 * Holds one vehicle record as plain mutable state. Each private field is read and written only
 * through its matching getter and setter, with no validation or conversion. Unset references stay
 * null and status stays 0. Nothing ties the fields together, so a caller may set any subset in any
 * order and the rest remain unset. Several flags are typed Object, so they accept whatever value a
 * caller or a mapping layer supplies, and readers must check the runtime type before using them.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.Date;
import java.util.List;

public class UnEditVehicleBean {

    private String vin;
    /**
     * Typed Object rather than boolean or a number, so any value, including null, can be stored;
     * code that reads it needs an instanceof check or a cast that matches whatever was put in.
     */
    private Object vinBindFlag;
    private String pidLMBrand;
    private String engineNum;
    private String orgId;
    private String pidLMVehicle;
    private String copilot;
    private String modifiedFactory;
    private String uuid;
    private String orgVehicleTypeName;
    /**
     * Primitive int, so an unset status reads as 0 and can never be null; a reader cannot tell a
     * deliberate 0 from a value that was never set.
     */
    private int status;
    private String orgVehicleTypeId;
    private String vehicleInfo;
    private String serialNum;
    private String maintainTitleId;
    private String mainUserId;
    private String mainDriver;
    private String cdtId;
    private String refIdLMUsage;
    /**
     * Like the other Object-typed flags, this holds whatever was last passed to its setter, so its
     * meaning depends entirely on the writer.
     */
    private Object editFlag;
    /**
     * The wildcard lets the setter take a list of any element type. Through this type, elements
     * come back only as Object and no non-null element can be added, so readers must cast each
     * element.
     */
    private List<?> remarkPic;
    private Object visible;
    private Object topFlag;
    private String licensePlate;
    private Object engineNumBindFlag;
    private String physicalPicPath;
    /**
     * Date is mutable, and the getter and setter pass the same reference through, so changing
     * either the returned Date or the one passed in also changes this bean's stored time.
     */
    private Date createdTime;
    private Object serialNumBindFlag;
    /**
     * Object-typed as well, so a number, string or boolean may arrive here depending on the
     * source.
     */
    private Object ureaStatus;
    private String tmpRefIdUreaBrand;
    private String remark;

    public String getCdtId() {
        return cdtId;
    }

    public void setCdtId(String cdtId) {
        this.cdtId = cdtId;
    }

    public String getCopilot() {
        return copilot;
    }

    public void setCopilot(String copilot) {
        this.copilot = copilot;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns the last object set, or null if the setter was never called; callers must not assume
     * it is a Boolean.
     */
    public Object getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(Object editFlag) {
        this.editFlag = editFlag;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public Object getEngineNumBindFlag() {
        return engineNumBindFlag;
    }

    public void setEngineNumBindFlag(Object engineNumBindFlag) {
        this.engineNumBindFlag = engineNumBindFlag;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getMainDriver() {
        return mainDriver;
    }

    public void setMainDriver(String mainDriver) {
        this.mainDriver = mainDriver;
    }

    public String getMainUserId() {
        return mainUserId;
    }

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public String getMaintainTitleId() {
        return maintainTitleId;
    }

    public void setMaintainTitleId(String maintainTitleId) {
        this.maintainTitleId = maintainTitleId;
    }

    public String getModifiedFactory() {
        return modifiedFactory;
    }

    public void setModifiedFactory(String modifiedFactory) {
        this.modifiedFactory = modifiedFactory;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgVehicleTypeId() {
        return orgVehicleTypeId;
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

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public String getPidLMBrand() {
        return pidLMBrand;
    }

    public void setPidLMBrand(String pidLMBrand) {
        this.pidLMBrand = pidLMBrand;
    }

    public String getPidLMVehicle() {
        return pidLMVehicle;
    }

    public void setPidLMVehicle(String pidLMVehicle) {
        this.pidLMVehicle = pidLMVehicle;
    }

    public String getRefIdLMUsage() {
        return refIdLMUsage;
    }

    public void setRefIdLMUsage(String refIdLMUsage) {
        this.refIdLMUsage = refIdLMUsage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public Object getSerialNumBindFlag() {
        return serialNumBindFlag;
    }

    public void setSerialNumBindFlag(Object serialNumBindFlag) {
        this.serialNumBindFlag = serialNumBindFlag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; no range is checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTmpRefIdUreaBrand() {
        return tmpRefIdUreaBrand;
    }

    public void setTmpRefIdUreaBrand(String tmpRefIdUreaBrand) {
        this.tmpRefIdUreaBrand = tmpRefIdUreaBrand;
    }

    public Object getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Object topFlag) {
        this.topFlag = topFlag;
    }

    public Object getUreaStatus() {
        return ureaStatus;
    }

    public void setUreaStatus(Object ureaStatus) {
        this.ureaStatus = ureaStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Object getVinBindFlag() {
        return vinBindFlag;
    }

    public void setVinBindFlag(Object vinBindFlag) {
        this.vinBindFlag = vinBindFlag;
    }

    public Object getVisible() {
        return visible;
    }

    public void setVisible(Object visible) {
        this.visible = visible;
    }

    /**
     * Returns the stored list itself, or null if never set, so guard against null before
     * iterating.
     */
    public List<?> getRemarkPic() {
        return remarkPic;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getRemarkPic.
     */
    public void setRemarkPic(List<?> remarkPic) {
        this.remarkPic = remarkPic;
    }
}
