/*
 * Groups vehicle details, report text, ids and a list of solution picture paths in one
 * serializable bean, with a plain getter and setter per field and no checks. All instance fields
 * are Strings except solutionPictureList, and each reads as null until its setter runs.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.io.Serializable;
import java.util.List;

public class FillInTheMaintenanceReportBasisBean implements Serializable {
    /**
     * Evaluates to the simple class name, "FillInTheMaintenanceReportBasisBean"; being static, it
     * is not written when an instance is serialized.
     */
    public static final String TAG = FillInTheMaintenanceReportBasisBean.class.getSimpleName();

    private String brandDescription;//车品牌描述
    private String emChatId;
    private String engineNum;//发动机车型
    private String vin;//车架号
    private String vehicleVersion;//车型号
    private String maintenanceSolution;//维护方案
    private String malfunctionAnalysis;//故障分析
    private String serialNum;//序列号
    private String licensePlate;//车牌号
    private String physicalPicPath;
    private String emChatType;//类别
    /**
     * Null until setSolutionPictureList is called; the bean keeps whatever list instance it is
     * given.
     */
    private List<String> solutionPictureList;//维护方案图片列表
    /**
     * detailId, planId and sqe are plain Strings with no format checks; whatever text a setter
     * receives is returned unchanged by its getter.
     */
    private String detailId;
    private String planId;
    private String sqe;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getSqe() {
        return sqe;
    }

    public void setSqe(String sqe) {
        this.sqe = sqe;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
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

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public void setEmChatType(String emChatType) {
        this.emChatType = emChatType;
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

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }

    /**
     * 获取图片路径列表
     */
    public List<String> getSolutionPictureList() {
        // Returns the stored reference itself, which may be null.
        return solutionPictureList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so adding to that list afterwards
     * also changes what getSolutionPictureList returns.
     */
    public void setSolutionPictureList(List<String> solutionPictureList) {
        this.solutionPictureList = solutionPictureList;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
