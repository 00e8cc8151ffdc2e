/*
 * Drives the chat screens and the chat client in-process, mostly after logging in through the
 * app's own login screen. Each test either opens ChatActivity with the extras openChat builds and
 * sends from the input menu, or hands messages built by incoming and command to the client's
 * sendMessage as received messages. Results are read back from the client's stored conversations,
 * the printed view tree, intents Robolectric recorded as started, and posted notifications.
 * disconnect reaches the client's connection listeners by reflection to stand for the server
 * dropping the session. Views are found by their shown text, then climbing parents to the
 * clickable view or the list's direct child.
 */
package com.wellador.org.ff;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.wellador.org.ff.common.activity.ChoosePlaceActivity;
import com.wellador.org.ff.common.activity.MapShowActivity;
import com.wellador.org.ff.common.activity.SearchActivity;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.contactperson.GroupMemberListActivity;
import com.wellador.org.ff.contacts.ChatActivity;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderActivity2;
import com.wellador.org.ff.toolbox.mycar.WarningVehicleActivity;
import com.wellador.org.ff.toolbox.repair.MaintenancePlanDetailsActivity;
import com.wellador.org.ff.toolbox.repair.MaintenanceReportDetailActivity;
import com.wellador.org.ff.toolbox.repair.MalfunctionRepairActivity;
import com.wellador.org.ff.toolbox.repair.RepairDetailsActivity;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.TirePressureMonitoringActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import backend.Backend;

import static com.wellador.org.ff.ContactsTest.dialogHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chats, the Messages tab, pushed cards and ChatHelper's listeners. */
public class ChatTest extends AppTestBase {

    @Test
    public void sentMessageShowsInTheChatAndTheMessagesTab() throws Exception {
        login();
        openChat("u1002", 1, "李强");
        // The nanoTime suffix makes the text unique, so the later checks on the tree and the
        // Messages tab cannot be satisfied by an earlier message with the same words.
        String text = "明天八点发车 " + System.nanoTime();
        // The input menu is a compound view; findEditText searches it depth-first and returns the
        // first EditText it meets, which is where the text is set.
        EditText input = findEditText(screens.view("input_menu"));
        input.setText(text);
        Texts.clickText(screens, screens.view("input_menu"), "发送");
        // Checked right after the click with no wait, so the sent message must already be in the
        // chat's list when the click returns.
        assertTrue(screens.tree().contains(text));
        // Also checks what the client stored: the newest message of the conversation keyed by the
        // peer's user id carries the same text body.
        assertEquals(text, ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("u1002")
                .getLastMessage().getBody()).getMessage());
        screens.back();
        // Back returns to the main screen; rbtn_msg switches to the Messages tab, whose list fills
        // asynchronously, hence the waitFor.
        screens.click("rbtn_msg");
        screens.waitFor(() -> screens.tree().contains(text));
        ListView list = screens.view("list");
        View row = rowOf(list, text);
        // performItemClick with the row's adapter position calls the list's item-click listener as
        // a tap would; settle then lets the started chat screen come up.
        list.performItemClick(row, list.getPositionForView(row), 0);
        screens.settle();
        assertTrue(screens.current() instanceof ChatActivity);
        // The Messages row must reopen the chat with the same ids openChat used: "u1002" and
        // chatType 1 for a single chat.
        assertEquals("u1002", screens.current().getIntent().getStringExtra("userId"));
        assertEquals(1, screens.current().getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void groupChatSendsGroupAttributesAndListsMembers() throws Exception {
        login();
        openChat("g-org-1", 2, "顺达物流车队群");
        EditText input = findEditText(screens.view("input_menu"));
        input.setText("大家好");
        Texts.clickText(screens, screens.view("input_menu"), "发送");
        // The last message of the group conversation is the one just sent; its groupName and uuid
        // attributes must match the title and the "cg-1" that openChat puts in only for chatType
        // 2.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g-org-1").getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("顺达物流车队群", sent.getStringAttribute("groupName", null));
        assertEquals("cg-1", sent.getStringAttribute("uuid", null));
        // The header's right_layout opens the member list; the three names arrive from the backend
        // later, so they are waited for.
        screens.click("right_layout");
        assertTrue(screens.current() instanceof GroupMemberListActivity);
        screens.waitFor(() -> screens.tree().contains("张伟") && screens.tree().contains("李强") && screens.tree().contains("赵敏"));
    }

    @Test
    public void faultFeedbackEntryOpensTheRepairReport() throws Exception {
        login();
        openChat("u1002", 1, "李强");
        Texts.clickText(screens, screens.view("input_menu"), "+");
        View item = Texts.find(screens.view("input_menu"), "故障反馈");
        // The menu label itself has no listener, so the loop climbs to the nearest ancestor that
        // has one before clicking.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // getNextStartedActivity takes the intent the click recorded; only the intent is checked,
        // the repair screen is not run.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MalfunctionRepairActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1002", started.getStringExtra("em_chatid"));
        assertEquals(1, started.getIntExtra("em_chattype", 0));
    }

    @Test
    public void pushedCardsShowTheirRowAndOpenTheirScreen() throws Exception {
        login();
        openChat("admin", 1, "系统推送");
        // Each card row holds: message attribute key, its JSON payload, the row title shown, the
        // screen class expected, the extra name, and the value that extra must carry.
        Object[][] cards = {
                {"alertVehicleVO", "{\"vehicleId\":\"v-2\",\"licensePlate\":\"京B23456\",\"brandName\":\"解放\",\"driverName\":\"李强\","
                        + "\"alertVOList\":[{\"eventMessage\":\"水温过高。\",\"currentValue\":\"105.456\",\"unit\":\"℃\"}]}",
                        "车辆预警", WarningVehicleActivity.class, "vehicleId", "v-2"},
                {"tireRemindVo", "{\"vehicleId\":\"v-1\",\"licensePlate\":\"京A12345\",\"title\":\"左前轮胎压低\"}",
                        "胎压监测提醒", TirePressureMonitoringActivity.class, "vehicleId", "v-1"},
                {"maintainRemindVo", "{\"vehicleId\":\"v-3\",\"licensePlate\":\"京C34567\",\"itemName\":\"更换机油\"}",
                        "保养提醒", MaintainReminderActivity2.class, "car_id", "v-3"},
                {"faultRemindVo", "{\"vehicleId\":\"v-1\",\"licensePlate\":\"京A12345\",\"faultBeanList\":[{\"vehicleId\":\"v-1\","
                        + "\"errorCode\":\"E100\",\"faultCodeDisplay\":\"P0100\",\"spn\":100,\"fmi\":2,\"description\":\"进气流量故障\"}]}",
                        "故障提醒", SingleFaultCodeListActivity.class, "errorCode", "E100"},
                {"faultFeedback", "{\"uuid\":\"d-1\",\"seq\":\"WX001\",\"licensePlate\":\"京A12345\",\"message\":\"刹车异响\"}",
                        "故障反馈", RepairDetailsActivity.class, "uuid", "d-1"},
                {"RepairPlan", "{\"uuid\":\"p-1\",\"licensePlate\":\"京A12345\",\"message\":\"更换刹车片\"}",
                        "维修方案", MaintenancePlanDetailsActivity.class, "uuid", "p-1"},
                {"RepairReport", "{\"uuid\":\"r-1\",\"seq\":\"WX002\",\"licensePlate\":\"京A12345\",\"message\":\"已修复\"}",
                        "维修报告", MaintenanceReportDetailActivity.class, "uuid", "r-1"},
        };
        for (Object[] card : cards) {
            // Every card is a received text message with the same body; the attribute set on the
            // next line decides which card row the chat shows.
            EMMessage message = incoming("admin", "[卡片]");
            message.setAttribute((String) card[0], (String) card[1]);
            EMClient.getInstance().chatManager().sendMessage(message);
            // pass(100) lets the delivery and the list refresh run before the title is looked up.
            screens.pass(100);
            View title = Texts.find(screens.view("message_list"), (String) card[2]);
            assertNotNull(card[2] + "\n" + screens.tree(), title);
            while (!title.hasOnClickListeners()) {
                title = (View) title.getParent();
            }
            title.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) card[3]).getName(), started.getComponent().getClassName());
            // For example the faultRemindVo card shows "故障提醒" and must start
            // SingleFaultCodeListActivity with errorCode "E100", the errorCode of the payload's
            // single fault entry.
            assertEquals(card[5], started.getStringExtra((String) card[4]));
            // The maintenance reminder also passes the plate from its payload as car_name.
            if (card[3] == MaintainReminderActivity2.class) {
                assertEquals("京C34567", started.getStringExtra("car_name"));
            }
        }
    }

    @Test
    public void messageInTheBackgroundPostsANotificationThatOpensTheChat() throws Exception {
        // Signed in to the chat with no screen of the app in front.
        EMClient.getInstance().logout(true, null);
        // Logs out of the chat client and signs straight into ChatHelper without login(), so no
        // screen of the app is started before the message arrives.
        ChatHelper.getInstance().login("u1001", "em123456", null);
        EMClient.getInstance().chatManager().sendMessage(incoming("u1004", "车到了吗"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected; its content PendingIntent's saved intent shows
        // where a tap leads.
        assertEquals(1, posted.size());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("u1004", open.getStringExtra("userId"));
        assertEquals(1, open.getIntExtra("chatType", 0));
    }

    @Test
    public void messageInTheForegroundPostsNoNotification() throws Exception {
        // After login the main screen is in front, so the same kind of incoming message must post
        // nothing.
        login();
        EMClient.getInstance().chatManager().sendMessage(incoming("u1004", "收到"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void commandMessagesCountNewVehiclesAndRefreshContacts() throws Exception {
        login();
        // Waits until the tab shows the fleet's name so its first load is finished before the
        // commands arrive.
        screens.click("rbtn_near");
        screens.waitFor(() -> screens.tree().contains("顺达物流车队"));
        int before = UserSettings.getInstance().getUnEditedVehicleCount();
        // A command whose body is a JSON tag for a new vehicle must record its vehicle id and
        // raise the unedited-vehicle count by exactly one.
        EMClient.getInstance().chatManager().sendMessage(command("{\"tag\":\"新增车辆提醒\",\"vehicleId\":\"v-9\"}"));
        assertEquals("v-9", UserSettings.getInstance().getUnEditedVehicleId());
        assertEquals(before + 1, UserSettings.getInstance().getUnEditedVehicleCount());

        // find returns the store's own record, so renaming it changes what the backend serves
        // next; the finally block puts "李强" back so later tests see the seeded name whatever
        // happens here.
        JsonObject user = Backend.shared().store.find("users", "uuid", "u-1002");
        user.addProperty("name", "李强强");
        try {
            // The "ugm" action makes the app fetch users again; the wait ends when the nickname
            // cached for chat id u1002 shows the new name.
            EMClient.getInstance().chatManager().sendMessage(command("ugm"));
            screens.waitFor(() -> "李强强".equals(UserInfoStore.getInstance().getNicknameAvatarInfo("u1002").getNickName()));
        } finally {
            user.addProperty("name", "李强");
        }
    }

    @Test
    public void loginOnAnotherDeviceAsksToLogInAgain() throws Exception {
        login();
        // Tells every connection listener the account signed in elsewhere; the app answers with a
        // dialog whose button leads back to login.
        disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        screens.waitFor(() -> dialogHas("立即登录"));
        // The button is searched for inside that dialog's own window, not the activity's.
        Texts.clickText(screens, Texts.dialogWith("立即登录").getWindow().getDecorView(), "立即登录");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertFalse(UserSettings.getInstance().isUserLogined());
    }

    @Test
    public void deletingAConversationRemovesItsMessages() throws Exception {
        login();
        EMClient.getInstance().chatManager().sendMessage(incoming("u1003", "今天限行"));
        screens.click("rbtn_msg");
        screens.waitFor(() -> screens.tree().contains("今天限行"));
        ListView list = screens.view("list");
        View row = rowOf(list, "今天限行");
        // Calls the long-click listener directly with the row and its position, as a long press on
        // that row would.
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        screens.settle();
        Texts.clickText(screens, Texts.dialogWith("确定删除该会话吗？").getWindow().getDecorView(), "确定");
        // After confirming, the client has no conversation for u1003 and the tab no longer lists
        // the message.
        assertNull(EMClient.getInstance().chatManager().getConversation("u1003"));
        assertFalse(screens.tree().contains("今天限行"));
        assertTrue(screens.current() instanceof MainActivity);
    }

    @Test
    public void placeFoundBySearchIsSentAsALocationAndOpensTheMap() throws Exception {
        // the device stands near 北京南站
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A GPS fix near the station, simulated after the permission is granted, so the app can
        // read a location when the place picker opens.
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.865);
        fix.setLongitude(116.373);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        login();
        openChat("u1002", 1, "李强");
        Texts.clickText(screens, screens.view("input_menu"), "+");
        Texts.clickText(screens, screens.view("input_menu"), "位置");
        // The picker first shows the address for the simulated fix; the search result chosen later
        // replaces it.
        screens.waitFor(() -> screens.current() instanceof ChoosePlaceActivity && screens.tree().contains("北京市丰台区永外大街车站路12号"));
        screens.click("tv_search");
        assertTrue(screens.current() instanceof SearchActivity);
        EditText keyword = screens.view("et_search_content");
        keyword.setText("新发地");
        shadowOf(screens.current()).setCurrentFocus(keyword);   // the field the user typed in
        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.tree().contains("新发地农产品批发市场"));
        ListView found = screens.view("lv_search_list");
        // Picks the first search result; settle lets the search screen finish and return to the
        // picker.
        found.performItemClick(found.getChildAt(0), 0, 0);
        screens.settle();
        screens.waitFor(() -> screens.current() instanceof ChoosePlaceActivity && screens.tree().contains("京开路新发地桥西南"));
        // The picker's right header button confirms the place and sends it into the chat as a
        // location message.
        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof ChatActivity && screens.tree().contains("[位置]北京市丰台区京开路新发地桥西南"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("u1002").getLastMessage();
        assertEquals(EMMessage.Type.LOCATION, sent.getType());
        Texts.clickText(screens, screens.current().getWindow().getDecorView(), "[位置]北京市丰台区京开路新发地桥西南");
        assertTrue(screens.current() instanceof MapShowActivity);
        // The map screen gets the chosen place's latitude, 39.822, compared with a tolerance of
        // 1e-9.
        assertEquals(39.822, screens.current().getIntent().getDoubleExtra("latitude", 0), 1e-9);
    }

    /** Opens the chat as the contacts screens and the notification do. */
    private void openChat(String userId, int chatType, String title) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("userId", userId);
        extras.putInt("chatType", chatType);
        extras.putString("title", title);
        // Only a group chat (chatType 2) gets the group uuid "cg-1"; single chats get an empty
        // one.
        extras.putString("uuid", chatType == 2 ? "cg-1" : "");
        extras.putString("org_id", "org-1");
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtras(extras));
    }

    /** A text message from another user, delivered through the chat client as its server would. */
    private static EMMessage incoming(String from, String text) {
        // createReceiveMessage marks it as received, so sendMessage hands it to the app as a
        // message from the user set in setFrom.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        message.setFrom(from);
        return message;
    }

    private static EMMessage command(String action) {
        // A received command message from "admin" whose action string carries the instruction.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(action));
        message.setFrom("admin");
        return message;
    }

    /** The chat server drops the session: the client tells its connection listeners. */
    @SuppressWarnings("unchecked")
    private static void disconnect(int error) throws Exception {
        // connectionListeners is private to EMClient, so it is read by reflection and each
        // listener is called on the test thread with the given error code.
        Field field = EMClient.class.getDeclaredField("connectionListeners");
        field.setAccessible(true);
        for (EMConnectionListener listener : (List<EMConnectionListener>) field.get(EMClient.getInstance())) {
            listener.onDisconnected(error);
        }
    }

    /**
     * Climbs from the view showing the text until its parent is the list itself, giving the item
     * view that getPositionForView accepts.
     */
    private static View rowOf(ListView list, String text) {
        View row = Texts.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Depth-first search in child order; returns null when the subtree holds no EditText.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
