/*
 * Holds one fault reminder: vehicle and display fields plus a list of fault entries, each a nested
 * FaultBeanListBean. Every field is set and read through plain accessors with no validation. The
 * list is stored by reference, so the setter keeps the caller's list, the getter returns that same
 * object, and it is null until set. The fault entries hold numeric codes as ints, display codes as
 * strings and the occurrence time as a Date.
 */
package com.wellador.org.ff.contacts.bean;

import java.util.Date;
import java.util.List;

public class MsgFaultRemindEntity {

    private String physicalPicPath;
    private String licensePlate;
    private String lmBrandStr;
    private String lmVehicleStr;
    private String title;
    private String vehicleId;
    /**
     * Null until setFaultBeanList is called. An empty list and null are distinct, so code
     * iterating it must check for null.
     */
    private List<FaultBeanListBean> faultBeanList;

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public List<FaultBeanListBean> getFaultBeanList() {
        return faultBeanList;
    }

    public void setFaultBeanList(List<FaultBeanListBean> faultBeanList) {
        this.faultBeanList = faultBeanList;
    }

    /**
     * Static, so entries can be created without an outer instance. Each entry has its own
     * vehicleId, and nothing here keeps it equal to the outer vehicleId.
     */
    public static class FaultBeanListBean {
        private String errorCode;
        private String cdtId;
        private String description;
        private String faultCodeDisplay;
        private String faultCodeId;
        /**
         * fmi, num, priority, sa and spn are ints that default to 0, so an unset value cannot be
         * told apart from a real 0.
         */
        private int fmi;
        private String lmBrandId;
        private String moduleName;
        private int num;
        /**
         * A mutable Date held by reference: changing the object the getter returns changes this
         * entry. It is null until set.
         */
        private Date occurTime;
        private int priority;
        private int sa;
        /**
         * saHex sits beside the int sa, but nothing here keeps the two in step; each one is set on
         * its own.
         */
        private String saHex;
        private int spn;
        private String uuid;
        private String vehicleId;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getCdtId() {
            return cdtId;
        }

        public void setCdtId(String cdtId) {
            this.cdtId = cdtId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFaultCodeDisplay() {
            return faultCodeDisplay;
        }

        public void setFaultCodeDisplay(String faultCodeDisplay) {
            this.faultCodeDisplay = faultCodeDisplay;
        }

        public String getFaultCodeId() {
            return faultCodeId;
        }

        public void setFaultCodeId(String faultCodeId) {
            this.faultCodeId = faultCodeId;
        }

        public int getFmi() {
            return fmi;
        }

        public void setFmi(int fmi) {
            this.fmi = fmi;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Date getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(Date occurTime) {
            this.occurTime = occurTime;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getSa() {
            return sa;
        }

        public void setSa(int sa) {
            this.sa = sa;
        }

        public String getSaHex() {
            return saHex;
        }

        public void setSaHex(String saHex) {
            this.saHex = saHex;
        }

        public int getSpn() {
            return spn;
        }

        public void setSpn(int spn) {
            this.spn = spn;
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
    }
}
