package com.wellador.org.ff.common.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * 当前安装包的信息（包名、版本）和拨打电话
 */
public class AppInstallHelper {

    /**
     * Returns the application id of the running package.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Version name of the installed package, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName is null when the manifest sets none, so both cases fall back to "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Version code of the installed package, or 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** Calls the number directly when the app may; otherwise opens the dialer with it. */
    public static void callPhone(Context context, String phone) {
        // CALL_PHONE is a runtime permission; ACTION_CALL without it throws SecurityException,
        // while ACTION_DIAL needs no permission and only fills in the number.
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn this null into their "" or 0 fallback.
            return null;
        }
    }
}
