/*
 * Customises the EaseUI chat screen for one conversation. setArguments stores the chat type, the
 * ids and, for group chats (type 2), the group title and picture. These later steer the title bar,
 * the attributes on outgoing messages and the menu actions. initView supplies three extra menu
 * entries whose ids are matched in onExtendMenuItemClick, and onCreateView registers this fragment
 * as the helper so EaseUI calls back into it. Tapping a bubble opens a map or a detail screen
 * built from a JSON extension attribute. onActivityResult deletes the conversation or sends a
 * picked image, depending on the request and result codes.
 */
package com.wellador.org.ff.ease;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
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
import com.wellador.org.ff.contacts.bean.AlertVehicleVO;
import com.wellador.org.ff.contacts.bean.MaintainRemindVo;
import com.wellador.org.ff.contacts.bean.MsgFaultRemindEntity;
import com.wellador.org.ff.contacts.bean.TirePressureRemindBean;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderActivity2;
import com.wellador.org.ff.toolbox.mycar.WarningVehicleActivity;
import com.wellador.org.ff.toolbox.repair.MaintenancePlanDetailsActivity;
import com.wellador.org.ff.toolbox.repair.MaintenanceReportDetailActivity;
import com.wellador.org.ff.toolbox.repair.MalfunctionRepairActivity;
import com.wellador.org.ff.toolbox.repair.RepairDetailsActivity;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.TirePressureMonitoringActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class ChatFragment extends EaseChatFragment implements View.OnClickListener, EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Read in setArguments. A value of 2 means a group chat, which switches the title-bar icon,
     * the message attributes and the right-button action; 1 shows no right icon.
     */
    int chatType;//会话类型
    String uuid;
    String orgId;
    /**
     * Filled only when chatType is 2. For other chats these stay null and are logged as null.
     */
    String headImgUrl;
    String groupName;
    /**
     * The layout inflated in onCreateView. findTitleBar looks up the title bar in it and returns
     * null before it exists.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView is called, but the view it returns is not used; fragment_chat
        // is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        // Registering this fragment as the helper is what routes message attributes, bubble
        // clicks, menu clicks and the row provider to the methods below.
        super.setChatFragmentHelper(this);
        return rootView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle leaves every field at its default, so chatType stays 0.
        if (args != null) {
            chatType = args.getInt("chatType");
            uuid = args.getString("uuid");
            orgId = args.getString("org_id");
            // Group chats also carry a picture under the key heardImgUrl and a title that is kept
            // as the group name.
            if (chatType == 2) {
                headImgUrl = args.getString("heardImgUrl");
                groupName = args.getString("title");
            }
            LogUtil.logDebug("chatType:" + chatType + "\n" +
                    "uuId:" + uuid + "\n" +
                    "orgId:" + orgId + "\n" +
                    "groupName:" + groupName + "\n" +
                    "headImgUrl:" + headImgUrl + "\n" +
                    "EaseUserId:" + args.getString("userId"));
        }
    }

    @Override
    protected void initView() {
        // The three arrays are parallel: entry i of each gives one extra menu item's label, icon
        // and id. They are set before super.initView() runs, and the ids 16, 15 and 17 are the
        // cases handled in onExtendMenuItemClick.
        itemStrings = new int[]{R.string.menu_fault_feedback,
                R.string.menu_location,
                R.string.menu_picture};
        itemdrawables = new int[]{R.drawable.default_feedback,
                R.drawable.location_icon,
                R.drawable.ease_chat_image_selector};
        itemIds = new int[]{16,//故障反馈
                15,//位置
                17};//图片
        super.initView();
        // Asks for audio recording with a null callback, so nothing waits on the answer.
        PermissionHelper.create(getActivity()).requestRecordAudioPermission(null);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        initTitleBar();
    }

    private void initTitleBar() {
        EaseTitleBar titleBar = findTitleBar();
        // Returns without styling if the layout has not been inflated yet.
        if (titleBar == null) return;
        titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_orange));
        titleBar.setRightLayoutClickListener(this);
        titleBar.setLeftLayoutClickListener(this);
        titleBar.setLeftImageResource(R.drawable.return_icon);
        // Only types 1 and 2 change the right icon. A resource id of 0 leaves one-to-one chats
        // with no icon, and any other type keeps the layout's default.
        if (getArguments().getInt("chatType") == 1) {
            titleBar.setRightImageResource(0);
        } else if (getArguments().getInt("chatType") == 2) {
            titleBar.setRightImageResource(R.drawable.more_friends_info_icon);
        }
    }

    private EaseTitleBar findTitleBar() {
        if (rootView == null) return null;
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

    @Override
    public void onClick(View v) {
        // The right button opens the member list only in group chats, passing the uuid argument as
        // the group id. For other chat types the tap does nothing.
        if (v.getId() == R.id.right_layout) {
            if (getArguments().getInt("chatType") == 2) {
                Bundle args = new Bundle();
                args.putString(GroupMemberListActivity.EXTRA_GROUP_ID,getArguments().getString("uuid"));
                ((BasicActivity) getActivity()).navigateWithBundle(GroupMemberListActivity.class, args);
            }
        } else if (v.getId() == R.id.left_layout) {
            // The left button acts like the system back key.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Every outgoing message passes through here. Group chats attach the group name, picture
        // and uuid, other chats attach the user's attributes, and each message then gets a status
        // callback.
        if (chatType == 2) {
            ChatHelper.getInstance().setGroupAttributes(message, groupName, headImgUrl, uuid);
        } else {
            ChatHelper.getInstance().setUserAttributes(message);
        }
        setMessageCallback(message);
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

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Checks run in a fixed order. The first match opens a screen and returns true to mark the
        // click handled; if nothing matches, false is returned to the caller.
        if (isLocationMessage(message)) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            Intent intent = new Intent(getContext(), MapShowActivity.class);
            intent.putExtra("latitude", locBody.getLatitude());
            intent.putExtra("longitude", locBody.getLongitude());
            intent.putExtra("address", locBody.getAddress());
            startActivity(intent);
            return true;
        }
        if (FaultMessageChecker.isFaultFeedback(message)) {
            //注意获取消息扩展属性（faultFeedback）的代码（键值faultFeedback）要和发送方的消息扩展属性代码一致
            MaintenanceProcessChatInfo info = JSONObject.parseObject(message.getStringAttribute("faultFeedback", null), MaintenanceProcessChatInfo.class);
            Bundle args = new Bundle();
            // Only the uuid from the parsed attribute is passed on to the repair details screen.
            args.putString("uuid", info.getUuid());
            Intent intent = new Intent(getContext(), RepairDetailsActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
        if (FaultMessageChecker.isFaultRemindVo(message)) {
            Bundle args = new Bundle();
            MsgFaultRemindEntity entity = JSONObject.parseObject(message.getStringAttribute("faultRemindVo", null), MsgFaultRemindEntity.class);
            FaultCodeInfo info = new FaultCodeInfo();
            // Only the first fault in the list is opened. If both the display code and the error
            // code are non-empty, the single-fault list screen opens with the vehicle id and those
            // codes. Otherwise a FaultCodeInfo is built from spn, fmi, saHex, lmBrandId and
            // faultCodeDisplay, and the details screen opens. For example, errorCode "E1" with an
            // empty faultCodeDisplay takes the details path.
            MsgFaultRemindEntity.FaultBeanListBean listBean = entity.getFaultBeanList().get(0);
            if (!TextUtils.isEmpty(listBean.getFaultCodeDisplay()) && !TextUtils.isEmpty(listBean.getErrorCode())) {
                args.putString("vehicleId",listBean.getVehicleId());
                args.putString("errorCode",listBean.getErrorCode());
                args.putString("faultCodeDisplay",listBean.getFaultCodeDisplay());
                Intent intent = new Intent(getContext(), SingleFaultCodeListActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }else {
                info.setErrorCode(StringUtils.toStringSafe(listBean.getSpn()));
                info.setFmi("" + listBean.getFmi());
                info.setSaHex(StringUtils.nullToEmpty(listBean.getSaHex()));
                info.setLmBrandId(StringUtils.nullToEmpty(listBean.getLmBrandId()));
                info.setFaultCodeDisplay(StringUtils.nullToEmpty(listBean.getFaultCodeDisplay()));
                args.putSerializable("faultCode",info);
                Intent intent = new Intent(getContext(), FaultCodeDetailsActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }
            return true;
        }

        if (FaultMessageChecker.isRepairPlan(message)) {
            // Plan and report messages hold the same info type under different attribute keys,
            // RepairPlan and RepairReport. Each passes its uuid to a different screen.
            MaintenanceProcessChatInfo info = JSONObject.parseObject(message.getStringAttribute("RepairPlan", null), MaintenanceProcessChatInfo.class);
            Bundle args = new Bundle();
            args.putString("uuid", info.getUuid());
            Intent intent = new Intent(getContext(), MaintenancePlanDetailsActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
        if (FaultMessageChecker.isRepairReport(message)) {
            MaintenanceProcessChatInfo info = JSONObject.parseObject(message.getStringAttribute("RepairReport", null), MaintenanceProcessChatInfo.class);
            Bundle args = new Bundle();
            args.putString("uuid", info.getUuid());
            Intent intent = new Intent(getContext(), MaintenanceReportDetailActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
        if (FaultMessageChecker.isMaintainRemindVo(message)) {
            MaintainRemindVo vo = JSONObject.parseObject(message.getStringAttribute("maintainRemindVo", null), MaintainRemindVo.class);
            Bundle args = new Bundle();
            // The reminder screen receives the vehicle id as car_id and the licence plate as
            // car_name.
            args.putString("car_id", vo.getVehicleId());
            args.putString("car_name", vo.getLicensePlate());
            Intent intent = new Intent(getContext(), MaintainReminderActivity2.class);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
        if (FaultMessageChecker.isTireRemindVo(message)) {
            // The tire-pressure and vehicle-alert branches each pass only a vehicleId; the alert
            // branch turns a null id into an empty string.
            TirePressureRemindBean bean = JSONObject.parseObject(message.getStringAttribute("tireRemindVo", null), TirePressureRemindBean.class);
            Bundle args = new Bundle();
            args.putString("vehicleId", bean.getVehicleId());
            Intent intent = new Intent(getContext(), TirePressureMonitoringActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
        if (FaultMessageChecker.isAlertVehicleVo(message)) {
            AlertVehicleVO bean = JSONObject.parseObject(message.getStringAttribute("alertVehicleVO", null), AlertVehicleVO.class);
            Bundle args = new Bundle();
            args.putString("vehicleId", StringUtils.nullToEmpty(bean.getVehicleId()));
            Intent intent = new Intent(getContext(), WarningVehicleActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    /**
     * 判断是否为Location消息类型
     */
    private boolean isLocationMessage(EMMessage message) {
        return message.getType() == EMMessage.Type.LOCATION;
    }

    @Override//执行ExtendMenuItemClick事件监听器
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // The ids match the itemIds array set in initView, and an unknown id returns false.
        switch (itemId) {
            case 15://位置
                // Request code 1 is not matched in this class's onActivityResult, so its result
                // reaches only the parent's handler.
                startActivityForResult(new Intent(getContext(), ChoosePlaceActivity.class), 1);
                return true;
            case 16://故障反馈
                Intent intent = new Intent(getContext(), MalfunctionRepairActivity.class);
                Bundle bundle = new Bundle();
                // The repair screen receives the chat type, the conversation id inherited from
                // EaseChatFragment as toChatUsername, and the organisation id.
                bundle.putInt("em_chattype", chatType);
                bundle.putString("em_chatid", toChatUsername);
                bundle.putString("org_id", orgId);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            case 17://图片
                // The camera opens only after the storage and camera permissions are granted; no
                // denial handling is set here.
                PermissionHelper.create(getActivity()).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        CameraHelper.openCamera(getActivity());//调用zhihu多图选择
                    }
                });
                return true;
        }
        return false;
    }

    private void setMessageCallback(EMMessage message) {
        /**
         * {@link EMCallBack#onSuccess()} 消息发送到服务器的成功回调.
         * {@link EMCallBack#onError(int, String)} 消息发送到服务器失败回调.
         * {@link EMCallBack#onProgress(int, String)} 消息在发送过程中的进度回调，用于文件消息.
         * 每条消息监听都需要设置此监听。
         */
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, final String s) {
                // The send can finish after the fragment is detached, when getActivity() is null;
                // the callback then returns without logging.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.logDebug("onError：---int :" + i + "  ---String:" + s + "isLogin:" + ChatHelper.getInstance().isLoggedIn());
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    @Override//发起请求，结果返回的回调
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 304, result 10006 deletes the conversation and refreshes the list while
        // keeping the screen open. Result 10001 does the same and then closes the hosting
        // activity.
        if (requestCode == 304 && resultCode == 10006) {
            EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
            messageList.refresh();
        }
        if (requestCode == 304 && resultCode == 10001) {
            EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
            messageList.refresh();
            getActivity().finish();
        }
        // Only the first selected image is sent, and an empty selection sends nothing. The result
        // code is not checked, only that data is present.
        if (requestCode == 8738 && data != null) {
            List<Uri> result = Matisse.obtainResult(data);
            if (result != null && result.size() > 0) {
                sendPicByUri(result.get(0));//发送消息操作
            }
        }

        // Runs for every result after the cases above, so the parent still receives all of them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //自定义消息类型
    enum MessageType {
        MESSAGE_TYPE_SENT_REMOTE_ASSISTANCE,//远程协助类型的消息
        MESSAGE_TYPE_SENT_FAULT_FEEDBACKE,//故障反馈单类型
        MESSAGE_TYPE_RECV_FAULT_FEEDBACKE,
        MESSAGE_TYPE_RECV_FAULT_REMIND,//故障提醒
        MESSAGE_TYPE_RECV_MAINTAIN_REMIND,//保养提醒
        MESSAGE_TYPE_SEND_REPAIR_PLAN,//维修方案
        MESSAGE_TYPE_RECV_REPAIR_PLAN,
        MESSAGE_TYPE_SEND_REPAIR_REPORT,//维修报告
        MESSAGE_TYPE_RECV_REPAIR_REPORT,
        MESSAGE_TYPES_RECV_TIRE_PRESSURE,//胎压提醒
        MESSAGE_TYPES_RECV_WARNING_REMIND//车辆报警通知
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider object is created on each call.
        return new CustomChatRowProvider();
    }
}
