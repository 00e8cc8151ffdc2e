/*
 * One end-to-end walk from the launcher to the main screen. It logs in with a seeded account,
 * checks the fleet counters and mileage figure, opens the vehicle list and comes back, then
 * switches each bottom tab and finally opens settings. The shown helper judges a tab by whether
 * its fragment container is visible.
 */
package com.wellador.org.ff;

import android.view.View;

import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;
import com.wellador.org.ff.personalCenter.SettingActivity;
import com.wellador.org.ff.toolbox.mycar.MyVehicleListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the launcher through login to the main screen, its figures and each tab. */
public class HomeTest extends AppTestBase {

    @Test
    public void launcherToMainScreenShowsFleetFiguresAndEachTab() throws Exception {
        screens.launch();
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        screens.type("et_account", "13800000001");
        screens.type("et_pwd", "123456");
        screens.click("btn_login");
        screens.waitFor(() -> screens.current() instanceof MainActivity);

        // Counted from the seeded fleet: one running, one offline, two with a warning light.
        screens.waitFor(() -> Texts.text(screens, "tv_run_car").startsWith("1\n运行车辆"));
        assertEquals("1\n离线车辆", Texts.text(screens, "tv_off_line_car"));
        assertEquals("2\n预警车辆", Texts.text(screens, "tv_waring_car"));
        assertEquals("统计车辆(3台)", Texts.text(screens, "tv_car_statistics"));
        // Tapping the statistics label shows the mileage, totalled from the seeded fleet.
        screens.click("tv_car_statistics");
        assertTrue(Texts.text(screens, "tv_mileage").contains("432.5km"));

        screens.click("tv_mycar");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity);
        screens.back();
        screens.waitFor(() -> screens.current() instanceof MainActivity);

        screens.click("rbtn_msg");
        // Each tab shows its own container and hides the previous one, so both sides are checked.
        assertTrue(shown("fg_message_copy") && !shown("fg_tool_box_copy"));
        screens.click("rbtn_near");
        assertTrue(shown("fg_near_copy") && !shown("fg_message_copy"));
        screens.click("rbtn_me");
        assertTrue(shown("fg_personal_center_copy"));
        screens.click("view_personal_center_setting");
        screens.waitFor(() -> screens.current() instanceof SettingActivity);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private boolean shown(String id) {
        return screens.view(id).getVisibility() == View.VISIBLE;
    }
}
