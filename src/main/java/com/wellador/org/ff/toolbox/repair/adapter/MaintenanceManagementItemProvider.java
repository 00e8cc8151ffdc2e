/*
 * Renders one maintenance order per list row and opens its repair details on tap. The adapter
 * first calls onCreateViewHolder to inflate the row and bind its views through
 * MaintenanceManagementItemViewHouder. It then calls onBindViewHolder to fill them from a
 * MaintenanceManagementBean. Binding sets the order number, a status label and colour, a vehicle
 * picture, brand, plate, creation time, contact and fault description, plus a click listener tied
 * to that bean.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.toolbox.repair.RepairDetailsActivity;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;

import me.drakeet.multitype.ItemViewBinder;

import org.joda.time.DateTime;

public class MaintenanceManagementItemProvider extends ItemViewBinder<MaintenanceManagementBean, MaintenanceManagementItemProvider.MaintenanceManagementItemViewHouder> {

    @Override
    protected MaintenanceManagementItemViewHouder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected MaintenanceManagementItemViewHouder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_item_maintence_management, parent, false);
        return new MaintenanceManagementItemViewHouder(v);
    }

    @Override
    protected void onBindViewHolder(MaintenanceManagementItemViewHouder holder, MaintenanceManagementBean item) {
        bindMaintenanceItem(holder, item);
    }

    protected void bindMaintenanceItem(final MaintenanceManagementItemViewHouder holder, final MaintenanceManagementBean bean) {
        // The order number and the other text fields pass through StringUtils.nullToEmpty, so a
        // null value shows just the label or an empty view.
        holder.tvSeq.setText("单号:"+StringUtils.nullToEmpty(bean.getSeq()));
        // A null status is read as an empty string and matches no case. Any status other than
        // the three listed leaves the colour and text unchanged, so a recycled row keeps the
        // previous order's state.
        switch (StringUtils.nullToEmpty(bean.getOrderStatus())) {
            case "REPORTED":
                holder.tvState.setTextColor(ContextCompat.getColor(holder.tvState.getContext(), R.color.text_light_kumquat_color));
                holder.tvState.setText("待受理");
                break;
            case "ACCEPTED":
                holder.tvState.setTextColor(ContextCompat.getColor(holder.tvState.getContext(), R.color.common_light_gray));
                holder.tvState.setText("已受理");
                break;
            case "COMPLETED":
                holder.tvState.setTextColor(ContextCompat.getColor(holder.tvState.getContext(), R.color.common_light_gray));
                holder.tvState.setText("已完成");
                break;
        }
        // When the picture path is non-empty, it is loaded through ImageLoader with img_vehicle as
        // the fallback drawable. When there is no path, VehicleImageLoader gets the brand
        // description and the view instead. Either way, the image view is handed to one of the two
        // loaders on every bind.
        if (!TextUtils.isEmpty(bean.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(bean.getPhysicalPicPath(),
                    R.drawable.img_vehicle,
                    holder.imgvHead, (int) ((4)));
        } else
            VehicleImageLoader.loadVehicleImage(bean.getBrandDescription(), holder.imgvHead, holder.imgvHead.getContext());
        holder.tvBrand.setText(StringUtils.nullToEmpty(bean.getBrandDescription()));
        holder.tvPn.setText(StringUtils.nullToEmpty(bean.getLicensePlate()));
        // The creation time is formatted through Joda as month-day with a 24-hour hour and minute,
        // leaving out the year and the seconds.
        holder.tvTimeContent.setText(new DateTime(bean.getCreatedTime()).toString("MM-dd HH:mm"));
        holder.tvDriverContent.setText(StringUtils.nullToEmpty(bean.getContactName()));
        holder.tvSymptomVehicleFailureContent.setText(StringUtils.nullToEmpty(bean.getMalfunctionDescription()));
        // The listener is replaced on each bind. A tap starts RepairDetailsActivity with the
        // bean's detail id under the key "uuid", so the details screen depends on that key name.
        holder.vehicleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("uuid",bean.getDetailId());
                Intent intent=new Intent(holder.vehicleItem.getContext(),RepairDetailsActivity.class);
                intent.putExtras(bundle);
                holder.vehicleItem.getContext().startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills all nine fields through the matching ViewBinding
     * class before any bind call reads them.
     */
    class MaintenanceManagementItemViewHouder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_seq)
        TextView tvSeq;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.imgv_head)
        ImageView imgvHead;
        @BindView(R.id.tv_pn)
        TextView tvPn;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_time_content)
        TextView tvTimeContent;
        @BindView(R.id.tv_driver_content)
        TextView tvDriverContent;
        @BindView(R.id.tv_Symptom_vehicle_failure_content)
        TextView tvSymptomVehicleFailureContent;
        @BindView(R.id.vehicle_item)
        ConstraintLayout vehicleItem;

        public MaintenanceManagementItemViewHouder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
