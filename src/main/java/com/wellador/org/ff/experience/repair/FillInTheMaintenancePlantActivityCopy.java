/*
 * Screen for writing a repair plan for one maintenance order. handleArguments reads a
 * MaintenanceDetailBean from the intent and fills the header with vehicle data, the fault
 * description, the spot photos and the fault codes grouped by classified system. Each code chip
 * opens the fault code details screen. Tapping upload asks for storage and camera permission,
 * opens the camera, and compresses the picked image; the resulting files are kept in step with the
 * add-images layout. Through ProcessChatView, showProcessChat may forward the plan as a chat
 * message and then finishes with RESULT_OK, while showError shows a dialog.
 */
package com.wellador.org.ff.experience.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.AutoFlowLayout;
import com.hyphenate.easeui.EaseConstant;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.experience.faultvehicles.FaultCodeDetailsActivityCopy;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.presenter.ProgramChatPresenter;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillInTheMaintenancePlantActivityCopy extends MvpActivity implements ThreeImagesLinerLayout.OnImgClickListener, ProcessChatView {

    /** 填写方案->顶部布局 start*/
    @BindView (R.id.tv_pn) TextView tvPn;//车牌号
    /**
     * Each of these labels is paired with a content view below, and both are hidden together when
     * the value is empty.
     */
    @BindView (R.id.tv_seq) TextView tvSeq;//单号
    @BindView (R.id.img_head) ImageView imgHead;//图标
    @BindView (R.id.tv_name) TextView tvName;//方案工程师
    @BindView (R.id.tv_fault_phenomenon) TextView tvFaultPhenomenon;//故障现象
    @BindView (R.id.llay_imgs) ThreeImagesLinerLayout llayImgs;//故障现象相关的图片
    @BindView (R.id.tv_model_content)TextView tvModelContent;//Model
    @BindView (R.id.tv_vin_content)TextView tvVinContent;//VIN
    @BindView (R.id.tv_engine_num_content)TextView tvEngineNumContent;//发动机编号
    @BindView (R.id.tv_serial_number_content)TextView tvSerialNumberContent;//序列号

    @BindView(R.id.tv_model)
    TextView tvModel;	//Model
    @BindView(R.id.tv_vin)
    TextView tvVin;//VIN
    @BindView(R.id.tv_engine_num)
    TextView tvEngineNum;//发动机编号
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;//序列号
    
    /** 填写方案->顶部布局 end*/
    
    /** 填写方案->故障码布局 start*/
    @BindView(R.id.llay_fault_codes) LinearLayout llayFaultCodes;
    /** 填写方案->故障码布局 end*/
    
	/** 填写方案->故障分析 start*/
    @BindView(R.id.edit_fault_analysis) EditText editFaultAnalysis;
    /** 填写方案->故障分析 end*/
    
    /** 填写方案->维修方案 start*/
    @BindView(R.id.edit_maintenance_plan) EditText editMaintenancePlan;
    /** 填写方案->维修方案 end*/
    
    /** 填写方案->上传图片布局 start*/
    @BindView(R.id.llay_add_imgs) ThreeImagesLinerLayout llayAddImgs;
    @BindView(R.id.btn_confirm) Button btnConfirm;
    /** 填写方案->上传图片布局 end*/
    
    @BindView(R.id.constraintlayout) ConstraintLayout constraintLayout;
    
    
    /**
     * Created in handleArguments.
     */
    private ImageUploadPresenter repairService;
    private MaintenanceDetailBean detailBean;
    /**
     * Compressed images in the order they were added, kept at the same indices as the thumbnails
     * in llayAddImgs.
     */
    private List<File> selectedFiles = new ArrayList<>();

    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to newPresenter so the presenter type can be supplied by overriding that
        // method.
        return newPresenter();
    }
    
    public ProgramChatPresenter newPresenter() {
        return new ProgramChatPresenter();
    }
    
    @Override
    public void handleArguments(Bundle arguments) {

        setTitleText("填写维修方案");

        repairService = new ImageUploadPresenter();

        // Sets up the upload layout before the detail is read.
        initImageLayout();
        // loadDetailFromIntent must run before showDetails, which dereferences detailBean
        // throughout.
        loadDetailFromIntent();

        showDetails();

    }

    private void showVehicleInfo() {
        // A stored vehicle photo takes priority; the fallback is an image chosen from the brand
        // description.
        if (!TextUtils.isEmpty(detailBean.getPhysicalPicPath())) {

            ImageLoader.getInstance().load(detailBean.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);

        } else {

            VehicleImageLoader.loadVehicleImage(detailBean.getBrandDescription(), imgHead, this);
        }

        String pn = detailBean.getLicensePlate();
        String vehicleVersion = detailBean.getVehicleVersion();
        String vin = detailBean.getVin();
        String engineNum = detailBean.getEngineNum();
        String serialNum = detailBean.getSerialNum();

        // The plate row is never hidden: an empty plate shows grey placeholder text instead.
        if (TextUtils.isEmpty(pn)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(pn);
        }
        
        if (TextUtils.isEmpty(vehicleVersion)) {
        	// GONE rather than INVISIBLE, so both the label and the value release their space and
        	// the rows below move up.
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

    private void initImageLayout() {
        llayAddImgs.showUploadButton();
        llayAddImgs.setOnImgClickListener(this);
    }

    private void loadDetailFromIntent() {

        Bundle extras = getIntent().getExtras();

        if (null != extras) {
            detailBean = (MaintenanceDetailBean) extras.getSerializable("MaintenanceDetailinfo");
        }

    }

    private void showDetails() {

        /*** 显示填写方案->顶部布局值 start*/
        showVehicleInfo();
        tvSeq.setText("单号：" + StringUtils.nullToEmpty(detailBean.getSeq()));

        if (TextUtils.isEmpty(detailBean.getMalfunctionDescription())) {
            tvFaultPhenomenon.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvFaultPhenomenon.setText("未填写故障现象");
        } else {
            tvFaultPhenomenon.setText(StringUtils.nullToEmpty(detailBean.getMalfunctionDescription()));
        }

        // Colours the range 0 to 5 of the label grey through TextSpanUtils.
        TextSpanUtils.setColoredText("方案工程师  张三", tvName, ContextCompat.getColor(this, R.color.normal_gery_plus), 0, 5);

        List<String> imgsUrls = detailBean.getSpotPhotoList();
        // The photo strip is shown only when at least one URL exists. A null or empty list hides
        // it entirely.
        if (null != imgsUrls && imgsUrls.size() > 0) {
            for (String imgsUrl : imgsUrls) {
                llayImgs.addImage(imgsUrl);
            }

        } else {
            llayImgs.setVisibility(View.GONE);
        }
        /*** 显示填写方案->顶部布局值 end*/

        /*** 填写方案->故障码布局 start*/
        List<MaintainFaultCodInfoBean> faultCodeList = detailBean.getFaultCodeList();

        if (null != faultCodeList && faultCodeList.size() > 0) {
            // 按故障所属系统分组
            Map<String, List<MaintainFaultCodInfoBean>> map = new HashMap<String, List<MaintainFaultCodInfoBean>>();

            for (MaintainFaultCodInfoBean faultCodeInfoBean : faultCodeList) {
                // HashMap accepts a null key, so beans without a system name end up together in
                // one group.
                String key = faultCodeInfoBean.getClassifiedSystemName();

                if (map.containsKey(key)) {
                    List<MaintainFaultCodInfoBean> faultCodeInfoBeans = map.get(key);
                    faultCodeInfoBeans.add(faultCodeInfoBean);
                } else {
                    List<MaintainFaultCodInfoBean> faultCodeInfoBeans = new ArrayList<MaintainFaultCodInfoBean>();
                    faultCodeInfoBeans.add(faultCodeInfoBean);
                    map.put(key, faultCodeInfoBeans);
                }
            }

            // Groups are added in HashMap iteration order, which need not match the order of the
            // original list.
            int group = map.keySet().size();
            int index = 0;

            for (String key : map.keySet()) {
                List<MaintainFaultCodInfoBean> faultCodeInfoBeans = map.get(key);

                View faultCodeGroupView = buildFaultCodeGroup(faultCodeInfoBeans, key);

                // Only the last group gets a 15 dp bottom margin. With three groups, that is index
                // 2. The new params replace the ones set by inflation, so that group's width
                // becomes wrap_content.
                if (index == group - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(this, 15.0F));
                    faultCodeGroupView.setLayoutParams(layoutParams);
                }

                llayFaultCodes.addView(faultCodeGroupView);

                index++;
            }
        } else {
            // With no fault codes, a grey message with 15 dp left and bottom margins takes the
            // place of the groups.
            TextView textView = new TextView(this);
            textView.setText("没有故障信息");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(this, 15.0F), 0, 0, DensityUtils.dp2px(this, 15.0F));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(layoutParams);
            llayFaultCodes.addView(textView);
        }

        /*** 填写方案->故障码布局 end*/

    }

    @OnClick(R.id.btn_confirm)
    public void onSubmitClick() {

    	finish();//直接返回到上一个Activity

    }

    /**
     * Builds one titled group for the fault code area, showing every code as a chip in a flow
     * layout. The caller adds the returned view itself.
     */
    public View buildFaultCodeGroup(final List<MaintainFaultCodInfoBean> faultCodeInfoBeans, String titleText) {
        // Inflating against llayFaultCodes without attaching gives LinearLayout params that
        // showDetails can later replace for the last group.
        View groupView = LayoutInflater.from(this).inflate(R.layout.layout_fault_flowlayout, llayFaultCodes, false);
        TextView title = (TextView) groupView.findViewById(R.id.tv_text);
        final AutoFlowLayout flowLayout = (AutoFlowLayout) groupView.findViewById(R.id.afl_cotent);

        title.setText(StringUtils.nullToEmpty(titleText));

        flowLayout.setAdapter(new com.example.library.a_2<MaintainFaultCodInfoBean>(faultCodeInfoBeans) {
            @Override
            public View a(final int position) {
                View itemView = LayoutInflater.from(FillInTheMaintenancePlantActivityCopy.this).inflate(R.layout.layout_fault_flowlayout_item, flowLayout, false);
                TextView tvItem = (TextView) itemView.findViewById(R.id.tv_item);

                MaintainFaultCodInfoBean faultCodInfoBean = faultCodeInfoBeans.get(position);

                String faultCode;

                if (!TextUtils.isEmpty(faultCodInfoBean.getP_code())) {
                    faultCode = faultCodInfoBean.getP_code();
                } else {
                    // Same fallback as the list rows: with an empty P-code, SPN 520 and FMI 3
                    // display as 520-3.
                    faultCode = StringUtils.toStringSafe(faultCodeInfoBeans.get(position).getSpn()) + '-' + faultCodeInfoBeans.get(position).getFmi();
                }

                tvItem.setText(faultCode);

                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();

                        FaultCodeInfo FaultCod = new FaultCodeInfo();
                        // position is captured, so each chip opens the entry it was built for.
                        FaultCod.setFaultCodeId(faultCodeInfoBeans.get(position).getUuid());
                        FaultCod.setOld(true);

                        bundle.putSerializable("faultCode", FaultCod);

                        launchWithBundle(FillInTheMaintenancePlantActivityCopy.this, FaultCodeDetailsActivityCopy.class, bundle);
                    }
                });

                return itemView;
            }

        });

        return groupView;
    }

    private void requestPermission() {
        // The camera opens only from onGranted, after both storage and camera permissions are
        // granted.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.openCamera(FillInTheMaintenancePlantActivityCopy.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so base class result handling runs before the image check.
        super.onActivityResult(requestCode, resultCode, data);

        handleImageResult(requestCode, data);
    }

    private void handleImageResult(int requestCode, Intent data) {

        // Only results with request code 8738 are handled; the result code itself is not checked.
        if (requestCode == 8738) {
            if (null == data) {
                return;
            }

            // This local list holds paths and hides the field of the same name. Only its first
            // path is compressed.
            List<String> selectedFiles = Matisse.obtainPathResult(data);
            compressImage(selectedFiles.get(0));

        }

    }

    private void compressImage(String path) {

        ImageCompressor.compressImage(path, this, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {

                // Adding to the list and to the layout in the same callback keeps their indices
                // aligned for onImgDelete.
                selectedFiles.add(file);

                llayAddImgs.addImageFromFile(file);

            }

            @Override
            public void onError(String errorMsg) {
                showOneButtonDialog("图片压缩失败");
            }
        });

    }

    @Override
    public void onItemClick(int index, View view) {

    }

    @Override
    public void onImgDelete(int index) {
        // Removes by the index reported by the image layout, which relies on the order kept in
        // onSuccess.
        selectedFiles.remove(index);
    }

    @Override
    public void onUploadClick() {
        // Every upload tap goes through the permission request before the camera opens.
        requestPermission();
    }

    /**
     * 填写维修方案回调
     */
	@Override
	public void showProcessChat(MaintenanceProcessChatInfo maintenanceProcessChatInfo) {
    	// Closes the loading indicator before any message or dialog work.
    	dismissLoading();
        String emUserName = App.getInstance().getUserInfo().getEmUserName();
        // TextUtils.equals handles null on both sides. The plan message is sent only when the chat
        // ID differs from the logged-in user's own chat name, so nothing is sent to oneself.
        if(!TextUtils.equals(emUserName,maintenanceProcessChatInfo.getEmChatId())) {
            ChatHelper.getInstance().sendMessage2(ChatHelper.getInstance().createRepairPlanMessage(maintenanceProcessChatInfo, maintenanceProcessChatInfo.getEmChatId()), EaseConstant.getChatType(maintenanceProcessChatInfo.getEmChatType()));
        }
    	
        ToastUtils.showPromptDialog("提交成功", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives RESULT_OK with no extras only after the user dismisses the
                // prompt.
                finishWithResult(Activity.RESULT_OK, (Bundle) null);
            }
        });
		
	}

	@Override
	public void showError(String message) {
        // Loading is closed first so the error dialog is not shown under the indicator.
        dismissLoading();

        showOneButtonDialog(message);
		
	}
	
    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_the_maintenance_plant;
    }

}
