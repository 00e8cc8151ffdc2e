/*
 * Turns an organization and its members into a flat list of ContactsItem rows. Child organizations
 * come first, then members, then an add-member row for master-role organizations, and each group
 * is preceded by a line separator item. getInstance creates one shared instance lazily, and that
 * instance keeps the master organization it found across calls.
 */
package com.wellador.org.ff.experience.main;

import android.text.TextUtils;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrgContactsBuilder {

    private static OrgContactsBuilder instance;
    /**
     * Set when a member with a fixed em user name is listed under an organization whose role is
     * master. It is kept between calls.
     */
    private ContactsBean masterOrg;

    private OrgContactsBuilder() {

    }

    public static OrgContactsBuilder getInstance() {
        if (instance == null) {
            instance = new OrgContactsBuilder();
        }
        return instance;
    }

    /**
     * A non-empty memberList passed in takes precedence over orgitem's own user list, and a null
     * orgitem drops it and yields an empty list. Example: 2 child orgs and 3 members under a
     * master role give line, org, org, line, three members, line, add-member, for 9 items.
     */
    public List<ContactsItem> buildContactItems(ContactsBean orgitem, List<OrgUserListBean> memberList) {
        List<ContactsItem> contactsItems = new ArrayList<>();
        List<ContactsBean> itemList = null;
        int addMemberIndex = 0;
        int MasterIndex = 0;

        if (orgitem != null) {
            itemList = orgitem.getChildrenOrg();
            if (memberList == null || memberList.size() <= 0) {
                memberList = orgitem.getOrgUserList();
            }
        } else {
            memberList = null;
        }

        if (itemList != null && itemList.size() > 0) {
            // create separator
            contactsItems.add(createLineItem());

            for (ContactsBean bean : itemList) {
                contactsItems.add(new ContactsItem(ContactsItem.ItemType.ORG_ITEM.ordinal(), bean));
            }
        }
        if (memberList != null && memberList.size() > 0) {
            // create separator
            contactsItems.add(createLineItem());
            // Position of the first member row, right after its separator; i tracks each member's
            // position as it is added.
            addMemberIndex = contactsItems.size();
            MasterIndex = addMemberIndex;
            // member list
            int i = addMemberIndex;
            for (OrgUserListBean team : memberList) {
                ContactsItem<OrgUserListBean> item = new ContactsItem(ContactsItem.ItemType.ORG_MEMBER_ITEM.ordinal(), team);
                // cache master org
                if (TextUtils.equals(team.getEmUserName(), "5714bf8c_3d63_4700_aec7_fe2b04598f00")) {
                    // orgitem is non-null here, since members are kept only when it is.
                    if (TextUtils.equals(orgitem.getRole(), "master")) {
                        masterOrg = orgitem;
                    }
                }
                if (TextUtils.equals(team.getUuid(),"876d0363-7b3a-11e7-9ab8-6c92bf2c1435")){
                    MasterIndex=i;
                }
                ++i;
                contactsItems.add(item);
            }

            // MasterIndex ends at the last member whose uuid matches, and that member is swapped
            // into the first member slot. Example: separator at 0 and members at 1 to 3 with a
            // match at 3, so items 1 and 3 swap.
            if (MasterIndex!=addMemberIndex){
                Collections.swap(contactsItems,addMemberIndex,MasterIndex);
            }
        }
        if (orgitem != null && TextUtils.equals(orgitem.getRole(), "master")) {
            ContactsItem<OrgUserListBean> addMember = new ContactsItem<>(ContactsItem.ItemType.ITEM_ADD_MEMBER.ordinal());
            contactsItems.add(createLineItem());
            contactsItems.add(addMember);
        }

        return contactsItems;
    }

    private ContactsItem createLineItem() {
        return new ContactsItem(ContactsItem.ItemType.ITEM_LINE.ordinal());
    }
}
