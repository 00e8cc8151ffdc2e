/*
 * A user's routine check config: its id and name, plus an untyped category list. folding is the
 * only field that can be changed, and it defaults to false.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

/**
 * 用户的例行检查单
 */
public class ListRoutineCheckUserConfigBean {
    private String userConfigId;
    private String userConfigName;
    /**
     * categoryList is List<Object>, so its elements have no type here.
     */
    private List<Object> categoryList;
    private boolean folding; //是否折叠

    public String getUserConfigId() {
        return userConfigId;
    }

    public String getUserConfigName() {
        return userConfigName;
    }

    public List<Object> getCategoryList() {
        return categoryList;
    }

    public boolean isFolding() {
        return folding;
    }

    public void setFolding(boolean folding) {
        this.folding = folding;
    }
}
