/*
 * Robolectric tests of the maintenance and repair record screens, which reach a screen through the
 * home list or by starting an activity with extras, then poll for texts the shared backend serves.
 * Each step goes through the inherited screens: start or click settles the looper and follows new
 * activities, and waitFor keeps advancing the clock until a condition holds, so assertions run
 * only after data has loaded. The helpers has, clickText and find match a substring in visible
 * views; clickText searches the latest popup, then the latest dialog, then the current screen. One
 * test adds a report to the backend store before starting its screen.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainRecordActivity;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainReportActivity;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainReportDetailActivity;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainceRecordDetailsActivity;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainceRecordListActivity;
import com.wellador.org.ff.toolbox.maintainrecord.RepairReportDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Maintenance and repair records. */
@Config(qualifiers = "w360dp-h1400dp")
public class RecordsTest extends AppTestBase {

    /** Home 维保记录 lists finished repairs and maintenance; typing narrows the list. */
    @Test
    public void recordsListAndSearch() throws Exception {
        openRecords();
        // The list is grouped under month headers, so a header for the seeded month must appear.
        assertTrue(has(screens, "2026年11月"));
        screens.type("et_search_content", "BY20260910");
        // The narrowed list is awaited rather than asserted at once, so the check sees the list
        // after any later redraw, not just after type's single settle.
        screens.waitFor(() -> !has(screens, "单号:BY20261105001"));
        // The row whose number begins with the typed prefix stays.
        assertTrue(has(screens, "单号:BY20260910002"));
    }

    /** A 维修 row opens the repair order's record: fault, plan, report and parts. */
    @Test
    public void repairRowOpensItsRecord() throws Exception {
        openRecords();
        // clickText climbs from the text to the nearest clickable ancestor, so the whole row takes
        // the click.
        clickText(screens, "单号:WX20261020003");
        // Waiting on both the activity class and a detail text means the screen has opened and its
        // data has arrived.
        screens.waitFor(() -> screens.current() instanceof MaintainceRecordDetailsActivity && has(screens, "更换尿素泵一只"));
        assertTrue(has(screens, "尿素泵滤网堵塞"));
        assertTrue(has(screens, "UP-2000"));
        assertTrue(has(screens, "保修期　: 6个月"));
    }

    /** A 保养 row opens the maintenance sheet with its items. */
    @Test
    public void maintainRowOpensItsReport() throws Exception {
        openRecords();
        clickText(screens, "单号:BY20261105001");
        screens.waitFor(() -> screens.current() instanceof MaintainReportDetailActivity && has(screens, "北京市朝阳区顺达维修站"));
        assertTrue(has(screens, "发动机机油滤清器"));
    }

    @Test
    public void unknownMaintainSheetShowsTheError() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintainReportDetailActivity.class);
        // The test expects this sheet number to find no sheet, so loading fails.
        intent.putExtra("seq_key", "BY-none");
        screens.start(intent);
        // The presenter hands the view no text, so the dialog comes up empty.
        screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The basic-info section never renders when loading fails.
        assertFalse(has(screens, "基本信息"));
    }

    /** The running account of a vehicle: a maintenance row opens its sheet. */
    @Test
    public void runningAccountOpensMaintainSheet() throws Exception {
        login();
        screens.start(runningAccount("v-1"));
        // The account is filtered to v-1: its technician appears and another vehicle's does not.
        screens.waitFor(() -> has(screens, "刘工"));
        assertFalse(has(screens, "赵工"));
        ((ListView) screens.view("lv_maintenance_record")).performItemClick(null, 1, 1);
        // settle pushes the activity the click started, so current() returns the new screen.
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof MaintainReportActivity && has(screens, "15W-40 20L"));
    }

    /** A repair report written on a plan shows in the running account and opens as a repair record. */
    @Test
    public void runningAccountOpensRepairRecord() throws Exception {
        login();
        // The report is tied to plan p-1 and detail d-2 and goes into the store's
        // legacyRepairReports collection.
        JsonObject report = new JsonObject();
        report.addProperty("maintenanceReportId", "lr-test");
        report.addProperty("detailId", "d-2");
        report.addProperty("maintenanceProgramId", "p-1");
        report.addProperty("author", "张伟");
        report.addProperty("repairMeasures", "更换刹车片");
        report.addProperty("testItem", "刹车系统");
        // The newest record, so the first row.
        report.addProperty("createdTime", OffsetDateTime.now(ZoneOffset.ofHours(8)).plusHours(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        Backend backend = Screens.backend();
        // The add holds the store's monitor, so it is serialized with any other code that
        // synchronizes on the same store.
        synchronized (backend.store) {
            backend.store.add("legacyRepairReports", report);
        }
        // The report is expected to appear in v-2's account, shown by its author's name.
        screens.start(runningAccount("v-2"));
        screens.waitFor(() -> has(screens, "张伟"));
        ((ListView) screens.view("lv_maintenance_record")).performItemClick(null, 1, 1);
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof RepairReportDetailsActivity && has(screens, "更换刹车片"));
        assertTrue(has(screens, "刹车系统"));
    }

    /**
     * Logs in and opens the records list from the home tv_maintain entry; returns only once both a
     * maintenance and a repair row are listed.
     */
    private void openRecords() throws Exception {
        login();
        screens.click("tv_maintain");
        screens.waitFor(() -> screens.current() instanceof MaintainceRecordListActivity && has(screens, "单号:BY20261105001"));
        assertTrue(has(screens, "单号:WX20261020003"));
    }

    private static Intent runningAccount(String vehicleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintainRecordActivity.class);
        // putStringArrayListExtra takes an ArrayList, and Arrays.asList returns a fixed-size List,
        // so the id is copied into a new ArrayList.
        intent.putStringArrayListExtra("vehicle_id_list", new ArrayList<>(Arrays.asList(vehicleId)));
        return intent;
    }

    // Helpers shared with RepairTest.

    static boolean has(Screens screens, String text) {
        // Searches only the current activity's window, not popups or dialogs, and matches a
        // substring of visible text.
        return find(screens.current().getWindow().getDecorView(), text) != null;
    }

    /** Clicks the nearest clickable view around the visible text, on a popup, a dialog or the screen. */
    static void clickText(Screens screens, String text) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A popup counts only while it is showing; a dismissed one is skipped.
        View v = popup != null && popup.isShowing() ? find(popup.getContentView(), text) : null;
        if (v == null && dialog != null && dialog.isShowing()) {
            v = find(dialog.getWindow().getDecorView(), text);
        }
        if (v == null) {
            v = find(screens.current().getWindow().getDecorView(), text);
        }
        // On failure the message carries the screen's view tree, to show what was visible instead.
        assertNotNull("no text " + text + "\n" + screens.tree(), v);
        // The climb stops at the root view, which then takes the click even if it is not
        // clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        screens.settle();
    }

    /**
     * Depth-first, parent before children, returning the first TextView whose text contains the
     * string; for example "单号:BY20261105001" is found inside a longer row text.
     */
    static View find(View v, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, even children marked visible.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
