/*
 * Renders a repair report message as a card row on the left or right by message direction. Setup
 * parses the "RepairReport" string attribute into MaintenanceProcessChatInfo and always sets the
 * report title and icon. The fault number, plate with brand and message text follow only when the
 * payload parses, and then the send status or read acknowledgement is handled. The same layouts
 * are used by the fault feedback and repair plan cards.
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

public class RepairReportChatRowText extends EaseChatRow {
    /**
     * Card container that holds fault code, title and icon; getContentView returns it.
     */
    View bubble;
    TextView faultCodeText;
    TextView titleText;
    ImageView iconView;
    TextView licensePlateText;
    TextView contentText;
    private MaintenanceProcessChatInfo chatInfo;
    public RepairReportChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages take the left layout, all others the right one; onFindViewById expects
        // this layout to be attached before it runs.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_chat_fault_repair_left : R.layout.item_chat_fault_repair_right, this);
    }

    @Override
    protected void onFindViewById() {
        bubble=(View) findViewById(R.id.bubble);
        faultCodeText=(TextView)bubble.findViewById(R.id.tv_fault_code_content);
        titleText=(TextView)bubble.findViewById(R.id.tv_msg_title);
        iconView=(ImageView)bubble.findViewById(R.id.imgv_icon);
        licensePlateText=(TextView)findViewById(R.id.tv_pn);
        contentText=(TextView)findViewById(R.id.tv_content);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Asks the list adapter to redraw after the message changes, for example after a status
        // change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        chatInfo= JSONObject.parseObject(message.getStringAttribute("RepairReport", null), MaintenanceProcessChatInfo.class);
        titleText.setText(context.getResources().getString(R.string.repair_report));
        iconView.setImageResource(R.drawable.icon_service_report);
        // A missing or unparsable payload leaves only title and icon set and skips the status
        // handling below.
        if(chatInfo==null){
            return;
        }
        faultCodeText.setText(StringUtils.nullToEmpty(chatInfo.getSeq()));
        // Builds plate(brand) from two null-safe parts, so plate "A1" and brand "B" give "A1(B)".
        licensePlateText.setText(StringUtils.nullToEmpty(chatInfo.getLicensePlate())+"("+StringUtils.nullToEmpty(chatInfo.getBrandDescription())+")");
        // Uses the same message label as the repair plan card.
        contentText.setText("维修方案:"+StringUtils.nullToEmpty(chatInfo.getMessage()));
        updateMessageStatus();
    }

    /**
     * Sent messages map SUCCESS to no indicator, FAIL and CREATE to the status view, and
     * INPROGRESS to the progress bar, while other states change nothing. Received single chat
     * messages that are not yet acked are acknowledged as read to the sender. A HyphenateException
     * is printed and otherwise ignored, so rendering continues.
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
