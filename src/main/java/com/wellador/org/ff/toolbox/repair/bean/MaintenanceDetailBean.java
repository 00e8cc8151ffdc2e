/*
 * Holds a maintenance order in Serializable form: identifiers, vehicle details, fault description,
 * contact and chat ids, status, creation time, spot photos, fault codes and program items. Setters
 * exist for the vehicle id, VIN, serial and engine numbers, vehicle version, description, contact,
 * chat fields, photos and fault codes. The uuid, seq, plate, brand, picture path, org, status,
 * time and programs can only be read. Serializing the bean also serializes the lists and Date it
 * holds. It throws NotSerializableException if any element, such as a MaintainFaultCodInfoBean or
 * ProgramItemBean, is not Serializable.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 维修单详情
 */
public class MaintenanceDetailBean implements Serializable {
    private String uuid;
    private String seq;
    private String vehicleId;
    private String vin;
    private String licensePlate;
    private String serialNum;
    private String engineNum;
    private String vehicleVersion;
    private String brandDescription;
    private String physicalPicPath;
    private String malfunctionDescription;
    private String orgId;
    private String contactId;
    private String contactName;
    /**
     * A String status here, with no set of allowed values defined in this class.
     */
    private String orderStatus;
    private String emChatId;
    private String emChatType;
    /**
     * getCreatedTime returns this same mutable Date, so a caller that changes it changes this
     * object.
     */
    private Date createdTime;
    private List<String> spotPhotoList;
    private List<MaintainFaultCodInfoBean> faultCodeList;
    private List<ProgramItemBean> programList;

    public String getUuid() {
        return uuid;
    }

    public String getSeq() {
        return seq;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicensePlate() {
        return licensePlate;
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

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public String getMalfunctionDescription() {
        return malfunctionDescription;
    }

    public void setMalfunctionDescription(String malfunctionDescription) {
        this.malfunctionDescription = malfunctionDescription;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getEmChatId() {
        return emChatId;
    }

    public void setEmChatId(String emChatId) {
        this.emChatId = emChatId;
    }

    public String getEmChatType() {
        return emChatType;
    }

    public void setEmChatType(String emChatType) {
        this.emChatType = emChatType;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public List<String> getSpotPhotoList() {
        return spotPhotoList;
    }

    /**
     * The caller's list is stored as it is, so later changes to that list show through here.
     */
    public void setSpotPhotoList(List<String> spotPhotoList) {
        this.spotPhotoList = spotPhotoList;
    }

    public List<MaintainFaultCodInfoBean> getFaultCodeList() {
        return faultCodeList;
    }

    /**
     * Like the photo list, this keeps the caller's list reference.
     */
    public void setFaultCodeList(List<MaintainFaultCodInfoBean> faultCodeList) {
        this.faultCodeList = faultCodeList;
    }

    public List<ProgramItemBean> getProgramList() {
        return programList;
    }
}
