/*
 * Shows a finished repair report as read-only: the RepairReportDetailsInfo passed under
 * reportExtraKey fills the text fields, up to three photo slots from its comma-separated imgUrls,
 * and a success or failure label from its result flag. Tapping a photo slot hands the whole URL
 * list, together with the tapped view's screen position and size, to DragPhotoActivity.
 */
package com.wellador.org.ff.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.activity.DragPhotoActivity;
import com.wellador.org.ff.common.view.CommonHintsEditext;
import com.wellador.org.ff.message.bean.RepairReportDetailsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告结果Activity
 */
public class RepairReportActivity extends TitleActivity {
    /**
     * Extra key under which callers pass the report; it is public and static so launching code can
     * use the same key.
     */
    public static String reportExtraKey = "RepairReportActivity";

    @BindView(R.id.edit_examine_items)
    CommonHintsEditext editExamineItems;
    @BindView(R.id.edit_reason)
    CommonHintsEditext editReason;
    @BindView(R.id.edit_measures)
    CommonHintsEditext editMeasures;
    @BindView(R.id.edit_components)
    CommonHintsEditext editComponents;
    @BindView(R.id.tv_time_content)
    TextView tvTimeContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.imgv_first_photo)
    ImageView imgvFirstPhoto;
    @BindView(R.id.imgv_two_photo)
    ImageView imgvTwoPhoto;
    @BindView(R.id.imgv_three_photo)
    ImageView imgvThreePhoto;
    @BindView(R.id.tv_repair_status)
    TextView tvRepairStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_author_content)
    TextView tvAuthorContent;

    // 维修报告
    private RepairReportDetailsInfo report;
    // 展示照片的view集合，索引和照片路径索引相对应
    List<ImageView> photoViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_report);

        // Binding has to come before createStatusLayout, because fillReport writes into the bound
        // views.
        ButterKnife.bind(this);

        initTitleHolder();
        createStatusLayout();
    }

    // 接收跳转的参数
    private void createStatusLayout() {
        Bundle extras = getIntent().getExtras();
        if(null != extras) {
            // If the extra is missing, report stays null and every field keeps its layout default.
            report = (RepairReportDetailsInfo) extras.getSerializable(reportExtraKey);
            if(null != report) {
                fillReport();
            }
        }
    }

    // 标题初始化
    private void initTitleHolder() {
        setTitle("维修报告");
    }

    @OnClick({R.id.imgv_first_photo, R.id.imgv_two_photo, R.id.imgv_three_photo})
    public void onImgNext(View view) {
        // Splits the URLs the same way fillReport does; a null or empty imgUrls means no viewer is
        // opened.
        String imgUrls = report.getImgUrls();
        String[] urlsArr = null;
        if(!TextUtils.isEmpty(imgUrls)) {
            urlsArr = imgUrls.split(",");
        }
        if(null == urlsArr) {
            return;
        }

        Intent intent = new Intent(this, DragPhotoActivity.class);
        int location[] = new int[2];
        int height = view.getHeight();
        int width = view.getWidth();
        // The tapped view's on-screen position and size go to the viewer, together with the full
        // URL list; the index of the tapped slot is not sent.
        view.getLocationOnScreen(location);

        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", height);
        intent.putExtra("width", width);
        intent.putExtra("urls", urlsArr);
        startActivity(intent);
        // Zero animation resources switch off the default activity transition.
        overridePendingTransition(0, 0);
    }

    // 填写报告
    private void fillReport() {
        editExamineItems.setTextContent(StringUtils.nullToEmpty(report.getTestItem()));
        editReason.setTextContent(StringUtils.nullToEmpty(report.getFaultReason()));
        editMeasures.setTextContent(StringUtils.nullToEmpty(report.getRepairMeasures()));
        editComponents.setTextContent(StringUtils.nullToEmpty(report.getComponentList()));
        tvTime.setText(StringUtils.nullToEmpty(report.getOperatingHours()));
        tvAuthorContent.setText(StringUtils.nullToEmpty(report.getAuthor()));

        String imgUrls = report.getImgUrls();
        String[] urlsArr = null;
        if(!TextUtils.isEmpty(imgUrls)) {
            urlsArr = imgUrls.split(",");
        }
        // Photo views are collected only when there are URLs; otherwise the three slots keep their
        // layout visibility.
        if(null != urlsArr) {
            // 1.准备view集合
            initPhotoViews();
            // 2.展示图片
            for (int i = 0; i < 3; i++) {
                if (i < urlsArr.length) {
                    photoViews.get(i).setVisibility(View.VISIBLE);
                    // A URL that fails to load shows the default photo icon in its slot.
                    Glide.with(this).load(urlsArr[i]).error(R.drawable.the_default_photo_icon).into(photoViews.get(i));
                } else {
                    photoViews.get(i).setVisibility(View.GONE);
                }
            }
        }

        // Any result other than "0", null included, is shown as failure.
        tvStatus.setText(TextUtils.equals(report.getResult(), "0") ? "维修成功" : "维修失败");
    }

    // 收集照片View用来后面的数据操作
    private void initPhotoViews() {
        // Runs once per fillReport call; the order here sets which slot each URL index maps to.
        photoViews.add(imgvFirstPhoto);
        photoViews.add(imgvTwoPhoto);
        photoViews.add(imgvThreePhoto);
    }
}
