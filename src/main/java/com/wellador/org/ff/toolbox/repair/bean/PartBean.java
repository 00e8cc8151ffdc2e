/*
 * Holds one part's id, name, serial number and two maintenance ids as text, read through getters
 * only; nothing in the class sets the fields, so each stays null until filled from outside it.
 */
package com.wellador.org.ff.toolbox.repair.bean;

/**
 * 配件
 */
public class PartBean {
    private String uuid;
    private String itemName;
    private String serialNum;
    private String sysMaintainItemId;
    private String sysMaintainModuleId;

    public String getUuid() {
        return uuid;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSysMaintainItemId() {
        return sysMaintainItemId;
    }

    public String getSysMaintainModuleId() {
        return sysMaintainModuleId;
    }
}
