package com.wellador.org.ff.contacts.bean;

/**
 * 保养提醒消息
 */
public class MaintainRemindVo {
    private String vehicleId;
    private String licensePlate;
    private String lmBrandStr;
    private String physicalPicPath;
    private String itemName;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLmBrandStr() {
        return lmBrandStr;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public String getItemName() {
        return itemName;
    }
}
