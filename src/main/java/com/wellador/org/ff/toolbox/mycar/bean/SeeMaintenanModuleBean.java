/*
 * Groups maintenance items under one module id and name. itemList holds SeeMaintenanModuleItemBean
 * entries, is null until set, and is stored and returned by reference, so it is shared with
 * whoever set it or read it.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

public  class SeeMaintenanModuleBean {
    private String sysMaintainModuleId;

    private String sysMaintainModuleName;

    private List<SeeMaintenanModuleItemBean> itemList;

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

    public List<SeeMaintenanModuleItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<SeeMaintenanModuleItemBean> itemList) {
        this.itemList = itemList;
    }
}
