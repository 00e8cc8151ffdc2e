/*
 * Carries the details of one organisation as nine String fields, each read and written through a
 * plain getter and setter with no checks, so unset fields stay null.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

public class UpadteVehicleOrgBean {

    private String uuid;
    private String creatorUserId;
    private String creatorPhone;
    private String orgName;
    private String orgIndustry;
    private String orgInfo;
    private String orgPicPath;
    private String pidOrgId;
    private String srcOrgId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorPhone() {
        return creatorPhone;
    }

    public void setCreatorPhone(String creatorPhone) {
        this.creatorPhone = creatorPhone;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgIndustry() {
        return orgIndustry;
    }

    public void setOrgIndustry(String orgIndustry) {
        this.orgIndustry = orgIndustry;
    }

    /**
     * The field is a String but is returned as Object, so callers see only Object methods unless
     * they cast. A cast to String cannot fail, because setOrgInfo is the only writer and accepts
     * only a String or null.
     */
    public Object getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    /**
     * Same pattern as getOrgInfo: the String field comes back declared as Object.
     */
    public Object getOrgPicPath() {
        return orgPicPath;
    }

    public void setOrgPicPath(String orgPicPath) {
        this.orgPicPath = orgPicPath;
    }

    public String getPidOrgId() {
        return pidOrgId;
    }

    public void setPidOrgId(String pidOrgId) {
        this.pidOrgId = pidOrgId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }
}
