/*
 * Shows the signed-in user's name, nickname, gender and head picture, and lets the user edit them
 * and save the result to the server. Each row opens an editor or picker for a result, and
 * onActivityResult copies each returned value into the on-screen text and into a lazily created
 * UserInfoForm. A picked image is cropped first, and only a finished crop becomes headPicFile. The
 * title's right-hand button saves: with a new picture it uploads first and continues in
 * onImagesUploaded, then initTitleHolder sends the fields and stores the updated UserInfo locally.
 * Upload and request failures end in showMessageDialog.
 */
package com.wellador.org.ff.personalCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import io.reactivex.functions.Consumer;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.activity.ItemSelectedSingleActivity;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImageCropper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.util.StringResolver;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.view.ConfirmDialog;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UpdateBasicUserInfoApi;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.image.transform.BlurTransformation;
import com.wellador.org.ff.login.bean.UserInfo;
import com.wellador.org.ff.personalCenter.bean.UserInfoForm;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoActivity extends TitleActivity implements ImageUploadView {

    @BindView(R.id.tv_name_content) TextView tvName;
    @BindView(R.id.tv_nickname) TextView tvNickName;
    @BindView(R.id.tv_gender_content) TextView tvGender;
    @BindView(R.id.img_icon) ImageView imgvHead;

    /**
     * Attached in onCreate and detached in onDestroy; it reports back through onImagesUploaded or
     * onUploadError.
     */
    private ImageUploadPresenter uploadPresenter;
    /**
     * Null until the first onActivityResult; onRightClick treats a non-null form as a sign that
     * there are edits to send.
     */
    private UserInfoForm userInfoForm;
    /**
     * Set only after a successful crop; when non-null, saving uploads this file before the profile
     * request.
     */
    private File headPicFile;
    /**
     * Crop target kept between the picker result and the crop result, since the crop case needs it
     * to set headPicFile.
     */
    private File cropFile;
    /**
     * Position returned by the gender picker: 0 maps to 男 and any other value to 女.
     */
    private int sexIndex=0;
    /**
     * Loaded in onCreate; gender picks, the uploaded URL and initTitleHolder write into it, and it
     * is saved to UserInfoStore only after the update request succeeds.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Binding must follow setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);
        uploadPresenter = new ImageUploadPresenter();
        uploadPresenter.attachView(this);
        createStatusLayout();
        userInfo=App.getInstance().getUserInfo();
        showUserInfo(userInfo);
    }
    private void createStatusLayout() {
        setTitle(getString(R.string.personal_setting));
        setRightText("保存");
    }

    /**
     * Opens the editor with the current name, a title and a 20-character limit; the edited text
     * comes back in the "content" extra under request code 288.
     */
    @OnClick(R.id.rl_name) public void onUpdataName() {
        Bundle bundle=new Bundle();
        bundle.putString("content", StringUtils.nullToEmpty(tvName.getText().toString()));
        bundle.putString("title",getString(R.string.change_name));
        bundle.putInt("maxlength",20);
        navigateWithBundleForResult(ModifyPersonalInfoActivity.class,bundle, 288);
    }

    /**
     * Same as the name editor, but for the nickname under request code 304.
     */
    @OnClick(R.id.rl_nickname) public void onUpdataNickname() {
        Bundle bundle=new Bundle();
        bundle.putString("content", StringUtils.nullToEmpty(tvNickName.getText().toString()));
        bundle.putString("title",getString(R.string.change_nickname));
        bundle.putInt("maxlength",20);
        navigateWithBundleForResult(ModifyPersonalInfoActivity.class,bundle, 304);
    }

    /**
     * The list order sets the meaning of the returned index: 0 is 男 and 1 is 女, which case 320
     * maps back.
     */
    @OnClick(R.id.rl_gender) public void onSelSex() {
        Bundle b=new Bundle();
        List<String>datas=new ArrayList<String>();
        datas.add("男");
        datas.add("女");
        b.putStringArrayList("DATA",(ArrayList<String>)datas);
        b.putString("TITLE","性别选择");
        navigateWithBundleForResult(ItemSelectedSingleActivity.class,b, 320);
    }

    /**
     * The camera opens only from onGranted, after both storage and camera permissions are granted.
     */
    @OnClick(R.id.rl_head) public void onSetHeadPic() {
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted(){
                CameraHelper.openCamera(PersonalInfoActivity.this);
            }
        });
    }


    /**
     * Builds a cancelable confirm dialog whose positive button opens the editor prefilled with the
     * nickname under request code 110 and then dismisses the dialog.
     */
    @Override
    public void showMessageDialog(String message) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setPositiveButton(StringResolver.getString(this, R.string.sure), new View.OnClickListener() {
            @Override public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("user_param","username");
                bundle.putString("content",tvNickName.getText().toString());
                navigateWithBundleForResult(ModifyPersonalInfoActivity.class,bundle, 110);
                dialog.dismiss();
            }
        });
    }
    /**
     * Does nothing for a null user; null text values show as empty, and the head picture is
     * center-cropped, then blurred with BlurTransformation(this, 25), falling back to me_head_icon
     * if loading fails.
     */
    private void showUserInfo(UserInfo userInfo){
        if(userInfo==null){
            return;
        }
        tvName.setText(StringUtils.nullToEmpty(userInfo.getName()));
        tvNickName.setText(StringUtils.nullToEmpty(userInfo.getNickName()));
        tvGender.setText(StringUtils.nullToEmpty(userInfo.getSex()));
        Glide.with(this).load(userInfo.getHeadPicPath())
                .error(R.drawable.me_head_icon).transform(new BitmapTransformation[]{new CenterCrop(this), new BlurTransformation(this, 25)})
                .into(imgvHead);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early only when the result is not OK and there is no data; a result that carries
        // data goes on, and the crop case checks RESULT_OK itself.
        if (resultCode != RESULT_OK && data == null) return;
        // The form is created on the first result and takes its userId from the user's uuid.
        if(userInfoForm==null) {
            userInfoForm = new UserInfoForm();
            userInfoForm.setUserId(userInfo.getUuid());
        }

        switch (requestCode) {
            // Only the first picked URI is cropped; an empty or null list leaves cropFile
            // unchanged.
            case 8738:
                // picture chosen: crop it into the head picture file
                List<Uri> uriList = Matisse.obtainResult(data);
                if (uriList != null && uriList.size() > 0) {
                    cropFile = App.createImageFile();
                    // The picked image is cropped into a fresh file with size 400. headPicFile is
                    // set only when the crop returns successfully.
                    ImageCropper.crop(this, uriList.get(0), cropFile, 400);
                }
                break;

            case ImageCropper.REQUEST_CROP:
                // cropped head picture is ready
                if (resultCode != RESULT_OK || cropFile == null) break;
                // The preview uses the same crop-and-blur as showUserInfo so the new picture looks
                // like the saved one.
                headPicFile = cropFile;
                Glide.with(this).load(headPicFile).error(R.drawable.me_head_icon).transform(new BitmapTransformation[]{new CenterCrop(this), new BlurTransformation(this, 25)})
                        .into(imgvHead);
                break;
            case 288:
                // The name goes into both the view and the form, but initTitleHolder later sends
                // the view's text.
                String name = data.getStringExtra("content");
                tvName.setText(name);
                userInfoForm.setName(name);
                break;
            case 304:
                String nickName = data.getStringExtra("content");
                tvNickName.setText(nickName);
                userInfoForm.setNickName(nickName);
                break;
            case 320:
                // A missing "RESULTFLAG" extra reads as 0 and so gives 男; an index of 1 gives 女.
                sexIndex=data.getIntExtra("RESULTFLAG",0);
                String sex;
                if(sexIndex==0){
                    sex="男";
                }else{
                    sex="女";
                }
                userInfoForm.setSex(sex);
                // userInfo takes the new gender at once, before anything is sent.
                userInfo.setSex(sex);
                tvGender.setText(sex);
                break;
        }
    }

    @Override protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into this
        // finishing activity.
        uploadPresenter.detachView();
        super.onDestroy();
    }

    /**
     * With a new head picture, the profile request waits for onImagesUploaded; with only text
     * edits, it is sent at once; with no edits, nothing is sent. super.onRightClick runs in every
     * case.
     */
    @Override public void onRightClick() {
        if (headPicFile != null) {
            showLoading(null);
            uploadPresenter.upload("USER_HEAD_PIC", Collections.singletonList(headPicFile));
        } else if(userInfoForm!=null){
            showLoading(null);
           initTitleHolder();
        }
        super.onRightClick();
    }
    /**
     * Sends userId and headPicPath from the form and the other fields from the on-screen text;
     * headPicPath is empty unless an upload has set it. On success it saves userInfo and finishes
     * with RESULT_OK; on error it shows the message and hides loading.
     */
    private void initTitleHolder(){
        Map<String,String>params=new HashMap<>();
        params.put("userId",StringUtils.nullToEmpty(userInfoForm.getUserId()));
        params.put("name",StringUtils.nullToEmpty(tvName.getText().toString()));
        params.put("nickName",StringUtils.nullToEmpty(tvNickName.getText().toString()));
        params.put("headPicPath",StringUtils.nullToEmpty(userInfoForm.getHeadPicPath()));
        params.put("sex",StringUtils.nullToEmpty(tvGender.getText().toString()));
        // The displayed values are copied into userInfo before the request so the success path can
        // save them as they are.
        userInfo.setName(StringUtils.nullToEmpty(tvName.getText().toString()));
        userInfo.setNickName(StringUtils.nullToEmpty(tvNickName.getText().toString()));
        userInfo.setSex(StringUtils.nullToEmpty(tvGender.getText().toString()));
        RetrofitClient.createService(UpdateBasicUserInfoApi.class).updateBasicUserInfo(params).compose(RxSchedulers.composeSchedulers())
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object msg) throws Exception {
                        hideLoading();
                        UserInfoStore.getInstance().saveUserInfo(userInfo);
                        finishWithResult(RESULT_OK, null);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PersonalInfoActivity.this.showMessageDialog(throwable.getMessage());
                        hideLoading();
                    }
                });
    }
    /**
     * Only the first entry's URL is used, since one file was uploaded; it is written into both the
     * form and userInfo before the profile request goes out.
     */
    @Override public void onImagesUploaded(List<ImgUrlInfo> urlInfos) {
        hideLoading();
        if(userInfoForm!=null){
            String url=urlInfos.get(0).getUrl();
            userInfoForm.setHeadPicPath(url);
            userInfo.setHeadPicPath(url);
            initTitleHolder();
        }


    }

    /**
     * A failed upload ends the save here: no profile request is sent.
     */
    @Override public void onUploadError(String message) {
        hideLoading();
        showMessageDialog(message);
    }
}
