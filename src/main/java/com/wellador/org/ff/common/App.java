/*
 * Application subclass that starts the SDKs and local stores at launch and keeps process-wide
 * static state: the current user, the application context and a lazily built AppGlobalData
 * snapshot of the login flags in UserSettings. getUserInfo and getGlobalData read that state on
 * demand. logout clears the state, signs out of the chat client and opens LoginActivity, so the
 * next getGlobalData call rebuilds the snapshot from the reset settings.
 */
package com.wellador.org.ff.common;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.EMClient;
import com.mob.MobSDK;
import com.wellador.org.ff.common.bean.AppGlobalData;
import com.wellador.org.ff.common.lifecycle.ActivityLifecycleTracker;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.login.bean.UserInfo;
import com.squareup.leakcanary.LeakCanary;

import java.io.File;

/**
 * App基类
 */
public class App extends MultiDexApplication {

    private static UserInfo userInfo;

    private static App instance;

    private static Context appContext;


    private static AppGlobalData globalData;

    /**
     * Reads UserSettings, so it works only after UserSettings.init in onCreate. A null temp key is
     * stored as an empty string.
     */
    private static void initGlobalData() {
        if (globalData == null) {
            globalData = new AppGlobalData();
            globalData.setFirst(UserSettings.getInstance().isFirstRun());
            globalData.setUserLogined(UserSettings.getInstance().isUserLogined());
            globalData.setTempKey(StringUtils.nullToEmpty(UserSettings.getInstance().getTempKey()));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ActivityLifecycleTracker.init(this);

        // In the LeakCanary analyzer process everything below is skipped, and only the lifecycle
        // tracker above is set up.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }

        LeakCanary.install(this);

        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        // Both stores are set up before initGlobalData and before any logout, since both of those
        // call their getInstance().
        UserSettings.init(this);
        UserInfoStore.init(this);
        appContext = getApplicationContext();

        instance = (App) getApplicationContext();
        ButterKnife.setDebug(false);

        App.initGlobalData();

        ChatHelper.getInstance().init2(App.this);

        StoragePaths.getDatabaseDir(App.this);

        SDKInitializer.initialize(getApplicationContext());
    }

    /**
     * Returns the cached user and loads it from UserInfoStore on first use. If the logged-in flag
     * is false, or no user is stored, logout runs and LoginActivity opens. In the second case
     * userInfo has just been cleared, so the caller receives null.
     */
    public UserInfo getUserInfo() {
        if (!getGlobalData().isUserLogined()) {
            logout(appContext);
        }
        if (userInfo == null) {
            userInfo = UserInfoStore.getInstance().getUserInfo();
            if (userInfo == null) {
                logout(appContext);
            } else {
                return userInfo;
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        App.userInfo = userInfo;
    }

    public static App getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex before onCreate so classes in secondary dex files can load.
        MultiDex.install(this);
    }


    /**
     * Names the file with the current time in milliseconds plus ".png", inside the app's external
     * Pictures directory. Needs appContext, which onCreate sets.
     */
    public static File createImageFile() {
        return new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis()+".png");
    }


    public void logout(Context context) {

        UserSettings.getInstance().setUserLogined(false);
        UserSettings.getInstance().setTempKey("");
        // With the snapshot dropped, getGlobalData rebuilds it from the settings just reset, so
        // isUserLogined then reports false.
        globalData = null;

        userInfo = null;
        UserInfoStore.getInstance().clearUserInfo();

        if (EMClient.getInstance().isLoggedInBefore()) {
            LogUtil.logPlain("环信退出登陆");
            EMClient.getInstance().logout(true, null);
        }

        startLoginActivity(context);
    }

    private void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because getUserInfo passes the application context, which is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppGlobalData getGlobalData() {
        if (globalData == null) {
            initGlobalData();
        }
        return globalData;
    }

}
