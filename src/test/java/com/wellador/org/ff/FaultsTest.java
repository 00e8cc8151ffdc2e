/*
 * Robolectric tests that drive the fault screens against the shared backend store: the vehicle
 * list and its search, current codes and clearing them, diagnosis of a single code, the older
 * detail screen, and history by system. keepStore snapshots four collections before each test, and
 * restoreStore refills the store's own arrays from those snapshots afterwards. This means codes
 * cleared, pictures added and occurrence times rewritten by one test are not seen by the next. The
 * helpers codes, diagnose and detail start a screen with the extras it reads. pick feeds a picker
 * result straight into the current screen, and clickText taps list rows by their text.
 */
package com.wellador.org.ff;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellador.org.ff.toolbox.faultcar.FaultCarListActivity;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeListAsyncActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.mycar.OldFaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.mycar.OldFaultCodeListAsyncActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicles with faults, their codes, clearing, diagnosing, pictures, history. */
public class FaultsTest extends AppTestBase {

    /**
     * Collection name mapped to a deep copy taken before the test. It must be a copy because tests
     * edit the live JsonObjects in place, for example the occurredTime rewrite in the history
     * test, and a shallow copy would keep those edits.
     */
    private final Map<String, JsonArray> saved = new HashMap<>();

    /** The tests change the fault collections; each gets them back as seeded. */
    private backend.Store store;

    @Before
    public void keepStore() throws Exception {
        store = Backend.shared().store;
        // Only these four collections are restored. A test that changes any other collection must
        // put it back itself, as MeTest does for appVersions.
        for (String c : new String[] {"faultCodes", "faultPics", "faultRecords", "uploads"}) {
            saved.put(c, store.all(c).deepCopy());
        }
    }

    @After
    public void restoreStore() throws Exception {
        // The arrays are emptied and refilled in place rather than replaced, because the tests
        // edit the array returned by all() and expect the screens to see those edits.
        for (Map.Entry<String, JsonArray> e : saved.entrySet()) {
            JsonArray live = store.all(e.getKey());
            while (live.size() > 0) {
                live.remove(0);
            }
            live.addAll(e.getValue());
        }
    }

    @Test
    public void faultVehiclesAreListedSearchedAndOpened() throws Exception {
        login();
        screens.click("tv_fault_car");
        screens.waitFor(() -> screens.current() instanceof FaultCarListActivity);
        screens.waitFor(() -> screens.tree().contains("京A12345(奔驰)"));
        assertTrue(screens.tree().contains("2条故障码"));
        ListView list = screens.view("lv_malfunction_car_list");
        assertEquals(3, list.getAdapter().getCount());   // pull-to-refresh header + 2 vehicles

        // Searching by owner narrows the list to one vehicle, so the count drops from 3 to 2: the
        // header plus one row.
        screens.type("et_search_content", "王磊");
        screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(screens.tree().contains("京C34567(东风)"));
        // Position 0 is the pull-to-refresh header, so position 1 is the only remaining vehicle.
        // Its id, v-3, must reach the code list as the vehicle_id_key extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof FaultCodeListAsyncActivity);
        assertEquals("v-3", screens.current().getIntent().getStringExtra("vehicle_id_key"));
    }

    @Test
    public void currentFaultCodesAreShown() throws Exception {
        codes("v-1", "京A12345");
        ListView list = screens.view("lv_fault_code");
        // Unlike the vehicle list, this adapter has no header row, so the count equals the seeded
        // codes for v-1.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(screens.tree().contains("3251"));
        // With codes present, the right header button offers clearing. After a clear it changes to
        // the read label, which clearingAsksThenRemovesTheCodes waits for.
        assertEquals("清除故障码", screens.<TextView>view("btn_header_title_right").getText().toString());

        // The first row opens the diagnosis screen, carrying that row's code as the errorCode
        // extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof SingleFaultCodeListActivity);
        assertEquals("157", screens.current().getIntent().getStringExtra("errorCode"));
    }

    @Test
    public void clearingAsksThenRemovesTheCodes() throws Exception {
        // v-3 is cleared so that v-1's two codes can be checked as untouched afterwards. The clear
        // must remove only the chosen vehicle's rows.
        Activity codes = codes("v-3", "京C34567");
        assertTrue(screens.view("btn_header_title_right").isEnabled());
        screens.click("btn_header_title_right");
        assertTrue(Texts.dialogHas("您确定要清除故障码？"));
        // The confirmation dialog comes first; nothing is removed until 确定 is pressed inside it.
        Texts.clickText(screens, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        screens.waitFor(() -> "读取故障码".equals(screens.<TextView>view("btn_header_title_right").getText().toString()));
        assertTrue(store.where("faultCodes", one("vehicleId", "v-3")).isEmpty());
        assertEquals(2, store.where("faultCodes", one("vehicleId", "v-1")).size());

        // leaving after a clear tells the vehicle screen to reload
        screens.back();
        assertEquals(Activity.RESULT_OK, shadowOf(codes).getResultCode());
    }

    @Test
    public void aCodeWithSeveralDescriptionsIsPickedFromAList() throws Exception {
        // SPN 157 has several descriptions, one per category, so the screen lists them first.
        // Tapping one opens its detail, where the category line confirms which entry was chosen.
        diagnose("SPN", "157");
        screens.waitFor(() -> screens.tree().contains("德尔福DCM3.7"));
        assertTrue(screens.tree().contains("博世EDC17"));
        clickText("共轨压力低于设定值");
        screens.waitFor(() -> screens.tree().contains("限压阀泄漏或油路进气"));
        assertTrue(screens.tree().contains("类别: 德尔福DCM3.7"));
    }

    @Test
    public void aCodeWithOneDescriptionOpensItsDetail() throws Exception {
        // SPN 3251 has exactly one description, so the detail opens directly with no list.
        diagnose("SPN", "3251");
        screens.waitFor(() -> screens.tree().contains("执行驻车再生或清洗颗粒捕集器"));
        assertTrue(screens.tree().contains("系统: 后处理系统"));
        // a diagram added here is kept with the code
        pick(819);
        screens.waitFor(() -> store.where("faultPics", one("pidFaultCode", "fd-3")).size() == 1);
        assertEquals("electric", store.where("faultPics", one("pidFaultCode", "fd-3")).get(0).get("faultPicType").getAsString());
    }

    @Test
    public void anUnfinishedCodeTakesNoPictures() throws Exception {
        // Code 520 has a name but no detail text. Trying to add a picture must be refused with a
        // dialog instead of storing a row.
        diagnose("SPN", "520");
        screens.waitFor(() -> screens.tree().contains("变速箱油温传感器信号异常"));
        assertTrue(screens.tree().contains("暂无相关信息"));
        pick(819);
        assertTrue(Texts.dialogHas("该故障码还未完善，暂不可编辑"));
    }

    @Test
    public void olderDetailShowsTheDescriptionAndAddsAPicture() throws Exception {
        login();
        // Only the id is set, so the screen must load the description and pictures by that id.
        FaultCodeInfo code = new FaultCodeInfo();
        code.setFaultCodeId("fc-1");
        Activity details = detail(code);
        screens.waitFor(() -> screens.tree().contains("更换燃油滤清器，检查高压油泵出油压力"));
        // one diagram stored: the second slot is the camera, the install slots start empty
        assertEquals(View.VISIBLE, screens.view("img_electrical_diagram2").getVisibility());
        assertEquals(View.INVISIBLE, screens.view("img_install2").getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE");
        screens.click("img_electrical_diagram2");
        // The picker request is taken from the shadow so its request code can be checked. The same
        // intent is then answered with a file URI, as a gallery would.
        ShadowActivity.IntentForResult picker = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(819, picker.requestCode);
        File picked = MeTest.picture(new File(details.getCacheDir(), "diagram.png"));
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // One picture is seeded for fc-1, so a count of 2 means the upload finished. get(1) is
        // taken as the newly added row.
        screens.waitFor(() -> store.where("faultPics", one("pidFaultCode", "fc-1")).size() == 2);
        JsonObject added = store.where("faultPics", one("pidFaultCode", "fc-1")).get(1);
        assertEquals("electric", added.get("faultPicType").getAsString());
        assertTrue(new File(Uri.parse(added.get("picPath").getAsString()).getPath()).length() > 0);
    }

    @Test
    public void olderDetailFindsACodeWithoutIdByItsNumbers() throws Exception {
        // With no id, the screen looks the code up by display type, error code, FMI and brand.
        // Changing only the error code to 999 must end in the no-description dialog.
        FaultCodeInfo code = new FaultCodeInfo();
        code.setFaultCodeDisplay("SPN");
        code.setErrorCode("157");
        code.setFmi("1");
        code.setLmBrandId("brand-2");
        // login comes after building the code but before detail, because detail does not log in.
        login();
        detail(code);
        screens.waitFor(() -> screens.tree().contains("检查限压阀并排空油路空气"));

        code.setErrorCode("999");
        detail(code);
        screens.waitFor(() -> Texts.dialogHas("暂无该故障码的说明"));
    }

    @Test
    public void historyIsGroupedBySystemAndOpensOccurrences() throws Exception {
        // occurrences 3 days, 40 days and 200 days back
        JsonArray records = store.all("faultRecords");
        // Each seeded faultRecords entry i gets the time daysBack[i] days ago, so the result does
        // not depend on when the tests run. The spread puts records both inside and outside the
        // default period, and switching to tv_year raises the engine count from 1 to 2.
        int[] daysBack = {3, 40, 5, 200};
        for (int i = 0; i < daysBack.length; i++) {
            // The pattern writes milliseconds and a colon offset, e.g. 12:00:00.000+08:00 after
            // the date part, which is the form the screens parse.
            records.get(i).getAsJsonObject().addProperty("occurredTime",
                    OffsetDateTime.now().minusDays(daysBack[i]).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        }
        // The history screen reads the vehicle from the ID extra, alongside cdtId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldFaultCodeListAsyncActivity.class);
        intent.putExtra("cdtId", "cdt-1");
        intent.putExtra("ID", "v-1");
        login();
        screens.start(intent);
        screens.waitFor(() -> screens.tree().contains("后处理系统"));
        assertTrue(screens.tree().contains("发动机系统"));
        clickText("发动机系统");
        assertTrue(screens.tree().contains("1 次"));

        screens.click("tv_year");
        // Waiting for the expanded row to disappear shows the list was reloaded for the year and
        // collapsed again, so the next click expands fresh data.
        screens.waitFor(() -> screens.tree().contains("后处理系统") && !screens.tree().contains("故障码   157"));
        clickText("发动机系统");
        assertTrue(screens.tree().contains("2 次"));
        // The occurrence detail lists one place per occurrence; two places match the 2 次 count
        // shown for the year.
        clickText("故障码   157");
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof OldFaultCodeDetailsActivity);
        screens.waitFor(() -> screens.tree().contains("北京市朝阳区京通快速路"));
        assertTrue(screens.tree().contains("河北省廊坊市京哈高速"));
    }

    /**
     * Logs in, opens the code list for a vehicle through a Bundle of extras, and returns the
     * activity so callers can inspect its result. It blocks until at least one row loads, so it
     * only suits vehicles that have codes.
     */
    private Activity codes(String vehicleId, String plate) throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("vehicle_id_key", vehicleId);
        extras.putString("vehicle_pn_key", plate);
        Activity a = screens.start(new Intent(RuntimeEnvironment.getApplication(), FaultCodeListAsyncActivity.class).putExtras(extras));
        screens.waitFor(() -> ((ListView) screens.view("lv_fault_code")).getAdapter().getCount() > 0);
        return a;
    }

    /**
     * Always diagnoses for vehicle v-1 and does not wait for anything; callers wait for the text
     * they expect.
     */
    private void diagnose(String display, String code) throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleFaultCodeListActivity.class);
        intent.putExtra("vehicleId", "v-1");
        intent.putExtra("faultCodeDisplay", display);
        intent.putExtra("errorCode", code);
        screens.start(intent);
    }

    /**
     * Unlike codes and diagnose, this does not log in, so callers call login first. The whole
     * FaultCodeInfo travels as the faultCode extra.
     */
    private Activity detail(FaultCodeInfo code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaultCodeDetailsActivity.class);
        intent.putExtra("faultCode", code);
        return screens.start(intent);
    }

    /** The picker answers with one picture to the request code of the current screen. */
    private void pick(int requestCode) throws Exception {
        Activity a = screens.current();
        File picked = MeTest.picture(new File(a.getCacheDir(), "picked.png"));
        // onActivityResult is protected, so it is reached through reflection. Invoking Activity's
        // declared method on the instance still dispatches to the screen's own override. Unlike
        // receiveResult, this needs no earlier started intent.
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        screens.settle();
    }

    /** Clicks the row (the nearest clickable view) holding the text. */
    private void clickText(String text) throws Exception {
        View v = Texts.find(screens.current().getWindow().getDecorView(), text);
        assertTrue("no view with text " + text + "\n" + screens.tree(), v != null);
        // Climbs from the text view to the nearest clickable ancestor. It stops at a direct child
        // of a ListView, because list rows are not clickable themselves and need performItemClick
        // to reach the list's listener.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof ListView) {
            ListView list = (ListView) v.getParent();
            // The position comes from the row view and the id from the adapter, matching what a
            // real tap on the row would report.
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        screens.settle();
    }

    /**
     * Builds a single-field filter for store.where, e.g. one("vehicleId", "v-3") matches the rows
     * whose vehicleId is v-3.
     */
    private static Map<String, String> one(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }
}
