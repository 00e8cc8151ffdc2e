/*
 * Hosts one chat screen on top of the EaseUI chat fragment. Arguments supply the chat type, ids
 * and title, the inflated layout supplies a title bar that is styled here, and the base extend
 * menu is replaced with three entries that onExtendMenuItemClick handles. Bubble taps are routed
 * by message type or by a JSON string attribute; each attribute is parsed into a bean whose id
 * goes to a detail activity. Registering as the chat fragment helper in onCreateView lets the base
 * class call these callbacks, and the title and chat type must come through setArguments before
 * setUpView and onActivityCreated use them.
 */
package com.wellador.org.ff.experience.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.BasicActivity;
import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.activity.ChoosePlaceActivity;
import com.wellador.org.ff.common.activity.MapShowActivity;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.contactperson.GroupMemberListActivity;
import com.wellador.org.ff.contacts.FaultMessageChecker;
import com.wellador.org.ff.contacts.bean.MaintainRemindVo;
import com.wellador.org.ff.contacts.bean.MsgFaultRemindEntity;
import com.wellador.org.ff.contacts.bean.TirePressureRemindBean;
import com.wellador.org.ff.ease.CustomChatRowProvider;
import com.wellador.org.ff.experience.main.adapter.FunctionGridAdapter;
import com.wellador.org.ff.experience.repair.MalfunctionRepairActivityCopy;
import com.wellador.org.ff.experience.repair.RepairDetailsActivityCopy;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderActivity2;
import com.wellador.org.ff.toolbox.repair.MaintenancePlanDetailsActivity;
import com.wellador.org.ff.toolbox.repair.MaintenanceReportDetailActivity;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.TirePressureMonitoringActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信聊天页面
 */
public class ExperienceChatFragment extends EaseChatFragment implements View.OnClickListener, EMMessageListener, EaseChatFragment.EaseChatFragmentHelper {

    public String title;
    View rootView;
    /**
     * Only 1 and 2 are checked in this class; 2 fills the group fields and enables the
     * group-members button.
     */
    int chatType;
    String uuid;
    /**
     * 群组头像URL
     */
    String headImgUrl;
    /**
     * 群组名字
     */
    String groupName;
    /**
     * 机构ID
     */
    String orgId;

    /**
     * The base call still runs, but its returned view is ignored; the fragment_chat layout is
     * returned instead and kept in rootView so findTitleBar can look up the title bar later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        super.setChatFragmentHelper(this);
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        return rootView;
    }

    /**
     * Copies the arguments into fields as soon as they are attached; missing keys leave chatType
     * at 0 and the strings null. Only a group chat (chatType 2) fills the avatar URL and group
     * name, and the group name is the same value as the title.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            chatType = args.getInt("chatType");
            uuid = args.getString("uuid");
            orgId = args.getString("org_id");
            title = args.getString("title");

            if (chatType == 2) {
                headImgUrl = args.getString("heardImgUrl");
                groupName = args.getString("title");
            }
            LogUtil.logDebug("chatType:" + chatType + "\nuuId:" + uuid
                    + "\norgId:" + orgId
                    + "\ngroupName:" + groupName
                    + "\nheadImgUrl:" + headImgUrl
                    + "\nEaseUserId:" + args.getString("userId")
            );
        }
    }

    /**
     * The title bar is styled only once the host activity exists. PermissionHelper is then asked
     * to check permissions with no callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleBar();
        PermissionHelper.create(getActivity()).checkPermission(null);
    }

    /**
     * The three arrays are parallel: index 0 of each describes the first extend-menu entry. They
     * are filled before super.initView so the base class builds its menu from these values.
     */
    @Override
    protected void initView() {
        itemStrings = new int[]{R.string.menu_fault_feedback, R.string.menu_location, R.string.menu_picture};
        itemdrawables = new int[]{R.drawable.default_feedback, R.drawable.location_icon, R.drawable.ease_chat_image_selector};
        // extend menu item ids: 16 fault feedback, 15 location, 17 picture
        itemIds = new int[]{16, 15, 17};
        super.initView();
        PermissionHelper.create(getActivity()).checkPermission(null);
    }

    /**
     * After the base setup, fills listView with three identical marker strings. "1" is used for
     * one fixed title, "2" for another, and "3" for any other title, including a null one, because
     * TextUtils.equals then returns false.
     */
    @Override
    protected void setUpView() {
        super.setUpView();
        List<String> strings = new ArrayList<>();
        if (TextUtils.equals(title, "硚玛体验组织")) {
            strings.add("1");
            strings.add("1");
            strings.add("1");
        } else if (TextUtils.equals(title, "小玛")) {
            strings.add("2");
            strings.add("2");
            strings.add("2");
        } else {
            strings.add("3");
            strings.add("3");
            strings.add("3");
        }

        listView.setDividerHeight(0);
        FunctionGridAdapter adapter = new FunctionGridAdapter(strings, getContext());
        listView.setAdapter(adapter);
    }

    /**
     * Returns without doing anything when the layout is not inflated yet. Both bar sides report to
     * onClick. Chat type 1 clears the right image with resource 0, type 2 shows the group-info
     * icon, and any other value keeps the layout's default.
     */
    private void initTitleBar() {
        EaseTitleBar titleBar = findTitleBar();
        if (titleBar == null) {
            return;
        }
        titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_orange));
        titleBar.setRightLayoutClickListener(this);
        titleBar.setLeftLayoutClickListener(this);
        titleBar.setTitle(title);
        titleBar.setLeftImageResource(R.drawable.return_icon);
        if (getArguments().getInt("chatType") == 1) {
            titleBar.setRightImageResource(0);
        } else if (getArguments().getInt("chatType") == 2) {
            titleBar.setRightImageResource(R.drawable.more_friends_info_icon);
        }
    }

    /**
     * rootView is null before onCreateView, so callers get null instead of a failing lookup.
     */
    private EaseTitleBar findTitleBar() {
        if (rootView == null) {
            return null;
        }
        return (EaseTitleBar) rootView.findViewById(R.id.title_bar);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The right side opens the group member list only for group chats, passing the group id from
     * the arguments, and needs the host to be a BasicActivity for the cast. The left side hands
     * off to the activity's back handling.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_layout) {
            if (getArguments().getInt("chatType") == 2) {
                Bundle bundle = new Bundle();
                bundle.putString(GroupMemberListActivity.EXTRA_GROUP_ID, getArguments().getString("uuid"));
                ((BasicActivity) getActivity()).navigateWithBundle(GroupMemberListActivityCopy.class, bundle);
            }
        } else if (v.getId() == R.id.left_layout) {
            getActivity().onBackPressed();
        }
    }

    /**
     * These helper callbacks are left empty, so messages get no extra attributes and avatar taps
     * do nothing.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    /**
     * Checks message kinds in order and acts only on the first match. A location body opens the
     * map at its coordinates and address. For the other kinds, a FaultMessageChecker test selects
     * a string attribute, which is parsed into a bean, and one id from it is bundled for the
     * matching screen. Always returns false, even after starting an activity.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {

        if (isLocationMessage(message)) {
            // The cast relies on the LOCATION type check just above.
            EMLocationMessageBody message_img_location = ((EMLocationMessageBody) message.getBody());
            Intent intent_img_location = new Intent(getContext(), MapShowActivity.class);
            intent_img_location.putExtra("latitude", message_img_location.getLatitude());
            intent_img_location.putExtra("longitude", message_img_location.getLongitude());
            intent_img_location.putExtra("address", message_img_location.getAddress());
            startActivity(intent_img_location);
        } else if (FaultMessageChecker.isFaultFeedback(message)) {
            Bundle bundle = new Bundle();
            // Fault feedback, repair plan and repair report all parse into
            // MaintenanceProcessChatInfo and forward only its uuid. They differ only in attribute
            // key and target screen.
            MaintenanceProcessChatInfo processInfo = JSONObject.parseObject(
                    message.getStringAttribute("faultFeedback", null),
                    MaintenanceProcessChatInfo.class);
            bundle.putString("uuid", processInfo.getUuid());
            Intent intent_faultFeedback = new Intent(getContext(), RepairDetailsActivityCopy.class);
            intent_faultFeedback.putExtras(bundle);
            startActivity(intent_faultFeedback);
        } else if (FaultMessageChecker.isFaultRemindVo(message)) {
            Bundle bundle = new Bundle();
            MsgFaultRemindEntity faultRemindEntity = JSONObject.parseObject(
                    message.getStringAttribute("faultRemindVo", null),
                    MsgFaultRemindEntity.class);
            FaultCodeInfo faultCode = new FaultCodeInfo();
            // Only the first fault in the list is shown. The spn goes through toStringSafe, fmi
            // becomes a string by concatenation, and the text fields pass through nullToEmpty
            // before the FaultCodeInfo is sent as a Serializable.
            MsgFaultRemindEntity.FaultBeanListBean bean = faultRemindEntity.getFaultBeanList().get(0);
            faultCode.setErrorCode(StringUtils.toStringSafe(bean.getSpn()));
            faultCode.setFmi(bean.getFmi() + "");
            faultCode.setSaHex(StringUtils.nullToEmpty(bean.getSaHex()));
            faultCode.setLmBrandId(StringUtils.nullToEmpty(bean.getLmBrandId()));
            faultCode.setFaultCodeDisplay(StringUtils.nullToEmpty(bean.getFaultCodeDisplay()));
            bundle.putSerializable("faultCode", faultCode);
            Intent intent_faultRemindVO = new Intent(getContext(), FaultCodeDetailsActivity.class);
            intent_faultRemindVO.putExtras(bundle);
            startActivity(intent_faultRemindVO);
        } else if (FaultMessageChecker.isRepairPlan(message)) {
            Bundle bundle = new Bundle();
            MaintenanceProcessChatInfo processInfo = JSONObject.parseObject(
                    message.getStringAttribute("RepairPlan", null),
                    MaintenanceProcessChatInfo.class);
            bundle.putString("uuid", processInfo.getUuid());
            Intent intent_repairPlan = new Intent(getContext(), MaintenancePlanDetailsActivity.class);
            intent_repairPlan.putExtras(bundle);
            startActivity(intent_repairPlan);
        } else if (FaultMessageChecker.isRepairReport(message)) {

            Bundle bundle = new Bundle();
            MaintenanceProcessChatInfo processInfo = JSONObject.parseObject(
                    message.getStringAttribute("RepairReport", null),
                    MaintenanceProcessChatInfo.class);
            bundle.putString("uuid", processInfo.getUuid());
            Intent intent_repairReport = new Intent(getContext(), MaintenanceReportDetailActivity.class);
            intent_repairReport.putExtras(bundle);
            startActivity(intent_repairReport);
        } else if (FaultMessageChecker.isMaintainRemindVo(message)) {
            Bundle bundle = new Bundle();
            MaintainRemindVo remindVo = JSONObject.parseObject(
                    message.getStringAttribute("maintainRemindVo", null),
                    MaintainRemindVo.class);
            // The maintenance and tire screens take a vehicle id, under the keys car_id and
            // vehicleId respectively.
            bundle.putString("car_id", remindVo.getVehicleId());
            Intent intent_maintainRemindVo = new Intent(getContext(), MaintainReminderActivity2.class);
            intent_maintainRemindVo.putExtras(bundle);
            startActivity(intent_maintainRemindVo);
        } else if (FaultMessageChecker.isTireRemindVo(message)) {
            Bundle bundle = new Bundle();

            TirePressureRemindBean tireRemindVo = JSONObject.parseObject(
                    message.getStringAttribute("tireRemindVo", null)
                    , TirePressureRemindBean.class);
            bundle.putString("vehicleId", tireRemindVo.getVehicleId());
            Intent intent_tireRemindVo = new Intent(getContext(), TirePressureMonitoringActivity.class);
            intent_tireRemindVo.putExtras(bundle);
            startActivity(intent_tireRemindVo);

        }
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    private boolean isLocationMessage(EMMessage message) {
        return message.getType() == EMMessage.Type.LOCATION;
    }

    /**
     * Returns true for the three ids set in initView and false for any other id.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        switch (itemId) {
            case 16:
                // The fault report screen receives the chat type, the base class's toChatUsername
                // and the org id.
                Intent intent = new Intent(getContext(), MalfunctionRepairActivityCopy.class);
                Bundle bundle = new Bundle();
                bundle.putInt("em_chattype", chatType);
                bundle.putString("em_chatid", toChatUsername);
                bundle.putString("org_id", orgId);
                LogUtil.logDebug("toChatUsername---环信ID:" + toChatUsername);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            case 15:
                startActivityForResult(new Intent(getContext(), ChoosePlaceActivity.class), 1);
                return true;
            case 17:
                // The camera opens only after storage and camera permissions are granted; no
                // action on denial is given here.
                PermissionHelper.create(getActivity()).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        CameraHelper.openCamera(getActivity());
                    }
                });
                return true;
        }
        return false;
    }

    @Override
    protected void onMessageListInit() {

    }

    @Override
    protected void onConversationInit() {

    }

    /**
     * For request code 304, result 10006 deletes the conversation together with its messages
     * (second argument true) and refreshes the list. Result 10001 does the same and then closes
     * the host activity. The base implementation runs afterwards for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 304 && resultCode == 10006) {
            EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
            messageList.refresh();
        }
        if (requestCode == 304 && resultCode == 10001) {
            EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
            messageList.refresh();
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The base class builds its message rows through the app's CustomChatRowProvider.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }
}
