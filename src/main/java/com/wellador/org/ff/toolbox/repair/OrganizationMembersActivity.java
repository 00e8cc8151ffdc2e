/*
 * Lists the members of one organisation so the user can pick a contact. The organisation id
 * arrives in the ORG_ID extra, and the adapter maps each OrgUserListBean to an
 * OrgMemberItemProvider row. The presenter's loadOrgUsers answers through showOrgUsers or
 * showError, and loadData repeats the same request when the base class asks for a reload.
 */
package com.wellador.org.ff.toolbox.repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.toolbox.repair.adapter.OrgMemberItemProvider;
import com.wellador.org.ff.toolbox.repair.presenter.OrgUserPresenter;
import com.wellador.org.ff.toolbox.repair.view.OrgUserListView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 组织成员列表页面
 */
public class OrganizationMembersActivity extends MvpLecActivity<OrgUserPresenter>
        implements OrgUserListView {

    @BindView(R.id.recycleview) RecyclerView recycleview;

    // extras
    private String orgId;

    private MultiTypeAdapter memberAdapter;

    @Override public int getLayoutId() {
        return R.layout.activity_organization_members;
    }

    @Override protected View getStatusTargetView() {
        return recycleview;
    }

    /**
     * The adapter must exist before the recycler receives it and before loading starts, since
     * showOrgUsers writes into it.
     */
    @Override public void handleArguments(Bundle savedInstanceState) {
        setTitleText("选择联系人");
        readIntentExtras();
        initAdapter();
        initRecyclerView();
        loadMembers(orgId);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, orgId stays null and that null is passed to the presenter.
        if (extras == null) return;

        orgId = extras.getString("ORG_ID");
    }

    private void initAdapter() {
        memberAdapter = new MultiTypeAdapter();
        memberAdapter.register(OrgUserListBean.class, new OrgMemberItemProvider());
    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(memberAdapter);
    }

    private void loadMembers(String orgId) {
        getPresenter().loadOrgUsers(orgId);
    }

    @Override protected void loadData() {
        loadMembers(orgId);
    }

    @Override public OrgUserPresenter createPresenter() {
        return new OrgUserPresenter();
    }

    @Override public void showOrgUsers(List<OrgUserListBean> users) {
        // Replaces the whole list and redraws every row.
        memberAdapter.setItems(users);
        memberAdapter.notifyDataSetChanged();
    }

    @Override public void showError(String errorMsg) {
        showMessageDialog(errorMsg);
    }
}
