/*
 * Wraps RxPermissions around one Activity to request runtime permissions and react to each answer.
 * A grant runs the caller's Callback, and a denial builds a ConfirmDialog whose text depends on
 * whether the system would still show a rationale. Get an instance with create, then call a
 * request method. Each method subscribes to its own request stream, so the callback runs from that
 * subscription, not from the call itself. The one Activity serves the RxPermissions instance,
 * every string lookup and every tip dialog.
 */
package com.wellador.org.ff.common.util;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.ConfirmDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 权限帮助类
 */
public class PermissionHelper {





    /**
     * Used for string lookups and as the context of every tip dialog.
     */
    Activity activity;
    /**
     * Built once in the constructor from the same Activity, and shared by all request methods.
     */
    RxPermissions rxPermissions;

    /**
     * Private, so instances come only from create.
     */
    private PermissionHelper(Activity activity) {
        this.activity = activity;
        this.rxPermissions = new RxPermissions(activity);
    }

    /**
     * 创建实例
     */
    public static PermissionHelper create(Activity activity) {
        return new PermissionHelper(activity);
    }


    /**
     * 请求存储和相机权限
     */
    public void requestStorageAndCameraPermissions(final Callback callback){
        // requestEach emits one Permission per name, so this consumer runs once for storage and
        // once for camera. Only the camera result decides the callback: storage granted with
        // camera denied shows the camera tip and no callback, while storage denied with camera
        // granted shows the storage tip and still calls onGranted. With both denied, two dialogs
        // are built.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A granted storage result passes both checks and does nothing further.
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE) && !permission.granted) {
                            // After a plain denial shouldShowRequestPermissionRationale is true,
                            // so the user can still be asked again. On a denial it is false when
                            // the system will no longer prompt, hence the settings text in the
                            // else branch.
                            if (permission.shouldShowRequestPermissionRationale) {
                                showTipDialog(activity.getString(R.string.the_application_will_not_be_able_to_access_the_database));

                            } else {
                                showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                            }
                        }

                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            if (permission.granted) {
                                // A null callback is allowed, and the grant is then accepted with
                                // no further action.
                                if(null != callback) {
                                    callback.onGranted();
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                showTipDialog(activity.getString(R.string.the_application_will_not_be_able_to_access_the_camera));
                            } else {
                                showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                            }
                        }
                    }
                });
    }



    /**
     * 请求获取位置信息权限
     */
    public void requestLocationPermission(final Callback callback){
        // One permission, so one emission, split three ways as in the other single-permission
        // methods: a grant runs the callback, a denial with rationale shows a reason, and a denial
        // without rationale points to settings.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted) {
                            if(null != callback) {
                                callback.onGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showTipDialog(activity.getString(R.string.the_application_will_not_be_able_to_determine_your_location));
                        } else {
                            showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                        }
                    }
                });
    }



    /**
     * 请求获取录音权限
     */
    public void requestRecordAudioPermission(final Callback callback){
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted) {
                            if(null != callback) {
                                callback.onGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showTipDialog(activity.getString(R.string.you_will_not_be_able_to_send_voice));
                        } else {
                            showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                        }
                    }
                });
    }


    /**
     * 请求获取读存储数据权限
     */
    public void requestReadStoragePermission(final Callback callback){
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted) {
                            if(null != callback) {
                                callback.onGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showTipDialog(activity.getString(R.string.the_application_will_not_be_able_to_access_the_database));
                        } else {
                            showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                        }
                    }
                });
    }


    /**
     * 请求写存储信息权限
     */
    public void requestWriteStoragePermission(final Callback callback){
        // Write denials reuse the same reason text as the read-only storage request.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted) {
                            if(null != callback) {
                                callback.onGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showTipDialog(activity.getString(R.string.the_application_will_not_be_able_to_access_the_database));
                        } else {
                            showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                        }
                    }
                });
    }


    /**
     * 请求读/写 存储信息权限
     */
    public void requestReadWriteStoragePermissions(final Callback callback){
        // Unlike requestEach, request folds both results into one Boolean that is true only when
        // every listed permission is granted. A denial of either one always shows the storage
        // reason text, with no rationale or settings branch.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if(granted) {
                            if(null != callback) {
                                callback.onGranted();
                            }
                        } else {
                            showTipDialog(activity.getString(R.string.the_application_will_not_be_able_to_access_the_database));
                        }
                    }
                });
    }


    public void requestCallPhonePermission(final Callback callback){
        // Same three-way pattern for placing calls, with the dialing text in the rationale branch.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted) {
                            if(null != callback) {
                                callback.onGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showTipDialog(activity.getString(R.string.you_will_not_be_able_to_dial));
                        } else {
                            showTipDialog(activity.getString(R.string.your_current_permissions_are_disabled_please_go_to_the_settings_open));
                        }
                    }
                });
    }



    /**
     * 显示tip说明dialog
     */
    private void showTipDialog(String text){
        // Builds a fresh ConfirmDialog on each call, holding the given message and a single
        // positive button that only dismisses it. Nothing is reported back to the request flow, so
        // a denial ends the request here.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(text);
        dialog.setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * Called only on a grant; no method reports a denial through this interface.
         */
        void onGranted();
    }
}
