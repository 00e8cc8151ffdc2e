/*
 * Starts an external crop activity on the source image and asks it for a square PNG of size by
 * size pixels, written to the output file. The caller gets the outcome in onActivityResult with
 * REQUEST_CROP.
 */
package com.wellador.org.ff.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * 图片裁剪：用系统裁剪页面把图片裁成正方形，结果写入 output，回到 onActivityResult(291)
 */
public class ImageCropper {

    public static final int REQUEST_CROP = 291;

    public static void crop(Activity activity, Uri source, File output, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // The grants apply to the data URI, so the crop activity can read the source image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        // False asks for the result as the file at EXTRA_OUTPUT rather than as a bitmap in the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
