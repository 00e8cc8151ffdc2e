/*
 * Holds a vehicle record and its maintenance status entries as mutable fields behind getter and
 * setter pairs, with no computation or validation anywhere. The outer class carries vehicle,
 * contact and organization details and a list of VehicleMaintainStatusListBean. Each status entry
 * holds one item's intervals, occurrence counters, dates and a nested
 * DisplayedVehicleMaintainInfoBean. Unset fields keep Java defaults: null for references, 0 for
 * numbers, false for booleans. Every setter stores the value or reference it is given, so the
 * object graph is shared with whoever built it, and no call order is required.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.util.Date;
import java.util.List;

/**
 * Both nested types are static, so entries can be created and used without an instance of this
 * outer class, and the outer class never builds them itself.
 */
public class MaintenanceVehiclesListBean {

        /**
         * This plate is independent of the licensePlate field in DisplayedVehicleMaintainInfoBean;
         * setting one does not update the other.
         */
        private String licensePlate;
        private String phone;
        private String brandName;
        private String cdtSerialNumber;
        /**
         * Primitive int fields such as this one default to 0, so a value that was never set cannot
         * be told apart from a real 0.
         */
        private int cdtSignal;
        private String engineNumber;
        /**
         * An int counter can hold at most 2,147,483,647.
         */
        private int faultCount;
        private String imgUrl;
        /**
         * Coordinates are held as int, so only whole numbers fit; setLat and setLng take int, so a
         * fractional value must be converted by the caller before it is set.
         */
        private int lat;
        private int light;
        private int lng;

        /**
         * Accessors for vehicleWarningFlag sit ahead of the field they use; Java resolves fields
         * regardless of declaration order, so moving them changes nothing.
         */
        public int getVehicleWarningFlag() {
            return vehicleWarningFlag;
        }

        public void setVehicleWarningFlag(int vehicleWarningFlag) {
            this.vehicleWarningFlag = vehicleWarningFlag;
        }

        private int vehicleWarningFlag;
        private String mainPhone;
        private String mainUserId;
        private String mainUserName;
        private String maintainTitle;
        private String model;
        private String modifiedFactory;
        private String orgId;
        private String orgName;
        private String orgVehicleTypeId;
        private String orgVehicleTypeName;
        /**
         * Each pidLM value and its Str counterpart are separate strings with separate setters;
         * nothing here keeps a pair consistent, so changing one leaves the other as it was.
         */
        private String pidLMBrand;
        private String pidLMBrandStr;
        private String pidLMIndustry;
        private String pidLMIndustryStr;
        private String pidLMUsage;
        private String pidLMUsageStr;
        private String pidLMVehicle;
        private String pidLMVehicleStr;
        private String remark;
        private String serialNum;
        /**
         * Stored as a primitive double, but its getter hands it out boxed as a Double.
         */
        private double vehicleBond;
        private String vehicleId;
        /**
         * Stored as a primitive int, but its getter hands it out boxed as an Integer.
         */
        private int vehicleStatus;
        private String vin;
        /**
         * Null until setVehicleMaintainStatusList is called, so callers iterating it must handle
         * null as well as an empty list.
         */
        private List<VehicleMaintainStatusListBean> vehicleMaintainStatusList;
        /**
         * The wildcard type lets any list be stored, but readers only get elements as Object and
         * cannot add anything except null without a cast.
         */
        private List<?> vehicleUserList;

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCdtSerialNumber() {
            return cdtSerialNumber;
        }

        public void setCdtSerialNumber(String cdtSerialNumber) {
            this.cdtSerialNumber = cdtSerialNumber;
        }

        public int getCdtSignal() {
            return cdtSignal;
        }

        public void setCdtSignal(int cdtSignal) {
            this.cdtSignal = cdtSignal;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public int getFaultCount() {
            return faultCount;
        }

        public void setFaultCount(int faultCount) {
            this.faultCount = faultCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getLat() {
            return lat;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public int getLight() {
            return light;
        }

        public void setLight(int light) {
            this.light = light;
        }

        public int getLng() {
            return lng;
        }

        public void setLng(int lng) {
            this.lng = lng;
        }

        public String getMainPhone() {
            return mainPhone;
        }

        public void setMainPhone(String mainPhone) {
            this.mainPhone = mainPhone;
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

        public void setMainUserName(String mainUserName) {
            this.mainUserName = mainUserName;
        }

        public String getMaintainTitle() {
            return maintainTitle;
        }

        public void setMaintainTitle(String maintainTitle) {
            this.maintainTitle = maintainTitle;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getModifiedFactory() {
            return modifiedFactory;
        }

        public void setModifiedFactory(String modifiedFactory) {
            this.modifiedFactory = modifiedFactory;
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

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgVehicleTypeId() {
            return orgVehicleTypeId;
        }

        public void setOrgVehicleTypeId(String orgVehicleTypeId) {
            this.orgVehicleTypeId = orgVehicleTypeId;
        }

        public String getOrgVehicleTypeName() {
            return orgVehicleTypeName;
        }

        public void setOrgVehicleTypeName(String orgVehicleTypeName) {
            this.orgVehicleTypeName = orgVehicleTypeName;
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

        public String getPidLMIndustry() {
            return pidLMIndustry;
        }

        public void setPidLMIndustry(String pidLMIndustry) {
            this.pidLMIndustry = pidLMIndustry;
        }

        public String getPidLMIndustryStr() {
            return pidLMIndustryStr;
        }

        public void setPidLMIndustryStr(String pidLMIndustryStr) {
            this.pidLMIndustryStr = pidLMIndustryStr;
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

        public String getPidLMVehicle() {
            return pidLMVehicle;
        }

        public void setPidLMVehicle(String pidLMVehicle) {
            this.pidLMVehicle = pidLMVehicle;
        }

        public String getPidLMVehicleStr() {
            return pidLMVehicleStr;
        }

        public void setPidLMVehicleStr(String pidLMVehicleStr) {
            this.pidLMVehicleStr = pidLMVehicleStr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        /**
         * Autoboxing turns the double into a Double, so a caller must cast to Double or Number.
         * For example, after setVehicleBond(12.5), casting the result to Integer throws
         * ClassCastException, while ((Number) getVehicleBond()).doubleValue() yields 12.5.
         */
        public Object getVehicleBond() {
            return vehicleBond;
        }

        public void setVehicleBond(double vehicleBond) {
            this.vehicleBond = vehicleBond;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        /**
         * Each call autoboxes the int through Integer.valueOf, which reuses objects only from -128
         * to 127. With a status of 200, two calls can return different Integer objects, so compare
         * with equals or unbox rather than using ==.
         */
        public Object getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(int vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen
         * through this bean.
         */
        public List<VehicleMaintainStatusListBean> getVehicleMaintainStatusList() {
            return vehicleMaintainStatusList;
        }

        /**
         * Keeps the passed reference as it is; null is accepted, and later changes to the caller's
         * list show up here.
         */
        public void setVehicleMaintainStatusList(List<VehicleMaintainStatusListBean> vehicleMaintainStatusList) {
            this.vehicleMaintainStatusList = vehicleMaintainStatusList;
        }

        public List<?> getVehicleUserList() {
            return vehicleUserList;
        }

        public void setVehicleUserList(List<?> vehicleUserList) {
            this.vehicleUserList = vehicleUserList;
        }

        /**
         * One maintenance item for a vehicle: its display summary, created and end dates, hour, km
         * and month intervals, occurrence counters, status codes, and identifying ids and names.
         */
        public static class VehicleMaintainStatusListBean {
            /**
             * Null until setDisplayedVehicleMaintainInfo is called; nothing in this class fills it
             * from the other fields of the entry.
             */
            private DisplayedVehicleMaintainInfoBean displayedVehicleMaintainInfo;


            /**
             * Returns the stored Date object itself; Date is mutable, so calling setTime on the
             * result also changes this entry's created time.
             */
            public Date getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(Date createdTime) {
                this.createdTime = createdTime;
            }

            private Date createdTime;
            /**
             * Typed Date, but getEndTime exposes it only as Object, while setEndTime still
             * requires a Date.
             */
            private Date endTime;
            /**
             * Static and nested inside the status entry, so outside code names it as
             * MaintenanceVehiclesListBean.VehicleMaintainStatusListBean.DisplayedVehicleMaintainInfoBean
             * unless it is imported.
             */
            public static class DisplayedVehicleMaintainInfoBean {

                /**
                 * The next mileage is an int while nextTime is kept as a String, so any date
                 * comparison on nextTime needs parsing by the caller.
                 */
                private int nextMileage;
                private String licensePlate;
                private String model;
                /**
                 * Held as a String although named as a count, so numeric use needs a parse, which
                 * throws NumberFormatException on non-numeric text.
                 */
                private String notIgnoredNum;
                private String nextTime;

                public int getNextMileage() {
                    return nextMileage;
                }

                public void setNextMileage(int nextMileage) {
                    this.nextMileage = nextMileage;
                }

                public String getLicensePlate() {
                    return licensePlate;
                }

                public void setLicensePlate(String licensePlate) {
                    this.licensePlate = licensePlate;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getNotIgnoredNum() {
                    return notIgnoredNum;
                }

                public void setNotIgnoredNum(String notIgnoredNum) {
                    this.notIgnoredNum = notIgnoredNum;
                }

                public String getNextTime() {
                    return nextTime;
                }

                public void setNextTime(String nextTime) {
                    this.nextTime = nextTime;
                }
            }

            /**
             * The hour, km and month intervals are three separate ints; no method here combines
             * them or compares them with occuredHour or occuredKm.
             */
            private int hourInterval;
            private int kmInterval;
            private String maintainDimension;
            private String maintainTypeId;
            private String maintainTypeName;
            private String materialModelSpecification;
            private int monthInterval;
            /**
             * Defaults to false; as a boolean it uses the isNeedMaintain getter form rather than a
             * get prefix.
             */
            private boolean needMaintain;
            private int num;
            /**
             * Occurrence counters are ints, capped at 2,147,483,647 like every int field here.
             */
            private int occuredHour;
            private int occuredKm;
            /**
             * A primitive long whose getter returns it boxed as a Long.
             */
            private long remindDate;
            /**
             * An int, unlike the outer class's String serialNum; the two are separate fields.
             */
            private int serialNumber;
            private int status;
            private String sysMaintainItemId;
            private String sysMaintainItemName;
            private String sysMaintainModuleId;
            private String sysMaintainModuleName;
            private String uuid;
            private String vehicleId;
            /**
             * Independent of the maintainDimension string; neither one is derived from the other.
             */
            private List<?> maintainDimensionList;
            private List<VehicleMaintainInfoListBean> vehicleMaintainInfoList;

            public DisplayedVehicleMaintainInfoBean getDisplayedVehicleMaintainInfo() {
                return displayedVehicleMaintainInfo;
            }

            public void setDisplayedVehicleMaintainInfo(DisplayedVehicleMaintainInfoBean displayedVehicleMaintainInfo) {
                this.displayedVehicleMaintainInfo = displayedVehicleMaintainInfo;
            }

            /**
             * Returns the Date typed as Object, so callers must cast it to Date to read it; a cast
             * to any other type throws ClassCastException.
             */
            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Date endTime) {
                this.endTime = endTime;
            }

            public int getHourInterval() {
                return hourInterval;
            }

            public void setHourInterval(int hourInterval) {
                this.hourInterval = hourInterval;
            }

            public int getKmInterval() {
                return kmInterval;
            }

            public void setKmInterval(int kmInterval) {
                this.kmInterval = kmInterval;
            }

            public String getMaintainDimension() {
                return maintainDimension;
            }

            public void setMaintainDimension(String maintainDimension) {
                this.maintainDimension = maintainDimension;
            }

            public String getMaintainTypeId() {
                return maintainTypeId;
            }

            public void setMaintainTypeId(String maintainTypeId) {
                this.maintainTypeId = maintainTypeId;
            }

            public String getMaintainTypeName() {
                return maintainTypeName;
            }

            public void setMaintainTypeName(String maintainTypeName) {
                this.maintainTypeName = maintainTypeName;
            }

            public String getMaterialModelSpecification() {
                return materialModelSpecification;
            }

            public void setMaterialModelSpecification(String materialModelSpecification) {
                this.materialModelSpecification = materialModelSpecification;
            }

            public int getMonthInterval() {
                return monthInterval;
            }

            public void setMonthInterval(int monthInterval) {
                this.monthInterval = monthInterval;
            }

            public boolean isNeedMaintain() {
                return needMaintain;
            }

            public void setNeedMaintain(boolean needMaintain) {
                this.needMaintain = needMaintain;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getOccuredHour() {
                return occuredHour;
            }

            public void setOccuredHour(int occuredHour) {
                this.occuredHour = occuredHour;
            }

            public int getOccuredKm() {
                return occuredKm;
            }

            public void setOccuredKm(int occuredKm) {
                this.occuredKm = occuredKm;
            }

            /**
             * Autoboxes to Long, so cast the result to Long or Number; a cast to Integer throws
             * ClassCastException even for a small value such as 5.
             */
            public Object getRemindDate() {
                return remindDate;
            }

            public void setRemindDate(long remindDate) {
                this.remindDate = remindDate;
            }

            public int getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(int serialNumber) {
                this.serialNumber = serialNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSysMaintainItemId() {
                return sysMaintainItemId;
            }

            public void setSysMaintainItemId(String sysMaintainItemId) {
                this.sysMaintainItemId = sysMaintainItemId;
            }

            public String getSysMaintainItemName() {
                return sysMaintainItemName;
            }

            public void setSysMaintainItemName(String sysMaintainItemName) {
                this.sysMaintainItemName = sysMaintainItemName;
            }

            public String getSysMaintainModuleId() {
                return sysMaintainModuleId;
            }

            public void setSysMaintainModuleId(String sysMaintainModuleId) {
                this.sysMaintainModuleId = sysMaintainModuleId;
            }

            public String getSysMaintainModuleName() {
                return sysMaintainModuleName;
            }

            public void setSysMaintainModuleName(String sysMaintainModuleName) {
                this.sysMaintainModuleName = sysMaintainModuleName;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * A separate copy from the outer class's vehicleId; nothing keeps the two equal when
             * either one is set.
             */
            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public List<?> getMaintainDimensionList() {
                return maintainDimensionList;
            }

            public void setMaintainDimensionList(List<?> maintainDimensionList) {
                this.maintainDimensionList = maintainDimensionList;
            }

            /**
             * Returns the stored list reference, or null if it was never set, so edits made
             * through it reach this entry.
             */
            public List<VehicleMaintainInfoListBean> getVehicleMaintainInfoList() {
                return vehicleMaintainInfoList;
            }

            public void setVehicleMaintainInfoList(List<VehicleMaintainInfoListBean> vehicleMaintainInfoList) {
                this.vehicleMaintainInfoList = vehicleMaintainInfoList;
            }

        }
    }
