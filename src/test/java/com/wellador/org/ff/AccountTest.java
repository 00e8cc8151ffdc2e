/*
 * Drives the account screens end to end against the shared Backend. Each test launches or starts
 * an activity, types and clicks through screens, and waits for a screen or dialog. It then asserts
 * on app state and on the backend's stored records. SMS codes are read back from the backend's
 * smsCodes collection, while chat-service disconnects and server session loss are staged through
 * reflection. Dialog messages are found by walking the latest dialog's views for the first
 * non-empty text, and restoreUsers puts shared data back after every test.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.login.ChangePwdActivity;
import com.wellador.org.ff.login.ForgetPwdActivity;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.own.MainActivity;
import com.wellador.org.ff.register.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, register, forgotten and changed password, log out. */
public class AccountTest extends AppTestBase {

    /**
     * Has no account when a test starts. Registration tests create one and restoreUsers deletes
     * it, so forgottenPasswordRefusesAnUnknownPhone can use it as an unknown phone.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * The backend lives as long as the JVM: put the seeded user back, drop new accounts and the
     * SMS codes of these tests.
     */
    @After
    public void restoreUsers() throws Exception {
        // Several tests change this password, to "newpw1" or "abc_123", while others assert it is
        // still "123456", so it is written back after each test.
        seededUser().addProperty("password", "123456");
        drop("users", "username", NEW_PHONE);
        drop("smsCodes", "smsType", "register");
        drop("smsCodes", "smsType", "forgetPassword");
    }

    /**
     * Removes every entry of the collection whose field equals value, while holding the store's
     * lock as sentCode does, so other code synchronized on the same store cannot interleave.
     */
    private static void drop(String collection, String field, String value) throws Exception {
        Store store = Backend.shared().store;
        synchronized (store) {
            // Removing through the iterator drops elements mid-loop without invalidating the
            // traversal.
            Iterator<JsonElement> it = store.all(collection).iterator();
            while (it.hasNext()) {
                if (value.equals(it.next().getAsJsonObject().get(field).getAsString())) {
                    it.remove();
                }
            }
        }
    }

    @Test
    public void logInOpensTheMainScreen() throws Exception {
        screens.launch();
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        screens.type("et_account", "13800000001");
        screens.type("et_pwd", "123456");
        screens.click("btn_login");
        screens.waitFor(() -> screens.current() instanceof MainActivity);
        assertTrue(UserSettings.getInstance().isUserLogined());
        // A non-empty temp key shows the session was stored; logOutFromTheSettings checks that it
        // is cleared again.
        assertFalse(App.getGlobalData().getTempKey().isEmpty());
        assertEquals("u-1001", App.getInstance().getUserInfo().getUuid());
    }

    @Test
    public void logInChecksThePasswordFirst() throws Exception {
        openLogin();
        screens.type("et_account", "13800000001");
        // With the account filled in but the password still empty, the login button is disabled,
        // so the length check can only be reached after typing a password.
        assertFalse(screens.view("btn_login").isEnabled());
        // Five characters is one short of the six-character minimum in the expected message. The
        // dialog appears without a wait and the screen stays on login.
        screens.type("et_pwd", "12345");
        screens.click("btn_login");
        assertEquals("密码不能少于6数位大于32位数", dialogText());
        assertTrue(screens.current() instanceof LoginActivity);
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServersError() throws Exception {
        openLogin();
        screens.type("et_account", "13800000001");
        // A six-character wrong password passes the local length check, so the refusal comes from
        // the server and the test has to wait for its dialog.
        screens.type("et_pwd", "654321");
        screens.click("btn_login");
        screens.waitFor(() -> dialogText() != null);
        assertEquals("用户名或密码错误", dialogText());
        assertFalse(UserSettings.getInstance().isUserLogined());
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccount() throws Exception {
        openLogin();
        screens.click("btn_register");
        assertTrue(screens.current() instanceof RegisterActivity);
        screens.type("et_phone", NEW_PHONE);
        screens.click("btn_vertify_code");
        // sentCode waits until the backend has stored a register code for this phone and returns
        // it, so the typed code is the one actually issued.
        String code = sentCode(NEW_PHONE, "register");
        screens.type("et_verify_code", code);
        screens.type("et_pwd", "abc123");
        screens.type("et_wechat_no", "wx_li");
        screens.click("btn_register");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        // isFinishing being false shows that the login screen now current is live, not one being
        // closed.
        assertFalse(screens.current().isFinishing());
        JsonObject user = Backend.shared().store.find("users", "username", NEW_PHONE);
        assertEquals("abc123", user.get("password").getAsString());
        // The value typed into et_wechat_no is stored as the new user's name.
        assertEquals("wx_li", user.get("name").getAsString());
    }

    @Test
    public void registerChecksThePhoneAndThePassword() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Seven digits fail the phone check, and the error is set on the field itself rather than
        // shown in a dialog.
        screens.type("et_phone", "1390000");
        screens.click("btn_vertify_code");
        assertEquals("请输入正确的手机号", String.valueOf(screens.<EditText>view("et_phone").getError()));
        screens.type("et_phone", NEW_PHONE);
        screens.type("et_verify_code", "123456");
        // "abc" is three characters, below the six-character minimum, so the length dialog appears
        // and no user is created.
        screens.type("et_pwd", "abc");
        screens.click("btn_register");
        assertEquals("密码不能少于6数位大于32位数", dialogText());
        assertNull(Backend.shared().store.find("users", "username", NEW_PHONE));
    }

    @Test
    public void registerRefusesAPhoneThatHasAnAccount() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        screens.type("et_phone", "13800000001");
        screens.click("btn_vertify_code");
        screens.waitFor(() -> dialogText() != null);
        assertEquals("抱歉，该账号已被注册", dialogText());
        // The code button is still enabled after the refusal, so no countdown was started for a
        // phone that already has an account.
        assertTrue(screens.view("btn_vertify_code").isEnabled());
    }

    @Test
    public void registerRefusesAWrongCode() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        screens.type("et_phone", NEW_PHONE);
        screens.click("btn_vertify_code");
        // Picks a code that surely differs from the issued one: if the backend issued "111111" the
        // test types "222222", otherwise it types "111111".
        String wrong = sentCode(NEW_PHONE, "register").equals("111111") ? "222222" : "111111";
        screens.type("et_verify_code", wrong);
        screens.type("et_pwd", "abc123");
        screens.click("btn_register");
        screens.waitFor(() -> dialogText() != null);
        assertEquals("验证码错误", dialogText());
        assertNull(Backend.shared().store.find("users", "username", NEW_PHONE));
    }

    @Test
    public void forgottenPasswordIsResetAndTheLoginScreenComesBack() throws Exception {
        openLogin();
        screens.click("btn_login_forget_pwd");
        assertTrue(screens.current() instanceof ForgetPwdActivity);
        // Fields on this screen are filled with keys, one character at a time, and the enabled
        // state of btn_next_step is asserted after them.
        keys("et_phone", "13800000001");
        screens.click("btn_vertify_code");
        String code = sentCode("13800000001", "forgetPassword");
        keys("et_verify_code", code);
        keys("et_new_pwd", "newpw1");
        keys("et_confirm_pwd", "newpw1");
        assertTrue(screens.view("btn_next_step").isEnabled());
        screens.click("btn_next_step");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertFalse(screens.current().isFinishing());
        assertEquals("newpw1", seededUser().get("password").getAsString());
    }

    @Test
    public void forgottenPasswordCodeButtonWaitsAMinute() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        keys("et_phone", "13800000001");
        screens.click("btn_vertify_code");
        sentCode("13800000001", "forgetPassword");
        assertFalse(screens.view("btn_vertify_code").isEnabled());
        // Right after sending, the button is disabled. After screens.pass(60000), which is 60000
        // ms or one minute, the test expects it enabled again with its original label.
        screens.pass(60000);
        assertTrue(screens.view("btn_vertify_code").isEnabled());
        assertEquals("获取验证码", screens.<TextView>view("btn_vertify_code").getText().toString());
    }

    @Test
    public void forgottenPasswordRefusesAnUnknownPhone() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        // NEW_PHONE has no account here, because restoreUsers removes it after the registration
        // tests.
        keys("et_phone", NEW_PHONE);
        screens.click("btn_vertify_code");
        screens.waitFor(() -> dialogText() != null);
        assertEquals("该用户不存在", dialogText());
    }

    @Test
    public void forgottenPasswordRefusesTwoDifferentPasswords() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        keys("et_phone", "13800000001");
        // No code is requested; the mismatch between "newpw1" and "newpw2" is reported by the
        // screen, and the stored password stays unchanged.
        keys("et_verify_code", "123456");
        keys("et_new_pwd", "newpw1");
        keys("et_confirm_pwd", "newpw2");
        screens.click("btn_next_step");
        assertEquals("两次密码不统一", dialogText());
        assertEquals("123456", seededUser().get("password").getAsString());
    }

    @Test
    public void changePasswordAsksToLogInAgain() throws Exception {
        login();
        // Reaches the change screen through the me tab and account security, so this navigation is
        // covered, unlike the tests that start ChangePwdActivity directly.
        screens.click("rbtn_me");
        screens.click("view_personal_center_account_security");
        screens.click("ll_pwd");
        assertTrue(screens.current() instanceof ChangePwdActivity);
        screens.type("et_old_pwd", "123456");
        screens.type("et_pwd", "abc_123");
        screens.type("et_confirm_pwd", "abc_123");
        screens.click("btn_confirm");
        screens.waitFor(() -> dialogText() != null);
        assertEquals("修改密码成功,请重新登录", dialogText());
        // Confirming the success dialog returns to login with the user logged out, and the backend
        // holds the new password.
        clickInDialog("确定");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertEquals("abc_123", seededUser().get("password").getAsString());
        assertFalse(UserSettings.getInstance().isUserLogined());
    }

    @Test
    public void changePasswordChecksTheFields() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class));
        screens.type("et_old_pwd", "123456");
        // "abc12" differs from "abc123", and the first click reports the mismatch on
        // et_confirm_pwd even though "abc12" is also too short. The length error on et_pwd appears
        // only once both fields match, so the mismatch is checked first.
        screens.type("et_pwd", "abc12");
        screens.type("et_confirm_pwd", "abc123");
        screens.click("btn_confirm");
        assertEquals("两次输入的密码不一致", String.valueOf(screens.<EditText>view("et_confirm_pwd").getError()));
        screens.type("et_confirm_pwd", "abc12");
        screens.click("btn_confirm");
        assertEquals("密码长度不能少于6位", String.valueOf(screens.<EditText>view("et_pwd").getError()));
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class));
        // The server refuses the wrong old password, and the stored password stays "123456".
        screens.type("et_old_pwd", "654321");
        screens.type("et_pwd", "abc123");
        screens.type("et_confirm_pwd", "abc123");
        screens.click("btn_confirm");
        screens.waitFor(() -> dialogText() != null);
        assertEquals("原密码错误", dialogText());
        assertEquals("123456", seededUser().get("password").getAsString());
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        login();
        screens.click("rbtn_me");
        screens.click("view_personal_center_setting");
        screens.click("btn_logout");
        clickInDialog("退出登录");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertFalse(UserSettings.getInstance().isUserLogined());
        assertTrue(App.getGlobalData().getTempKey().isEmpty());
        // Logging out also logs the chat client out, in addition to clearing the logged-in flag
        // and the temp key.
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void anExpiredTemKeyLogsOut() throws Exception {
        login();
        // Lets the calls started by login complete while the session still exists.
        screens.waitFor(AppTestBase::networkIdle);
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class));
        screens.type("et_old_pwd", "123456");
        screens.type("et_pwd", "abc123");
        screens.type("et_confirm_pwd", "abc123");
        // The server forgets this session, as when its temKey runs out, right before the change
        // is sent (a background call refused earlier would log out before the form is filled).
        Field sessions = Backend.class.getDeclaredField("sessions");
        // setAccessible allows the reflective read whatever the field's declared access. The map
        // is keyed by temp key, so removing the app's current key ends that session.
        sessions.setAccessible(true);
        ((Map<?, ?>) sessions.get(Backend.shared())).remove(App.getGlobalData().getTempKey());
        screens.click("btn_confirm");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertFalse(UserSettings.getInstance().isUserLogined());
        // The refused request leaves the password unchanged, and the app ends on login, logged
        // out.
        assertEquals("123456", seededUser().get("password").getAsString());
    }

    @Test
    public void loggedInElsewhereDialogLogsInAgain() throws Exception {
        login();
        // Stages the chat service reporting that the account logged in on another device; the
        // expected text is the app's notice for that case.
        disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        assertEquals("您的账号于别处登陆，如非本人操作，密码可能已泄漏，建议重置密码。", dialogText());
        // rl_ok leads back to login with the user logged out; in the next test, rl_cancel opens
        // ChangePwdActivity instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok).performClick();
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertFalse(UserSettings.getInstance().isUserLogined());
    }

    @Test
    public void loggedInElsewhereDialogResetsThePassword() throws Exception {
        login();
        disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_cancel).performClick();
        // After settling, ChangePwdActivity must be current; going back from it then leads to the
        // login screen.
        screens.settle();
        assertTrue(screens.current() instanceof ChangePwdActivity);
        screens.back();
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
    }

    private void openLogin() throws Exception {
        screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static JsonObject seededUser() throws Exception {
        return Backend.shared().store.find("users", "username", "13800000001");
    }

    /** Waits for the SMS code the backend issued to the phone for this purpose. */
    private String sentCode(String phone, String smsType) throws Exception {
        // The filter names the phone and the purpose, so codes for other phones or purposes are
        // not picked up.
        Map<String, String> sent = new HashMap<>();
        sent.put("phone", phone);
        sent.put("smsType", smsType);
        Store store = Backend.shared().store;
        screens.waitFor(() -> {
            synchronized (store) {
                // The lock is taken inside each poll rather than around waitFor, so between polls
                // the store is free for code that adds the SMS code.
                return !store.where("smsCodes", sent).isEmpty();
            }
        });
        synchronized (store) {
            // Returns the first match. restoreUsers removes register and forgetPassword codes
            // after each test, so earlier tests of this class leave none of those behind.
            return store.where("smsCodes", sent).get(0).get("code").getAsString();
        }
    }

    /** Types as a user does, one key at a time (the screen's watchers run before each change). */
    private void keys(String id, String text) throws Exception {
        // For "abc" this types "a", then "ab", then "abc". Starting at 1 means an empty prefix is
        // never typed, and an empty text types nothing.
        for (int i = 1; i <= text.length(); i++) {
            screens.type(id, text.substring(0, i));
        }
    }

    /** The chat service tells the app it lost its session (as the SDK does). */
    @SuppressWarnings("unchecked")
    private void disconnect(int errorCode) throws Exception {
        // Reads the client's connectionListeners field by reflection and calls the most recently
        // added listener. The wait for a dialog makes the helper return only once the app has
        // reacted.
        Field f = EMClient.class.getDeclaredField("connectionListeners");
        f.setAccessible(true);
        List<EMConnectionListener> listeners = (List<EMConnectionListener>) f.get(EMClient.getInstance());
        listeners.get(listeners.size() - 1).onDisconnected(errorCode);
        screens.waitFor(() -> dialogText() != null);
    }

    /** The message of the dialog on screen (its first text), or null when none shows. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing tells a closed dialog apart
        // from one on screen.
        return d == null || !d.isShowing() ? null : firstText(d.getWindow().getDecorView());
    }

    /**
     * Searches depth-first with children in order. A TextView with empty text is skipped, so an
     * empty title before the message yields the message, and a tree with no text anywhere gives
     * null.
     */
    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String text = firstText(((ViewGroup) v).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private void clickInDialog(String text) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Clicks the view Texts.find returns for that text in the latest dialog, then settles so
        // the click's effects have run before the test continues.
        Texts.find(root, text).performClick();
        screens.settle();
    }
}
