/*
 * Holds a check record as plain fields with no checks: its id, time, plate, org id, the last
 * configuration's id and name, and a routineCheckable flag.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.Date;

public class TodayCheckRecordBean {
    /**
     * getDateTime returns this same Date instance, so changing the returned Date changes the
     * record's time.
     */
    private Date dateTime;
    private String lastConfigName;
    /**
     * lastConfigId and lastConfigName are set separately, and nothing in this class keeps them
     * consistent with each other.
     */
    private String lastConfigId;
    private String licensePlate;
    private String todayRecordId;
    private String orgId;
    /**
     * This is a primitive boolean, so a record that was never given a value reports false from
     * isRoutineCheckable.
     */
    private boolean routineCheckable;

    public String getTodayRecordId() {
        return todayRecordId;
    }

    public void setTodayRecordId(String todayRecordId) {
        this.todayRecordId = todayRecordId;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public String getLastConfigName() {
        return lastConfigName;
    }

    public void setLastConfigName(String lastConfigName) {
        this.lastConfigName = lastConfigName;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public boolean isRoutineCheckable() {
        return routineCheckable;
    }

    public void setRoutineCheckable(boolean routineCheckable) {
        this.routineCheckable = routineCheckable;
    }

    public String getLastConfigId() {
        return lastConfigId;
    }

    public void setLastConfigId(String lastConfigId) {
        this.lastConfigId = lastConfigId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
