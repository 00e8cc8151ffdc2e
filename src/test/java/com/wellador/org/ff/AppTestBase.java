package com.wellador.org.ff;

import com.orhanobut.hawk.Hawk;
import com.wellador.org.ff.common.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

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
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Hawk.deleteAll();
        Field globalData = App.class.getDeclaredField("globalData");
        globalData.setAccessible(true);
        globalData.set(null, null);
        screens = new Screens();
    }
}
