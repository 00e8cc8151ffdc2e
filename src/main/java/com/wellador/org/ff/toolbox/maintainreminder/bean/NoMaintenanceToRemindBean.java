/*
 * Pairs one instruction text with an int drawable value; both are fixed in the constructor and can
 * only be read afterwards.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

/**
 * 无保养提醒时展示的一步操作说明：文字及示意图
 */
public class NoMaintenanceToRemindBean {
    private String str;
    private int drawable;

    public NoMaintenanceToRemindBean(String str, int drawable) {
        this.str = str;
        this.drawable = drawable;
    }

    public String getStr() {
        return str;
    }

    public int getDrawable() {
        return drawable;
    }
}
