/*
 * Shows one level of an organization tree as a list and lets the user walk down and back through
 * it. The starting organization arrives as a serializable extra under "data", becomes the first
 * crumb and the current node, and sets the title. refreshList rebuilds the rows from the current
 * node through the shared OrgContactsBuilder and hands them to the adapter. Tapping an
 * organization row pushes a crumb and descends, tapping any crumb but the first jumps back to that
 * node, and member or add-member rows open other screens whose OK result triggers a rebuild.
 */
package com.wellador.org.ff.experience.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.contactperson.CrumbView;
import com.wellador.org.ff.contactperson.adapter.ContactListAdapter;
import com.wellador.org.ff.contactperson.bean.ChatGroupBean;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.experience.contactperson.BusinessCardActivityCopy;

import java.util.ArrayList;
import java.util.List;

public class MyOrganizationActivityCopy extends TitleActivity {
    @BindView(R.id.crumb_view)
    CrumbView crumbView;
    @BindView(R.id.my_organization_list_view)
    ListView myOrganizationListView;

    /**
     * Taken from getInstance in onCreate; buildContactItems on it turns an organization and its
     * user list into the rows shown here.
     */
    OrgContactsBuilder orgDataManager;
    ContactListAdapter adapter;

    /**
     * Used for both the business card and the add-member launches; onActivityResult does not tell
     * them apart.
     */
    private int requestCode = 1632;

    /**
     * Node whose children are listed. It is set from the extras, then replaced on drill-down or
     * crumb selection, and is read by refreshList and the add-member launch.
     */
    private ContactsBean currentContacts;

    /**
     * Replaced rather than mutated by refreshList; the item click handler reads this field, so its
     * positions match the list last given to the adapter.
     */
    List<ContactsItem> contactItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_organization);
        ButterKnife.bind(this);
        orgDataManager = OrgContactsBuilder.getInstance();
        // Order matters: createStatusLayout sets currentContacts, which initTitleHolder and
        // refreshList dereference, and setupListView creates the adapter that refreshList writes
        // to.
        createStatusLayout();
        initTitleHolder();
        setupListView();
        refreshList();
    }

    private void createStatusLayout() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is set, so currentContacts stays null and no crumb is added.
        if (bundle != null) {
            currentContacts = (ContactsBean) bundle.getSerializable("data");
            crumbView.addCrumb(currentContacts);
        }
    }

    private void initTitleHolder() {
        setTitle(StringUtils.nullToEmpty(currentContacts.getOrgName()));
        crumbView.setUpdataUi(new CrumbView.CrumbListener() {
            @Override
            public void onCrumbSelected(ContactsBean contactsBean, int index) {
                // Index 0 is the root crumb added from the extras, so choosing it calls goBack
                // instead of reloading the list.
                if (index == 0) {
                    goBack();
                } else {
                    currentContacts = contactsBean;
                    refreshList();
                }
            }
        });
    }

    private void setupListView() {
        // The adapter starts with the empty list; refreshList later swaps in built items through
        // setItems.
        adapter = new ContactListAdapter(this, contactItems);
        myOrganizationListView.setAdapter(adapter);
        adapter.setOnChatGroupClickListener(new ContactListAdapter.OnChatGroupClickListener() {

            @Override
            public void onChatGroupClick(ChatGroupBean chatGroupBean) {
                if (chatGroupBean == null) {
                    return;
                }
                // The group id travels under the "userId" key, and the name and uuid are passed as
                // null-safe strings.
                Bundle bundle = new Bundle();
                bundle.putString("userId", chatGroupBean.getEmGroupId());
                bundle.putString("title", StringUtils.nullToEmpty(chatGroupBean.getGroupName()));
                bundle.putString("uuid", StringUtils.nullToEmpty(chatGroupBean.getUuid()));
                bundle.putInt("chatType", 2);
                navigateWithBundle(ChatActivityCopy.class, bundle);
            }
        });
        myOrganizationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ContactsItem contactsItem = contactItems.get(i);
                ContactsBean contactsBean = null;
                OrgUserListBean orgUserListBean = null;
                // Both types are checked so each branch below only runs with a correctly typed,
                // non-null bean; a row whose data has the other class does nothing.
                if (contactsItem.getData() instanceof ContactsBean) {
                    contactsBean = (ContactsBean) contactsItem.getData();
                }
                if (contactsItem.getData() instanceof OrgUserListBean) {
                    orgUserListBean = (OrgUserListBean) contactsItem.getData();
                }
                // 组织类型
                if (contactsItem.getItemType() == ContactsItem.ItemType.ORG_ITEM.ordinal() && contactsBean != null) {
                    // Descends: the tapped organization becomes current and is pushed as the next
                    // crumb before the list is rebuilt from it.
                    currentContacts = contactsBean;
                    crumbView.addCrumb(contactsBean);
                    refreshList();
                }
                // 成员项
                if (contactsItem.getItemType() == ContactsItem.ItemType.ORG_MEMBER_ITEM.ordinal() && orgUserListBean != null) {
                    Bundle bundle = new Bundle();
                    // The business card screen is keyed by the member's org id and uuid, passed
                    // together as one serializable bean.
                    GoBusinessCardBean goBusinessCardBean = new GoBusinessCardBean();
                    goBusinessCardBean.setOrgId(orgUserListBean.getOrgId());
                    goBusinessCardBean.setUserId(orgUserListBean.getUuid());
                    bundle.putSerializable(GoBusinessCardBean.TAG, goBusinessCardBean);
                    navigateForResultWithBundle(BusinessCardActivityCopy.class, bundle, requestCode);
                }
                // 添加成员项
                if (contactsItem.getItemType() == ContactsItem.ItemType.ITEM_ADD_MEMBER.ordinal()) {
                    Bundle bundle = new Bundle();
                    // Passes the organization currently displayed, which after a drill-down is not
                    // the root from the extras.
                    bundle.putSerializable("org_info", currentContacts);
                    navigateForResultWithBundle(AddOrgMemberActivityCopy.class, bundle, requestCode);
                }
            }
        });
    }

    private void refreshList() {
        // Rebuilds from the current node and its own user list.
        contactItems = orgDataManager.buildContactItems(currentContacts, currentContacts.getOrgUserList());
        adapter.setItems(contactItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from either launched screen rebuilds the list; other results leave it as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }
}
