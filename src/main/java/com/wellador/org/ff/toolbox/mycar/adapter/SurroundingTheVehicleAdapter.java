/*
 * Adapter for a list of nearby vehicles, one row per MyVehicleGpsListBean. onBindViewHolder fills
 * each row with the vehicle title, organization, equipment type, driver, phone and distance. It
 * also starts an asynchronous Baidu reverse geocode of the vehicle's position, and the
 * AddressResultListener writes the address line when the result arrives. The list is held by
 * reference: setVehicles swaps it and refreshes all rows, and getItemCount reads its size.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.CoordinateUtil;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.AppInstallHelper;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 周边车辆列表
 */

public class SurroundingTheVehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyVehicleGpsListBean> vehicles;
    private GeoCoder geoCoder;


    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setVehicles(List<MyVehicleGpsListBean> vehicles) {
        this.vehicles = vehicles;
        this.notifyDataSetChanged();
    }

    /**
     * vehicles must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    public SurroundingTheVehicleAdapter(List<MyVehicleGpsListBean> vehicles, GeoCoder geoCoder) {
        this.vehicles = vehicles;
        this.geoCoder = geoCoder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vehicleInfoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vehicle_info_item, parent, false);
        return new VehicleGpsHolder(vehicleInfoView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns VehicleGpsHolder, so this check passes for every
        // holder it created.
        if (holder instanceof VehicleGpsHolder) {
            VehicleGpsHolder h = (VehicleGpsHolder) holder;
            MyVehicleGpsListBean vehicleGpsListBean = vehicles.get(position);
            //先转换坐标，再做逆地理编码；每行用自己的 GeoCoder，结果只回到这一行
            GeoCoder rowGeoCoder = GeoCoder.newInstance();
            // The listener gets both the address view and this GeoCoder, so it can write the
            // result and then destroy the GeoCoder.
            rowGeoCoder.setOnGetGeoCodeResultListener(new AddressResultListener(h.tvAddress, rowGeoCoder));
            // The query only starts the lookup; the address reaches the row later, through the
            // listener, not through this call.
            rowGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(
                    CoordinateUtil.convertFromGps(new LatLng(vehicleGpsListBean.getLatitude(), vehicleGpsListBean.getLongitude()))));

            // A missing value leaves just its label. For example, a null org name shows "组织:".
            String orgTitle = "组织:" + StringUtils.nullToEmpty(vehicleGpsListBean.getOrgName());
            h.tvOrg.setText(orgTitle);
            String vehicleType = "装备类型:" + StringUtils.nullToEmpty(vehicleGpsListBean.getOrgVehicleTypeName());
            h.tvType.setText(vehicleType);
            String mainUserName = "司机:" + StringUtils.nullToEmpty(vehicleGpsListBean.getMainUserName());
            h.tvDriver.setText(mainUserName);
            String phone = "联系方式:" + StringUtils.nullToEmpty(vehicleGpsListBean.getPhone());
            // The length test counts the whole label, and its prefix "联系方式:" is 5 characters. So
            // any phone of 7 or more characters gets the phone icon to the right of the text, 4px
            // away. Otherwise the icon is removed, because a recycled row may still show one from
            // an earlier binding.
            if (phone.length() > 11) {
                h.tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(h.tvPhone.getContext(), R.drawable.icon_phone), null);
                h.tvPhone.setCompoundDrawablePadding(4);
            } else {
                h.tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            h.tvPhone.setText(phone);
            // A new listener is set on every bind, replacing the old one, so a click reads the
            // bean bound to this row most recently.
            h.tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String p = vehicleGpsListBean.getPhone();
                    // Only a phone of exactly 11 characters goes on; a null, empty or other-length
                    // value makes the click do nothing.
                    if (TextUtils.isEmpty(p) || p.length() != 11) return;
                    // The view's context is cast to Activity, so the list must be shown inside an
                    // Activity.
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2((Activity) v.getContext());
                    confirmDialog.setMessage("拨打 " + vehicleGpsListBean.getPhone());
                    confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    // Confirming dials through AppInstallHelper.callPhone and then closes the
                    // dialog; cancelling only closes it.
                    confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppInstallHelper.callPhone(h.tvPhone.getContext(), vehicleGpsListBean.getPhone());
                            confirmDialog.dismiss();
                        }
                    });
                }
            });

            // Built by getVehicleTitle from the plate or its fallbacks, plus the brand.
            h.tvPn.setText(getVehicleTitle(vehicleGpsListBean));

            if (TextUtils.isEmpty(vehicleGpsListBean.getLatitude() + "") || TextUtils.isEmpty(vehicleGpsListBean.getLongitude() + "")) {
                h.tvDistance.setText("");
            } else {
                // The distance passes through formatDistance; for example, 1500 shows "距离:1.5km".
                h.tvDistance.setText("距离:" + formatDistance(vehicleGpsListBean.getDistance()));
            }
        }

    }

    /**
     * Uses the first non-empty value among license plate, VIN and serial number, or a placeholder
     * when all are empty. The brand is appended in parentheses when present. Plate "A1" with brand
     * "B" gives "A1(B)"; no plate, VIN "V9" and no brand gives "V9".
     */
    private String getVehicleTitle(MyVehicleGpsListBean vehicleGpsListBean) {
        String lisensePlate = StringUtils.nullToEmpty(vehicleGpsListBean.getLicensePlate());
        String title = StringUtils.nullToEmpty(vehicleGpsListBean.getBrandName());
        if (TextUtils.isEmpty(lisensePlate)) {
            lisensePlate = vehicleGpsListBean.getVin();
            if (TextUtils.isEmpty(lisensePlate)) {
                lisensePlate = vehicleGpsListBean.getSerialNum();
                if (TextUtils.isEmpty(lisensePlate)) lisensePlate = "暂无车牌号";
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = lisensePlate;
        } else {
            title = lisensePlate + "(" + title + ")";
        }
        return title;
    }


    /**
     * Values of 1000 or more are divided by 1000 and get "km"; smaller values keep "m". The "#.0"
     * pattern gives both one decimal place: 1500 gives "1.5km", 1000 gives "1.0km" and 999 gives
     * "999.0m".
     */
    private static String formatDistance(double distance) {
        boolean km = false;
        if (distance >= 1000) {
            distance = distance / 1000;
            km = true;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        return decimalFormat.format(distance) + (km ? "km" : "m");
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    /**
     * 设置地址
     */
    class AddressResultListener implements OnGetGeoCoderResultListener {
        /**
         * The row view this lookup writes to, and the GeoCoder that issued the lookup, kept so the
         * callback can release it.
         */
        TextView addressView;
        GeoCoder rowGeoCoder;

        public AddressResultListener(TextView addressView, GeoCoder rowGeoCoder) {
            this.addressView = addressView;
            this.rowGeoCoder = rowGeoCoder;
        }

        /**
         * Only reverseGeoCode is called on the GeoCoder this listener serves, so the
         * forward-geocode callback has nothing to handle.
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // One answer per row request, so its GeoCoder is released here.
            rowGeoCoder.destroy();
            // A null result, or any error code other than NO_ERROR, shows a placeholder instead of
            // an address.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                addressView.setText("暂无位置信息");
                return;
            }
            // A successful result with a null address still shows the "位置:" label with nothing
            // after it.
            addressView.setText("位置:" + StringUtils.nullToEmpty(result.getAddress()));
        }
    }


    /**
     * Holds one vehicle row's views, looked up once in the constructor so that rebinding a reused
     * row only changes their content.
     */
    class VehicleGpsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pn) TextView tvPn;
        @BindView(R.id.tv_org) TextView tvOrg;
        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.tv_distance) TextView tvDistance;
        @BindView(R.id.tv_driver) TextView tvDriver;
        @BindView(R.id.tv_phone) TextView tvPhone;
        @BindView(R.id.tv_address) TextView tvAddress;
        @BindView(R.id.constraintlayout) ConstraintLayout constraintLayout;

        public VehicleGpsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
