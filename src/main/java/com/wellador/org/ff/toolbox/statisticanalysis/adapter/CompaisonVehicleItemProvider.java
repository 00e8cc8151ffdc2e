/*
 * Binds each vehicle search result to a row with a display name and a select button whose look and
 * click behaviour come from a CompareListener. On every bind the listener is asked whether the
 * vehicle is already compared. A row that is not compared gets the shape_select_compaison_vehicle
 * background and reports its position and bean through onCompare when tapped. With no listener
 * set, the button keeps whatever styling the recycled view already had and taps do nothing.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * des:车辆选择适配器
 */

public class CompaisonVehicleItemProvider extends ItemViewBinder<SelectedCompariVehicleBean, CompaisonVehicleItemProvider.SelectCompaisonVehicleHolder> {

    /**
     * Supplies the compared state at bind time and receives taps; it is null until setListener is
     * called.
     */
    private CompareListener listener;

    @Override
    protected SelectCompaisonVehicleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.recyclerview_compaison_vehicle_item_layout, parent, false);
        return new SelectCompaisonVehicleHolder(view);
    }

    @Override
    protected void onBindViewHolder(final SelectCompaisonVehicleHolder holder, final SelectedCompariVehicleBean bean) {
        holder.tvPn.setText(getDisplayName(bean));
        // Defaults to not compared; only a listener can change it.
        boolean compared = false;
        if (listener != null) {
            compared = listener.isCompared(holder.tvSelect, bean);
            if (compared) {
                // Compared rows lose the button background and show the selected label in the
                // highlight colour, and the click handler below ignores them.
                holder.tvSelect.setBackground(null);
                holder.tvSelect.setText("已选择");
                holder.tvSelect.setTextColor(ContextCompat.getColor(holder.tvSelect.getContext(), R.color.text_light_kumquat_color));
            } else {
                holder.tvSelect.setBackground(ContextCompat.getDrawable(holder.tvSelect.getContext(), R.drawable.shape_select_compaison_vehicle));
                holder.tvSelect.setText("+ 对比");
                holder.tvSelect.setTextColor(ContextCompat.getColor(holder.tvSelect.getContext(), R.color.text_light_black));
            }
        }
        // The state is captured once per bind, so a tap uses the value from the last bind and not
        // a fresh isCompared call; the row must be rebound for a change to show.
        final boolean finalCompared = compared;
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && !finalCompared) {
                    // The position is looked up at tap time, not captured at bind.
                    listener.onCompare(CompaisonVehicleItemProvider.this.getPosition(holder), bean);
                }
            }
        });
    }

    private String getDisplayName(SelectedCompariVehicleBean bean) {
        // Falls back in steps. A non-null plate wins over the VIN; if that result is null or
        // empty, a non-null serial number wins over cdtId; after that comes a fixed placeholder.
        // For example, a plate of "" is not null, so the VIN is skipped and the serial number is
        // tried next.
        String displayName = null;
        if (bean.getLicensePlate() == null) {
            displayName = bean.getVin();
        } else {
            displayName = bean.getLicensePlate();
        }
        if (TextUtils.isEmpty(displayName)) {
            if (bean.getSerialNum() == null) {
                displayName = bean.getCdtId();
            } else {
                displayName = bean.getSerialNum();
            }
        }
        if (TextUtils.isEmpty(displayName)) {
            displayName = "暂无车牌号";
        }
        return displayName;
    }

    public void setListener(CompareListener listener) {
        this.listener = listener;
    }

    class SelectCompaisonVehicleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pn)
        public TextView tvPn;
        @BindView(R.id.tv_select)
        TextView tvSelect;

        public SelectCompaisonVehicleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isCompared runs on every bind and receives the select TextView along with the bean.
     */
    public interface CompareListener {

        void onCompare(int position, SelectedCompariVehicleBean bean);

        boolean isCompared(TextView tvSelect, SelectedCompariVehicleBean bean);
    }
}
