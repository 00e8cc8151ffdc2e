/*
 * Shows one maintenance report: the report id comes from the launching intent, a
 * ReportDetailPresenter fetches the report, and the result is drawn into views bound from the
 * layout. handleArguments sets the title, reads the id and starts the load, and loadData repeats
 * that load with the same id. The ReportView callbacks receive the outcome: showMaintenanceReport
 * stores the bean in the report field and then fills the vehicle header, the text sections, the
 * two image strips and one row per part, while showError shows the message in a dialog. Every bind
 * method reads the report field, so it must be set before binding starts.
 */
package com.wellador.org.ff.toolbox.repair;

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
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;
import com.wellador.org.ff.toolbox.repair.bean.PartListBean;
import com.wellador.org.ff.toolbox.repair.presenter.ReportDetailPresenter;
import com.wellador.org.ff.toolbox.repair.view.ReportView;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceReportDetailActivity extends MvpLecActivity implements ReportView {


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
     * Id of the report to load, taken from the "uuid" intent extra; it stays null when the intent
     * has no extras, and null is then passed to loadReport as is.
     */
    private String reportUuid;
    /**
     * Report last delivered by the presenter; null until showMaintenanceReport runs, and
     * bindReport and bindVehicleInfo dereference it without a null check.
     */
    private MaintenanceReportBean report;


    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to retry, so each call builds a new presenter rather than reusing one.
        return retry();
    }

    public ReportDetailPresenter retry() {
        return new ReportDetailPresenter();
    }

    @Override
    public void handleArguments(Bundle arguments) {
        setTitleText("维修报告详情");
        // Must run before loadReport below, otherwise reportUuid is still null when the request is
        // made.
        loadIntentExtras();
        ((ReportDetailPresenter) getPresenter()).loadReport(reportUuid);
    }

    private void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reportUuid = extras.getString("uuid");
        }
    }


    /**
     * Fills the header: a photo from the report's picture path if one is set, else a brand-based
     * image, then the plate and the four optional fields.
     */
    private void bindVehicleInfo() {
        // 车辆图片
        if (!TextUtils.isEmpty(report.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(report.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            // Fallback when no picture path exists; the image is chosen from the brand description
            // instead.
            VehicleImageLoader.loadVehicleImage(report.getBrandDescription(), imgHead, this);
        }
        // 车辆信息文本
        final String pn = report.getLicensePlate();
        final String model = report.getVehicleVersion();
        final String vin = report.getVin();
        final String engineNum = report.getEngineNum();
        final String serialNum = report.getSerialNum();

        // A missing plate still shows a grey placeholder line, whereas the four fields below are
        // hidden entirely when empty.
        if (TextUtils.isEmpty(pn)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(pn);
        }

        // Label and value are hidden together so no bare caption is left; each of the four fields
        // follows this rule on its own.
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
     * Shows normalStr, or emptyStr in grey when normalStr is null or empty; the grey colour is set
     * only on the empty branch.
     */
    private void setJobContent(String normalStr, String emptyStr) {
        if (!TextUtils.isEmpty(normalStr)) {
            tvJobContent.setText(normalStr);
        } else {
            tvJobContent.setText(emptyStr);
            tvJobContent.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        }
    }

    /**
     * Binds the whole report into the bound views; image strips and the part list are appended to
     * with addImage and addView and never cleared first, so each call adds to what is already
     * there.
     */
    private void bindReport() {
        bindVehicleInfo();
        // 序号
        tvSeq.setText(StringUtils.nullToEmpty(report.getSeq()));
        // 故障分析补充
        tvFaultAnalysis.setText(StringUtils.nullToEmpty(report.getMalfunctionAnalysis()));
        // The supplement view is only made visible when the text is non-empty; the prefix "补充：" is
        // three characters long, which the 0 and 3 passed to setColoredText span.
        if (!TextUtils.isEmpty(report.getMalfunctionAnalysisSupplement())) {
            tvAddAnalysis.setVisibility(View.VISIBLE);

            TextSpanUtils.setColoredText("补充：" + report.getMalfunctionAnalysisSupplement(), tvAddAnalysis,
                    ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        }

        // 维修方案
        if (!TextUtils.isEmpty(report.getMaintenanceSolutionSupplement())) {
            tvAddPlan.setVisibility(View.VISIBLE);

            TextSpanUtils.setColoredText("补充：" + report.getMaintenanceSolutionSupplement(),
                    tvAddPlan, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 3);
        }
        tvMaintenancePlan.setText(StringUtils.nullToEmpty(report.getMaintenanceSolution()));

        setJobContent(report.getWorkContent(), "未填写工作内容");

        tvWorkingHours.setText(StringUtils.nullToEmpty(report.getWorkHour()));
        tvHourCost.setText(StringUtils.nullToEmpty(report.getManHourFee()));
        // The "(月)" suffix is always appended, even when the warranty value is null or empty.
        tvWarrantyPeriod.setText(StringUtils.nullToEmpty(report.getWarrantyPeriod()) + "(月)");

        // 维修方案图片
        final List<String> solutionPictures = report.getSolutionPictureList();

        // A null or empty list hides the whole solution-image strip, while an empty scene-photo
        // list below shows a text note instead.
        if (solutionPictures != null && solutionPictures.size() > 0) {

            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The cast requires the report's list to be an ArrayList at run time; position
                    // is the index of the tapped image within that same list.
                    ImagePreviewHelper.openPhotoViewerByUrls(MaintenanceReportDetailActivity.this, position,
                            (ArrayList<String>) solutionPictures, v);
                }
            });

            for (String imgUrl : solutionPictures) {
                llayImgs.addImage(imgUrl);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }

        // 所有现场维修图片
        final List<String> imgPaths = report.getReportPictureList();

        if (imgPaths != null && imgPaths.size() > 0) {

            llayScenePicture.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    ImagePreviewHelper.openPhotoViewerByUrls(MaintenanceReportDetailActivity.this, position,
                            (ArrayList<String>) imgPaths, v);
                }
            });


            for (String imgUrl : imgPaths) {
                llayScenePicture.addImage(imgUrl);
            }
        } else {

            // Placeholder text added in place of photos, with a 15dp bottom margin converted to
            // pixels for the screen density.
            TextView textView = new TextView(this);
            textView.setText("没有现场图片");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DensityUtils.dp2px(this, 15.0F));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(params);
            llayScenePicture.addView(textView);
        }


        List<PartListBean> partList = report.getPartList();
        if (partList != null && partList.size() > 0) {
            // Parts are added in list order, and createPartView numbers each row from how many
            // children llayParts already has.
            for (PartListBean partBean : partList) {
                View partView = createPartView(partBean);
                llayParts.addView(partView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setText("没有使用配件");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Unlike the scene-photo note, this note also gets a 15dp left margin.
            params.setMargins(DensityUtils.dp2px(this, 15.0F), 0, 0, DensityUtils.dp2px(this, 15.0F));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(params);
            llayParts.addView(textView);

        }
    }

    /**
     * Inflates one part row with attachToRoot false, so the new row is not yet a child of
     * llayParts; the caller adds it.
     */
    private View createPartView(PartListBean partBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_maintenance_report_part_item,
                llayParts, false);

        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvRemark = (TextView) view.findViewById(R.id.tv_remark);

        // Count, price and name are prefixed or joined as fixed text; a null value is passed
        // through nullToEmpty first.
        tvCount.setText("x " + StringUtils.nullToEmpty(partBean.getAmount()));
        tvPrice.setText("¥ " + StringUtils.nullToEmpty(partBean.getUnitPrice()));
        tvName.setText(StringUtils.nullToEmpty(partBean.getPartName()) + " " +
                StringUtils.nullToEmpty(partBean.getSerialNum()));

        if (!TextUtils.isEmpty(partBean.getRemark())) {
            tvRemark.setText(partBean.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }

        // Integer addition happens before the string concatenation, so with 2 rows already added
        // this gives "3", not "21"; because the new row is not attached yet, the first row gets 1.
        tvIndex.setText(llayParts.getChildCount() + 1 + "");
        return view;
    }

    @Override
    protected View getStatusTargetView() {
        // Hands the base class the root ConstraintLayout as the view it uses for its status
        // display.
        return constraintlayout;
    }

    /**
     * Requests the same report again using the stored reportUuid.
     */
    @Override
    protected void loadData() {
        ((ReportDetailPresenter) getPresenter()).loadReport(reportUuid);
    }

    @Override
    public void showMaintenanceReport(MaintenanceReportBean maintenanceReportBean) {
        // Stores the bean first, because bindReport and bindVehicleInfo read it through the report
        // field.
        this.report = maintenanceReportBean;
        bindReport();
    }

    @Override
    public void showError(String errorMsg) {
        // The error text from the presenter is shown in a dialog; no views are changed.
        showMessageDialog(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_report_detail;
    }
}
