/*
 * Describes one maintenance item by id and name, plus three interval and offset pairs: one for
 * months, one for kilometres and one for hours. All values sit behind plain accessors.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

public class SeeMaintenanModuleItemBean {
    private String sysMaintainItemId;

    private String sysMaintainItemName;

    /**
     * Every interval and offset is kept as a String, not a number, so this class enforces no range
     * or format. An empty, negative or non-numeric value is stored and returned as given, and any
     * arithmetic needs parsing first.
     */
    private String monthInterval;

    private String monthOffset;

    private String kmInterval;

    private String kmOffset;

    /**
     * Each pair is independent of the others. Setting the hour values leaves the month and
     * kilometre values unchanged, and any of them may stay null.
     */
    private String hourInterval;

    private String hourOffset;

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

    public String getMonthInterval() {
        return monthInterval;
    }

    public void setMonthInterval(String monthInterval) {
        this.monthInterval = monthInterval;
    }

    public String getMonthOffset() {
        return monthOffset;
    }

    public void setMonthOffset(String monthOffset) {
        this.monthOffset = monthOffset;
    }

    public String getKmInterval() {
        return kmInterval;
    }

    public void setKmInterval(String kmInterval) {
        this.kmInterval = kmInterval;
    }

    public String getKmOffset() {
        return kmOffset;
    }

    public void setKmOffset(String kmOffset) {
        this.kmOffset = kmOffset;
    }

    public String getHourInterval() {
        return hourInterval;
    }

    public void setHourInterval(String hourInterval) {
        this.hourInterval = hourInterval;
    }

    public String getHourOffset() {
        return hourOffset;
    }

    public void setHourOffset(String hourOffset) {
        this.hourOffset = hourOffset;
    }
}
