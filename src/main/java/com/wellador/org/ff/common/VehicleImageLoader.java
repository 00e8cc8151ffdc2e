/*
 * Picks a placeholder vehicle drawable and hands it to ImageLoader for the given ImageView. The
 * brand name matters only when the running package equals the string checked here: the two brand
 * strings pick the benz and man drawables, and any other brand, including null, picks img_vehicle.
 * In every other package car_picture is used.
 */
package com.wellador.org.ff.common;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.AppInstallHelper;
import com.wellador.org.ff.image.ImageLoader;

public class VehicleImageLoader {

    public static void loadVehicleImage(String brandName, ImageView iv, Context context) {
        @DrawableRes
        int default_vehicle = R.drawable.car_picture;
        if (TextUtils.equals("com.lima.itelematics", AppInstallHelper.getPackageName(context))) {

            // A switch on a null String would throw, so the brand goes through nullToEmpty first
            // and a null brand falls to the default branch.
            switch (StringUtils.nullToEmpty(brandName)) {

                case "奔驰":
                    default_vehicle = R.drawable.benz;
                    break;
                case "曼":
                    default_vehicle = R.drawable.man;
                    break;
                default:
                    default_vehicle = R.drawable.img_vehicle;
                    break;
            }

        }
        ImageLoader.getInstance().loadImage(default_vehicle, iv, 4);
    }
}
