/*
 * Holds one check item's result as a nullable Boolean, so a missing value reads as null rather
 * than false.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

/**
 * 检查项的结果
 */
public class CheckItemResultBean {
    private Boolean normal;

    public Boolean getNormal() {
        return normal;
    }
}
