/**
 * Stand-in for the EaseUI kit's EaseUI (not served by any registry): starts the in-process chat
 * client, holds the app's providers and tracks whether one of the app's activities is in front.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static EaseUI instance;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    private boolean inited;
    private Context appContext;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProfileProvider;
    private EaseSettingsProvider settingsProvider;
    /**
     * This count comes from the lifecycle callbacks that init registers, so activities need not
     * push and pop themselves as they must with EaseUI. When the application context is not an
     * Application, the count stays 0.
     */
    private int resumedActivities;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Initialises once per application; later calls for it return true without doing anything. */
    public synchronized boolean init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (inited && app == appContext) {
            return true;
        }
        appContext = app;
        resumedActivities = 0;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
        inited = true;
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public boolean hasForegroundActivies() {
        return resumedActivities > 0;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider provider) {
        settingsProvider = provider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    /** No-op: this stand-in draws avatars in one shape. */
    public void setAvatarOptions(EaseAvatarOptions options) {
    }

    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivities++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedActivities = Math.max(0, resumedActivities - 1);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
