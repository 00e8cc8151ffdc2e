/*
 * One vehicle type of an organization. uuid identifies it and is read-only, while typeName can be
 * replaced through its setter. It is Serializable, so it can be put into a bundle.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.io.Serializable;

/**
 * 组织的车辆类型
 */
public class OrgVehicleTypeListBean implements Serializable {
    private String uuid;
    private String typeName;

    public String getUuid() {
        return uuid;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
