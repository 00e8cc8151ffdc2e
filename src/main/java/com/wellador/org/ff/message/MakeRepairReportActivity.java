/*
 * Lets a technician fill in a repair report for the maintenance plan passed in the launching
 * intent, attach up to three compressed photos, mark the result as success or failure, and submit
 * it. Submission is a chain: onBtnConfirm uploads any photos first, the upload callback joins the
 * returned URLs into imgUrls and then calls submitReport, and a successful report is turned into a
 * chat message by sendReportToChat before the screen closes. Photo picking runs through a
 * permission request, onActivityResult and compressPhotos, which keeps photoFiles capped at three
 * and then redraws the three image slots through photoViews.
 */
package com.wellador.org.ff.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.CommonHintsEditext;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MakeMaintenanceReportApi;
import com.wellador.org.ff.http.api.UploadFileApi;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.message.bean.RepairReportDetailsInfo;
import com.wellador.org.ff.message.bean.RepairSchemeListInfo;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报告结果Activity
 */
public class MakeRepairReportActivity extends TitleActivity {
    /**
     * These fields are assigned by ButterKnife.bind in onCreate and stay null until that call, so
     * no code may touch them earlier.
     */
    @BindView(R.id.edit_examine_items)
    CommonHintsEditext editExamine;
    @BindView(R.id.edit_reason)
    CommonHintsEditext editReason;
    @BindView(R.id.edit_measures)
    CommonHintsEditext editMeasures;
    @BindView(R.id.edit_components)
    CommonHintsEditext editComponents;
    @BindView(R.id.edit_time)
    EditText editTime;
    @BindView(R.id.imgv_first_photo)
    ImageView imgFist;
    @BindView(R.id.imgv_three_photo)
    ImageView imgThree;
    @BindView(R.id.imgv_two_photo)
    ImageView imgTwo;
    @BindView(R.id.edit_author)
    EditText editAuthor;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_failure)
    TextView tvFailure;

    // 上下文
    private Context context;
    // 维修计划
    private RepairSchemeListInfo repairScheme;
    // 已选择的照片路径集合
    private List<String> selectedPhotoPaths = new ArrayList<>();
    // 已选择的照片Files集合
    private List<File> photoFiles = new ArrayList<>();
    // 展示照片的view集合，索引和照片路径索引相对应
    private List<ImageView> photoViews = new ArrayList<>();
    // 上传图片成功返回的服务器图片路径，用","分开的字符串
    private String imgUrls = "";
    // 维修结果，"0"成功，"1"失败
    private String reportResult = "0";

    /**
     * Order matters here: bind must run before initTitleHolder, which writes into editAuthor, and
     * before collectPhotoViews, which stores the bound image views; otherwise photoViews would
     * hold nulls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_repair_report);

        ButterKnife.bind(this);
        context = this;

        createStatusLayout();
        initTitleHolder();
        collectPhotoViews();
    }

    // 接收跳转的参数
    private void createStatusLayout() {
        // repairScheme stays null when the extras lack "RepairScheme", but submitReport and
        // sendReportToChat read it directly, so callers are expected to supply it.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            repairScheme = (RepairSchemeListInfo) bundle.getSerializable("RepairScheme");
        }
    }

    // 标题初始化
    private void initTitleHolder() {
        setTitle("维修报告");

        // Prefills the author with the logged-in user's name; the field stays editable, and its
        // current text is what goes into the chat message.
        editAuthor.setText(App.getInstance().getUserInfo().getName());
    }

    /**
     * 点击确定按钮，提交维修报告，成功后发送消息并返回
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirm(View view) {
        //先上传图片，如果有图片的话
        if(photoFiles.size() > 0) {
            // With photos, submission has to wait for the upload because the report must carry the
            // server URLs in imgUrls; submitReport is then called from the upload's success
            // callback.
            uploadPhotos(buildImageParts(photoFiles));
        } else {
            //直接提交
            submitReport();
        }
    }

    // 构建上传图片的请求集合
    private List<MultipartBody.Part> buildImageParts(List<File> filePaths) {
        // Every file becomes one form-data part under the same name, "multipartFile", with its own
        // file name; the builder is used only to produce this Part list, which uploadPhotos sends
        // together with its folder-name part.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : filePaths) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("multipartFile", file.getName(), requestBody);
        }
        return builder.build().parts();
    }

    // 上传照片
    private void uploadPhotos(List<MultipartBody.Part> parts) {
        // Plain-text part naming the destination folder, sent with every upload from this screen.
        RequestBody subFolderName = RequestBody.create(MediaType.parse("multipart/form-data"), "MAINTENANCE_PROGRAM");

        UploadFileApi uploadApi = RetrofitClient.createService(UploadFileApi.class);
        uploadApi.uploadFile(subFolderName, parts)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<ImgUrlInfo>>() {
                    @Override
                    protected void handleData(List<ImgUrlInfo> items) {
                        // When items is null, imgUrls keeps its previous value and the report is
                        // still submitted.
                        if(items != null) {
                            StringBuilder sb = new StringBuilder();
                            for (ImgUrlInfo info : items) {
                                sb.append(info.getUrl()).append(",");
                            }
                            // Drops the trailing comma: URLs "a" and "b" build "a,b," and end up
                            // as "a,b".
                            imgUrls = sb.toString().substring(0, sb.toString().length() - 1);
                        }
                        submitReport();
                    }

                    @Override
                    protected void handleError(String msg) {
                        // On upload failure the report is not submitted; the user sees the
                        // message, and pressing confirm again re-uploads every file in photoFiles.
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 将维修报告填写的信息提交到服务端
     */
    private void submitReport() {
        //获取页面上的信息
        Map<String, String> params = new HashMap<>();
        // Text fields go through nullToEmpty so the map carries no null text values; the user uuid
        // is put as it comes.
        params.put("testItem", StringUtils.nullToEmpty(editExamine.getEditContent()));
        params.put("faultReason", StringUtils.nullToEmpty(editReason.getEditContent()));
        params.put("preMeasures", StringUtils.nullToEmpty(editMeasures.getEditContent()));
        params.put("repairMeasures", StringUtils.nullToEmpty(editComponents.getEditContent()));
        params.put("operatingHours", StringUtils.nullToEmpty(editTime.getText().toString()));
        params.put("repairTechnicianUserId", App.getInstance().getUserInfo().getUuid());
        params.put("componentList", StringUtils.nullToEmpty(editComponents.getEditContent()));
        // Links the report to the maintenance plan; repairScheme must be non-null at this point.
        params.put("maintenanceProgramId", StringUtils.nullToEmpty(repairScheme.getUuid()));
        // Empty when there were no photos, otherwise the comma-joined URL list built in
        // uploadPhotos.
        params.put("imgUrls", StringUtils.nullToEmpty(imgUrls));
        // Either "0" or "1", whichever onReportDegree last set; it starts as "0".
        params.put("result", reportResult);

        MakeMaintenanceReportApi api = RetrofitClient.createService(MakeMaintenanceReportApi.class);
        api.makeMaintenanceReport(params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<RepairReportDetailsInfo>(){
                    @Override
                    protected void handleData(RepairReportDetailsInfo data) {
                        //发送维修报告消息到聊天
                        sendReportToChat(data);

                        // The screen closes only on success, after the chat message has been
                        // handed off; on error it stays open and the entered text is kept for a
                        // retry.
                        finish();
                    }

                    @Override
                    protected void handleError(String msg) {
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }
                });
    }

    // 发送维修报告消息到群聊或私聊
    private void sendReportToChat(RepairReportDetailsInfo data) {
        // The current user's own chat name, used below so that a direct message is not addressed
        // back to the sender.
        String userName = App.getInstance().getUserInfo().getEmUserName();
        EMMessage.ChatType chatType = EMMessage.ChatType.Chat;
        // A non-empty group id takes priority: the message goes to that group and the direct-chat
        // ids are not consulted.
        String to = StringUtils.nullToEmpty(repairScheme.getRecieveEmGroupId());
        //发布到群里
        if(!TextUtils.isEmpty(to)) {
            chatType = EMMessage.ChatType.GroupChat;
            data.setRecieveEmGroupId(to);
        } else {
            //私聊发布
            String to1 = StringUtils.nullToEmpty(repairScheme.getRecieveEmUserId());
            String to2 = StringUtils.nullToEmpty(repairScheme.getSenderEmUserId());

            // Direct chat uses the receiver id when it is set and otherwise the sender id; if that
            // choice equals the current user, it switches to the sender id. Example: receiver "u1"
            // equal to userName and sender "u2" give to = "u2".
            to = TextUtils.isEmpty(to1) ? to2 : to1;
            if(TextUtils.equals(to, userName)) {
                to = to2; // 如果接收者是自己，就发给发送者
            }
            data.setRecieveEmUserId(to);
        }

        // The server's response object is overwritten with the on-screen values, the plan's
        // vehicle fields and the result flag, so the chat message shows exactly what was
        // submitted.
        data.setTestItem(StringUtils.nullToEmpty(editExamine.getEditContent()));
        data.setFaultReason(StringUtils.nullToEmpty(editReason.getEditContent()));
        data.setPreMeasures(StringUtils.nullToEmpty(editMeasures.getEditContent()));
        data.setRepairMeasures(StringUtils.nullToEmpty(editComponents.getEditContent()));
        data.setOperatingHours(StringUtils.nullToEmpty(editTime.getText().toString()));
        data.setComponentList(StringUtils.nullToEmpty(editComponents.getEditContent()));
        data.setMaintenanceProgramId(StringUtils.nullToEmpty(repairScheme.getUuid()));
        data.setImgUrls(StringUtils.nullToEmpty(imgUrls));
        data.setLmBrandStr(repairScheme.getLmBrandStr());
        data.setLicensePlate(repairScheme.getLicensePlate());
        data.setAuthor(editAuthor.getText().toString());
        data.setResult(reportResult);

        ChatHelper chatHelper = ChatHelper.getInstance();
        // chatType must match what to holds, a group id for GroupChat or a user id for Chat, as
        // decided above.
        EMMessage message = chatHelper.createRepairReportMessage(data, to);
        chatHelper.sendMessage2(message, chatType);
    }

    /**
     * All three slots open the same picker; it makes no difference which one was tapped, because
     * new photos are appended to photoFiles in order.
     */
    @OnClick({R.id.imgv_first_photo, R.id.imgv_two_photo, R.id.imgv_three_photo})
    public void clickEvents(View view) {
        //调用matisse开源库，照片选择器
        showPhotoPicker();
    }

    @OnClick({R.id.tv_success, R.id.tv_failure})
    public void onReportDegree(View view) {
        // Success and failure work as a two-way toggle: the tapped one gets the highlight color,
        // the other is reset to white, and reportResult is set to match.
        if(view.getId() == R.id.tv_success) {
            reportResult = "0";
            tvSuccess.setBackgroundColor(getResources().getColor(R.color.error_item_color));
            tvFailure.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            reportResult = "1";
            tvSuccess.setBackgroundColor(getResources().getColor(R.color.white));
            tvFailure.setBackgroundColor(getResources().getColor(R.color.error_item_color));
        }
    }

    // 显示照片选择器
    private void showPhotoPicker() {
        // The camera is opened only from onGranted, so this code starts nothing if that callback
        // does not fire.
        PermissionHelper permissionHelper = PermissionHelper.create(this);
        permissionHelper.requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.openCamera(MakeRepairReportActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored, and a null intent means nothing came
        // back.
        if (requestCode == 8738) {
            if(data == null) {
                return;
            }

            // Replaces the path list with this result rather than appending to it; earlier picks
            // survive only in photoFiles.
            selectedPhotoPaths = Matisse.obtainPathResult(data);
            if(null != selectedPhotoPaths
                    && selectedPhotoPaths.size() > 0) {
                //压缩照片
                compressPhotos(selectedPhotoPaths);
            }
        }
    }

    // 压缩照片并刷新页面
    private void compressPhotos(List<String> photos) {
        if(null == photos || photos.size() <= 0) {
            return;
        }

        ImageCompressor.compressImages(photos, context, new ImageCompressor.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // 先集中处理,添加files
                if (photoFiles.size() >= 3) {
                    // Caps the list at three by evicting the oldest photo: with f1, f2 and f3
                    // already held, f4 removes f1 and leaves f2, f3, f4.
                    photoFiles.remove(0);
                }
                photoFiles.add(file);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onFinish() {
                //统一处理ui界面刷新
                refreshPhotoViews();
            }
        });
    }

    // 刷新上传照片
    private void refreshPhotoViews() {
        // Slots below the photo count show photos, the slot right after them shows the camera icon
        // as an add button, and any later slot is hidden. Example: two photos fill slots 0 and 1
        // and put the icon in slot 2; three photos fill every slot and leave no add button.
        final int photoIndex = photoFiles.size();
        // The bound 3 matches the three views added in collectPhotoViews and the cap kept in
        // compressPhotos.
        for (int i = 0; i < 3; i++) {
            if (photoIndex > i) {
                photoViews.get(i).setVisibility(View.VISIBLE);
                // The camera icon shows while Glide is still loading the file.
                Glide.with(context).load(photoFiles.get(i)).placeholder(R.drawable.camera_icon).into(photoViews.get(i));
            } else if (i == photoIndex && photoIndex < 3) {
                //展示添加图片按钮
                Glide.with(context).load(Integer.valueOf(R.drawable.camera_icon)).into(photoViews.get(photoIndex));
                photoViews.get(photoIndex).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps each slot's space, so the other slots do not
                // shift.
                photoViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    // 收集照片View用来后面的数据操作
    private void collectPhotoViews() {
        // This order fixes the index mapping used by refreshPhotoViews: slot 0 is the first view,
        // then the second, then the third, even though the fields are declared in a different
        // order.
        photoViews.add(imgFist);
        photoViews.add(imgTwo);
        photoViews.add(imgThree);
    }
}
