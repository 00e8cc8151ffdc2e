/*
 * Bundles a configuration title with a list of SeeMaintenanModuleBean modules. Each module in turn
 * holds its own items, so a plan has two levels: modules and items.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;

import java.util.List;

public class SeeMaintencePlanBean {
    private  MaintianItemTitleInfo configTitle;
    private List<SeeMaintenanModuleBean>moduleList;

    public MaintianItemTitleInfo getConfigTitle() {
        return configTitle;
    }

    public void setConfigTitle(MaintianItemTitleInfo configTitle) {
        this.configTitle = configTitle;
    }

    public List<SeeMaintenanModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<SeeMaintenanModuleBean> moduleList) {
        this.moduleList = moduleList;
    }
}
