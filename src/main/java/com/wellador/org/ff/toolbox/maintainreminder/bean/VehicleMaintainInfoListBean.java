/*
 * Holds one value of a maintenance item along a named dimension, plus whether it needs an alert;
 * the dimension can only be read, while the value and the alert flag can be changed after creation
 * and survive serialization.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.io.Serializable;

/**
 * 保养项在某一维度（里程/时间等）上的值
 */
public class VehicleMaintainInfoListBean implements Serializable {
    private String dimension;
    private int value;
    private boolean alertFlag; //是否需要提醒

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
