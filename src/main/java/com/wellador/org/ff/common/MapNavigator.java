/*
 * Opens an external map app at a point by firing an ACTION_VIEW intent with a geo: URI. It shows a
 * one-button dialog when starting that intent throws.
 */
package com.wellador.org.ff.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.mydialog.AlertDialog;

public class MapNavigator {
    public static void openMapNavigation(Activity activity, double latitude, double longitude, String addressName) {
        // Approximate the reverse of the GPS-to-Baidu offset
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        LatLng desLatLng = converter.convert();

        // Each coordinate is mirrored around the input: the input minus the offset the conversion
        // adds. For example, if conversion moves latitude 30.000 to 30.003, the URI carries
        // 29.997. The address name is appended after the longitude, separated by a comma.
        String uriDest = "geo:" + ((2 * latitude) - desLatLng.latitude) + "," + ((2 * longitude) - desLatLng.longitude) + "," + addressName;
        Uri uri = null;
        try {
            uri = Uri.parse(uriDest);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            new AlertDialog
                    .AlertDialogBuilder(activity)
                    .setLayoutRes(R.layout.dialog_one_btn)
                    .setText(R.id.message, "您未安装第三方地图软件")
                    .setSize(DensityUtil.dip2px(activity, 280), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelViewId(R.id.rl_ok)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
            e.printStackTrace();
        }
    }

}
