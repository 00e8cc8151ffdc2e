/*
 * Holds one fault record as mutable fields with getters and setters and no logic of its own. It
 * implements Serializable, and every field is a String, Date, Long or int, so default Java
 * serialization writes all of them. Reference fields start null, and the four int fields
 * (magnitude, recordNum, Type, count) start at 0.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a member therefore makes earlier serialized forms fail to deserialize.
 */
public class VehicleFaultRecord implements Serializable{

    /**
     * A boxed Long, so a record with no id yet can hold null, unlike the int fields below.
     */
    private Long id;
    private String cdtId;
    private String vehicleId;
    private String driverId;
    /**
     * Date is mutable, and both accessors pass the same object through, so the stored time can
     * change from outside.
     */
    private Date occurredTime;
    private String saHex;
    private String errorCode;
    private String busType;
    private String spn;
    private String fmi;
    private String pCode;
    private String flushCode;
    private String customCode;
    private String moduleId;
    private String faultCodeId;
    private String orgId;
    private String ecuId;
    private String classifiedSystemId;
    private String classifiedSystemName;
    /**
     * Any int, including a negative one, is accepted; no range is enforced here.
     */
    private int magnitude;
    private int recordNum;
    private String faultCodeDisplay;
    private String reason;
    private String description;
    private String lmBrandId;
    private String errorStr;
    /**
     * The field name is capitalised, but its accessors getType and setType give the bean property
     * the name type.
     */
    private int Type;
    private int count;

    public String getFaultCodeDisplay() {
        return faultCodeDisplay;
    }

    public void setFaultCodeDisplay(String faultCodeDisplay) {
        this.faultCodeDisplay = faultCodeDisplay;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public String getLmBrandId() {
        return lmBrandId;
    }

    public void setLmBrandId(String lmBrandId) {
        this.lmBrandId = lmBrandId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit count of zero.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Auto-unboxing this result into a long throws NullPointerException when no id was set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCdtId() {
        return cdtId;
    }

    public void setCdtId(String cdtId) {
        this.cdtId = cdtId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public Date getOccurredTime() {
        return occurredTime;
    }

    /**
     * Stores the caller's Date itself, so later changes to that object alter this record's time.
     */
    public void setOccurredTime(Date occurredTime) {
        this.occurredTime = occurredTime;
    }

    public String getSaHex() {
        return saHex;
    }

    public void setSaHex(String saHex) {
        this.saHex = saHex;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getSpn() {
        return spn;
    }

    public void setSpn(String spn) {
        this.spn = spn;
    }

    public String getFmi() {
        return fmi;
    }

    public void setFmi(String fmi) {
        this.fmi = fmi;
    }

    /**
     * Because the letter after get is lowercase, JavaBeans introspection derives the property name
     * pCode from this getter and setter pair.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getFlushCode() {
        return flushCode;
    }

    public void setFlushCode(String flushCode) {
        this.flushCode = flushCode;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getFaultCodeId() {
        return faultCodeId;
    }

    public void setFaultCodeId(String faultCodeId) {
        this.faultCodeId = faultCodeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEcuId() {
        return ecuId;
    }

    public void setEcuId(String ecuId) {
        this.ecuId = ecuId;
    }

    public String getClassifiedSystemId() {
        return classifiedSystemId;
    }

    public void setClassifiedSystemId(String classifiedSystemId) {
        this.classifiedSystemId = classifiedSystemId;
    }

    public String getClassifiedSystemName() {
        return classifiedSystemName;
    }

    public void setClassifiedSystemName(String classifiedSystemName) {
        this.classifiedSystemName = classifiedSystemName;
    }

    public int getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(int magnitude) {
        this.magnitude = magnitude;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }
}
