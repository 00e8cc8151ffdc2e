package com.wellador.org.ff.contactperson.bean;

/**
 * Nickname and avatar of a chat user or group, keyed by its Hyphenate id (emId), so chat rows can
 * show names without a request.
 */
public class NicknameAvatarInfo {

    /**
     * Persisted through NicknameAvatarInfoDao, which DaoSession registers for this class. Changing
     * a field here must be matched by that DAO's columns and bindings.
     */
    private String emId;
    private String nickName;
    private String headPicPath;
    /**
     * Held separately from emId. Neither id is checked or filled here.
     */
    private String uuid;
    private String orgId;

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicPath() {
        return headPicPath;
    }

    public void setHeadPicPath(String headPicPath) {
        this.headPicPath = headPicPath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
