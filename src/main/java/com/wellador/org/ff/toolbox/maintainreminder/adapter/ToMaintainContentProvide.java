/*
 * Turns each vehicle maintenance entry into one status line. The entry's dimension decides whether
 * its value counts kilometres, days or working hours. The value's sign chooses between a "due in"
 * sentence and an "overdue by" sentence, and the alert flag chooses the text colour. The holder
 * finds its single text view directly with findViewById.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.maintainreminder.bean.VehicleMaintainInfoListBean;

import me.drakeet.multitype.ItemViewBinder;

public class ToMaintainContentProvide extends ItemViewBinder<VehicleMaintainInfoListBean, ToMaintainContentProvide.MaintainContentHolder> {

    @Override
    protected MaintainContentHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.toolbox_maintain_remind_to_miantenan_recyclerview_item, parent, false);
        return new MaintainContentHolder(view);
    }

    @Override
    protected void onBindViewHolder(MaintainContentHolder holder, VehicleMaintainInfoListBean bean) {
        bindContent(bean, holder);
    }

    /**
     * A positive value is what remains before maintenance, otherwise the entry is overdue by its
     * magnitude; alerted entries are shown in orange.
     */
    private void bindContent(VehicleMaintainInfoListBean bean, MaintainContentHolder holder) {
        String text = "";
        // The dimension goes through StringUtils.nullToEmpty before the switch, because switching
        // on a null String throws. Any dimension other than the three cases leaves the text empty.
        switch (StringUtils.nullToEmpty(bean.getDimension())) {
            case "milage":
                // Example: a value of 500 gives the due-in mileage sentence with 500. A value of
                // -200 gives the overdue sentence with 200. A value of 0 also takes the overdue
                // branch and shows 0.
                text = bean.getValue() > 0 ? "里程" + bean.getValue() + "Km后需保养" : "里程超出" + Math.abs(bean.getValue()) + "Km未保养";
                break;
            case "time":
                text = bean.getValue() > 0 ? "时间" + bean.getValue() + "天后需保养" : "时间超出" + Math.abs(bean.getValue()) + "天未保养";
                break;
            case "workingHour":
                text = bean.getValue() > 0 ? "工作时间" + bean.getValue() + "小时后需保养" : "工作时间超出" + Math.abs(bean.getValue()) + "小时未保养";
                break;
        }
        holder.tvState.setText(text);
        // Entries without the alert flag are drawn in light grey.
        holder.tvState.setTextColor(Color.parseColor(bean.isAlertFlag() ? "#ff9a0d" : "#b3b3b3"));
    }

    static class MaintainContentHolder extends RecyclerView.ViewHolder {
        TextView tvState;

        MaintainContentHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
