/*
 * Pairs one brand id with a list of VehicleFaultRecord entries. The getter returns the stored list
 * itself, so changes to that list affect this bean.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

public class OrdFautCodeRecordBean {
    private String lmBrandId;
    private List<VehicleFaultRecord> vehicleFaultRecordList;

    public String getLmBrandId() {
        return lmBrandId;
    }

    public void setLmBrandId(String lmBrandId) {
        this.lmBrandId = lmBrandId;
    }

    public List<VehicleFaultRecord> getVehicleFaultRecordList() {
        return vehicleFaultRecordList;
    }

    public void setVehicleFaultRecordList(List<VehicleFaultRecord> vehicleFaultRecordList) {
        this.vehicleFaultRecordList = vehicleFaultRecordList;
    }
}
