/*
 * Carries one vehicle's maintenance submission: the vehicle id plus the item records that
 * MaintainConfigPresenter.doVehicleMaintain hands to submitVehicleMaintain.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.util.ArrayList;
import java.util.List;

/**车辆保养提交数据*/
public class DoVehicleMaintainBean {

    String vehicleId;

    List<MaintainConfigInfo> vehicleMaintainStatusList;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Creates and keeps an empty ArrayList on the first read when none was set, so callers can add
     * items without a null check.
     */
    public List<MaintainConfigInfo> getVehicleMaintainStatusList() {
        if (vehicleMaintainStatusList == null) {
            vehicleMaintainStatusList = new ArrayList<>();
        }
        return vehicleMaintainStatusList;
    }

    public void setVehicleMaintainStatusList(List<MaintainConfigInfo> vehicleMaintainStatusList) {
        this.vehicleMaintainStatusList = vehicleMaintainStatusList;
    }
}
