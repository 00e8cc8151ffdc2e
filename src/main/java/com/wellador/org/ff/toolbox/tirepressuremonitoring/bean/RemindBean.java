/*
 * Carries a pressure message and a temperature message as plain strings with no checks, so either
 * stays null until its setter runs.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.bean;

public class RemindBean {
    private String realPressureMsg;
    private String realTemperatureMsg;

    public String getRealPressureMsg() {
        return realPressureMsg;
    }

    public void setRealPressureMsg(String realPressureMsg) {
        this.realPressureMsg = realPressureMsg;
    }

    public String getRealTemperatureMsg() {
        return realTemperatureMsg;
    }

    public void setRealTemperatureMsg(String realTemperatureMsg) {
        this.realTemperatureMsg = realTemperatureMsg;
    }
}
