/*
 * Browses one organisation's sub-organisations, members and group chats, with a CrumbView trail
 * for moving back up. Two requests feed the list: loadIdentity fetches the user's role in the
 * current organisation and loadMembers fetches its members. Each clears its own flag on start and
 * sets it on completion, and whichever finishes second calls createStatusLayout to build the items
 * from currentOrg and members. Tapping a sub-organisation pushes a crumb and reloads both, tapping
 * a non-root crumb reloads members only, and tapping the root crumb leaves the screen.
 */
package com.wellador.org.ff.contactperson;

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
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.adapter.ContactListAdapter;
import com.wellador.org.ff.contactperson.data.ContactItemBuilder;
import com.wellador.org.ff.contactperson.data.OrgMemberListApi;
import com.wellador.org.ff.contactperson.data.OrgMemberListRepository;
import com.wellador.org.ff.contactperson.bean.ChatGroupBean;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.contacts.ChatActivity;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.CurrentOrgMemberApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyOrganizationActivity extends TitleActivity {
    private String identity;
    @BindView(R.id.my_organization_list_view)
    ListView myOrganizationListView;
    @BindView(R.id.crumb_view)
    CrumbView crumbView;
    private ContactsBean currentOrg;
    private List<OrgUserListBean> members;
    /**
     * Used for both the business card and add-member screens; onActivityResult does not check it.
     */
    private int requestCode = 1632;
    ContactListAdapter adapter;
    /**
     * Replaced wholesale by createStatusLayout; the row click handler indexes this field, so it
     * must be the same list the adapter shows.
     */
    List<ContactsItem> items = new ArrayList<>();
    /**
     * Together these gate createStatusLayout so it runs only once both the role and the member
     * list have arrived.
     */
    boolean identityLoaded = false;
    boolean membersLoaded = false;
    OrgMemberListRepository orgMemberLoader;
    ContactItemBuilder orgRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_organization);
        ButterKnife.bind(this);
        orgMemberLoader = new OrgMemberListRepository();
        orgRepository = ContactItemBuilder.getInstance();
        // Order matters: initTitleHolder sets currentOrg from the intent, and initCrumbs reads it
        // for the title while loadMembers reads it for the uuid.
        initTitleHolder();
        initCrumbs();
        initList();

        loadMembers();

    }
    /**
     * 读取传入的组织并加载用户权限
     */
    private void initTitleHolder() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The organisation arrives as a Serializable under "data" and is added after
            // CrumbView's fixed root crumb, at index 1.
            currentOrg = (ContactsBean) extras.getSerializable("data");
            this.crumbView.addCrumb(currentOrg);
        }
        loadIdentity();
    }

    /**
     * 加载用户权限
     */
    private void loadIdentity() {
        identityLoaded = false;
        RetrofitClient.createService(CurrentOrgMemberApi.class)
                .getCurrentOrgMember(this.currentOrg.getUuid())
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>(){
                    //设置identity（当前在组织中的身份）
                    protected void onIdentityLoaded(String identity){
                        MyOrganizationActivity.this.identity = identity;
                        // The role is also stored on currentOrg, which is the object later passed
                        // to buildItems.
                        MyOrganizationActivity.this.currentOrg.setIdentity(identity);
                        MyOrganizationActivity.this.identityLoaded = true;
                        if(MyOrganizationActivity.this.membersLoaded)
                            MyOrganizationActivity.this.createStatusLayout();
                    }
                    @Override
                    protected void handleData(String identity) {
                        onIdentityLoaded( identity );
                    }
                    @Override
                    protected void handleError(String msg) {
                        final ConfirmDialog2 dialog = new ConfirmDialog2(MyOrganizationActivity.this);
                        dialog.setMessage("用户权限获取失败，是否重试？");
                        dialog.setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyOrganizationActivity.this.loadIdentity();
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyOrganizationActivity.this.identityLoaded = true;
                                if(MyOrganizationActivity.this.membersLoaded)
                                    MyOrganizationActivity.this.createStatusLayout();
                                dialog.dismiss();
                            }
                        });

                    }



                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 点击item切换导航
     */
    private void initCrumbs() {
        setTitle(StringUtils.nullToEmpty(currentOrg.getOrgName()));

        crumbView.setUpdataUi(new CrumbView.CrumbListener() {
            @Override
            public void onCrumbChanged(ContactsBean node, int index) {
                // Index 0 is CrumbView's fixed root crumb. Other crumbs reload only the members,
                // so identity and identityLoaded keep their values from the last role request.
                if (index == 0) {
                    MyOrganizationActivity.this.goBack();
                } else {
                    MyOrganizationActivity.this.currentOrg = node;
                    MyOrganizationActivity.this.loadMembers();
                }
            }
        });
    }
    /**
     * 初始化列表
     */
    private void initList() {
        adapter = new ContactListAdapter(this, items);
        myOrganizationListView.setAdapter(adapter);
        adapter.setOnChatGroupClickListener(new ContactListAdapter.OnChatGroupClickListener() {
            @Override
            public void onChatGroupClick(ChatGroupBean data) {
                if (data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", data.getEmGroupId());
                bundle.putString("title", StringUtils.nullToEmpty(data.getGroupName()));
                bundle.putString("uuid", StringUtils.nullToEmpty(data.getUuid()));
                // Extras for ChatActivity: the chat group id goes under "userId", with the title
                // and uuid beside it; a null data item is ignored.
                bundle.putInt("chatType", 2);
                MyOrganizationActivity.this.navigateWithBundle(ChatActivity.class, bundle);
            }
        });
        myOrganizationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactsItem item = items.get(position);

                // Row data comes in differing types, so each is cast only when it matches; a row
                // whose type and data don't pair up does nothing.
                ContactsBean selectedOrg = (item.getData() instanceof ContactsBean) ? (ContactsBean) item.getData() : null;
                OrgUserListBean useOrg = (item.getData() instanceof OrgUserListBean) ? (OrgUserListBean) item.getData() : null;

                //点击item让导航条多次切换
                if (item.getItemType() == ContactsItem.ItemType.ORG_ITEM.ordinal() && selectedOrg != null) {
                    MyOrganizationActivity.this.currentOrg = selectedOrg;
                    crumbView.addCrumb(selectedOrg);
                    loadIdentity();
                    loadMembers();
                }
                // 跳转名片
                if (item.getItemType() == ContactsItem.ItemType.ORG_MEMBER_ITEM.ordinal() && useOrg != null) {
                    Bundle bundle = new Bundle();
                    GoBusinessCardBean businessCardBean = new GoBusinessCardBean();
                    businessCardBean.setOrgId(useOrg.getOrgId());
                    // The member's uuid is sent as the user id.
                    businessCardBean.setUserId(useOrg.getUuid());
                    bundle.putSerializable(GoBusinessCardBean.TAG, businessCardBean);
                    MyOrganizationActivity.this.navigateWithBundleForResult(BusinessCardActivity.class, bundle, MyOrganizationActivity.this.requestCode);
                }
                // 添加组织成员
                if (item.getItemType() == ContactsItem.ItemType.ITEM_ADD_MEMBER.ordinal()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("org_info", MyOrganizationActivity.this.currentOrg);
                    MyOrganizationActivity.this.navigateWithBundleForResult(AddOrgMemberActivity.class, bundle, MyOrganizationActivity.this.requestCode);
                }
            }
        });
    }

    private void loadMembers() {
        membersLoaded = false;
        showLoading("加载组织成员");
        orgMemberLoader.loadMembers(this.currentOrg.getUuid(), new OrgMemberListApi.OrgMemberListCallback() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure membersLoaded stays false, so no list is built until a later load
                // succeeds, and the list keeps whatever it showed before.
                MyOrganizationActivity.this.hideLoading();
                MyOrganizationActivity.this.showMessageDialog(errorMsg);
            }

            @Override
            public void onSuccess(List<OrgUserListBean> data) {
                MyOrganizationActivity.this.members = data;
                MyOrganizationActivity.this.hideLoading();
                MyOrganizationActivity.this.membersLoaded = true;
                if(MyOrganizationActivity.this.identityLoaded)
                    MyOrganizationActivity.this.createStatusLayout();
            }
        });

    }

    public void createStatusLayout() {
        // Called from whichever of the two callbacks completes second; it does not check the flags
        // itself.
        adapter.setItems(items = orgRepository.buildItems(this.currentOrg, this.members));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either screen started here reloads the member list; the role is not
        // fetched again.
        if (resultCode == RESULT_OK) {
            loadMembers();
        }
    }
}
