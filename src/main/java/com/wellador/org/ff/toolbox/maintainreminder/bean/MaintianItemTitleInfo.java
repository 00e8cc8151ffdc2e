/*
 * Holds a plan title's uuid, display name and selected flag, and is Serializable so it can be put
 * into an Intent or Bundle; only the uuid and the flag have setters.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import java.io.Serializable;

/**
 * 保养方案标题
 */
public class MaintianItemTitleInfo implements Serializable {
    private String uuid;
    private String titleName;
    private boolean sel; //是否选中

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
