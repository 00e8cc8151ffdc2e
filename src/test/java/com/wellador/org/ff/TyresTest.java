/*
 * Robolectric tests of tyre pressure monitoring for a vehicle and of axle set-up with sensor
 * binding, checked both on screen and in the shared backend store. Before each test, the store's
 * axles and tires collections are refilled from the seed files, so changes made by one test do not
 * leak into the next. Each test opens TirePressureMonitoringActivity for a vehicle id and moves to
 * AxleConfigurationActivity through the header buttons. Dialogs are driven through the latest
 * shown dialog and its input field and save button, so each dialog must be opened just before it
 * is used.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.AxleConfigurationActivity;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.TirePressureMonitoringActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;

/** Tyre pressure monitoring, axle set-up and sensor binding. */
@Config(qualifiers = "w360dp-h1400dp")
public class TyresTest extends AppTestBase {

    /** Each test starts from the seeded axles and tyres. */
    @Before
    public void seedTyres() throws Exception {
        // A second Store reads the seed files directly and supplies the reference copies.
        Store seed = new Store(new File("stubs/server/backend/data"));
        for (String name : new String[]{"axles", "tires"}) {
            JsonArray all = Backend.shared().store.all(name);
            // The array the backend returns is emptied and refilled in place rather than replaced,
            // so the same array object ends up holding the seed data.
            while (all.size() > 0) {
                all.remove(0);
            }
            all.addAll(seed.all(name));
        }
    }

    private void openMonitoring(String vehicleId) throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TirePressureMonitoringActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        screens.start(intent);
    }

    @Test
    public void showsAxlesReadingsAndAlarms() throws Exception {
        openMonitoring("v-1");
        screens.waitFor(() -> Texts.find(screens, "备胎") != null);
        // The signal hint stays hidden for a vehicle whose tyres report readings.
        assertEquals(View.GONE, screens.view("tv_signal_hint").getVisibility());
        // Steer axle: 8.1 and 6.2 bar against 8.0; spare 7.0 against 9.0; 70 degrees on axle 2.
        assertEquals("8.1bar", Texts.text(screens, "tv_left_two_top"));
        // The reading of 6.2 bar is below the 8.0 target, so a low-pressure alarm follows.
        assertEquals("6.2bar", Texts.text(screens, "tv_right_one_top"));
        Texts.require(screens, "胎压过低");
        Texts.require(screens, "胎温偏高");
        // The spare's reading is shown under its own label.
        Texts.require(screens, "7.0bar");
    }

    @Test
    public void vehicleWithoutSensorsOffersThem() throws Exception {
        openMonitoring("v-2");
        // With no sensors bound, the screen offers to buy them instead of showing readings.
        screens.waitFor(() -> Texts.find(screens, "联系购买传感器") != null);
    }

    @Test
    public void addsAnAxleBindsASensorAndDeletesIt() throws Exception {
        openMonitoring("v-2");
        // The right header button opens the axle configuration.
        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof AxleConfigurationActivity && Texts.find(screens, "+ 添加车轴") != null);
        Texts.find(screens, "+ 添加车轴").performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Choosing the dual-tyre mode is what puts DOUBLETIRES into the stored axle.
        Texts.find(add.getWindow().getDecorView(), "双胎").performClick();
        ((TextView) add.findViewById(R.id.et_input_first)).setText("8.5");
        add.findViewById(R.id.tv_input_save).performClick();
        // The new axle's target pressure appears in the list once it has been saved.
        screens.waitFor(() -> Texts.find(screens, "8.5") != null);
        assertEquals("DOUBLETIRES", Backend.shared().store.find("axles", "vehicleId", "v-2").get("tireMode").getAsString());

        // A sensor already on another tyre is refused; a free one binds.
        bindSensor("S101");
        // The app's one-button message dialog shows the refusal; dialogMessage returns null until
        // it shows.
        screens.waitFor(() -> "该传感器已绑定其他轮胎".equals(Texts.dialogMessage()));
        bindSensor("S201");
        // Success shows in a separate dialog, matched by its text.
        screens.waitFor(() -> Texts.dialogHas("绑定成功!"));
        assertEquals("S201", Backend.shared().store.find("tires", "sensorCode", "S201").get("sensorCode").getAsString());

        screens.click("btn_header_title_left");
        // Returning to monitoring shows the newly bound sensor's reading of 8.4 bar.
        screens.waitFor(() -> screens.current() instanceof TirePressureMonitoringActivity && Texts.find(screens, "8.4bar") != null);
        // The signal hint now shows for this vehicle.
        assertEquals(View.VISIBLE, screens.view("tv_signal_hint").getVisibility());

        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof AxleConfigurationActivity && Texts.find(screens, "8.5") != null);
        screens.view("img_delete").performClick();
        // Deletion waits for the confirm dialog, so the axle goes only after its button is
        // clicked.
        Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        screens.waitFor(() -> Texts.find(screens, "8.5") == null);
        // The store holds no axle for v-2 afterwards.
        assertEquals(null, Backend.shared().store.find("axles", "vehicleId", "v-2"));
    }

    /** Taps the first tyre of the new axle and enters the sensor code. */
    private void bindSensor(String code) throws Exception {
        RecyclerView list = screens.view("recyclerview");
        // The view holder at adapter position 0 is the new axle, since v-2 had no axle before it
        // was added.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_left_one).performClick();
        // The click opens the sensor-code input dialog, which is now the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input_first)).setText(code);
        dialog.findViewById(R.id.tv_input_save).performClick();
        // settle runs the looper so the save result is handled before the caller waits on it.
        screens.settle();
    }
}
