/*
 * Describes one tire inside a structured axle entry: its position, sensor code, bond flag and axle
 * reference, an id and a status, and the latest pressure and temperature readings with their
 * levels, messages and notify levels. All readings are held as strings, so parsing or comparing
 * them is left to callers. AxleConfigCheckPresenter reads only sensorCode and bondStatus, treating
 * a tire as bonded when either is set.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.bean;

public class TireListBean {

    /**
     * Primitive int, so a missing position reads as 0 rather than null.
     */
    private int tirePosition;
    private String sensorCode;
    /**
     * AxleConfigCheckPresenter counts a tire as bonded when this is true, even if sensorCode is
     * empty.
     */
    private boolean bondStatus;
    private String refIdAxle;


    private String uuid;
    /**
     * Defaults to 0 when unset; no meaning is given to its values in this class.
     */
    private int status;

    /**
     * Readings and their level and message text are Strings, not numbers, so a blank or
     * non-numeric reading is stored as it arrives.
     */
    private String realPressureBar;
    private String realPressureLevel;
    private String realPressureMsg;
    private String realTemperature;
    private String realTemperatureLevel;
    private String realTemperatureMsg;

    /**
     * Notify levels sit beside the plain levels above, and nothing here keeps the two kinds
     * consistent.
     */
    private String realPressureNotifyLevel;

    private String realTemperatureNotifyLevel;

    public String getRealTemperatureNotifyLevel() {
        return realTemperatureNotifyLevel;
    }

    public void setRealTemperatureNotifyLevel(String realTemperatureNotifyLevel) {
        this.realTemperatureNotifyLevel = realTemperatureNotifyLevel;
    }

    public String getRealPressureNotifyLevel() {
        return realPressureNotifyLevel;
    }

    public void setRealPressureNotifyLevel(String realPressureNotifyLevel) {
        this.realPressureNotifyLevel = realPressureNotifyLevel;
    }

    public String getRealPressureBar() {
        return realPressureBar;
    }

    public void setRealPressureBar(String realPressureBar) {
        this.realPressureBar = realPressureBar;
    }

    public String getRealPressureLevel() {
        return realPressureLevel;
    }

    public void setRealPressureLevel(String realPressureLevel) {
        this.realPressureLevel = realPressureLevel;
    }

    public String getRealPressureMsg() {
        return realPressureMsg;
    }

    public void setRealPressureMsg(String realPressureMsg) {
        this.realPressureMsg = realPressureMsg;
    }

    public String getRealTemperature() {
        return realTemperature;
    }

    public void setRealTemperature(String realTemperature) {
        this.realTemperature = realTemperature;
    }

    public String getRealTemperatureLevel() {
        return realTemperatureLevel;
    }

    public void setRealTemperatureLevel(String realTemperatureLevel) {
        this.realTemperatureLevel = realTemperatureLevel;
    }

    public String getRealTemperatureMsg() {
        return realTemperatureMsg;
    }

    public void setRealTemperatureMsg(String realTemperatureMsg) {
        this.realTemperatureMsg = realTemperatureMsg;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTirePosition() {
        return tirePosition;
    }

    public void setTirePosition(int tirePosition) {
        this.tirePosition = tirePosition;
    }

    public String getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(String sensorCode) {
        this.sensorCode = sensorCode;
    }

    /**
     * The boolean getter uses the is prefix, which JavaBeans naming pairs with setBondStatus.
     */
    public boolean isBondStatus() {
        return bondStatus;
    }

    public void setBondStatus(boolean bondStatus) {
        this.bondStatus = bondStatus;
    }

    public String getRefIdAxle() {
        return refIdAxle;
    }

    public void setRefIdAxle(String refIdAxle) {
        this.refIdAxle = refIdAxle;
    }
}
