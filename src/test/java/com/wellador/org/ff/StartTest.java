/*
 * Launches the manifest's launcher with no one logged in and expects the splash, a created App
 * instance, then the login screen once the splash's delayed work comes due.
 */
package com.wellador.org.ff;

import com.wellador.org.ff.common.App;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.login.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsSplashThenLoginWhenLoggedOut() throws Exception {
        assertTrue(screens.launch() instanceof SplashActivity);
        assertNotNull(App.getInstance());
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
    }
}
