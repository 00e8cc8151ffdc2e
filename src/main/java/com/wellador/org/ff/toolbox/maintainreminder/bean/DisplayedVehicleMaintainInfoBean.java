/*
 * Serializable holder for a maintenance item's displayed dimension, its integer value and an alert
 * flag.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.io.Serializable;

/**
 * 保养项当前显示的维度值
 */
public class DisplayedVehicleMaintainInfoBean implements Serializable {
    /**
     * Has no setter here, so this class only reads it.
     */
    private String dimension;
    private int value;
    private boolean alertFlag;

    public String getDimension() {
        return dimension;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(boolean alertFlag) {
        this.alertFlag = alertFlag;
    }
}
