/*
 * Holds one repair scheme record as twenty String fields with getters and setters, and is
 * Serializable so it can travel between screens in Bundle extras. RepairSchemeActivity reads it
 * from the "RepairScheme" extra and shows the phenomenon, fault code, suspected reason, measures
 * and author. It then passes the record on to the report screen. Only one setter touches more than
 * its own field, so the value of uuid depends on the order in which setters run.
 */
package com.wellador.org.ff.message.bean;

import java.io.Serializable;

public class RepairSchemeListInfo implements Serializable {
    private String authorName;
    private String authorUserId;
    /**
     * Created and modified times are stored as the text received; nothing here parses or compares
     * them.
     */
    private String createdTime;
    private String faultFeedbackId;
    private String faultPhenomenon;
    private String faultCode;
    private String guessFaultReason;
    /**
     * id is independent of uuid and maintenanceProgramId; setId changes only this field.
     */
    private String id;
    private String modifiedTime;
    private String preMeasures;
    private String status;
    /**
     * Written by both setUuid and setMaintenanceProgramId; whichever ran last decides its value.
     */
    private String uuid;
    private String contactPerson;
    private String lmBrandStr;
    private String lmVehicleStr;
    private String licensePlate;
    private String recieveEmUserId;
    private String recieveEmGroupId;
    private String maintenanceProgramId;
    private String senderEmUserId;


    public String getSenderEmUserId() {
        return senderEmUserId;
    }

    public void setSenderEmUserId(String senderEmUserId) {
        this.senderEmUserId = senderEmUserId;
    }

    public String getMaintenanceProgramId() {
        return maintenanceProgramId;
    }

    // 同时写入 uuid
    public void setMaintenanceProgramId(String maintenanceProgramId) {
        // Example: setUuid("u1") then setMaintenanceProgramId("p7") leaves both fields "p7", while
        // the reverse order leaves uuid "u1" and maintenanceProgramId "p7". Passing null clears
        // uuid as well.
        this.uuid = maintenanceProgramId;
        this.maintenanceProgramId = maintenanceProgramId;
    }

    public String getRecieveEmGroupId() {
        return recieveEmGroupId;
    }

    public void setRecieveEmGroupId(String recieveEmGroupId) {
        this.recieveEmGroupId = recieveEmGroupId;
    }

    public String getRecieveEmUserId() {
        return recieveEmUserId;
    }

    public void setRecieveEmUserId(String recieveEmUserId) {
        this.recieveEmUserId = recieveEmUserId;
    }


    public String getLmBrandStr() {
        return lmBrandStr;
    }

    public void setLmBrandStr(String lmBrandStr) {
        this.lmBrandStr = lmBrandStr;
    }

    public String getLmVehicleStr() {
        return lmVehicleStr;
    }

    public void setLmVehicleStr(String lmVehicleStr) {
        this.lmVehicleStr = lmVehicleStr;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getFaultFeedbackId() {
        return faultFeedbackId;
    }

    public void setFaultFeedbackId(String faultFeedbackId) {
        this.faultFeedbackId = faultFeedbackId;
    }

    public String getFaultPhenomenon() {
        return faultPhenomenon;
    }

    public void setFaultPhenomenon(String faultPhenomenon) {
        this.faultPhenomenon = faultPhenomenon;
    }

    public String getGuessFaultReason() {
        return guessFaultReason;
    }

    public void setGuessFaultReason(String guessFaultReason) {
        this.guessFaultReason = guessFaultReason;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getPreMeasures() {
        return preMeasures;
    }

    /**
     * preMeasures fills the measures field in RepairSchemeActivity, where a null value shows as
     * empty text.
     */
    public void setPreMeasures(String preMeasures) {
        this.preMeasures = preMeasures;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Sets uuid alone; maintenanceProgramId keeps its value, so the two can differ after this
     * call.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getFaultCode() {
        return faultCode;
    }

    /**
     * An empty string is still non-null, so RepairSchemeActivity writes it and blanks the view,
     * while null keeps the layout text.
     */
    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
