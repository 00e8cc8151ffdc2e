/*
 * Provides the row for one warning vehicle in a MultiTypeAdapter list, showing plate, driver,
 * phone, organization, brand, image and a nested list of that vehicle's alerts. ButterKnife fills
 * the holder's view fields, and each holder then builds one inner RecyclerView with its own
 * MultiTypeAdapter registered for WaringVehicleInfoBean items. Binding casts the item to
 * WarningVehiclesBean, fills the text and image views, and replaces the inner adapter's items with
 * the vehicle's alert list.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.wellador.org.ff.toolbox.mycar.bean.WaringVehicleInfoBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 预警车辆information item provider
 *
 */

public class WaringVehicleItemPrivider extends ItemViewBinder {


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // Both casts assume this provider is registered only for WarningVehiclesBean and that
        // every holder came from createHolder.
        bindVehicle((WaringVehicleItemHolder) viewHolder, (WarningVehiclesBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected WaringVehicleItemHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        final View view = inflater.inflate(R.layout.layout_warning_vehicles_item, root, false);
        return new WaringVehicleItemHolder(view);
    }

    protected void bindVehicle(WaringVehicleItemHolder holder, WarningVehiclesBean vehicle) {
        String pn = vehicle.getLicensePlate();
        // A null or empty plate shows placeholder text in the hint color; both branches set the
        // color, so a recycled row does not keep the other branch's color.
        if (TextUtils.isEmpty(pn)) {
            pn = "暂无车牌号";
            holder.tvPn.setTextColor(ContextCompat.getColor(holder.tvPn.getContext(), R.color.text_hint_color));
        } else {
            holder.tvPn.setTextColor(ContextCompat.getColor(holder.tvPn.getContext(), R.color.text_light_black));
        }
        holder.tvPn.setText(pn);
        // These three values are set as given, and a null from any of them leaves that TextView
        // empty.
        holder.tvContacts.setText(vehicle.getDriverName());
        holder.tvPhone.setText(vehicle.getPhone());
        holder.tvOrg.setText(vehicle.getOrgName());
        // An empty brand hides the view; the other branch makes it visible again because a
        // recycled row may have been hidden.
        if (TextUtils.isEmpty(vehicle.getBrandName())) {
            holder.tvBrand.setVisibility(View.GONE);
        } else {
            holder.tvBrand.setVisibility(View.VISIBLE);
            holder.tvBrand.setText(vehicle.getBrandName());
        }
        // A null alert list clears the nested list, so a recycled row never shows the
        // previous vehicle's alerts.
        holder.bindAlerts(vehicle.getAlertVOList());
        // Loads the image URL into imgVehicle, passing the img_vehicle drawable and 4 along to the
        // loader.
        ImageLoader.getInstance().loadImage(vehicle.getImgurl(), R.drawable.img_vehicle, holder.imgVehicle, 4);
    }


    class WaringVehicleItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pn)
        TextView tvPn;
        @BindView(R.id.tv_contacts)
        TextView tvContacts;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_org)
        TextView tvOrg;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.img_vehicle)
        ImageView imgVehicle;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        /**
         * One inner adapter per holder, created once and reused for every vehicle the row later
         * shows.
         */
        MultiTypeAdapter adapter;


        public WaringVehicleItemHolder(View v) {
            super(v);
            // Has to run before the calls below, since it assigns recyclerview and the other view
            // fields.
            ButterKnife.bind(this, v);
            // Fixed size tells RecyclerView that item changes do not resize it, and turning off
            // nested scrolling keeps scroll gestures with the outer list.
            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);
            // The inner list is laid out vertically, one alert per line.
            recyclerview.setLayoutManager(new LinearLayoutManager(v.getContext()));
            adapter = new MultiTypeAdapter();
            adapter.register(WaringVehicleInfoBean.class, new WaringVehicleItemInfoPrivider());
            recyclerview.setAdapter(adapter);
        }

        private void bindAlerts(List<WaringVehicleInfoBean> alerts) {
            if (alerts == null) {
                alerts = Collections.emptyList();
            }
            // The adapter is given the list itself, then every inner row is redrawn, because the
            // new alerts may differ entirely in count and content.
            adapter.setItems(alerts);
            adapter.notifyDataSetChanged();
        }

    }
}
