/*
 * Renders a list of maintenance plans the user can tick. Each row shows a checked or unchecked
 * icon taken from the item's selection flag, the item's title and a detail link. Taps are passed
 * to the SelectionListener given to the constructor. Tapping the icon first flips the item's flag
 * and then reports the item.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;

public class SelMaintenancePlanPrivider extends me.drakeet.multitype.ItemViewBinder<MaintianItemTitleInfo,SelMaintenancePlanPrivider.SelMaintenanceHolder> {
    /**
     * 选择监听
     */
    private SelectionListener listener;

    @Override
    protected SelMaintenanceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_sel_maintenance_plan_item, parent, false);
        return new SelMaintenanceHolder(view);
    }

    @Override
    protected void onBindViewHolder(SelMaintenanceHolder holder, MaintianItemTitleInfo info) {
        holder.imgSel.setImageResource(info.isSel() ? R.drawable.icon_choice_checked : R.drawable.icon_choice_unchecked);
        holder.tvName.setText(info.getTitleName());
        // New click handlers are attached on every bind and replace those of the row's previous
        // item, so a recycled row always reports the item it currently shows.
        holder.tvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the constructor got a null listener, a detail tap does nothing.
                if (listener != null){
                    listener.onDetailClick(info);
                }
            }
        });
        holder.imgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback, so the listener reads the new state
                // through info.isSel().
                info.setSel(!info.isSel());
                if (listener != null){
                    listener.onSelectionChanged(info);
                }
            }
        });
    }

    public SelMaintenancePlanPrivider(SelectionListener listener) {
        this.listener = listener;
    }

    class SelMaintenanceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sel)
        ImageView imgSel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_detail)
        TextView tvLookDetail;
        public SelMaintenanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Callbacks for the two tap targets of a row. Both receive the row's own item object.
     */
    public interface SelectionListener{
        void onSelectionChanged(MaintianItemTitleInfo info);
        void onDetailClick(MaintianItemTitleInfo info);
    }
}
