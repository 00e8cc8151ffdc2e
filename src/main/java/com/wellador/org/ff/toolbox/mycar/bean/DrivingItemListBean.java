/*
 * One signal in a driving data category. value is kept as a String, not a number, and unit is kept
 * apart from it. All fields are read-only here.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

/**
 * 行车数据分类中的一项信号
 */
public class DrivingItemListBean {
    private String signalId;
    private String name;
    private String value;
    private String unit;

    public String getSignalId() {
        return signalId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
