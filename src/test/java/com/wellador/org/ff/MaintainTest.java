/*
 * Robolectric tests of the maintenance reminder, item editing and plan screens, run against the
 * in-process backend store from Backend.shared(). Before each test the four maintenance
 * collections are deep-copied into saved, and after it each live array is emptied and refilled
 * from that copy, so every test starts from the seeded records. Tests log in, start a screen with
 * an intent carrying vehicle and org ids, drive it through screens (clicks, typing, waiting for a
 * condition), then assert on the view tree text, on dialogs and on the stored records. The
 * reminder helper logs in at most once per test instance and returns the started activity, so a
 * test can later wait for that same screen to come back to the front.
 */
package com.wellador.org.ff;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainInitConfigActivity;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderActivity2;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderCarListActivity;
import com.wellador.org.ff.toolbox.maintainreminder.SelMaintenancePlanActivity;
import com.wellador.org.ff.toolbox.maintainreminder.UpdateMaintainPropert2yActivity;
import com.wellador.org.ff.toolbox.mycar.SeeAboutMaintenancePlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Vehicles due for maintenance, recording it, editing an item, the plans. */
public class MaintainTest extends AppTestBase {

    /**
     * Names of the collections the tests change; keepStore and restoreStore walk this same list,
     * so a collection missing here would keep one test's edits into the next.
     */
    private static final String[] COLLECTIONS = {"vehicleMaintainPlans", "vehicleMaintainItems", "maintainDue", "vehicles"};
    /**
     * Collection name to the deep copy taken before the test.
     */
    private final Map<String, JsonArray> saved = new HashMap<>();

    /** The tests change the maintenance collections; each gets them back as seeded. */
    private backend.Store store;

    /**
     * The snapshot must be a deep copy: the live arrays and their objects are edited in place
     * during the test, and a shallow copy would share those objects and change along with them.
     */
    @Before
    public void keepStore() throws Exception {
        store = Backend.shared().store;
        for (String c : COLLECTIONS) {
            saved.put(c, store.all(c).deepCopy());
        }
    }

    /**
     * The array returned by store.all is emptied and refilled in place rather than replaced, so
     * the store keeps the same array object with the seeded records back in it.
     */
    @After
    public void restoreStore() throws Exception {
        for (String c : COLLECTIONS) {
            JsonArray live = store.all(c);
            // Removes from the front until empty.
            while (live.size() > 0) {
                live.remove(0);
            }
            live.addAll(saved.get(c));
        }
    }

    /**
     * v-3 loses its brandName before login so the screen loads it without one; with header plus
     * two vehicles the adapter count is 3.
     */
    @Test
    public void dueVehiclesAreListedSearchedAndOpened() throws Exception {
        // Without a brand, v-3 still shows its own org in the row the search hands it.
        store.find("vehicles", "vehicleId", "v-3").remove("brandName");
        login();
        screens.click("tv_maintain_car");
        screens.waitFor(() -> screens.current() instanceof MaintainReminderCarListActivity);
        ListView list = screens.view("lv_reminder_car_list");
        screens.waitFor(() -> list.getAdapter().getCount() == 3);   // header + 2 vehicles
        assertTrue(screens.tree().contains("2项待保养"));
        assertTrue(screens.tree().contains("牵引车标准保养方案"));

        // Typing a plate prefix narrows the list; a count of 2 means the header plus the single
        // matching vehicle, v-3.
        screens.type("et_search_content", "京C");
        screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(screens.tree().contains("自卸车保养方案"));
        assertTrue(screens.tree().contains("顺达一分队"));
        assertFalse(screens.tree().contains("顺达物流车队"));
        // Position 0 is the header, so position 1 is the first vehicle row; the opened reminder
        // must receive that vehicle's id as car_id.
        list.performItemClick(list.getChildAt(1), 1, 1);
        screens.waitFor(() -> screens.current() instanceof MaintainReminderActivity2);
        assertEquals("v-3", screens.current().getIntent().getStringExtra("car_id"));
    }

    /**
     * v-1 starts with two due items; after one item is marked done and submitted, the stored
     * record vm-2 must hold the new last mileage and a reopened reminder counts one due item.
     */
    @Test
    public void maintenanceDoneIsRecordedAndNoLongerDue() throws Exception {
        Activity reminder = reminder("v-1");
        assertTrue(screens.tree().contains("待保养 (2)"));
        assertTrue(screens.tree().contains("里程655Km后需保养"));
        // the "all" tab holds the items not due as well
        screens.<android.support.design.widget.TabLayout>view("tab_item").getTabAt(1).select();
        // settle lets the tab switch redraw before the tree text is read.
        screens.settle();
        assertTrue(screens.tree().contains("空气滤清器"));
        screens.<android.support.design.widget.TabLayout>view("tab_item").getTabAt(0).select();
        screens.settle();

        clickText("机油滤清器");
        screens.waitFor(() -> screens.current() instanceof UpdateMaintainPropert2yActivity);
        // This submit is on the item edit screen and returns to the reminder; the next submit
        // sends the reminder's marked items.
        screens.click("tv_submit");
        screens.waitFor(() -> screens.current() == reminder);
        screens.click("tv_submit");
        screens.waitFor(() -> Texts.dialogHas("提交成功"));
        JsonObject item = store.find("vehicleMaintainItems", "uuid", "vm-2");
        assertEquals(120345, item.get("lastKm").getAsInt());

        // A new reminder screen reloads from the store, so the due count reflects the recorded
        // maintenance.
        reminder("v-1");
        assertTrue(screens.tree().contains("待保养 (1)"));
    }

    /**
     * With no item marked as done, the reminder's submit shows a dialog instead of sending
     * anything.
     */
    @Test
    public void submittingWithNothingDoneIsRefused() throws Exception {
        reminder("v-1");
        screens.click("tv_submit");
        screens.waitFor(() -> Texts.dialogHas("请先选择已保养的项目"));
    }

    /**
     * The edit screen opens with the item's mileage interval prefilled as 20000.
     */
    @Test
    public void editingAnItemChecksQuantityAndIntervals() throws Exception {
        Activity reminder = reminder("v-1");
        clickText("机油滤清器");
        screens.waitFor(() -> screens.current() instanceof UpdateMaintainPropert2yActivity);
        assertEquals("20000", screens.<EditText>view("edit_mileage").getText().toString());

        // After one reduce click the quantity is zero in this seed data, so submit is refused with
        // the zero-quantity dialog.
        screens.click("img_reduce");
        screens.click("tv_submit");
        assertTrue(Texts.dialogHas("数量不能为0"));
        ShadowDialog.getLatestDialog().dismiss();

        // Adding back a unit and then clearing the mileage leaves none of the three interval
        // fields filled, which gives the second dialog and keeps the edit screen open.
        screens.click("img_add");
        screens.type("edit_mileage", "");
        screens.click("tv_submit");
        assertTrue(Texts.dialogHas("三项内容至少填一项"));
        assertTrue(screens.current() instanceof UpdateMaintainPropert2yActivity);
        ShadowDialog.getLatestDialog().dismiss();

        // a quantity typed in is the one saved
        screens.type("edit_mileage", "20000");
        // A typed quantity replaces the one set by the add and reduce buttons; the stored num must
        // be exactly 3.0 after submitting from both screens.
        screens.type("edit_count", "3");
        screens.click("tv_submit");
        screens.waitFor(() -> screens.current() == reminder);
        screens.click("tv_submit");
        screens.waitFor(() -> Texts.dialogHas("提交成功"));
        assertEquals(3.0, store.find("vehicleMaintainItems", "uuid", "vm-2").get("num").getAsDouble(), 0);
    }

    /**
     * The reminder's header button opens the vehicle's current plan, whose header button opens
     * plan selection; confirming a new plan closes both and leaves one due item.
     */
    @Test
    public void thePlanIsShownAndLeadsToChangingIt() throws Exception {
        Activity reminder = reminder("v-1");
        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof SeeAboutMaintenancePlanActivity);
        screens.waitFor(() -> screens.tree().contains("牵引车标准保养方案"));
        assertTrue(screens.tree().contains("变速箱油"));

        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof SelMaintenancePlanActivity);
        screens.waitFor(() -> screens.tree().contains("载货车经济保养方案"));

        // both screens close with no data and the reminder reloads the new plan's items
        selectPlan("载货车经济保养方案");
        screens.click("btn_header_title_right");
        // The confirmation dialog lists the new plan's items; its 确定 button is clicked within that
        // dialog's own window.
        screens.waitFor(() -> Texts.dialogWith("燃油滤清器") != null);
        Texts.clickText(screens, Texts.dialogWith("燃油滤清器").getWindow().getDecorView(), "确定");
        screens.waitFor(() -> screens.current() == reminder && screens.tree().contains("待保养 (1)"));
        assertEquals("mt-2", store.find("vehicleMaintainPlans", "vehicleId", "v-1").get("titleId").getAsString());
    }

    /**
     * v-2 has no maintenance plan, so the plan screen shows the empty-data text.
     */
    @Test
    public void aVehicleWithoutPlanShowsNone() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAboutMaintenancePlanActivity.class);
        intent.putExtra("vehicle_id", "v-2");
        intent.putExtra("org_id", "org-1");
        screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("暂无数据"));
    }

    /**
     * A vehicle without a plan is opened from the car detail path; confirming before choosing a
     * plan is refused, and after choosing, the store must hold a plan record for v-2 and its two
     * items.
     */
    @Test
    public void aPlanIsInitialisedForAVehicleWithout() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelMaintenancePlanActivity.class);
        intent.putExtra("org_id", "org-1");
        intent.putExtra("form_type", "myCarDetail");
        intent.putExtra("vehicle_id", "v-2");
        Activity sel = screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("载货车经济保养方案"));

        screens.click("btn_header_title_right");
        assertTrue(Texts.dialogHas("请先选择保养方案"));
        ShadowDialog.getLatestDialog().dismiss();

        selectPlan("载货车经济保养方案");
        screens.click("btn_header_title_right");
        screens.waitFor(() -> Texts.dialogWith("燃油滤清器") != null);
        Texts.clickText(screens, Texts.dialogWith("燃油滤清器").getWindow().getDecorView(), "确定");
        screens.waitFor(sel::isFinishing);
        assertEquals("mt-2", store.find("vehicleMaintainPlans", "vehicleId", "v-2").get("titleId").getAsString());
        assertEquals(2, store.where("vehicleMaintainItems", one("vehicleId", "v-2")).size());
    }

    /**
     * An empty current_Plan_id is passed while v-1 already has a plan; after the change the stored
     * plan is mt-2.
     */
    @Test
    public void aVehicleChangesToAnotherPlan() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelMaintenancePlanActivity.class);
        intent.putExtra("org_id", "org-1");
        intent.putExtra("vehicle_id", "v-1");
        intent.putExtra("current_Plan_id", "");
        Activity sel = screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("载货车经济保养方案"));
        selectPlan("载货车经济保养方案");
        screens.click("btn_header_title_right");
        screens.waitFor(() -> Texts.dialogWith("燃油滤清器") != null);
        Texts.clickText(screens, Texts.dialogWith("燃油滤清器").getWindow().getDecorView(), "确定");
        screens.waitFor(sel::isFinishing);
        assertEquals("mt-2", store.find("vehicleMaintainPlans", "vehicleId", "v-1").get("titleId").getAsString());
        // the oil the vehicle had keeps its last maintenance
        JsonObject oil = store.where("vehicleMaintainItems", one("vehicleId", "v-1")).get(0);
        assertEquals("机油", oil.get("sysMaintainItemName").getAsString());
        assertEquals(101000, oil.get("lastKm").getAsInt());
    }

    /**
     * Binding template mt-3 to v-3 stores items whose first one carries last mileage 45020 and
     * leaves no due entry for v-3.
     */
    @Test
    public void aTemplateIsBoundFromItsTree() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintainInitConfigActivity.class);
        intent.putExtra("title_id ", "mt-3");
        intent.putExtra("car_id", "v-3");
        Activity tree = screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("发动机"));
        screens.click("btn_header_title_right");
        screens.waitFor(tree::isFinishing);
        JsonObject oil = store.where("vehicleMaintainItems", one("vehicleId", "v-3")).get(0);
        assertEquals(45020, oil.get("lastKm").getAsInt());
        assertTrue(store.where("maintainDue", one("vehicleId", "v-3")).isEmpty());

        // a plan of another org is refused
        intent.putExtra("title_id ", "mt-3");
        // The same intent is reused with car_id overwritten to v-1; that vehicle's org differs
        // from the template's, so binding is refused with a dialog.
        intent.putExtra("car_id", "v-1");
        screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("发动机"));
        screens.click("btn_header_title_right");
        screens.waitFor(() -> Texts.dialogHas("该保养方案不属于车辆所在组织"));
    }

    /**
     * Starts the reminder for one vehicle with a fixed plate and org-1 and waits for the due-count
     * label, which appears once the items have loaded.
     */
    private Activity reminder(String vehicleId) throws Exception {
        if (!loggedIn) {
            login();
            loggedIn = true;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintainReminderActivity2.class);
        intent.putExtra("car_id", vehicleId);
        intent.putExtra("car_name", "京A12345");
        intent.putExtra("org_id", "org-1");
        Activity a = screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("待保养 ("));
        return a;
    }

    private boolean loggedIn;

    /** Clicks the row (the nearest clickable view) holding the text. */
    private void clickText(String text) throws Exception {
        // Searches the current activity's whole window for the text.
        Texts.clickText(screens, screens.current().getWindow().getDecorView(), text);
    }

    private void selectPlan(String name) throws Exception {
        // The row is taken as the parent of the view holding the plan name; its img_sel view is
        // the selection toggle, and settle lets the click's effects run.
        View row = (View) Texts.find(screens.current().getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.img_sel).performClick();
        screens.settle();
    }

    /**
     * Builds a one-key filter for store.where.
     */
    private static Map<String, String> one(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }
}
