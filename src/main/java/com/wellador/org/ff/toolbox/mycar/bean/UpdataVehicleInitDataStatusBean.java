/*
 * Tracks one display flag and six independent success flags. Their names refer to brand, series,
 * type, equipment type, ownership organisation and driver data. Every flag starts false and
 * changes only through its own setter, and the class offers no method that combines them.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

public class UpdataVehicleInitDataStatusBean {

    /**
     * The accessors are named isDisplay and setDisplay, so JavaBeans-style introspection sees this
     * property as display rather than isDisplay.
     */
    private boolean isDisplay;
    /**
     * A new instance reports every step as not succeeded until that step's setter is called with
     * true. To know whether all six succeeded, a caller must check each getter in turn.
     */
    private boolean isObtainVehicleBrandSucceed;
    private boolean isObtainVehicleSeriesSucceed;
    private boolean isObtainVehicleTypeSucceed;
    private boolean isObtainVehicleEquipmentTypeSucceed;
    private boolean isObtainVehicleOwnershipOrgSucceed;
    private boolean isObtainVehicleDriverSucceed;

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public boolean isObtainVehicleBrandSucceed() {
        return isObtainVehicleBrandSucceed;
    }

    /**
     * Setters overwrite unconditionally, so a later false replaces an earlier true for the same
     * step.
     */
    public void setObtainVehicleBrandSucceed(boolean obtainVehicleBrandSucceed) {
        isObtainVehicleBrandSucceed = obtainVehicleBrandSucceed;
    }

    public boolean isObtainVehicleSeriesSucceed() {
        return isObtainVehicleSeriesSucceed;
    }

    public void setObtainVehicleSeriesSucceed(boolean obtainVehicleSeriesSucceed) {
        isObtainVehicleSeriesSucceed = obtainVehicleSeriesSucceed;
    }

    public boolean isObtainVehicleTypeSucceed() {
        return isObtainVehicleTypeSucceed;
    }

    public void setObtainVehicleTypeSucceed(boolean obtainVehicleTypeSucceed) {
        isObtainVehicleTypeSucceed = obtainVehicleTypeSucceed;
    }

    public boolean isObtainVehicleEquipmentTypeSucceed() {
        return isObtainVehicleEquipmentTypeSucceed;
    }

    public void setObtainVehicleEquipmentTypeSucceed(boolean obtainVehicleEquipmentTypeSucceed) {
        isObtainVehicleEquipmentTypeSucceed = obtainVehicleEquipmentTypeSucceed;
    }

    public boolean isObtainVehicleOwnershipOrgSucceed() {
        return isObtainVehicleOwnershipOrgSucceed;
    }

    public void setObtainVehicleOwnershipOrgSucceed(boolean obtainVehicleOwnershipOrgSucceed) {
        isObtainVehicleOwnershipOrgSucceed = obtainVehicleOwnershipOrgSucceed;
    }

    public boolean isObtainVehicleDriverSucceed() {
        return isObtainVehicleDriverSucceed;
    }

    public void setObtainVehicleDriverSucceed(boolean obtainVehicleDriverSucceed) {
        isObtainVehicleDriverSucceed = obtainVehicleDriverSucceed;
    }
}
