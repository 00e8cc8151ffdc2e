/*
 * Holds one alert on a vehicle: its message, current value and unit. All three are plain strings,
 * read through getters only, and nothing is parsed here.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

/**
 * 车辆的一条报警
 */
public class WaringVehicleInfoBean {
    private String eventMessage;
    private String currentValue;
    private String unit;

    public String getEventMessage() {
        return eventMessage;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getUnit() {
        return unit;
    }
}
