/*
 * Describes a finished repair report: it repeats the vehicle and fault fields of a program, adds
 * supplementary analysis and solution text, the maintainer, labour and price figures, a list of
 * PartListBean parts and two picture lists. Every field is stored and returned as given, with no
 * checks or calculations, so money, hours and periods all stay as Strings.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.util.List;

public class MaintenanceReportBean {

    private String brandDescription;
    private String createdTime;
    private String detailId;
    private String emChatId;
    private String emType;
    private String engineNum;
    private String licensePlate;
    private String lmBrandId;
    /**
     * maintainerId and maintainerName are set separately, and nothing keeps them matched.
     */
    private String maintainerId;
    private String maintainerName;
    private String maintenanceSolution;
    /**
     * Held beside maintenanceSolution rather than appended to it; a display that wants both must
     * join them itself.
     */
    private String maintenanceSolutionSupplement;
    private String malfunctionAnalysis;
    /**
     * Same pattern as the solution supplement: setting this leaves malfunctionAnalysis untouched.
     */
    private String malfunctionAnalysisSupplement;
    private String malfunctionDescription;
    /**
     * manHourFee, workHour and totalPrice are Strings, so no arithmetic happens here; a caller
     * must parse them first, and a non-numeric value such as an empty string then throws
     * NumberFormatException from Integer.parseInt.
     */
    private String manHourFee;
    /**
     * Stays null until setPartList runs, and getPartList hands back the same list object.
     */
    private List<PartListBean> partList;
    /**
     * Kept apart from solutionPictureList, so a picture meant for both has to be added to each
     * list.
     */
    private List<String> reportPictureList;
    private String physicalPicPath;
    /**
     * Stored only as a String; this class never resolves it to another object.
     */
    private String programId;
    private String seq;
    private String serialNum;
    private List<String> solutionPictureList;
    /**
     * Not computed from partList or manHourFee; it holds whatever was set, even if the parts
     * change afterwards.
     */
    private String totalPrice;
    private String uuid;
    private String vehicleId;
    private String vehicleVersion;
    private String vin;
    /**
     * A free-form String; no unit or range is enforced.
     */
    private String warrantyPeriod;
    private String workContent;
    private String workHour;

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

    public String getMaintainerId() {
        return maintainerId;
    }

    public void setMaintainerId(String maintainerId) {
        this.maintainerId = maintainerId;
    }

    public String getMaintainerName() {
        return maintainerName;
    }

    public void setMaintainerName(String maintainerName) {
        this.maintainerName = maintainerName;
    }

    public String getMaintenanceSolution() {
        return maintenanceSolution;
    }

    public void setMaintenanceSolution(String maintenanceSolution) {
        this.maintenanceSolution = maintenanceSolution;
    }

    public String getMaintenanceSolutionSupplement() {
        return maintenanceSolutionSupplement;
    }

    public void setMaintenanceSolutionSupplement(String maintenanceSolutionSupplement) {
        this.maintenanceSolutionSupplement = maintenanceSolutionSupplement;
    }

    public String getMalfunctionAnalysis() {
        return malfunctionAnalysis;
    }

    public void setMalfunctionAnalysis(String malfunctionAnalysis) {
        this.malfunctionAnalysis = malfunctionAnalysis;
    }

    public String getMalfunctionAnalysisSupplement() {
        return malfunctionAnalysisSupplement;
    }

    public void setMalfunctionAnalysisSupplement(String malfunctionAnalysisSupplement) {
        this.malfunctionAnalysisSupplement = malfunctionAnalysisSupplement;
    }

    public String getMalfunctionDescription() {
        return malfunctionDescription;
    }

    public void setMalfunctionDescription(String malfunctionDescription) {
        this.malfunctionDescription = malfunctionDescription;
    }

    public String getManHourFee() {
        return manHourFee;
    }

    public void setManHourFee(String manHourFee) {
        this.manHourFee = manHourFee;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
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

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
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

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }

    /**
     * Returns the live list, so adding a part through it changes the report without updating
     * totalPrice.
     */
    public List<PartListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    public List<String> getReportPictureList() {
        return reportPictureList;
    }

    /**
     * Stores the given reference; later edits the caller makes to that list show up here.
     */
    public void setReportPictureList(List<String> reportPictureList) {
        this.reportPictureList = reportPictureList;
    }

    public List<String> getSolutionPictureList() {
        return solutionPictureList;
    }

    public void setSolutionPictureList(List<String> solutionPictureList) {
        this.solutionPictureList = solutionPictureList;
    }


}
