/*
 * Contact picker screen: it shows organization members in a RecyclerView through a
 * MultiTypeAdapter whose rows are drawn by OrgMemberItemProvider. The members are parsed with Gson
 * from a JSON string held in JsonToString, and showOrgUsers replaces the list with whatever it is
 * given. The org id arrives under the "ORG_ID" extra set by MalfunctionRepairActivityCopy.
 */
package com.wellador.org.ff.experience.repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.adapter.OrgMemberItemProvider;
import com.wellador.org.ff.toolbox.repair.presenter.OrgUserPresenter;
import com.wellador.org.ff.toolbox.repair.view.OrgUserListView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrganizationMembersActivityCopy extends MvpLecActivity implements OrgUserListView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private MultiTypeAdapter memberAdapter;
    private String orgId;

    @Override
    public BasePresenter2 createPresenter() {return createOrgUserPresenter();}

    public OrgUserPresenter createOrgUserPresenter() {return new OrgUserPresenter();}

    @Override
    public int getLayoutId() {return R.layout.activity_organization_members;}

    @Override
    public void  handleArguments(Bundle savedInstanceState){
        this.setTitleText("选择联系人");
        this.readIntentExtras();
        // The adapter must exist before initRecyclerView attaches it and before items are set
        // below.
        this.initAdapter();
        this.initRecyclerView();
        // 联系人列表取自本地 JSON
        BaseResult<List<OrgUserListBean>> baseResult = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().organizationMembers, new TypeToken<BaseResult<List<OrgUserListBean>>>() {}.getType());
        // getData() of the parsed BaseResult becomes the whole item list; the anonymous TypeToken
        // above is what lets Gson build OrgUserListBean elements rather than untyped maps.
        memberAdapter.setItems(baseResult.getData());
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {}

    @Override
    protected View getStatusTargetView() {return null;}

    private void readIntentExtras(){
        Bundle bundle=this.getIntent().getExtras();
        if (bundle!=null){
            orgId=bundle.getString("ORG_ID");
        }
    }

    private void initAdapter(){
        memberAdapter=new MultiTypeAdapter();
        // Each OrgUserListBean item is rendered by OrgMemberItemProvider; items of any
        // unregistered class would have no provider.
        memberAdapter.register(OrgUserListBean.class,new OrgMemberItemProvider());
    }

    private void initRecyclerView(){
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that its own size does not change with adapter
        // content, which saves relayouts on updates.
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(memberAdapter);
    }

    @Override
    public void showOrgUsers(List<OrgUserListBean> userList) {
        // Replaces the whole list and redraws every row.
        memberAdapter.setItems(userList);
        memberAdapter.notifyDataSetChanged();
    }
    @Override
    public void showError(String error) {
        this.showOneButtonDialog(error);
    }
}
