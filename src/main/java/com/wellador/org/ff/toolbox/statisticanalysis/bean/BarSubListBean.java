/*
 * Holds one entry of a bar chart's sub list: a current value, a one-level value, a position index,
 * a date-unit string, and the start and end dates of the period it covers.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

import java.util.Date;

public class BarSubListBean {
    public float getThisValue() {
        return thisValue;
    }

    public void setThisValue(float thisValue) {
        this.thisValue = thisValue;
    }

    private float thisValue;

    public float getOneLevelValue() {
        return oneLevelValue;
    }

    public void setOneLevelValue(float oneLevelValue) {
        this.oneLevelValue = oneLevelValue;
    }

    private float oneLevelValue;

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDateUnit() {
        return dateUnit;
    }

    public void setDateUnit(String dateUnit) {
        this.dateUnit = dateUnit;
    }

    private String dateUnit;
    /**
     * Nothing checks that index is unique or in range, so the caller sets the order within the
     * list.
     */
    private int index;
    /**
     * Dates are kept by reference, so mutating the Date passed to a setter also changes this bean.
     */
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    private Date startDate;

}
