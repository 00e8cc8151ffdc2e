/*
 * Form sent when profile data is edited. userId and headPicPath can be both set and read. name,
 * nickName and sex have setters only, so nothing here reads them back, and their values can only
 * be reached by reflection.
 */
package com.wellador.org.ff.personalCenter.bean;

/**
 * 修改个人信息时提交的表单
 */
public class UserInfoForm {
    private String userId;
    private String name;
    private String nickName;
    private String sex;
    private String headPicPath;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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
}
