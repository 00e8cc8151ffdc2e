/*
 * Shows one repair order loaded by the "uuid" extra. handleArguments reads the id and asks the
 * presenter for the detail, and the presenter's showMaintenanceDetail callback stores the bean in
 * detail and fills the vehicle, status, fault, contact, photo and plan views from it. The click
 * handlers read detail to open other screens, so they rely on a load having finished. Filling a
 * report either starts at once or first shows a popup listing the plans, and both paths build the
 * form bean in startReportWithPlan. Result 0x11 (plan added) clears the plan rows and photos and
 * reloads; result 0x12 (report filed) closes this screen with RESULT_OK.
 */
package com.wellador.org.ff.toolbox.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.contactperson.BusinessCardActivity;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.toolbox.mycar.DrivingRecordsActivity;
import com.wellador.org.ff.toolbox.repair.bean.FillInTheMaintenanceReportBasisBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.ProgramItemBean;
import com.wellador.org.ff.toolbox.repair.presenter.DetailPresenter;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Serves as the MaintenanceDetailView the presenter reports to and as the click listener for the
 * photo strip.
 */
public class RepairDetailsActivity extends MvpLecActivity implements ThreeImagesLinerLayout.OnImgItemClickListener ,MaintenanceDetailView{


    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.llay_maintenance_plan)
    LinearLayout llayMaintenancePlan;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_odd_numbers)
    TextView tvOddNumbers;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.llay_basis_info)
    LinearLayout llayBasisInfo;
    @BindView(R.id.tv_add_maintenance_plan)
    TextView tvAddMaintenancePlan;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Null until the presenter's first callback; every click handler below reads it directly, so
     * taps before the first load completes are not covered.
     */
    private MaintenanceDetailBean detail;
    /**
     * Built once in handleArguments; shown only when the detail has at least one plan.
     */
    private BottomPopup planPopup;
    /**
     * Starts with an empty list and receives the program list in showMaintenanceDetail, so the
     * popup rows match the plan rows drawn on the page.
     */
    private CommonRecyclerAdapter<ProgramItemBean> planAdapter;
    /**
     * Read from the "uuid" extra and reused for every reload, including the one after a plan is
     * added.
     */
    private String maintenanceUuid;

    @OnClick(R.id.tv_add_maintenance_plan)
    public void onAddMaintenancePlan() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MaintenanceDetailinfo", detail);
        // Request code 0x11 makes onActivityResult rebuild the plan rows and photos when the plan
        // form returns RESULT_OK.
        navigateWithBundleForResult(FillInTheMaintenancePlantActivity.class, bundle, 0x11);
    }

    @OnClick(R.id.btn_confirm)
    public void onFillInTheMaintenanceReport(View v) {

        // With one or more plans the user picks a plan, or none, from the popup; with a null or
        // empty list the report starts with no plan.
        if (detail.getProgramList() != null && detail.getProgramList().size() > 0) {
            //有预约计划
            planPopup.show(v);
        } else {
            startReportWithPlan(null);
        }
    }

    @OnClick(R.id.tv_fault)
    public void onNextFaultCodes() {
        // A null or empty fault list makes the tap do nothing.
        if(detail.getFaultCodeList()==null||detail.getFaultCodeList().size()<=0) return;
        Bundle bundle=new Bundle();
        // The cast requires the list the bean returns to be Serializable at run time, or a
        // ClassCastException is thrown.
        bundle.putSerializable(BatchLoadFaultCodeActivity.TAG, (Serializable) detail.getFaultCodeList());
        navigateWithBundle(BatchLoadFaultCodeActivity.class,bundle);
    }
    /**
     * 下一页--行车数据
     */
    @OnClick(R.id.tv_driving_data)
    public void onNextDriving() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id_key",detail.getVehicleId());
        bundle.putString("vehicle_vin_key",detail.getVin());
        navigateWithBundle(DrivingRecordsActivity.class,bundle);

    }

    @OnClick(R.id.tv_contact_name)
    public void onNextMember() {
        // An empty or null contact id shows a dialog instead; otherwise the business card opens
        // with the contact's user id and the order's org id.
        if (TextUtils.isEmpty(detail.getContactId())) {
            showMessageDialog("暂无司机");
        } else {
            Bundle bundle = new Bundle();
            GoBusinessCardBean goBusinessCardBean = new GoBusinessCardBean();
            goBusinessCardBean.setUserId(detail.getContactId());
            goBusinessCardBean.setOrgId(detail.getOrgId());
            bundle.putSerializable(GoBusinessCardBean.TAG, goBusinessCardBean);
            navigateWithBundle(BusinessCardActivity.class, bundle);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return scrollView;
    }


    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to retry, which builds a new DetailPresenter; other methods cast
        // getPresenter() to DetailPresenter, so both must keep returning that type.
        return retry();
    }


    /**
     * The photo path wins when non-empty; otherwise the image is picked by brand description. Each
     * optional field hides both its label and its value when empty, and the order status decides
     * the state text and whether the confirm button shows.
     */
    private void showVehicleInfo() {
        if (!TextUtils.isEmpty(detail.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(detail.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(detail.getBrandDescription(), imgHead, this);
        }

        String licensePlate = detail.getLicensePlate();
        String vehicleVersion = detail.getVehicleVersion();
        String vin = detail.getVin();
        String engineNum = detail.getEngineNum();
        String serialNum = detail.getSerialNum();
        String orderStatus = detail.getOrderStatus();
        String brandDescription = detail.getBrandDescription();
        if (!TextUtils.isEmpty(brandDescription)) {
            tvBrand.setText(brandDescription);
        }


        // An empty plate shows a grey placeholder instead of the number.
        if (TextUtils.isEmpty(licensePlate)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(licensePlate);
        }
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


        // A switch on a null String throws NullPointerException, so orderStatus must be set.
        // Values other than these three leave tvState and the button as the layout set them; only
        // REPORTED and ACCEPTED make the button visible.
        switch (orderStatus) {
            case "REPORTED":
                tvState.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
                tvState.setText("待受理");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case "ACCEPTED":
                tvState.setText("已受理");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case "COMPLETED":
                tvState.setText("已完成");
                break;
        }

    }



    public DetailPresenter retry() {
        return new DetailPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Extras are read first so loadDetail gets the id. The popup and its adapter are built
        // after the load request, so the detail callback must arrive later; if it came during
        // loadDetail and the detail had plans, planAdapter.setData would run while planAdapter is
        // still null.
        readExtras();
        ((DetailPresenter)this.getPresenter()).loadDetail(this.maintenanceUuid);
        this.initPlanPopup();
        this.setTitleText((CharSequence) "维修详情");
    }

    private void readExtras() {
        Bundle extras = this.getIntent().getExtras();
        // Without extras maintenanceUuid stays null and null is what loadDetail receives.
        if (extras != null) {
            this.maintenanceUuid = extras.getString("uuid");
        }

    }

    @Override
    protected void loadData() {
        ((DetailPresenter)this.getPresenter()).loadDetail(this.maintenanceUuid);
    }

    private void initPlanPopup() {
        this.initPlanAdapter();
        this.planPopup = BottomPopup.create(this);
        this.planPopup.setBottomButtonText("不选择任何方案");
        this.planPopup.setTitle("请选择维修方案");
        // The popup's bottom button means "no plan": it starts the report with null and closes the
        // popup.
        this.planPopup.setPopupClickListener(new BottomPopup.PopupClickListener() {
            @Override
            public void onClick() {
                RepairDetailsActivity.this.startReportWithPlan((ProgramItemBean)null);
                RepairDetailsActivity.this.planPopup.dismiss();
            }
        });
        this.planPopup.setAdapter(this.planAdapter);
    }

    private void initPlanAdapter() {
        // Rows are numbered from one, so position 0 shows "方案 1"; tapping a row's llay_plan starts
        // the report with that plan and closes the popup.
        this.planAdapter = new CommonRecyclerAdapter<ProgramItemBean>(this, R.layout.pop_bottom_item_sel_maintenance_plan_layout, Collections.<ProgramItemBean>emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final ProgramItemBean item, int position) {
                holder.setText2(R.id.tv_index, "方案 " + (position + 1));
                holder.setText2(R.id.tv_name, StringUtils.nullToEmpty(item.getTechnicianName()));
                holder.findView(R.id.llay_plan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RepairDetailsActivity.this.startReportWithPlan(item);
                        RepairDetailsActivity.this.planPopup.dismiss();
                    }
                });
            }
        };
    }

    /**
     * Appends photos and plan rows without clearing them, which is why onActivityResult removes
     * them before a reload.
     */
    private void showMaintenanceDetail() {

        showVehicleInfo();

        tvOddNumbers.setText("单号:" + StringUtils.nullToEmpty(detail.getSeq()));
        // The pattern gives zero-padded month and day and a 24-hour time, read in the default time
        // zone.
        tvTime.setText(new DateTime(detail.getCreatedTime()).toString("MM-dd HH:mm"));

        // The count part is coloured by a span that starts after the header. With 3 codes the text
        // is "故障信息\n3条": the header is 5 chars, the total is 7, so chars 5 to 7 are coloured.
        if (detail.getFaultCodeList() != null && detail.getFaultCodeList().size() > 0) {
            String firstStr = "故障信息\n";
            String endStr = detail.getFaultCodeList().size() + "条";
            String tripStr = firstStr + endStr;
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(tripStr);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_black)), firstStr.length(), tripStr.length(), 0);

            tvFault.setText(spannable);
        } else {
            String firstStr = "故障信息\n";
            String endStr = "0条";
            String tripStr = firstStr + endStr;
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(tripStr);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_black)), firstStr.length(), tripStr.length(), 0);

            tvFault.setText(spannable);
        }
        String firstStr = "联系司机\n";
        String endStr = detail.getContactName();
        // A null contact name is appended as the text "null", since plain string concatenation is
        // used.
        String tripStr = firstStr + endStr;
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(tripStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_black)), firstStr.length(), tripStr.length(), 0);

        tvContactName.setText(spannable);
        if (TextUtils.isEmpty(detail.getMalfunctionDescription())) {
            tvPhenomenon.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPhenomenon.setText("未填写故障现象");
        } else {
            tvPhenomenon.setText(StringUtils.nullToEmpty(detail.getMalfunctionDescription()));
        }
        List<String> imgList = detail.getSpotPhotoList();
        // The click listener is set only when photos exist; with none the strip is hidden.
        if (imgList != null && imgList.size() > 0) {
            llayImgs.setImgItemClickListener(RepairDetailsActivity.this);
            for (String url : imgList) {
                llayImgs.addImage(url);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }

        //维修计划
        List<ProgramItemBean> programList = detail.getProgramList();
        if (programList != null && programList.size() > 0) {
            planAdapter.setData(programList);
            for (ProgramItemBean itemBean : programList) {
                // Each row goes in just before the last child. If the container starts with one
                // child, the first plan gets index 1 and goes to position 0, the second gets index
                // 2 and goes to position 1, so rows keep list order and are numbered from 1.
                int index = llayMaintenancePlan.getChildCount();
                View view = createPlanItemView(itemBean, index);
                llayMaintenancePlan.addView(view, index - 1);
            }
        }

    }

    private View createPlanItemView(ProgramItemBean program, int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_maintenance_plan_item, llayMaintenancePlan, false);
        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvMaintenancePlan = (TextView) view.findViewById(R.id.tv_maintenance_plan);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        // The tag carries the plan uuid so the click handler can read it back from the clicked
        // view.
        view.setTag(program.getUuid());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", (String) view.getTag());
                navigateWithBundle(MaintenancePlanDetailsActivity.class, bundle);
            }
        });
        tvIndex.setText(index + "");
        tvName.setText(StringUtils.nullToEmpty(program.getTechnicianName()));
        tvTime.setText(new DateTime(program.getGmtCreate()).toString("MM-dd HH:mm"));
        tvMaintenancePlan.setText("维修方案:" + StringUtils.nullToEmpty(program.getMaintenanceSolution()));
        return view;
    }

    /**
     * A null plan leaves the plan id, analysis, solution and pictures unset; the vehicle, chat and
     * order fields are always copied from detail. Request 0x12 lets a filed report close this
     * screen.
     */
    private void startReportWithPlan(ProgramItemBean item) {
        FillInTheMaintenanceReportBasisBean b = new FillInTheMaintenanceReportBasisBean();
        if (item != null) {
            b.setPlanId(item.getUuid());
            b.setMalfunctionAnalysis(item.getMalfunctionAnalysis());
            b.setMaintenanceSolution(item.getMaintenanceSolution());
            b.setSolutionPictureList(item.getSolutionPictureList());
        }
        b.setEmChatId(detail.getEmChatId());
        b.setEmChatType(detail.getEmChatType());
        b.setBrandDescription(detail.getBrandDescription());
        b.setEngineNum(detail.getEngineNum());
        b.setSerialNum(detail.getSerialNum());
        b.setLicensePlate(detail.getLicensePlate());
        b.setSqe(detail.getSeq());
        b.setVin(detail.getVin());
        b.setVehicleVersion(detail.getVehicleVersion());
        b.setDetailId(detail.getUuid());
        b.setPhysicalPicPath(detail.getPhysicalPicPath());

        Bundle bundle = new Bundle();
        bundle.putSerializable(FillInTheMaintenanceReportBasisBean.TAG, b);
        navigateWithBundleForResult(FillInTheMaintenanceReportActivity.class, bundle, 0x12);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_details;
    }

    /**
     * Presenter callback: the bean must be stored before rendering, since every rendering step
     * reads detail.
     */
    @Override
    public void showMaintenanceDetail(MaintenanceDetailBean b) {
        detail = b;

        showMaintenanceDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the plan form triggers a rebuild; other results and request codes
        // are ignored here.
        if (requestCode == 0x11 && resultCode == Activity.RESULT_OK) {
            int count = llayMaintenancePlan.getChildCount();
            // Removing index 0 count-1 times drops every plan row and keeps only the last child,
            // which showMaintenanceDetail inserts before again.
            for (int i = 0; i < count - 1; i++) {
                llayMaintenancePlan.removeViewAt(0);
            }
            llayImgs.removeAllViews();
            ((DetailPresenter)getPresenter()).loadDetail(maintenanceUuid);
        }
        // A filed report passes RESULT_OK on to whoever opened this screen and closes it.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x12) {
            finishWithResult(Activity.RESULT_OK, (Bundle) null);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The cast requires the photo list to be an ArrayList at run time; the tapped position
        // picks the first photo shown.
        ImagePreviewHelper.openPhotoViewerByUrls(this, position, (ArrayList<String>) detail.getSpotPhotoList(), view);
    }
}
