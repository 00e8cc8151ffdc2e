/*
 * Loads a maintenance plan by the uuid passed in the launching intent and fills a read-only detail
 * screen from it. handleArguments reads that extra, sets the title and asks ProgramDetailPresenter
 * to load, and loadData repeats the same request. The presenter answers through
 * showMaintenanceProgram, which stores the bean in maintenanceProgram and only then binds the
 * vehicle header, text fields, two photo strips and fault-code groups. Every bind method therefore
 * depends on that field being set first. Tapping a fault code opens FaultCodeDetailsActivity, and
 * a RESULT_OK reaching onActivityResult makes this screen finish with RESULT_OK as well.
 */
package com.wellador.org.ff.toolbox.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;
import com.wellador.org.ff.toolbox.repair.presenter.ProgramDetailPresenter;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceProgramView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one maintenance plan: vehicle info, fault description and photos, fault codes grouped by
 * system, and the engineer's solution with its pictures, bound when the presenter delivers the
 * plan.
 */
public class MaintenancePlanDetailsActivity extends MvpLecActivity implements MaintenanceProgramView {
    @BindView(R.id.tv_seq)
    TextView tvSeq;
    @BindView(R.id.tv_fault_phenomenon)
    TextView tvFaultPhenomenon;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.llay_fault_codes)
    LinearLayout llayFaultCodes;
    @BindView(R.id.tv_fault_analysis)
    TextView tvFaultAnalysis;
    @BindView(R.id.tv_maintenance_plan)
    TextView tvMaintenancePlan;
    @BindView(R.id.llay_add_imgs)
    ThreeImagesLinerLayout llayAddImgs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_engine_num)
    TextView tvEngineNum;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_model_content)
    TextView tvModelContent;
    @BindView(R.id.tv_vin_content)
    TextView tvVinContent;
    @BindView(R.id.tv_engine_num_content)
    TextView tvEngineNumContent;
    @BindView(R.id.tv_serial_number_content)
    TextView tvSerialNumberContent;
    /**
     * Comes from the "uuid" extra. It stays null when the intent carries no extras, and
     * loadProgram then receives null.
     */
    private String uuid;
    /**
     * Set only in showMaintenanceProgram. The bind methods dereference it, so they must not run
     * before data arrives.
     */
    private MaintenanceProgramBean maintenanceProgram;
    private int requestCode = 0x33;


    @Override
    protected View getStatusTargetView() {
        return findViewById(R.id.scroll_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_plan_details;
    }

    /**
     * requestDetails casts getPresenter() back to ProgramDetailPresenter; the two must stay in
     * step.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return new ProgramDetailPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // The extras are read first so that requestDetails already has the uuid.
        readIntentExtras();
        setTitleText("维修方案");
        requestDetails();
    }

    /**
     * A missing extras bundle leaves uuid unchanged, which is null on first creation. A bundle
     * without the key makes getString return null.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uuid = extras.getString("uuid");
        }
    }

    /**
     * Only starts the load and returns nothing. The screen is filled only when
     * showMaintenanceProgram is called.
     */
    private void requestDetails() {
        ((ProgramDetailPresenter) getPresenter()).loadProgram(uuid);
    }

    /**
     * Fills the vehicle header and decides whether the confirm button appears.
     */
    private void bindVehicleInfo() {
        // A non-empty photo path is loaded with img_vehicle as the placeholder. Otherwise the
        // image is chosen from the brand description.
        if (!TextUtils.isEmpty(maintenanceProgram.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(maintenanceProgram.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(maintenanceProgram.getBrandDescription(), imgHead, this);
        }
        String licensePlate = maintenanceProgram.getLicensePlate();    //车牌
        String vehicleVersion = maintenanceProgram.getVehicleVersion(); //车型
        String vin = maintenanceProgram.getVin();   //vin
        String engineNum = maintenanceProgram.getEngineNum();   //引擎号
        String serialNum = maintenanceProgram.getSerialNum();   //整车序列号

        // Switching on a null String throws NullPointerException, so the status goes through
        // nullToEmpty first.
        String orderStatus = StringUtils.nullToEmpty(maintenanceProgram.getOrderStatus());   //状态
        switch (orderStatus) {
            // Only REPORTED and ACCEPTED make the confirm button visible. Any other status,
            // including empty, leaves the visibility the layout gave it.
            case "REPORTED":
            case "ACCEPTED":
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            default:
                break;


        }
        // An empty plate shows grey placeholder text and is not hidden, unlike the fields that
        // follow.
        if (TextUtils.isEmpty(licensePlate)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(licensePlate);
        }
        // From here on, an empty value hides both its label and its value view so the whole row
        // disappears. A non-empty value is written into the value view only.
        if (TextUtils.isEmpty(vehicleVersion)) {
            tvModel.setVisibility(View.GONE);
            tvModelContent.setVisibility(View.GONE);
        } else {
            tvModelContent.setText(vehicleVersion);
        }

        if (TextUtils.isEmpty(vin)) {
            tvVin.setVisibility(View.GONE);
            tvVinContent.setVisibility(View.GONE);
        } else {
            tvVinContent.setText(vin);
        }

        if (TextUtils.isEmpty(engineNum)) {
            tvEngineNum.setVisibility(View.GONE);
            tvEngineNumContent.setVisibility(View.GONE);
        } else {
            tvEngineNumContent.setText(engineNum);
        }
        if (TextUtils.isEmpty(serialNum)) {
            tvSerialNumber.setVisibility(View.GONE);
            tvSerialNumberContent.setVisibility(View.GONE);
        } else {
            tvSerialNumberContent.setText(serialNum);

        }

    }

    /**
     * Adds images and fault-code views without clearing the containers first, so a second
     * delivery shows each item twice. Views already hidden as GONE are not shown again.
     */
    private void bindPlanDetails() {
        bindVehicleInfo();
        // A null seq leaves just the order-number label.
        tvSeq.setText("单号：" + StringUtils.nullToEmpty(maintenanceProgram.getSeq()));
        tvFaultPhenomenon.setText(StringUtils.nullToEmpty(maintenanceProgram.getMalfunctionDescription()));
        tvFaultAnalysis.setText(StringUtils.nullToEmpty(maintenanceProgram.getMalfunctionAnalysis()));
        // This check replaces the text set two lines above: an empty or null description becomes
        // grey placeholder text.
        if (TextUtils.isEmpty(maintenanceProgram.getMalfunctionDescription())) {
            tvFaultPhenomenon.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvFaultPhenomenon.setText("未填写故障现象");
        } else {
            tvFaultPhenomenon.setText(StringUtils.nullToEmpty(maintenanceProgram.getMalfunctionDescription()));
        }
        tvMaintenancePlan.setText(maintenanceProgram.getMaintenanceSolution());
        // The range 0 to 5 covers exactly the five-character label at the start of the string.
        TextSpanUtils.setColoredText(
                "方案工程师  " + maintenanceProgram.getTechnicianName(),
                tvName,
                ContextCompat.getColor(this, R.color.normal_gery_plus),
                0,
                5);
        // The list is final so the click listener can pass it to the viewer. The cast to ArrayList
        // requires the bean to hold an ArrayList, otherwise a tap throws ClassCastException.
        final List<String> solutionPictures = maintenanceProgram.getSolutionPictureList();
        // A null or empty list hides the whole strip instead of leaving an empty frame.
        if (solutionPictures != null && solutionPictures.size() > 0) {
            llayAddImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    ImagePreviewHelper.openPhotoViewerByUrls(MaintenancePlanDetailsActivity.this, position, (ArrayList<String>) solutionPictures, view);
                }
            });
            for (String img : solutionPictures) {
                llayAddImgs.addImage(img);
            }
        } else {
            llayAddImgs.setVisibility(View.GONE);
        }
        // The spot photos in llayImgs are handled the same way as the solution pictures above.
        final List<String> spotPhotoList = maintenanceProgram.getSpotPhotoList();
        if (spotPhotoList != null && spotPhotoList.size() > 0) {
            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {

                @Override
                public void onItemClick(int position, View view) {
                    ImagePreviewHelper.openPhotoViewerByUrls(MaintenancePlanDetailsActivity.this, position, (ArrayList<String>) spotPhotoList, view);
                }
            });
            for (String img : spotPhotoList) {
                llayImgs.addImage(img);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }
        List<MaintainFaultCodInfoBean> faultCodeList = maintenanceProgram.getFaultCodeList();
        if (faultCodeList != null && faultCodeList.size() > 0) {
            // Groups the codes by system name. For example, codes A (engine), B (brake) and C
            // (engine) give engine:[A, C] and brake:[B]. Codes keep their list order inside a
            // group, but HashMap iteration fixes no order between groups. A null system name forms
            // its own group.
            Map<String, List<MaintainFaultCodInfoBean>> map = new HashMap<>();
            for (MaintainFaultCodInfoBean codInfo : faultCodeList) {
                if (map.containsKey(codInfo.getClassifiedSystemName())) {
                    map.get(codInfo.getClassifiedSystemName()).add(codInfo);
                } else {
                    List<MaintainFaultCodInfoBean> list = new ArrayList<>();
                    list.add(codInfo);
                    map.put(codInfo.getClassifiedSystemName(), list);
                }
            }
            // size and num pick out the last group so that only it gets a 15dp bottom margin. With
            // two groups, num reaches 1, which equals size - 1, on the second group.
            int size = map.keySet().size();
            int num = 0;
            for (String key : map.keySet()) {
                View faultCodeView = createFaultCodeView(map.get(key), key);
                if (num == size - 1) {
                    // These params replace the ones from inflation, so the last group's width and
                    // height also become WRAP_CONTENT.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(this, 15.0F));
                    faultCodeView.setLayoutParams(layoutParams);
                }
                llayFaultCodes.addView(faultCodeView);
                num++;
            }
        } else {
            // With no codes, a grey placeholder line with 15dp left and bottom margins takes the
            // place of the groups.
            TextView tv = new TextView(this);
            tv.setText("没有故障信息");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(this, 15.0F), 0, 0, DensityUtils.dp2px(this, 15.0F));
            tv.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tv.setLayoutParams(layoutParams);
            llayFaultCodes.addView(tv);
        }
    }

    /**
     * Confirm only closes the screen. It sends no request and sets no result.
     */
    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        finish();
    }


    /**
     * Builds one group: the system name as its header and an AutoFlowLayout with one chip per
     * code. The caller adds the returned view to llayFaultCodes.
     */
    public View createFaultCodeView(final List<MaintainFaultCodInfoBean> faultCodes, String className) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing llayFaultCodes with attachToRoot false gives the view layout params from that
        // parent without adding it.
        View layout = inflater.inflate(R.layout.layout_fault_flowlayout, llayFaultCodes, false);
        TextView tvText = (TextView) layout.findViewById(R.id.tv_text);
        final AutoFlowLayout flowLayout = (AutoFlowLayout) layout.findViewById(R.id.afl_cotent);
        tvText.setText(StringUtils.nullToEmpty(className));

        flowLayout.setAdapter(new FlowAdapter<MaintainFaultCodInfoBean>(faultCodes) {

            @Override
            public View getView(final int position) {
                View inflate = LayoutInflater.from(MaintenancePlanDetailsActivity.this).inflate(R.layout.layout_fault_flowlayout_item, flowLayout, false);
                TextView tv = (TextView) inflate.findViewById(R.id.tv_item);
                MaintainFaultCodInfoBean faultcode = faultCodes.get(position);
                // The chip shows the P code when one is present. Otherwise it shows SPN and FMI
                // joined by a hyphen, so SPN 100 with FMI 1 gives "100-1".
                tv.setText(!TextUtils.isEmpty(faultcode.getP_code()) ? faultcode.getP_code() :
                        (StringUtils.toStringSafe(Integer.valueOf(faultCodes.get(position).getSpn())) + "-" + faultCodes.get(position).getFmi()));

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the code's uuid and setOld(true) go into the FaultCodeInfo passed
                        // under the "faultCode" key.
                        Bundle bundle = new Bundle();
                        FaultCodeInfo faultCodeInfo = new FaultCodeInfo();
                        faultCodeInfo.setFaultCodeId(faultCodes.get(position).getUuid()); //故障码Id
                        faultCodeInfo.setOld(true);
                        bundle.putSerializable("faultCode", faultCodeInfo);
                        navigateWithBundle(FaultCodeDetailsActivity.class, bundle); //故障码详情页
                    }
                });

                return inflate;
            }
        });

        return layout;
    }


    @Override
    protected void loadData() {
        // The base class's reload path issues the same request as the first open.
        requestDetails();
    }

    @Override
    public void showMaintenanceProgram(MaintenanceProgramBean data) {
        // Clears the base class's empty state before the views are bound.
        hideEmpty();
        maintenanceProgram = data;
        bindPlanDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever its request code, makes this screen finish with RESULT_OK and no
        // data, so the outcome reaches this screen's own caller.
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(Activity.RESULT_OK, null);
        }
    }
}
