/*
 * Read-only entry of a fault code list: id, name, an int priority, system and type. All fields are
 * private and have no setters.
 */
package com.wellador.org.ff.toolbox.faultcar.bean;

/**
 * 故障码列表中的一项
 */
public class SingleFaultCodeListBean {
    private String faultCodeId;
    private String name;
    private int priority;
    private String system;
    private String type;

    public String getFaultCodeId() {
        return faultCodeId;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }
}
