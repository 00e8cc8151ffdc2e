package com.wellador.org.ff.http.bean;

/**
 * 广告栏信息
 */
public class ADV {
}
