/*
 * Connects the app to the Hyphenate EaseUI chat SDK through one shared ChatHelper instance. init2
 * must run first: it stores the context and the EaseUI instance that the listeners, providers and
 * message factories use later, then registers the notification, user-profile and settings
 * providers and the message and connection listeners. Incoming messages raise local notifications,
 * unless the user settings block them, and command messages update stored vehicle reminders or
 * broadcast a contact refresh. Other screens use it to log in, to build fault and repair messages
 * carrying JSON attributes, and to send messages with sender or group attributes. Disconnects are
 * handled on the main thread with a toast, a logout or a blocking dialog.
 */
package com.wellador.org.ff.ease;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.NetUtils;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.DateUtils;
import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.lifecycle.ActivityLifecycleTracker;
import com.wellador.org.ff.common.mydialog.AlertDialog;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;
import com.wellador.org.ff.contacts.ChatActivity;
import com.wellador.org.ff.contacts.FaultMessageChecker;
import com.wellador.org.ff.login.ChangePwdActivity;
import com.wellador.org.ff.message.bean.RepairReportDetailsInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatHelper {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ChatHelper instance;

    /**
     * Set only when EaseUI init succeeds in init2. Until then it is null, and the listeners and
     * providers that read it must not run.
     */
    private EaseUI easeUI;
    /**
     * Set together with easeUI in init2. It is used for broadcasts, string resources, toasts and
     * logout calls.
     */
    private Context context;
    /**
     * Holds the account-conflict dialog so its own click handlers can dismiss it. Each handler
     * sets it back to null.
     */
    AlertDialog dialog;

    /**
     * Registered with the chat manager at the end of init2, after all providers are in place.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage em : messages) {
                // A local notification is posted only while no EaseUI activity is in the
                // foreground. An open chat screen therefore suppresses it.
                if (easeUI.hasForegroundActivies() == false) {
                    easeUI.getNotifier().notify(em);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage em : messages) {
                // The command's payload is its action string, which is either a plain tag such as
                // "ugm" or a JSON text.
                EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) em.getBody();
                handleNewVehicleReminder(cmdMessageBody);
                if (TextUtils.equals(cmdMessageBody.action(),"ugm")){// 通知联系人页面更新
                    Intent intent = new Intent();
                    // Receivers must register this exact action string to refresh the contacts
                    // list.
                    intent.setAction("com.wellador.org.ff.contactperson.updata");
                    context.sendBroadcast(intent);
                }
            }
        }
        //新增车辆时提醒
        private void handleNewVehicleReminder(EMCmdMessageBody cmdMessageBody) {
            // The substring test is a cheap filter, so JSON parsing runs only on actions that
            // mention the tag. The parsed "tag" field must then match exactly.
            if (cmdMessageBody.action().contains("新增车辆提醒")) {
                JSONObject jsonObject = JSONObject.parseObject(cmdMessageBody.action());
                if (TextUtils.equals(jsonObject.getString("tag"), "新增车辆提醒")) {
                    String vehicleId = jsonObject.getString("vehicleId");
                    // Only the latest vehicle id is kept, while the count grows by one per
                    // reminder. For example, a stored count of 2 and an action
                    // {"tag":"新增车辆提醒","vehicleId":"12"} give an id of "12" and a count of 3.
                    UserSettings.getInstance().setUnEditedVehicleId(vehicleId);
                    int unreadNewVehicleCount = UserSettings.getInstance().getUnEditedVehicleCount();
                    UserSettings.getInstance().setUnEditedVehicleCount(unreadNewVehicleCount + 1);
                }
            }
        }


        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {

        }
    };

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public void init2(Context context) {
        EMOptions options = new EMOptions();
        // Group and friend invitations are not accepted automatically.
        options.setAcceptInvitationAlways(false);
        // When EaseUI init returns false, nothing below runs and context and easeUI stay null.
        // easeUI is assigned before the provider setup because those methods dereference it.
        if (EaseUI.getInstance().init(context, options)) {
            this.context = context;
            easeUI = EaseUI.getInstance();
            initNotificationInfoProvider();
            setupExtras();
            EMClient.getInstance().addConnectionListener(new ConnectionStateListener());
            initUserProfileProvider();
            initSettingsProvider();
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }

    /**
     * 初始化提供"好友信息"的Provider
     * 提供SDK需要的用户信息给SDK
     */
    private void initUserProfileProvider() {
        // The SDK calls this to resolve a chat id into a display name and avatar. It never returns
        // null, and falls back to empty strings when the store has no profile, so callers always
        // get a non-null nickname.
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String userId) {
                EaseUser easeUser = new EaseUser(userId);
                // 通过环信id获取用户信息
                NicknameAvatarInfo info = UserInfoStore.getInstance().getNicknameAvatarInfo(userId);
                if (info != null) {
                    easeUser.setNickname(StringUtils.nullToEmpty(info.getNickName()));
                    easeUser.setAvatar(StringUtils.nullToEmpty(info.getHeadPicPath()));
                } else {
                    easeUser.setNickname("");
                    easeUser.setAvatar("");
                }
                return easeUser;
            }
        });

    }

    private void initSettingsProvider() {
        EaseAvatarOptions myAvatarOptions = new EaseAvatarOptions();
        // Avatar options must be set before the settings provider so that avatars render with this
        // shape.
        myAvatarOptions.setAvatarShape(1);
        easeUI.setAvatarOptions(myAvatarOptions);
        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                if (message == null) {
                    return UserSettings.getInstance().isNewMsgEnabled();
                }
                // A null message uses only the global notify switch. A non-null message is blocked
                // when its chat or group check fails; otherwise it is allowed.
                if (!isNotifyAllowedForChat(message) || !isNotifyAllowedForGroup(message)) {
                    // Both checks can fail only through isNewMsgEnabled returning false, so this
                    // condition is then false as well. For example, a chat message with new
                    // messages switched off returns false here.
                    if (UserSettings.getInstance().isNewMsgEnabled() && isNotifyBlockedByTime()) {
                        return true;
                    }
                    return false;
                }
                // Messages that FaultMessageChecker treats as neither chat nor group pass both
                // checks and are allowed whatever the global switch says.
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return UserSettings.getInstance().isSoundEnabled(); // 设置是否具有声音提示
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return UserSettings.getInstance().isShockEnabled(); // 设置是否具有震动提示
            }

            @Override
            public boolean isSpeakerOpened() {
                // Playback always goes to the speaker, with no user setting involved.
                return true; // 设置是否具有听筒播放状态
            }

        });
    }


    // 判断是否要阻塞聊天的消息
    public boolean isNotifyAllowedForChat(EMMessage msg) {
        // For non-chat messages this check always passes, leaving the decision to the group check.
        if (FaultMessageChecker.isChatMessage(msg)) {
            return UserSettings.getInstance().isNewMsgEnabled();
        } else {
            return true;
        }
    }


    // 判断是否要阻塞群聊的消息
    public boolean isNotifyAllowedForGroup(EMMessage msg) {
        if (FaultMessageChecker.isGroupMessage(msg)) {
            return UserSettings.getInstance().isNewMsgEnabled();
        } else {
            return true;
        }
    }


    // 开启时间段设置时判断是否处于设置的时间段内,未开启时返回true
    public boolean isNotifyBlockedByTime() {
        // The four settings are joined into "HH:MM"-style strings. For example, start "22" and
        // "30" become "22:30".
        if (UserSettings.getInstance().isPreventInterruptionEnabled()) {
            String fromHourSetting = UserSettings.getInstance().getStartHour();
            String fromMinuteSetting = UserSettings.getInstance().getStartMinute();
            String toHourSetting = UserSettings.getInstance().getEndHour();
            String toMinuteSetting = UserSettings.getInstance().getEndMinute();

            String settingStartTime = fromHourSetting + ":" + fromMinuteSetting;
            String settingEndTime = toHourSetting + ":" + toMinuteSetting;

            // The result is true only when DateUtils reports the start as passed and the end as
            // not yet passed.
            return DateUtils.isTimePassed(settingStartTime) && !DateUtils.isTimePassed(settingEndTime);
        } else {
            return true;
        }
    }

    /* 环信登录的回调接口 */
    public interface LoginCallback {
        /**
         * Called on the SDK's callback thread after groups and conversations have been loaded.
         */
        void onSuccess2();
        /**
         * Receives only the SDK's error text, not its numeric code.
         */
        void onError2(String s);
    }


    /* 环信的登录, 异步操作 */
    public void login(String mobile, String secret, final LoginCallback callback) {
        // Runs asynchronously. A null callback is allowed, and the result is then just dropped.
        EMClient.getInstance().login(mobile, secret, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory before the caller is told of
                // success, so code in onSuccess2 can read them at once.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                if (callback != null) {
                    callback.onSuccess2();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onError2(s);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }


    protected void initNotificationInfoProvider() {
        // 用户提供通知栏相关的信息
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                // 修改标题
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                // 设置小图标
                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, context);
                if (message.getType() == EMMessage.Type.TXT) {
                    // Bracketed tokens of two or three characters become a generic emoji label.
                    // For example, "hi[微笑]" becomes "hi[表情]". Only text messages are rewritten.
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // Resolves through the user-profile provider set above. An @-mention replaces the
                // ticker with the formatted mention string, using the nickname when available and
                // the raw sender id otherwise.
                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                if (user != null) {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(context.getString(R.string.at_your_in_group), user.getNick());
                    }
                    return user.getNick() + ": " + ticker;
                } else {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(context.getString(R.string.at_your_in_group), message.getFrom());
                    }
                    return message.getFrom() + ": " + ticker;
                }
            }

            // 通知栏的描述
            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // Only the message count is shown. fromUsersNum is not used.
                return String.format(context.getString(R.string.recv_message_num), messageNum + "");
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知栏跳转事件
                Intent intent = new Intent(context, ChatActivity.class);

                // Group notifications open the group, keyed by the message's recipient id, and
                // single chats open the sender. Any other chat type leaves the bundle without
                // userId or chatType.
                EMMessage.ChatType chatType = message.getChatType();
                Bundle bundle = new Bundle();

                LogUtil.logDebug("消息通知 userName:" + message.getUserName() + "\ntoUserID:" + message.getTo() + "\nfromUserID:" + message.getFrom());
                NicknameAvatarInfo info = null;
                if (chatType == EMMessage.ChatType.GroupChat) {  // 群聊
                    info = UserInfoStore.getInstance().getNicknameAvatarInfo(message.getTo());
                    bundle.putString("userId", message.getTo());
                    bundle.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
                } else if (chatType == EMMessage.ChatType.Chat) { // 单聊
                    info = UserInfoStore.getInstance().getNicknameAvatarInfo(message.getFrom());
                    bundle.putString("userId", message.getFrom());
                    bundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                }
                // Title, uuid and org_id are added only when a stored profile exists. null values
                // become empty strings.
                if (info != null) {
                    bundle.putString("title", StringUtils.nullToEmpty(info.getNickName()));
                    bundle.putString("uuid", StringUtils.nullToEmpty(info.getUuid()));
                    bundle.putString("org_id", StringUtils.nullToEmpty(info.getOrgId()));
                }
                intent.putExtras(bundle);

                return intent;
            }
        });

    }


    /**
     * 设置用户属性
     */
    public void setUserAttributes(EMMessage message) {
        // Attaches the logged-in user's name and avatar so that receivers can show the sender
        // without a lookup.
        message.setAttribute("userName", App.getInstance().getUserInfo().getName());
        message.setAttribute("headImageUrl", App.getInstance().getUserInfo().getHeadPicPath());
    }


    /**
     * 设置群属性
     */
    public void setGroupAttributes(EMMessage message, String groupName, String avatar, String uuid) {
        // The values are stored as given. Null arguments pass straight to the SDK.
        message.setAttribute("groupName", groupName);
        message.setAttribute("heardImgUrl", avatar);
        message.setAttribute("uuid", uuid);
    }


    /**
     * 根据故障提交信息创建一条故障反馈消息
     */
    public EMMessage createFaultFeedbackMessage(MaintenanceProcessChatInfo info, String to) {
        // The text body is a localized label for clients that only show text. The full info goes
        // as a fastjson string under the "faultFeedback" attribute. This needs context, so init2
        // must have succeeded.
        EMMessage message = EMMessage.createTxtSendMessage(context.getResources().getString(R.string.fault_feedback), to);
        message.setAttribute("faultFeedback", JSONObject.toJSONString(info));
        return message;
    }

    /**
     * 根据维修处理信息创建一条维修方案消息
     */
    public EMMessage createRepairPlanMessage(MaintenanceProcessChatInfo info, String to) {
        // Same pattern as the fault message, with the payload under "RepairPlan".
        EMMessage message = EMMessage.createTxtSendMessage(context.getResources().getString(R.string.repair_plan), to);
        message.setAttribute("RepairPlan", JSONObject.toJSONString(info));
        return message;
    }

    /**
     * 根据维修详情创建一条消息
     */
    public EMMessage createRepairReportMessage(RepairReportDetailsInfo info, String to) {
        // Shares the "RepairReport" key and label with createProcessRepairReportMessage, but
        // serializes a RepairReportDetailsInfo instead.
        EMMessage message = EMMessage.createTxtSendMessage(context.getResources().getString(R.string.repair_report), to);
        message.setAttribute("RepairReport", JSONObject.toJSONString(info));
        return message;
    }

    /**
     * 根据维修处理信息创建一条维修报告消息
     */
    public EMMessage createProcessRepairReportMessage(MaintenanceProcessChatInfo info, String to) {
        // Same key and label as createRepairReportMessage, with a MaintenanceProcessChatInfo
        // payload.
        EMMessage message = EMMessage.createTxtSendMessage(context.getResources().getString(R.string.repair_report), to);
        message.setAttribute("RepairReport", JSONObject.toJSONString(info));
        return message;
    }


    /**
     * 发送一条消息
     */
    public void sendMessage2(EMMessage message, EMMessage.ChatType type) {
        // The profile is looked up by the message's user name and used only for non-single chats.
        // Without a stored profile (contacts not synced yet) the group attributes are left out.
        NicknameAvatarInfo info = UserInfoStore.getInstance().getNicknameAvatarInfo(message.getUserName());
        // 设置消息属性
        if (type == EMMessage.ChatType.Chat) {// 单聊
            // Single chats carry the current user's attributes, and the profile looked up above is
            // ignored.
            setUserAttributes(message);
        } else if (info != null) { // 群聊
            setGroupAttributes(message, info.getNickName(), info.getHeadPicPath(), info.getUuid());
        }
        // The chat type is set after the attributes and before sending, so the SDK routes the
        // message as a single or group chat.
        message.setChatType(type);
        // 发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }


    // 判断是否登录环信
    public boolean isLoggedIn() {
        // Reports whether an earlier login session exists in the SDK, not whether the connection
        // is live.
        return EMClient.getInstance().isLoggedInBefore();
    }


    /**
     * Called from init2 and currently does nothing.
     */
    public void setupExtras() {

    }

    /**
     * 连接监听listener
     */
    private class ConnectionStateListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            // 连接成功
            LogUtil.logDebug("onConnected():成功");
            // Re-registers the profile provider on each successful connection.
            initUserProfileProvider();
        }

        @Override
        public void onDisconnected(final int errorCode) {
            LogUtil.logDebug("onDisconnected():退出" + errorCode);
            // The activity is captured on the listener's thread at disconnect time and later used
            // on the main thread for the dialog.
            final Context currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();

            // Emits the error code once and handles it on the main thread, because toasts and
            // dialogs need the UI thread.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    emitter.onNext(errorCode);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // Only the removed-user and other-device codes are handled here. Any other
                    // code leads to no action.
                    if (errorCode == EMError.USER_REMOVED) { // 显示帐号已经被移除
                        ToastUtils.showShort2(context, "帐号已经被移除");
                        App.getInstance().logout(context);
                    } else if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) { // 显示帐号在其他设备登录
                        // The dialog is shown only when an activity is current both now and at the
                        // moment the disconnect was captured.
                        if (ActivityLifecycleTracker.getInstance().getCurrentActivity() != null) {
                            if (currentActivity == null) {
                                return;
                            }
                            dialog = new AlertDialog.AlertDialogBuilder(currentActivity)
                                    .setLayoutRes(R.layout.dialog_two_btn)
                                    .setText(R.id.tv_message, "您的账号于别处登陆，如非本人操作，密码可能已泄漏，建议重置密码。")
                                    .setText(R.id.btn_cancel, "重置密码")
                                    .setTextColor(R.id.btn_cancel, R.color.text_light_black)
                                    .setText(R.id.btn_ok, "立即登录")
                                    .setSize(DensityUtils.dp2px(currentActivity, 280), ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setOnClickListener(R.id.rl_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Logs out, then detaches the listener and dismisses
                                            // and clears the dialog so that it cannot fire twice.
                                            App.getInstance().logout(context);
                                            dialog.findViewById(R.id.rl_ok).setOnClickListener(null);
                                            dialog.dismiss();
                                            dialog = null;
                                        }
                                    })
                                    .setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the password-change screen and finishes the
                                            // current activity, which the cast assumes is an
                                            // Activity.
                                            Intent intent = new Intent(currentActivity, ChangePwdActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("flag", "a");
                                            intent.putExtras(bundle);
                                            currentActivity.startActivity(intent);
                                            ((Activity) currentActivity).finish();
                                            dialog.findViewById(R.id.rl_cancel).setOnClickListener(null);
                                            dialog.dismiss();
                                            dialog = null;
                                        }
                                    })
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                            // Consumes the first back-key press, so together with
                                            // the non-cancelable settings the dialog can only be
                                            // closed by its buttons.
                                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    }).create();

                            dialog.show();

                        } else if (errorCode != EMError.NETWORK_ERROR) {
                            // Reached only for the other-device code when the tracker has no
                            // current activity. The toast depends on whether a network is
                            // available.
                            if (NetUtils.hasNetwork(context)) {
                                //连接不到聊天服务器
                                ToastUtils.showShort2(context, "链接聊天服务器失败");
                            } else {
                                //当前网络不可用，请检查网络设置
                                ToastUtils.showShort2(context, "当前网络不可用，请检查网络设置");
                            }
                        }
                    }
                }
            });
        }
    }
}
