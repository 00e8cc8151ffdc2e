/*
 * One category of driving data: a type id and name, with the signals under it as
 * DrivingItemListBean entries. All fields are read-only here.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

/**
 * 行车数据的一个分类
 */
public class DrivingItemBean {
    private String typeId;
    private String typeName;
    private List<DrivingItemListBean> drivingItemList;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<DrivingItemListBean> getDrivingItemList() {
        return drivingItemList;
    }
}
