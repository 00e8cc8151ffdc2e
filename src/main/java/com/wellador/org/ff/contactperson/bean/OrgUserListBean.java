/*
 * Read-only, serializable record of one organization member: its ids, display name, phone, avatar
 * path, chat user name and two role strings. With only getters and no constructor, every field
 * stays null until it is set by reflection or deserialization, so callers must expect null from
 * any getter.
 */
package com.wellador.org.ff.contactperson.bean;

import java.io.Serializable;

/**
 * 组织成员
 */
public class OrgUserListBean implements Serializable {
    private String uuid;
    private String orgId;
    private String name;
    private String phone;
    private String headPicPath;
    private String emUserName; //环信用户名
    private String lmpRole;
    private String orgRole; //组织中的角色

    public String getUuid() {
        return uuid;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadPicPath() {
        return headPicPath;
    }

    public String getEmUserName() {
        return emUserName;
    }

    public String getLmpRole() {
        return lmpRole;
    }

    public String getOrgRole() {
        return orgRole;
    }
}
