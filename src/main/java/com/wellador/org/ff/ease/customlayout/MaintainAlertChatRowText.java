/*
 * Renders a maintenance reminder message as a left-hand card. Setup parses the "maintainRemindVo"
 * string attribute into a MaintainRemindVo and shows the reminder title, the item name, brand,
 * plate and vehicle picture. The layout is the same one the tire pressure card fills, and both use
 * the same view ids.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.contacts.bean.MaintainRemindVo;

/**
 * 描述: 保养提醒
 */

public class MaintainAlertChatRowText extends EaseChatRow {
    View rootView;
    TextView titleText;
    TextView describeOneText;
    TextView describeTwoText;
    TextView carNameText;
    TextView carPnText;
    ImageView iconView;
    private MaintainRemindVo remindVo;
    Context appContext;
    public MaintainAlertChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        appContext=context;
    }

    @Override
    protected void onInflateView() {
        // Always the left-hand alert layout; inflate returns this row itself as rootView.
        rootView= inflater.inflate(R.layout.item_chat_fault_alert_left, this);
    }

    @Override
    protected void onFindViewById() {
        titleText=(TextView)rootView.findViewById(R.id.tv_title);
        describeOneText=(TextView)rootView.findViewById(R.id.tv_describe_one);
        describeTwoText=(TextView)rootView.findViewById(R.id.tv_describe_two);
        iconView=(ImageView)rootView.findViewById(R.id.imgv_icon);
        carNameText=(TextView)rootView.findViewById(R.id.tv_car_name);
        carPnText=(TextView)rootView.findViewById(R.id.tv_car_pn);
    }

    /**
     * Left empty, so a message update does not redraw this card.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // Every line below dereferences remindVo, so the attribute must parse into an object.
        remindVo= JSONObject.parseObject(message.getStringAttribute("maintainRemindVo", null),MaintainRemindVo.class);
        titleText.setText("保养提醒");
        // Forces the second description line visible before filling it with the item name; the
        // first description view is looked up but keeps whatever the layout gives it.
        describeTwoText.setVisibility(View.VISIBLE);
        describeTwoText.setText(StringUtils.nullToEmpty(remindVo.getItemName()));
        carNameText.setText(StringUtils.nullToEmpty(remindVo.getLmBrandStr()));
        carPnText.setText(StringUtils.nullToEmpty(remindVo.getLicensePlate()));
        // Glide shows img_vehicle while the vehicle picture loads; null strings become empty
        // before use.
        Glide.with(appContext).load(StringUtils.nullToEmpty(remindVo.getPhysicalPicPath())).placeholder(R.drawable.img_vehicle).into(iconView);
    }

    public View getContentView() {
        return rootView;
    }
}
