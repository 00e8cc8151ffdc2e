/*
 * Summarises a completed maintenance order: completion date, plate, maintainer, type, sequence,
 * total price and VIN. Each field has a plain getter and setter, and toString prints every field
 * in one line.
 */
package com.wellador.org.ff.toolbox.eventbehavior.bean;

import java.util.Date;

public class MaintenanceOrderSummaryBean {

    private Date completedDate;
    private String licensePlate;
    private String maintainerName;
    private String orderType;
    private String seq;
    /**
     * totalPrice is a primitive double, so it reads 0.0 when never set rather than null.
     */
    private double totalPrice;
    private String vin;

    public Date getCompletedDate() {
        return completedDate;
    }

    /**
     * The Date is stored by reference, so changing the caller's Date object afterwards also
     * changes this bean's value.
     */
    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getMaintainerName() {
        return maintainerName;
    }

    public void setMaintainerName(String maintainerName) {
        this.maintainerName = maintainerName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Null strings print as null inside the quotes, and the date uses the default
        // Date.toString format.
        return "MaintenanceOrderSummaryBean{" +
                "completedDate=" + completedDate +
                ", licensePlate='" + licensePlate + '\'' +
                ", maintainerName='" + maintainerName + '\'' +
                ", orderType='" + orderType + '\'' +
                ", seq='" + seq + '\'' +
                ", totalPrice=" + totalPrice +
                ", vin='" + vin + '\'' +
                '}';
    }
}
