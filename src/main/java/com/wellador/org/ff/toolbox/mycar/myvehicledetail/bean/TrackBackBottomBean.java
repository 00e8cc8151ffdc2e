/*
 * Pairs a display name and value string with an int resource id for the icon. The constructor is
 * the only way to set them, because there are no setters.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean;

/**
 * 轨迹回放底部的一项统计：名称、数值及图标
 */
public class TrackBackBottomBean {
    private String name;
    private String value;
    private int resId;

    public TrackBackBottomBean(String name, String value, int resId) {
        this.name = name;
        this.value = value;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getResId() {
        return resId;
    }
}
