/*
 * Pairs a brand id with its display text; both are plain mutable strings with matching getters and
 * setters, and both are null until set.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

/**
 * 品牌
 */
public class BrandBean {
    private String brandId;
    private String text;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
