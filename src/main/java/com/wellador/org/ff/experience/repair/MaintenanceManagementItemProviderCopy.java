/*
 * Supplies the row view and per-item binding for maintenance entries shown in a RecyclerView. b
 * inflates a row and wraps it in the inner holder, whose constructor fills its fields through
 * ButterKnife. a casts the holder and item and passes them to bindViewHolder. That method writes
 * the order number, a colored status label, a vehicle image, brand, plate, creation time, contact
 * and fault text into the row. It also sets a click that opens RepairDetailsActivityCopy with the
 * item's detail id.
 */
package com.wellador.org.ff.experience.repair;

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
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;

import me.drakeet.multitype.c_2;

import org.joda.time.DateTime;

public class MaintenanceManagementItemProviderCopy extends c_2 {

    /**
     * Not static, so each holder keeps a reference to the provider; ButterKnife.bind finds the
     * matching
     * MaintenanceManagementItemProviderCopy$MaintenanceManagementItemViewHouder_ViewBinding
     * through this class's binary name.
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

        public MaintenanceManagementItemViewHouder(View itemView) {
            super(itemView);
            // Fields are filled at construction, so every holder reaching bindViewHolder already
            // has its views set.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Creates the view holder for one maintenance item.
     */
    @Override
    protected RecyclerView.ViewHolder b(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Binds one maintenance item to its view holder.
     */
    @Override
    protected void a(RecyclerView.ViewHolder holder, Object item) {
        // The casts throw ClassCastException if the holder did not come from b or the item is not
        // a MaintenanceManagementBean.
        bindViewHolder((MaintenanceManagementItemViewHouder) holder, (MaintenanceManagementBean) item);
    }



    protected MaintenanceManagementItemViewHouder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false lets the row take layout params from parent without being attached;
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.layout_item_maintence_management, parent, false);
        return new MaintenanceManagementItemViewHouder(view);
    }

    protected void bindViewHolder(final MaintenanceManagementItemViewHouder holder, final MaintenanceManagementBean bean) {
        holder.tvSeq.setText("单号:"+StringUtils.nullToEmpty(bean.getSeq()));
        //ACCEPTED,COMPLETED,REPORTED
        switch (bean.getOrderStatus()){
            case "REPORTED":
                // REPORTED gets the highlight color and the awaiting-acceptance label, while the
                // two later states share the gray color.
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

        // A non-empty photo path is loaded with img_vehicle as the placeholder; an empty or null
        // path falls back to an image chosen from the brand description.
        if(!TextUtils.isEmpty(bean.getPhysicalPicPath())){
            ImageLoader.getInstance().loadImage(bean.getPhysicalPicPath(),R.drawable.img_vehicle,holder.imgvHead,4);
        }else{
            VehicleImageLoader.loadVehicleImage(bean.getBrandDescription(), holder.imgvHead, holder.imgvHead.getContext());
        }
        holder.tvBrand.setText(StringUtils.nullToEmpty(bean.getBrandDescription()));
        holder.tvPn.setText(StringUtils.nullToEmpty(bean.getLicensePlate()));
        // Joda formats the creation time as month-day plus 24-hour time with no year, in the
        // default time zone.
        holder.tvTimeContent.setText(new DateTime(bean.getCreatedTime()).toString("MM-dd HH:mm"));
        holder.tvDriverContent.setText(StringUtils.nullToEmpty(bean.getContactName()));
        holder.tvSymptomVehicleFailureContent.setText(StringUtils.nullToEmpty(bean.getMalfunctionDescription()));
        // The listener is replaced on every bind, so a recycled row opens the detail for the item
        // it currently shows; holder and bean are final so the listener can capture them.
        holder.vehicleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail id is passed under the key uuid.
                bundle.putString("uuid",bean.getDetailId());
                Intent intent = new Intent(holder.vehicleItem.getContext(),RepairDetailsActivityCopy.class);
                intent.putExtras(bundle);
                holder.vehicleItem.getContext().startActivity(intent);
            }
        });

    }
}
