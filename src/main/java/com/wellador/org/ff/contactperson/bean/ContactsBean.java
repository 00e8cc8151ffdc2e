/*
 * Serializable node of the organization contacts tree: each node holds its own ids, display text
 * and role, plus lists of child organizations, members, vehicles, vehicle types and maintenance
 * titles. Because childrenOrg holds further ContactsBean objects, a whole organization tree nests
 * inside one root and can be serialized or passed around as one value. The class only stores and
 * returns values; depth, pidOrgId and the childrenOrg nesting are set independently, and nothing
 * keeps them consistent with each other.
 */
package com.wellador.org.ff.contactperson.bean;

import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;
import com.wellador.org.ff.toolbox.mycar.bean.CarListBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 组织通讯录: 通讯录顶级树节点
 */

public class ContactsBean implements Serializable {

    private String uuid;                //组织id
    private String srcOrgId;
    private String pidOrgId;            //父组织id
    private String emGroupId;           //所属群组
    private String groupId;             //群组id
    private String orgPicPath;          //组织LOGO
    private String orgName;             //组织名称
    private String orgIndustry;         //所在行业
    private String orgInfo;             //组织信息
    private String orgNotice;           //组织公告
    private String creatorUserId;       //创建者
    /**
     * Stays 0 if never set, because int fields start at zero, so an unset node reads the same as
     * one whose depth really is 0.
     */
    private int depth;                  //深度
    private String role;                //角色

    /**
     * OrgListPresenter counts a null list here as zero children when it orders top-level nodes, so
     * null and empty behave alike there.
     */
    private List<ContactsBean> childrenOrg;                       //子组织簇

    private ChatGroupBean chatGroup;
    
    private List<MaintianItemTitleInfo> orgMaintainConfigTitleList;             
    
    private List<OrgUserListBean> orgUserList;                                //成员们
    private List<CarListBean> vehicleVoList;                                //车辆们

    private List<OrgVehicleTypeListBean> orgVehicleTypeList;

    /**
     * A separate string from role; nothing in this class relates the two.
     */
    private String identity;


    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public ChatGroupBean getChatGroup() {
        return chatGroup;
    }

    public void setChatGroup(ChatGroupBean chatGroup) {
        this.chatGroup = chatGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The stored list reference is returned and kept unchanged, as with the other list accessors.
     */
    public List<OrgVehicleTypeListBean> getOrgVehicleTypeList() { return orgVehicleTypeList; }

    public void setOrgVehicleTypeList(List<OrgVehicleTypeListBean> orgVehicleTypeList) { this.orgVehicleTypeList = orgVehicleTypeList; }

    public String getEmGroupId() {
        return emGroupId;
    }

    public void setEmGroupId(String emGroupId) {
        this.emGroupId = emGroupId;
    }

    public String getRole() {
        return role;
    }
    public void setRole(String role) {
        this.role = role;
    }
    public String getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getOrgIndustry() {
        return orgIndustry;
    }

    public void setOrgIndustry(String orgIndustry) {
        this.orgIndustry = orgIndustry;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgNotice() {
        return orgNotice;
    }

    public void setOrgNotice(String orgNotice) {
        this.orgNotice = orgNotice;
    }

    public String getOrgPicPath() {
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the stored list itself, not a copy, so sorting it or adding to it changes this node.
     */
    public List<ContactsBean> getChildrenOrg() {
        return childrenOrg;
    }

    /**
     * Keeps the given list by reference; later edits the caller makes to that list appear in this
     * node.
     */
    public void setChildrenOrg(List<ContactsBean> childrenOrg) {
        this.childrenOrg = childrenOrg;
    }

    public List<MaintianItemTitleInfo> getOrgMaintainConfigTitleList() {
        return orgMaintainConfigTitleList;
    }

    public void setOrgMaintainConfigTitleList(List<MaintianItemTitleInfo> orgMaintainConfigTitleList) {
        this.orgMaintainConfigTitleList = orgMaintainConfigTitleList;
    }
    public List<OrgUserListBean> getOrgUserList() {
        return orgUserList;
    }

    /**
     * Replaces the member list reference outright; the previous list is not merged with the new
     * one.
     */
    public void setOrgUserList(List<OrgUserListBean> orgUserList) {
        this.orgUserList = orgUserList;
    }

    public List<CarListBean> getVehicleVoList() {
        return vehicleVoList;
    }

    /**
     * Stored as given; null is accepted and read back as null by getVehicleVoList.
     */
    public void setVehicleVoList(List<CarListBean> vehicleVoList) {
        this.vehicleVoList = vehicleVoList;
    }

}
