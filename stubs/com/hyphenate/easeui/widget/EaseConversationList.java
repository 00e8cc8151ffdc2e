/**
 * Stand-in for the EaseUI kit's EaseConversationList (not served by any registry): a list of
 * conversations, each row with the partner's name, the time and text of the last message and the
 * number of unread messages.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationList extends ListView {

    public interface EaseConversationListHelper {
        /** The second line of a row; null keeps the default text of the last message. */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private EaseConversationListHelper conversationListHelper;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void init(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** The conversation at the position, or null when there is none. */
    public EMConversation getItem(int position) {
        return position >= 0 && position < conversations.size() ? conversations.get(position) : null;
    }

    public void setConversationListHelper(EaseConversationListHelper helper) {
        conversationListHelper = helper;
    }

    private class ConversationAdapter extends BaseAdapter {
        /**
         * This stub always formats the time as month-day and hours-minutes, unlike EaseUI, which
         * shows a relative timestamp for the last message.
         */
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            if (convertView == null) {
                holder = new RowHolder(getContext());
                convertView = holder.root;
                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            EMConversation conversation = getItem(position);
            EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
            holder.name.setText(user == null ? conversation.conversationId() : user.getNick());
            EMMessage last = conversation.getLastMessage();
            String text = null;
            if (last != null) {
                holder.time.setText(timeFormat.format(new Date(last.getMsgTime())));
                if (conversationListHelper != null) {
                    text = conversationListHelper.onSetItemSecondaryText(last);
                }
                if (text == null) {
                    text = EaseCommonUtils.getMessageDigest(last, getContext());
                }
            } else {
                holder.time.setText("");
            }
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat
                    && EaseAtMessageHelper.get().hasAtMeMsg(conversation.conversationId())) {
                text = "[有人@我]" + (text == null ? "" : text);
            }
            holder.message.setText(text);
            int unread = conversation.getUnreadMsgCount();
            holder.unread.setText(String.valueOf(unread));
            holder.unread.setVisibility(unread > 0 ? VISIBLE : GONE);
            return convertView;
        }
    }

    /** A row built in code: name and time on the first line, text and unread count below. */
    private static class RowHolder {
        final LinearLayout root;
        final TextView name;
        final TextView time;
        final TextView message;
        final TextView unread;

        /**
         * Rows here have no avatar, unlike EaseUI's conversation rows, which show the partner's
         * avatar beside the name.
         */
        RowHolder(Context context) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout top = new LinearLayout(context);
            name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setSingleLine(true);
            top.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(context);
            top.addView(time);
            root.addView(top);
            LinearLayout bottom = new LinearLayout(context);
            message = new TextView(context);
            message.setSingleLine(true);
            bottom.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            bottom.addView(unread);
            root.addView(bottom);
        }
    }
}
