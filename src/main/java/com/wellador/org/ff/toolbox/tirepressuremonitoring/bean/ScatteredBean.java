/*
 * Holds display text for one scattered entry of an axle configuration response: pressure,
 * temperature and position text, a general alarm text, and alarm text and notify levels for
 * pressure and temperature. Every field is a String with a plain getter and setter and no checks,
 * so any field can be null, and levels are kept as text rather than numbers. AxleConfigListBean
 * keeps a list of these, and AxleConfigCheckPresenter treats a non-empty list as enough
 * configuration to show.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.bean;

public class ScatteredBean {
    /**
     * Pressure text is stored as given and never parsed, so its formatting is whatever the source
     * supplied.
     */
    private String pressureBarMsg;
    /**
     * General alarm text, kept apart from the pressure and temperature alarm text below.
     */
    private String alarmMsg;
    /**
     * 胎压通知级别
     */
    private String realPressureNotifyLevel;
    /**
     * 胎压报警提示文字
     */
    private String alarmPressureMsg;
    /**
     * 胎温通知级别
     */
    private String realTemperatureNotifyLevel;
    /**
     * 胎温报警提示文字
     */
    private String alarmTemperatureMsg;
    /**
     * Plain temperature text, separate from the temperature notify level and alarm text above.
     */
    private String temperatureMsg;

    /**
     * Position is text here, while TireListBean holds tire position as an int.
     */
    private String positionMsg;

    public String getPressureBarMsg() {
        return pressureBarMsg;
    }

    public void setPressureBarMsg(String pressureBarMsg) {
        this.pressureBarMsg = pressureBarMsg;
    }

    public String getAlarmTemperatureMsg() {
        return alarmTemperatureMsg;
    }

    public void setAlarmTemperatureMsg(String alarmTemperatureMsg) {
        this.alarmTemperatureMsg = alarmTemperatureMsg;
    }

    public String getAlarmPressureMsg() {
        return alarmPressureMsg;
    }

    public void setAlarmPressureMsg(String alarmPressureMsg) {
        this.alarmPressureMsg = alarmPressureMsg;
    }

    public String getRealPressureNotifyLevel() {
        return realPressureNotifyLevel;
    }

    public void setRealPressureNotifyLevel(String realPressureNotifyLevel) {
        this.realPressureNotifyLevel = realPressureNotifyLevel;
    }

    public String getRealTemperatureNotifyLevel() {
        return realTemperatureNotifyLevel;
    }

    public void setRealTemperatureNotifyLevel(String realTemperatureNotifyLevel) {
        this.realTemperatureNotifyLevel = realTemperatureNotifyLevel;
    }

    public String getAlarmMsg() {
        return alarmMsg;
    }

    public void setAlarmMsg(String alarmMsg) {
        this.alarmMsg = alarmMsg;
    }

    public String getPositionMsg() {
        return positionMsg;
    }

    public void setPositionMsg(String positionMsg) {
        this.positionMsg = positionMsg;
    }

    public String getTemperatureMsg() {
        return temperatureMsg;
    }

    public void setTemperatureMsg(String temperatureMsg) {
        this.temperatureMsg = temperatureMsg;
    }
}
