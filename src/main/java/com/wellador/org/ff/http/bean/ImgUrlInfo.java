/*
 * Holds the single url field of an uploaded image's reply.
 */
package com.wellador.org.ff.http.bean;

/**
 * 上传图片后服务器返回的图片地址
 */
public class ImgUrlInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
