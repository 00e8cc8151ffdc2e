/*
 * Backs a ListView of vehicles that have pending maintenance, binding one
 * MaintenanceVehiclesListBean per row with the view-holder pattern. The list is held by reference
 * and replaced through setVehicles, which also redraws; getCount treats a null list as empty.
 * getView fills the text fields with null-safe values, greys the plate text when the plate is
 * missing and hides the brand when it is blank. It loads the head image either from a URL through
 * Glide or from a brand-based fallback.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.image.transform.BlurTransformation;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;

import java.util.List;

public class MaintenanceVehicleAdapter extends BaseAdapter {

    /**
     * Shared with the caller by reference; changes made to it outside setVehicles appear only
     * after notifyDataSetChanged is called.
     */
    List<MaintenanceVehiclesListBean> vehicles;
    Context context;

    public MaintenanceVehicleAdapter(List<MaintenanceVehiclesListBean> vehicles, Context context) {
        this.vehicles = vehicles;
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws; passing null leaves the adapter with zero rows.
     */
    public void setVehicles(List<MaintenanceVehiclesListBean> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vehicles == null ? 0 : vehicles.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicles == null ? 0 : vehicles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id does not stay with a vehicle when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VehicleViewHolder holder;
        // Read before the holder is set up; ListView only asks for positions below getCount, so
        // the list is non-null when this runs.
        MaintenanceVehiclesListBean vehicle = vehicles.get(position);
        // A recycled convertView already carries its VehicleViewHolder in the tag, so the
        // findViewById lookups run once per inflated row.
        if (convertView == null) {
            holder = new VehicleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_maintain_reminder, parent, false);
            holder.headImage = (ImageView) convertView.findViewById(R.id.imgv_head);
            holder.plateNumberView = (TextView) convertView.findViewById(R.id.tv_pn);
            holder.contactsView = (TextView) convertView.findViewById(R.id.tv_contacts);
            holder.planView = (TextView) convertView.findViewById(R.id.tv_plan);
            holder.orgView = (TextView) convertView.findViewById(R.id.tv_org);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.brandView = (TextView) convertView.findViewById(R.id.tv_brand);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(holder);

        } else {
            holder = (VehicleViewHolder) convertView.getTag();
        }

        String plateStr = vehicle.getLicensePlate();
        // Both branches set the colour because a recycled row may still carry the grey colour from
        // an earlier vehicle without a plate.
        if (TextUtils.isEmpty(plateStr)) {
            plateStr = "暂无车牌号";
            holder.plateNumberView.setTextColor(ContextCompat.getColor(context, R.color.normal_gery_plus));
        } else {
            holder.plateNumberView.setTextColor(ContextCompat.getColor(context, R.color.normal_black));
        }
        holder.plateNumberView.setText(plateStr);

        holder.contactsView.setText(StringUtils.nullToEmpty(vehicle.getMainUserName()));
        holder.phoneView.setText(StringUtils.nullToEmpty(vehicle.getPhone()));
        // Visibility is reset in both branches for the same recycling reason; a null or empty
        // brand hides the view entirely.
        if (TextUtils.isEmpty(StringUtils.nullToEmpty(vehicle.getBrandName()))) {
            holder.brandView.setVisibility(View.GONE);
        } else {
            holder.brandView.setVisibility(View.VISIBLE);
            holder.brandView.setText(StringUtils.nullToEmpty(vehicle.getBrandName()));
        }
        holder.orgView.setText(StringUtils.nullToEmpty(vehicle.getOrgName()));
        holder.planView.setText(StringUtils.nullToEmpty(vehicle.getMaintainTitle()));
        // The count is the size of the vehicle's status list followed by a fixed suffix, so that
        // list must be non-null. For example, three entries give "3项待保养".
        holder.countView.setText(StringUtils.nullToEmpty(vehicle.getVehicleMaintainStatusList().size() + "项待保养"));


        // With a picture url the image is loaded with an error image and two transformations, one
        // of them a blur of 3.
        if (vehicle.getImgUrl() != null) {
            // The error drawable replaces the picture when the URL fails to load; the
            // transformations run in array order, so the image is cropped to the view before it is
            // blurred.
            Glide.with(context)
                    .load(vehicle.getImgUrl())
                    .error(R.drawable.img_vehicle)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new BlurTransformation(context, 3)})
                    .into(holder.headImage);
        } else {
            // no picture url: fall back to an image chosen by brand
            VehicleImageLoader.loadVehicleImage(vehicle.getBrandName(), holder.headImage, context);
        }

        return convertView;
    }

    static class VehicleViewHolder {
        ImageView headImage;
        TextView plateNumberView;
        TextView contactsView;
        TextView planView;
        TextView brandView;
        TextView orgView;
        TextView countView;
        TextView phoneView;
    }
}
