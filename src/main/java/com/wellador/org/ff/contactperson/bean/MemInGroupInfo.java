/*
 * Read-only name and phone of one group member; with no setters, both stay null unless filled by
 * reflection.
 */
package com.wellador.org.ff.contactperson.bean;

/**
 * 群聊中的成员
 */
public class MemInGroupInfo {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
