/*
 * Shows one repair order's details and sends taps on them to follow-up screens. The details are
 * the vehicle facts, order number and time, fault-code count, contact, fault description, site
 * photos and the list of repair plans. handleArguments reads the uuid from the intent and builds
 * the plan-picker popup, then parses a bundled JSON string into the detail and draws it.
 * showMaintenanceDetail, the presenter callback, replaces that detail and draws again through the
 * same showDetails path. The maintenanceDetail field is the shared state that every click handler
 * reads, and a report form opens either with a plan chosen in the popup or with none.
 */
package com.wellador.org.ff.experience.repair;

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

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.imageloader.ImageLoader;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.contactperson.BusinessCardActivityCopy;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.experience.mycar.DrivingRecordsActivityCopy;
import com.wellador.org.ff.http.bean.BaseResult;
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
 * 维修详情
 */
public class RepairDetailsActivityCopy extends MvpLecActivity implements ThreeImagesLinerLayout.OnImgItemClickListener,MaintenanceDetailView {

    // 故障码
    @BindView(R.id.tv_fault)
    TextView tvFault;
    // 联系人
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    // 故障现象
    @BindView(R.id.tv_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    /**
     * Holds the plan item views, which showDetails inserts just ahead of this layout's last child.
     */
    @BindView(R.id.llay_maintenance_plan)
    LinearLayout llayMaintenancePlan;
    /**
     * bindVehicleInfo makes this visible for REPORTED and ACCEPTED orders; its click opens the
     * plan picker or goes straight to the report form.
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    //单号、时间
    @BindView(R.id.tv_odd_numbers)
    TextView tvOddNumbers;
    @BindView(R.id.tv_time)
    TextView tvTime;

    //基本信息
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
    // 添加维修方案
    @BindView(R.id.tv_add_maintenance_plan)
    TextView tvAddMaintenancePlan;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Plan picker shown from the confirm button when the order has at least one plan.
     */
    private BottomPopup planPopup;
    /**
     * Backs the popup's rows; it starts empty and is refilled with the order's plan list in
     * showDetails.
     */
    private CommonRecyclerAdapter planAdapter;
    /**
     * Current order detail, set in handleArguments and replaced by showMaintenanceDetail; every
     * click handler reads it, so it must be set before any tap is handled.
     */
    private MaintenanceDetailBean maintenanceDetail;
    /**
     * Order id from the intent extras, sent to the presenter by loadData; stays null when the
     * intent carries no extras.
     */
    private String uuid;
    /**
     * Tracks exactly the plan views this class added, so a redraw can remove them without touching
     * the layout's own children.
     */
    private final List<View> planItemViews = new ArrayList<>();

    /**
     * The presenter built here through retry is a DetailPresenter, which is what lets loadData
     * cast getPresenter() to that type.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    /**
     * Fills the vehicle header from maintenanceDetail. A null or empty model, VIN, engine number
     * or serial number hides both its label and its value view, while a missing plate stays
     * visible as grey placeholder text.
     */
    private void bindVehicleInfo() {
        // A physical photo path wins; otherwise an image is picked from the brand description.
        if (!TextUtils.isEmpty(maintenanceDetail.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(maintenanceDetail.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(maintenanceDetail.getBrandDescription(), imgHead, this);
        }
        String licensePlate = maintenanceDetail.getLicensePlate();
        String vehicleVersion = maintenanceDetail.getVehicleVersion();
        String vin = maintenanceDetail.getVin();
        String engineNum = maintenanceDetail.getEngineNum();
        String serialNum = maintenanceDetail.getSerialNum();
        String orderStatus = maintenanceDetail.getOrderStatus();
        String brandDescription = maintenanceDetail.getBrandDescription();
        // An empty brand leaves tvBrand with whatever text the layout gave it.
        if(!TextUtils.isEmpty(brandDescription)){
            tvBrand.setText(brandDescription);
        }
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
        // Only three statuses are mapped, and any other value leaves the state text, its colour
        // and the confirm button as they were. COMPLETED sets the text only and does not change
        // the button's visibility.
        switch (orderStatus) {
            case "REPORTED":// 已经上报
                tvState.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
                tvState.setText("待受理");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case "ACCEPTED":// 已经受理
                tvState.setText("已受理");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case "COMPLETED":// 已经完成
                tvState.setText("已完成");
                break;
        }
    }

    /**
     * Builds a fresh DetailPresenter on each call; createPresenter is its caller here.
     */
    public DetailPresenter retry() {
        return new DetailPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_details;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * The arguments bundle is not read; the uuid comes from the activity's intent instead.
     * initPlanPopup must run before showDetails, because showDetails hands the plan list to
     * planAdapter, which initPlanPopup creates.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        readIntentUuid();
        initPlanPopup();
        setTitleText("维修详情");
        // The first detail drawn is parsed from a JSON string held by JsonToString and wrapped in
        // BaseResult. The TypeToken keeps the generic MaintenanceDetailBean type for Gson, so
        // getData returns that bean rather than a generic map.
        BaseResult<MaintenanceDetailBean> baseResult1 = GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().detailsOfMaintenance, new TypeToken<BaseResult<MaintenanceDetailBean>>() {
                }.getType());
        MaintenanceDetailBean maintenanceDetailBean = baseResult1.getData();
        maintenanceDetail =maintenanceDetailBean;
        showDetails();
    }
    private void readIntentUuid() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uuid = extras.getString("uuid");
        }
    }
    /**
     * Both the bottom option and a row click launch the report form first and then dismiss the
     * popup; the bottom option passes no plan.
     */
    private void initPlanPopup() {
        initPlanAdapter();
        planPopup = BottomPopup.create(this);
        // 不选择任何方案的选项
        planPopup.setBottomText("不选择任何方案");
        planPopup.setTitle("请选择维修方案");
        planPopup.setOnBottomClickListener(new BottomPopup.PopupClickListener() {
            @Override
            public void onBottomClick() {
                openReportForm(null);
                planPopup.dismiss();
            }
        });
        planPopup.setAdapter(planAdapter);
    }

    private void initPlanAdapter() {
        planAdapter = new CommonRecyclerAdapter<ProgramItemBean>(this, R.layout.pop_bottom_item_sel_maintenance_plan_layout, Collections.emptyList()) {

            @Override
            public void convert(CommonViewHolder holder, final ProgramItemBean item, int position) {
                // Rows are numbered from 1, so position 0 reads 方案 1.
                holder.setText2(R.id.tv_index, "方案 " + (position + 1));
                holder.setText2(R.id.tv_name, StringUtils.nullToEmpty(item.getTechnicianName()));
                // The listener closes over this row's item, so openReportForm receives exactly the
                // plan shown in the row.
                holder.findView(R.id.llay_plan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openReportForm(item);
                        planPopup.dismiss();
                    }
                });
            }
        };
    }
    /**
     * Redraws every section from maintenanceDetail. It runs once from handleArguments and again on
     * each showMaintenanceDetail, so anything it adds must be removable on the next call.
     */
    private void showDetails() {
        bindVehicleInfo();

        // 单号、时间
        tvOddNumbers.setText("单号:" + StringUtils.nullToEmpty(maintenanceDetail.getSeq()));
        // Formatted as month-day hour:minute, with no year.
        tvTime.setText(new DateTime(maintenanceDetail.getCreatedTime()).toString("MM-dd HH:mm"));
        // 故障码
        if(maintenanceDetail.getFaultCodeList()!=null && maintenanceDetail.getFaultCodeList().size()>0){
            // The span starts after the 5-character prefix 故障信息 plus newline. For 3 codes the text
            // 故障信息\n3条 has length 7, so indexes 5 to 7, the part 3条, turn deep black. A null or
            // empty list shows a count of 0 in the same way.
            String faultText="故障信息\n" + maintenanceDetail.getFaultCodeList().size()+"条";
            Spannable spannableString = Spannable.Factory.getInstance().newSpannable(faultText);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_black)),
                    "故障信息\n".length(),
                    faultText.length(),
                    0);
            tvFault.setText(spannableString);
        }else{
            String faultText="故障信息\n" + "0"+"条";
            Spannable spannableString = Spannable.Factory.getInstance().newSpannable(faultText);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_black)),
                    "故障信息\n".length(),
                    faultText.length(),
                    0);
            tvFault.setText(spannableString);
        }


        // 联系人
        String contactText="联系司机\n" + maintenanceDetail.getContactName();
        // Same two-line pattern: the prefix 联系司机 and its newline keep the default colour, and only
        // the name after them is coloured.
        Spannable spannableString = Spannable.Factory.getInstance().newSpannable(contactText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_black)),
                "联系司机\n".length(),
                contactText.length(),
                0);
        tvContactName.setText(spannableString);

        // 故障现象
        if (TextUtils.isEmpty(maintenanceDetail.getMalfunctionDescription())) {
            tvPhenomenon.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPhenomenon.setText("未填写故障现象");
        } else {
            tvPhenomenon.setText(StringUtils.nullToEmpty(maintenanceDetail.getMalfunctionDescription()));
        }

        // Images and plan views from an earlier call, as showMaintenanceDetail makes, are
        // removed before they are added again.
        List<String> spotPhotoList = maintenanceDetail.getSpotPhotoList();
        // A non-empty photo list replaces the strip's images and routes taps to onItemClick; a
        // null or empty list hides the strip.
        if(spotPhotoList!=null && spotPhotoList.size()>0){
            int childCount=llayImgs.getChildCount();
            llayImgs.removeAllViews();
            llayImgs.setImgItemClickListener(this);
            for(String imgUrl:spotPhotoList){
                llayImgs.addImage(imgUrl);
            }
        }else{
            llayImgs.setVisibility(View.GONE);
        }

        for (View oldPlanView : planItemViews) {
            llayMaintenancePlan.removeView(oldPlanView);
        }
        planItemViews.clear();
        List<ProgramItemBean> programList = maintenanceDetail.getProgramList();
        if (programList != null && programList.size() > 0) {
            // The popup gets the same list in the same order, so popup row n and the nth plan view
            // refer to the same program.
            planAdapter.setData(programList);
            for (ProgramItemBean program : programList) {
                // Each plan is numbered with the child count before it is inserted at one below
                // that count, keeping the layout's last child at the end. If the layout starts
                // with 2 children, the first plan shows 2 and goes to position 1, and the next
                // sees 3, shows 3 and goes to position 2.
                int childCount = llayMaintenancePlan.getChildCount();
                View planItemView = createPlanItemView(program, childCount);
                planItemViews.add(planItemView);
                llayMaintenancePlan.addView(planItemView, childCount - 1);
            }
        }
    }

    /**
     * Passes the whole detail as a Serializable extra to the plan form, using request code 17.
     */
    @OnClick(R.id.tv_add_maintenance_plan)
    public void onAddMaintenancePlan() {
        Bundle bundle=new Bundle();
        bundle.putSerializable("MaintenanceDetailinfo",maintenanceDetail);
        launchForResult(this, FillInTheMaintenancePlantActivityCopy.class,bundle,17);
    }

    /**
     * The clicked view is the popup's anchor. With no plans the popup is skipped and the report
     * form opens with no plan.
     */
    @OnClick(R.id.btn_confirm)
    public void onFillInTheMaintenanceReport(View view) {
        if (maintenanceDetail.getProgramList() != null && maintenanceDetail.getProgramList().size() > 0) {
            planPopup.show(view);
        } else {
            openReportForm(null);
        }
    }

    /**
     * Sends this order's vehicle id and VIN to the driving records screen.
     */
    @OnClick(R.id.tv_driving_data)
    public void onNextDriving(){
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id_key",maintenanceDetail.getVehicleId()); //车辆id
        bundle.putString("vehicle_vin_key",maintenanceDetail.getVin());
        launchWithBundle(this, DrivingRecordsActivityCopy.class,bundle);
    }

    @OnClick(R.id.tv_fault)
    public void onNextFaultCodes(){
        // Does nothing when the order has no fault codes. The list is cast to Serializable, so its
        // runtime class must implement it or the cast throws.
        if(maintenanceDetail.getFaultCodeList()!=null && maintenanceDetail.getFaultCodeList().size()>0 ){
            Bundle bundle = new Bundle();
            bundle.putSerializable(BatchLoadFaultCodeActivityCopy.TAG,(Serializable)maintenanceDetail.getFaultCodeList());
            launchWithBundle(this, BatchLoadFaultCodeActivityCopy.class, bundle);
        }
    }

    @OnClick(R.id.tv_contact_name)
    public void onNextMember(){
        // An order with no contact id gets a one-button dialog instead of the card screen;
        // otherwise the contact's user id and the order's org id are sent.
        if (TextUtils.isEmpty(maintenanceDetail.getContactId())) {
            showOneButtonDialog("暂无司机");
            return;
        }
        Bundle bundle=new Bundle();
        GoBusinessCardBean goBusinessCardBean=new GoBusinessCardBean();
        goBusinessCardBean.setUserId(maintenanceDetail.getContactId());
        goBusinessCardBean.setOrgId(maintenanceDetail.getOrgId());
        bundle.putSerializable(GoBusinessCardBean.TAG, goBusinessCardBean);
        launchWithBundle(this, BusinessCardActivityCopy.class, bundle);
    }


    /**
     * Inflates one plan row without attaching it, and shows index unchanged as the row number. The
     * plan uuid is stored as the view's tag and read back from the clicked view to open that
     * plan's details.
     */
    private View createPlanItemView(ProgramItemBean program, int index) {
        View planItemView = LayoutInflater.from(this).inflate(R.layout.layout_maintenance_plan_item, llayMaintenancePlan, false);
        TextView tvIndex = (TextView) planItemView.findViewById(R.id.tv_index);
        TextView tvName = (TextView) planItemView.findViewById(R.id.tv_name);
        TextView tvMaintenancePlan = (TextView) planItemView.findViewById(R.id.tv_maintenance_plan);
        TextView tvTime = (TextView) planItemView.findViewById(R.id.tv_time);
        planItemView.setTag(program.getUuid());
        planItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", (String) v.getTag());
                launchWithBundle(RepairDetailsActivityCopy.this,MaintenancePlanDetailsActivityCopy.class,bundle);
            }
        });
        tvIndex.setText("" + index);
        tvName.setText(StringUtils.nullToEmpty(program.getTechnicianName()));
        // Same month-day hour:minute format as the order time.
        tvTime.setText(new DateTime(program.getGmtCreate()).toString("MM-dd HH:mm"));
        tvMaintenancePlan.setText("维修方案:" + StringUtils.nullToEmpty(program.getMaintenanceSolution()));
        return planItemView;
    }

    /**
     * With a program, the form also gets the plan's id, analysis, solution and pictures; with null
     * those stay unset and only the order and vehicle fields below are filled. The order's seq
     * goes to setSqe and its uuid to setDetailId, and the form is launched with request code 18.
     */
    private void openReportForm(ProgramItemBean program) {
        FillInTheMaintenanceReportBasisBean fillInTheMaintenanceReportBasisBean = new FillInTheMaintenanceReportBasisBean();
        if (program != null) {
            // 维修方案不为空
            fillInTheMaintenanceReportBasisBean.setPlanId(program.getUuid());
            fillInTheMaintenanceReportBasisBean.setMalfunctionAnalysis(program.getMalfunctionAnalysis());
            fillInTheMaintenanceReportBasisBean.setMaintenanceSolution(program.getMaintenanceSolution());
            fillInTheMaintenanceReportBasisBean.setSolutionPictureList(program.getSolutionPictureList());
        }
        fillInTheMaintenanceReportBasisBean.setEmChatId(maintenanceDetail.getEmChatId());
        fillInTheMaintenanceReportBasisBean.setEmChatType(maintenanceDetail.getEmChatType());
        fillInTheMaintenanceReportBasisBean.setBrandDescription(maintenanceDetail.getBrandDescription());
        fillInTheMaintenanceReportBasisBean.setEngineNum(maintenanceDetail.getEngineNum());
        fillInTheMaintenanceReportBasisBean.setSerialNum(maintenanceDetail.getSerialNum());
        fillInTheMaintenanceReportBasisBean.setLicensePlate(maintenanceDetail.getLicensePlate());
        fillInTheMaintenanceReportBasisBean.setSqe(maintenanceDetail.getSeq());
        fillInTheMaintenanceReportBasisBean.setVin(maintenanceDetail.getVin());
        fillInTheMaintenanceReportBasisBean.setVehicleVersion(maintenanceDetail.getVehicleVersion());
        fillInTheMaintenanceReportBasisBean.setDetailId(maintenanceDetail.getUuid());
        Bundle bundle = new Bundle();
        bundle.putSerializable(FillInTheMaintenanceReportBasisBean.TAG, fillInTheMaintenanceReportBasisBean);
        launchForResult(this, FillInTheMaintenanceReportActivityCopy.class, bundle, 18);
    }

    /**
     * Asks the presenter for the detail by uuid; the answer comes back through
     * showMaintenanceDetail.
     */
    @Override
    protected void loadData() {
        DetailPresenter presenter=(DetailPresenter)getPresenter();
        presenter.loadDetail(uuid);
    }

    /**
     * Replacing the shared detail means every click handler uses the new data from this point;
     * showDetails then redraws the whole screen.
     */
    @Override
    public void showMaintenanceDetail(MaintenanceDetailBean maintenanceDetail) {
        this.maintenanceDetail=maintenanceDetail;
        showDetails();
    }

    /**
     * Every result, including those for request codes 17 and 18, is passed straight to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * index is the tapped image's place in the strip, which matches spotPhotoList because
     * showDetails added images in list order. The list must be an ArrayList at runtime for the
     * cast to succeed.
     */
    @Override
    public void onItemClick(int index, View view) {
        ImagePreviewHelper.showPreview(this, index, (ArrayList<String>) maintenanceDetail.getSpotPhotoList(), view);
    }
}
