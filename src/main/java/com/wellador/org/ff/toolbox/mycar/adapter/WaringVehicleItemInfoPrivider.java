/*
 * Renders one warning vehicle info entry in a multitype list as a key and value row. The event
 * message is the key. The value is the current value, cut to at most two decimals, with its unit
 * appended. onCreateViewHolder and onBindViewHolder just delegate to createHolder and bindItem,
 * which subclasses can override.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.mycar.bean.WaringVehicleInfoBean;

/**
 * 报警车辆项目信息
 */

public class WaringVehicleItemInfoPrivider extends me.drakeet.multitype.ItemViewBinder {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object waringVehicleInfoBean) {
        // The casts assume this binder is registered only for WaringVehicleInfoBean items; any
        // other data throws ClassCastException here.
        bindItem((WaringVehicleItemInfoHolder) holder, (WaringVehicleInfoBean) waringVehicleInfoBean);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected WaringVehicleItemInfoHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_warning_vehicles_info_item, parent, false);
        return new WaringVehicleItemInfoHolder(view);
    }

    protected void bindItem(WaringVehicleItemInfoHolder holder, WaringVehicleInfoBean waringVehicleInfoBean) {
        String key = StringUtils.nullToEmpty(waringVehicleInfoBean.getEventMessage());
        holder.tvKey.setText(key);
        String value = waringVehicleInfoBean.getCurrentValue();
        if (!TextUtils.isEmpty(value)) {
            // keep at most two decimal places
            int indexOf = value.indexOf(".");
            // This truncates rather than rounds. "3.14159" becomes "3.14", while "3.1" or "42"
            // stay as they are.
            if (!(indexOf == -1 || value.length() - 1 - indexOf <= 2)) {
                value = value.substring(0, indexOf + 3);
            }
        }
        // An empty value leaves just the unit, for example "" with unit "km" shows "km".
        value = value + StringUtils.nullToEmpty(waringVehicleInfoBean.getUnit());
        holder.tvValue.setText(value);
    }

    /**
     * Not static, so each holder keeps a reference to the binder that created it.
     */
    class WaringVehicleItemInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key) TextView tvKey;
        @BindView(R.id.tv_value) TextView tvValue;

        public WaringVehicleItemInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
