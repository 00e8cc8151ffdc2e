/*
 * Holds a label, a float proportion that stays 0 unless filled, and a remark, all read through
 * getters only.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

/**
 * 饼图中的一块
 */
public class PieSubListBean {
    private String text;
    private float proportion;
    private String remark;

    public String getText() {
        return text;
    }

    public float getProportion() {
        return proportion;
    }

    public String getRemark() {
        return remark;
    }
}
