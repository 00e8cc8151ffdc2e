/*
 * Holds the text of one date heading row in a list.
 */
package com.wellador.org.ff.toolbox.maintainrecord.bean;

/**
 * 列表中的日期标题行
 */
public class ItemTimeBean {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
