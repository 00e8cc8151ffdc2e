/*
 * Carries the full detail of one maintenance report as a flat set of properties plus a list of
 * line items of the nested MaintainInfoListBean type. The outer bean holds order data (seq,
 * orderType, address, contacts), vehicle identifiers, fault analysis text and several id and
 * modified-time pairs. Each line item in the list names a module, item, type, count and material
 * specification. Every accessor stores or returns its field directly with no checks, so the bean
 * carries only what its caller puts into it; unlike MaintainRecordlistBean it does not implement
 * Serializable.
 */
package com.wellador.org.ff.toolbox.maintainrecord.bean;

import java.util.Date;
import java.util.List;

public class MaintainReportDetailsInfo {

    private String seq;
    private String orderType;
    private String address;
    /**
     * completedDate and the other Date fields are mutable java.util.Date objects; the getters hand
     * back the stored reference, so a caller that changes the returned Date changes the bean's
     * value too.
     */
    private Date completedDate;
    private String driverName;
    private String driverPhone;
    private String engineerName;
    private String contactPerson;
    private String contactPhone;
    private String licensePlate;
    private String lmBrand;
    /**
     * lmbrandDescription sits beside lmBrand with no link between them; setting one never updates
     * the other, so a caller that needs both must set both.
     */
    private String lmbrandDescription;
    private String lmVehicle;
    /**
     * vin, engineNum and serialNum are separate identifiers; the bean checks neither their length
     * nor their characters.
     */
    private String vin;
    private String engineNum;
    private String serialNum;
    private String receiverUserId;
    /**
     * engineerName, technicianName and maintainerName are three independent fields; none is filled
     * from another.
     */
    private String technicianName;
    private String faultCode;
    private String faultPhenomenon;
    private String guessFaultReason;
    private String preMeasures;
    private String testItem;
    private String faultReason;
    private String repairMeasures;
    /**
     * componentList and imgUrls are single Strings rather than collections; any splitting into
     * parts is left to the code that reads them.
     */
    private String componentList;
    /**
     * operatingHours is a String, so the value is carried as given and nothing here checks that it
     * is numeric.
     */
    private String operatingHours;
    private String imgUrls;
    private String vehicleId;
    /**
     * reportId, programId and feedbackId each pair with a Date field of the same prefix, but the
     * bean does not keep them consistent; setting one leaves its partner as it was.
     */
    private String reportId;
    private Date reportModifiedTime;
    private String programId;
    private Date programModifiedTime;
    private String feedbackId;
    private Date feedbackModifiedTime;
    private String maintainerName;
    private Date sendDate;
    private String sendUserId;
    /**
     * engineerUserId is separate from engineerName, and the bean does not keep the two in step.
     */
    private String engineerUserId;
    private String titleId;
    /**
     * Stays null, not an empty list, until setMaintainInfoList is called, so readers must check
     * for null before iterating.
     */
    private List<MaintainInfoListBean> maintainInfoList;

    public String getLmbrandDescription() {
        return lmbrandDescription;
    }

    public void setLmbrandDescription(String lmbrandDescription) {
        this.lmbrandDescription = lmbrandDescription;
    }

    public Date getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getMaintainerName() {
        return maintainerName;
    }

    public void setMaintainerName(String maintainerName) {
        this.maintainerName = maintainerName;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    /**
     * Returns the stored List itself, so adding or removing items through the result changes this
     * bean.
     */
    public List<MaintainInfoListBean> getMaintainInfoList() {
        return maintainInfoList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through getMaintainInfoList.
     */
    public void setMaintainInfoList(List<MaintainInfoListBean> maintainInfoList) {
        this.maintainInfoList = maintainInfoList;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }


    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public Date getReportModifiedTime() {
        return reportModifiedTime;
    }

    public void setReportModifiedTime(Date reportModifiedTime) {
        this.reportModifiedTime = reportModifiedTime;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public Date getProgramModifiedTime() {
        return programModifiedTime;
    }

    public void setProgramModifiedTime(Date programModifiedTime) {
        this.programModifiedTime = programModifiedTime;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public Date getFeedbackModifiedTime() {
        return feedbackModifiedTime;
    }

    public void setFeedbackModifiedTime(Date feedbackModifiedTime) {
        this.feedbackModifiedTime = feedbackModifiedTime;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLmBrand() {
        return lmBrand;
    }

    public void setLmBrand(String lmBrand) {
        this.lmBrand = lmBrand;
    }

    public String getLmVehicle() {
        return lmVehicle;
    }

    public void setLmVehicle(String lmVehicle) {
        this.lmVehicle = lmVehicle;
    }


    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }


    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }


    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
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

    public String getPreMeasures() {
        return preMeasures;
    }

    public void setPreMeasures(String preMeasures) {
        this.preMeasures = preMeasures;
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

    public String getRepairMeasures() {
        return repairMeasures;
    }

    public void setRepairMeasures(String repairMeasures) {
        this.repairMeasures = repairMeasures;
    }

    public String getComponentList() {
        return componentList;
    }

    public void setComponentList(String componentList) {
        this.componentList = componentList;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public void setOperatingHours(String operatingHours) {
        this.operatingHours = operatingHours;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getEngineerUserId() {
        return engineerUserId;
    }

    public void setEngineerUserId(String engineerUserId) {
        this.engineerUserId = engineerUserId;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    /**
     * seq is kept as a String and is never parsed, so leading zeros or non-digit characters
     * survive as given.
     */
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }



    /**
     * One line item of the report's maintainInfoList; it is static, so it can be created without
     * an outer MaintainReportDetailsInfo instance.
     */
    public static class MaintainInfoListBean {

        private String moduleName;
        private String itemName;
        private String typeName;
        /**
         * num is a primitive int, so an item whose count was never set reads as 0 rather than
         * null, and a missing count cannot be told apart from a zero count.
         */
        private int num;
        /**
         * materialModelSpecification is free text, and no format is checked.
         */
        private String materialModelSpecification;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getNum() {
            return num;
        }

        /**
         * Accepts any int, negative values included, because no range is enforced.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public String getMaterialModelSpecification() {
            return materialModelSpecification;
        }

        public void setMaterialModelSpecification(String materialModelSpecification) {
            this.materialModelSpecification = materialModelSpecification;
        }
    }

    /**
     * orderType is stored as a String, and the bean does not limit it to a fixed set of values.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
