/*
 * Shows one organization member's card and, when the viewer may manage that member, lets them
 * change the member's role, move the member to another organization, or remove the member.
 * onCreate reads a GoBusinessCardBean from the intent extras and asks ContactsPresenter for the
 * card. The presenter answers through the OrgListView callbacks. showBusinessCard stores the card
 * and its orgUser, which every later handler reads. The editing controls, the shared bottom popup
 * and its two adapters are built only when canEditRole passes. The org list is fetched at that
 * same point so the org picker can open at once. A successful edit sets needRefresh, so going back
 * returns RESULT_OK to the caller.
 */
package com.wellador.org.ff.contactperson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.ViewUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CircleImageView;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.bean.BusinessCardBean;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.contactperson.presenter.ContactsPresenter;
import com.wellador.org.ff.contactperson.view.OrgListView;
import com.wellador.org.ff.contacts.ChatActivity;
import com.wellador.org.ff.toolbox.mycar.MyCarDetialActivity;
import com.wellador.org.ff.toolbox.mycar.bean.UpadteVehicleOrgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//成员名片界面
public class BusinessCardActivity extends TitleActivity implements OrgListView {

    @BindView(R.id.imgv_user_head)
    CircleImageView imgvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.llay_phone)
    LinearLayout llayPhone;
    @BindView(R.id.llay_msg)
    LinearLayout llayMsg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.lay_set_power)
    LinearLayout laySetPower;
    @BindView(R.id.llay_cars)
    LinearLayout mLineCars;
    @BindView(R.id.llay_org)
    LinearLayout llayOrg;
    @BindView(R.id.llay)
    LinearLayout llay;

    /**
     * One bottom popup is shared by the role picker and the org picker, and each show method sets
     * its own title and adapter before showing it. It is created only when canEditRole passes, and
     * both pickers are reachable only in that case.
     */
    private BottomPopup popupWindow;
    private CommonRecyclerAdapter powerAdapter;
    /**
     * canEditRole compares this card's own org role with the role of the member held in orgUser.
     */
    private BusinessCardBean businessCard;
    private BusinessCardBean.OrgUserBean orgUser;
    private ContactsPresenter presenter;
    private GoBusinessCardBean goBusinessCard;
    /**
     * Labels for the role picker. initRoleNames fills them before initRoleAdapter hands the list
     * to powerAdapter.
     */
    private List<String> roleNames;

    private List<BusinessCardBean.OrgUserBean.VehicleListBean> vehicleList;

    /**
     * The label last chosen in the role picker. It is read when the request is sent and again when
     * the success callback updates the badge.
     */
    private String selectedRole;
    /**
     * Set after a successful role or org change so that onBackPressed returns RESULT_OK.
     */
    private boolean needRefresh = false;
    /**
     * The target org picked in the org picker. It is held until initTitleHolder applies it to
     * orgUser and the label after the change succeeds.
     */
    private String newOrgId;
    private String newOrgName;

    /**
     * Replaced by the list that arrives in showVehicleOrgs, which also pushes it into orgAdapter.
     */
    private List<UpadteVehicleOrgBean> orgList = new ArrayList<>();//所有组织集合
    private CommonRecyclerAdapter orgAdapter;
    /**
     * The anchor saved when the org picker is asked for before the org list has arrived.
     * showVehicleOrgs opens the picker on it and then clears it.
     */
    private View pendingView;
    private boolean orgListLoaded = false;//组织集合是否已经获取




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);
        ButterKnife.bind(this);
        // Status layout must wrap llay before showLoadingStatus, and the intent must be read before
        // loadData, which dereferences goBusinessCard without a null check.
        initStatusLayout(llay);
        showLoadingStatus();
        initTitle();
        readIntent();
        // The presenter must be attached before loadData, because the card request goes through
        // it.
        initPresenter();
        loadData();

    }


    private void initTitle() {
        setTitle("成员名片");
    }

    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goBusinessCard = (GoBusinessCardBean) bundle.getSerializable(GoBusinessCardBean.TAG);
        }
    }


    private void initPresenter() {
        presenter = new ContactsPresenter();
        presenter.attachView(this);
    }


    @Override
    public void goBack() {
        onBackPressed();
    }

    /**
     * Requests the card for the org and user ids taken from the intent bean. The error and empty
     * states also use it as their retry action. The answer arrives in showBusinessCard or
     * showCardError.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", goBusinessCard.getOrgId());
        map.put("userId", goBusinessCard.getUserId());

        presenter.loadBusinessCard(map);
    }


    private void initRoleNames() {
        roleNames = new ArrayList<>();
        roleNames.add("管理员");
        roleNames.add("普通成员");
    }

    //添加车辆
    private void addCarViews() {
        // Inflates one row per vehicle and appends it to mLineCars. The vehicle bean is stored as
        // the row's tag, so the click handler reads the id from the row itself.
        for (BusinessCardBean.OrgUserBean.VehicleListBean vehicleListBean : vehicleList) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final View carView = LayoutInflater.from(this).inflate(R.layout.layout_item_business_card_car_item, mLineCars, false);
            carView.setLayoutParams(layoutParams);
            carView.setTag(vehicleListBean);
            LinearLayout llayCarItem = (LinearLayout) carView.findViewById(R.id.llay_car_item);
            TextView tvCar = (TextView) carView.findViewById(R.id.tv_car);
            tvCar.setText(StringUtils.nullToEmpty(vehicleListBean.getLicensePlate()));
            llayCarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // MyCarDetialActivity receives the vehicle uuid under the key vehicle_id_key.
                    bundle.putString("vehicle_id_key", ((BusinessCardBean.OrgUserBean.VehicleListBean) carView.getTag()).getUuid());
                    navigateWithBundle(MyCarDetialActivity.class, bundle);
                }
            });
            mLineCars.addView(carView);
        }
    }


    private void bindData() {
        // Editing setup runs first because initPopups builds orgAdapter. showVehicleOrgs writes
        // into that adapter when the list requested by requestChangeOrg comes back.
        if (canEditRole()) {
            initPopups();
            requestRoleData();
            requestChangeOrg();
        }
        showUserInfo();
        addCarViews();


    }

    /**
     * 获取组织
     */
    private void requestChangeOrg() {
        // Passes the member's current org id with the argument "down". The result arrives in
        // showVehicleOrgs.
        presenter.loadOrgs(orgUser.getOrgId(), "down");
    }


    private void requestRoleData() {
        presenter.initPermissionModel();
        presenter.disposeAll();
        presenter.initRemoveModel();
        presenter.initChangeOrgModel();

    }

    private void initPopups() {
        // The delete action in the title bar is offered only for other members, never for one's
        // own card.
        if (!isSelf()) {
            setRightText("删除");
        }
        initRoleNames();
        showSetPowerLayout();
        initDialog();
        initPopupAdapters();
    }

    private void showSetPowerLayout() {
        laySetPower.setVisibility(View.VISIBLE);
    }


    //初始化popupWindow
    private void initDialog() {
        popupWindow = BottomPopup.create(this);
    }

    private boolean canEditRole() {
        // Because && binds tighter than ||, this is true when the card's role is creator, whatever
        // the member's role. It is also true when the card's role is admin and the member is not
        // the creator. Example: card admin with member creator gives false, while card creator
        // with member creator gives true.
        return !(TextUtils.equals(orgUser.getOrgRole(), "creator")) && TextUtils.equals(businessCard.getOrgRole(), "admin") || TextUtils.equals(businessCard.getOrgRole(), "creator");
    }

    private boolean isSelf() {
        // Compares the signed-in user's chat user name with the member's. A match blocks chat and
        // hides delete.
        return TextUtils.equals(App.getInstance().getUserInfo().getEmUserName(), orgUser.getEmUserName());
    }


    @OnClick(R.id.llay_msg)
    public void goChatActivity() {
        // Chat type 1 opens a one-to-one chat keyed by the member's chat user name. This screen
        // finishes after navigating, so going back from the chat skips it.
        if (!isSelf()) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", orgUser.getEmUserName());
            bundle.putString("title", orgUser.getName());
            bundle.putString("uuid", orgUser.getUuid());
            bundle.putString("org_id", orgUser.getOrgId());
            bundle.putInt("chatType", 1);
            LogUtil.logPlain("个人信息里进入====EmUserName:" + orgUser.getEmUserName()+" Name:"+orgUser.getName()+" UUID:"+orgUser.getUuid()+"orgID:"+orgUser.getOrgId());

            navigateWithBundle(ChatActivity.class, bundle);
            finish();
        } else {
            showMessageDialog("不能给自己发送消息");
        }


    }


    /**
     * 切换成员所属组织
     */
    @OnClick(R.id.llay_org)
    public void onChangAffiliationOrg(final View anchor) {
        // Only managers can move a member. The confirmation warns that the member's vehicles are
        // unbound when the org changes.
        if (canEditRole()) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setMessage("切换组织后,将自动解绑车辆");
            dialog.setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the org list is still missing, the anchor is parked in pendingView and
                    // the list is requested again. showVehicleOrgs then opens the picker once the
                    // list arrives.
                    if (orgListLoaded) {
                        showOrgPicker(anchor);
                    } else {
                        pendingView = anchor;
                        requestChangeOrg();
                    }

                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }


    private void showOrgPicker(View anchor) {
        popupWindow.setTitle("请选择组织");
        popupWindow.setAdapter(orgAdapter);
        popupWindow.show(anchor);
    }

    private void showDeleteConfirm() {
        String name = orgUser.getName();
        // Falls back to the phone number when the member has no name, so the prompt still
        // identifies someone.
        if (TextUtils.isEmpty(name)) {
            name = orgUser.getPhone();
        }
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("您确定删除" + name + "?");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removes the member by org id and uuid. Success is reported through
                // dismissNotice, which closes this screen with RESULT_OK.
                deleteMember(orgUser.getOrgId(), orgUser.getUuid());
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        showDeleteConfirm();
    }

    private void deleteMember(String orgId, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("userId", userId);
        presenter.removeMember(map);
    }


    @OnClick(R.id.llay_phone)
    public void onCallPhone() {
        // Only numbers of exactly 11 characters reach the call dialog, and null or any other
        // length shows an error toast. Example: a 10-digit number is rejected.
        if(orgUser.getPhone()==null||orgUser.getPhone().length()!=11){
            ToastUtils.showWithDuration(this,"电话号码有误!",Toast.LENGTH_SHORT);
            return;
        }
        ViewUtils.showCallPhonesDialog(this, new String[]{"拨打电话", orgUser.getPhone()});
    }


    @OnClick(R.id.lay_set_power)
    public void onSetPower(View anchor) {
        showPowerPicker(anchor);
    }


    private void showPowerPicker(View anchor) {
        popupWindow.setTitle("请设置该用户权限");
        popupWindow.setAdapter(powerAdapter);
        popupWindow.show(anchor);
    }


    private void initPopupAdapters() {
        initRoleAdapter();
        initOrgAdapter();
    }

    /**
     * The role labels are matched back by text in updatePermission and dismissLoading, so
     * renaming "管理员" here also means changing those checks.
     */
    private void initRoleAdapter() {
        powerAdapter = new CommonRecyclerAdapter<String>(this, R.layout.pop_bottom_item_layout, roleNames) {
            @Override
            public void convert(CommonViewHolder holder, final String role, int position) {
                holder.setText2(R.id.tv_content, role);
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen label is kept so that dismissLoading can apply the same role
                        // locally once the server accepts it.
                        selectedRole = role;
                        updatePermission();
                        popupWindow.dismiss();
                    }
                });
            }
        };
    }


    private void initOrgAdapter() {
        if (orgAdapter == null) {
            // Created once with the initially empty orgList. showVehicleOrgs later pushes the
            // fetched list in through setData.
            orgAdapter = new CommonRecyclerAdapter<UpadteVehicleOrgBean>(this, R.layout.pop_bottom_item_layout, orgList) {
                @Override
                public void convert(CommonViewHolder holder, final UpadteVehicleOrgBean org, int position) {
                    holder.setText2(R.id.tv_content, org.getOrgName());
                    holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            newOrgId = org.getUuid();
                            newOrgName = org.getOrgName();
                            // Picking the member's current org sends nothing and just closes the
                            // picker.
                            if (!TextUtils.equals(newOrgId, orgUser.getOrgId())) {
                                changeOrg(newOrgId);
                            }
                            popupWindow.dismiss();
                        }
                    });
                }
            };
        }
    }


    //转移组织
    private void changeOrg(String orgId) {
        // Moves the member from the current org to orgId, passing along the phone, both roles and
        // the name. The success callback is initTitleHolder.
        Map<String, String> map = new HashMap<>();
        map.put("toOrgId", orgId);
        map.put("phone", orgUser.getPhone());
        map.put("lmpRole", orgUser.getLmpRole());
        map.put("orgRole", orgUser.getOrgRole());
        map.put("name", orgUser.getName());
        map.put("fromOrgId", orgUser.getOrgId());
        presenter.changeOrg(map);
    }


    /**
     * Maps the picker label to a role code: 管理员 becomes admin, and anything else, including 普通成员,
     * becomes member. Null ids and lmpRole go through nullToEmpty before being sent.
     */
    public void updatePermission() {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", StringUtils.nullToEmpty(orgUser.getOrgId()));
        map.put("userId", StringUtils.nullToEmpty(orgUser.getUuid()));
        map.put("lmpRole", StringUtils.nullToEmpty(orgUser.getLmpRole()));
        map.put("orgRole", TextUtils.equals(selectedRole, "管理员") ? "admin" : "member");
        presenter.setPermissions(map);
    }

    private void showUserInfo() {


        tvUserName.setText(StringUtils.nullToEmpty(orgUser.getName()));
        tvPhone.setText(StringUtils.nullToEmpty(orgUser.getPhone()));
        tvOrg.setText(StringUtils.nullToEmpty(businessCard.getOrgName()));
        ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(orgUser.getHeadPicPath()), R.drawable.single_head_portrait_for_list, imgvUserHead);
        showPower();
        showIdentity();
    }

    private void showIdentity() {
        // nullToEmpty keeps the string switch from throwing on null. An lmpRole outside the four
        // cases leaves tvIdentity unchanged.
        String lmpRole = StringUtils.nullToEmpty(orgUser.getLmpRole());
        switch (lmpRole) {
            case "master":
                tvIdentity.setText("管理员");
                break;
            case "driver":
                tvIdentity.setText("司机");
                break;
            case "engineer":
                tvIdentity.setText("技师");
                break;
            case "helper":
                tvIdentity.setText("外协");
                break;
        }
    }

    private void showPower() {
        if (hasPowerRole()) {
            tvPower.setVisibility(View.VISIBLE);
            tvPower.setText("管理员");
        } else {
            tvPower.setVisibility(View.GONE);
        }
    }

    private boolean hasPowerRole() {
        // Any non-empty role other than member, such as admin or creator, shows the 管理员 badge.
        return !TextUtils.isEmpty(orgUser.getOrgRole()) && !TextUtils.equals(orgUser.getOrgRole(), "member");
    }

    @Override
    public void onBackPressed() {
        // Tells the caller to reload after a role or org change. Without a change, the default
        // back result is left alone.
        if (needRefresh) {
            finishWithResult(RESULT_OK, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onErrorChildClick(View view) {
        loadData();
    }

    @Override
    public void onEmptyChildClick(View view) {
        loadData();
    }

    @Override
    public void showBusinessCard(BusinessCardBean bean) {
        businessCard = bean;
        // A null card, or a card without orgUser, shows the empty state, whose retry calls
        // loadData again. Otherwise orgUser and vehicleList are set before bindData uses them.
        if (businessCard == null || businessCard.getOrgUser() == null) {
            statusLayout.showEmpty();
        } else {
            orgUser = businessCard.getOrgUser();
            vehicleList = orgUser.getVehicleList();
            statusLayout.showContent();
            bindData();
        }

    }

    @Override
    public void showCardError(String e) {
        // The error state offers a retry through onErrorChildClick, and the message is also shown
        // in a dialog.
        statusLayout.showError();
        showMessageDialog(e);
    }



    @Override
    public void showEmpty(String message) {
        // The presenter's show and hide empty callbacks drive the blocking loading dialog here,
        // not an empty layout.
        showLoading(message);
    }

    @Override
    public void hideEmpty() {
        hideLoading();
    }

    @Override
    public void dismissLoading() {
        // Permission-change success. The member's role is updated locally from selectedRole rather
        // than reloaded, then the badge is redrawn and the caller is told to refresh.
        if (TextUtils.equals(selectedRole, "管理员")) {
            orgUser.setOrgRole("admin");
        } else {
            orgUser.setOrgRole("member");
        }
        showPower();
        needRefresh = true;
        ToastUtils.showPromptDialog("更改权限成功", this, null);
    }

    @Override
    public void showToast(String notice) {
        showMessageDialog(notice);
    }

    @Override
    public void dismissNotice() {
        // Removal success. The caller gets RESULT_OK once the prompt's button is pressed.
        ToastUtils.showPromptDialog("删除成功", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(RESULT_OK, null);
            }
        });
    }

    @Override
    public void showNotice(String notice) {
        showMessageDialog(notice);
    }

    @Override
    public void showVehicleOrgs(List<UpadteVehicleOrgBean> list) {
        // Marks the list as ready so later picker openings skip the request. An anchor parked by
        // onChangAffiliationOrg is used once and then cleared.
        orgListLoaded = true;
        orgList = list;
        orgAdapter.setData(orgList);
        if (pendingView != null) {
            showOrgPicker(pendingView);
            pendingView = null;
        }
    }

    @Override
    public void showError2(String e) {
        showMessageDialog(e);
    }

    @Override
    public void initTitleHolder() {
        // Org-change success. The local org id and label change only when a different org was
        // picked, and the pending selection is then reset.
        if (!TextUtils.equals(newOrgId, orgUser.getOrgId())) {
            orgUser.setOrgId(newOrgId);
            tvOrg.setText(newOrgName);
            newOrgId = "";
            newOrgName = "";
        }
        needRefresh = true;
        ToastUtils.showPromptDialog("变更组织成功", this, null);
    }

    @Override
    public void showError(String s) {
        showMessageDialog(s);
    }




}
