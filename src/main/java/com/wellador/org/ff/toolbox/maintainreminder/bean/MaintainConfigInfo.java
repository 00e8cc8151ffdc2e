/*
 * Describes one maintenance item of a vehicle: the module and item it belongs to, its km, hour and
 * month intervals and offsets, occurred km and hour values, and nested records for display. Its
 * accessors read and write fields directly, with no checks or conversions. Identity rests on the
 * uuid through equals, so list lookups such as contains or indexOf match items by uuid. clone
 * gives a shallow copy.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainConfigInfo implements Serializable, Cloneable {
    /**
     * Kept as a free string, and no value is checked against maintainDimensionList.
     */
    private String maintainDimension;
    /**
     * The intervals and offsets are held as strings exactly as set, and nothing in this class
     * parses them, so any numeric use needs a conversion by the caller.
     */
    private String kmInterval; //里程间隔
    private String hourInterval; //时间间隔
    private String monthInterval; //间隔多少个月
    private String monthOffset; //偏差月
    private String kmOffset; // 偏差km
    private String hourOffset; // 偏差小时
    private String maintainTypeId; //保养类型id
    private String maintainTypeName; //保养类型名称
    private String sysMaintainItemId; //配置项目 id
    private String sysMaintainItemName; //项目名称
    private String sysMaintainModuleId; //项目模块ID
    private String sysMaintainModuleName; //项目模块名称
    private String vehicleId;
    private String uuid; //唯一标识

    private String unit; /*单位*/

    private int itemType;

    /**
     * False until setNeedMaintain is called.
     */
    private boolean needMaintain;

    /**
     * Held as a double, so a fractional amount such as 1.5 is kept as given.
     */
    private double num;

    public String getKmOffset() {
        return kmOffset;
    }

    public void setKmOffset(String kmOffset) {
        this.kmOffset = kmOffset;
    }

    public String getHourOffset() {
        return hourOffset;
    }

    public void setHourOffset(String hourOffset) {
        this.hourOffset = hourOffset;
    }

    public String getMonthOffset() {
        return monthOffset;
    }

    public void setMonthOffset(String monthOffset) {
        this.monthOffset = monthOffset;
    }

    /**
     * Wildcard element type: any list can be stored, but readers must cast its elements.
     */
    private List<?> maintainDimensionList;
    /**
     * A single nested record, set independently of vehicleMaintainInfoList below, and nothing here
     * keeps the two in step.
     */
    private VehicleMaintainInfoListBean data;
    private DisplayedVehicleMaintainInfoBean displayedVehicleMaintainInfo;

    private List<VehicleMaintainInfoListBean> vehicleMaintainInfoList;

    /**
     * Occurred km and hour are ints while the matching intervals are strings, so comparing them
     * takes a conversion outside this class.
     */
    private int occuredKm;
    private int occuredHour;

    /**
     * A primitive long, 0 until set.
     */
    private long remindDate;

    private int serialNumber;

    private int status;

    public String getHourInterval() {
        return hourInterval;
    }

    public void setHourInterval(String hourInterval) {
        this.hourInterval = hourInterval;
    }

    public String getKmInterval() {
        return kmInterval;
    }

    public void setKmInterval(String kmInterval) {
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

    public String getMonthInterval() {
        return monthInterval;
    }

    public void setMonthInterval(String monthInterval) {
        this.monthInterval = monthInterval;
    }

    /**
     * Declared after its accessors, which Java allows, so get/setMaterialModelSpecification above
     * read and write this field.
     */
    private String materialModelSpecification;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public VehicleMaintainInfoListBean getData() {
        return data;
    }

    public void setData(VehicleMaintainInfoListBean data) {
        this.data = data;
    }

    public DisplayedVehicleMaintainInfoBean getDisplayedVehicleMaintainInfo() {
        return displayedVehicleMaintainInfo;
    }

    public void setDisplayedVehicleMaintainInfo(DisplayedVehicleMaintainInfoBean displayedVehicleMaintainInfo) {
        this.displayedVehicleMaintainInfo = displayedVehicleMaintainInfo;
    }

    public boolean isNeedMaintain() {
        return needMaintain;
    }

    public void setNeedMaintain(boolean needMaintain) {
        this.needMaintain = needMaintain;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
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
     * Declared to return Object, so the long is autoboxed to a Long and callers must cast or unbox
     * it; a stored 0 comes back as Long 0.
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


    public List<VehicleMaintainInfoListBean> getVehicleMaintainInfoList() {
        return vehicleMaintainInfoList;
    }

    public void setVehicleMaintainInfoList(List<VehicleMaintainInfoListBean> vehicleMaintainInfoList) {
        this.vehicleMaintainInfoList = vehicleMaintainInfoList;
    }

    /**
     * Two items are equal when both hold the same non-null uuid, so uuid "a1" on each matches even
     * if their names differ. Anything that is not a MaintainConfigInfo, including null, gives
     * false through Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MaintainConfigInfo) {
            MaintainConfigInfo another = (MaintainConfigInfo) o;
            // An item without a uuid equals only itself; a null uuid on the other item yields false.
            return this.uuid == null ? this == another : this.uuid.equals(another.uuid);
        } else {
            return super.equals(o);
        }
    }

    /**
     * Copies through Object.clone, so scalar fields are copied but the lists and nested bean
     * objects stay shared with the original; changing an element inside a list affects both.
     */
    @Override
    public MaintainConfigInfo clone() throws CloneNotSupportedException {
        MaintainConfigInfo clone = null;
        try {
            clone = (MaintainConfigInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
