/** Stand-in for the Hyphenate SDK's EasyUtils (not served by any registry). */
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {
    /** True when the given activity is the only one in its task. */
    public static boolean isSingleActivity(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isTaskRoot();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).numActivities == 1;
    }
}
