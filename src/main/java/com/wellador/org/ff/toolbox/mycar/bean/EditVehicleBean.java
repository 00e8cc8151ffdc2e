/*
 * Carries one editable vehicle field to an edit screen: the vehicle id, the field name used on
 * submit, the screen's title, hint and current content, and the input check to apply. It is
 * Serializable, so it can be put into an intent or bundle. TAG is a constant holding the class
 * name.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.io.Serializable;

/**
 * 编辑车辆某一项时传给编辑页的参数
 */
public class EditVehicleBean implements Serializable {
    public static final String TAG = "EditVehicleBean";

    private String vehicleId;
    private String item; //提交时的字段名
    private String title;
    private String hint;
    private String content;
    /**
     * Because the default is -1, a new instance skips input checking until setVerifyType is
     * called.
     */
    private int verifyType = -1; //输入校验方式: 0 VIN, 1 车牌号, -1 不校验

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
