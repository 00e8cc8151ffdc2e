/*
 * Holds one maintenance module as returned by the configuration queries in both presenters: its id
 * and name, the item records under it, and a selection flag kept alongside.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 车辆保养
 */
public class MaintainConfigBean implements Serializable {

    /**
     * Starts false by field default and changes only through setSel.
     */
    private boolean isSel;

    private String sysMaintainModuleId;
    private String sysMaintainModuleName;

    /**
     * Null until setItems is called, so readers must check before iterating.
     */
    private List<MaintainConfigInfo> items;


    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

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

    public List<MaintainConfigInfo> getItems() {
        return items;
    }

    public void setItems(List<MaintainConfigInfo> items) {
        this.items = items;
    }
}
