/*
 * Shows one organisation member's card, with actions to open a chat, set the member's role, change
 * org or delete the member. onCreate binds views, reads the GoBusinessCardBean request from the
 * intent and attaches a ContactsPresenter. The presenter answers through the OrgListView
 * callbacks: showBusinessCard stores orgUser, showVehicleOrgs fills the org picker, dismissLoading
 * applies a role change and initTitleHolder applies an org change. Those later steps read orgUser,
 * so they rely on a card having been shown first. Any change sets changed, which makes back
 * navigation return RESULT_OK.
 */
package com.wellador.org.ff.experience.contactperson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CircleImageView;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.bean.BusinessCardBean;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.contactperson.presenter.ContactsPresenter;
import com.wellador.org.ff.contactperson.view.OrgListView;
import com.wellador.org.ff.experience.main.ChatActivityCopy;
import com.wellador.org.ff.toolbox.mycar.bean.UpadteVehicleOrgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardActivityCopy extends TitleActivity implements OrgListView{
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

private BottomPopup optionsPopup;

private ContactsPresenter presenter;
private boolean changed = false;//是否有数据变动，用于退出时返回

    /*视图数据*/
    private GoBusinessCardBean goCardBean;
    private BusinessCardBean businessCard;
    private BusinessCardBean.OrgUserBean orgUser;
    private List<BusinessCardBean.OrgUserBean.VehicleListBean> vehicleList;

/**
 * Holds the role chosen in the power picker. dismissLoading compares it with the administrator
 * label to decide which role to store.
 */
private String selectedRole;

    //变更组织和班组
    private String targetOrgId;


    @Override public void initTitleHolder() {
        // Applies an org change. When targetOrgId differs from the member's orgId, the member
        // takes the new id, targetOrgId is cleared and the org list is marked stale;
        // TextUtils.equals treats two nulls as equal. For example, target "B" over current "A"
        // leaves orgId "B" and targetOrgId "". In both cases changed is set, the org list is
        // reloaded for the member's current org and a success prompt is shown.
        if (!TextUtils.equals(targetOrgId,orgUser.getOrgId())){
            orgUser.setOrgId(targetOrgId);
            targetOrgId = "";
            vehicleListLoaded = false;
        }
        changed = true;

        unbindOrg();
        ToastUtils.showPromptDialog("变更组织成功", this,null);
    }
    /*班组权限*/
    private CommonRecyclerAdapter orgOptions;
    /**
     * Holds the anchor of an org picker request that is waiting for the org list. showVehicleOrgs
     * opens the picker on it once and then clears it.
     */
    private View pendingView;
    private CommonRecyclerAdapter powerOptions;
    private List<UpadteVehicleOrgBean> vehicleOrgs = new ArrayList<>();
    /**
     * Reset to false when the member moves to another org, so the org list counts as stale.
     */
    private boolean vehicleListLoaded = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_activity_business_card);
        // Binding must follow setContentView. The card to show comes from the intent extra stored
        // under GoBusinessCardBean.TAG.
        ButterKnife.bind(this);
        optionsPopup = BottomPopup.create(this);
        goCardBean = (GoBusinessCardBean) getIntent().getSerializableExtra(GoBusinessCardBean.TAG);
        presenter = new ContactsPresenter();
        // The presenter reports back through the OrgListView methods below, so it is attached
        // before any request is made.
        presenter.attachView(this);
        createStatusLayout();
    }

    private void initVehicleList() {
    }

    private void createStatusLayout() {
        setTitle("成员名片");
    }
    @Override
    public void goBack(){
        onBackPressed();
    }

    /**
     * Request parameters come from goCardBean, read from the intent in onCreate; also the retry
     * from the error or empty state.
     */
    private void requestCardInfo(){

        Map<String,String> map = new HashMap<>();
        map.put("orgId", goCardBean.getOrgId());
        map.put("userId", goCardBean.getUserId());
        presenter.loadBusinessCard(map);
    }


    private void unbindOrg(){
        // Passes the member's current orgId with "down". orgUser must already have been set by
        // showBusinessCard.
        presenter.loadOrgs(orgUser.getOrgId(), "down");
    }

    /*跳转到聊天页*/

  @OnClick(R.id.llay_msg)
  public void goChatActivity(){
      // Only chatType 1 and the title carry values; the id keys are sent empty. finish closes this
      // card, so going back from the chat does not return here.
      Bundle bundle = new Bundle();
      bundle.putString("userId", "");
      bundle.putString("title","李四");
      bundle.putString("uuid", "");
      bundle.putString("org_id", "");
      bundle.putInt("chatType",1);
    openActivity(ChatActivityCopy.class,bundle);
    finish();
  }

    @OnClick(R.id.llay_phone)
    public void onCallPhone(){
    }


    @OnClick(R.id.llay_org)
    public void onChangAffiliationOrg(View view) {
    }

    /*显示组织选择器*/
    private void showOrgPicker(View view) {
        optionsPopup.setTitle("请选择组织");
        optionsPopup.setAdapter(orgOptions);
        optionsPopup.showAt(view);
    }
    /*删除成员*/
    private void showDeleteDialog(){
        String name = orgUser.getName();
        //名字为空则显示手机号
        name = TextUtils.isEmpty(name) ? orgUser.getPhone() : name;

        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("您确定删除" + name + "?");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The member's uuid is what removeMember sends under the userId key.
                removeMember(orgUser.getOrgId(), orgUser.getUuid());
            }
        });
    }//删除成员dialog

    @Override public void onRightClick() {
        super.onRightClick();
        // The title bar's right action is the entry point for deleting this member.
        showDeleteDialog();
    }

    private void removeMember(String orgId,String userId){
        Map<String,String> map = new HashMap<>();
        map.put("orgId",orgId);
        map.put("userId",userId);
    }
    /*设置权限*/
    @OnClick(R.id.lay_set_power)
    public void onSetPower(View view) {
        showPowerPicker(view);
    }

    /*显示选择器*/
    private void showPowerPicker(View view) {
        optionsPopup.setTitle("请设置该用户权限");
        optionsPopup.setAdapter(powerOptions);
        optionsPopup.showAt(view);
    }

    /*显示管理员*/
    private void showAdminRole(){
        tvPower.setVisibility(View.VISIBLE);
        tvPower.setText("管理员");
    }
    @Override
    public void onBackPressed() {
        if (changed){
            // The result is handed over before super.onBackPressed finishes the activity, and only
            // when something was changed on this screen.
            returnResult(RESULT_OK,null);
        }
        super.onBackPressed();
    }
    @Override
    public void onErrorChildClick(View childView) {
        requestCardInfo();
    }
    @Override
    public void onEmptyChildClick(View childView) {
        requestCardInfo();
    }

    @Override
    public void showBusinessCard(BusinessCardBean businessCard) {
        //空数据
        this.businessCard = businessCard;
        // A null card, or a card without orgUser, shows the empty state and leaves orgUser and
        // vehicleList at their previous values.
        if (this.businessCard == null || this.businessCard.getOrgUser() ==null){
            statusLayout.showEmptyState();
            return;
        }
        //有数据
        orgUser = this.businessCard.getOrgUser();
        vehicleList = orgUser.getVehicleList();
        statusLayout.showContent();
        initVehicleList();
    }

    @Override
    public void showCardError(String msg) {
        // The loading indicator is hidden first so it does not stay visible behind the error
        // dialog.
        statusLayout.hideLoading();
        showMessageDialog(msg);
    }

    @Override public void showEmpty(String msg) {
        showEmptyView(msg);
    }

    @Override public void hideEmpty() {
        hideEmptyView();
    }

    @Override public void dismissLoading() {
        // Applies the role picked in the power picker. The administrator label stores "admin" and
        // shows the label; any other value, null included, stores "member" and hides it. In both
        // cases the screen counts as changed.
        if (TextUtils.equals(selectedRole, "管理员")) {
            orgUser.setOrgRole("admin");
            showAdminRole();
        } else {
            orgUser.setOrgRole("member");
            tvPower.setVisibility(View.GONE);
        }
        changed = true;
        ToastUtils.showPromptDialog("更改权限成功", this,null);
    }

    @Override public void showToast(String msg) {
        showMessageDialog(msg);
    }

    @Override public void dismissNotice() {
        // Shows the success prompt after deletion. Confirming it returns RESULT_OK to the caller.
        ToastUtils.showPromptDialog("删除成功", this, new View.OnClickListener() {
            @Override public void onClick(View v) {
                returnResult(RESULT_OK, null);
            }
        });
    }

    @Override public void showNotice(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void showVehicleOrgs(List<UpadteVehicleOrgBean> vehicleOrgs) {
        // Marks the list as loaded and hands it to the org adapter before any deferred picker
        // opens, so the picker shows the fresh data.
        vehicleListLoaded = true;
        this.vehicleOrgs = vehicleOrgs;
        orgOptions.setData(this.vehicleOrgs);
        if (pendingView != null) {
            showOrgPicker(pendingView);
            pendingView = null;
        }
    }

    @Override
    public void showError2(String msg) {
        showMessageDialog(msg);
    }

    @Override public void showError(String msg) {
        showMessageDialog(msg);
    }
}
