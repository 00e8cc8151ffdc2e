/*
 * Robolectric tests for the Me tab and the screens behind it: profile editing with the
 * head-picture pick and crop, notification and quiet-hour settings, logout, update check, table
 * reload, feedback, the web pages and change password. Before each test, logIn grants permissions,
 * keeps a handle to the seeded user's store object, logs in and opens the tab. restoreProfile
 * writes the seeded profile back into that same object. picture is package-visible and also serves
 * FaultsTest.
 */
package com.wellador.org.ff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lima.timepicker.LoopView;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.login.ChangePwdActivity;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.personalCenter.AboutAppActivity;
import com.wellador.org.ff.personalCenter.FeedbackActivity;
import com.wellador.org.ff.personalCenter.ModifyPersonalInfoActivity;
import com.wellador.org.ff.personalCenter.PersonalInfoActivity;
import com.wellador.org.ff.personalCenter.ResponsibilityStatementActivity;
import com.wellador.org.ff.personalCenter.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Me" tab and the screens behind it. */
public class MeTest extends AppTestBase {

    /**
     * The backend's own JSON object for u-1001. Tests read saved changes from it, and
     * restoreProfile resets it in place.
     */
    private JsonObject user;

    @Before
    public void logIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The user is looked up before login, so the same object is asserted on whatever the
        // screens save.
        user = Backend.shared().store.find("users", "uuid", "u-1001");
        login();
        screens.click("rbtn_me");
    }

    /** Puts the seeded profile back for the tests that follow. */
    @After
    public void restoreProfile() {
        // Only these four fields are reset; uploads added during a test stay in the store.
        user.addProperty("name", "张伟");
        user.addProperty("nickName", "车队长");
        user.addProperty("headPicPath", "");
        user.addProperty("sex", "男");
    }

    @Test
    public void editNameGenderAndHeadPicture() throws Exception {
        screens.click("img_personal_center_avatar");
        Activity info = screens.current();
        assertTrue(info instanceof PersonalInfoActivity);
        assertEquals("张伟", screens.<TextView>view("tv_name_content").getText().toString());
        assertEquals("男", screens.<TextView>view("tv_gender_content").getText().toString());

        screens.click("rl_name");
        assertTrue(screens.current() instanceof ModifyPersonalInfoActivity);
        // Surrounding spaces are typed on purpose; the value shown after going back is trimmed.
        screens.type("et_content", " 张大伟 ");
        // Going back from the editor hands the edited text to the info screen without a separate
        // save.
        screens.back();
        assertEquals("张大伟", screens.<TextView>view("tv_name_content").getText().toString());

        screens.click("rl_gender");
        ListView list = screens.view("lv_item_selected_single");
        // Row 1 of the single-choice list is 女, which the gender line must then show.
        list.performItemClick(list.getChildAt(1), 1, 1);
        screens.settle();
        assertEquals("女", screens.<TextView>view("tv_gender_content").getText().toString());

        // the picture comes from the system picker, then the system crop screen writes the file
        screens.click("rl_head");
        // The picker is matched by action rather than taken as the next started activity.
        ShadowActivity.IntentForResult pick = startedForResult(info, Intent.ACTION_GET_CONTENT);
        File picked = picture(new File(info.getCacheDir(), "picked.png"));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = startedForResult(info, "com.android.camera.action.CROP");
        // The crop request names its output file. The test writes a picture there, as the system
        // crop screen would, before answering.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // Saving uploads the picture and sends the edits; the screen finishes once both are done.
        screens.click("btn_header_title_right");
        screens.waitFor(() -> info.isFinishing());
        assertEquals("张大伟", user.get("name").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        String url = user.get("headPicPath").getAsString();
        // The upload row is found by the same URL stored on the user and must be tagged as a head
        // picture.
        JsonObject upload = Backend.shared().store.find("uploads", "url", url);
        assertEquals("USER_HEAD_PIC", upload.get("type").getAsString());
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
        // The app's local copy of the user info must also hold the new URL, not only the backend.
        assertEquals(url, UserInfoStore.getInstance().getUserInfo().getHeadPicPath());
    }

    /** A picture whose crop is cancelled is not uploaded: the old head picture stays. */
    @Test
    public void cancelledCropKeepsTheHeadPicture() throws Exception {
        screens.click("img_personal_center_avatar");
        Activity info = screens.current();
        // Upload count before picking, so any upload made by saving would show up.
        int uploads = Backend.shared().store.all("uploads").size();
        screens.click("rl_head");
        ShadowActivity.IntentForResult pick = startedForResult(info, Intent.ACTION_GET_CONTENT);
        File picked = picture(new File(info.getCacheDir(), "picked.png"));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = startedForResult(info, "com.android.camera.action.CROP");
        // A cancelled crop returns no data intent, as the system does.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);

        screens.click("btn_header_title_right");
        screens.waitFor(() -> info.isFinishing());
        assertEquals(uploads, Backend.shared().store.all("uploads").size());
        // headPicPath keeps the value restoreProfile set before this test.
        assertEquals("", user.get("headPicPath").getAsString());
    }

    @Test
    public void saveWithoutEditsSendsNothing() throws Exception {
        screens.click("img_personal_center_avatar");
        screens.click("btn_header_title_right");
        // With no edits, saving sends no request and does not finish. After 500 ms the screen is
        // still open and the name is unchanged.
        screens.pass(500);
        assertTrue(screens.current() instanceof PersonalInfoActivity);
        assertEquals("张伟", user.get("name").getAsString());
    }

    @Test
    public void nameEditorWarnsAtTwentyCharacters() throws Exception {
        screens.click("img_personal_center_avatar");
        screens.click("rl_name");
        // 23 characters are typed and only the first 20 are kept.
        screens.type("et_content", "一二三四五六七八九十一二三四五六七八九十多出来");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", screens.<TextView>view("et_content").getText().toString());
    }

    @Test
    public void pushOffTurnsAllOffAndQuietStartIsSaved() throws Exception {
        screens.click("view_personal_center_setting");
        assertTrue(screens.current() instanceof SettingActivity);
        // Turning new messages off also turns off sound and the fault-code switch. Turning sound
        // back on re-enables new messages but leaves vibration off.
        screens.click("swbtn_new_msg");
        assertFalse(UserSettings.getInstance().isNewMsgEnabled());
        assertFalse(UserSettings.getInstance().isSoundEnabled());
        assertFalse(screens.<android.widget.CompoundButton>view("swbtn_fault_code").isChecked());
        screens.click("swbtn_sound");
        assertTrue(UserSettings.getInstance().isSoundEnabled());
        assertTrue(UserSettings.getInstance().isNewMsgEnabled());
        assertFalse(UserSettings.getInstance().isShockEnabled());

        screens.click("llay_start_time");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The hour wheel is reached by position: the dialog's content view, its first child, that
        // child's first group, then that group's first LoopView. Item 22 is stored as "22" and
        // shown as 22:00.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((LoopView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).setCurrentItem(22);
        Texts.clickText(screens, picker.getWindow().getDecorView(), "确定");
        assertEquals("22", UserSettings.getInstance().getStartHour());
        assertEquals("22:00", screens.<TextView>view("tv_start_time").getText().toString());
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        screens.click("view_personal_center_setting");
        screens.click("btn_logout");
        // The logout dialog's confirm button reads 退出登录.
        Texts.clickText(screens, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录");
        screens.waitFor(() -> screens.current() instanceof LoginActivity);
        assertFalse(UserSettings.getInstance().isUserLogined());
    }

    @Test
    public void aboutChecksForUpdates() throws Exception {
        screens.click("view_personal_center_about_app");
        assertTrue(screens.current() instanceof AboutAppActivity);
        assertEquals("V1.0", screens.<TextView>view("tv_version").getText().toString());
        screens.click("llay_update");
        screens.waitFor(() -> Texts.dialogHas("暂无更新"));

        // A newer version for the same package makes the update check report one. It is removed in
        // finally because the store is shared with later tests.
        JsonObject newer = new JsonObject();
        newer.addProperty("packName", "com.wellador.org.ff");
        newer.addProperty("num", 2);
        newer.addProperty("absoluteUrl", "http://127.0.0.1/files/ff-2.0.apk");
        Backend.shared().store.add("appVersions", newer);
        try {
            screens.click("llay_update");
            screens.waitFor(() -> screens.<TextView>view("tv_new").getVisibility() == View.VISIBLE);
        } finally {
            Backend.shared().store.all("appVersions").remove(newer);
        }
    }

    @Test
    public void clearReloadsVehicleCodeTables() throws Exception {
        screens.click("view_personal_center_about_app");
        screens.click("tv_clear");
        screens.waitFor(() -> Texts.dialogHas("清除成功"));
        // Clearing refetches the brand and usage tables, so the cached list sizes equal the
        // store's collection sizes.
        assertEquals(Backend.shared().store.all("lmBrands").size(), UserInfoStore.getInstance().getLmBrandList().size());
        assertEquals(Backend.shared().store.all("lmUsages").size(), UserInfoStore.getInstance().getLmUsageList().size());
    }

    @Test
    public void feedbackNeedsTextThenThanks() throws Exception {
        screens.click("view_personal_center_feedback");
        Activity feedback = screens.current();
        assertTrue(feedback instanceof FeedbackActivity);
        screens.click("btn_header_title_right");
        // Submitting empty text sets an error on the field and sends nothing.
        assertEquals("请输入反馈内容", String.valueOf(screens.<TextView>view("et_feedback_feedback").getError()));
        screens.type("et_feedback_feedback", "轨迹回放希望能导出");
        screens.click("btn_header_title_right");
        assertTrue(Texts.dialogHas("提交成功，感谢您的反馈信息！"));
        Texts.clickText(screens, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void agreementPageLoadsOrFails() throws Exception {
        // 功能介绍 on the About screen opens the feature page, served by the backend
        screens.click("view_personal_center_about_app");
        screens.click("ll_feature_introduction");
        assertTrue(screens.current() instanceof ResponsibilityStatementActivity);
        String url = shadowOf(screens.<WebView>view("wv_content")).getLastLoadedUrl();
        assertEquals(Backend.shared().baseUrl() + "app/functionDesc", url);
        assertTrue(page(url).contains("功能介绍"));

        // type 1 loads the agreement page; with no type extra nothing is loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResponsibilityStatementActivity.class);
        screens.start(intent.putExtra("type", 1));
        url = shadowOf(screens.<WebView>view("wv_content")).getLastLoadedUrl();
        assertEquals(Backend.shared().baseUrl() + "app/agreement", url);
        assertTrue(page(url).contains("用户协议"));
        screens.start(new Intent(RuntimeEnvironment.getApplication(), ResponsibilityStatementActivity.class));
        assertNull(shadowOf(screens.<WebView>view("wv_content")).getLastLoadedUrl());
    }

    @Test
    public void accountSecurityOpensChangePassword() throws Exception {
        screens.click("view_personal_center_account_security");
        screens.click("ll_pwd");
        assertTrue(screens.current() instanceof ChangePwdActivity);
    }

    /** The HTML page at the URL, as a WebView gets it. */
    private static String page(String url) throws Exception {
        // Fetches the page directly with HttpURLConnection and checks the exact content type, so
        // the text is decoded as UTF-8, as a WebView would.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("text/html; charset=utf-8", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The latest screen started for a result with this action (system picker, crop). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult found = null;
        // Drains every queued start and keeps the last one with the given action. Matches are
        // removed from the queue, so a second call only sees starts made after the first.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) {
                found = next;
            }
        }
        assertNotNull("nothing started for " + action, found);
        return found;
    }

    /**
     * Writes a 40 by 40 single-colour PNG to the file and returns the same file, so its length is
     * always above zero.
     */
    static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
