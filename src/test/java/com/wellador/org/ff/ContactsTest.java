/*
 * Robolectric UI tests for the contacts tab, organisation pages, member cards and the add-member
 * form, run against the in-memory `Backend` store. Each test logs in, clicks views by id, and
 * waits on the rendered view tree. It then checks which activity is showing, the intent extras,
 * dialogs, and the rows in the store's `orgMembers` collection. The store is changed in place, so
 * `keepMembers` snapshots the members before each test and `restoreMembers` puts them back
 * afterwards. Private helpers find list rows, dialogs and popups by their visible text, and `pull`
 * sends a hand-made touch drag to a list.
 */
package com.wellador.org.ff;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.wellador.org.ff.contactperson.AddOrgMemberActivity;
import com.wellador.org.ff.contactperson.BusinessCardActivity;
import com.wellador.org.ff.contactperson.MyOrganizationActivity;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.contactperson.service.UpdataContactsIntentService;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.contacts.ChatActivity;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Contacts tab, an organisation, a member's card, adding a member. */
public class ContactsTest extends AppTestBase {

    /**
     * Snapshot of the `orgMembers` rows taken before each test; `restoreMembers` copies it back
     * into the store.
     */
    private JsonArray members;

    @Before
    public void keepMembers() throws Exception {
        // A deep copy is needed because tests edit the live row objects, for example `orgRole`,
        // and a shallow copy would share those edits.
        members = Backend.shared().store.all("orgMembers").deepCopy();
    }

    @After
    public void restoreMembers() throws Exception {
        // `all` hands back the array the store itself uses, as the removal in
        // `memberRemovedMeanwhileGetsTheRetryDialog` shows. It is emptied and refilled rather than
        // replaced, so the store keeps the same instance.
        JsonArray now = Backend.shared().store.all("orgMembers");
        while (now.size() > 0) {
            now.remove(0);
        }
        now.addAll(members);
        // Tests that sign in as another user leave the chat client free for the next login.
        EMClient.getInstance().logout(true, null);
    }

    @Test
    public void contactsTabListsMyOrganisationsAndOpensTheGroupChat() throws Exception {
        login();
        screens.click("rbtn_near");
        // The top level of the tab lists only the parent organisation; its sub-organisation must
        // not appear until the parent is opened.
        screens.waitFor(() -> screens.tree().contains("顺达物流车队"));
        assertFalse(screens.tree().contains("顺达一分队"));
        screens.click("img_group_chat");
        assertTrue(screens.current() instanceof ChatActivity);
        Bundle extras = screens.current().getIntent().getExtras();
        assertEquals("g-org-1", extras.getString("userId"));
        // Chat type 2 is the group chat; `businessCardCallsAndMessages` expects 1 for a one-to-one
        // chat.
        assertEquals(2, extras.getInt("chatType"));
        assertEquals("顺达物流车队群", extras.getString("title"));
    }

    @Test
    public void pullOnAnOrganisationReloadsTheListAndOpensNothing() throws Exception {
        login();
        screens.click("rbtn_near");
        screens.waitFor(() -> screens.tree().contains("顺达物流车队"));
        // `find` returns the stored row itself, so renaming it changes what the next list load
        // sends, and the `finally` block puts the name back.
        JsonObject org = Backend.shared().store.find("orgs", "uuid", "org-1");
        org.addProperty("name", "顺达车队");
        try {
            // A 3-step drag moves 90 px and must leave MainActivity showing. The 10-step drag
            // moves 300 px and must reload the list with the new name without opening the
            // organisation.
            pull("顺达物流车队", 3);
            assertTrue(screens.current() instanceof MainActivity);
            pull("顺达物流车队", 10);
            screens.waitFor(() -> screens.tree().contains("顺达车队"));
            assertTrue(screens.current() instanceof MainActivity);
        } finally {
            org.addProperty("name", "顺达物流车队");
        }
    }

    @Test
    public void contactsServiceSavesChatNamesAndAnnouncesTheUpdate() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataContactsIntentService.class)
                .setAction("com.wellador.org.ff.contactperson.service.action.UPDATA_CONTACTS");
        // The service is built and run on the test thread with the update action, rather than
        // being started through the application.
        Robolectric.buildIntentService(UpdataContactsIntentService.class, intent).create().handleIntent();
        screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.wellador.org.ff.contactperson.updata".equals(i.getAction())));
        // Both a member's name and an organisation's group-chat name must be written to
        // `UserInfoStore` under their chat ids.
        assertEquals("王磊", UserInfoStore.getInstance().getNicknameAvatarInfo("u1003").getNickName());
        assertEquals("顺达一分队", UserInfoStore.getInstance().getNicknameAvatarInfo("g-org-2").getNickName());
    }

    @Test
    public void userWithoutOrganisationSeesThePrompt() throws Exception {
        // This phone number belongs to a user with no organisation, so the tab must show the empty
        // prompt instead of a list.
        loginAs("13800000005");
        screens.click("rbtn_near");
        screens.waitFor(() -> screens.view("tv_prompt").getVisibility() == View.VISIBLE);
        assertTrue(screens.tree().contains("暂无组织"));
    }

    @Test
    public void organisationShowsSubOrgsAndMembersAndCrumbsGoBack() throws Exception {
        openOrganisation();
        assertTrue(screens.tree().contains("添加成员"));
        clickRow("顺达一分队");
        screens.waitFor(() -> screens.tree().contains("王磊") && !screens.tree().contains("李强"));
        // Clicking a breadcrumb walks back up: the parent organisation shows 李强 again, and 联系人
        // returns to the tab.
        clickText(screens.view("crumb_view"), "顺达物流车队");
        screens.waitFor(() -> screens.tree().contains("李强"));
        clickText(screens.view("crumb_view"), "联系人");
        assertTrue(screens.current() instanceof MainActivity);
    }

    @Test
    public void memberRemovedMeanwhileGetsTheRetryDialog() throws Exception {
        login();
        screens.click("rbtn_near");
        screens.waitFor(() -> screens.tree().contains("顺达物流车队"));
        // Removes the logged-in user's own membership after the list has loaded, so opening the
        // organisation fails the permission lookup.
        Backend.shared().store.all("orgMembers").remove(member("org-1", "u-1001"));
        clickRow("顺达物流车队");
        screens.waitFor(() -> dialogHas("用户权限获取失败，是否重试？"));
    }

    @Test
    public void businessCardShowsMemberAndChangesRole() throws Exception {
        openCard("org-1", "u-1002");
        String tree = screens.tree();
        assertTrue(tree, tree.contains("李强") && tree.contains("司机") && tree.contains("13800000002")
                && tree.contains("京B23456") && tree.contains("删除"));
        screens.click("lay_set_power");
        clickInPopup("管理员");
        // Choosing 管理员 must write `admin` into the stored row's `orgRole`.
        screens.waitFor(() -> "admin".equals(member("org-1", "u-1002").get("orgRole").getAsString()));
        screens.waitFor(() -> screens.view("tv_power").getVisibility() == View.VISIBLE);
    }

    @Test
    public void businessCardMovesMemberToAnotherOrg() throws Exception {
        openCard("org-1", "u-1002");
        screens.click("llay_org");
        // The 是 confirmation comes before the organisation picker. The move must add the row under
        // org-2 and remove it from org-1.
        clickInDialog("是");
        clickInPopup("顺达一分队");
        screens.waitFor(() -> member("org-2", "u-1002") != null);
        assertNull(member("org-1", "u-1002"));
        screens.waitFor(() -> screens.tree().contains("顺达一分队"));
    }

    @Test
    public void businessCardRemovesMember() throws Exception {
        openOrganisation();
        clickRow("李强");
        screens.waitFor(() -> screens.current() instanceof BusinessCardActivity && screens.tree().contains("删除"));
        screens.click("btn_header_title_right");
        clickInDialog("确定");
        screens.waitFor(() -> screens.current() instanceof MyOrganizationActivity);
        assertNull(member("org-1", "u-1002"));
        screens.waitFor(() -> !screens.tree().contains("李强"));
    }

    @Test
    public void businessCardCallsAndMessages() throws Exception {
        openCard("org-1", "u-1002");
        screens.click("llay_phone");
        screens.waitFor(() -> dialogHas("13800000002"));
        // Clicking the number in the dialog must start an activity whose data is a `tel:` URI for
        // that number.
        Texts.find(Texts.dialogWith("13800000002").getWindow().getDecorView(), "13800000002").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800000002", dial.getDataString());
        screens.click("llay_msg");
        assertTrue(screens.current() instanceof ChatActivity);
        // The chat id `u1002` differs from the member id `u-1002` used in the store.
        assertEquals("u1002", screens.current().getIntent().getStringExtra("userId"));
        assertEquals(1, screens.current().getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void ownCardRefusesAMessageToMyself() throws Exception {
        // Opens the card of `u-1001`, the logged-in user's own card, which must offer no delete
        // and must refuse a message to oneself.
        openCard("org-1", "u-1001");
        assertFalse(screens.tree().contains("删除"));
        screens.click("llay_msg");
        assertTrue(dialogHas("不能给自己发送消息"));
    }

    @Test
    public void plainMemberMayNotEditOthers() throws Exception {
        // Logs in as the plain member whose number is on 李强's card, then opens another member's
        // card.
        loginAs("13800000002");
        startCard("org-1", "u-1004");
        assertFalse(screens.tree().contains("删除"));
        assertEquals(View.GONE, screens.view("lay_set_power").getVisibility());
        screens.click("llay_org");
        // For a plain member, tapping the organisation row must not bring up the
        // change-organisation warning.
        assertFalse(dialogHas("切换组织后,将自动解绑车辆"));
    }

    @Test
    public void addMemberLooksUpTheNameAndAdds() throws Exception {
        openOrganisation();
        clickRow("添加成员");
        assertTrue(screens.current() instanceof AddOrgMemberActivity);
        screens.type("et_content", "13800000005");
        // Typing a full number looks up the user's name without any click; the test waits for the
        // name to appear.
        screens.waitFor(() -> "刘洋".contentEquals(screens.<TextView>view("tv_name").getText()));
        screens.click("llay_job");
        clickInPopup("司机");
        screens.click("tv_add");
        screens.waitFor(() -> screens.current() instanceof MyOrganizationActivity && screens.tree().contains("刘洋"));
        // The 司机 job must be stored as `lmpRole` `driver` on the new row.
        assertEquals("driver", member("org-1", "u-1005").get("lmpRole").getAsString());
    }

    @Test
    public void addMemberChecksTheForm() throws Exception {
        openOrganisation();
        clickRow("添加成员");
        // The form checks run in order: empty number first, then a number that is not 11 digits,
        // and only then a missing job.
        screens.click("tv_add");
        assertTrue(dialogHas("请填写手机号码"));
        screens.type("et_content", "1380000");
        screens.click("tv_add");
        assertTrue(dialogHas("请填写11位正确的手机号"));
        screens.type("et_content", "13800000002");
        screens.click("tv_add");
        assertTrue(dialogHas("请选择成员职位"));
    }

    @Test
    public void addMemberShowsTheBackendRefusal() throws Exception {
        openOrganisation();
        clickRow("添加成员");
        screens.type("et_content", "13800000002");
        screens.click("llay_job");
        clickInPopup("技师");
        screens.click("tv_add");
        // Adding an existing member passes the form checks and is refused by the backend, which
        // shows its message.
        screens.waitFor(() -> dialogHas("抱歉，用户已经存在当前群组中"));
        screens.type("et_content", "13900000009");
        // An unknown number hides the name row before the second add is refused.
        screens.waitFor(() -> screens.view("llay_name").getVisibility() == View.GONE);
        screens.click("tv_add");
        screens.waitFor(() -> dialogHas("该用户不存在"));
    }

    private void loginAs(String phone) throws Exception {
        // Logs out of the chat client first so the login with the other phone number starts
        // without a session. Every account here uses the same password.
        EMClient.getInstance().logout(true, null);
        screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        screens.type("et_account", phone);
        screens.type("et_pwd", "123456");
        screens.click("btn_login");
        screens.waitFor(() -> screens.current() instanceof MainActivity);
    }

    private void openOrganisation() throws Exception {
        // Shared path to the organisation page; it waits for 李强 so the member rows are loaded
        // before the caller clicks.
        login();
        screens.click("rbtn_near");
        screens.waitFor(() -> screens.tree().contains("顺达物流车队"));
        clickRow("顺达物流车队");
        screens.waitFor(() -> screens.current() instanceof MyOrganizationActivity && screens.tree().contains("李强"));
    }

    private void openCard(String orgId, String userId) throws Exception {
        // Logs in as the default user before opening the card.
        login();
        startCard(orgId, userId);
    }

    /** The card as MyOrganizationActivity opens it. */
    private void startCard(String orgId, String userId) throws Exception {
        GoBusinessCardBean card = new GoBusinessCardBean();
        card.setOrgId(orgId);
        card.setUserId(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardActivity.class);
        intent.putExtra(GoBusinessCardBean.TAG, card);
        screens.start(intent);
        // Waits for the card title and the organisation name, so the card's data has arrived
        // before the test reads it.
        screens.waitFor(() -> screens.tree().contains("成员名片") && screens.tree().contains("顺达物流车队"));
    }

    /**
     * Looks up the row for one member in one organisation, or null if there is none. Checked
     * exceptions are rethrown unchecked so the lookup can run inside `waitFor` lambdas.
     */
    private static JsonObject member(String orgId, String userId) {
        try {
            Map<String, String> key = new HashMap<>();
            key.put("orgId", orgId);
            key.put("userId", userId);
            return Backend.shared().store.where("orgMembers", key).stream().findFirst().orElse(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger put on the row with the text, moved down 30 px a step, then lifted. */
    private void pull(String text, int steps) throws Exception {
        ListView list = screens.view("xlv_listview");
        View row = Texts.find(list, text);
        int[] at = new int[2];
        int[] listAt = new int[2];
        row.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        long down = android.os.SystemClock.uptimeMillis();
        // Coordinates are relative to the list: window positions are subtracted, then the touch
        // goes 20 px in and halfway down the row. For example, a row at window y 400 with height
        // 80 in a list at y 100 gives y = 340.
        float x = at[0] - listAt[0] + 20, y = at[1] - listAt[1] + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            // Each move is 10 ms after the previous one and 30 px lower, so 3 steps end 90 px
            // below the start and 10 steps end 300 px below.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 10 + 10, MotionEvent.ACTION_UP, x, y + steps * 30, 0));
        screens.pass(500);
    }

    /** Clicks the row of the screen's list that shows the text. */
    private void clickRow(String text) throws Exception {
        // Only the rows currently laid out as children are searched. The click passes the list
        // position from `getPositionForView`, so the item index is the one the list reports.
        ListView list = findList(screens.current().getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Texts.find(row, text) != null) {
                list.performItemClick(row, list.getPositionForView(row), 0);
                screens.settle();
                return;
            }
        }
        // On failure the current view tree goes into the message to show what was on screen.
        throw new AssertionError("no row " + text + "\n" + screens.tree());
    }

    /**
     * Depth-first search for the first visible `ListView` that has items, so hidden or empty lists
     * on the same screen are skipped. It returns null if there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView && v.getVisibility() == View.VISIBLE && ((ListView) v).getCount() > 0) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean dialogHas(String text) {
        return Texts.dialogWith(text) != null;
    }

    private void clickInDialog(String text) throws Exception {
        screens.waitFor(() -> dialogHas(text));
        // The text is clicked inside the dialog's own window, not the activity's, because the
        // dialog's views are not in the activity tree.
        clickText(Texts.dialogWith(text).getWindow().getDecorView(), text);
    }

    private void clickInPopup(String text) throws Exception {
        screens.waitFor(() -> {
            // Robolectric records the most recent popup. The wait also requires it to be showing
            // and to contain the text, so a popup left over from earlier doesn't match.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && Texts.find(popup.getContentView(), text) != null;
        });
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    private void clickText(View root, String text) throws Exception {
        Texts.clickText(screens, root, text);
    }
}
