package com.wellador.org.ff.own.updatalmcode.limacodedb;

/**
 * 终端所属行业: one LM industry code (uuid) with its display text; stored locally by UserInfoStore.
 */
public class LmIndustryListBean {

    /**
     * Both fields stay null until set. Nothing here checks them for null or empty text.
     */
    private String uuid;
    private String description;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
