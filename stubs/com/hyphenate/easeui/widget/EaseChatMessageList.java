/**
 * Stand-in for the EaseUI kit's EaseChatMessageList (not served by any registry): lists the
 * messages of one conversation, using the app's custom rows where its provider has one and a
 * plain text row otherwise.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends ListView {

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }

    private String conversationId;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private final MessageAdapter adapter = new MessageAdapter();

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }

    /** Shows the conversation with the given user or group id. */
    public void init(String conversationId, EaseCustomChatRowProvider rowProvider) {
        this.conversationId = conversationId;
        this.rowProvider = rowProvider;
        setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Reloads the messages from the chat client. */
    public void refresh() {
        EMConversation conversation = conversationId == null ? null
                : EMClient.getInstance().chatManager().getConversation(conversationId);
        adapter.messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (adapter.getCount() > 0) {
            setSelection(adapter.getCount() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return (rowProvider == null ? 0 : rowProvider.getCustomChatRowTypeCount()) + 1;
        }

        /** 0 is the plain row; a custom row keeps the type its provider gives it. */
        @Override
        public int getItemViewType(int position) {
            if (rowProvider == null) {
                return 0;
            }
            int type = rowProvider.getCustomChatRowType(getItem(position));
            return type > 0 ? type : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter;
            if (convertView == null) {
                presenter = getItemViewType(position) > 0 ? rowProvider.getCustomChatRow(message, position, this) : null;
                if (presenter == null) {
                    presenter = new PlainChatRowPresenter();
                }
                // Any message without a custom row gets a plain text bubble in this stub, so image
                // or voice messages show only their digest text and no avatar, unlike EaseUI,
                // which has built-in rows with avatars for each message type.
                convertView = presenter.createChatRow(getContext(), message, position, this);
                convertView.setTag(presenter);
            } else {
                presenter = (EaseChatRowPresenter) convertView.getTag();
            }
            presenter.setup(message, position, itemClickListener);
            return convertView;
        }
    }

    private static class PlainChatRowPresenter extends EaseChatRowPresenter {
        @Override
        protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
            return new PlainChatRow(cxt, message, position, adapter);
        }
    }

    /** A bubble with the message text, on the right for sent and on the left for received messages. */
    private static class PlainChatRow extends EaseChatRow {
        private TextView bubble;

        PlainChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            bubble = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            bubble.setPadding(pad, pad, pad, pad);
            bubble.setTextColor(Color.BLACK);
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onViewUpdate(EMMessage msg) {
            onSetUpView();
        }

        @Override
        protected void onSetUpView() {
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            setGravity((sent ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            bubble.setBackgroundColor(sent ? Color.rgb(0xA8, 0xE0, 0x8C) : Color.WHITE);
            if (message.getType() == EMMessage.Type.LOCATION) {
                bubble.setText(EaseCommonUtils.getMessageDigest(message, context) + ((EMLocationMessageBody) message.getBody()).getAddress());
            } else {
                bubble.setText(EaseCommonUtils.getMessageDigest(message, context));
            }
        }
    }
}
