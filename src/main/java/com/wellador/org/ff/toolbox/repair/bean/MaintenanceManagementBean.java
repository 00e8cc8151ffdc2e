/*
 * Holds one summary row of a repair order: contact, vehicle and fault text, order status, a
 * picture path and a sequence value. Each field has a plain getter and setter with no checks, so
 * any field may be null.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.util.Date;

public class MaintenanceManagementBean {


    private String contactName;
    private String brandDescription;
    /**
     * Unlike the other beans here, the time is a java.util.Date, which is mutable; the getter and
     * setter pass the same object through, so calling setTime on it elsewhere changes this bean
     * too.
     */
    private Date createdTime;
    private String detailId;
    private String licensePlate;
    private String malfunctionDescription;
    private String orderStatus;
    private String physicalPicPath;
    /**
     * Kept as a String, so a caller sorting on it must parse it first: compared as text, "10"
     * sorts before "9".
     */
    private String seq;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getMalfunctionDescription() {
        return malfunctionDescription;
    }

    public void setMalfunctionDescription(String malfunctionDescription) {
        this.malfunctionDescription = malfunctionDescription;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPhysicalPicPath() {
        return physicalPicPath;
    }

    public void setPhysicalPicPath(String physicalPicPath) {
        this.physicalPicPath = physicalPicPath;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }



}
