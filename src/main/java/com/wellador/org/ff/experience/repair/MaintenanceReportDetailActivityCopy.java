/*
 * Shows one maintenance report by filling the bound views from a MaintenanceReportBean. The bean
 * is parsed in handleArguments from a JSON string held by JsonToString and then rendered by
 * bindReport; showMaintenanceReport renders a bean handed in through the ReportView interface the
 * same way. bindReport fills the vehicle header first through bindVehicleInfo, then the text
 * fields, then the two photo strips, then one inflated row per part from createPartView. Every
 * method reads the shared report field, so it must be set before bindReport runs.
 */
package com.wellador.org.ff.experience.repair;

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

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;
import com.wellador.org.ff.toolbox.repair.bean.PartListBean;
import com.wellador.org.ff.toolbox.repair.presenter.ReportDetailPresenter;
import com.wellador.org.ff.toolbox.repair.view.ReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修报告详情页面
 * 报告数据取自本地示例 JSON
 */
public class MaintenanceReportDetailActivityCopy
        extends MvpLecActivity
        implements ReportView {

    /**
     * Set from the "uuid" intent extra by readExtras, and stays null when the intent has no
     * extras; report is the bean that every bind method reads.
     */
    private String reportUuid;
    //确认单报告
    private MaintenanceReportBean report;


    /**
     * These fields are written directly by the generated binding class in the same package, so
     * they must stay non-private, and they are null again after unbind.
     */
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

    @BindView(R.id.tv_seq)
    TextView tvSeq;
    @BindView(R.id.tv_fault_analysis)
    TextView tvFaultAnalysis;
    @BindView(R.id.tv_add_analysis)
    TextView tvAddAnalysis;
    @BindView(R.id.tv_maintenance_plan)
    TextView tvMaintenancePlan;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.tv_job_content)
    TextView tvJobContent;
    @BindView(R.id.tv_working_hours)
    TextView tvWorkingHours;
    @BindView(R.id.tv_hour_cost)
    TextView tvHourCost;
    @BindView(R.id.tv_warranty_period)
    TextView tvWarrantyPeriod;
    @BindView(R.id.llay_parts)
    LinearLayout llayParts;
    @BindView(R.id.llay_scene_picture)
    ThreeImagesLinerLayout llayScenePicture;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;


    /**
     * Public factory for the presenter; createPresenter delegates to it, so a subclass can
     * override this one method to supply a different ReportDetailPresenter.
     */
    public ReportDetailPresenter newPresenter(){
        return new ReportDetailPresenter();
    }
    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * The steps run in a fixed order: title, intent extras, JSON parse, then bind; bindReport has
     * to come after the parse because it reads report.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("维修报告详情");
        readExtras();

        //从本地示例 JSON 解析报告
        report = ((BaseResult<MaintenanceReportBean>) GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().maintenanceReportdetails,new TypeToken<BaseResult<MaintenanceReportBean>>(){}.getType())).getData();

        // report comes from the JSON parsed just above, where BaseResult wraps the bean and
        // getData unwraps it; bindReport dereferences report with no null check, so the JSON must
        // carry a data object.
        bindReport();
    }

    /**
     * With no extras at all, reportUuid simply keeps its previous value, null on first launch.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reportUuid = extras.getString("uuid");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_report_detail;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }



    /**
     * 绑定车辆信息
     */
    private void bindVehicleInfo() {
        //头像或图片
        if (!TextUtils.isEmpty(report.getPhysicalPicPath())) {
            // A non-empty photo path is loaded directly; otherwise the image is chosen by
            // VehicleImageLoader from the brand description.
            ImageLoader.getInstance().load(report.getPhysicalPicPath(),
                    R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(report.getBrandDescription(), imgHead, this);
        }

        String pn = report.getLicensePlate();
        String model = report.getVehicleVersion();
        final String vin = report.getVin();
        final String engineNum = report.getEngineNum();
        final String serialNum = report.getSerialNum();

        // The plate row is never hidden: an empty plate shows grey placeholder text instead,
        // unlike the four rows below.
        if (TextUtils.isEmpty(pn)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(pn);
        }

        // For model, VIN, engine number and serial number, an empty or null value hides both the
        // label and the value view, so the row collapses out of the layout.
        if (TextUtils.isEmpty(model)) {
            tvModel.setVisibility(View.GONE);
            tvModelContent.setVisibility(View.GONE);
        } else {
            tvModelContent.setText(model);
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
     * Falls back to defaultContent in grey when jobContent is null or empty; the grey colour is
     * set only on that branch and is never reset to another colour.
     */
    private void setJobContent(String jobContent, String defaultContent) {
        if (!TextUtils.isEmpty(jobContent)) {
            tvJobContent.setText(jobContent);
        } else {
            tvJobContent.setText(defaultContent);
            tvJobContent.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    /**
     * Fills every section of the page from report. The photo and part containers are only appended
     * to here, never cleared, so each call adds its images and rows after whatever the containers
     * already hold.
     */
    private void bindReport() {
        //车辆信息
        bindVehicleInfo();
        tvSeq.setText(StringUtils.nullToEmpty((report.getSeq())));

        //默认维修诊断
        tvFaultAnalysis.setText(StringUtils.nullToEmpty(report.getMalfunctionAnalysis()));

        // Each supplement line stays hidden unless its text is non-empty; the colour range 0 to 3
        // covers exactly the three characters of the "补充：" prefix.
        if (!TextUtils.isEmpty(report.getMalfunctionAnalysisSupplement())) {
            tvAddAnalysis.setVisibility(View.VISIBLE);
            TextSpanUtils.setColoredText("补充：" + report.getMalfunctionAnalysisSupplement(), tvAddAnalysis, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        }

        if (!TextUtils.isEmpty(report.getMaintenanceSolutionSupplement())) {
            tvAddPlan.setVisibility(View.VISIBLE);
            TextSpanUtils.setColoredText("补充：" + report.getMaintenanceSolutionSupplement(), tvAddPlan, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        }

        //默认解决方案
        tvMaintenancePlan.setText(StringUtils.nullToEmpty(report.getMaintenanceSolution()));


        //工作内容
        setJobContent(report.getWorkContent(), "未填写工作内容");


        //工时数
        tvWorkingHours.setText(StringUtils.nullToEmpty(report.getWorkHour()));

        //工时费
        tvHourCost.setText(StringUtils.nullToEmpty(report.getManHourFee()));

        //质保期
        tvWarrantyPeriod.setText(StringUtils.nullToEmpty(report.getWarrantyPeriod()) + "(月)");

        //维修方案照片
        final List<String> solutionPictureList = report.getSolutionPictureList();
        // The preview needs an ArrayList, so the cast relies on the list being an ArrayList at
        // runtime, which is what Gson creates for a List field.
        if (solutionPictureList != null && solutionPictureList.size() > 0) {
            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The clicked position is passed through unchanged as the start index into the
                    // full solution picture list.
                    ImagePreviewHelper.preview(MaintenanceReportDetailActivityCopy.this, position, (ArrayList<String>) solutionPictureList, view);
                }
            });
            // Images are added one by one in list order.
            for (String nailImage : solutionPictureList) {
                llayImgs.addImage(nailImage);
            }
        }else {
            // A null or empty list hides the whole solution photo strip.
            llayImgs.setVisibility(View.GONE);
        }

        //现场照片
        final List<String> reportPictureList = report.getReportPictureList();
        // Scene photos follow the same pattern as the solution photos, with their own list
        // captured for the click listener.
        if (reportPictureList != null && reportPictureList.size() > 0) {
            llayScenePicture.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    ImagePreviewHelper.preview(MaintenanceReportDetailActivityCopy.this, position, (ArrayList<String>) reportPictureList, view);
                }
            });
            for (String nailImage : reportPictureList) {
                llayScenePicture.addImage(nailImage);
            }
        }else {
            // Unlike the solution photos, an empty scene photo list keeps the container visible
            // and puts a grey notice inside it.
            TextView textView = new TextView(this);
            textView.setText("没有现场图片");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A bottom margin of 15 dp is converted to pixels for the current screen density.
            layoutParams.setMargins(0, 0, 0,DensityUtils.dp2px(this,15.0f));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayScenePicture.addView(textView);
        }

        //配件详情
        List<PartListBean> partList = report.getPartList();
        // createPartView runs before addView for each part, so it reads the child count before its
        // own row is added.
        if (partList != null && partList.size() > 0) {
            for (PartListBean part : partList) {
                llayParts.addView(createPartView(part));
            }
        }else {
            TextView textView = new TextView(this);
            textView.setText("没有使用配件");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // This notice gets both a 15 dp left margin and a 15 dp bottom margin, where the scene
            // photo notice has only the bottom one.
            layoutParams.setMargins(DensityUtils.dp2px(this,15.0f),0, 0,DensityUtils.dp2px(this,15.0f));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayParts.addView(textView);
        }
    }

    /**
     * Inflates one part row with llayParts as the parent but does not attach it (false); the
     * caller adds it.
     */
    private View createPartView(PartListBean part) {
        View childView = LayoutInflater.from(this).inflate(R.layout.layout_maintenance_report_part_item, llayParts, false);

        TextView tvIndex = (TextView) childView.findViewById(R.id.tv_index);
        TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) childView.findViewById(R.id.tv_price);
        TextView tvCount = (TextView) childView.findViewById(R.id.tv_count);
        TextView tvRemark = (TextView) childView.findViewById(R.id.tv_remark);

        // Null amount, price, name or serial become empty strings, so a part with no price shows
        // just "¥ ".
        tvCount.setText("x " + StringUtils.nullToEmpty(part.getAmount()));
        tvPrice.setText("¥ " + StringUtils.nullToEmpty(part.getUnitPrice()));
        tvName.setText(StringUtils.nullToEmpty(part.getPartName()) + " " + StringUtils.nullToEmpty(part.getSerialNum()));

        // The remark view is made visible only when the remark is non-empty; otherwise it keeps
        // the visibility set in the layout.
        if (!TextUtils.isEmpty(part.getRemark())) {
            tvRemark.setText(part.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }

        // Row numbers are 1-based and come from the rows already in the container: with two rows
        // present, count is 2, and 2 + 1 is computed as an int before the string concatenation, so
        // the text is "3".
        int count = llayParts.getChildCount();
        tvIndex.setText(count + 1 + "");

        return childView;
    }


    /**
     * Replaces report and renders again through bindReport, which appends to the photo and part
     * containers already filled.
     */
    @Override
    public void showMaintenanceReport(MaintenanceReportBean report) {
        this.report = report;
        bindReport();
    }

    /**
     * Shows the message in a dialog with a single button.
     */
    @Override
    public void showError(String msg) {
        showOneButtonDialog(msg);
    }
}
