/*
 * Describes one axle by its int position, tire mode and pressure text, the tires on it and its
 * reminders, all read through getters. axlePosition is 0 when unset, and either list may be null.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.bean;

import java.util.List;

/**
 * 一根车轴及其轮胎
 */
public class StructuredBean {
    private String uuid;
    private int axlePosition;
    private String tireMode;
    private String pressure;
    private List<TireListBean> tireList;
    private List<RemindBean> remindList;

    public String getUuid() {
        return uuid;
    }

    public int getAxlePosition() {
        return axlePosition;
    }

    public String getTireMode() {
        return tireMode;
    }

    public String getPressure() {
        return pressure;
    }

    public List<TireListBean> getTireList() {
        return tireList;
    }

    public List<RemindBean> getRemindList() {
        return remindList;
    }
}
