/*
 * Carries one vehicle's fault-code record: identifiers, the plate, owner contact and organisation
 * fields, and the list of FaultCodeInfo entries reported for it. FaultCodeListPresenter reads only
 * the first record of a loaded list and passes its fault code list to the view.
 */
package com.wellador.org.ff.toolbox.faultcar.bean;

import java.util.List;

public class FaultCodeData {

    private String faultCodeId;
    private String licensePlate;
    private String mainPhone;
    private String mainUserName;
    private String orgName;
    private String vehicleId;
    /**
     * Held by reference, so the getter returns and the setter stores the caller's own list. It
     * stays null until set, and FaultCodeListPresenter treats a null list and an empty one the
     * same way.
     */
    private List<FaultCodeInfo> faultCodeLIst;

    public String getFaultCodeId() {
        return faultCodeId;
    }

    public void setFaultCodeId(String faultCodeId) {
        this.faultCodeId = faultCodeId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public void setMainPhone(String mainPhone) {
        this.mainPhone = mainPhone;
    }

    public String getMainUserName() {
        return mainUserName;
    }

    public void setMainUserName(String mainUserName) {
        this.mainUserName = mainUserName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public List<FaultCodeInfo> getFaultCodeLIst() {
        return faultCodeLIst;
    }

    public void setFaultCodeLIst(List<FaultCodeInfo> faultCodeLIst) {
        this.faultCodeLIst = faultCodeLIst;
    }
}
