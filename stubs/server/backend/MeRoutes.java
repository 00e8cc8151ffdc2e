package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The "Me" tab (profile, head picture upload, app version, vehicle code tables) and the
 * distribution ("share and earn") endpoints: member ranks, team, rebates, payout accounts,
 * withdrawals. The distribution host's paths are served here too (the app's ff.distributionUrl
 * setting points that host at this backend).
 */
final class MeRoutes {

    /** Picture kinds the upload accepts (the app's "type" part). */
    private static final List<String> UPLOAD_TYPES = Arrays.asList("USER_HEAD_PIC", "VEHICLE_HEAD_PIC",
            "VEHICLE_REMARK_PIC", "MAINTENANCE_DETAIL", "MAINTENANCE_PROGRAM", "FAULTCODE_ELECTRIC",
            "FAULTCODE_INST_POS");

    private MeRoutes() {
    }

    static void register(Backend b) {
        profile(b);
        distribution(b);
    }

    private static void profile(Backend b) {
        // Only the logged-in user's own profile; an empty head picture keeps the stored one.
        b.route("POST", "/api/userGateway/updateBasicUserInfo", r -> {
            String userId = r.require("userId");
            if (!userId.equals(b.userOf(r))) {
                throw new Backend.ApiError("90008", "不能修改其他用户的信息");
            }
            JsonObject user = b.store.find("users", "uuid", userId);
            String name = value(r, "name");
            String nickName = value(r, "nickName");
            if (name.length() > 20 || nickName.length() > 20) {
                throw new Backend.ApiError("90008", "姓名和昵称最多20字");
            }
            user.addProperty("name", name);
            user.addProperty("nickName", nickName);
            user.addProperty("sex", value(r, "sex"));
            if (!value(r, "headPicPath").isEmpty()) {
                user.addProperty("headPicPath", r.get("headPicPath"));
            }
            return "修改成功";
        });

        // Multipart: a "type" part and one "multipartFile" part per file; each file is kept in
        // the upload folder and its URL comes back.
        b.route("POST", "/api/uploadGateway/uploadFile", r -> {
            String raw = r.get("multipart");
            if (raw == null) {
                throw new Backend.ApiError("90008", "请用multipart上传文件");
            }
            Map<String, String> fields = new HashMap<>();
            List<String[]> files = new ArrayList<>();
            parseMultipart(raw, fields, files);
            String type = fields.get("type");
            if (!UPLOAD_TYPES.contains(type)) {
                throw new Backend.ApiError("90008", "不支持的文件类型 " + type);
            }
            if (files.isEmpty()) {
                throw new Backend.ApiError("90008", "请选择要上传的文件");
            }
            JsonArray urls = new JsonArray();
            for (String[] f : files) {
                String name = f[0];
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                File out = new File(uploadDir(), UUID.randomUUID().toString().replace("-", "") + ext);
                byte[] bytes = f[1].getBytes(StandardCharsets.ISO_8859_1);
                try {
                    Files.write(out.toPath(), bytes);
                } catch (IOException e) {
                    throw new Backend.ApiError("500", "文件保存失败");
                }
                JsonObject upload = new JsonObject();
                upload.addProperty("url", out.toURI().toString());
                upload.addProperty("type", type);
                upload.addProperty("fileName", name);
                upload.addProperty("size", bytes.length);
                upload.addProperty("userId", b.userOf(r));
                b.store.add("uploads", upload);
                JsonObject info = new JsonObject();
                info.addProperty("url", upload.get("url").getAsString());
                urls.add(info);
            }
            return urls;
        });

        // The newest version published for the package.
        b.route("POST", "/api/appGateway/loadLatestVesion", r -> {
            JsonObject latest = null;
            for (JsonObject v : b.store.where("appVersions", Collections.singletonMap("packName", r.require("packName")))) {
                if (latest == null || v.get("num").getAsInt() > latest.get("num").getAsInt()) {
                    latest = v;
                }
            }
            if (latest == null) {
                throw new Backend.ApiError("90008", "没有该应用的版本信息");
            }
            return latest;
        });

        b.route("POST", "/api/cdtGateway/getLMCode", r -> {
            JsonObject codes = new JsonObject();
            codes.add("lmBrandList", b.store.all("lmBrands"));
            codes.add("lmIndustryList", b.store.all("lmIndustries"));
            codes.add("lmVehicleList", b.store.all("lmVehicles"));
            codes.add("lmUsageList", b.store.all("lmUsages"));
            return codes;
        });
    }

    private static void distribution(Backend b) {
        b.route("GET", "/api/distribution/memberRank", r -> {
            List<JsonObject> ranks = objects(b.store.all("memberRanks"));
            ranks.sort((x, y) -> x.get("level").getAsInt() - y.get("level").getAsInt());
            return ranks;
        });

        // The logged-in user's own member record: amounts, level, invitation code, bound accounts.
        b.route("GET", "/api/distribution/member/info", r -> ownMember(b, r, r.require("phone")));

        // directLevel: the members I invited; secondLevel: the members they invited.
        b.route("GET", "/api/distribution/member/myTeam", r -> {
            JsonObject me = ownMember(b, r, r.require("Phone"));
            String type = r.require("type");
            List<JsonObject> direct = invitees(b, me.get("phone").getAsString());
            List<JsonObject> team;
            if ("directLevel".equals(type)) {
                team = direct;
            } else if ("secondLevel".equals(type)) {
                team = new ArrayList<>();
                for (JsonObject m : direct) {
                    team.addAll(invitees(b, m.get("phone").getAsString()));
                }
            } else {
                throw new Backend.ApiError("90008", "未知的团队类型 " + type);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : team) {
                JsonObject row = new JsonObject();
                row.add("name", m.get("name"));
                row.add("phone", m.get("phone"));
                row.add("photoUrl", m.get("photoUrl"));
                row.add("rankDesc", m.get("rankName"));
                // Plain users with no upgrade under review may be recommended.
                row.addProperty("recommend", m.get("level").getAsInt() == 0
                        && b.store.find("recommendations", "inviteePhone", m.get("phone").getAsString()) == null);
                out.add(row);
            }
            return out;
        });

        b.route("POST", "/api/distribution/member/recommend", r -> {
            JsonObject me = ownMember(b, r, r.require("invitorPhone"));
            String inviteePhone = r.require("inviteePhone");
            if (me.get("level").getAsInt() < 1) {
                throw new Backend.ApiError("90008", "只有会员才能推荐好友");
            }
            JsonObject invitee = b.store.find("members", "phone", inviteePhone);
            JsonObject invitor = invitee == null ? null : b.store.find("members", "phone", invitee.get("invitorPhone").getAsString());
            String myPhone = me.get("phone").getAsString();
            if (invitee == null || !(myPhone.equals(invitee.get("invitorPhone").getAsString())
                    || invitor != null && myPhone.equals(invitor.get("invitorPhone").getAsString()))) {
                throw new Backend.ApiError("90008", "该用户不在您的团队中");
            }
            if (invitee.get("level").getAsInt() > 0) {
                throw new Backend.ApiError("90008", "该用户已是会员");
            }
            if (b.store.find("recommendations", "inviteePhone", inviteePhone) != null) {
                throw new Backend.ApiError("90008", "该用户的升级申请正在审核中");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("inviteePhone", inviteePhone);
            rec.addProperty("invitorPhone", myPhone);
            rec.addProperty("state", "Auditing");
            rec.addProperty("time", now());
            b.store.add("recommendations", rec);
            return "推荐成功，等待审核";
        });

        b.route("GET", "/api/distribution/rebate", r -> {
            ownMember(b, r, r.require("phone"));
            return newestFirst(b.store.where("rebates", Collections.singletonMap("phone", r.get("phone"))));
        });

        b.route("GET", "/api/distribution/withDrawRecord", r -> {
            ownMember(b, r, r.require("phone"));
            return newestFirst(b.store.where("withdrawals", Collections.singletonMap("phone", r.get("phone"))));
        });

        // Same codes as the gateway's SMS service: a new one replaces the older one.
        b.route("GET", "/api/sms/getSmsCode", r -> {
            String phone = ownMember(b, r, r.require("phone")).get("phone").getAsString();
            String smsType = r.require("smsType");
            JsonObject old = Routes.smsCode(b, phone, smsType);
            if (old != null) {
                b.store.all("smsCodes").remove(old);
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("smsType", smsType);
            code.addProperty("code", Routes.newSmsCode());
            code.addProperty("sentAt", System.currentTimeMillis());
            b.store.add("smsCodes", code);
            return "验证码已发送";
        });

        // POST binds a first account of the type, PUT replaces a bound one; both need the code
        // sent to the member's phone.
        b.route("POST", "/api/distribution/bindAccount", r -> bindAccount(b, r, false));
        b.route("PUT", "/api/distribution/bindAccount", r -> bindAccount(b, r, true));

        b.route("POST", "/api/distribution/withdrawApplication", r -> {
            JsonObject me = ownMember(b, r, r.require("phone"));
            String accountType = accountType(r);
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.require("amount"));
            } catch (NumberFormatException e) {
                throw new Backend.ApiError("90008", "提现金额格式不正确");
            }
            if (amount.signum() <= 0) {
                throw new Backend.ApiError("90008", "提现金额应该大于0元");
            }
            BigDecimal available = me.get("availableAmount").getAsBigDecimal();
            if (amount.compareTo(available) > 0) {
                throw new Backend.ApiError("90008", "提现金额大于可提现金额");
            }
            boolean alipay = "Alipay".equals(accountType);
            if (!me.get(alipay ? "ifBindAlipay" : "ifBindWechat").getAsBoolean()) {
                throw new Backend.ApiError("90008", alipay ? "请先绑定支付宝账户" : "请先绑定微信账户");
            }
            me.addProperty("availableAmount", available.subtract(amount));
            me.addProperty("withdrawingAmount", me.get("withdrawingAmount").getAsBigDecimal().add(amount));
            JsonObject record = new JsonObject();
            record.addProperty("phone", me.get("phone").getAsString());
            record.addProperty("time", now());
            record.addProperty("description", alipay ? "提现到支付宝" : "提现到微信");
            record.addProperty("amount", amount.toPlainString());
            record.addProperty("accountType", accountType);
            b.store.add("withdrawals", record);
            return "申请提现成功";
        });
    }

    private static Object bindAccount(Backend b, Backend.Request r, boolean change) throws Backend.ApiError {
        JsonObject me = ownMember(b, r, r.require("phone"));
        String accountType = accountType(r);
        String account = r.require("account");
        String accountName = r.require("accountName");
        String prefix = "Alipay".equals(accountType) ? "alipay" : "wechat";
        String boundKey = "Alipay".equals(accountType) ? "ifBindAlipay" : "ifBindWechat";
        boolean bound = me.get(boundKey).getAsBoolean();
        if (!change && bound) {
            throw new Backend.ApiError("90008", "已绑定该类型的账户，请使用更换");
        }
        if (change && !bound) {
            throw new Backend.ApiError("90008", "尚未绑定该类型的账户");
        }
        Routes.useSmsCode(b, me.get("phone").getAsString(), "bindPaymentAccount", r.require("smsCode"));
        me.addProperty(boundKey, true);
        me.addProperty(prefix + "Account", account);
        me.addProperty(prefix + "Name", accountName);
        return change ? "账号更换成功" : "账号绑定成功";
    }

    private static String accountType(Backend.Request r) throws Backend.ApiError {
        String type = r.require("accountType");
        if (!"Alipay".equals(type) && !"Wechat".equals(type)) {
            throw new Backend.ApiError("90008", "不支持的账户类型 " + type);
        }
        return type;
    }

    /** The member with this phone, which must be the logged-in user's own. */
    private static JsonObject ownMember(Backend b, Backend.Request r, String phone) throws Backend.ApiError {
        JsonObject user = b.store.find("users", "uuid", b.userOf(r));
        if (user == null || !phone.equals(user.get("phone").getAsString())) {
            throw new Backend.ApiError("90008", "不能查看其他会员的信息");
        }
        JsonObject member = b.store.find("members", "phone", phone);
        if (member == null) {
            throw new Backend.ApiError("90008", "您还不是分销会员");
        }
        return member;
    }

    private static List<JsonObject> invitees(Backend b, String phone) {
        return b.store.where("members", Collections.singletonMap("invitorPhone", phone));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        return records;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String value(Backend.Request r, String name) {
        return r.get(name) == null ? "" : r.get(name).trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static File uploadDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "ff-uploads");
        dir.mkdirs();
        return dir;
    }

    /**
     * Splits a raw multipart body (the Content-Type line, then the body as ISO-8859-1 text) into
     * text fields and files {fileName, content}.
     */
    private static void parseMultipart(String raw, Map<String, String> fields, List<String[]> files) {
        int nl = raw.indexOf('\n');
        String type = raw.substring(0, nl);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String body = raw.substring(nl + 1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.add(new String[]{fileName, content});
            } else if (name != null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }
}
