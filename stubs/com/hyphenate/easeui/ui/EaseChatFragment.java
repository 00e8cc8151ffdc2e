/**
 * Stand-in for the EaseUI kit's EaseChatFragment (not served by any registry): a plain chat screen
 * with a title bar, the message list of one conversation and an input menu (text, send, extend
 * menu). Messages go out through EMClient's chat manager; the app's helper sets their attributes,
 * handles bubble and extend-menu clicks and supplies the custom rows.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.wellador.org.ff.R;

import java.io.File;
import java.util.List;

public class EaseChatFragment extends Fragment {
    /** Request code of the place picker; its result carries latitude, longitude and address. */
    protected static final int REQUEST_CODE_MAP = 1;

    public interface EaseChatFragmentHelper {
        /** Called for every outgoing message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The right button of the title bar was clicked. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True when the click was handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    // Parallel arrays describing the extend-menu items: name, icon and item id.
    protected int[] itemStrings = {};
    protected int[] itemdrawables = {};
    protected int[] itemIds = {};
    private EaseChatFragmentHelper chatFragmentHelper;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
                if (TextUtils.equals(conversationId, toChatUsername) && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markConversationRead();
                            messageList.refreshSelectLast();
                        }
                    });
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    /** Finds the views in the fragment's view and fills the extend menu from the item arrays. */
    protected void initView() {
        View view = getView();
        titleBar = (EaseTitleBar) view.findViewById(R.id.title_bar);
        messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.input_menu);
        EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendListener = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                // The helper's result is ignored and nothing else happens when it returns false,
                // whereas EaseUI's fragment then handles its built-in items itself.
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        };
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendListener);
        }
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    protected void setUpView() {
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        titleBar.setTitle(user == null ? toChatUsername : user.getNick());
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }
        });
        messageList.init(toChatUsername, chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider());
        markConversationRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Closes the extend menu and clears the unread marks of this chat; the activity then leaves. */
    public void onBackPressed() {
        // The input menu's result is not checked and the activity is not finished here, unlike
        // EaseUI's fragment, which finishes it when inputMenu.onBackPressed() returns true.
        if (inputMenu != null) {
            inputMenu.onBackPressed();
        }
        markConversationRead();
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the place picker's result is handled. EaseUI's fragment also handles its camera and
        // gallery request codes, which this fragment never starts.
        if (requestCode == REQUEST_CODE_MAP && resultCode == Activity.RESULT_OK && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getContext(), "无法获取到您的位置信息", Toast.LENGTH_SHORT).show();
            } else {
                sendLocationMessage(latitude, longitude, address);
            }
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /** Sends the picture behind a file or content uri. */
    protected void sendPicByUri(Uri uri) {
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getContext(), "找不到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        sendImageMessage(path);
    }

    protected void sendMessage(EMMessage message) {
        message.setChatType(EaseConstant.getChatType(chatType));
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    private void markConversationRead() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}
