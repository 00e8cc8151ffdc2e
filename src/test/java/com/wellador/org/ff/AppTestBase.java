package com.wellador.org.ff;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.lifecycle.ActivityLifecycleTracker;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: the real App from the manifest, the replacement backend, a clean
 * settings store and login state (the app keeps both in process-wide statics) and ButterKnife's
 * click guard open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Screens screens;

    @Before
    public void setUpApp() throws Exception {
        // The guard is a static flag, so a click left unreleased by an earlier test would swallow
        // this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Hawk keeps its values across tests in the same process.
        Hawk.deleteAll();
        Field globalData = App.class.getDeclaredField("globalData");
        globalData.setAccessible(true);
        globalData.set(null, null);
        // The tracker keeps the first test's App and its activities in statics: track this App.
        Field tracker = ActivityLifecycleTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // getInstance() must still return the old tracker here to unregister it, so the static is
        // cleared only afterwards.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        tracker.set(null, null);
        ActivityLifecycleTracker.init(RuntimeEnvironment.getApplication());
        screens = new Screens();
    }

    /**
     * Ends the open screens and lets the calls still under way finish here: an answer of this
     * test's (a 10003 that logs out) must not land in the next test.
     */
    @After
    public void finishCalls() throws Exception {
        screens.finishAll();
        screens.waitFor(AppTestBase::networkIdle);
        // Idle counts reach zero once a call leaves the dispatcher; the pause leaves room for the
        // work its answer hands on.
        Thread.sleep(50);
    }

    protected static boolean networkIdle() {
        // Assumes Retrofit's call factory is an OkHttpClient.
        Dispatcher d = ((OkHttpClient) RetrofitClient.retrofit.callFactory()).dispatcher();
        // Queued calls wait on the dispatcher's limits, so both counts must be zero.
        return d.runningCallsCount() + d.queuedCallsCount() == 0;
    }

    /**
     * Logs in as the seeded fleet manager through the app's own login screen and returns on the
     * main screen; tests of the jobs behind it start from here.
     */
    protected void login() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        screens.type("et_account", "13800000001");
        screens.type("et_pwd", "123456");
        screens.click("btn_login");
        screens.waitFor(() -> screens.current() instanceof MainActivity);
    }
}
