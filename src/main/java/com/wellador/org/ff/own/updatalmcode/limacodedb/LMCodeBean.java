/*
 * Holds the response of the code request as four lists of code entries, one per category, each
 * with a plain getter and setter. Any list may be null, and LmCodeUpdater.saveLmCode checks each
 * one for null or empty before use.
 */
package com.wellador.org.ff.own.updatalmcode.limacodedb;

import java.util.List;

public class LMCodeBean {

    /**
     * The getters return the same list references that were set, not copies, so changes to a
     * returned list show up in this bean.
     */
    private List<LmVehicleListBean> lmVehicleList;   //车辆品牌
    private List<LmIndustryListBean> lmIndustryList; //终端所属行业
    private List<LmBrandListBean> lmBrandList; //终端品牌
    private List<LmUsageListBean> lmUsageList; //使用场景

    public List<LmVehicleListBean> getLmVehicleList() {
        return lmVehicleList;
    }

    public void setLmVehicleList(List<LmVehicleListBean> lmVehicleList) {
        this.lmVehicleList = lmVehicleList;
    }

    public List<LmIndustryListBean> getLmIndustryList() {
        return lmIndustryList;
    }

    public void setLmIndustryList(List<LmIndustryListBean> lmIndustryList) {
        this.lmIndustryList = lmIndustryList;
    }

    public List<LmBrandListBean> getLmBrandList() {
        return lmBrandList;
    }

    public void setLmBrandList(List<LmBrandListBean> lmBrandList) {
        this.lmBrandList = lmBrandList;
    }

    public List<LmUsageListBean> getLmUsageList() {
        return lmUsageList;
    }

    public void setLmUsageList(List<LmUsageListBean> lmUsageList) {
        this.lmUsageList = lmUsageList;
    }
}
