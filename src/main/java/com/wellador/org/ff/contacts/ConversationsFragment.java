/*
 * Adjusts the EaseUI conversation list: it tints the fake status bar, sets the title, opens
 * ChatActivity on a tap, offers deletion on a long press, and supplies secondary text for location
 * and image last messages. The tap listener fills the intent extras from the nickname and avatar
 * info that UserInfoStore keeps under the conversation id. An OK result for request 127 opens a
 * chat for the returned group id and refreshes the list. The list view's long-click and helper
 * hooks both point back at this fragment.
 */
package com.wellador.org.ff.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;
import com.wellador.org.ff.common.view.ConfirmDialog2;

public class ConversationsFragment extends EaseConversationListFragment implements AdapterView.OnItemLongClickListener, EaseConversationList.EaseConversationListHelper {
    /**
     * The fake_status_bar view from the fragment layout, tinted with the theme orange colour in
     * initView.
     */
    View fakeStatusBar;

    @Override
    protected void initView() {
        // getView() must already be non-null here, since the status bar and the title bar lookup
        // in setupTitleBar both read from it.
        super.initView();
        fakeStatusBar = getView().findViewById(R.id.fake_status_bar);
        fakeStatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_orange));
        setupTitleBar();
    }

    protected void setupTitleBar() {
        EaseTitleBar easeTitleBar = findTitleBar();
        easeTitleBar.setTitle(getString(R.string.mainactivty_message));
        easeTitleBar.setBackgroundResource(R.color.theme_title_bar);
        // Long clicks go to onItemLongClick, and secondary text comes from onSetItemSecondaryText
        // of this fragment.
        conversationListView.setOnItemLongClickListener(this);
        conversationListView.setConversationListHelper(this);
        // A tap opens the chat with the extras the notification intent of ChatHelper carries.
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // info is null when the store has no entry for this id. The title, uuid and org_id
                // extras are then left out, while userId and chatType are always set. nullToEmpty
                // keeps the extras that are added as strings.
                NicknameAvatarInfo info = UserInfoStore.getInstance().getNicknameAvatarInfo(conversation.conversationId());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("userId", conversation.conversationId());
                // Group conversations get the group chat type; every other conversation type is
                // sent as a single chat.
                intent.putExtra("chatType", conversation.getType() == EMConversation.EMConversationType.GroupChat
                        ? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
                if (info != null) {
                    intent.putExtra("title", StringUtils.nullToEmpty(info.getNickName()));
                    intent.putExtra("uuid", StringUtils.nullToEmpty(info.getUuid()));
                    intent.putExtra("org_id", StringUtils.nullToEmpty(info.getOrgId()));
                }
                startActivity(intent);
            }
        });
    }

    private EaseTitleBar findTitleBar() {
        return (EaseTitleBar) getView().findViewById(R.id.title_bar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 127 with RESULT_OK and a result that carries extras opens ChatActivity with
        // chatType 2, the returned groupId as userId and a null title.
        if (requestCode == 127) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ChatActivity.class);
                    String groupId = data.getStringExtra("groupId");
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 2);
                    bundle.putString("userId", groupId);
                    bundle.putString("title", null);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
        // The refresh runs for every OK result of request 127, even when no extras came back and
        // no chat was opened, and it is posted through runOnUiThread.
        if (resultCode == Activity.RESULT_OK && requestCode == 127) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Kept as a field so the same Runnable is reused for each refresh post.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item shows no dialog. true is still returned, so the long click counts as
        // consumed.
        final EMConversation conversation = conversationListView.getItem(position);
        if(conversation != null) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), getString(R.string.delete_the_session));
            dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // delete conversation
                    if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                        EaseAtMessageHelper.get().removeAtMeGroup(conversation.conversationId());
                    }
                    EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                    refresh();
                }
            });

            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        return true;
    }

    @Override
    public String onSetItemSecondaryText(EMMessage lastMessage) {
        //如果当前消息是位置信息，就在会话列表显示位置
        if (lastMessage.getType() == EMMessage.Type.LOCATION) {
            return lastMessage.getBody().toString();
        } else if (lastMessage.getType() == EMMessage.Type.IMAGE) {
            return "图片";
        }
        return null;
    }
}
