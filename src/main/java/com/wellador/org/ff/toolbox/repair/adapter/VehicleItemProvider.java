/*
 * Renders a user's vehicle as one row of a multi-type list and returns the chosen vehicle to the
 * calling screen when the row is tapped. onCreateViewHolder inflates the row layout and wraps it
 * in a VehicleHouder, whose fields ButterKnife binds. onBindViewHolder fills those fields from a
 * UserVehicleBean and uses setTextOrPlaceholder to show grey placeholder text for empty values.
 * Tapping the row puts the bean into the activity's result and closes that activity.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import me.drakeet.multitype.ItemViewBinder;

public class VehicleItemProvider extends ItemViewBinder<UserVehicleBean, VehicleItemProvider.VehicleHouder>{
  @Override
  protected VehicleHouder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false because the list attaches the row to parent itself.
    View view = inflater.inflate(R.layout.layout_item_sel_vehicle, parent, false);
    VehicleHouder holder = new VehicleHouder(view);
    return holder;
  }

  @Override
  protected void onBindViewHolder(VehicleHouder holder, UserVehicleBean vehicle) {
    // A vehicle with its own image URL loads that image, with the default vehicle drawable as
    // placeholder. Otherwise the image is chosen from the brand name, with a null name turned into
    // an empty string.
    if (!TextUtils.isEmpty(vehicle.getImgUrl())) {
      ImageLoader.getInstance().loadImage(vehicle.getImgUrl(), R.drawable.img_vehicle, holder.imgvHead, 4);
    }else {
      VehicleImageLoader.loadVehicleImage(StringUtils.nullToEmpty(vehicle.getBrandName()), holder.imgvHead, holder.imgvHead.getContext());
    }
    // Each value is null-normalised first, so setTextOrPlaceholder only has to test for emptiness.
    setTextOrPlaceholder(holder.tvPn, StringUtils.nullToEmpty(vehicle.getLicensePlate()),"未填写车牌号");
    setTextOrPlaceholder(holder.tvBrand , StringUtils.nullToEmpty(vehicle.getBrandName()),"无");
    setTextOrPlaceholder(holder.tvContacts , StringUtils.nullToEmpty(vehicle.getMainUserName()),"未填写联系人");
    setTextOrPlaceholder(holder.tvPhone , StringUtils.nullToEmpty(vehicle.getPhone()),"未填写联系号码");
    setTextOrPlaceholder(holder.tvOrg , StringUtils.nullToEmpty(vehicle.getOrgName()),"未填写组织");
    // The count is the size of the fault code list followed by a fixed suffix, so three codes give
    // "3" plus the suffix. A null list shows 0.
    if (vehicle.getFaultCodeList() != null) {
      holder.tvFaultCount.setText(vehicle.getFaultCodeList().size() + "条故障码");
    } else {
      holder.tvFaultCount.setText( "0条故障码");
    }
    // The listener is replaced on every bind, so a recycled row always returns the vehicle it
    // currently shows.
    holder.vehicleItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("vehicleInfo", vehicle);
        Intent data = new Intent();
        // The row's context must be an Activity or the cast below throws. That activity gets
        // RESULT_OK with the vehicle under the key vehicleInfo and then finishes.
        data.putExtras(bundle);
        ((Activity)holder.vehicleItem.getContext()).setResult(Activity.RESULT_OK, data);
        ((Activity)holder.vehicleItem.getContext()).finish();
      }
    });
  }

  class VehicleHouder extends RecyclerView.ViewHolder{

    @BindView(R.id.imgv_head)
    ImageView imgvHead;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_fault_count)
    TextView tvFaultCount;
    @BindView(R.id.vehicle_item)
    ConstraintLayout vehicleItem;

    public VehicleHouder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  /**
   * Empty content shows the placeholder in deep grey; otherwise the content shows in normal black.
   * The colour is set on both paths because a recycled row keeps the colour of its previous item.
   */
  private void setTextOrPlaceholder(TextView textView, String content, String placeholder){
    if(TextUtils.isEmpty(content)){
      textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.deep_grey));
      textView.setText(placeholder);
    }else{
      textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.normal_black));
      textView.setText(content);
    }
  }
}
