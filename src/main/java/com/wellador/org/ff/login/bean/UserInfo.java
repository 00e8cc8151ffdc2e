/*
 * Plain bean with a getter and a setter for each of its eight string fields. LoginActivity reads
 * uuid and the chat credentials from it and hands the whole object to UserInfoStore and App.
 */
package com.wellador.org.ff.login.bean;

/**
 * Signed-in user as the login request returns it; also the row UserInfoStore keeps (keyed by
 * uuid). emUserName and emPassword are the chat account.
 */
public class UserInfo {

    /**
     * After login, this value is also passed to UserSettings.setUuid.
     */
    private String uuid;
    private String name;
    private String nickName;
    private String phone;
    private String sex;
    private String headPicPath;
    /**
     * Both chat fields must be non-empty, or LoginActivity stops before the chat login.
     */
    private String emUserName;
    private String emPassword;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadPicPath() {
        return headPicPath;
    }

    public void setHeadPicPath(String headPicPath) {
        this.headPicPath = headPicPath;
    }

    public String getEmUserName() {
        return emUserName;
    }

    public void setEmUserName(String emUserName) {
        this.emUserName = emUserName;
    }

    public String getEmPassword() {
        return emPassword;
    }

    public void setEmPassword(String emPassword) {
        this.emPassword = emPassword;
    }
}
