/*
 * Carries the details of one repair report as seventeen String fields. Each field has a plain
 * getter and setter that store and return the value unchanged. No field is checked or defaulted,
 * so any getter returns null until its setter runs. Implementing Serializable lets an instance be
 * put into an Android Bundle or Intent extra with putSerializable.
 */
package com.wellador.org.ff.message.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members; adding, removing
 * or retyping a field changes it, and copies serialized before the change no longer read back.
 */
public class RepairReportDetailsInfo implements Serializable {
    private String author;
    private String maintenanceReportId;
    private String testItem;
    private String faultReason;
    private String preMeasures;
    private String repairMeasures;
    /**
     * Hours are kept as text; no number parsing happens in this class.
     */
    private String operatingHours;
    private String repairTechnicianUserId;
    /**
     * Held as one String rather than a collection; this class never splits it.
     */
    private String componentList;
    private String imgUrls;
    private String result;
    private String lmBrandStr;
    private String lmVehicleStr;
    private String licensePlate;
    private String recieveEmGroupId;
    private String recieveEmUserId;
    private String maintenanceProgramId;



    public String getAuthor() {
        return author;
    }

    /**
     * Setters store the reference as given; Strings are immutable, so the caller cannot later
     * change the stored value through its own reference.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMaintenanceReportId() {
        return maintenanceReportId;
    }

    public void setMaintenanceReportId(String maintenanceReportId) {
        this.maintenanceReportId = maintenanceReportId;
    }

    public String getTestItem() {
        return testItem;
    }

    public void setTestItem(String testItem) {
        this.testItem = testItem;
    }

    public String getFaultReason() {
        return faultReason;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public String getPreMeasures() {
        return preMeasures;
    }

    public void setPreMeasures(String preMeasures) {
        this.preMeasures = preMeasures;
    }

    public String getRepairMeasures() {
        return repairMeasures;
    }

    public void setRepairMeasures(String repairMeasures) {
        this.repairMeasures = repairMeasures;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public void setOperatingHours(String operatingHours) {
        this.operatingHours = operatingHours;
    }

    public String getRepairTechnicianUserId() {
        return repairTechnicianUserId;
    }

    public void setRepairTechnicianUserId(String repairTechnicianUserId) {
        this.repairTechnicianUserId = repairTechnicianUserId;
    }

    public String getComponentList() {
        return componentList;
    }

    public void setComponentList(String componentList) {
        this.componentList = componentList;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * As far as this class goes, result is free text; no set of allowed values is enforced.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getMaintenanceProgramId() {
        return maintenanceProgramId;
    }

    /**
     * Here this setter writes only its own field, unlike the one in RepairSchemeListInfo, which
     * also overwrites uuid.
     */
    public void setMaintenanceProgramId(String maintenanceProgramId) {
        this.maintenanceProgramId = maintenanceProgramId;
    }
}
