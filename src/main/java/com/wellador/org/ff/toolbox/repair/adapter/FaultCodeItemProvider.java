/*
 * Shows one fault-code record per list row and opens a fault screen when the row is tapped. The
 * multitype adapter first calls onCreateViewHolder, which inflates the row and lets
 * FaultViewHolder bind its views. It then calls onBindViewHolder, which fills the texts from a
 * MaintainFaultCodInfoBean and sets a click listener that captures that bean. The tap picks
 * SingleFaultCodeListActivity or FaultCodeDetailsActivity from the bean's display text and error
 * code.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;

import me.drakeet.multitype.ItemViewBinder;

import org.joda.time.DateTime;

public class FaultCodeItemProvider extends ItemViewBinder<MaintainFaultCodInfoBean, FaultCodeItemProvider.FaultViewHolder> {

    @Override
    protected FaultViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected FaultViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_item_fault_code_new, parent, false);
        return new FaultViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(FaultViewHolder holder, MaintainFaultCodInfoBean item) {
        bindFaultCode(holder, item);
    }

    /**
     * The shown code is the p_code when it is non-empty; otherwise it is spn and fmi joined by a
     * hyphen, so a bean with no p_code, spn 520 and fmi 3 shows "520-3". Each text gets a fixed
     * label prefix, and a null description or system name leaves only that label.
     */
    protected void bindFaultCode(final FaultViewHolder holder, final MaintainFaultCodInfoBean bean) {
        String code;
        if (!TextUtils.isEmpty(bean.getP_code()))
            code = bean.getP_code();
        else
            code = StringUtils.nullToEmpty(bean.getSpn() + "-" + bean.getFmi());
        holder.tvFaultCode.setText("故障码:" + code);
        holder.tvExplain.setText("说明:" + StringUtils.nullToEmpty(bean.getDescription_ch()));
        holder.tvType.setText("类别:" + StringUtils.nullToEmpty(bean.getClassifiedSystemName()));
        // The modified time goes through Joda DateTime and is formatted as year-month-day with a
        // 24-hour clock down to the second.
        holder.tvTime.setText("上报时间:" + new DateTime(bean.getModifiedTime()).toString("yyyy-MM-dd HH:mm:ss"));
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item, so a recycled row opens the screen for the bean it shows now.
        holder.llay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list screen opens only when the display text is present and the error code
                // is empty. If both are set, or the display text is empty, the details branch runs
                // instead. In this branch both strings go into the bundle under "faultCodeDisplay"
                // and "errorCode".
                if (!TextUtils.isEmpty(bean.getFaultCodeDisplay())&&TextUtils.isEmpty(bean.getErrorCode())){
                        bundle.putString("faultCodeDisplay",bean.getFaultCodeDisplay());
                        bundle.putString("errorCode",bean.getErrorCode());
                        Intent intent=new Intent(holder.llay.getContext(),SingleFaultCodeListActivity.class);
                        intent.putExtras(bundle);
                        holder.llay.getContext().startActivity(intent);
                }else {
                    // The details screen gets a FaultCodeInfo that carries the bean's uuid as its
                    // id and has the old flag set, passed as a Serializable extra under
                    // "faultCode".
                    FaultCodeInfo faultCodeInfo=new FaultCodeInfo();
                    faultCodeInfo.setFaultCodeId(bean.getUuid());
                    faultCodeInfo.setOld(true);
                    bundle.putSerializable("faultCode",faultCodeInfo);
                    Intent intent = new Intent(holder.llay.getContext(), FaultCodeDetailsActivity.class);
                    intent.putExtras(bundle);
                    holder.llay.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class, so they are set once the holder exists.
     */
    class FaultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fault_code)
        TextView tvFaultCode;
        @BindView(R.id.tv_explain)
        TextView tvExplain;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.llay_fault_code)
        LinearLayout llay;

        public FaultViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
