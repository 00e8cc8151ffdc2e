/*
 * Groups one axle configuration response, a signal number plus a list of structured entries and a
 * list of scattered entries, all set and read without checks.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.bean;

import java.util.List;

/**
 * 轴配置请求结果实体类
 */
public class AxleConfigListBean {

    /**
     * A primitive int, so an unset signal reads as 0.
     */
    private int signal;
    private List<StructuredBean> structured;
    private List<ScatteredBean> scattered;

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public List<StructuredBean> getStructured() {
        return structured;
    }

    public void setStructured(List<StructuredBean> structured) {
        this.structured = structured;
    }

    public List<ScatteredBean> getScattered() {
        return scattered;
    }

    public void setScattered(List<ScatteredBean> scattered) {
        this.scattered = scattered;
    }
}
