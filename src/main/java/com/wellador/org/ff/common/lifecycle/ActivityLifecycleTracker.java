/*
 * Tracks every live activity in a static stack and reports when the whole app moves between
 * foreground and background. `init` must run once with the Application before `getInstance`
 * returns anything other than null. Creating a `LoginActivity` or `MainActivity` first finishes
 * every tracked activity, so that screen becomes the only one left. A resume marks the app
 * foreground at once, while a pause schedules a check 500 ms later that reports background only if
 * no resume arrived in between. Registered listeners are told about each transition.
 */
package com.wellador.org.ff.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.wellador.org.ff.common.util2.GestureBoostHelper;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the stack of running activities and tracks whether the app is
 * in the foreground or background.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    // Our interface that we use with callbacks.
    public interface ForegroundListener {
        /**
         * Both callbacks run on the handler's thread, and only when the state actually changes.
         */
        void onBecameForeground();
        void onBecameBackground();
    }

    // String for logging
    private static final String TAG = "a";

    // Internal variables.
    private boolean isForeground = false, paused = true;
    /**
     * Remains null until init is called; getInstance returns whatever is stored here.
     */
    private static ActivityLifecycleTracker instance;
    /**
     * Static and created only inside init; the top of the stack is the most recently created
     * activity that is still alive.
     */
    private static Stack<Activity> activities;
    /**
     * Created with the looper of the thread that constructs the tracker, which is where the
     * delayed background check runs.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets the callbacks loop over listeners while the list changes without a
     * ConcurrentModificationException.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    /**
     * Holds the pending background check so that a later pause or resume can cancel it.
     */
    private Runnable backgroundRunnable;

    // Public static method to initialize our class
    public static void init(Application app) {
        // Later calls are ignored, so the callbacks are registered only once and the stack is
        // never reset.
        if (instance == null) {
            instance = new ActivityLifecycleTracker();
            activities = new Stack<>();
            app.registerActivityLifecycleCallbacks(instance);
        }
    }

    // Public static method to get access to our instance
    public static ActivityLifecycleTracker getInstance() {
        return instance;
    }

    // Private constructor
    private ActivityLifecycleTracker() {}

    /**
     * 获取堆栈顶端的Activity
     */
    public Activity getCurrentActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.lastElement();
        }
        return null;
    }

    private boolean isLoginOrMain(Activity activity) {
        if (activity instanceof LoginActivity || activity instanceof MainActivity) {
            return true;
        } else {
            return false;
        }
    }

    private void finishAll() {
        // Loops over a copy because removing from `activities` while iterating it directly would
        // throw ConcurrentModificationException.
        Stack<Activity> activitiess = (Stack<Activity>) activities.clone();
        for (Activity activity : activitiess) {
            activity.finish();
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isLoginOrMain(activity)) {
            finishAll();
        }
        // Pushed after finishAll so the newly created login or main screen is not finished along
        // with the others.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // `isForeground` starts false, so the very first resume after launch also counts as
        // becoming foreground.
        boolean wasBackground = !isForeground;
        isForeground = true;

        // Cancels a pending background check, so switching between activities (A paused, then B
        // resumed within 500 ms) never reports background.
        if (backgroundRunnable != null) {
            handler.removeCallbacks(backgroundRunnable);
        }

        if (wasBackground) {
            // 回到前台
            for (ForegroundListener l : listeners) {
                // Each listener runs in its own try block, so one failing listener does not stop
                // the others from being notified.
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                    Log.e("Foreground", "Unhappy listener", e);
                }
            }
        } else {
            Log.i(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (backgroundRunnable != null) {
            handler.removeCallbacks(backgroundRunnable);
        }

        // Example: the last activity is paused at t=0 and nothing resumes; at t=500 ms both flags
        // hold, so `isForeground` becomes false and listeners are told once.
        handler.postDelayed(backgroundRunnable = new Runnable() {
            public void run() {
                // `paused` is checked again because a resume may have happened after the check was
                // scheduled.
                if (isForeground && paused) {
                    // 退入后台
                    isForeground = false;
                    Log.i(TAG, "went background");
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                            Log.e(TAG, "Listener threw exception!", e);
                        }
                    }
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs on every activity destroy, but only on devices reporting this manufacturer.
        if ("HUAWEI".equals(Build.MANUFACTURER)) {
            GestureBoostHelper.getInstance().disableGestureBoost();
        }
        // Activities already removed by finishAll are not found here, so they are skipped.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
