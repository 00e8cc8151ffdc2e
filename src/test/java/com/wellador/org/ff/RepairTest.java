/*
 * Robolectric tests walk repair orders through their screens: the open-order list, reporting a
 * fault, writing a plan, writing a report, and the older scheme and report screens. Every test
 * first calls login() and then works the UI through the inherited screens helper, by view id name
 * or shown text. Because the UI finishes its work asynchronously, each step waits on a visible
 * condition before the next. Results are checked in two places. One is the backend's JSON store,
 * read through find, which takes the store's lock and returns a copy. The other is the last chat
 * message of a conversation, read through lastMessage.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.view.CommonHintsEditext;
import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;
import com.wellador.org.ff.message.MakeRepairReportActivity;
import com.wellador.org.ff.message.RepairReportActivity;
import com.wellador.org.ff.message.RepairSchemeActivity;
import com.wellador.org.ff.message.bean.RepairReportDetailsInfo;
import com.wellador.org.ff.message.bean.RepairSchemeListInfo;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainceRecordDetailsActivity;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.repair.BatchLoadFaultCodeActivity;
import com.wellador.org.ff.toolbox.repair.FillInTheMaintenancePlantActivity;
import com.wellador.org.ff.toolbox.repair.FillInTheMaintenanceReportActivity;
import com.wellador.org.ff.toolbox.repair.MaintenanceManagementListActivity;
import com.wellador.org.ff.toolbox.repair.MaintenancePlanDetailsActivity;
import com.wellador.org.ff.toolbox.repair.MaintenanceReportDetailActivity;
import com.wellador.org.ff.toolbox.repair.MalfunctionRepairActivity;
import com.wellador.org.ff.toolbox.repair.OrganizationMembersActivity;
import com.wellador.org.ff.toolbox.repair.RepairDetailsActivity;
import com.wellador.org.ff.toolbox.repair.SelVehicleActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.wellador.org.ff.RecordsTest.clickText;
import static com.wellador.org.ff.RecordsTest.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The repair workflow. */
@Config(qualifiers = "w360dp-h1400dp")
public class RepairTest extends AppTestBase {

    /** Home 维修管理 lists the open orders; typing a plate narrows the list. */
    @Test
    public void openOrdersListAndSearch() throws Exception {
        login();
        screens.click("tv_repair");
        // The list must be current and loaded before the absence check below means anything;
        // checking right after the click could pass against a list that is still empty.
        screens.waitFor(() -> screens.current() instanceof MaintenanceManagementListActivity && has(screens, "单号:WX20261201001"));
        assertFalse(has(screens, "单号:WX20261020003"));
        screens.type("et_search_content", "京B");
        // The wait is for the non-matching order to disappear because WX20261115002 is already in
        // the unfiltered list, so its presence alone would not prove the filter ran.
        screens.waitFor(() -> !has(screens, "单号:WX20261201001"));
        assertTrue(has(screens, "单号:WX20261115002"));
        // The hint opens a dialog that must state the rule: repair tasks not accepted within seven
        // days are cleared automatically.
        screens.click("tv_hint");
        assertTrue(Texts.dialogText().contains("7天内未受理将自动清除维修任务"));
    }

    /**
     * 故障报修 from a vehicle: the order is stored and a 故障反馈 card goes into the vehicle's group,
     * also before the contacts are synced and the group's name is known.
     */
    @Test
    public void reportFaultPostsIntoTheChat() throws Exception {
        login();
        // A ready-made vehicle goes in through the "vehicle_key" extra, so the screen starts with
        // its vehicle chosen and the test never opens the vehicle picker.
        UserVehicleBean vehicle = new UserVehicleBean();
        vehicle.setVehicleId("v-2");
        vehicle.setLicensePlate("京B23456");
        vehicle.setOrgId("org-1");
        vehicle.setBrandName("解放");
        vehicle.setVin("LZZ1BXND8JD123452");
        vehicle.setEngineNum("EN002");
        vehicle.setSerialNum("SN002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MalfunctionRepairActivity.class);
        intent.putExtra("vehicle_key", vehicle);
        // Chat type 2 marks a group chat, and the card must land in the conversation named by
        // em_chatid. knownGroup is not called in this test, so the post has to work with no stored
        // name for that group.
        intent.putExtra("em_chattype", 2);
        intent.putExtra("em_chatid", "g-v2");
        screens.start(intent);
        screens.type("edit_remark", "水温过高报警");
        screens.click("btn_confirm");
        // Confirming closes the report screen, and only after it has gone is the order expected to
        // be in the store.
        screens.waitFor(() -> !(screens.current() instanceof MalfunctionRepairActivity));
        JsonObject order = find("repairOrders", "malfunctionDescription", "水温过高报警");
        assertEquals("REPORTED", order.get("orderStatus").getAsString());
        assertEquals("京B23456", order.get("licensePlate").getAsString());
        // No contact is put into the intent, so this value comes from the screen's or the
        // backend's own choice of contact rather than from the test's input.
        assertEquals("张伟", order.get("contactName").getAsString());
        EMMessage card = lastMessage("g-v2");
        // With "" as the default, a card that lacks the faultFeedback attribute fails the contains
        // check instead of throwing, and the check ties the card to the stored order through its
        // uuid.
        assertTrue(card.getStringAttribute("faultFeedback", "").contains(order.get("uuid").getAsString()));
    }

    /** 故障反馈 from a chat: the vehicle and the contact are picked, the card goes to that chat. */
    @Test
    public void reportFaultWithPickedVehicleAndContact() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MalfunctionRepairActivity.class);
        intent.putExtra("em_chattype", 1);
        intent.putExtra("em_chatid", "u1002");
        intent.putExtra("org_id", "org-1");
        screens.start(intent);
        screens.click("row_sel_vehicle");
        screens.waitFor(() -> screens.current() instanceof SelVehicleActivity && has(screens, "京A12345"));
        // the rows are parted by a line drawn across the gap below each
        RecyclerView list = screens.view("rv_load_more");
        List<RectF> lines = new ArrayList<>();
        // onDraw receives null as the RecyclerView.State, so this check holds only while the
        // decoration does not read its state argument.
        list.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lines.add(new RectF(left, top, right, bottom));
            }
        }, list, null);
        // RectF equality compares all four edges exactly. The divider must therefore span the full
        // list width and exactly fill the gap from the first row's bottom to the second row's top,
        // which needs at least two laid-out rows.
        assertTrue(lines.contains(new RectF(0, list.getChildAt(0).getBottom(), list.getWidth(), list.getChildAt(1).getTop())));
        clickText(screens, "京A12345");
        screens.waitFor(() -> screens.current() instanceof MalfunctionRepairActivity && has(screens, "京A12345"));
        // Picking a vehicle loads its current fault codes, shown here as a count. The same two
        // codes are expected on the stored order further down.
        assertTrue(has(screens, "2条故障码"));
        screens.click("row_sel_name");
        screens.waitFor(() -> screens.current() instanceof OrganizationMembersActivity && has(screens, "赵敏"));
        clickText(screens, "赵敏");
        screens.waitFor(() -> screens.current() instanceof MalfunctionRepairActivity && has(screens, "赵敏"));
        screens.type("edit_remark", "轮胎漏气");
        screens.click("btn_confirm");
        screens.waitFor(() -> !(screens.current() instanceof MalfunctionRepairActivity));
        JsonObject order = find("repairOrders", "malfunctionDescription", "轮胎漏气");
        assertEquals("v-1", order.get("vehicleId").getAsString());
        // Both ids come from the two pickers rather than from intent extras, so they prove that
        // each picker's result reached the order.
        assertEquals("u-1004", order.get("contactId").getAsString());
        // the vehicle's current codes go with the order, each with the time it was reported
        assertEquals(2, order.getAsJsonArray("faultCodeList").size());
        // The comparison is on the raw string, so the stored time must keep milliseconds and the
        // +08:00 offset exactly as written.
        assertEquals("2026-12-10T08:30:00.000+08:00",
                order.getAsJsonArray("faultCodeList").get(0).getAsJsonObject().get("modifiedTime").getAsString());
        // The card goes to the one-to-one conversation given as em_chatid in the intent (chat type
        // 1), not to a group.
        assertTrue(lastMessage("u1002").getStringAttribute("faultFeedback", "").contains(order.get("uuid").getAsString()));
    }

    /** Without a vehicle the contact picker is refused. */
    @Test
    public void contactNeedsAVehicleFirst() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MalfunctionRepairActivity.class);
        intent.putExtra("em_chattype", 1);
        intent.putExtra("em_chatid", "u1002");
        screens.start(intent);
        // No vehicle_key and no org_id are given, so the form opens without a vehicle and
        // confirming is disabled from the start.
        assertFalse(screens.view("btn_confirm").isEnabled());
        screens.click("row_sel_name");
        // The contact row answers with a dialog asking that a vehicle be chosen first, instead of
        // opening the member list.
        assertTrue(Texts.dialogText().contains("请先选择车辆"));
    }

    /** A list row opens the order with its vehicle, fault and plans; a plan row opens the plan. */
    @Test
    public void orderShowsItsPlansAndOpensOne() throws Exception {
        login();
        screens.click("tv_repair");
        screens.waitFor(() -> has(screens, "单号:WX20261115002"));
        clickText(screens, "单号:WX20261115002");
        screens.waitFor(() -> screens.current() instanceof RepairDetailsActivity && has(screens, "刹车异响"));
        // The order's status line reads 已受理 (accepted), while d-1 in the tests below starts as 待受理
        // (awaiting acceptance).
        assertTrue(has(screens, "已受理"));
        clickText(screens, "维修方案:更换前轮刹车片");
        screens.waitFor(() -> screens.current() instanceof MaintenancePlanDetailsActivity && has(screens, "刹车片磨损到限"));
        assertTrue(has(screens, "更换前轮刹车片"));
    }

    /** The order's fault codes open as a list. */
    @Test
    public void orderFaultCodesOpenAsAList() throws Exception {
        login();
        // order() opens the detail screen straight from a uuid, skipping the list.
        screens.start(order("d-1"));
        screens.waitFor(() -> has(screens, "发动机故障灯亮"));
        screens.click("tv_fault");
        screens.waitFor(() -> screens.current() instanceof BatchLoadFaultCodeActivity && has(screens, "故障码:P0087"));
        assertTrue(has(screens, "说明:燃油轨压力过低"));
        // new DateTime(String) converts the fixture time into the JVM's default zone, and toString
        // formats it there, so the expected text follows the zone the screen formats in. For
        // example, 09:20 at +08:00 is expected as "2026-12-01 09:20:00" in a +08:00 zone and as
        // "2026-12-01 01:20:00" under UTC.
        assertTrue(has(screens, "上报时间:" + new DateTime("2026-12-01T09:20:00.000+08:00").toString("yyyy-MM-dd HH:mm:ss")));
    }

    /** 添加维修方案 stores the plan, accepts the order and shows the plan in the order. */
    @Test
    public void writePlanAcceptsTheOrder() throws Exception {
        login();
        screens.start(order("d-1"));
        screens.waitFor(() -> has(screens, "待受理"));
        screens.click("tv_add_maintenance_plan");
        // The plan screen is current right after the click, with no wait, so the test expects it
        // to start within the click itself.
        assertTrue(screens.current() instanceof FillInTheMaintenancePlantActivity);
        screens.click("btn_confirm");
        // An empty form is refused with a prompt for the fault analysis, and the screen stays open
        // for the typing that follows.
        assertTrue(Texts.dialogText().contains("请填写故障分析"));
        screens.type("edit_fault_analysis", "燃油滤清器堵塞");
        screens.type("edit_maintenance_plan", "更换燃油滤清器");
        screens.click("btn_confirm");
        screens.waitFor(() -> screens.current() instanceof RepairDetailsActivity && has(screens, "维修方案:更换燃油滤清器"));
        // Adding the plan also moves the order from 待受理 (awaiting acceptance) to 已受理 (accepted).
        assertTrue(has(screens, "已受理"));
        assertNotNull(find("repairPrograms", "maintenanceSolution", "更换燃油滤清器"));
    }

    /** 填写维修报告 with a plan and a part: the order completes, the card goes to the chat. */
    @Test
    public void writeReportCompletesTheOrder() throws Exception {
        login();
        screens.start(order("d-4"));
        screens.waitFor(() -> has(screens, "变速箱漏油"));
        // On this order, confirming offers a choice of plans. Picking "方案 1" fills the report
        // screen with that plan's text, as the check below shows.
        screens.click("btn_confirm");
        clickText(screens, "方案 1");
        assertTrue(screens.current() instanceof FillInTheMaintenanceReportActivity);
        assertTrue(has(screens, "更换变速箱油封"));
        screens.click("btn_confirm");
        // Until work content is typed, the report is refused with a prompt.
        assertTrue(Texts.dialogText().contains("请填工作内容"));
        screens.type("edit_job_content", "更换变速箱油封一只");
        screens.click("tv_add_part");
        // The part picker is a dialog rather than an activity, so its views are reached through
        // the latest dialog and its window.
        Dialog parts = ShadowDialog.getLatestDialog();
        ((EditText) parts.findViewById(R.id.et_sel_part_keyword)).setText("刹车");
        // Waiting for a non-matching part to be gone as well as for the match to be present makes
        // sure the keyword filter has run, not just the first load of the list.
        screens.waitFor(() -> RecordsTest.find(parts.getWindow().getDecorView(), "前轮刹车片") != null
                && RecordsTest.find(parts.getWindow().getDecorView(), "尿素泵") == null);
        clickText(screens, "前轮刹车片");
        screens.click("btn_confirm");
        // 维修完毕: the report screen and the order close together.
        screens.waitFor(() -> !(screens.current() instanceof FillInTheMaintenanceReportActivity
                || screens.current() instanceof RepairDetailsActivity));
        JsonObject report = find("repairReports", "workContent", "更换变速箱油封一只");
        // The report records the plan picked as "方案 1", which on d-4 is p-3.
        assertEquals("p-3", report.get("programId").getAsString());
        assertEquals("前轮刹车片", report.getAsJsonArray("partList").get(0).getAsJsonObject().get("partName").getAsString());
        // The order in the store is read again here because submitting the report is what
        // completes it.
        assertEquals("COMPLETED", find("repairOrders", "uuid", "d-4").get("orderStatus").getAsString());
        assertTrue(lastMessage("u1002").getStringAttribute("RepairReport", "").contains(report.get("uuid").getAsString()));
        // The finished order is now a record.
        Intent record = new Intent(RuntimeEnvironment.getApplication(), MaintainceRecordDetailsActivity.class);
        // The record screen is keyed by the order's number, not by its uuid d-4. It must show both
        // the report's work content and text from the order's plan.
        record.putExtra("uuid", "WX20261205004");
        screens.start(record);
        screens.waitFor(() -> has(screens, "更换变速箱油封一只") && has(screens, "变速箱油封老化"));
    }

    /** Leaving the report with typed input asks first. */
    @Test
    public void leavingAnUnsavedReportAsks() throws Exception {
        login();
        screens.start(order("d-2"));
        screens.waitFor(() -> has(screens, "刹车异响"));
        screens.click("btn_confirm");
        // The report is written with no plan this time, which shows the unsaved-input prompt does
        // not depend on a plan.
        clickText(screens, "不选择任何方案");
        screens.type("edit_job_content", "检查");
        screens.back();
        assertTrue(Texts.dialogText().contains("维修报告还未提交"));
        // The prompt holds the screen: after back, the report screen is still current underneath
        // the dialog.
        assertTrue(screens.current() instanceof FillInTheMaintenanceReportActivity);
    }

    /** The 维修报告 card of a chat opens the report. */
    @Test
    public void reportCardOpensTheReport() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceReportDetailActivity.class);
        // The uuid names a report that exists in the backend fixtures, so the screen loads it
        // without any earlier step.
        intent.putExtra("uuid", "r-1");
        screens.start(intent);
        screens.waitFor(() -> has(screens, "更换尿素泵一只"));
        assertTrue(has(screens, "尿素泵滤网堵塞"));
        assertTrue(has(screens, "UP-2000"));
    }

    /** The older screens: a repair scheme, its report written and sent, then seen. */
    @Test
    public void legacySchemeReport() throws Exception {
        login();
        RepairSchemeListInfo scheme = new RepairSchemeListInfo();
        scheme.setUuid("p-1");
        scheme.setFaultPhenomenon("刹车异响");
        scheme.setGuessFaultReason("刹车片磨损到限");
        scheme.setAuthorName("张伟");
        scheme.setRecieveEmGroupId("g-v2");
        // The group's name and picture are stored in advance, as a contact sync would store them,
        // before the scheme screen opens and the report is sent to that group.
        knownGroup("g-v2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairSchemeActivity.class);
        intent.putExtra("RepairScheme", scheme);
        screens.start(intent);
        assertTrue(has(screens, "刹车片磨损到限"));
        screens.click("btn_header_title_right");
        // The header's right button opens the report editor within the click itself, so there is
        // no wait.
        assertTrue(screens.current() instanceof MakeRepairReportActivity);
        screens.click("btn_confirm");
        assertTrue(Texts.dialogText().contains("请填写维修措施"));
        // The measures field is a CommonHintsEditext, so its text is set through the helper below
        // rather than typed.
        setHintsEdit("edit_components", "前轮刹车片两副");
        screens.click("btn_confirm");
        screens.waitFor(() -> !(screens.current() instanceof MakeRepairReportActivity));
        JsonObject report = find("legacyRepairReports", "repairMeasures", "前轮刹车片两副");
        assertEquals("p-1", report.get("maintenanceProgramId").getAsString());
        String sent = lastMessage("g-v2").getStringAttribute("RepairReport", "");
        // The card's RepairReport attribute must carry the id the backend gave the stored report.
        assertTrue(sent.contains(report.get("maintenanceReportId").getAsString()));

        // The card's JSON payload is parsed with fastjson into the same bean the report screen
        // takes as its extra, so the card must round-trip into a viewable report.
        RepairReportDetailsInfo info = JSONObject.parseObject(sent, RepairReportDetailsInfo.class);
        Intent view = new Intent(RuntimeEnvironment.getApplication(), RepairReportActivity.class);
        view.putExtra(RepairReportActivity.reportExtraKey, info);
        screens.start(view);
        assertTrue(has(screens, "前轮刹车片两副"));
    }

    /**
     * The text is set through the custom view's own setter. settle() then lets the UI handle the
     * change before the next click.
     */
    private void setHintsEdit(String id, String text) throws Exception {
        CommonHintsEditext edit = screens.view(id);
        edit.setTextContent(text);
        screens.settle();
    }

    /** The group's name and picture, as the contact sync keeps them for a chat group. */
    private static void knownGroup(String emId) {
        // Both emId and uuid are set to the chat group id, so the stored entry can be looked up by
        // either; the plate serves as the group's nickname.
        NicknameAvatarInfo info = new NicknameAvatarInfo();
        info.setEmId(emId);
        info.setNickName("京B23456");
        info.setHeadPicPath("");
        info.setUuid(emId);
        UserInfoStore.getInstance().saveNicknameAvatar(info);
    }

    private static Intent order(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairDetailsActivity.class);
        intent.putExtra("uuid", uuid);
        return intent;
    }

    /**
     * The lock on the store keeps this read from overlapping other work on the store while screens
     * run. The deep copy lets later assertions see a fixed snapshot, and keeps the test from
     * changing the store through the returned object. If no match is found, the failure message
     * names both the collection and the value.
     */
    private static JsonObject find(String collection, String field, String value) throws Exception {
        Backend backend = Screens.backend();
        synchronized (backend.store) {
            JsonObject found = backend.store.find(collection, field, value);
            assertNotNull(collection + " has no " + value, found);
            return found.deepCopy();
        }
    }

    /**
     * A missing conversation fails with its id. An empty conversation makes get(-1) throw
     * IndexOutOfBoundsException rather than fail an assertion.
     */
    private static EMMessage lastMessage(String conversation) {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversation);
        assertNotNull("no conversation " + conversation, c);
        List<EMMessage> all = c.getAllMessages();
        return all.get(all.size() - 1);
    }
}
