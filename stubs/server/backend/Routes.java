package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The endpoints of the replacement backend, grouped by the jobs that call them. */
final class Routes {

    private static final Random RANDOM = new Random();

    private Routes() {
    }

    static void register(Backend b) {
        account(b);
        FaultsRoutes.register(b);
        MaintainRoutes.register(b);
        MeRoutes.register(b);
        DrivingRoutes.register(b);
        StatsRoutes.register(b);
        HomeRoutes.register(b);
        CheckRoutes.register(b);
        TyresRoutes.register(b);
        UreaRoutes.register(b);
        RepairRoutes.register(b);
        RecordsRoutes.register(b);
        ContactsRoutes.register(b);
        VehiclesRoutes.register(b);
    }

    /** Log in, SMS codes, register, forgotten and changed password. */
    private static void account(Backend b) {
        b.open("POST", "/api/userGateway/login", r -> {
            JsonObject user = b.store.find("users", "username", r.require("username"));
            if (user == null) {
                throw new Backend.ApiError("100", "该用户不存在");
            }
            if (!user.get("password").getAsString().equals(r.require("password"))) {
                throw new Backend.ApiError("20005", "用户名或密码错误");
            }
            b.login(r, user.get("uuid").getAsString());
            return publicUser(user);
        });

        // A new code replaces the older one for the same phone and purpose; it never goes back
        // in the answer.
        b.open("POST", "/api/userGateway/getSmsCode", r -> {
            String phone = r.require("phone");
            String smsType = r.require("smsType");
            if (!phone.matches("1[0-9]{10}")) {
                throw new Backend.ApiError("90008", "手机号格式不正确");
            }
            JsonObject holder = b.store.find("users", "username", phone);
            if ("register".equals(smsType)) {
                if (holder != null) {
                    throw new Backend.ApiError("20008", "抱歉，该账号已被注册");
                }
            } else if ("forgetPassword".equals(smsType)) {
                if (holder == null) {
                    throw new Backend.ApiError("100", "该用户不存在");
                }
            } else if (!UreaRoutes.SMS_TYPE.equals(smsType)) {
                throw new Backend.ApiError("90008", "未知的验证码类型 " + smsType);
            }
            JsonObject old = smsCode(b, phone, smsType);
            if (old != null) {
                b.store.all("smsCodes").remove(old);
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("smsType", smsType);
            code.addProperty("code", newSmsCode());
            code.addProperty("sentAt", System.currentTimeMillis());
            b.store.add("smsCodes", code);
            return "验证码已发送";
        });

        b.open("POST", "/api/userGateway/register", r -> {
            String username = r.require("username");
            String password = checkPassword(r.require("password"));
            if (b.store.find("users", "username", username) != null) {
                throw new Backend.ApiError("20008", "抱歉，该账号已被注册");
            }
            useSmsCode(b, username, "register", r.require("verificationCode"));
            String uuid = UUID.randomUUID().toString();
            JsonObject user = new JsonObject();
            user.addProperty("uuid", uuid);
            user.addProperty("username", username);
            user.addProperty("password", password);
            user.addProperty("name", r.get("name") == null ? "" : r.get("name"));
            user.addProperty("nickName", "");
            user.addProperty("phone", username);
            user.addProperty("sex", "");
            user.addProperty("headPicPath", "");
            user.addProperty("emUserName", "u" + uuid.replace("-", "").substring(0, 12));
            user.addProperty("emPassword", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
            b.store.add("users", user);
            return "注册成功";
        });

        b.open("POST", "/api/userGateway/modifiedForgetPwd", r -> {
            String phone = r.require("phone");
            String pwd = checkPassword(r.require("pwd"));
            JsonObject user = b.store.find("users", "username", phone);
            if (user == null) {
                throw new Backend.ApiError("100", "该用户不存在");
            }
            useSmsCode(b, phone, "forgetPassword", r.require("code"));
            user.addProperty("password", pwd);
            return "密码已重置";
        });

        // Only the logged-in user may change their own password.
        b.route("POST", "/api/userGateway/updateBasicUserPswd", r -> {
            String userId = r.require("userId");
            String oldPswd = r.require("oldPswd");
            String newPswd = checkPassword(r.require("newPswd"));
            JsonObject user = b.store.find("users", "uuid", userId);
            if (user == null) {
                throw new Backend.ApiError("100", "该用户不存在");
            }
            if (!userId.equals(b.userOf(r))) {
                throw new Backend.ApiError("90008", "不能修改其他用户的密码");
            }
            if (!user.get("password").getAsString().equals(oldPswd)) {
                throw new Backend.ApiError("90008", "原密码错误");
            }
            user.addProperty("password", newPswd);
            return "密码修改成功";
        });
    }

    /** How long an SMS code stays valid. */
    static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;

    static JsonObject smsCode(Backend b, String phone, String smsType) {
        Map<String, String> fields = new HashMap<>();
        fields.put("phone", phone);
        fields.put("smsType", smsType);
        List<JsonObject> found = b.store.where("smsCodes", fields);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Checks the code sent to the phone for this purpose and uses it up. */
    static void useSmsCode(Backend b, String phone, String smsType, String code) throws Backend.ApiError {
        JsonObject sent = smsCode(b, phone, smsType);
        if (sent == null || !sent.get("code").getAsString().equals(code)) {
            throw new Backend.ApiError("90008", "验证码错误");
        }
        b.store.all("smsCodes").remove(sent);
        if (System.currentTimeMillis() - sent.get("sentAt").getAsLong() > SMS_CODE_TTL_MS) {
            throw new Backend.ApiError("90008", "验证码已过期，请重新获取");
        }
    }

    /** A new password must be 6 to 32 characters, as the login screen asks. */
    static String checkPassword(String password) throws Backend.ApiError {
        if (password.length() < 6 || password.length() > 32) {
            throw new Backend.ApiError("90008", "密码长度为6到32位");
        }
        return password;
    }

    /** The user record as the app sees it: everything but the password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    static String newSmsCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
