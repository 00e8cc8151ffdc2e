/*
 * Shows one maintenance record: vehicle identity, the reported fault with its photos and grouped
 * fault codes, the repair program, and the repair report with parts, labour and pictures. The
 * record is held in the maintenanceOrder field. It is filled either in handleArguments, by parsing
 * a JSON string held by JsonToString, or through the showDetails view callback, and each path then
 * calls bindDetails. bindDetails fills the vehicle and fault sections, then hands over to
 * populateProgramAndReport for the program and report sections. Empty values become gray fallback
 * text or hidden rows. Tapping a photo opens a preview, and tapping a fault code opens the fault
 * code details screen.
 */
package com.wellador.org.ff.experience.maintainrecord;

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
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.mvp.BasePresenter2;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.experience.base.GsonHolder;
import com.wellador.org.ff.experience.faultvehicles.FaultCodeDetailsActivityCopy;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderDetailsBean;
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
 * 功能：维修记录的内容展示
 */

public class MaintainceRecordDetailsActivityCopy extends MvpLecActivity implements MaintenanceOrderDetailsView {
    /**
     * Set from the intent extras under the key "uuid"; stays null when the intent carries no
     * extras.
     */
    private String uuid;

    /**
     * Returns whatever newPresenter builds, so a subclass can supply a different presenter by
     * overriding that public method.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    public MaintenanceOrderDetailsPresenter newPresenter() {
        return new MaintenanceOrderDetailsPresenter();
    }

    /**
     * The record being displayed, shared by bindDetails and populateProgramAndReport. It must be
     * non-null before either runs, because both call its getters without a null check.
     */
    private MaintenanceOrderDetailsBean maintenanceOrder;

    /**
     * Does nothing; the record reaches the screen through handleArguments or showDetails instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Sets the title, captures the uuid, parses the stored JSON into maintenanceOrder and binds
     * it, all in that order, so the views must already be bound when this runs.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("维修详情");
        //先上个趟读取我们传递过来的uuid
        readUuidFromIntent();
        // The TypeToken keeps the generic BaseResult<MaintenanceOrderDetailsBean> type for Gson.
        // With a raw class, Gson would build the data field as a generic map and the cast on the
        // following line would fail.
        BaseResult result = (BaseResult) GsonHolder.getInstance().getGson().fromJson(JsonToString.getInstance().maintenanceRecordDetails,
                new TypeToken<BaseResult<MaintenanceOrderDetailsBean>>() {}.getType());
        // bindDetails requires this to be non-null, so the parsed result must contain a data
        // object.
        maintenanceOrder = (MaintenanceOrderDetailsBean) result.getData();
        bindDetails();
    }

    /**
     * getString also returns null when the extras exist but have no "uuid" key.
     */
    private void readUuidFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uuid = bundle.getString("uuid");
        }

    }

    /**
     * Containers are only appended to here and hidden rows are never made visible again, so
     * calling this a second time builds on whatever the first call left behind.
     */
    private void bindDetails() {
        // Used without a null check, so every record bound here must carry a detail VO.
        MaintenanceDetailBean maintenanceDetailBean = maintenanceOrder.getMaintenanceDetailVO();
        // A record's own vehicle photo takes priority; only when its path is null or empty is a
        // picture chosen from the brand description.
        if (!TextUtils.isEmpty(maintenanceDetailBean.getPhysicalPicPath())) {
            ImageLoader.getInstance().load(maintenanceDetailBean.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(maintenanceDetailBean.getBrandDescription(), imgHead, this);
        }
        String pn = maintenanceDetailBean.getLicensePlate();
        String modelContent = maintenanceDetailBean.getVehicleVersion();
        String vinContent = maintenanceDetailBean.getVin();
        String engineNumContent = maintenanceDetailBean.getEngineNum();
        String serialNumberContent = maintenanceDetailBean.getSerialNum();
        // The gray color marks placeholder text. It is set only on this branch and is not reset.
        if (TextUtils.isEmpty(pn)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(pn);
        }

        // The label and its value are hidden together, so an empty field leaves no orphan label.
        // The same holds for VIN, engine number and serial number below.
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

        if (TextUtils.isEmpty(serialNumberContent)) {
            tvSerialNumber.setVisibility(View.GONE);
            tvSerialNumberContent.setVisibility(View.GONE);
        } else {
            tvSerialNumberContent.setText(serialNumberContent);
        }
        // String concatenation prints "null" after the prefix if the sequence number is missing.
        tvSeq.setText("单号:" + maintenanceDetailBean.getSeq());
        tvPhenomenon.setText(maintenanceDetailBean.getMalfunctionDescription());
        // The colored range 0 to 3 covers the three-character label "送车人" and leaves the
        // full-width space and the name in the normal color.
        TextSpanUtils.setColoredText("送车人　" + maintenanceDetailBean.getContactName(), tvSendName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        final List<String> spotPhotos = maintenanceDetailBean.getSpotPhotoList();
        // A null list and an empty list both hide the photo row.
        if (spotPhotos != null && spotPhotos.size() > 0) {
            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The cast needs the list to be an ArrayList, which is what Gson produces when
                    // it deserializes a List field.
                    ImagePreviewHelper.preview(MaintainceRecordDetailsActivityCopy.this, position, (ArrayList<String>) spotPhotos, view);
                }
            });
            for (String imgPath : spotPhotos) {
                llayImgs.addImage(imgPath);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }
        List<MaintainFaultCodInfoBean> faultCodInfoBeanList = maintenanceDetailBean.getFaultCodeList();
        if (faultCodInfoBeanList != null && faultCodInfoBeanList.size() > 0) {
            //可以分为几类
            Map<String, List<MaintainFaultCodInfoBean>> listMap = new HashMap<>();
            // Groups codes by system name. For example, codes A and B under "engine" plus C under
            // "brake" give two entries: engine with [A, B] and brake with [C]. A null system name
            // is a valid HashMap key and forms its own group.
            for (MaintainFaultCodInfoBean infoBean : faultCodInfoBeanList) {
                if (listMap.containsKey(infoBean.getClassifiedSystemName())) {
                    (listMap.get(infoBean.getClassifiedSystemName())).add(infoBean);
                } else {
                    List<MaintainFaultCodInfoBean> maintainFaultCodInfoBeanList = new ArrayList<>();
                    maintainFaultCodInfoBeanList.add(infoBean);
                    listMap.put(infoBean.getClassifiedSystemName(), maintainFaultCodInfoBeanList);
                }
            }
            // HashMap gives no ordering guarantee, so categories may appear in any order, not in
            // the order the codes arrived.
            int mapLength = listMap.keySet().size();
            int index = 0;
            for (String key : listMap.keySet()) {
                View faultCategoryView = createFaultCategoryView(listMap.get(key), key);
                // Only the last category added gets a 15dp bottom margin. With three categories,
                // mapLength is 3 and the view at index 2 gets it. This replaces the layout params
                // produced by inflation with WRAP_CONTENT ones.
                if (index == mapLength - 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, DensityUtils.dpToPx(this, 15.0F));
                    faultCategoryView.setLayoutParams(params);
                }
                llayFaultCodes.addView(faultCategoryView);
                index++;
            }
        } else {
            // A null or empty fault code list shows gray placeholder text, indented 15dp, in place
            // of the categories.
            TextView textView = new TextView(this);
            textView.setText("没有故障信息");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dpToPx(this, 15.0F), 0, 0, DensityUtils.dpToPx(this, 15.0F));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayFaultCodes.addView(textView);
        }
        // Runs last and reads the same maintenanceOrder field, so it depends on that field having
        // been set before bindDetails was called.
        populateProgramAndReport();
    }

    //创建维修报告--配件
    private View createPartItem(final PartListBean partInfo) {
        // Inflated against llayPars for its layout params but not attached; the caller sets
        // margins and background, then adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_record_parts_item, llayPars, false);
        TextView tvPartNum = (TextView) view.findViewById(R.id.tv_part_num);
        TextView tvPartName = (TextView) view.findViewById(R.id.tv_part_name);
        TextView tvPartCount = (TextView) view.findViewById(R.id.tv_part_count);
        TextView tvPartPrice = (TextView) view.findViewById(R.id.tv_part_price);
        TextView tvPartRemark = (TextView) view.findViewById(R.id.tv_part_remark);
        tvPartNum.setText(partInfo.getSerialNum());
        tvPartName.setText(partInfo.getPartName());
        tvPartCount.setText(partInfo.getAmount());
        tvPartPrice.setText(partInfo.getUnitPrice());
        tvPartRemark.setText(partInfo.getRemark());
        return view;
    }

    /**
     * Reuses the part row layout so the header columns line up with the part rows below. The white
     * text relies on the darker header background that the caller sets.
     */
    private View createPartsHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_record_parts_item, llayPars, false);
        TextView tvPartNum = (TextView) view.findViewById(R.id.tv_part_num);
        tvPartNum.setText("零件号");
        tvPartNum.setTextColor(ContextCompat.getColor(this, R.color.white));
        TextView tvPartName = (TextView) view.findViewById(R.id.tv_part_name);
        tvPartName.setText("名称");
        tvPartName.setTextColor(ContextCompat.getColor(this, R.color.white));
        TextView tvPartCount = (TextView) view.findViewById(R.id.tv_part_count);
        tvPartCount.setText("数量");
        tvPartCount.setTextColor(ContextCompat.getColor(this, R.color.white));
        TextView tvPartPrice = (TextView) view.findViewById(R.id.tv_part_price);
        tvPartPrice.setText("单价");
        tvPartPrice.setTextColor(ContextCompat.getColor(this, R.color.white));
        TextView tvPartRemark = (TextView) view.findViewById(R.id.tv_part_remark);
        tvPartRemark.setText("备注");
        tvPartRemark.setTextColor(ContextCompat.getColor(this, R.color.white));
        return view;
    }

    /**
     * 创建故障分类
     * faultCodes-故障码
     * categoryName-故障分类名称
     */
    public View createFaultCategoryView(final List<MaintainFaultCodInfoBean> faultCodes, String categoryName) {
        // Returns a detached view holding a category title and a flow of code chips; the caller
        // decides its margins and adds it to llayFaultCodes.
        View faultCategoryView = LayoutInflater.from(this).inflate(R.layout.layout_fault_flowlayout, llayFaultCodes, false);
        TextView tvText = (TextView) faultCategoryView.findViewById(R.id.tv_text);
        final AutoFlowLayout afl_cotent = (AutoFlowLayout) faultCategoryView.findViewById(R.id.afl_cotent);
        tvText.setText(StringUtils.nullToEmpty(categoryName));
        // The adapter's a(i) builds the chip for position i. faultCodes is captured as final so
        // both the chip builder and its click handler read the same list.
        afl_cotent.setAdapter(new com.example.library.a_2<MaintainFaultCodInfoBean>(faultCodes) {
            @Override
            public View a(final int i) {
                View view = LayoutInflater.from(MaintainceRecordDetailsActivityCopy.this).inflate(R.layout.layout_fault_flowlayout_item, afl_cotent, false);
                TextView tvItem = (TextView) view.findViewById(R.id.tv_item);
                MaintainFaultCodInfoBean pojoTenInfo = faultCodes.get(i);
                // A non-empty P code is shown as is. Otherwise the label is spn, a dash, then fmi,
                // so spn 110 with fmi 3 shows "110-3".
                tvItem.setText((!TextUtils.isEmpty(pojoTenInfo.getP_code())) ? pojoTenInfo.getP_code() : StringUtils.toStringSafe(Integer.valueOf(faultCodes.get(i).getSpn())) + "-" + faultCodes.get(i).getFmi());
                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到对应的页面
                        Bundle bundle = new Bundle();
                        FaultCodeInfo faultInfoTen = new FaultCodeInfo();
                        // The clicked code's uuid goes to the details screen in a FaultCodeInfo
                        // under the key "faultCode", with the old flag set to true.
                        faultInfoTen.setFaultCodeId(faultCodes.get(i).getUuid());
                        faultInfoTen.setOld(true);
                        bundle.putSerializable("faultCode", faultInfoTen);
                        launchWithBundle(MaintainceRecordDetailsActivityCopy.this, FaultCodeDetailsActivityCopy.class, bundle);
                    }
                });
                return view;
            }
        });
        return faultCategoryView;
    }

    /**
     * Empty or null content shows the fallback text in gray. The gray is never cleared, so a later
     * call with real text would keep that color.
     */
    private void setFaultAnalysis(String content, String emptyContent) {
        if (!TextUtils.isEmpty(content)) {
            tvFaultAnalysis.setText(content);
        } else {
            tvFaultAnalysis.setText(emptyContent);
            tvFaultAnalysis.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    private void setMaintenancePlan(String content, String emptyContent) {
        if (!TextUtils.isEmpty(content)) {
            tvMaintenancePlan.setText(content);
        } else {
            tvMaintenancePlan.setText(emptyContent);
            tvMaintenancePlan.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    /**
     * populateProgramAndReport passes getWorkContent here without nullToEmpty. TextUtils.isEmpty
     * treats null as empty, so a null value still gets the fallback.
     */
    private void setJobContent(String content, String emptyContent) {
        if (!TextUtils.isEmpty(content)) {
            tvJobContent.setText(content);
        } else {
            tvJobContent.setText(emptyContent);
            tvJobContent.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    private void populateProgramAndReport() {
        MaintenanceProgramBean maintenanceProgramBean = maintenanceOrder.getMaintenanceProgramVO();
        if (maintenanceProgramBean != null) {
            // nullToEmpty turns a null analysis into an empty string, which routes it to the
            // "暂无故障分析" fallback.
            setFaultAnalysis(StringUtils.nullToEmpty(maintenanceProgramBean.getMalfunctionAnalysis()), "暂无故障分析");
            setMaintenancePlan(StringUtils.nullToEmpty(maintenanceProgramBean.getMaintenanceSolution()), "暂无维修方案");
            final List<String> maintenancePicList = maintenanceProgramBean.getSolutionPictureList();
            if (maintenancePicList != null && maintenancePicList.size() > 0) {
                llayMaintainImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        ImagePreviewHelper.preview(MaintainceRecordDetailsActivityCopy.this, position, (ArrayList<String>) maintenancePicList, view);
                    }
                });
                for (String imgPath : maintenancePicList) {
                    llayMaintainImgs.addImage(imgPath);
                }
            } else {
                llayMaintainImgs.setVisibility(View.GONE);
            }
            // The colored range 0 to 5 covers the five-character label "方案工程师".
            TextSpanUtils.setColoredText("方案工程师 " + maintenanceProgramBean.getTechnicianName(), tvPlanName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 5);
        } else {
            // Without a program, the analysis fallback reads "未填写故障分析", which differs from the
            // text used for an empty analysis inside an existing program.
            setFaultAnalysis("", "未填写故障分析");
            setMaintenancePlan("", "暂无维修方案");
            llayMaintainImgs.setVisibility(View.GONE);
            // Only the label is shown, keeping the same coloring as when a technician name exists.
            TextSpanUtils.setColoredText("方案工程师 ", tvPlanName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 5);
        }

        MaintenanceReportBean maintenanceReportBean = maintenanceOrder.getMaintenanceReportVO();
        // A missing report VO only fills the job content with fallback text; the rest of the report is skipped.
        if (maintenanceReportBean == null) {
            setJobContent("", "未填写工作内容");
            return;
        }
        setJobContent(maintenanceReportBean.getWorkContent(), "未填写工作内容");
        final List<PartListBean> partInfoList = maintenanceReportBean.getPartList();
        // Each supplement line is made visible only when it has text; otherwise it keeps the
        // visibility it already has.
        if (!TextUtils.isEmpty(maintenanceReportBean.getMalfunctionAnalysisSupplement())) {
            tvAddAnalysis.setVisibility(View.VISIBLE);
            TextSpanUtils.setColoredText("补充: " + maintenanceReportBean.getMalfunctionAnalysisSupplement(), tvAddAnalysis, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        }
        if (!TextUtils.isEmpty(maintenanceReportBean.getMaintenanceSolutionSupplement())) {
            tvAddPlan.setVisibility(View.VISIBLE);
            TextSpanUtils.setColoredText("补充: " + maintenanceReportBean.getMaintenanceSolutionSupplement(), tvAddPlan, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        }
        // A non-empty list adds one header row followed by one row per part. A null or empty list
        // adds gray text instead.
        if (partInfoList != null && partInfoList.size() > 0) {
            View partHeaderView = createPartsHeader();
            int dp15 = DensityUtils.dpToPx(this, 15.0F);
            int dp10 = DensityUtils.dpToPx(this, 10.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The header has 15dp side margins and no top margin, so it sits directly above the
            // first part row.
            layoutParams.setMargins(dp15, 0, dp15, 0);
            partHeaderView.setLayoutParams(layoutParams);
            partHeaderView.setBackground(ContextCompat.getDrawable(this, R.drawable.maintance_record_part_shape));
            llayPars.addView(partHeaderView);

            for (final PartListBean partListBean : partInfoList) {
                View faultCategoryView = createPartItem(partListBean);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each part row gets a 10dp top margin, which spaces the rows apart and separates
                // the first row from the header.
                params.setMargins(dp15, dp10, dp15, 0);
                faultCategoryView.setLayoutParams(params);
                faultCategoryView.setBackground(ContextCompat.getDrawable(this, R.drawable.maintance_record_part_shape2));
                llayPars.addView(faultCategoryView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setText("没有使用配件");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dpToPx(this, 15.0F), 0, 0, DensityUtils.dpToPx(this, 15.0F));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(params);
            llayPars.addView(textView);
        }
        // A null hour value leaves just the label, so the view reads "工作小时: ".
        tvWorkingHours.setText("工作小时: " + StringUtils.nullToEmpty(maintenanceReportBean.getWorkHour()));
        tvHourCost.setText("工时费\u3000: " + StringUtils.nullToEmpty(maintenanceReportBean.getManHourFee()));
        tvWarrantyPeriod.setText("保修期\u3000: " + StringUtils.nullToEmpty(maintenanceReportBean.getWarrantyPeriod()) + "个月");
        final List<String> reportPictures = maintenanceReportBean.getReportPictureList();
        if (reportPictures != null && reportPictures.size() > 0) {
            llayScenePicture.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    ImagePreviewHelper.preview(MaintainceRecordDetailsActivityCopy.this, position, (ArrayList<String>) reportPictures, view);
                }
            });
            for (String imgPath : reportPictures) {
                llayScenePicture.addImage(imgPath);
            }
        } else {
            // Unlike the other two photo rows, this one is not hidden when empty; the placeholder
            // text is added inside the image layout itself.
            TextView scenePhotoTextView = new TextView(this);
            scenePhotoTextView.setText("没有现场图片");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dpToPx(this, 15.0F), 0, 0, DensityUtils.dpToPx(this, 15.0F));
            scenePhotoTextView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            scenePhotoTextView.setLayoutParams(layoutParams);
            llayScenePicture.addView(scenePhotoTextView);
        }
        // The colored range 0 to 4 covers the four-character label "维修技师". nullToEmpty avoids
        // printing "null" when there is no name.
        TextSpanUtils.setColoredText("维修技师\u3000" + StringUtils.nullToEmpty(maintenanceReportBean.getMaintainerName()), tvReportName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 4);
    }

    /**
     * Replaces the displayed record and rebinds every section, on top of any views added by an
     * earlier bind.
     */
    @Override
    public void showDetails(MaintenanceOrderDetailsBean maintenanceOrderDetailsBean) {
        maintenanceOrder = maintenanceOrderDetailsBean;
        bindDetails();
    }


    /**
     * The error text is shown unchanged in a one-button dialog.
     */
    @Override
    public void onError(String connectError) {
        showOneButtonDialog(connectError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintaince_record_details;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * ButterKnife injects these fields by layout id; bindDetails and populateProgramAndReport use
     * them without null checks, so they must be bound before either runs.
     */
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.img_head)
    ImageView imgHead;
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
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_seq)
    TextView tvSeq;
    @BindView(R.id.llay_basis_info)
    LinearLayout llayBasisInfo;
    @BindView(R.id.tv_phenomenon)
    TextView tvPhenomenon;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    //故障码的
    @BindView(R.id.llay_fault_codes)
    LinearLayout llayFaultCodes;
    //故障分析
    @BindView(R.id.tv_fault_analysis)
    TextView tvFaultAnalysis;
    //方案
    @BindView(R.id.tv_maintenance_plan)
    TextView tvMaintenancePlan;
    @BindView(R.id.llay_maintain_imgs)
    ThreeImagesLinerLayout llayMaintainImgs;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_job_content)
    TextView tvJobContent;
    @BindView(R.id.tv_add_analysis)
    TextView tvAddAnalysis;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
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

}
