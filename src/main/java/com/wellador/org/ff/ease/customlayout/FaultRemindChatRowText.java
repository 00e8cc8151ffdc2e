/*
 * Renders a fault reminder message as a left-hand card that lists each fault of one vehicle. Setup
 * parses the "faultRemindVo" string attribute into a MsgFaultRemindEntity, fills title, brand,
 * plate and vehicle picture, and adds one child row per fault bean through createFaultItem.
 * Tapping a fault row opens a code list screen when the bean has both display text and an error
 * code, and a code details screen otherwise. getPriorityIcon picks the icon shown at the start of
 * each fault row.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.contacts.bean.MsgFaultRemindEntity;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;

/**
 * @描述：故障提醒
 */

public class FaultRemindChatRowText extends EaseChatRow {
    View rootView;
    TextView titleText;
    TextView carNameText;
    TextView carPnText;
    ImageView iconView;
    LinearLayout faultListLayout;
    private MsgFaultRemindEntity remindEntity;
    /**
     * Constructor context, used both for Glide and for inflating the fault rows.
     */
    Context appContext;

    public FaultRemindChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        appContext = context;
    }

    @Override
    protected void onInflateView() {
        // Always the left-hand layout, whatever the message direction; with a parent given,
        // inflate attaches the layout and returns that parent, so rootView is this row itself.
        rootView = inflater.inflate(R.layout.item_chat_fault_alert_left2, this);
    }

    @Override
    protected void onFindViewById() {
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        iconView = (ImageView) rootView.findViewById(R.id.imgv_icon);
        carNameText = (TextView) rootView.findViewById(R.id.tv_car_name);
        carPnText = (TextView) rootView.findViewById(R.id.tv_car_pn);
        // Container that receives the fault rows built in onSetUpView.
        faultListLayout = (LinearLayout) rootView.findViewById(R.id.list_view);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Redraws the whole list when the message changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // Every step below dereferences remindEntity, so setup needs the attribute to hold a
        // parsable object.
        remindEntity = JSONObject.parseObject(message.getStringAttribute("faultRemindVo", null), MsgFaultRemindEntity.class);
        if (remindEntity.getFaultBeanList() != null && !remindEntity.getFaultBeanList().isEmpty()) {
            Log.e("tAG", "msgEntity:" + remindEntity.getFaultBeanList().get(0).getErrorCode() + "---fmi:" + remindEntity.getFaultBeanList().get(0).getFmi() + "---spn:" + remindEntity.getFaultBeanList().get(0).getSpn() + "---sahex:" + remindEntity.getFaultBeanList().get(0).getSaHex() + "---sa:" + remindEntity.getFaultBeanList().get(0).getSa());
        }
        titleText.setText("故障提醒");
        if (remindEntity.getFaultBeanList() != null) {
            // Clears the earlier rows first, so running setup again on the same row replaces the
            // fault list instead of appending to it; a null list skips this block and leaves any
            // earlier rows in place.
            faultListLayout.removeAllViews();
            for (int i = 0; i < remindEntity.getFaultBeanList().size(); i++) {
                faultListLayout.addView(createFaultItem(remindEntity.getFaultBeanList().get(i)));
            }
        }
        carNameText.setText(StringUtils.nullToEmpty(remindEntity.getLmBrandStr()));
        carPnText.setText(StringUtils.nullToEmpty(remindEntity.getLicensePlate()));
        // Glide shows img_vehicle in the icon while the vehicle picture loads.
        Glide.with(appContext).load(StringUtils.nullToEmpty(remindEntity.getPhysicalPicPath())).placeholder(R.drawable.img_vehicle).into(iconView);
    }

    /**
     * Inflates the fault row without attaching it, so the caller can add it with addView, and
     * gives it full container width with wrap-content height. The row shows a priority icon, the
     * spn as code text and the description. Its click listener captures faultBean, so each row
     * opens the screen for its own fault.
     */
    private View createFaultItem(final MsgFaultRemindEntity.FaultBeanListBean faultBean) {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(appContext).inflate(R.layout.item_chat_fault_alert_list_item, faultListLayout, false);
        view.setLayoutParams(ll);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_priority);
        TextView tvFaultCode = (TextView) view.findViewById(R.id.tv_fault_code);
        TextView tvFaultDescribe = (TextView) view.findViewById(R.id.tv_describe);
        imageView.setImageResource(getPriorityIcon(faultBean.getPriority()));
        // The code text is taken from spn, not from errorCode.
        tvFaultCode.setText(StringUtils.toStringSafe(faultBean.getSpn()));
        tvFaultDescribe.setText(StringUtils.nullToEmpty(faultBean.getDescription()));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both faultCodeDisplay and errorCode must be non-empty to open the list screen
                // with vehicleId, faultCodeDisplay and errorCode as string extras; if either is
                // empty, the details screen receives a serialized FaultCodeInfo instead.
                if (!TextUtils.isEmpty(faultBean.getFaultCodeDisplay()) && !TextUtils.isEmpty(faultBean.getErrorCode())) {
                    bundle.putString("vehicleId", faultBean.getVehicleId());
                    bundle.putString("faultCodeDisplay", faultBean.getFaultCodeDisplay());
                    bundle.putString("errorCode", faultBean.getErrorCode());
                    Intent intent = new Intent(view.getContext(), SingleFaultCodeListActivity.class);
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                } else {
                    FaultCodeInfo faultCodeInfo = new FaultCodeInfo();
                    // In this branch the error code field is filled from spn, and fmi is turned
                    // into a string by concatenation.
                    faultCodeInfo.setErrorCode(StringUtils.toStringSafe(faultBean.getSpn()));
                    faultCodeInfo.setFmi(faultBean.getFmi() + "");
                    faultCodeInfo.setSaHex(StringUtils.nullToEmpty(faultBean.getSaHex()));
                    faultCodeInfo.setLmBrandId(StringUtils.nullToEmpty(faultBean.getLmBrandId()));
                    faultCodeInfo.setFaultCodeDisplay(StringUtils.nullToEmpty(faultBean.getFaultCodeDisplay()));
                    bundle.putSerializable("faultCode", faultCodeInfo);
                    Intent intent = new Intent(getContext(), FaultCodeDetailsActivity.class);
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                }
            }
        });
        return view;
    }

    public View getContentView() {
        return rootView;
    }

    /**
     * Priorities 1 to 5 map to their own icons; any other value, such as 0 or 7, falls back to the
     * priority 3 icon.
     */
    private int getPriorityIcon(int priority) {
        switch (priority) {
            case 1:
                return R.drawable.priority_1_icon;
            case 2:
                return R.drawable.priority_2_icon;
            case 3:
                return R.drawable.priority_3_icon;
            case 4:
                return R.drawable.priority_4_icon;
            case 5:
                return R.drawable.priority_5_icon;
            default:
                return R.drawable.priority_3_icon;
        }
    }
}
