/*
 * Robolectric UI tests for the distribution screens: member centre, team, earnings, Alipay
 * binding, withdrawals and sharing. They run against the `Backend` store as the logged-in member
 * with phone 13800000001. The `@Before` method grants camera and storage permissions, keeps the
 * member's live store row, and logs in. Tests that change the row save a deep copy first and call
 * `restore` in `finally`, which also trims new withdrawals. Most tests enter through the Me tab
 * via `fromMe`, which first waits for the member's amounts, and then drive the screens by view id
 * and visible text.
 */
package com.wellador.org.ff;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellador.org.ff.personalCenter.BoundRequestWithdrawalActivity;
import com.wellador.org.ff.personalCenter.MemberCenterActivity;
import com.wellador.org.ff.personalCenter.MyTeamActivity;
import com.wellador.org.ff.personalCenter.ReturnsDetailedActivity;
import com.wellador.org.ff.personalCenter.ShareMakeMoneyActivity;
import com.wellador.org.ff.personalCenter.SharePosterActivity;
import com.wellador.org.ff.personalCenter.WithdrawalRecordActivity;
import com.wellador.org.ff.own.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The distribution screens, opened from the Me tab's member block and the home 分享 once
 * the logged-in member's info has loaded.
 */
public class DistributionTest extends AppTestBase {

    private Backend backend;
    /**
     * The member's own row in the store; properties set on it change what the backend returns for
     * that member.
     */
    private JsonObject member;

    @Before
    public void logIn() throws Exception {
        // The permissions are granted in advance so no permission request stands in the way when
        // the camera or storage is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        backend = Backend.shared();
        member = backend.store.find("members", "phone", "13800000001");
        login();
    }

    /** Taps 我的 and waits until the member block shows the member's amounts. */
    private void showMember() throws Exception {
        screens.click("rbtn_me");
        // Non-empty money text is the sign that the member info has loaded;
        // `withoutAMemberRecordTheEntriesDoNothing` shows it stays empty without a record.
        screens.waitFor(() -> screens.<TextView>view("tv_personal_center_money").getText().length() > 0);
    }

    /** Opens an entry of the Me tab's member block. */
    private Activity fromMe(String entry) throws Exception {
        showMember();
        screens.click(entry);
        // The activity showing after the click, which may still be MainActivity if the entry does
        // nothing.
        return screens.current();
    }

    @Test
    public void memberCenterShowsLevelCommissions() throws Exception {
        JsonObject saved = member.deepCopy();
        // At level 2 the member centre must show 8.0% and 3.0%, where the default level shows 5.0%
        // commission.
        member.addProperty("level", 2);
        try {
            assertTrue(fromMe("img_personal_center_vip") instanceof MemberCenterActivity);
            screens.waitFor(() -> screens.<TextView>view("tv_member_center_commission").getText().length() > 0);
            assertEquals("8.0%", screens.<TextView>view("tv_member_center_commission").getText().toString());
            assertEquals("3.0%", screens.<TextView>view("tv_member_center_earnings").getText().toString());
        } finally {
            restore(saved);
        }
    }

    @Test
    public void memberCenterOffersRetryWhenTheHostIsDown() throws Exception {
        showMember();
        // Port 9 on the loopback address is expected to refuse the connection, so loading member
        // info fails and the retry dialog appears.
        System.setProperty("ff.distributionUrl", "http://127.0.0.1:9/");
        screens.click("img_personal_center_vip");
        screens.waitFor(() -> Texts.dialogHas("获取会员信息失败，是否重试？"));
        // The property is set back to the backend's address before 是 is pressed, so the retry
        // succeeds with the seeded 5.0%.
        System.setProperty("ff.distributionUrl", Backend.shared().baseUrl());
        Texts.clickText(screens, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        screens.waitFor(() -> screens.<TextView>view("tv_member_center_commission").getText().length() > 0);
        assertEquals("5.0%", screens.<TextView>view("tv_member_center_commission").getText().toString());
    }

    @Test
    public void myTeamListsFriendsAndRecommendsOne() throws Exception {
        showMember();
        // 320.5 is the seeded available amount; the block for ordinary users is hidden for a
        // member.
        assertEquals("320.5", screens.<TextView>view("tv_personal_center_money").getText().toString());
        assertEquals(View.GONE, screens.view("rlay_ordinary_users").getVisibility());
        screens.click("tv_personal_center_my_team");
        assertTrue(screens.current() instanceof MyTeamActivity);
        RecyclerView list = screens.view("rv_my_team");
        screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = rowWithText(list, "李强");
        TextView button = row.findViewById(R.id.tv_my_team_recommend);
        assertEquals("推荐他成为会员", button.getText().toString());
        button.performClick();
        // The button must switch to the under-review text, and the store must hold a
        // recommendation from this member for 李强's number.
        screens.waitFor(() -> "升级会员审核中".equals(button.getText().toString()));
        JsonObject rec = backend.store.find("recommendations", "inviteePhone", "13800000002");
        assertEquals("13800000001", rec.get("invitorPhone").getAsString());
        // The recommendation is removed so later tests see 李强 as recommendable again.
        backend.store.all("recommendations").remove(rec);

        TabLayout tabs = screens.view("tab_my_team");
        // The second tab must list just one friend, 赵敏.
        tabs.getTabAt(1).select();
        screens.waitFor(() -> list.getAdapter().getItemCount() == 1 && Texts.find(list, "赵敏") != null);
    }

    @Test
    public void recommendingSomeoneUnderReviewShowsTheRefusal() throws Exception {
        fromMe("tv_personal_center_my_team");
        RecyclerView list = screens.view("rv_my_team");
        screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        JsonObject rec = new JsonObject();
        rec.addProperty("inviteePhone", "13800000002");
        rec.addProperty("invitorPhone", "13800000003");
        // A pending recommendation from another member makes the backend refuse this one; it is
        // removed in `finally` whatever the outcome.
        backend.store.add("recommendations", rec);
        try {
            rowWithText(list, "李强").findViewById(R.id.tv_my_team_recommend).performClick();
            screens.waitFor(() -> Texts.dialogHas("该用户的升级申请正在审核中"));
        } finally {
            backend.store.all("recommendations").remove(rec);
        }
    }

    @Test
    public void earningsAreGroupedByState() throws Exception {
        assertTrue(fromMe("tv_personal_center_earnings_detail") instanceof ReturnsDetailedActivity);
        RecyclerView list = screens.view("rv");
        screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        TabLayout tabs = screens.view("tab_withdraw");
        tabs.getTabAt(1).select();
        // Of the three earnings rows, only the one with this order number belongs in the second
        // tab.
        screens.waitFor(() -> list.getAdapter().getItemCount() == 1 && Texts.find(list, "订单号:HT20261102003") != null);
    }

    @Test
    public void bindAlipayWithSmsCodeThenWithdraw() throws Exception {
        JsonObject saved = member.deepCopy();
        try {
            Activity screen = fromMe("tv_personal_center_apply_money");
            assertTrue(screen instanceof BoundRequestWithdrawalActivity);
            // The bound phone number is shown masked, with its middle four digits hidden.
            assertEquals("138****0001", screens.<TextView>view("edit_withdrawal_phone").getText().toString());
            screens.click("btn_withdrawal_get_code");
            // The code is read back from the store once the request has created it, instead of
            // guessing it.
            screens.waitFor(() -> smsCode() != null);
            screens.type("edit_withdrawal_name", "张伟");
            screens.type("edit_withdrawal_account", "13800000001");
            screens.type("edit_withdrawal_verification_code", smsCode());
            screens.click("btn_withdrawal_confirm_bound");
            screens.waitFor(() -> member.get("ifBindAlipay").getAsBoolean());
            screens.waitFor(() -> screens.view("llay_withdraw_bound").getVisibility() == View.VISIBLE);
            assertEquals("138****0001", screens.<TextView>view("tv_withdrawal_account").getText().toString());

            screens.type("edit_withdrawal_money", "100");
            screens.click("btn_withdrawal_confirm");
            screens.waitFor(() -> Texts.dialogHas("申请提现成功"));
            // The withdrawal moves the amount between fields: 320.5 − 100 = 220.5 stays available
            // and 100.0 is being withdrawn.
            assertEquals(220.5, member.get("availableAmount").getAsDouble(), 0.001);
            assertEquals(100.0, member.get("withdrawingAmount").getAsDouble(), 0.001);
            screens.waitFor(screen::isFinishing);
            // The withdrawal screen must finish with RESULT_OK, which is what makes the Me tab
            // reload the member.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // the Me tab reloads the member after the withdrawal
            screens.waitFor(() -> "220.5".equals(screens.<TextView>view("tv_personal_center_money").getText().toString()));
            assertEquals("100.0", screens.<TextView>view("tv_personal_center_withdrawal_of").getText().toString());
        } finally {
            restore(saved);
        }
    }

    @Test
    public void bindFormAndAmountChecks() throws Exception {
        fromMe("tv_personal_center_apply_money");
        screens.click("btn_withdrawal_confirm_bound");
        // An empty name is reported as a field error, not a dialog, and stops the bind before any
        // request.
        assertEquals("请输入真实姓名", String.valueOf(screens.<TextView>view("edit_withdrawal_name").getError()));
        screens.type("edit_withdrawal_name", "张伟");
        screens.type("edit_withdrawal_account", "zw@example.com");
        // A code that was never requested is sent to the backend, which answers with the
        // wrong-code dialog.
        screens.type("edit_withdrawal_verification_code", "000000");
        screens.click("btn_withdrawal_confirm_bound");
        screens.waitFor(() -> Texts.dialogHas("验证码错误"));

        screens.click("btn_withdrawal_confirm");
        assertEquals("请输入提现金额", String.valueOf(screens.<TextView>view("edit_withdrawal_money").getError()));
        screens.type("edit_withdrawal_money", "0");
        screens.click("btn_withdrawal_confirm");
        assertEquals("您输入的提现金额应该大于0元", String.valueOf(screens.<TextView>view("edit_withdrawal_money").getError()));
        // 320.6 is just above the seeded 320.5 available, so it must be refused.
        screens.type("edit_withdrawal_money", "320.6");
        screens.click("btn_withdrawal_confirm");
        assertEquals("您输入的金额大于可提现金额", String.valueOf(screens.<TextView>view("edit_withdrawal_money").getError()));
    }

    @Test
    public void changingTheBoundAccountUsesANewCode() throws Exception {
        JsonObject saved = member.deepCopy();
        // Starts from an already bound account, so the screen opens on the bound view with its
        // update button.
        member.addProperty("ifBindAlipay", true);
        member.addProperty("alipayAccount", "13800000001");
        try {
            fromMe("tv_personal_center_apply_money");
            screens.click("btn_withdrawal_update");
            screens.click("btn_withdrawal_get_code");
            screens.waitFor(() -> smsCode() != null);
            screens.type("edit_withdrawal_name", "张伟");
            screens.type("edit_withdrawal_account", "zw@example.com");
            screens.type("edit_withdrawal_verification_code", smsCode());
            screens.click("btn_withdrawal_confirm_bound");
            // The new account must reach both the store and the bound view's account text.
            screens.waitFor(() -> "zw@example.com".equals(member.get("alipayAccount").getAsString()));
            screens.waitFor(() -> "zw@example.com".equals(screens.<TextView>view("tv_withdrawal_account").getText().toString()));
        } finally {
            restore(saved);
        }
    }

    @Test
    public void withdrawalRecordsOpenFromTheTitle() throws Exception {
        fromMe("tv_personal_center_apply_money");
        screens.click("btn_header_title_right");
        assertTrue(screens.current() instanceof WithdrawalRecordActivity);
        RecyclerView list = screens.view("recyclerview");
        // The adapter may not be set yet when the screen opens, hence the null check; the seed
        // holds one withdrawal.
        screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertNotNull(Texts.find(list, "提现到支付宝"));
    }

    @Test
    public void shareReportsThatWechatIsMissing() throws Exception {
        // Waits for network traffic to stop so the home page has loaded the share data before 分享
        // is clicked.
        screens.waitFor(AppTestBase::networkIdle);
        screens.settle();
        screens.click("img_next_share");
        assertTrue(screens.current() instanceof ShareMakeMoneyActivity);
        assertEquals("我的邀请码ZW8001", screens.<TextView>view("tv_share_code").getText().toString());
        screens.click("img_share_link");
        Texts.clickText(screens, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // Picking 微信 must end in the 分享失败 dialog, because WeChat is not installed.
        screens.waitFor(() -> Texts.dialogHas("分享失败"));

        screens.click("img_share_poster");
        assertTrue(screens.current() instanceof SharePosterActivity);
        RecyclerView shareList = screens.view("rv_bottom_share");
        assertEquals(4, shareList.getAdapter().getItemCount());
        // the QR code of the invitation link and the code are laid over the poster
        android.widget.FrameLayout poster = screens.view("fl_share_conten");
        // The poster frame must end up with three children, including the QR code of the
        // invitation link and the invite code text.
        screens.waitFor(() -> poster.getChildCount() == 3);
        assertNotNull(Texts.find(poster, "我的邀请码ZW8001"));
    }

    @Test
    public void withoutAMemberRecordTheEntriesDoNothing() throws Exception {
        // Changing the stored phone leaves the logged-in user with no member record; the `finally`
        // block puts the number back.
        member.addProperty("phone", "13900000000");
        try {
            screens.click("rbtn_me");
            screens.waitFor(AppTestBase::networkIdle);
            screens.settle();
            assertEquals(View.VISIBLE, screens.view("rlay_ordinary_users").getVisibility());
            assertEquals("", screens.<TextView>view("tv_personal_center_money").getText().toString());
            screens.click("tv_personal_center_my_team");
            // The team entry opens nothing, so MainActivity is still the current screen.
            assertTrue(screens.current() instanceof MainActivity);
        } finally {
            member.addProperty("phone", "13800000001");
        }
    }

    private String smsCode() {
        // The first stored code for binding a payment account, or null until one has been
        // requested.
        JsonObject code = backend.store.find("smsCodes", "smsType", "bindPaymentAccount");
        return code == null ? null : code.get("code").getAsString();
    }

    /** Puts the member back as it was and drops withdrawals made since the seed. */
    private void restore(JsonObject saved) {
        // Saved values are written back key by key onto the same row object, so the store sees
        // them. Keys that are not in the copy are left as they are.
        for (String key : saved.keySet()) {
            member.add(key, saved.get(key));
        }
        JsonArray withdrawals = backend.store.all("withdrawals");
        // Keeps only the first withdrawal and drops every later one, so a test's withdrawal
        // doesn't change the count in `withdrawalRecordsOpenFromTheTitle`.
        while (withdrawals.size() > 1) {
            withdrawals.remove(withdrawals.size() - 1);
        }
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Only rows attached as children of the list are searched, so the row must already be on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Texts.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
