/*
 * Launches the Matisse picker from an Activity for JPEG and PNG images, with Glide loading
 * thumbnails at 0.85 scale and the Dracula theme. Both methods build the same chain. openCamera
 * fixes one selectable image with the camera entry shown, while pickImages lets the caller set
 * those and the request code. Picked images come back to the activity's onActivityResult under
 * that request code.
 */
package com.wellador.org.ff.common.util;

import android.app.Activity;

import com.wellador.org.ff.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class CameraHelper {
    public static void openCamera(Activity activity) {
        // Camera captures go through a FileProvider whose authority is the package name plus
        // ".fileprovider", so that authority has to match the one the app declares.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .captureStrategy(new CaptureStrategy(true, AppInstallHelper.getPackageName(activity) + ".fileprovider"))
                .capture(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(8738);
    }

    /**
     * Passes maxSelected, openCameraImg and requestCode where openCamera uses fixed values, and
     * adds countable(true).
     */
    public static void pickImages(Activity activity, int maxSelected, boolean openCameraImg, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, AppInstallHelper.getPackageName(activity) + ".fileprovider"))
                .capture(openCameraImg)
                .maxSelectable(maxSelected)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(requestCode);
    }
}
