/*
 * Contacts tab that fills its list from two bundled JSON strings instead of a request.
 * loadContacts parses the organization list and the privileged list, and marks matching
 * organizations and all their descendants with role master. It then sorts the top level by child
 * count and wraps each organization as an ORG_ITEM row. The adapter shares the items field; row
 * taps open the organization screen, and chat-group taps open the chat screen with the group's
 * ids. A prompt view appears when there is nothing to show or loading failed.
 */
package com.wellador.org.ff.experience.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleFragment;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.contactperson.adapter.ContactListAdapter;
import com.wellador.org.ff.contactperson.bean.ChatGroupBean;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.view.ContactsView;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 体验中心通讯录
 */
public class ContactPersonFragmentCopy extends TitleFragment implements ContactsView, me.maxwin.view.b_2 {

    public static final String TAG = "ContactPersonFragmentCopy";

    @BindView(R.id.xlv_listview)
    XListView mLv;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    ContactListAdapter adapter;
    /**
     * Shared with the adapter at creation and refilled in place by buildItems, so the adapter and
     * the click handler see the same rows.
     */
    List<ContactsItem> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //The last two arguments ensure LayoutParams are inflated
        //properly.
        View rootView = inflater.inflate(R.layout.fragment_contact_person, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListView must run before loadContacts, because showContacts pushes data into the
        // adapter created there.
        setupTitle();
        initListView();
        loadContacts();
    }


    private void setupTitle() {
        setTitleText((CharSequence) getString(R.string.contact_person));
        setLeftText((String) null);
        setLeftEnabled(true);
    }

    private void loadContacts() {
        BaseResult<List<ContactsBean>> groupResult = GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().contacts0, new TypeToken<BaseResult<List<ContactsBean>>>() {
                }.getType());
        BaseResult<List<ContactsBean>> privResult = GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().grouppermissions, new TypeToken<BaseResult<List<ContactsBean>>>() {
                }.getType());
        // Both results are read without null checks, so the JSON must carry data in each.
        List<ContactsBean> groups=groupResult.getData();
        List<ContactsBean> privileges=privResult.getData();
        // Roles are set on the parsed beans in place; the returned list is the same groups list.
        groups=markMasters(groups,privileges);
        showContacts(buildItems(groups));

    }

    private List<ContactsItem> buildItems(List<ContactsBean> data) {
        // Clearing the shared field first makes a repeated load replace the rows rather than
        // append to them.
        items.clear();
        // Only the top level is reordered; child lists keep their JSON order.
        sortByChildCount(data);
        for (ContactsBean bean : data) {
            ContactsItem item = new ContactsItem<>(ContactsItem.ItemType.ORG_ITEM.ordinal(), bean);
            items.add(item);
        }

        return items;
    }

    private void sortByChildCount(List<ContactsBean> data) {
        Collections.sort(data, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {

                return compareChildren((ContactsBean) o1, (ContactsBean) o2);
            }

            public int compareChildren(ContactsBean s1, ContactsBean s2) {
                int count1,count2;
                count1=s1.getChildrenOrg()==null ? 0:s1.getChildrenOrg().size();
                count2=s2.getChildrenOrg()==null ? 0:s2.getChildrenOrg().size();
                // Sorts in descending order of child count, with null children counted as 0:
                // counts 3 and 1 give 1 - 3 = -2, so the bean with 3 sorts first.
                return count2-count1;
            }
        });
    }

    /**
     * Walks the tree against every privileged entry. A match turns the bean, and through
     * markChildrenMaster all its descendants, into master; a non-match descends into the children
     * to look deeper. For example, A with child B and privileged [B] marks only B, found in the
     * recursive call on A's children.
     */
    private List<ContactsBean> markMasters(List<ContactsBean> all, List<ContactsBean> privilaged) {
        for(ContactsBean r:all){
            for(ContactsBean p: privilaged){
                if(TextUtils.equals(r.getUuid(),p.getUuid())){
                    r.setRole("master");
                    if(r.getChildrenOrg()!=null && r.getChildrenOrg().size()>0){
                        markChildrenMaster(r.getChildrenOrg());
                    }
                } else{
                    if(r.getChildrenOrg()!=null && r.getChildrenOrg().size()>0){
                        // The recursion repeats once per non-matching privileged entry, so a child
                        // can be visited several times; setting master again has no further
                        // effect.
                        markMasters(r.getChildrenOrg(),privilaged);

                    }
                }
            }
        }
        return all;
    }

    private void markChildrenMaster(List<ContactsBean> children){
        for(ContactsBean c:children){
            // Descendants inherit master without being checked against the privileged list.
            c.setRole("master");
            if(c.getChildrenOrg()!=null && c.getChildrenOrg().size()>0){
                markChildrenMaster(c.getChildrenOrg());
            }
        }
    }

    private void initListView() {
        // The null check keeps the adapter and listeners from being set up twice; onDestroyView
        // resets adapter so a new view gets a fresh setup.
        if (adapter == null) {
            adapter = new ContactListAdapter(getActivity(), items);
            mLv.setAdapter(adapter);
            mLv.setPullRefreshEnable(this);
            mLv.i();

            mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Bundle bundle = new Bundle();
                    // position is shifted by the list header
                    bundle.putSerializable("data", (Serializable) items.get(position - 1).getData());
                    // Opens the organization screen with the tapped row's bean under the data key.
                    navigateToWithBundle(com.wellador.org.ff.experience.main.MyOrganizationActivityCopy.class,bundle);

                }
            });
            adapter.setOnChatGroupClickListener(new ContactListAdapter.OnChatGroupClickListener() {
                @Override
                public void onChatGroupClick(ChatGroupBean group) {
                    // A null group is ignored, so no chat opens without an id.
                    if (group == null) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // The group id is passed as is, while the other strings are turned from null
                    // into empty; ChatActivityCopy keeps this userId to decide whether a later
                    // intent reopens the chat.
                    bundle.putString("userId", group.getEmGroupId());
                    bundle.putString("title", StringUtils.nullToEmpty(group.getGroupName()));
                    bundle.putString("uuid",StringUtils.nullToEmpty(group.getUuid()));
                    bundle.putString("org_id",StringUtils.nullToEmpty(group.getOrgId()));
                    // chatType 2 is sent with every group chat opened from here.
                    bundle.putInt("chatType", 2);
                    navigateToWithBundle(com.wellador.org.ff.experience.main.ChatActivityCopy.class,bundle);
                }
            });

        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // With no rows yet, the prompt is hidden on start; showContacts later decides whether to
        // show it.
        if (items.isEmpty()) {
            hidePrompt();
        }
    }


    @Override
    public void hidePrompt() {
        tvPrompt.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showContacts(List<ContactsItem> data) {
        dismissLoading();
        // Null or empty data shows the prompt and leaves the previous items and adapter content
        // unchanged.
        if (data != null && data.size()>0) {
            tvPrompt.setVisibility(View.GONE);
            // From loadContacts, data is the items list itself, so this assignment keeps the same
            // instance.
            items = data;
            adapter.setItems(data);
        } else {
            tvPrompt.setVisibility(View.VISIBLE);
        }
        mLv.h();
    }

    @Override
    public void showLoadError(String error) {
        dismissLoading();
        // A failure shows the prompt and the error as a short toast, keeping any rows already
        // listed.
        tvPrompt.setVisibility(View.VISIBLE);
        ToastUtils.showWithDuration(getActivity(), error, Toast.LENGTH_SHORT);
        mLv.h();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Resetting adapter lets initListView build a new one for the next view; items is emptied,
        // so onStart then hides the prompt.
        adapter = null;
        items.clear();

    }

}
