/*
 * Pairs an int type code with a payload of generic type T; nothing checks that the code and the
 * payload agree.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

/**
 * @description :车辆体检详情对象
 */
public class VehicleCheckReportDetailAdapterBean<T> {
    private int  Type;
    private T data;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
