/*
 * Shows one maintenance record. The uuid from the launching intent goes to
 * MaintenanceOrderDetailsPresenter, which answers through showOrderDetails or showError.
 * showOrderDetails stores the bean in orderDetails and calls bindRecordDetails, which fills the
 * vehicle header, order number, contact, spot photos and fault-code groups. It then calls
 * bindProgramAndReport for the plan section and the report section: work content, parts table,
 * hours, fee, warranty, scene photos and technician. Fault groups, part rows and placeholder texts
 * are built in code and appended to container layouts bound with ButterKnife. Each non-empty photo
 * strip opens a previewer at the tapped image, and fault-code chips open one of two fault-code
 * screens depending on which codes the entry carries.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderDetailsBean;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.maintainrecord.presenter.MaintenanceOrderDetailsPresenter;
import com.wellador.org.ff.toolbox.maintainrecord.view.MaintenanceOrderDetailsView;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;
import com.wellador.org.ff.toolbox.repair.bean.PartListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:工具栏.保养记录详情
 */
public class MaintainceRecordDetailsActivity extends MvpLecActivity
        implements MaintenanceOrderDetailsView {
    /**
     * Hands the base activity the root ConstraintLayout bound below as its status target view.
     */
    @Override
    protected View getStatusTargetView() {
        return constraintlayout;
    }

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_model_content)
    TextView tvModelContent;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_vin_content)
    TextView tvVinContent;
    @BindView(R.id.tv_engine_num)
    TextView tvEngineNum;
    @BindView(R.id.tv_engine_num_content)
    TextView tvEngineNumContent;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_serial_number_content)
    TextView tvSerialNumberContent;
    @BindView(R.id.tv_seq)
    TextView tvSeq;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.llay_fault_codes)
    LinearLayout llayFaultCodes;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.llay_maintain_imgs)
    ThreeImagesLinerLayout llayMaintainImgs;

    @BindView(R.id.llay_basis_info)
    LinearLayout llayBasisInfo;
    @BindView(R.id.tv_fault_analysis)
    TextView tvFaultAnalysis;
    @BindView(R.id.tv_maintenance_plan)
    TextView tvMaintenancePlan;
    @BindView(R.id.tv_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.tv_job_content)
    TextView tvJobContent;
    @BindView(R.id.llay_pars)
    LinearLayout llayPars;
    @BindView(R.id.tv_working_hours)
    TextView tvWorkingHours;
    @BindView(R.id.tv_hour_cost)
    TextView tvHourCost;
    @BindView(R.id.tv_warranty_period)
    TextView tvWarrantyPeriod;
    @BindView(R.id.llay_scene_picture)
    ThreeImagesLinerLayout llayScenePicture;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_add_analysis)
    TextView tvAddAnalysis;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;


    /**
     * Set only by readUuidFromIntent; it stays null when the intent has no extras, and it is
     * passed unchanged to every loadOrderDetails call.
     */
    private String recordUuid;
    /**
     * Set by showOrderDetails before any binding runs; the binders and the fault-code click
     * handler read it, so none of them may run before the first successful load.
     */
    private MaintenanceOrderDetailsBean orderDetails;

    /**
     * Delegates to retry, so every call yields a fresh presenter; handleArguments and loadData
     * later cast getPresenter() to MaintenanceOrderDetailsPresenter, which this return type makes
     * hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return retry();
    }

    public MaintenanceOrderDetailsPresenter retry() {
        return new MaintenanceOrderDetailsPresenter();
    }

    /**
     * The order matters: readUuidFromIntent must fill recordUuid before loadOrderDetails receives
     * it, otherwise the request would go out with null.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("维修详情");
        readUuidFromIntent();
        ((MaintenanceOrderDetailsPresenter) getPresenter()).loadOrderDetails(recordUuid);
    }

    /**
     * 读取传入的uuid
     */
    private void readUuidFromIntent() {
        // getExtras returns null when the intent carries no extras, hence the guard below; a
        // missing "uuid" key also leaves null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordUuid = bundle.getString("uuid");
        }

    }

    /**
     * 绑定记录详情
     */
    private void bindRecordDetails() {
        //车辆图片.
        MaintenanceDetailBean maintenanceDetailBean = orderDetails.getMaintenanceDetailVO();
        // A non-empty physical photo path wins; the drawable passed with it is the image shown by
        // the loader while loading or on failure, and an empty or null path falls back to the
        // brand-based picture.
        String picPath = maintenanceDetailBean.getPhysicalPicPath();
        if (!TextUtils.isEmpty(picPath)) {
            ImageLoader.getInstance().loadImage(picPath, R.drawable.img_vehicle, imgHead, 4);
        } else {    //按品牌加载默认图片
            String path = maintenanceDetailBean.getBrandDescription();
            VehicleImageLoader.loadVehicleImage(path, imgHead, this);
        }
        //车辆基本信息
        String numberPlates = maintenanceDetailBean.getLicensePlate();
        String modelContent = maintenanceDetailBean.getVehicleVersion();
        String vinContent = maintenanceDetailBean.getVin();
        String engineNumContent = maintenanceDetailBean.getEngineNum();
        String seialNum = maintenanceDetailBean.getSerialNum();
        // An empty plate still keeps the field visible, with placeholder text in the grey colour,
        // whereas the four fields below are hidden outright (label and value together) when empty.
        if (TextUtils.isEmpty(numberPlates)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(numberPlates);
        }

        // Hiding both the caption view and its content view keeps an empty row from leaving a
        // dangling label.
        if (TextUtils.isEmpty(modelContent)) {
            tvModel.setVisibility(View.GONE);
            tvModelContent.setVisibility(View.GONE);
        } else {
            tvModelContent.setText(modelContent);
        }

        if (TextUtils.isEmpty(vinContent)) {
            tvVin.setVisibility(View.GONE);
            tvVinContent.setVisibility(View.GONE);
        } else {
            tvVinContent.setText(vinContent);
        }

        if (TextUtils.isEmpty(engineNumContent)) {
            tvEngineNum.setVisibility(View.GONE);
            tvEngineNumContent.setVisibility(View.GONE);
        } else {
            tvEngineNumContent.setText(engineNumContent);
        }

        if (TextUtils.isEmpty(seialNum)) {
            tvSerialNumber.setVisibility(View.GONE);
            tvSerialNumberContent.setVisibility(View.GONE);
        } else {
            tvSerialNumberContent.setText(seialNum);
        }
        //委托单号
        tvSeq.setText("单号:" + StringUtils.nullToEmpty(maintenanceDetailBean.getSeq()));
        //故障现象
        tvPhenomenon.setText(maintenanceDetailBean.getMalfunctionDescription());
        //送车人
        TextSpanUtils.setColoredText("送车人　" + (maintenanceDetailBean.getContactName() == null ? "暂无联系人"
                        : maintenanceDetailBean.getContactName()),
                tvSendName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        //故障相关现场图片.
        List<String> spotPhotos = maintenanceDetailBean.getSpotPhotoList();
        // Null and empty lists both hide the strip. The listener is attached before the images are
        // added so every thumbnail is clickable from the start.
        if (spotPhotos != null && spotPhotos.size() > 0) {
            final List<String> finalList = spotPhotos;
            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int clickItem, View imgItem) {
                    // The cast requires the bean to return an ArrayList; any other List
                    // implementation would throw ClassCastException here on tap. clickItem is the
                    // index the previewer opens at.
                    ImagePreviewHelper.openPhotoViewerByUrls(MaintainceRecordDetailsActivity.this,
                            clickItem, (ArrayList<String>) finalList, imgItem);
                }
            });
            for (String spotPhoto : spotPhotos) {
                llayImgs.addImage(spotPhoto);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }

        //故障码.
        List<MaintainFaultCodInfoBean> faultCodeList = maintenanceDetailBean.getFaultCodeList();
        // Fault codes are grouped by classified system name into one titled flow row per group; a
        // null name is a valid HashMap key and becomes an empty title through nullToEmpty in
        // createFaultCodeGroupView.
        if (faultCodeList != null && faultCodeList.size() > 0) {
            Map<String, List<MaintainFaultCodInfoBean>> map = new HashMap<>();
            for (MaintainFaultCodInfoBean bean : faultCodeList) {
                // Example: entries A(engine), B(brake), C(engine) give engine -> [A, C] and brake
                // -> [B]; within a group the input order is kept.
                if (map.containsKey(bean.getClassifiedSystemName())) {
                    map.get(bean.getClassifiedSystemName()).add(bean);
                } else {
                    List<MaintainFaultCodInfoBean> beanList = new ArrayList<>();
                    beanList.add(bean);
                    map.put(bean.getClassifiedSystemName(), beanList);
                }
            }
            // Group rows come out in HashMap iteration order, not in the order of faultCodeList;
            // num counts rows so the one added last can be found.
            int size = map.keySet().size();
            int num = 0;
            for (String key : map.keySet()) {
                List<MaintainFaultCodInfoBean> beanList = map.get(key);
                View view = createFaultCodeGroupView(beanList, key);
                // Only the last row gets fresh LayoutParams with a 15dp bottom margin; earlier
                // rows keep the params they were inflated with. With two groups, size is 2 and the
                // row at num 1 gets the margin.
                if (num == size - 1) {//最后一个
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(this, 15f));
                    view.setLayoutParams(layoutParams);
                }
                llayFaultCodes.addView(view);
                num++;
            }
        } else {
            // Placeholder shown when the list is null or empty: grey text indented 15dp from the
            // left with 15dp below it.
            TextView textView = new TextView(this);
            textView.setText("没有故障信息");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(this, 15f), 0, 0, DensityUtils.dp2px(this, 15f));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayFaultCodes.addView(textView);
        }
        //维修方案和维修报告
        bindProgramAndReport();
    }

    /**
     * 创建一个配件View
     *
     * @param partListBean 配件数据
     */
    private View createPartView(PartListBean partListBean) {
        // Inflating with llayPars as parent but attachToRoot false gives the row parent-aware
        // params without adding it; bindProgramAndReport replaces those params and adds it itself.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_record_parts_item, llayPars, false);
        TextView tv_part_num = view.findViewById(R.id.tv_part_num);
        TextView tv_part_name = view.findViewById(R.id.tv_part_name);
        TextView tv_part_count = view.findViewById(R.id.tv_part_count);
        TextView tv_part_price = view.findViewById(R.id.tv_part_price);
        TextView tv_part_remark = view.findViewById(R.id.tv_part_remark);

        tv_part_num.setText(partListBean.getSerialNum());
        tv_part_name.setText(partListBean.getPartName());
        // Amount and unit price are passed straight to setText; their types are fixed by
        // PartListBean.
        tv_part_count.setText(partListBean.getAmount());
        tv_part_price.setText(partListBean.getUnitPrice());
        tv_part_remark.setText(partListBean.getRemark());
        return view;
    }

    /**
     * 创建一个配件头部View
     */
    private View createPartHeaderView() {
        // Uses the same item layout as createPartView so header cells line up with the part
        // columns; the white text colour is paired with the header background that
        // bindProgramAndReport sets.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_record_parts_item, llayPars, false);
        TextView tv_part_num = view.findViewById(R.id.tv_part_num);
        TextView tv_part_name = view.findViewById(R.id.tv_part_name);
        TextView tv_part_count = view.findViewById(R.id.tv_part_count);
        TextView tv_part_price = view.findViewById(R.id.tv_part_price);
        TextView tv_part_remark = view.findViewById(R.id.tv_part_remark);

        tv_part_num.setText("零件号");
        tv_part_num.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_part_name.setText("名称");
        tv_part_name.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_part_count.setText("数量");
        tv_part_count.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_part_price.setText("单价");
        tv_part_price.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv_part_remark.setText("备注");
        tv_part_remark.setTextColor(ContextCompat.getColor(this, R.color.white));
        return view;
    }

    /**
     * 创建一个故障码组view
     *
     * @param faultCodeList 所在的组
     * @param groupName     组名
     */
    public View createFaultCodeGroupView(final List<MaintainFaultCodInfoBean> faultCodeList, String groupName) {
        // Returns an unattached view; the caller adds it to llayFaultCodes and may replace its
        // layout params. The adapter inflates one chip per entry of faultCodeList.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_fault_flowlayout, llayFaultCodes, false);
        TextView tv_text = view.findViewById(R.id.tv_text);
        final AutoFlowLayout flowLayout = view.findViewById(R.id.afl_cotent);
        tv_text.setText(StringUtils.nullToEmpty(groupName));

        flowLayout.setAdapter(new FlowAdapter<MaintainFaultCodInfoBean>(faultCodeList) {
            @Override
            public View getView(final int position) {
                View view = LayoutInflater.from(MaintainceRecordDetailsActivity.this).inflate(R.layout.layout_fault_flowlayout_item, flowLayout, false);
                TextView textView = view.findViewById(R.id.tv_item);
                MaintainFaultCodInfoBean bean = faultCodeList.get(position);
                // A non-empty P code is shown as is; otherwise the chip reads spn-fmi, e.g. spn
                // 520 and fmi 3 give "520-3". toStringSafe guards the spn part only; the fmi is
                // concatenated directly.
                textView.setText(!TextUtils.isEmpty(bean.getP_code()) ? bean.getP_code() :
                        StringUtils.toStringSafe(faultCodeList.get(position).getSpn()) + "-"
                                + faultCodeList.get(position).getFmi());

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Both faultCodeDisplay and errorCode must be non-empty to open the
                        // diagnosis list with vehicleId from orderDetails; if either is empty the
                        // chip opens the single fault-code details screen keyed by the entry uuid.
                        if (!TextUtils.isEmpty(faultCodeList.get(position).getFaultCodeDisplay()) && !TextUtils.isEmpty(faultCodeList.get(position).getErrorCode())) {//点击故障码需要展示故障码诊断详情用到的参数.
                            bundle.putString("vehicleId", orderDetails.getVehicleId());
                            bundle.putString("errorCode", faultCodeList.get(position).getErrorCode());
                            bundle.putString("faultCodeDisplay", faultCodeList.get(position).getFaultCodeDisplay());
                            navigateWithBundle(SingleFaultCodeListActivity.class, bundle);
                        } else {
                            FaultCodeInfo faultCodeInfo = new FaultCodeInfo();
                            faultCodeInfo.setFaultCodeId(faultCodeList.get(position).getUuid());
                            // Marks the FaultCodeInfo as old before it is handed, serialized into
                            // the bundle, to FaultCodeDetailsActivity.
                            faultCodeInfo.setOld(true);
                            bundle.putSerializable("faultCode", faultCodeInfo);
                            navigateWithBundle(FaultCodeDetailsActivity.class, bundle);
                        }
                    }
                });
                return view;
            }
        });
        return view;
    }

    /**
     * 设置故障分析
     *
     * @param content 内容
     * @param moren   默认
     */
    private void setFaultAnalysis(String content, String moren) {
        // An empty or null content shows the supplied default text and turns the view grey;
        // non-empty content keeps the colour from the layout. setMaintenancePlan and setJobContent
        // below follow the same rule for their own views.
        if (!TextUtils.isEmpty(content)) {
            tvFaultAnalysis.setText(content);
        } else {
            tvFaultAnalysis.setText(moren);
            tvFaultAnalysis.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    /**
     * 设置维修方案
     *
     * @param content 内容
     * @param moren   默认
     */
    private void setMaintenancePlan(String content, String moren) {
        // Same rule as setFaultAnalysis, applied to the maintenance-plan view.
        if (!TextUtils.isEmpty(content)) {
            tvMaintenancePlan.setText(content);
        } else {
            tvMaintenancePlan.setText(moren);
            tvMaintenancePlan.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    /**
     * 设置工作内容
     *
     * @param content 内容
     * @param moren   默认
     */
    private void setJobContent(String content, String moren) {
        // Same rule as setFaultAnalysis, applied to the work-content view; callers may pass null
        // since TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(content)) {
            tvJobContent.setText(content);
        } else {
            tvJobContent.setText(moren);
            tvJobContent.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    /**
     * 绑定维修方案和维修报告。
     */
    private void bindProgramAndReport() {
        /**维修方案的数据*/
        MaintenanceProgramBean programBean = orderDetails.getMaintenanceProgramVO();
        // Without a program, fixed defaults fill the plan section, its photo strip is hidden and
        // the engineer caption shows only its label. Note the fault-analysis default text differs
        // between the two branches.
        if (programBean != null) {
            // nullToEmpty turns a null field into an empty string, so the setter falls back to the
            // default text and grey colour.
            setFaultAnalysis(StringUtils.nullToEmpty(programBean.getMalfunctionAnalysis()), "暂无故障分析");
            setMaintenancePlan(StringUtils.nullToEmpty(programBean.getMaintenanceSolution()), "暂无维修方案");

            //图片.
            List<String> solutionPictureList = programBean.getSolutionPictureList();
            // Same pattern as the spot photos: hide on null or empty, otherwise attach the preview
            // listener and then add each URL in order.
            if (solutionPictureList != null && solutionPictureList.size() > 0) {
                final List<String> finalList1 = solutionPictureList;
                llayMaintainImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                    @Override
                    public void onItemClick(int clickItem, View imgItem) {
                        ImagePreviewHelper.openPhotoViewerByUrls(MaintainceRecordDetailsActivity.this, clickItem, (ArrayList<String>) finalList1, imgItem);
                    }
                });
                for (String spotPhoto : solutionPictureList) {
                    llayMaintainImgs.addImage(spotPhoto);
                }
            } else {
                llayMaintainImgs.setVisibility(View.GONE);
            }
            // "方案工程师" is five characters, so the 0 to 5 range passed covers exactly that label;
            // the name is appended without a null guard.
            TextSpanUtils.setColoredText("方案工程师 " + programBean.getTechnicianName(),
                    tvPlanName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 5);
        } else {
            setFaultAnalysis("", "未填写故障分析");
            setMaintenancePlan("", "暂无维修方案");
            llayMaintainImgs.setVisibility(View.GONE);
            TextSpanUtils.setColoredText("方案工程师 ", tvPlanName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 5);
        }
        /**维修报告的数据*/
        MaintenanceReportBean reportBean = orderDetails.getMaintenanceReportVO();
        //工作内容
        setJobContent(reportBean.getWorkContent(), "未填写工作内容");
        //配件信息
        final List<PartListBean> partList = reportBean.getPartList();
        // The two supplement lines are only shown when their text is non-empty; otherwise they
        // keep the visibility set in the layout. The 0 to 3 range covers "补充:".
        if (!TextUtils.isEmpty(reportBean.getMalfunctionAnalysisSupplement())) {
            tvAddAnalysis.setVisibility(View.VISIBLE);
            TextSpanUtils.setColoredText("补充: " + reportBean.getMalfunctionAnalysisSupplement(), tvAddAnalysis, ContextCompat.getColor(this,
                    R.color.normal_gery_plus), 0, 3);
        }
        if (!TextUtils.isEmpty(reportBean.getMaintenanceSolutionSupplement())) {
            tvAddPlan.setVisibility(View.VISIBLE);
            TextSpanUtils.setColoredText("补充: " + reportBean.getMaintenanceSolutionSupplement(), tvAddPlan, ContextCompat.getColor(this,
                    R.color.normal_gery_plus), 0, 3);

        }
        // The header row goes first with 15dp side margins and no top gap; each part row after it
        // gets the same side margins plus a 10dp top gap and a different background shape.
        if (partList != null && partList.size() > 0) {
            final View headView = createPartHeaderView();
            int cardMarginLeft = DensityUtils.dp2px(this, 15f);
            int cardMarginTop = DensityUtils.dp2px(this, 10f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(cardMarginLeft, 0, cardMarginLeft, 0);
            headView.setLayoutParams(layoutParams);//设置边距
            headView.setBackground(ContextCompat.getDrawable(this, R.drawable.maintance_record_part_shape));
            llayPars.addView(headView);
            for (PartListBean partListBean : partList) {
                final View partView = createPartView(partListBean);
                LinearLayout.LayoutParams partlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                partlayoutParams.setMargins(cardMarginLeft, cardMarginTop, cardMarginLeft, 0);
                partView.setLayoutParams(partlayoutParams);//设置边距
                partView.setBackground(ContextCompat.getDrawable(this, R.drawable.maintance_record_part_shape2));
                llayPars.addView(partView);
            }
        } else {
            // With no parts, a grey "没有使用配件" note indented 15dp left with a 15dp bottom margin
            // takes the place of the table.
            TextView textView = new TextView(MaintainceRecordDetailsActivity.this);
            textView.setText("没有使用配件");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(MaintainceRecordDetailsActivity.this, 15f), 0, 0, DensityUtils.dp2px(MaintainceRecordDetailsActivity.this, 15f));
            textView.setTextColor(ContextCompat.getColor(MaintainceRecordDetailsActivity.this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayPars.addView(textView);
        }
        //工作小时
        tvWorkingHours.setText("工作小时: " + StringUtils.nullToEmpty(reportBean.getWorkHour()));
        //工时费
        tvHourCost.setText("工时费　: " + StringUtils.nullToEmpty(reportBean.getManHourFee()));
        //保修期
        tvWarrantyPeriod.setText("保修期　: " + StringUtils.nullToEmpty(reportBean.getWarrantyPeriod()) + "个月");
        //维修现场
        final List<String> reportPictureList = reportBean.getReportPictureList();
        // Unlike the other two strips, an empty list here adds a placeholder TextView inside
        // llayScenePicture instead of hiding it.
        if (reportPictureList != null && reportPictureList.size() > 0) {
            llayScenePicture.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int clickItem, View imgItem) {
                    ImagePreviewHelper.openPhotoViewerByUrls(MaintainceRecordDetailsActivity.this,
                            clickItem, (ArrayList<String>) reportPictureList, imgItem);
                }
            });
            for (String imgPath : reportPictureList) {
                llayScenePicture.addImage(imgPath);
            }
        } else {
            TextView textView = new TextView(MaintainceRecordDetailsActivity.this);
            textView.setText("没有现场图片");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(MaintainceRecordDetailsActivity.this, 15f), 0, 0, DensityUtils.dp2px(MaintainceRecordDetailsActivity.this, 15f));
            textView.setTextColor(ContextCompat.getColor(MaintainceRecordDetailsActivity.this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayScenePicture.addView(textView);
        }
        // "维修技师" is four characters, matching the 0 to 4 range passed; nullToEmpty keeps a missing
        // name from printing as null.
        TextSpanUtils.setColoredText("维修技师　" + StringUtils.nullToEmpty(reportBean.getMaintainerName()),
                tvReportName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 4);
    }

    /**
     * Sends the same request handleArguments issued, reusing the recordUuid already read from the
     * intent.
     */
    @Override
    protected void loadData() {
        ((MaintenanceOrderDetailsPresenter) getPresenter()).loadOrderDetails(recordUuid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintaince_record_details;
    }

    /**
     * orderDetails must be assigned before bindRecordDetails runs, because the binders and the
     * fault-code click handler read it.
     */
    @Override
    public void showOrderDetails(MaintenanceOrderDetailsBean detailsBean) {
        orderDetails = detailsBean;
        bindRecordDetails();
    }

    /**
     * Presenter failures are shown to the user as a message dialog with the given text; no section
     * is bound in that case.
     */
    @Override
    public void showError(String error) {
        showMessageDialog(error);
    }


}
