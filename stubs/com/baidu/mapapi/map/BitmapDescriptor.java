/** Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by any registry): a marker image, a bitmap or a drawable resource. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The image to draw, or null when it was recycled or cannot be loaded. */
    Drawable getDrawable(Context context) {
        if (bitmap != null) {
            return bitmap.isRecycled() ? null : new BitmapDrawable(context.getResources(), bitmap);
        }
        if (resId != 0) {
            try {
                return ContextCompat.getDrawable(context, resId);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
