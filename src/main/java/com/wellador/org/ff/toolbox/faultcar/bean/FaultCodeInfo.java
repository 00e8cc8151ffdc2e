/*
 * Describes one fault-code entry in a vehicle's list: its created, end and occur times, display
 * and message text, module and brand identifiers, the error code, the fmi and saHex values kept as
 * strings, and an isOld flag. FaultCodeData holds a list of these entries, and
 * FaultCodeListPresenter passes that list to the view through showFaultCodes.
 */
package com.wellador.org.ff.toolbox.faultcar.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable without an explicit serialVersionUID. Every field is a Date, String, int or
 * boolean, and each of these serializes directly.
 */
public class FaultCodeInfo implements Serializable {

    /**
     * The Date fields are stored and returned by reference, so changing a returned Date also
     * changes this entry.
     */
    private Date createdTime;
    private Date endTime;
    private String faultCodeDisplay; //string;
    private String faultFeedBackId;
    private String faultMsg;
    private String lmBrandId;
    private String moduleName;
    /**
     * Primitive int, so it reads as 0 when the data never set it.
     */
    private int status;
    private String uuid;
    private String errorCode; //string;
    private String faultCodeId;
    private Date occurTime;
    /**
     * Unlike FaultCodeDetail, where fmi is an int, this class holds fmi as a String. Code that
     * copies values between the two classes must convert them and must handle text that is not
     * numeric.
     */
    private String fmi; // string;
    private String saHex; //string;
    private String errorStr;
    /**
     * The accessors use the isOld and setOld pattern, so JavaBeans introspection derives a
     * property named old, while mappers that read fields directly see isOld. Keep the two names
     * apart when mapping data.
     */
    private boolean isOld;


    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean old) {
        isOld = old;
    }


    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getFaultCodeDisplay() {
        return faultCodeDisplay;
    }

    public void setFaultCodeDisplay(String faultCodeDisplay) {
        this.faultCodeDisplay = faultCodeDisplay;
    }

    public String getFaultFeedBackId() {
        return faultFeedBackId;
    }

    public void setFaultFeedBackId(String faultFeedBackId) {
        this.faultFeedBackId = faultFeedBackId;
    }

    public String getLmBrandId() {
        return lmBrandId;
    }

    public void setLmBrandId(String lmBrandId) {
        this.lmBrandId = lmBrandId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getFaultCodeId() {
        return faultCodeId;
    }

    public void setFaultCodeId(String faultCodeId) {
        this.faultCodeId = faultCodeId;
    }

    public Date getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(Date occurTime) {
        this.occurTime = occurTime;
    }

    public String getFmi() {
        return fmi;
    }

    public void setFmi(String fmi) {
        this.fmi = fmi;
    }

    public String getSaHex() {
        return saHex;
    }

    public void setSaHex(String saHex) {
        this.saHex = saHex;
    }

    public String getFaultMsg() {
        return faultMsg;
    }

    public void setFaultMsg(String faultMsg) {
        this.faultMsg = faultMsg;
    }
}
