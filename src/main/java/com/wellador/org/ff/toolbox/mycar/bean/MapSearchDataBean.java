/*
 * One map search result row. value holds the text, and data holds a payload whose class depends on
 * the row kind, so readers must check its type before casting.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

/**
 * 地图搜索结果中的一行：地点建议或车辆
 */
public class MapSearchDataBean {
    private String value;
    private Object data;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
