/*
 * Read-only, serializable record of one organization chat group. It has no setters or constructor
 * arguments, so its fields stay null unless set by reflection or deserialization.
 */
package com.wellador.org.ff.contactperson.bean;

import java.io.Serializable;

/**
 * 组织的聊天群组
 */
public class ChatGroupBean implements Serializable {
    private String uuid;
    private String orgId;
    private String emGroupId; //环信群组id
    private String groupName;

    public String getUuid() {
        return uuid;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getEmGroupId() {
        return emGroupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
