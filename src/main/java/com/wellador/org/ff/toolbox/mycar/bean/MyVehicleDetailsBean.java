/*
 * Vehicle details as received: the current user's org role next to a VehicledetailsBean that holds
 * the vehicle itself. The outer class is not Serializable, but the inner one is declared
 * Serializable, so the vehicle part can go into a bundle on its own. Most inner fields are
 * read-only. Only nine have setters: the CDT serial number, org id, main user id, vehicle type id,
 * the pidLM brand and usage pairs, and the remark pictures.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆详情
 */
public class MyVehicleDetailsBean {
    private String orgRole; //当前用户在车辆所属组织中的角色
    private VehicledetailsBean object;

    public String getOrgRole() {
        return orgRole;
    }

    public VehicledetailsBean getObject() {
        return object;
    }

    /**
     * Whether an instance actually serializes also depends on the list element types, including
     * MaintainFaultCodInfoBean in faultCodeList.
     */
    public static class VehicledetailsBean implements Serializable {
        private String vehicleId;
        private String vin;
        private String plateNumber;
        private String serialNum;
        private String engineNumber;
        private String cdtSerialNumber;
        private String imgUrl;
        private String brandName;
        private String orgId;
        private String orgName;
        private String emGroupId;
        private String mainUserId;
        private String mainUserName;
        /**
         * orgVehicleTypeId has a setter but no getter, while orgVehicleTypeName has only a getter.
         * Setting the id leaves the name unchanged.
         */
        private String orgVehicleTypeId;
        private String orgVehicleTypeName;
        /**
         * pidLMBrand and pidLMUsage each pair with a ...Str field, and every setter changes only
         * its own field. A caller that changes one half of a pair must set the other half to keep
         * them matching. pidLMVehicleStr has no paired field and no setter.
         */
        private String pidLMBrand;
        private String pidLMBrandStr;
        private String pidLMVehicleStr;
        private String pidLMUsage;
        private String pidLMUsageStr;
        private String modifiedFactory;
        private String maintainTitle;
        private String remark;
        private String vehicleStatus;
        /**
         * alertCount is a String while faultCount is an int. A missing alertCount reads as null,
         * but a missing faultCount reads as 0.
         */
        private String alertCount;
        /**
         * Nothing here keeps faultCount equal to the size of faultCodeList; the two are stored
         * separately.
         */
        private int faultCount;
        /**
         * setRemarkPics stores the list reference it is given, so later changes to that list show
         * up here.
         */
        private List<String> remarkPics;
        private List<MaintainFaultCodInfoBean> faultCodeList;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVin() {
            return vin;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public String getCdtSerialNumber() {
            return cdtSerialNumber;
        }

        public void setCdtSerialNumber(String cdtSerialNumber) {
            this.cdtSerialNumber = cdtSerialNumber;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getEmGroupId() {
            return emGroupId;
        }

        public String getMainUserId() {
            return mainUserId;
        }

        public void setMainUserId(String mainUserId) {
            this.mainUserId = mainUserId;
        }

        public String getMainUserName() {
            return mainUserName;
        }

        public void setOrgVehicleTypeId(String orgVehicleTypeId) {
            this.orgVehicleTypeId = orgVehicleTypeId;
        }

        public String getOrgVehicleTypeName() {
            return orgVehicleTypeName;
        }

        public String getPidLMBrand() {
            return pidLMBrand;
        }

        public void setPidLMBrand(String pidLMBrand) {
            this.pidLMBrand = pidLMBrand;
        }

        public String getPidLMBrandStr() {
            return pidLMBrandStr;
        }

        public void setPidLMBrandStr(String pidLMBrandStr) {
            this.pidLMBrandStr = pidLMBrandStr;
        }

        public String getPidLMVehicleStr() {
            return pidLMVehicleStr;
        }

        public String getPidLMUsage() {
            return pidLMUsage;
        }

        public void setPidLMUsage(String pidLMUsage) {
            this.pidLMUsage = pidLMUsage;
        }

        public String getPidLMUsageStr() {
            return pidLMUsageStr;
        }

        public void setPidLMUsageStr(String pidLMUsageStr) {
            this.pidLMUsageStr = pidLMUsageStr;
        }

        public String getModifiedFactory() {
            return modifiedFactory;
        }

        public String getMaintainTitle() {
            return maintainTitle;
        }

        public String getRemark() {
            return remark;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public String getAlertCount() {
            return alertCount;
        }

        public int getFaultCount() {
            return faultCount;
        }

        public List<String> getRemarkPics() {
            return remarkPics;
        }

        public void setRemarkPics(List<String> remarkPics) {
            this.remarkPics = remarkPics;
        }

        public List<MaintainFaultCodInfoBean> getFaultCodeList() {
            return faultCodeList;
        }
    }
}
