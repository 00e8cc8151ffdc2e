/*
 * Loads contact items through OrgListPresenter, which answers via showContacts or showLoadError.
 * Loads start from onActivityCreated, from onStart when nothing is shown, from pull-to-refresh,
 * from the update broadcast and from a RESULT_OK activity result. The loading flag marks a request
 * in flight. Row taps open MyOrganizationActivity with the item's data, and chat group taps open
 * ChatActivity. onDestroyView unregisters the receiver registered in onActivityCreated and
 * detaches the presenter.
 */
package com.wellador.org.ff.contactperson;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleFragment;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.contactperson.adapter.ContactListAdapter;
import com.wellador.org.ff.contactperson.bean.ChatGroupBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.presenter.OrgListPresenter;
import com.wellador.org.ff.contactperson.view.ContactsView;
import com.wellador.org.ff.contacts.ChatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.OnRefreshListener;

/**
 * Lists the user's organizations and chat groups and handles pull-to-refresh through the
 * OnRefreshListener callback onRefresh().
 */
public class ContactPersonFragment extends TitleFragment implements ContactsView,OnRefreshListener {
    @BindView(R.id.xlv_listview)
    XListView mLv;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    ContactListAdapter adapter;
    OrgListPresenter presenter;
    List<ContactsItem> contacts = new ArrayList<>();
    /**
     * True from loadContacts until either presenter callback arrives. onStart checks it to avoid a
     * duplicate request.
     */
    boolean loading;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    public static final String TAG = "ContactPersonFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_person, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFakeStatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_orange));
        presenter = OrgListPresenter.newInstance();
        presenter.attachView(this);
        initTitle();
        initListView();
        loadContacts();
        // Chat command "ugm" and the contacts service announce changed contacts with this broadcast.
        IntentFilter filter = new IntentFilter("com.wellador.org.ff.contactperson.updata");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, which limits it to
        // broadcasts from this app. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(updateReceiver, filter);
        }
    }

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Goes through onRefresh so the prompt text is hidden before reloading.
            onRefresh();
        }
    };

    private void initTitle() {
        setTitleText(getString(R.string.contact_person));
        setLeftText(null);
        setLeftEnabled(true);
    }

    private void initListView() {
        if (adapter == null) {
            adapter = new ContactListAdapter(getActivity(), contacts);
            mLv.setAdapter(adapter);
            mLv.setPullRefreshEnable(this);
            // Starts the pull indicator at once. showContacts or showLoadError stops it.
            mLv.startRefresh();
            mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The position is shifted by one because the list's header takes position 0,
                    // so position 1 maps to contacts index 0. contacts is replaced by each
                    // successful load, so the tap reads the list currently shown.
                    bundle.putSerializable("data", (Serializable) contacts.get(position - 1).getData());
                    navigateToWithBundle(MyOrganizationActivity.class, bundle);
                }
            });

            adapter.setOnChatGroupClickListener(new ContactListAdapter.OnChatGroupClickListener() {
                @Override
                public void onChatGroupClick(ChatGroupBean contacts) {
                    if(contacts==null)return;
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", contacts.getEmGroupId());
                        bundle.putString("title", StringUtils.nullToEmpty(contacts.getGroupName()));
                        bundle.putString("uuid", StringUtils.nullToEmpty(contacts.getUuid()));
                        bundle.putString("org_id", StringUtils.nullToEmpty(contacts.getOrgId()));
                        // Chat type 2 opens a chat keyed by the group's chat id, whereas the
                        // business card screen uses 1 for a member.
                        bundle.putInt("chatType", 2);
                        navigateToWithBundle(ChatActivity.class, bundle);
                }
            });

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads when the fragment returns with nothing listed and no request running. The
        // loading dialog shown here is hidden by either callback.
        if (contacts.isEmpty() && !loading) {
            showLoading("加载组织...");
            onRefresh();
        }
    }

    private void loadContacts() {
        loading = true;
        presenter.loadOrgs();
    }

    @Override
    public void onRefresh() {
        tvPrompt.setVisibility(View.GONE);
        loadContacts();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showContacts(List<ContactsItem> contactItems) {
        loading = false;
        hideLoading();
        // A null or empty result keeps the previous items and shows the prompt instead.
        if (contactItems != null && contactItems.size() > 0) {
            tvPrompt.setVisibility(View.GONE);
            contacts = contactItems;
            adapter.setItems(contactItems);
        } else {
            tvPrompt.setVisibility(View.VISIBLE);
        }
        mLv.stopRefresh();
    }

    @Override
    public void showLoadError(String msg) {
        loading = false;
        hideLoading();
        tvPrompt.setVisibility(View.VISIBLE);
        ToastUtils.showWithDuration(getActivity(), msg, Toast.LENGTH_SHORT);
        mLv.stopRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Any RESULT_OK from a started screen triggers a reload, and other results leave the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            //子页面有改动时刷新
            loadContacts();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so the receiver does not outlive this
        // view.
        getActivity().unregisterReceiver(updateReceiver);

        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Clearing adapter lets initListView rebuild it, with its listeners, when the view is
        // created again.
        adapter = null;
        contacts.clear();
    }


}
