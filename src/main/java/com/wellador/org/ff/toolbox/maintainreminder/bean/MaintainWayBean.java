/*
 * Holds a maintenance method's uuid and name as a plain mutable pair; neither setter checks its
 * value.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

/**
 * 保养方式
 */
public class MaintainWayBean {
    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
