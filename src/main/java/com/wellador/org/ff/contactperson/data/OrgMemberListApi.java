/*
 * Holds only the OrgMemberListCallback contract used by OrgMemberListRepository.loadMembers.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import java.util.List;

public interface OrgMemberListApi {

    interface OrgMemberListCallback {
        void onSuccess(List<OrgUserListBean> orgUserListBeans);

        void onFailure(String message);
    }
}
