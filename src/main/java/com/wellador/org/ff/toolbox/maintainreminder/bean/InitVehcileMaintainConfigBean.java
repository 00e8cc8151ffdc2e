/*
 * Groups what is sent to open a maintenance template for a vehicle: its id, the chosen title and
 * the modules with their items. MaintainItemPresenter.initMaintainConfig submits it.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.util.List;

/***
 * 初始化车辆保养模板
 */

public class InitVehcileMaintainConfigBean {

    private String vehicleId;
    private MaintianItemTitleInfo configTitle;//保养项目标题

    private List<MaintainModuleListBean> moduleList;

    public String getVehicleId() {
        return vehicleId;
    }

    public MaintianItemTitleInfo getConfigTitle() {
        return configTitle;
    }

    public void setConfigTitle(MaintianItemTitleInfo configTitle) {
        this.configTitle = configTitle;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Unlike DoVehicleMaintainBean's list, this getter returns null until setModuleList is called.
     */
    public List<MaintainModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<MaintainModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }
}
