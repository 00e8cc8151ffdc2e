/*
 * Robolectric tests drive the urea emergency-mode screens against the in-process Backend store.
 * The open helper hands a screen a vehicle bean, as the vehicle detail would, and verifySmsCode
 * runs the code dialog with the code that the backend stored. Tests change and then check v-2's
 * stored record through vehicle(), and the @After hook resets it so that one test's mode switch or
 * offline state does not carry into the next. Results show up after the click returns, so checks
 * poll through screens.waitFor instead of asserting at once.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wellador.org.ff.common.activity.DragPhotoActivity;
import com.wellador.org.ff.own.MainActivity;
import com.wellador.org.ff.toolbox.ureatest.InstallationManualActivity;
import com.wellador.org.ff.toolbox.ureatest.UreaCourseActivity;
import com.wellador.org.ff.toolbox.ureatest.UreaDisclaimerActivity;
import com.wellador.org.ff.toolbox.ureatest.UreaTestActivity;
import com.wellador.org.ff.toolbox.ureatest.UreaVehicleListActivity;
import com.wellador.org.ff.toolbox.ureatest.bean.UreaVehicleBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The urea (SCR) emergency mode switch, its manuals and the urea vehicle list. */
public class UreaTest extends AppTestBase {

    /** The switch and the tests change v-2's urea mode and state; they go back after each test. */
    @After
    public void restoreVehicle() throws Exception {
        JsonObject v = vehicle("v-2");
        v.addProperty("ureaStatus", "0");
        v.addProperty("vehicleStatus", "ignition_off");
    }

    /** The screen as the vehicle detail opens it, with the status it loaded. */
    private void open(Class<?> screen, String vehicleId, String cdtId, String ureaStatus, String state) throws Exception {
        login();
        UreaVehicleBean bean = new UreaVehicleBean();
        bean.setVehicleId(vehicleId);
        bean.setCdtId(cdtId);
        bean.setUreaStatus(ureaStatus);
        bean.setVehicleState(state);
        Bundle extras = new Bundle();
        // The bean carries the status the screen loaded ("off"/"on"), while the stored record uses
        // "0"/"1"; tests set the two sides separately.
        extras.putSerializable(UreaVehicleBean.TAG, bean);
        screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    @Test
    public void switchesEmergencyModeOnAfterDisclaimerAndSmsCheck() throws Exception {
        open(UreaDisclaimerActivity.class, "v-2", "cdt-2", "off", "ignition_off");
        // Next stays disabled until the disclaimer checkbox img_sel has been tapped.
        assertFalse(screens.view("tv_next").isEnabled());
        screens.click("img_sel");
        screens.click("tv_next");
        // The first Next only shows the ignition prompt; the second one moves on to the test
        // screen.
        assertEquals("请保持打开点火钥匙", Texts.text(screens, "tv_prompt"));
        screens.click("tv_next");
        screens.waitFor(() -> screens.current() instanceof UreaTestActivity);
        verifySmsCode();
        // The brand list is a PopupWindow, not part of the activity's views, so it is found
        // through the latest popup and searched for its entry.
        screens.waitFor(() -> brands() != null && brands().isShowing() && Texts.find(brands().getContentView(), "博世2.2") != null);
        Texts.find(brands().getContentView(), "博世2.2").performClick();
        screens.waitFor(() -> screens.current() instanceof UreaCourseActivity);
        // Only once a brand is picked does the stored record show the mode switched on.
        assertEquals("1", vehicle("v-2").get("ureaStatus").getAsString());

        screens.click("btn_next");
        assertEquals("完成设置", Texts.text(screens, "tv_state"));
        screens.click("tv_next");
        screens.waitFor(() -> screens.current() instanceof MainActivity);
    }

    @Test
    public void refusesWhileTheEngineRunsAndAWrongCode() throws Exception {
        // v-1 is reported with the ignition on, so the switch is refused before any code dialog
        // opens; back() closes that screen before v-2's screen is opened.
        open(UreaTestActivity.class, "v-1", "cdt-1", "off", "ignition_on");
        screens.click("btn_next");
        screens.waitFor(() -> Texts.dialogHas("请保持车辆熄火状态"));
        screens.back();

        open(UreaTestActivity.class, "v-2", "cdt-2", "off", "ignition_off");
        screens.click("btn_next");
        screens.waitFor(() -> Texts.dialogHas("获取验证码"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_verify_code)).setText("000000x");
        dialog.findViewById(R.id.tv_verify_ok).performClick();
        screens.waitFor(() -> Texts.dialogHas("验证码错误"));
    }

    @Test
    public void switchingOffTimesOutWhenTheVehicleGoesOffline() throws Exception {
        // With the record already "1" and the bean "on", the switch turns the mode off.
        vehicle("v-2").addProperty("ureaStatus", "1");
        open(UreaTestActivity.class, "v-2", "cdt-2", "on", "ignition_off");
        // The vehicle goes offline after the screen opened with ignition off, so the request
        // reaches a vehicle that cannot answer.
        vehicle("v-2").addProperty("vehicleStatus", "offline");
        verifySmsCode();
        screens.waitFor(() -> "操作超时".equals(Texts.dialogMessage()));
        // The timed-out switch leaves the stored mode on.
        assertEquals("1", vehicle("v-2").get("ureaStatus").getAsString());
    }

    @Test
    public void opensTheInstallationManual() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), UreaCourseActivity.class).putExtra("State", false));
        screens.click("tv_install_mode_two");
        assertEquals(InstallationManualActivity.class, screens.current().getClass());
        screens.click("llay_benz");
        assertEquals(DragPhotoActivity.class, screens.current().getClass());
    }

    @Test
    public void searchesUreaVehiclesAndPicksOne() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), UreaVehicleListActivity.class));
        screens.waitFor(() -> Texts.find(screens, "京B23456") != null);
        Texts.require(screens, "京A12345");
        screens.type("et_search_content", "B234");
        screens.waitFor(() -> Texts.find(screens, "京A12345") == null && Texts.find(screens, "京B23456") != null);
        ((View) Texts.find(screens, "京B23456").getParent().getParent()).performClick();
        screens.waitFor(() -> screens.current() instanceof UreaDisclaimerActivity);
    }

    /** Taps the switch, has a code sent to the vehicle's contact and enters it. */
    private void verifySmsCode() throws Exception {
        screens.click("btn_next");
        screens.waitFor(() -> Texts.dialogHas("获取验证码"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asking for a code makes the backend store one for the contact's phone, which is read
        // back below once the sent message shows.
        dialog.findViewById(R.id.tv_get_code).performClick();
        screens.waitFor(() -> Texts.dialogHas("验证码已发送"));
        JsonObject sent = Backend.shared().store.find("smsCodes", "phone", "13800000002");
        ((TextView) dialog.findViewById(R.id.et_verify_code)).setText(sent.get("code").getAsString());
        dialog.findViewById(R.id.tv_verify_ok).performClick();
        // The dialog closes only after the code is accepted, which is what the callers wait on.
        screens.waitFor(() -> !dialog.isShowing());
    }

    private static PopupWindow brands() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static JsonObject vehicle(String id) throws Exception {
        return Backend.shared().store.find("vehicles", "vehicleId", id);
    }
}
