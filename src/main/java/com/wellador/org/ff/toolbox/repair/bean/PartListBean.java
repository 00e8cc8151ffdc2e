/*
 * Carries one part row of a repair report as plain text fields, each with its own accessor; the
 * uuid and the two sysMaintain ids can be set but have no getter in this class.
 */
package com.wellador.org.ff.toolbox.repair.bean;

/**
 * 维修报告中的配件
 */
public class PartListBean {
    private String uuid;
    private String sysMaintainItemId;
    private String sysMaintainModuleId;
    private String partName;
    private String serialNum;
    /**
     * amount and unitPrice are kept as strings exactly as given, with no parsing or checking here,
     * so any arithmetic on them needs its own parsing and its own handling of empty or non-numeric
     * text.
     */
    private String amount;
    private String unitPrice;
    private String remark;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSysMaintainItemId(String sysMaintainItemId) {
        this.sysMaintainItemId = sysMaintainItemId;
    }

    public void setSysMaintainModuleId(String sysMaintainModuleId) {
        this.sysMaintainModuleId = sysMaintainModuleId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
