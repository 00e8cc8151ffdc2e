/*
 * Holds one instruction sequence string, read through its getter only.
 */
package com.wellador.org.ff.toolbox.ureatest.bean;

/**
 * 指令序号
 */
public class SeqBean {
    private String seq;

    public String getSeq() {
        return seq;
    }
}
