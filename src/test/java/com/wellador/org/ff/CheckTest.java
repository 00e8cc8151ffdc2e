/*
 * Exercises the vehicle routine-check screens against the shared in-process backend store. A
 * @Before rebuilds the checkRecords collection from the seed data on disk, so every test starts
 * from the same records. openCheck logs in and opens the check screen for one vehicle id; the
 * tests then drive the checklist picker, the report edit list and the month browser. Report rows
 * are reached through the RecyclerView by adapter position and are null until laid out, hence the
 * waits and the 1400dp tall screen set by the qualifier. Results are read back from the newest
 * record in the store.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellador.org.ff.toolbox.mycar.SelCheckListActivity;
import com.wellador.org.ff.toolbox.mycar.TheVehicleCheckActivity;
import com.wellador.org.ff.toolbox.mycar.VehicleCheckReportDetailActivity;
import com.wellador.org.ff.toolbox.mycar.VehicleCheckReportEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Today's routine check, filling in and submitting the report, reports by month. */
@Config(qualifiers = "w360dp-h1400dp")
public class CheckTest extends AppTestBase {

    /** Each test starts from the seeded check records. */
    @Before
    public void seedChecks() throws Exception {
        // The store keeps this JsonArray instance, so it is emptied and refilled in place;
        // assigning a new array here would leave the backend's copy untouched.
        JsonArray records = Backend.shared().store.all("checkRecords");
        while (records.size() > 0) {
            records.remove(0);
        }
        // Reloads the seeded records from the stub server's data directory.
        records.addAll(new Store(new File("stubs/server/backend/data")).all("checkRecords"));
    }

    private void openCheck(String vehicleId) throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheVehicleCheckActivity.class);
        intent.putExtra("vehicle_id", vehicleId);
        screens.start(intent);
    }

    @Test
    public void startsTodaysCheckWithTheChosenChecklist() throws Exception {
        openCheck("v-2");
        assertEquals("京B23456", screens.<TextView>view("tv_pn").getText().toString());
        assertEquals("例检表:通用例检表", screens.<TextView>view("tv_check_the_table").getText().toString());
        screens.click("llay_check_list");
        screens.waitFor(() -> screens.current() instanceof SelCheckListActivity && Texts.find(screens, "长途牵引车例检表") != null);
        ((ViewGroup) Texts.find(screens, "长途牵引车例检表").getParent()).getChildAt(0).performClick();
        // Confirming the choice returns to the check screen, whose label must now name the chosen
        // checklist.
        screens.click("btn_header_title_right");
        assertEquals("例检表:长途牵引车例检表", screens.<TextView>view("tv_check_the_table").getText().toString());

        screens.click("img_check_the_state");
        // Starting the check opens the edit screen; waiting for row 4 ensures the checklist items
        // are loaded and laid out.
        screens.waitFor(() -> screens.current() instanceof VehicleCheckReportEditActivity && row(4) != null);
        JsonObject record = record("v-2");
        // The record created for v-2 uses the chosen checklist's config id and stays unconfirmed
        // until submitted.
        assertEquals("cfg-haul", record.get("userConfigId").getAsString());
        assertFalse(record.get("confirmed").getAsBoolean());
        assertEquals("制动气压", ((TextView) row(1).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void unknownVehicleShowsRetry() throws Exception {
        // The backend knows no vehicle v-404, so the screen shows its retry text.
        openCheck("v-404");
        screens.waitFor(() -> Texts.find(screens, "加载失败，点击重试") != null);
    }

    @Test
    public void fillsInAndSubmitsTheReport() throws Exception {
        openCheck("v-1");
        screens.click("img_check_the_state");
        screens.waitFor(() -> screens.current() instanceof VehicleCheckReportEditActivity && row(5) != null);
        // pickOption(position, option tapped in the dialog, text the row must then show): row 2's
        // "轮胎磨损" shows as "不正常".
        pickOption(1, "正常", "正常");
        pickOption(2, "轮胎磨损", "不正常");
        // Row 4 takes a number through an input dialog; 85 is accepted and the row shows "正常".
        row(4).findViewById(R.id.relay_content).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_first)).setText("85");
        input.findViewById(R.id.tv_input_save).performClick();
        screens.waitFor(() -> "正常".contentEquals(((TextView) row(4).findViewById(R.id.tv_content)).getText()));
        ((TextView) row(5).findViewById(R.id.edit_measure)).setText("轮胎需更换");
        screens.click("tv_confirm");
        screens.waitFor(() -> screens.current() instanceof TheVehicleCheckActivity);

        JsonObject record = record("v-1");
        assertTrue(record.get("confirmed").getAsBoolean());
        // The submitted record is confirmed with score 70 and the measure note; the report tab
        // must show the same score as "70分".
        assertEquals(70, record.get("score").getAsInt());
        assertEquals("轮胎需更换", record.get("note").getAsString());
        screens.click("rbtn_car_check_report");
        screens.waitFor(() -> Texts.find(screens, "70分") != null);
        // Checked today: the button now opens today's report.
        screens.click("img_check_the_state");
        screens.waitFor(() -> screens.current() instanceof VehicleCheckReportDetailActivity && Texts.find(screens, "轮胎需更换") != null);
    }

    @Test
    public void refusesAnOutOfRangeValueAndAnUnfinishedReport() throws Exception {
        openCheck("v-1");
        screens.click("img_check_the_state");
        screens.waitFor(() -> screens.current() instanceof VehicleCheckReportEditActivity && row(5) != null);
        row(4).findViewById(R.id.relay_content).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_first)).setText("150");
        input.findViewById(R.id.tv_input_save).performClick();
        screens.waitFor(() -> "请输入0~100的整数".equals(Texts.dialogMessage()));
        screens.click("tv_confirm");
        // Confirming with unanswered items is refused with the count of items left, and the record
        // stays unconfirmed.
        screens.waitFor(() -> "还有3项未检查".equals(Texts.dialogMessage()));
        assertFalse(record("v-1").get("confirmed").getAsBoolean());
    }

    @Test
    public void browsesReportsByMonthAndOpensOne() throws Exception {
        openCheck("v-1");
        screens.click("rbtn_car_check_report");
        String month = screens.<TextView>view("tv_time").getText().toString();
        // Stepping forward from the shown month leaves it unchanged, so months after it cannot be
        // chosen.
        screens.click("add_one_month");
        assertEquals(month, screens.<TextView>view("tv_time").getText().toString());
        // Steps back one month per click until the month holding the seeded 80-point report.
        while (!"2026-11".equals(screens.<TextView>view("tv_time").getText().toString())) {
            screens.click("subtract_one_month");
        }
        screens.waitFor(() -> Texts.find(screens, "80分") != null);
        ((View) Texts.find(screens, "80分").getParent()).performClick();
        screens.waitFor(() -> screens.current() instanceof VehicleCheckReportDetailActivity && Texts.find(screens, "左前灯已报修") != null);
        Texts.require(screens, "负责人:张伟");
    }

    /** The newest check record of the vehicle in the store. */
    private static JsonObject record(String vehicleId) throws Exception {
        JsonArray all = Backend.shared().store.all("checkRecords");
        return all.get(all.size() - 1).getAsJsonObject().get("vehicleId").getAsString().equals(vehicleId)
                ? all.get(all.size() - 1).getAsJsonObject() : null;
    }

    /**
     * Opens the option dialog of the row, taps the option by its text, then waits until the row
     * shows the expected result text.
     */
    private void pickOption(int position, String option, String shown) throws Exception {
        row(position).findViewById(R.id.relay_content).performClick();
        Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option).performClick();
        screens.waitFor(() -> shown.contentEquals(((TextView) row(position).findViewById(R.id.tv_content)).getText()));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out yet, which callers use as
     * a wait condition.
     */
    private View row(int position) {
        RecyclerView list = screens.view("recyclerview");
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
