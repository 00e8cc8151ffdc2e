/*
 * Renders a vehicle warning message as a left-hand card. Setup parses the "alertVehicleVO" string
 * attribute into AlertVehicleVO and builds the message line from the first alert only. It then
 * fills a plate-and-brand line, a contact line and the vehicle picture. The message line combines
 * the event message, the current value cut to at most two decimals, and the unit.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.text.TextUtils;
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
import com.wellador.org.ff.contacts.bean.AlertVehicleVO;

/**
 * 车辆预警
 */

public class VehicleWarningChatRowText extends EaseChatRow {

    View rootView;
    TextView titleText;
    TextView carNameText;
    TextView carPnText;
    ImageView iconView;
    TextView messageText;
    private AlertVehicleVO alertInfo;
    Context appContext;

    public VehicleWarningChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        appContext = context;
    }

    @Override
    protected void onInflateView() {
        // Always the left-hand warning layout; inflate returns this row itself as rootView.
        rootView = inflater.inflate(R.layout.item_chat_vehicle_waring_left, this);
    }

    @Override
    protected void onFindViewById() {
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        iconView = (ImageView) rootView.findViewById(R.id.imgv_icon);
        carNameText = (TextView) rootView.findViewById(R.id.tv_car_name);
        carPnText = (TextView) rootView.findViewById(R.id.tv_car_pn);
        messageText = (TextView) rootView.findViewById(R.id.tv_msg);
    }

    @Override
    protected void onSetUpView() {
        // alertInfo is dereferenced throughout, so the attribute must parse into an object.
        alertInfo = JSONObject.parseObject(message.getStringAttribute("alertVehicleVO", null), AlertVehicleVO.class);
        titleText.setText("车辆预警");
        // Only the first alert is shown; a null or empty list leaves the message text as the
        // layout set it.
        if (alertInfo.getAlertVOList() != null && alertInfo.getAlertVOList().size() > 0) {
            AlertVehicleVO.AlertVo alertVo = alertInfo.getAlertVOList().get(0);
            if (alertVo != null) {
                String eventMessage = alertVo.getEventMessage();
                String currentValue = alertVo.getCurrentValue();
                if (!TextUtils.isEmpty(currentValue) && !TextUtils.isEmpty(currentValue)) {
                    int index = currentValue.indexOf(".");
                    if (index != -1) {
                        // keep at most two decimal places
                        if ((currentValue.length() - 1 - index) > 2) {
                            // Truncates rather than rounds: "12.3456" has its point at index 2 and
                            // 4 digits after it, more than 2, so ++index makes 3 and substring(0,
                            // 5) gives "12.34". "12.3" and values without a point stay unchanged.
                            currentValue = currentValue.substring(0, ++index + 2);
                        }
                    }
                }
                String unit = alertVo.getUnit();
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(eventMessage)) {
                    // Removes every full-width period from the event message; for example event
                    // "E。" with value "12.34" and unit "V" gives "E(12.34V)".
                    sb.append(eventMessage.replace("。", ""));
                }
                // The unit is shown only inside the parentheses, so a warning without a current
                // value shows neither value nor unit.
                if (!TextUtils.isEmpty(currentValue)) {
                    sb.append("(");
                    sb.append(currentValue);
                    if (!TextUtils.isEmpty(unit)) {
                        sb.append(unit);
                    }
                    sb.append(")");
                }
                String messageStr = sb.toString();
                // An empty result leaves the message text as it was.
                if (!TextUtils.isEmpty(messageStr)) {
                    messageText.setText(messageStr);
                }
            }
        }

        String carStr = alertInfo.getLicensePlate();
        // A missing plate is replaced by the no-plate text, and the brand is appended in
        // parentheses only when present, so plate "A1" with brand "B" shows "A1(B)".
        String oneCarStr = TextUtils.isEmpty(carStr) ? "暂无车牌号" : carStr;

        String brandName = alertInfo.getBrandName();
        String oneContactsStr = TextUtils.isEmpty(brandName) ? oneCarStr : oneCarStr + "(" + brandName + ")";
        carNameText.setText(oneContactsStr);

        String driverName = alertInfo.getDriverName();
        // carPnText shows the contact line, with the driver name or a no-contact text.
        String twoContactsStr = TextUtils.isEmpty(driverName) ? "联系人:暂无联系人" : "联系人:" + driverName;
        carPnText.setText(twoContactsStr);
        // Glide shows img_vehicle while the vehicle image loads.
        Glide.with(appContext).load(StringUtils.nullToEmpty(alertInfo.getImgUrl())).placeholder(R.drawable.img_vehicle).into(iconView);
    }

    public View getContentView() {
        return rootView;
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
