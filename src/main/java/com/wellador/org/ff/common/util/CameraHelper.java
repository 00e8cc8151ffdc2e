package com.wellador.org.ff.common.util;

import android.app.Activity;

import com.wellador.org.ff.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class CameraHelper {
    /**
     * Offers JPEG and PNG only. The capture authority is the package name plus .fileprovider and
     * must equal the authority the app's FileProvider declares, or capture fails.
     */
    public static void openPicker(Activity activity) {
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .captureStrategy(new CaptureStrategy(true, AppInstallHelper.getPackageName(activity) + ".fileprovider"))
                .b(true)
                .b(1)
                .c(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .a(R.style.Matisse_Dracula)
                .d(8738);
    }

    /**
     * Passes maxSelected, openCameraImg and requestCode where openPicker uses fixed values, and
     * adds a(true).
     */
    public static void openPickerCustom(Activity activity, int maxSelected, boolean openCameraImg, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .a(true)
                .captureStrategy(new CaptureStrategy(true, AppInstallHelper.getPackageName(activity) + ".fileprovider"))
                .b(openCameraImg)
                .b(maxSelected)
                .c(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .a(R.style.Matisse_Dracula)
                .d(requestCode);
    }
}
