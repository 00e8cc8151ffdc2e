/*
 * Binds one maintenance-item row in a multi-type RecyclerView list: the item name, a status line
 * and a maintain button, all from a MaintainConfigInfo. bindItem sets the title and the click
 * handler, then bindMaintainInfo builds the status text from the dimension and value of the item's
 * DisplayedVehicleMaintainInfoBean. It also switches the button between two styles by the alert
 * flag. Clicks go to an optional ItemClickListener together with the holder's position, and the
 * holder's views are wired by ButterKnife in its constructor.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DisplayedVehicleMaintainInfoBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import me.drakeet.multitype.ItemViewBinder;

public class ToMaintenanceItemPrivider extends ItemViewBinder {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater,parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ToMaintenanceItemHolder) holder,(MaintainConfigInfo) item);
    }

    protected ToMaintenanceItemHolder inflateHolder(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.layout_non_maintenance_reninder_items,parent,false);
        ToMaintenanceItemHolder holder = new ToMaintenanceItemHolder(view);
        return holder;
    }

    protected void bindItem(final ToMaintenanceItemHolder holder, final MaintainConfigInfo info){
        holder.tvTitle.setText(StringUtils.nullToEmpty(info.getSysMaintainItemName()));
        // The listener is replaced on each bind so a recycled row reports its current info; clicks
        // do nothing while no listener is set.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // position of the holder as reported by the base provider
                    listener.onItemClick(info,ToMaintenanceItemPrivider.this.getPosition(holder));
                }
            }
        });
        // The displayed info must be non-null, since bindMaintainInfo reads it without a check.
        bindMaintainInfo(info.getDisplayedVehicleMaintainInfo(),holder);
    }

    class ToMaintenanceItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_maintain)
        ImageView imgMaintain;
        @BindView(R.id.tv_next_maintain)
        TextView tvNextMaintain;
        @BindView(R.id.img_go)
        ImageView imgGo;
        @BindView(R.id.llay_go)
        LinearLayout llayGo;
        @BindView(R.id.rlay_item)
        RelativeLayout relativeLayout;
        public ToMaintenanceItemHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class; they stay null
            // until this call.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * ToMaintenanceTitlePrivider sets this for each inner list it creates, forwarding clicks to
     * its own listener.
     */
    private ItemClickListener listener;

    public interface ItemClickListener{
        void onItemClick(MaintainConfigInfo info,int position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void bindMaintainInfo(DisplayedVehicleMaintainInfoBean bean,ToMaintenanceItemHolder holder){
        // Stays empty when the dimension is none of the three keys, so tvState then shows nothing;
        // a null dimension becomes an empty string first, because switching on a null String would
        // throw.
        String title = "";
        switch (StringUtils.nullToEmpty(bean.getDimension())){
            case "milage":
                // A positive value is the amount left before maintenance; zero or less counts as
                // overdue and is shown through getDisplayValue. For example, a milage value of 500
                // gives the remaining text with 500, while -120 gives the overdue text with 120.
                if (bean.getValue() > 0){
                    title = "里程"+bean.getValue()+"Km后需保养";
                }else {
                    title = "里程"+"超出"+getDisplayValue(bean)+"Km未保养";
                }
                break;
            case "time":
                if (bean.getValue() > 0){
                    title = "时间"+bean.getValue()+"天后需保养";
                }else {
                    title = "时间"+"超出"+getDisplayValue(bean)+"天未保养";
                }
                break;
            case "workingHour":
                if (bean.getValue() > 0){
                    title = "工作时间"+bean.getValue()+"小时后需保养";
                }else {
                    title = "工作时间"+"超出"+getDisplayValue(bean)+"小时未保养";
                }
                break;
        }
        // Every view set in one branch is also set in the other, so a recycled row never keeps the
        // previous row's style.
        if (bean.isAlertFlag()){
            holder.tvState.setTextColor(Color.parseColor("#ff9a0d"));
            holder.imgMaintain.setVisibility(View.GONE);
            holder.imgGo.setVisibility(View.VISIBLE);
            holder.tvNextMaintain.setText("去保养");
            holder.tvNextMaintain.setTextColor(Color.parseColor("#ffffff"));
            // The background drawable is resolved from the row's own context.
            holder.llayGo.setBackground(ContextCompat.getDrawable(holder.llayGo.getContext() ,R.drawable.maintain_gradient_shape));
        }else {
            holder.tvNextMaintain.setText("已保养");
            holder.tvNextMaintain.setTextColor(Color.parseColor("#949494"));
            holder.llayGo.setBackground(null);
            holder.imgMaintain.setVisibility(View.VISIBLE);
            holder.imgGo.setVisibility(View.GONE);
            holder.tvState.setTextColor(Color.parseColor("#b3b3b3"));
        }
        holder.tvState.setText(title);
    }

    /**
     * Used only in the overdue branches, where value is zero or negative, to show a positive
     * amount, e.g. -120 becomes 120. When the value is not negative it is returned as is.
     */
    private int getDisplayValue(DisplayedVehicleMaintainInfoBean bean){
        if(bean.getValue() < 0){
            return Math.abs(bean.getValue());
        }else {
            return bean.getValue();
        }

    }
}
