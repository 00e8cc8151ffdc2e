/*
 * Plain record that ties one organization node (a ContactsBean) to an org id and name, a user id
 * and name, an org role and an object name. It only stores and returns values; nothing here checks
 * that orgid matches the uuid of the attached node.
 */
package com.wellador.org.ff.contactperson.bean;

public class ContactsAuthorityBean {

    /**
     * Held by reference, so changes made to that ContactsBean after setObject show through
     * getObject.
     */
    private ContactsBean object;
    private String orgid;
    private String orgname;
    private String userid;
    private String username;
    private String orgrole;
    private String objectname;

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setOrgrole(String orgrole) {
        this.orgrole = orgrole;
    }

    public String getOrgrole() {
        return orgrole;
    }

    public void setObjectname(String objectname) {
        this.objectname = objectname;
    }

    public String getObjectname() {
        return objectname;
    }

    public void setObject(ContactsBean object) {
        this.object = object;
    }

    public ContactsBean getObject() {
        return object;
    }
}
