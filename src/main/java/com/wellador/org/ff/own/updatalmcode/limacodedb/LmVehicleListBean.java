package com.wellador.org.ff.own.updatalmcode.limacodedb;

/**
 * 车辆品牌: one LM vehicle series code (uuid) with its display text; brandCode is the uuid of the
 * brand it belongs to, which UserInfoStore filters on.
 */
public class LmVehicleListBean {

    private String uuid;
    private String description;
    /**
     * Holds a brand's uuid, not its description. All three fields are null until set.
     */
    private String brandCode;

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

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
}
