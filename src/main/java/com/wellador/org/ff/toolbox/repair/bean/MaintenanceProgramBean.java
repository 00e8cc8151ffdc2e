/*
 * Describes one repair program: vehicle identity fields, fault description and analysis, the
 * proposed solution, the assigned technician, and three lists for spot photos, solution pictures
 * and full fault-code records of type MaintainFaultCodInfoBean. Fields are plain Strings or Lists,
 * stored and returned by reference, with no validation and no value derived from another.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.util.List;

public class MaintenanceProgramBean {

    private String brandDescription;
    private String createdTime;
    private String detailId;
    private String emChatId;
    private String emType;
    private String engineNum;
    private String licensePlate;
    private String lmBrandId;
    /**
     * Free text only; the pictures for the solution live separately in solutionPictureList and
     * nothing links the two.
     */
    private String maintenanceSolution;
    private String malfunctionAnalysis;
    private String malfunctionDescription;
    private String orderStatus;
    /**
     * A single path String, separate from spotPhotoList; neither is filled from the other.
     */
    private String physicalPicPath;
    private String seq;
    private String serialNum;
    /**
     * technicianId and technicianName are set independently, so a caller that changes one must
     * also change the other to keep them consistent.
     */
    private String technicianId;
    private String technicianName;
    private String uuid;
    private String vehicleId;
    private String vehicleVersion;
    /**
     * Stored as given; no length or character check is applied.
     */
    private String vin;
    /**
     * The lists stay null until their setters run, so readers must handle null as well as empty.
     */
    private List<String> spotPhotoList;
    /**
     * Each element is a complete MaintainFaultCodInfoBean, including its own picture list, so one
     * program can carry several fault records together with their pictures.
     */
    private List<MaintainFaultCodInfoBean> faultCodeList;
    private List<String> solutionPictureList;

    public String getOrderStatus() {
        return orderStatus;
    }


    /**
     * Hands back the live list; edits made through it affect this bean.
     */
    public List<String> getSpotPhotoList() {
        return spotPhotoList;
    }

    public void setSpotPhotoList(List<String> spotPhotoList) {
        this.spotPhotoList = spotPhotoList;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getEmChatId() {
        return emChatId;
    }

    public void setEmChatId(String emChatId) {
        this.emChatId = emChatId;
    }

    public String getEmType() {
        return emType;
    }

    public void setEmType(String emType) {
        this.emType = emType;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLmBrandId() {
        return lmBrandId;
    }

    public void setLmBrandId(String lmBrandId) {
        this.lmBrandId = lmBrandId;
    }

    public String getMaintenanceSolution() {
        return maintenanceSolution;
    }

    public void setMaintenanceSolution(String maintenanceSolution) {
        this.maintenanceSolution = maintenanceSolution;
    }

    public String getMalfunctionAnalysis() {
        return malfunctionAnalysis;
    }

    public void setMalfunctionAnalysis(String malfunctionAnalysis) {
        this.malfunctionAnalysis = malfunctionAnalysis;
    }

    public String getMalfunctionDescription() {
        return malfunctionDescription;
    }

    public void setMalfunctionDescription(String malfunctionDescription) {
        this.malfunctionDescription = malfunctionDescription;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * Returns the same list object that was set; no defensive copy is made.
     */
    public List<MaintainFaultCodInfoBean> getFaultCodeList() {
        return faultCodeList;
    }

    /**
     * Accepts null or an empty list, and duplicate fault records are kept as given since a List
     * allows them.
     */
    public void setFaultCodeList(List<MaintainFaultCodInfoBean> faultCodeList) {
        this.faultCodeList = faultCodeList;
    }

    public List<String> getSolutionPictureList() {
        return solutionPictureList;
    }

    public void setSolutionPictureList(List<String> solutionPictureList) {
        this.solutionPictureList = solutionPictureList;
    }

    // Intentionally leaves the order status unchanged.
    public void setOrderStatus(String orderStatus) {}
}
