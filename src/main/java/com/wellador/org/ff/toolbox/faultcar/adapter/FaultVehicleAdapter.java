/*
 * Supplies ListView rows for vehicles that have fault codes. setVehicles swaps the list and
 * refreshes the view. getView reuses rows through a tag-held view holder, then fills in plate and
 * brand, contact, organisation, fault count, date and image. The list may be null; getCount then
 * reports 0, so getView is not reached.
 */
package com.wellador.org.ff.toolbox.faultcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;

import java.util.List;

import org.joda.time.DateTime;

public class FaultVehicleAdapter extends BaseAdapter {

    /**
     * Replaced wholesale by setVehicles. Null means an empty list.
     */
    List<FaultVehicleBean> vehicles;

    Context context;

    public FaultVehicleAdapter(List<FaultVehicleBean> vehicles, Context context) {
        this.vehicles = vehicles;
        this.context = context;

    }

    public void setVehicles(List<FaultVehicleBean> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vehicles == null ? 0 : vehicles.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns the boxed Integer 0 instead of a bean.
        return vehicles == null ? 0 : vehicles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and are not stable across
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaultVehicleViewHolder holder;
        FaultVehicleBean fv = vehicles.get(position);
        // A new row is inflated once and its child views are looked up and stored in the tag;
        // recycled rows skip the findViewById calls.
        if (convertView == null) {
            holder = new FaultVehicleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_malfunction_car, parent, false);
            holder.headImage = (ImageView) convertView.findViewById(R.id.imgv_head);
            holder.orgNameText = (TextView) convertView.findViewById(R.id.tv_org);
            holder.plateNumber = (TextView) convertView.findViewById(R.id.tv_pn);
            holder.faultCodeCountText = (TextView) convertView.findViewById(R.id.tv_fault_code);
            holder.statusImage = (ImageView) convertView.findViewById(R.id.imgv_status);
            holder.contactNameText = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.contactMethodText = (TextView) convertView.findViewById(R.id.tv_contact_method);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (FaultVehicleViewHolder) convertView.getTag();
        }
        // With both values the text is the plate and then the brand in brackets, e.g. plate "ABC"
        // and brand "Foo" give "ABC(Foo)". With only a plate it is the plate alone. Otherwise the
        // brand is shown, even when it is empty or null.
        if (!TextUtils.isEmpty(fv.getBrandName()) && !TextUtils.isEmpty(fv.getLicensePlate())) {
            holder.plateNumber.setText(fv.getLicensePlate()+"("+StringUtils.nullToEmpty(fv.getBrandName())+")");
        } else if (!TextUtils.isEmpty(fv.getLicensePlate())){
            holder.plateNumber.setText(fv.getLicensePlate());
        } else{
            holder.plateNumber.setText(fv.getBrandName());
        }
        //联系人
        holder.contactNameText.setText("联系人:" + StringUtils.nullToEmpty(fv.getMainUserName()));
        //联系方式
        holder.contactMethodText.setText("联系方式:" + StringUtils.nullToEmpty(fv.getPhone()));
        //组织名称
        holder.orgNameText.setText(StringUtils.nullToEmpty(fv.getOrgName()));
        //故障码个数
        holder.faultCodeCountText.setText(StringUtils.toStringSafe(fv.getFaultCodeList().size())+"条故障码");
        // The fault time is wrapped in a Joda DateTime and shown as year-month-day only.
        if (fv.getFaultTime() != null) {
            holder.timeText.setText(new DateTime(fv.getFaultTime()).toString("yyyy-MM-dd"));
        }
        // A row with an image URL loads it remotely, with img_vehicle as the placeholder.
        // Otherwise the picture is chosen from the brand name.
        if (!TextUtils.isEmpty(fv.getImgUrl())) {
            ImageLoader.getInstance().loadImage(fv.getImgUrl(), R.drawable.img_vehicle, holder.headImage, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(fv.getBrandName(), holder.headImage, context);
        }
        return convertView;
    }

    /**
     * Holds the child views found at inflation time so that recycled rows can be refilled
     * directly.
     */
    static class FaultVehicleViewHolder {
        TextView plateNumber,contactMethodText, orgNameText, faultCodeCountText, contactNameText,timeText;
        ImageView statusImage, headImage;
    }


}
