/*
 * Holds the server's latest-version answer: version code, package name and download address,
 * exposed through getters only.
 */
package com.wellador.org.ff.http.bean;

/**
 * 最新版本信息
 */
public class AppVersion {
    private int num; //版本号（versionCode）
    private String packName; //包名
    private String absoluteUrl; //下载地址

    public int getNum() {
        return num;
    }

    public String getPackName() {
        return packName;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }
}
