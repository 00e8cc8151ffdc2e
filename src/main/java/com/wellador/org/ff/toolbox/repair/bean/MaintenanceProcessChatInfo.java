/*
 * Holds one maintenance chat message in mutable form: the order's uuid and seq, a chat id and
 * numeric chat type, the vehicle's brand and plate, and the message text. Every field has a plain
 * getter and setter with no checks, so nulls pass through, and emChatType is 0 until it is set.
 * Here emChatType is an int, while MaintenanceDetailBean stores it as a String, so copying it
 * between the two needs a conversion.
 */
package com.wellador.org.ff.toolbox.repair.bean;

/**
 * 维修过程消息
 */
public class MaintenanceProcessChatInfo {
    private String uuid;
    private String seq;
    private String emChatId;
    private int emChatType;
    private String brandDescription;
    private String licensePlate;
    private String message;

    public String getUuid() {
        return uuid;
    }

    public String getSeq() {
        return seq;
    }

    public String getEmChatId() {
        return emChatId;
    }

    public int getEmChatType() {
        return emChatType;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getMessage() {
        return message;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setEmChatId(String emChatId) {
        this.emChatId = emChatId;
    }

    public void setEmChatType(int emChatType) {
        this.emChatType = emChatType;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
