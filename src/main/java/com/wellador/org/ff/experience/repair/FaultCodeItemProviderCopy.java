/*
 * Renders MaintainFaultCodInfoBean items as list rows and opens the fault code details screen when
 * a row is tapped. The overridden b inflates a row through createViewHolder, which binds the row's
 * views. The overridden a casts the holder and item and passes them to bindFaultCode, so it
 * depends on holders created here and on items of that bean type.
 */
package com.wellador.org.ff.experience.repair;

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
import com.wellador.org.ff.experience.faultvehicles.FaultCodeDetailsActivityCopy;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;

import me.drakeet.multitype.c_2;

import org.joda.time.DateTime;

public class FaultCodeItemProviderCopy extends c_2 {

    class FaultViewHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.tv_fault_code)
        TextView    tvFaultCode;

        @BindView (R.id.tv_explain)
        TextView    tvExplain;

        @BindView (R.id.tv_type)
        TextView    tvType;

        @BindView (R.id.tv_time)
        TextView    tvTime;

        @BindView (R.id.llay_fault_code)
        LinearLayout llay;

        public FaultViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the annotated fields through the generated binding class before
            // any data is bound.
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    protected void a(RecyclerView.ViewHolder holder, Object item) {
        // Either cast throws ClassCastException if a different holder or item type arrives.
        bindFaultCode((FaultViewHolder) holder, (MaintainFaultCodInfoBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder b(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected FaultViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row layout params that suit the
        // RecyclerView, and leaves attaching the row to the adapter.
        View itemView = inflater.inflate(R.layout.layout_item_fault_code_new, parent, false);

        return new FaultViewHolder(itemView);
    }

    protected void bindFaultCode(final FaultViewHolder holder, final MaintainFaultCodInfoBean bean) {

        // Prefers the P-code. When it is empty, the code becomes SPN and FMI joined by a dash: SPN
        // 520 and FMI 3 give 520-3, and null parts print as the text null.
        String code = !TextUtils.isEmpty(bean.getP_code()) ? bean.getP_code() : StringUtils.nullToEmpty(bean.getSpn() + "-" + bean.getFmi());
        holder.tvFaultCode.setText("故障码:" + code);
        holder.tvExplain.setText("说明:" + StringUtils.nullToEmpty(bean.getDescription_ch()));
        holder.tvType.setText("类别:" + StringUtils.nullToEmpty(bean.getClassifiedSystemName()));
        holder.tvTime.setText("上报时间:" + new DateTime(bean.getModifiedTime()).toString("yyyy-MM-dd HH:mm:ss"));

        // A new listener is set on every bind, so a recycled holder always opens the bean it
        // currently shows.
        holder.llay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                FaultCodeInfo FaultCod = new FaultCodeInfo();
                FaultCod.setFaultCodeId(bean.getUuid());
                FaultCod.setOld(true);

                // The details screen receives only the UUID and the old flag, stored under the key
                // faultCode.
                bundle.putSerializable("faultCode", FaultCod);

                Intent intent = new Intent(holder.llay.getContext(), FaultCodeDetailsActivityCopy.class);
                intent.putExtras(bundle);
                holder.llay.getContext().startActivity(intent);
            }
        });

    }

}
