/*
 * Mutable, serializable pair of a user id and an organization id. A caller fills it through the
 * setters before passing it on. TAG is a public constant string equal to the class name.
 */
package com.wellador.org.ff.contactperson.bean;

import java.io.Serializable;

/**
 * 打开成员名片所需的参数
 */
public class GoBusinessCardBean implements Serializable {
    public static final String TAG = "GoBusinessCardBean";

    private String userId;
    private String orgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
