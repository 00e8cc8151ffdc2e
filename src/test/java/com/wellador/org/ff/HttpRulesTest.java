/*
 * Tests the HTTP rules the other tests rely on. ApiErrorException maps server codes to the app's
 * messages, and for 10003 it also logs the user out and starts the login screen. Requests carry
 * the temKey header that login returns, and the Gson adapters read empty JSON strings as 0 or
 * empty text.
 */
package com.wellador.org.ff;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.http.ApiErrorException;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.api.LoginApi;
import com.wellador.org.ff.http.api.UpdateBasicUserPswdApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.http.converter.IntegerAdapter;
import com.wellador.org.ff.http.converter.StringAdapter;
import com.wellador.org.ff.login.LoginActivity;
import com.wellador.org.ff.login.bean.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The http rules every job rests on: error codes, the temKey header, lenient JSON values. */
public class HttpRulesTest extends AppTestBase {

    @Test
    public void serverErrorCodesMapToTheAppsMessages() {
        assertEquals("用户名或密码错误", new ApiErrorException("20005", "x").getMessage());
        assertEquals("抱歉，该账号已被注册", new ApiErrorException("20008", "x").getMessage());
        // A code with no mapping keeps the message the server sent.
        assertEquals("服务器的话", new ApiErrorException("55555", "服务器的话").getMessage());
    }

    @Test
    public void expiredTempKeyLogsOutAndOpensLogin() {
        // The logged-in state is set first, so the test can see the exception's constructor clear
        // it.
        App.getGlobalData().setUserLogined(true);
        App.getGlobalData().setTempKey("old-key");

        // Constructing the exception alone causes the logout and the login screen start; nothing
        // is thrown or caught.
        assertEquals("临时授权码过期", new ApiErrorException("10003", "x").getMessage());

        assertFalse(UserSettings.getInstance().isUserLogined());
        assertEquals("", UserSettings.getInstance().getTempKey());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void requestsCarryTheTempKeyThatLoginHandedOut() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "u-1001");
        params.put("oldPswd", "123456");
        params.put("newPswd", "123456");
        // Before any login no key is sent, so the server refuses with 10003 inside the result
        // body. blockingFirst waits for that one result.
        BaseResult<Object> refused = RetrofitClient.createService(UpdateBasicUserPswdApi.class)
                .updateBasicUserPswd(params).blockingFirst();
        assertEquals("10003", refused.getErrorCode());

        // execute() is used so the raw Response, with its headers, is available.
        Response<BaseResult<UserInfo>> login = RetrofitClient.createService(LoginApi.class)
                .login("13800000001", "123456").execute();
        // The key from the login response header is stored globally, and the next request picks it
        // up from there.
        App.getGlobalData().setTempKey(login.headers().get("temKey"));
        BaseResult<Object> done = RetrofitClient.createService(UpdateBasicUserPswdApi.class)
                .updateBasicUserPswd(params).blockingFirst();
        assertTrue(done.isSuccess());
    }

    @Test
    public void emptyJsonValuesReadAsZeroAndEmptyText() {
        // Only the two adapters are registered. The Integer one is a hierarchy adapter, so it
        // covers Integer fields wherever they appear.
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(Integer.class, new IntegerAdapter())
                .registerTypeAdapter(String.class, new StringAdapter())
                .create();
        // count "" becomes 0, name "" stays "", and other "7" is read as the number 7 even though
        // it is a JSON string.
        Values v = gson.fromJson("{\"count\":\"\",\"name\":\"\",\"other\":\"7\"}", Values.class);
        assertEquals(Integer.valueOf(0), v.count);
        assertEquals("", v.name);
        assertEquals(Integer.valueOf(7), v.other);
    }

    /**
     * Plain fields with no accessors; Gson fills them by reflection.
     */
    static class Values {
        Integer count;
        String name;
        Integer other;
    }
}
