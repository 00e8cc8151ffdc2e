package com.wellador.org.ff;

import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1–J5: log in, register, forgotten and changed password, log out. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInOpensTheMainScreen() throws Exception {
        screens.launch();
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        screens.type("et_account", "13800000001");
        screens.type("et_pwd", "123456");
        screens.click("btn_login");
        screens.waitFor(() -> screens.current() instanceof MainActivity);
        assertTrue(UserSettings.getInstance().isUserLogined());
        assertFalse(App.getGlobalData().getTempKey().isEmpty());
        assertEquals("u-1001", App.getInstance().getUserInfo().getUuid());
    }
}
