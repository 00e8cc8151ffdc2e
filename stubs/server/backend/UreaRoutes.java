package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Urea (SCR) emergency mode. A switch is a command to the vehicle's CDT device: it needs
 * an SMS code sent to the vehicle's contact and verified just before ("smsGrants"), and gets a
 * seq. The device is not rebuilt: on the second poll of the seq it answers with its state, which
 * the command changed only if the vehicle is ignition-off; an offline device never answers and
 * the command times out on the third poll. The state is the vehicle's ureaStatus ("1" is on).
 */
final class UreaRoutes {

    static final String SMS_TYPE = "ureaSwitch";
    private static final int ANSWER_POLL = 2;
    private static final int TIMEOUT_POLL = 3;

    private UreaRoutes() {
    }

    static void register(Backend b) {
        b.route("POST", "/api/ureaGateway/loadUreaBrandList", r -> b.store.all("ureaBrands"));

        b.route("POST", "/api/ureaGateway/ureaSwitchOn", r -> {
            JsonObject vehicle = device(b, r);
            if (b.store.find("ureaBrands", "uuid", r.require("refIdUreaBrand")) == null) {
                throw new Backend.ApiError("90008", "尿素帧不存在");
            }
            return command(b, r, vehicle, "on");
        });

        b.route("POST", "/api/ureaGateway/ureaSwitchOff", r -> command(b, r, device(b, r), "off"));

        b.route("POST", "/api/ureaGateway/getSettingUreaStatusLoop", r -> {
            JsonObject vehicle = device(b, r);
            JsonObject cmd = b.store.find("ureaCommands", "seq", r.require("seq"));
            if (cmd == null || !cmd.get("cdtId").getAsString().equals(vehicle.get("cdtId").getAsString())) {
                throw new Backend.ApiError("90008", "指令不存在");
            }
            if (cmd.has("result")) {
                return cmd.get("result").getAsString();
            }
            int polls = cmd.get("polls").getAsInt() + 1;
            cmd.addProperty("polls", polls);
            String state = Store.str(vehicle, "vehicleStatus");
            if ("offline".equals(state)) {
                if (polls >= TIMEOUT_POLL) {
                    cmd.addProperty("result", "timeout");
                    return "timeout";
                }
                return "waiting";
            }
            if (polls < ANSWER_POLL) {
                return "waiting";
            }
            if ("ignition_off".equals(state)) {
                vehicle.addProperty("ureaStatus", "on".equals(cmd.get("target").getAsString()) ? "1" : "0");
            }
            cmd.addProperty("result", status(vehicle));
            return status(vehicle);
        });

        // Vehicles with a CDT device, plate/VIN/serial containing the query.
        b.route("POST", "/api/ureaGateway/ureaVehicleList", r -> {
            String code = r.get("queryCode") == null ? "" : r.get("queryCode").trim().toUpperCase();
            JsonArray out = new JsonArray();
            for (String orgId : DrivingRoutes.visibleOrgIds(b, r)) {
                for (JsonElement e : b.store.all("vehicles")) {
                    JsonObject v = e.getAsJsonObject();
                    if (orgId.equals(Store.str(v, "orgId")) && !Store.str(v, "cdtId").isEmpty()
                            && DrivingRoutes.matches(v, code)) {
                        JsonObject row = v.deepCopy();
                        row.addProperty("ureaStatus", status(v));
                        out.add(row);
                    }
                }
            }
            return out;
        });

        // The vehicle's contact (its main user); none when the vehicle has no phone.
        b.route("POST", "/api/vehicleGateway/vehicleContacts", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            if (Store.str(v, "phone").isEmpty()) {
                return null;
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", Store.str(v, "mainUserName"));
            out.addProperty("phone", Store.str(v, "phone"));
            return out;
        });

        // Uses up the code sent to the phone; the caller may then act once for this phone.
        b.route("POST", "/api/userGateway/verifySmsCode", r -> {
            String phone = r.require("phone");
            String smsType = r.require("smsType");
            Routes.useSmsCode(b, phone, smsType, r.require("smsCode"));
            JsonObject grant = new JsonObject();
            grant.addProperty("userId", b.userOf(r));
            grant.addProperty("phone", phone);
            grant.addProperty("smsType", smsType);
            grant.addProperty("verifiedAt", System.currentTimeMillis());
            b.store.add("smsGrants", grant);
            return "验证成功";
        });
    }

    /** The caller's vehicle that carries the CDT device of the request. */
    private static JsonObject device(Backend b, Backend.Request r) throws Backend.ApiError {
        JsonObject v = b.store.find("vehicles", "cdtId", r.require("cdtId"));
        if (v == null) {
            throw new Backend.ApiError("90008", "该CDT未绑定车辆");
        }
        return DrivingRoutes.visibleVehicle(b, r, v.get("vehicleId").getAsString());
    }

    /** Sends the switch command after the caller verified the contact's code; returns its seq. */
    private static JsonObject command(Backend b, Backend.Request r, JsonObject vehicle, String target)
            throws Backend.ApiError {
        JsonObject grant = null;
        for (JsonElement e : b.store.all("smsGrants")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("userId").getAsString().equals(b.userOf(r)) && g.get("smsType").getAsString().equals(SMS_TYPE)
                    && g.get("phone").getAsString().equals(Store.str(vehicle, "phone"))
                    && System.currentTimeMillis() - g.get("verifiedAt").getAsLong() <= Routes.SMS_CODE_TTL_MS) {
                grant = g;
            }
        }
        if (grant == null) {
            throw new Backend.ApiError("90008", "请先完成短信验证");
        }
        b.store.all("smsGrants").remove(grant);
        JsonObject cmd = new JsonObject();
        cmd.addProperty("seq", UUID.randomUUID().toString().replace("-", ""));
        cmd.add("cdtId", vehicle.get("cdtId"));
        cmd.addProperty("target", target);
        cmd.addProperty("polls", 0);
        b.store.add("ureaCommands", cmd);
        JsonObject out = new JsonObject();
        out.add("seq", cmd.get("seq"));
        return out;
    }

    private static String status(JsonObject vehicle) {
        String s = Store.str(vehicle, "ureaStatus");
        return "1".equals(s) || "on".equals(s) ? "on" : "off";
    }
}
