/*
 * Carries one vehicle's state, urea status and identifiers between screens; it is Serializable, so
 * it can be passed in serialized form.
 */
package com.wellador.org.ff.toolbox.ureatest.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UreaVehicleBean implements Serializable {

    public static final String TAG = UreaVehicleBean.class.getSimpleName();

    private String vehicleState;
    private String ureaStatus;
    private String vehicleId;
    private String cdtId;

    /**
     * TextUtils.equals accepts null, so an unset state returns false rather than throwing. There
     * is no getter for vehicleState, so this check is the only way to read it.
     */
    public boolean isVehicleIgnitionOff() {
        return TextUtils.equals("ignition_off", vehicleState);
    }

    public void setVehicleState(String vehicleState) {
        this.vehicleState = vehicleState;
    }

    public String getUreaStatus() {
        return ureaStatus;
    }

    public void setUreaStatus(String ureaStatus) {
        this.ureaStatus = ureaStatus;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getCdtId() {
        return cdtId;
    }

    public void setCdtId(String cdtId) {
        this.cdtId = cdtId;
    }
}
