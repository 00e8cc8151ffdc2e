/*
 * Writes nickname and avatar records through UserInfoStore for a fixed system-push admin entry,
 * for every organization in a tree and for each organization's members. syncContacts walks the
 * tree depth-first. Each organization is saved first, then its child organizations are synced
 * recursively, then its own member list is saved. All writes end in saveNicknameAvatar, which uses
 * insertOrReplace, so running the sync again overwrites existing rows instead of adding copies.
 */
package com.wellador.org.ff.common.util;

import android.text.TextUtils;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import java.util.List;

/**
 * 通讯录的同步：保存系统账号、机构及其成员的昵称头像信息
 */

public class ContactSyncHelper {

    public static void syncContacts(List<ContactsBean> orgs) {

        // This runs on every call, including each recursive one, so the admin record is rewritten
        // once per tree level visited. A null or empty list still saves it.
        saveAdminInfo();

        if (orgs != null && orgs.size() > 0) {

            for (ContactsBean org : orgs) {
                saveContact(org);

                if (org.getChildrenOrg() != null && org.getChildrenOrg().size() > 0)
                    syncContacts(org.getChildrenOrg());

                List<OrgUserListBean> userList = org.getOrgUserList();
                if (userList != null && userList.size() > 0) {
                    saveOrgUsers(userList);
                }
            }
        }

    }

    private static void saveContact(ContactsBean org) {

        NicknameAvatarInfo avatarInfo = new NicknameAvatarInfo();
        // The skip applies only to this organization's own record. syncContacts still descends
        // into its children and saves its members.
        if (org.getEmGroupId() == null || TextUtils.isEmpty(org.getEmGroupId())) {
            return;
        }
        avatarInfo.setEmId(org.getEmGroupId());
        //可查询到头像
        avatarInfo.setHeadPicPath(org.getOrgPicPath());
        //可查询到名称
        avatarInfo.setNickName(org.getOrgName());
        avatarInfo.setUuid(org.getGroupId());
        avatarInfo.setOrgId(org.getSrcOrgId());
        UserInfoStore.getInstance().saveNicknameAvatar(avatarInfo);

    }

    private static void saveAdminInfo() {
        NicknameAvatarInfo avatarInfo = new NicknameAvatarInfo();

        avatarInfo.setEmId("admin");
        // The file host is a setting (ff.fileUrl), so a run can point it at its own server.
        avatarInfo.setHeadPicPath(System.getProperty("ff.fileUrl", "http://203.0.113.10:8080")
                + "/api/user_head_pic/2018_08/1534920106623-5851.png");

        avatarInfo.setNickName("系统推送");

        avatarInfo.setUuid("mynameisadmin");

        UserInfoStore.getInstance().saveNicknameAvatar(avatarInfo);
    }

    private static void saveOrgUsers(List<OrgUserListBean> users) {

        for (OrgUserListBean user : users) {

            NicknameAvatarInfo avatarInfo = new NicknameAvatarInfo();
            avatarInfo.setEmId(user.getEmUserName());
            avatarInfo.setHeadPicPath(user.getHeadPicPath());
            avatarInfo.setNickName(user.getName());
            avatarInfo.setUuid(user.getUuid());
            avatarInfo.setOrgId(user.getOrgId());

            UserInfoStore.getInstance().saveNicknameAvatar(avatarInfo);
        }
    }

}
