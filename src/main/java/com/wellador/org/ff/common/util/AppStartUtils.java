/*
 * Decides launch behaviour by comparing the running package name with one fixed package name. That
 * package never counts as a first launch and gets its own splash drawable, while any other package
 * defers to the global first-launch flag.
 */
package com.wellador.org.ff.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;

public class AppStartUtils {




    /**
     * 判断是否是第一次打开项目
     */
    public static boolean isFirstLaunch(Context context) {
        if(isMainPackage(context))return false;

        if(App.getGlobalData().isFirst()) {
            return true;
        }

        return false;
    }



    /**
     * 设置启动页的图片
     */
    public static void setSplashImage(ImageView imageView, Context context) {
        if(isMainPackage(context)) {
            imageView.setImageResource(R.drawable.login_app);
        } else {
            imageView.setImageResource(R.drawable.loading_001);
        }
    }


    public static boolean isMainPackage(Context context) {

        // TextUtils.equals treats a null package name as unequal to the literal, so a null name
        // counts as not the main package.
        return TextUtils.equals(AppInstallHelper.getPackageName(context), "com.wellador.org.ff");
    }
}
