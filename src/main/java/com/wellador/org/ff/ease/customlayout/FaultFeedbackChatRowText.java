/*
 * Renders a chat message that carries a fault feedback record as a card row in an EaseUI chat
 * list. The layout side is picked from the message direction, and the card's views are then looked
 * up inside it. Setup reads the "faultFeedback" string attribute, parses it as JSON into a
 * MaintenanceProcessChatInfo and fills the card. After that, an outgoing message's send status
 * drives the inherited progressBar and statusView, while an incoming one-to-one message gets a
 * read acknowledgement.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

/**
 * @描述：故障反馈
 */

public class FaultFeedbackChatRowText extends EaseChatRow {
    /**
     * Container of the card; the fault code, title and icon views are searched inside it, and
     * getContentView returns it.
     */
    View bubble;
    TextView faultCodeText;
    TextView titleText;
    ImageView iconView;
    TextView licensePlateText;
    TextView contentText;
    /**
     * Payload parsed by the latest setup call; it stays null when the attribute does not parse
     * into an object.
     */
    private MaintenanceProcessChatInfo chatInfo;
    public FaultFeedbackChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages use the left-hand layout and all others use the right-hand one, so
        // both layouts must define every id looked up in onFindViewById, which needs this layout
        // attached first.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_chat_fault_repair_left : R.layout.item_chat_fault_repair_right, this);
    }

    @Override
    protected void onFindViewById() {
        bubble=(View) findViewById(R.id.bubble);
        faultCodeText=(TextView)bubble.findViewById(R.id.tv_fault_code_content);
        titleText=(TextView)bubble.findViewById(R.id.tv_msg_title);
        iconView=(ImageView)bubble.findViewById(R.id.imgv_icon);
        // The plate and content views are searched across the whole row, not only inside the
        // bubble.
        licensePlateText=(TextView)findViewById(R.id.tv_pn);
        contentText=(TextView)findViewById(R.id.tv_content);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Asks the list adapter to redraw, so a changed message status reaches the screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        chatInfo = JSONObject.parseObject(message.getStringAttribute("faultFeedback", null), MaintenanceProcessChatInfo.class);
        titleText.setText(context.getResources().getString(R.string.fault_feedback));
        iconView.setImageResource(R.drawable.icon_fault_repair);
        // Title and icon are set before this check, so a card without a payload still shows its
        // heading, while its body texts and send status are left as they were.
        if(chatInfo==null){
            return;
        }
        faultCodeText.setText(StringUtils.nullToEmpty(chatInfo.getSeq()));
        // Joins plate and brand as plate(brand), with missing parts turned into empty strings;
        // plate "A1" with no brand shows "A1()".
        licensePlateText.setText(StringUtils.nullToEmpty(chatInfo.getLicensePlate())+"("+StringUtils.nullToEmpty(chatInfo.getBrandDescription())+")");
        // Puts the fault symptom label in front of the message text.
        contentText.setText("故障现象:"+StringUtils.nullToEmpty(chatInfo.getMessage()));
        // Runs only after the body is filled, so a card without a payload never changes its status
        // views or sends a read acknowledgement.
        updateMessageStatus();
    }

    /**
     * For sent messages, SUCCESS hides both indicators, FAIL and CREATE show only the status view,
     * INPROGRESS shows only the progress bar, and any other status changes nothing. For received
     * messages, a read acknowledgement goes to the sender only in a single chat that is not yet
     * acked; a HyphenateException is printed and otherwise ignored, so the row still renders.
     */
    protected void updateMessageStatus() {
        // 发送方
        if (message.direct() == EMMessage.Direct.SEND) {
            EMMessage.Status status = message.status();
            switch (status) {
                case SUCCESS: // 发送成功
                    progressBar.setVisibility(GONE);
                    statusView.setVisibility(GONE);
                    break;
                case FAIL: // 发送失败
                    progressBar.setVisibility(GONE);
                    statusView.setVisibility(VISIBLE);
                    break;
                case INPROGRESS: // 发送中
                    progressBar.setVisibility(VISIBLE);
                    statusView.setVisibility(GONE);
                    break;
                case CREATE:
                    progressBar.setVisibility(GONE);
                    statusView.setVisibility(VISIBLE);
                default:
                    break;
            }
            // 收到消息
        } else {
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public View getContentView() {
        return bubble;
    }
}
