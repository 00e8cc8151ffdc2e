/*
 * Opens DragPhotoActivity on a set of images, either URLs (type 1) or int ids (type 0), starting
 * at selectIndex. Both methods add the tapped view's screen location and width/height from
 * buildViewBundle. Both cast the context to Activity to replace the opening transition, so the
 * context must be an Activity or the cast throws.
 */
package com.wellador.org.ff.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.activity.DragPhotoActivity;

import java.util.ArrayList;

public class ImagePreviewHelper {
    public static void openPhotoViewerByUrls(Context context, int selectIndex, ArrayList<String> imgUrlList, View imgView) {
        Intent img = new Intent(context, DragPhotoActivity.class);
        Bundle bundle = buildViewBundle(imgView);
        bundle.putInt("index", selectIndex);
        bundle.putStringArrayList("urls", imgUrlList);
        bundle.putInt("type", 1);
        img.putExtras(bundle);
        // overridePendingTransition takes effect for this launch because it is called right after
        // startActivity. Here (0, 0) removes the opening animation.
        context.startActivity(img);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void openPhotoViewerByIds(Context context, int selectIndex, int[] imgs, View imgView) {
        Intent intent = new Intent(context, DragPhotoActivity.class);
        Bundle bundle = buildViewBundle(imgView);
        bundle.putInt("index", selectIndex);
        bundle.putInt("type", 0);
        bundle.putIntArray("imgs", imgs);
        intent.putExtras(bundle);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.none, R.anim.none);
    }

    /**
     * Reads the view's current size and position, so the view must already be laid out; before
     * layout both width and height are 0.
     */
    private static Bundle buildViewBundle(View imgView) {
        int[] location = new int[2];
        int[] viewSize = new int[]{imgView.getWidth(), imgView.getHeight()};
        imgView.getLocationOnScreen(location);

        Bundle bundle = new Bundle();
        bundle.putIntArray("", location);
        bundle.putIntArray("view_w_h", viewSize);
        return bundle;
    }
}
