/*
 * Robolectric tests drive the vehicle screens: the list and its filters and paging, the detail
 * page and deleting, the archive editor, remark pictures, switching org, binding a CDT, and
 * completing a new vehicle. The tests change the shared backend store. Before each test keepStore
 * snapshots the collections listed in TOUCHED, and afterwards restoreStore empties those live
 * arrays and refills them from the snapshots. Checks read the live store through vehicle(). row()
 * binds a fresh view holder for any adapter position, so rows() and pick() can read and click rows
 * whether or not they are on screen. lists() and findList() locate RecyclerViews in a window or
 * popup.
 */
package com.wellador.org.ff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellador.org.ff.toolbox.mycar.EditVehicleItemActivity;
import com.wellador.org.ff.toolbox.mycar.EditVehicleRemarkActivity;
import com.wellador.org.ff.toolbox.mycar.MyCarDetialActivity;
import com.wellador.org.ff.toolbox.mycar.MyVehicleListActivity;
import com.wellador.org.ff.toolbox.mycar.OperatingCDTActivity;
import com.wellador.org.ff.toolbox.mycar.UnEditVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.UpdataVehicleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vehicle list, the vehicle's page, deleting, the archive, the CDT, new vehicles. */
public class VehiclesTest extends AppTestBase {

    /**
     * Only these collections are restored after a test, so a test that changes any other
     * collection must add it here or its changes will carry into later tests.
     */
    private static final String[] TOUCHED = {"vehicles", "cdts", "cotelSettings", "trips", "orgMembers"};
    /**
     * The map is an instance field, so each test method starts with an empty snapshot, since JUnit
     * makes a new instance for each test.
     */
    private final Map<String, JsonArray> saved = new LinkedHashMap<>();

    /** The tests change vehicles and devices; each puts them back as it found them. */
    @Before
    public void keepStore() throws Exception {
        for (String name : TOUCHED) {
            // The snapshot is deep-copied, so edits made during the test do not reach it.
            saved.put(name, store().all(name).deepCopy());
        }
    }

    @After
    public void restoreStore() throws Exception {
        for (Map.Entry<String, JsonArray> e : saved.entrySet()) {
            // The arrays from all() are emptied and refilled in place. This only works because
            // all() returns the live arrays that the store holds.
            JsonArray now = store().all(e.getKey());
            while (now.size() > 0) {
                now.remove(0);
            }
            now.addAll(e.getValue());
        }
    }

    static Store store() {
        try {
            // Backend.shared() is declared to throw IOException. Wrapping it in an unchecked
            // exception lets the static helpers, and the wait conditions that call them, need no
            // throws clause.
            return Backend.shared().store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject vehicle(String id) {
        // The object returned is the live stored vehicle, not a copy, so changes made to it go
        // into the store. If the vehicle does not exist, null is returned, which the delete test
        // relies on.
        return store().find("vehicles", "vehicleId", id);
    }

    /** Row position of a list as its adapter binds it (whether or not it is on screen). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // A new holder is created and bound for the position without being attached to the list,
        // so it works for off-screen rows too. Clicks on its views run whatever listeners the
        // adapter bound.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of one view id in each row of a list, top to bottom. */
    static List<String> rows(RecyclerView list, String idName) {
        List<String> out = new ArrayList<>();
        int id = list.getResources().getIdentifier(idName, "id", list.getContext().getPackageName());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = row(list, i).findViewById(id);
            // Rows whose layout lacks the id, such as a footer, are left out. For example, a
            // vehicle list of three vehicles plus its footer gives three plates.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    static void clickInDialog(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The id name is looked up against the app's package and the view is searched in the
        // dialog's own window.
        int id = d.getContext().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        d.getWindow().getDecorView().findViewById(id).performClick();
    }

    private RecyclerView vehicleList() {
        return screens.view("rv_load_more");
    }

    /** Vehicles in the list (its adapter has a footer row besides). */
    private int vehicleCount() {
        // For example, three vehicles make the adapter report 4 items.
        return vehicleList().getAdapter().getItemCount() - 1;
    }

    private void openDetail(String vehicleId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCarDetialActivity.class);
        intent.putExtra("vehicle_id_key", vehicleId);
        intent.putExtra("ureaStatus", "");
        screens.start(intent);
        screens.waitFor(() -> screens.<TextView>view("tv_car_platenum").getText().length() > 0);
    }

    private void openArchive(String vehicleId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataVehicleActivity.class);
        intent.putExtra("recv_vehicle_id", vehicleId);
        screens.start(intent);
        // The load is recognised by the engine number of v-1 or v-2, so this helper only waits
        // correctly for those two vehicles.
        screens.waitFor(() -> screens.tree().contains("EN001") || screens.tree().contains("EN002"));
    }

    private void loginAs(String phone) throws Exception {
        // The full login screen is used with a given phone and a fixed password, unlike the base
        // login(). The tests use 13800000002 as a plain member.
        screens.start(new Intent(RuntimeEnvironment.getApplication(), com.wellador.org.ff.login.LoginActivity.class));
        screens.type("et_account", phone);
        screens.type("et_pwd", "123456");
        screens.click("btn_login");
        screens.waitFor(() -> screens.current() instanceof com.wellador.org.ff.own.MainActivity);
    }

    @Test
    public void listShowsTheFleetPinnedFirstAndSearches() throws Exception {
        login();
        screens.click("tv_mycar");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() == 3);
        // The pinned vehicle leads, then the running one, then the one with its engine off.
        assertEquals(List.of("京C34567", "京A12345", "京B23456"), rows(vehicleList(), "tv_car_platenum"));
        // The banner count of new vehicles matches the single entry the new-vehicle list shows in
        // the completion test.
        assertTrue(screens.tree().contains("您所在组织有1辆新增车辆"));

        // The lowercase "b2345" matches a plate with an upper-case B, so the search ignores case.
        screens.type("et_search_content", "b2345");
        screens.waitFor(() -> vehicleCount() == 1);
        assertEquals(List.of("京B23456"), rows(vehicleList(), "tv_car_platenum"));
    }

    @Test
    public void filtersByVehicleType() throws Exception {
        login();
        screens.click("tv_mycar");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() == 3);
        RecyclerView types = null;
        for (RecyclerView list : lists(screens.current().getWindow().getDecorView(), new ArrayList<>())) {
            // The loop keeps the last RecyclerView whose rows include 载货车. If none does, types
            // stays null and the next call fails.
            types = rows(list, "tv_textview").contains("载货车") ? list : types;
        }
        assertEquals(List.of("全部车型", "牵引车", "载货车", "自卸车", "搅拌车"), rows(types, "tv_textview"));
        // Position 2 is 载货车 in the order checked just above.
        row(types, 2).findViewById(R.id.tv_textview).performClick();
        screens.waitFor(() -> vehicleCount() == 1);
        assertEquals(List.of("京B23456"), rows(vehicleList(), "tv_car_platenum"));
    }

    @Test
    public void filtersByOrg() throws Exception {
        login();
        screens.click("tv_mycar");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() == 3);
        Texts.find(screens.current().getWindow().getDecorView(), "全部组织").performClick();
        screens.settle();
        clickOrg("顺达物流车队");
        clickOrg("顺达一分队");
        screens.waitFor(() -> vehicleCount() == 1);
        assertEquals(List.of("京C34567"), rows(vehicleList(), "tv_car_platenum"));
    }

    /** Picks an org in the org tab's current level. */
    private void clickOrg(String name) throws Exception {
        View decor = screens.current().getWindow().getDecorView();
        // The window is measured and laid out again at its current size before the org level lists
        // are searched.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        RecyclerView level = null;
        for (RecyclerView list : lists(screens.current().getWindow().getDecorView(), new ArrayList<>())) {
            // The last list whose rows contain the name wins, and a missing name fails the
            // assertion with that name as the message.
            level = rows(list, "tv").contains(name) ? list : level;
        }
        assertTrue(name, level != null);
        row(level, rows(level, "tv").indexOf(name)).findViewById(R.id.tv).performClick();
        screens.settle();
    }

    @Test
    public void offlineVehiclesFromTheHomeBanner() throws Exception {
        login();
        screens.click("tv_off_line_car");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() > 0);
        // The home banner's offline entry opens the list already filtered to the one vehicle whose
        // engine is off.
        assertEquals(List.of("京C34567"), rows(vehicleList(), "tv_car_platenum"));
    }

    @Test
    public void listLoadsTheNextPage() throws Exception {
        // Twenty-two copies of v-2, numbered 10 to 31, get new ids and plates, which with the
        // three fixture vehicles makes 25.
        for (int i = 10; i < 32; i++) {
            JsonObject v = vehicle("v-2").deepCopy();
            v.addProperty("vehicleId", "v-p" + i);
            v.addProperty("licensePlate", "京P100" + i);
            store().add("vehicles", v);
        }
        login();
        screens.click("tv_mycar");
        // The first page holds 20 of the 25 vehicles.
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() == 20);
        screens.waitFor(() -> {
            // The scroll happens inside the condition, so every retry scrolls to the end again
            // until the last 5 vehicles arrive.
            vehicleList().scrollBy(0, 100000);
            return vehicleCount() == 25;
        });
    }

    @Test
    public void detailShowsTheArchiveAndOpensItsEditor() throws Exception {
        login();
        openDetail("v-1");
        assertEquals("京A12345", screens.<TextView>view("tv_car_platenum").getText().toString());
        String tree = screens.tree();
        assertTrue(tree, tree.contains("张伟") && tree.contains("LZZ1BXND8JD123451") && tree.contains("EN001"));
        assertEquals("删除车辆", screens.<TextView>view("btn_header_title_right").getText().toString());
        screens.click("tv_look_more");
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity && screens.tree().contains("京A12345"));
    }

    @Test
    public void deletingFromTheDetailDropsItFromTheList() throws Exception {
        login();
        screens.click("tv_mycar");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() == 3);
        // Position 2 holds the third plate in the pinned-first order checked in the first list
        // test.
        row(vehicleList(), 2).findViewById(R.id.llay_vehicler_item).performClick();
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof MyCarDetialActivity
                && screens.<TextView>view("tv_car_platenum").getText().toString().equals("京B23456"));
        screens.click("btn_header_title_right");
        assertTrue(Texts.dialogText().contains("你确定删除车辆"));
        clickInDialog("tv_confirm_positive");
        screens.waitFor(() -> screens.current() instanceof MyVehicleListActivity && vehicleCount() == 2);
        // The vehicle is gone from the store. restoreStore puts it back after the test.
        assertNull(vehicle("v-2"));
        assertEquals(List.of("京C34567", "京A12345"), rows(vehicleList(), "tv_car_platenum"));
    }

    @Test
    public void aMemberCannotDelete() throws Exception {
        loginAs("13800000002");
        openDetail("v-2");
        screens.click("btn_header_title_right");
        // For a member the header button carries no text, and clicking it neither shows a dialog
        // nor deletes anything.
        assertEquals("", screens.<TextView>view("btn_header_title_right").getText().toString());
        assertTrue(vehicle("v-2") != null);
    }

    @Test
    public void editsTheEngineNumber() throws Exception {
        login();
        openArchive("v-1");
        screens.click("row_vehicle_engine_number");
        assertTrue(screens.current() instanceof EditVehicleItemActivity);
        screens.type("edit_vehicle_item", "EN9999");
        screens.click("btn_save");
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity);
        assertEquals("EN9999", vehicle("v-1").get("engineNum").getAsString());
        assertTrue(screens.tree().contains("EN9999"));
    }

    @Test
    public void vinMustBeValid() throws Exception {
        login();
        openArchive("v-1");
        screens.click("row_car_vin");
        // This VIN has 16 characters, one short of the 17 required, so it is refused and the
        // stored VIN is unchanged.
        screens.type("edit_vehicle_item", "LZZ1BXND8JD12345");
        screens.click("btn_save");
        assertTrue(Texts.dialogText().contains("请填写17位正确的VIN号!"));
        assertEquals("LZZ1BXND8JD123451", vehicle("v-1").get("vin").getAsString());

        // A 17-character VIN typed in lowercase is accepted and stored upper-cased.
        screens.type("edit_vehicle_item", "lsgjb84j4ks123456");
        screens.click("btn_save");
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity);
        assertEquals("LSGJB84J4KS123456", vehicle("v-1").get("vin").getAsString());
    }

    @Test
    public void editsTheRemarkAndDeletesAPicture() throws Exception {
        openRemarkWithOneRemotePicture();
        assertTrue(screens.current() instanceof EditVehicleRemarkActivity);
        // Row 0 is the remote picture. Deleting it is written to the store straight away, without
        // a save.
        row(screens.view("recyclerview"), 0).findViewById(R.id.img_remark_deleter).performClick();
        assertTrue(Texts.dialogText().contains("你确定要删除备注图片？"));
        clickInDialog("tv_confirm_positive");
        screens.waitFor(() -> vehicle("v-1").getAsJsonArray("remarkPics").size() == 0);

        // Back without saving: the archive keeps the stored remark.
        screens.type("edit_remark", "车况良好");
        screens.back();
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity);
        // Going back discards the typed remark, which appears in neither the archive nor the
        // store.
        assertFalse(screens.tree().contains("车况良好"));
        screens.click("row_remark");
        screens.waitFor(() -> screens.current() instanceof EditVehicleRemarkActivity);

        screens.type("edit_remark", "车况良好");
        screens.click("btn_save");
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity);
        assertEquals("车况良好", vehicle("v-1").get("remark").getAsString());
        assertTrue(screens.tree().contains("车况良好"));
    }

    /** A new picture deleted before saving is not uploaded; the one kept is. */
    @Test
    public void aDeletedNewPictureIsNotUploaded() throws Exception {
        openRemarkWithOneRemotePicture();
        Activity remark = screens.current();
        RecyclerView grid = screens.view("recyclerview");
        // Granting these permissions up front lets the picture slot start the picker instead of
        // asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE");
        // first a square picture, then a wide one, each after the remote picture
        for (int i = 1; i <= 2; i++) {
            File picked = new File(remark.getCacheDir(), "picked" + i + ".png");
            try (OutputStream os = new FileOutputStream(picked)) {
                Bitmap.createBitmap(40 * i, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            row(grid, i).findViewById(R.id.img_content).performClick();
            screens.settle();
            // The shadow gives back the picker intent the click started, and answers it with
            // RESULT_OK and the file's URI.
            shadowOf(remark).receiveResult(shadowOf(remark).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // A final copy of the loop index for the lambda.
            int at = i;
            screens.waitFor(() -> row(grid, at).findViewById(R.id.img_remark_deleter).getVisibility() == View.VISIBLE);
        }
        // Slot 1 is the square new picture, so deleting it leaves the remote picture and the wide
        // one.
        row(grid, 1).findViewById(R.id.img_remark_deleter).performClick();
        clickInDialog("tv_confirm_positive");
        screens.settle();

        screens.click("btn_save");
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity);
        JsonArray stored = vehicle("v-1").getAsJsonArray("remarkPics");
        assertEquals(2, stored.size());
        String url = stored.get(1).getAsString();
        // A width of 80 identifies the wide picture: 40 × 2 for the second pass of the loop. This
        // shows the kept new picture was saved and the deleted one was not.
        assertEquals(80, BitmapFactory.decodeFile(Uri.parse(url).getPath()).getWidth());
    }

    /** v-1 gets one remote remark picture; then its remark editor opens from the archive. */
    private void openRemarkWithOneRemotePicture() throws Exception {
        JsonArray pics = new JsonArray();
        pics.add("http://127.0.0.1/files/r1.jpg");
        // The picture is added to the live stored vehicle before login, so the archive loads it.
        vehicle("v-1").add("remarkPics", pics);
        login();
        openArchive("v-1");
        screens.click("row_remark");
    }

    @Test
    public void movesTheVehicleToAnotherOrg() throws Exception {
        login();
        openArchive("v-2");
        screens.pass(300);
        screens.click("row_vehicel_affiliation_org");
        // Before changing the org, the screen warns that the driver will need to be bound again.
        assertTrue(Texts.dialogText().contains("切换组织后需要重新绑定负责司机"));
        clickInDialog("tv_confirm_positive");
        RecyclerView orgs = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(List.of("顺达物流车队", "顺达一分队"), rows(orgs, "tv_content"));
        pick("顺达一分队");
        // The store shows the move as org-2 once the picked branch is saved.
        screens.waitFor(() -> "org-2".equals(vehicle("v-2").get("orgId").getAsString()));
        // The driver belonged to the old org.
        assertEquals("", vehicle("v-2").get("mainUserId").getAsString());
        assertTrue(screens.tree().contains("顺达一分队"));
    }

    @Test
    public void aMemberCannotSwitchTheOrg() throws Exception {
        loginAs("13800000002");
        openArchive("v-2");
        screens.click("row_vehicel_affiliation_org");
        // For a member, the org row answers with a no-permission dialog instead of the
        // confirmation.
        assertTrue(Texts.dialogText().contains("您没有权限切换组织"));
    }

    @Test
    public void unbindsAndBindsTheCdt() throws Exception {
        login();
        openArchive("v-2");
        screens.click("row_cdt_serial_number");
        screens.waitFor(() -> screens.current() instanceof OperatingCDTActivity);
        screens.click("btn_header_title_right");
        assertTrue(Texts.dialogText().contains("您确认解绑CDT?"));
        clickInDialog("tv_confirm_positive");
        // Unbinding empties the vehicle's cdtId, and that is the state binding requires.
        screens.waitFor(() -> vehicle("v-2").get("cdtId").getAsString().isEmpty());

        screens.click("row_serial_num");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = findList(popup.getContentView());
        // These three CDTs are offered as the free devices that can be bound.
        assertEquals(List.of("cdt-2", "cdt-4", "cdt-5"), rows(choices, "tv_content"));
        pick("cdt-4");
        screens.waitFor(() -> "cdt-4".equals(vehicle("v-2").get("cdtId").getAsString()));

        screens.back();
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity);
        // Going back, the archive shows the new serial, so it reloads after the change.
        assertTrue(screens.tree().contains("cdt-4"));
    }

    @Test
    public void switchesCotelOfABenz() throws Exception {
        login();
        openArchive("v-1");
        screens.click("row_cdt_serial_number");
        screens.waitFor(() -> screens.current() instanceof OperatingCDTActivity);
        // The cotel switch area appears only for a vehicle like v-1. The switch writes "on" to the
        // vehicle's cotelSettings entry.
        assertEquals(View.VISIBLE, screens.view("llay_benz").getVisibility());
        screens.pass(300);
        screens.click("swbtn_new_msg");
        screens.waitFor(() -> "on".equals(store().find("cotelSettings", "vehicleId", "v-1").get("status").getAsString()));
        assertTrue(((android.widget.CompoundButton) screens.view("swbtn_new_msg")).isChecked());
    }

    @Test
    public void bindingWhileBoundAsksToUnbindFirst() throws Exception {
        login();
        openArchive("v-2");
        screens.click("row_cdt_serial_number");
        screens.click("row_serial_num");
        // v-2 still has a CDT, so the serial row answers with a request to unbind first instead of
        // a popup.
        assertTrue(Texts.dialogText().contains("请先解绑CDT"));
    }

    @Test
    public void completingANewVehicleTakesItOffTheList() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), UnEditVehicleActivity.class));
        RecyclerView list = screens.view("rv_load_more");
        screens.waitFor(() -> rows(list, "tv_serial_number").size() == 1);
        // One vehicle waits to be completed, listed by its CDT serial.
        assertEquals(List.of("序列号:cdt-3"), rows(list, "tv_serial_number"));
        row(list, 0).findViewById(R.id.llay_edit_vehicle).performClick();
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof UpdataVehicleActivity && screens.tree().contains("EN003"));

        screens.click("row_vehicle_type");
        pick("干线运输");
        // Choosing a usage and then a brand stores their ids on v-3 one after another. Once both
        // are set, the vehicle no longer counts as new, so the list comes back empty.
        screens.waitFor(() -> "lmu-1".equals(vehicle("v-3").get("pidLMUsage").getAsString()));
        screens.click("row_brand_series");
        pick("东风");
        screens.waitFor(() -> "lmb-5".equals(vehicle("v-3").get("pidLMBrand").getAsString()));
        screens.back();
        screens.waitFor(() -> screens.current() instanceof UnEditVehicleActivity && rows(list, "tv_serial_number").isEmpty());
    }

    /** Picks the entry with this text from the bottom popup. */
    private void pick(String text) throws Exception {
        // The choice is made from the most recently shown popup. If the text is missing, the
        // assertion message lists every entry offered.
        RecyclerView choices = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        int at = rows(choices, "tv_content").indexOf(text);
        assertTrue(text + " in " + rows(choices, "tv_content"), at >= 0);
        row(choices, at).findViewById(R.id.tv_content).performClick();
        screens.settle();
    }

    /**
     * Every RecyclerView in the tree is collected in pre-order, nested ones included, into the
     * list passed in, and that list is returned.
     */
    static List<RecyclerView> lists(View v, List<RecyclerView> into) {
        if (v instanceof RecyclerView) {
            into.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * The first RecyclerView found in pre-order is returned, or null if the tree has none.
     */
    static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
