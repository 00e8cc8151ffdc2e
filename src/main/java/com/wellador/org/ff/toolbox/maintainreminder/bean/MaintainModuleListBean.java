/*
 * Holds one module of the template sent in InitVehcileMaintainConfigBean: the module's id and
 * name, a vehicle id, and the MaintainConfigInfo items it contains.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.util.List;

/***
 * 车辆保养项目模块
 */

public class MaintainModuleListBean {
    private String sysMaintainModuleId;
    private String sysMaintainModuleName;
    /**
     * A vehicle id is kept per module as well as on the enclosing request and on each item, and
     * nothing here keeps them in agreement.
     */
    private String vehicleId;

    /**
     * Null until setItemList is called.
     */
    private List<MaintainConfigInfo> itemList;

    public String getSysMaintainModuleId() {
        return sysMaintainModuleId;
    }

    public void setSysMaintainModuleId(String sysMaintainModuleId) {
        this.sysMaintainModuleId = sysMaintainModuleId;
    }

    public String getSysMaintainModuleName() {
        return sysMaintainModuleName;
    }

    public void setSysMaintainModuleName(String sysMaintainModuleName) {
        this.sysMaintainModuleName = sysMaintainModuleName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public List<MaintainConfigInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<MaintainConfigInfo> itemList) {
        this.itemList = itemList;
    }
}
