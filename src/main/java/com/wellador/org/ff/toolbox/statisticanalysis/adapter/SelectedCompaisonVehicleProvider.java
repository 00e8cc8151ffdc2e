/*
 * Binds each vehicle already chosen for comparison to a row showing its display name and a delete
 * button. A tap on the button sends the row's position to the DeleteListener. The binder keeps no
 * selection state of its own, so the listener must map that position onto its own list.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * des:已选对比车辆适配器
 */

public class SelectedCompaisonVehicleProvider extends ItemViewBinder<SelectedCompariVehicleBean, SelectedCompaisonVehicleProvider.SelectedCompaisonVehicleHolder> {
    /**
     * Receives delete taps; it is null until setListener is called, and taps are ignored while it
     * is null.
     */
    private DeleteListener listener;

    @Override
    protected SelectedCompaisonVehicleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.selected_compaison_vehicle_item, parent, false);
        return new SelectedCompaisonVehicleHolder(view);
    }

    @Override
    protected void onBindViewHolder(final SelectedCompaisonVehicleHolder holder, final SelectedCompariVehicleBean bean) {
        holder.tvPn.setText(getDisplayName(bean));
        holder.imgbtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is looked up at tap time, not captured at bind, and only the
                    // position is passed, not the bean.
                    listener.onDelete(SelectedCompaisonVehicleProvider.this.getPosition(holder));
                }
            }
        });
    }

    /**
     * Uses the same fallback order as the search row binder. A non-null plate wins over the VIN;
     * if that result is null or empty, a non-null serial number wins over cdtId; after that comes
     * a fixed placeholder. For example, plate null, VIN "", serial null and cdtId "12" shows "12".
     */
    private String getDisplayName(SelectedCompariVehicleBean bean) {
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

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    class SelectedCompaisonVehicleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_id)
        public TextView tvPn;
        @BindView(R.id.imgbtn_delete)
        ImageButton imgbtnDelete;

        public SelectedCompaisonVehicleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DeleteListener {

        void onDelete(int position);

    }
}
