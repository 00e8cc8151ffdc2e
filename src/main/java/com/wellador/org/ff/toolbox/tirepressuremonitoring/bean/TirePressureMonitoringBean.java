/*
 * Wraps one list item as an int type plus a payload of type T, with a getter and a setter for
 * each. Nothing here checks that itemType matches the payload's actual class.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.bean;

/**
 * 胎压监测列表中的一行：itemType 区分行的种类，data 为车轴（StructuredBean）或散胎（ScatteredBean）
 */
public class TirePressureMonitoringBean<T> {
    private int itemType;
    private T data;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
