/*
 * Flattens an organisation into the row list that ContactListAdapter shows. First comes a line and
 * then each child organisation. Next comes a line and the members, with one member moved to the
 * top of that section. Last comes a line and the add-member row, unless the owner's identity is
 * "member". The builder is created lazily as a single shared instance.
 */
package com.wellador.org.ff.contactperson.data;

import android.text.TextUtils;

import com.wellador.org.ff.common.App;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * notes :通讯录列表数据生成
 */

public class ContactItemBuilder {

    private static ContactItemBuilder instance;

    /**
     * Set to ownerData when the logged-in user is among the members and the owner's role is
     * "master"; it keeps that value across later buildItems calls.
     */
    private ContactsBean ownerBean;

    private ContactItemBuilder() {
    }

    public static ContactItemBuilder getInstance() {
        if (instance == null) {
            instance = new ContactItemBuilder();
        }
        return instance;
    }

    /**
     * Member rows come from memberDatas when it is non-empty, and otherwise from ownerData's own
     * user list.
     */
    public List<ContactsItem> buildItems(ContactsBean ownerData, List<OrgUserListBean> memberDatas) {

        List<ContactsItem> items = new ArrayList<>();

        List<ContactsBean> orgDatas = null;
        if (ownerData != null) {
            orgDatas = ownerData.getChildrenOrg();
            if (memberDatas == null || memberDatas.size() <= 0) {
                memberDatas = ownerData.getOrgUserList();
            }
        } else {
            // Without an owner, any members that were passed in are dropped.
            memberDatas = null;
        }


        if (orgDatas != null && orgDatas.size() > 0) {
            items.add(createLineItem());

            for (ContactsBean contactsBean : orgDatas) {
                items.add(new ContactsItem<>(ContactsItem.ItemType.ORG_ITEM.ordinal(), contactsBean));
            }
        }

        if (memberDatas != null && memberDatas.size() > 0) {
            items.add(createLineItem());
            // firstMemberIndex is the slot just after the section's divider line; defaultIndex
            // runs as firstMemberIndex + i to track each member's slot.
            int firstMemberIndex = items.size();
            int masterIndex = firstMemberIndex;
            int defaultIndex = masterIndex;
            for (int i = 0, memberI = memberDatas.size(); i < memberI; i++) {
                ContactsItem<OrgUserListBean> memberItem = new ContactsItem<>(ContactsItem.ItemType.ORG_MEMBER_ITEM.ordinal(), memberDatas.get(i));
                // Compares against the logged-in user from App; TextUtils.equals also matches when
                // both names are null.
                if (TextUtils.equals(memberDatas.get(i).getEmUserName(), App.getInstance().getUserInfo().getEmUserName()) &&
                        TextUtils.equals(ownerData.getRole(), "master")) {
                    ownerBean = ownerData;
                }
                // A member with this fixed uuid is later swapped to the top of the section; if
                // several match, the last one wins. Example: a line and two orgs, then a line,
                // give firstMemberIndex 4, and a match at i = 2 gives masterIndex 6, so slots 4
                // and 6 swap.
                if (TextUtils.equals(memberDatas.get(i).getUuid(),"876d0363-7b3a-11e7-9ab8-6c92bf2c1435")){
                    masterIndex = defaultIndex;
                }
                defaultIndex++;
                items.add(memberItem);
            }
            // move the matching member to the top of the member section
            if (masterIndex != firstMemberIndex) {
                Collections.swap(items, firstMemberIndex, masterIndex);
            }
        }

        // Owners whose identity is not "member" get a divider and the add-member row at the end.
        if (!TextUtils.equals(ownerData.getIdentity(), "member")) {
            ContactsItem addItem = new ContactsItem<>(ContactsItem.ItemType.ITEM_ADD_MEMBER.ordinal());
            items.add(createLineItem());
            items.add(addItem);
        }

        return items;
    }

    private ContactsItem createLineItem() {
        return new ContactsItem<>(ContactsItem.ItemType.ITEM_LINE.ordinal());
    }
}
