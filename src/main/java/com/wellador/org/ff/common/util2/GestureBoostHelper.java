/*
 * Process-wide singleton whose one method runs only when Build.MANUFACTURER matches a fixed value.
 * On such devices it uses reflection to null the mContext field of the static sGestureBoostManager
 * instance in android.gestureboost.GestureBoostManager, dropping the Context that instance keeps.
 */
package com.wellador.org.ff.common.util2;

import android.os.Build;

import java.lang.reflect.Field;

public class GestureBoostHelper {
    private static final GestureBoostHelper INSTANCE = new GestureBoostHelper();

    public static GestureBoostHelper getInstance() {
        return INSTANCE;
    }

    private GestureBoostHelper() {

    }

    // 华为设备上通过反射清除GestureBoostManager单例持有的mContext
    public void disableGestureBoost() {
        if (!"HUAWEI".equals(android.os.Build.MANUFACTURER)) {
            return;
        }
        try {
            Class<?> gestureBoostClasz = Class.forName("android.gestureboost.GestureBoostManager");
            Field field = gestureBoostClasz.getDeclaredField("sGestureBoostManager");
            field.setAccessible(true);
            // The field is static, so the argument to get is ignored. If the instance is null, the
            // next get throws, and the catch absorbs it along with any missing class or field.
            Object gestureBoostInstance = field.get(gestureBoostClasz);
            Field contextField = gestureBoostClasz.getDeclaredField("mContext");
            contextField.setAccessible(true);
            Object context = contextField.get(gestureBoostInstance);
            if (context != null) {
                contextField.set(gestureBoostInstance, null);
            }
        } catch (Throwable e) {

        }
    }
}
