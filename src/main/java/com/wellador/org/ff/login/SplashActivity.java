/*
 * Splash screen. onCreate shows the splash image and posts a runnable that, after one second,
 * opens the guide on first launch, the main screen when already logged in, or login otherwise, and
 * then finishes the splash. onDestroy removes the pending runnable so it cannot start another
 * screen after the splash is gone.
 */
package com.wellador.org.ff.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.util.AppStartUtils;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.own.MainActivity;

/**
 * 启动页：显示启动图，稍后首次打开进入引导页，已登录进入主界面，否则进入登录。
 */
public class SplashActivity extends Activity {

    private static final long SPLASH_MILLIS = 1000;

    /**
     * Created on the main thread, so the delayed runnable runs there.
     */
    private final Handler handler = new Handler();

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Class<?> target;
            if (AppStartUtils.isFirstLaunch(SplashActivity.this)) {
                // The guide is shown once; the next start goes on to login.
                UserSettings.getInstance().setFirstRun(false);
                target = GuideActivity.class;
            } else if (App.getGlobalData().isUserLogined()) {
                target = MainActivity.class;
            } else {
                target = LoginActivity.class;
            }
            startActivity(new Intent(SplashActivity.this, target));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppStartUtils.setSplashImage((ImageView) findViewById(R.id.iv_splash), this);
        handler.postDelayed(next, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Leaving within the second, for example by pressing back, cancels the navigation.
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
