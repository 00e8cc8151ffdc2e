package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Vehicles, their devices and positions: the list with its filters and pages, the
 * vehicle's archive and its edits, moving a vehicle to another org, the CDT devices ("cdts": bound
 * when vehicleId is set) and the Benz Cotel switch, the map's positions and the tracks. A vehicle is
 * seen by the users of its org and of the orgs above it; deleting, moving and the org rights come
 * from "orgMembers". Tracks are made from the stored trips: each trip runs along its path at an even
 * pace from start to end on the day daysAgo before today, one point a minute.
 */
final class VehiclesRoutes {

    /** The fields editVehicle may change, as the archive screen names them. */
    private static final List<String> ITEMS = Arrays.asList("licensePlate", "vin", "engineNum", "serialNum",
            "modifiedFactory", "remark", "remarkPic", "physicalPicPath", "refIdLMUsage", "pidLMBrand", "pidLMVehicle",
            "orgVehicleTypeId", "mainUserId");

    private VehiclesRoutes() {
    }

    static void register(Backend b) {
        list(b);
        archive(b);
        devices(b);
        map(b);
    }

    /** The vehicle list, the orgs and vehicle types to filter by, the vehicles to complete. */
    private static void list(Backend b) {
        b.route("GET", "/api/vehicleGateway/vehicleList", r -> {
            String status = str(r.get("vehicleStatus"));
            String code = str(r.get("queryCode")).trim().toUpperCase(Locale.ROOT);
            String typeId = str(r.get("orgVehicleTypeId"));
            List<String> orgs = r.get("orgId") == null || r.get("orgId").isEmpty()
                    ? DrivingRoutes.visibleOrgIds(b, r) : DrivingRoutes.subOrgIds(b, r, r.get("orgId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : vehicles(b, orgs)) {
                if ((status.isEmpty() || status.equals(Store.str(v, "vehicleStatus")))
                        && (typeId.isEmpty() || typeId.equals(Store.str(v, "orgVehicleTypeId")))
                        && (DrivingRoutes.matches(v, code) || Store.str(v, "mainUserName").contains(code))) {
                    found.add(listItem(b, v));
                }
            }
            return page(found, r);
        });

        // Vehicles whose usage or brand is not filled in yet.
        b.route("POST", "/api/vehicleGateway/uneditedVehicles", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : vehicles(b, DrivingRoutes.visibleOrgIds(b, r))) {
                if (Store.str(v, "pidLMUsage").isEmpty() || Store.str(v, "pidLMBrand").isEmpty()) {
                    JsonObject u = listItem(b, v);
                    u.addProperty("uuid", Store.str(v, "vehicleId"));
                    found.add(u);
                }
            }
            return page(found, r);
        });

        // The caller's top org with the orgs below it, as a tree.
        b.route("POST", "/api/orgGateway/loadOrgs", r -> {
            JsonArray out = new JsonArray();
            List<String> visible = DrivingRoutes.visibleOrgIds(b, r);
            if (!visible.isEmpty()) {
                out.add(orgTree(b, b.store.find("orgs", "uuid", visible.get(0))));
            }
            return out;
        });

        // Without orgId: each visible org with its vehicle types; with orgId: that org's types.
        b.route("POST", "/api/orgGateway/loadOrgVehicleTypeList", r -> {
            JsonArray out = new JsonArray();
            if (r.get("orgId") != null) {
                DrivingRoutes.subOrgIds(b, r, r.get("orgId"));
                out.addAll(types(b, r.get("orgId")));
                return out;
            }
            for (String orgId : DrivingRoutes.visibleOrgIds(b, r)) {
                JsonObject org = orgBean(b.store.find("orgs", "uuid", orgId));
                org.add("orgVehicleTypeList", types(b, orgId));
                out.add(org);
            }
            return out;
        });
    }

    /** The archive, its edits, deleting and moving a vehicle, the urea mode. */
    private static void archive(Backend b) {
        b.route("POST", "/api/vehicleGateway/myVehicle", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            JsonObject out = new JsonObject();
            out.addProperty("orgRole", orgRole(b, Store.str(v, "orgId"), b.userOf(r)));
            out.add("object", details(b, v));
            return out;
        });

        b.route("POST", "/api/vehicleGateway/removeVehicle", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            if ("member".equals(orgRole(b, Store.str(v, "orgId"), b.userOf(r)))) {
                throw new Backend.ApiError("90008", "您没有权限删除车辆");
            }
            b.store.all("vehicles").remove(v);
            for (JsonObject cdt : b.store.where("cdts", Map.of("vehicleId", Store.str(v, "vehicleId")))) {
                cdt.addProperty("vehicleId", "");
            }
            return "删除成功";
        });

        b.route("POST", "/api/vehicleGateway/editVehicle", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            String item = r.require("item");
            String value = str(r.get("value")).trim();
            if (!ITEMS.contains(item)) {
                throw new Backend.ApiError("90008", "不能修改该项: " + item);
            }
            switch (item) {
                case "vin":
                    value = value.toUpperCase(Locale.ROOT);
                    if (!value.matches("[A-HJ-NPR-Z0-9]{17}")) {
                        throw new Backend.ApiError("90008", "请填写17位正确的VIN号!");
                    }
                    break;
                case "licensePlate":
                    value = value.toUpperCase(Locale.ROOT);
                    break;
                case "remarkPic":
                    pics(v).add(r.require("value"));
                    return "修改成功";
                case "physicalPicPath":
                    v.addProperty("imgUrl", value);
                    return "修改成功";
                case "refIdLMUsage":
                    v.addProperty("pidLMUsage", value);
                    return "修改成功";
                case "orgVehicleTypeId":
                    JsonObject type = b.store.find("orgVehicleTypes", "uuid", value);
                    if (type == null || !Store.str(type, "orgId").equals(Store.str(v, "orgId"))) {
                        throw new Backend.ApiError("90008", "该组织没有这个装备类型");
                    }
                    v.addProperty("orgVehicleTypeName", Store.str(type, "typeName"));
                    break;
                case "mainUserId":
                    JsonObject user = b.store.find("users", "uuid", value);
                    if (user == null || orgRole(b, Store.str(v, "orgId"), value) == null) {
                        throw new Backend.ApiError("90008", "该司机不是本组织成员");
                    }
                    v.addProperty("mainUserName", Store.str(user, "name"));
                    v.addProperty("phone", Store.str(user, "phone"));
                    break;
                default:
                    break;
            }
            v.addProperty(item, value);
            return "修改成功";
        });

        b.route("POST", "/api/vehicleGateway/delRemarkPic", r -> {
            String path = r.require("picPath");
            for (JsonObject v : vehicles(b, DrivingRoutes.visibleOrgIds(b, r))) {
                JsonArray pics = pics(v);
                for (int i = 0; i < pics.size(); i++) {
                    if (pics.get(i).getAsString().equals(path)) {
                        pics.remove(i);
                        return "删除成功";
                    }
                }
            }
            throw new Backend.ApiError("90008", "图片不存在");
        });

        // The vehicle moves with its CDT; its driver belongs to the old org and is cleared.
        b.route("POST", "/api/vehicleGateway/allocVehicleInSrcOrgWithCdt", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            String role = orgRole(b, Store.str(v, "orgId"), b.userOf(r));
            if (!"admin".equals(role) && !"creator".equals(role)) {
                throw new Backend.ApiError("90008", "您没有权限切换组织");
            }
            String target = r.require("targetOrgId");
            DrivingRoutes.subOrgIds(b, r, target);
            v.addProperty("orgId", target);
            v.addProperty("orgName", Store.str(b.store.find("orgs", "uuid", target), "name"));
            v.addProperty("orgVehicleTypeId", "");
            v.addProperty("orgVehicleTypeName", "");
            v.addProperty("mainUserId", "");
            v.addProperty("mainUserName", "");
            v.addProperty("phone", "");
            for (JsonObject cdt : b.store.where("cdts", Map.of("vehicleId", Store.str(v, "vehicleId")))) {
                cdt.addProperty("orgId", target);
            }
            return "切换成功";
        });

        // The urea emergency mode of the vehicle that carries the CDT: "on" or "off".
        b.route("GET", "/api/ureaGateway/getUreaStatus", r -> {
            JsonObject v = b.store.find("vehicles", "cdtId", r.require("cdtId"));
            if (v == null) {
                throw new Backend.ApiError("90008", "该CDT未绑定车辆");
            }
            v = DrivingRoutes.visibleVehicle(b, r, Store.str(v, "vehicleId"));
            String status = Store.str(v, "ureaStatus");
            return "1".equals(status) || "on".equals(status) ? "on" : "off";
        });
    }

    /** CDT devices and the Cotel switch. */
    private static void devices(Backend b) {
        b.route("POST", "/api/cdtGateway/loadCDTListNotInstalled", r -> {
            String orgId = r.require("orgId");
            DrivingRoutes.subOrgIds(b, r, orgId);
            return b.store.where("cdts", Map.of("orgId", orgId, "vehicleId", ""));
        });

        b.route("POST", "/api/vehicleGateway/bondCDT", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            JsonObject cdt = b.store.find("cdts", "cdtId", r.require("cdtId"));
            if (!Store.str(v, "cdtId").isEmpty()) {
                throw new Backend.ApiError("90008", "请先解绑CDT");
            }
            if (cdt == null || !Store.str(cdt, "orgId").equals(Store.str(v, "orgId"))) {
                throw new Backend.ApiError("90008", "该组织没有这个CDT");
            }
            if (!Store.str(cdt, "vehicleId").isEmpty()) {
                throw new Backend.ApiError("90008", "该CDT已装车");
            }
            cdt.addProperty("vehicleId", Store.str(v, "vehicleId"));
            v.addProperty("cdtId", Store.str(cdt, "cdtId"));
            return "绑定成功";
        });

        b.route("POST", "/api/vehicleGateway/unbondFromCDT", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            JsonObject cdt = b.store.find("cdts", "cdtId", Store.str(v, "cdtId"));
            if (cdt == null) {
                throw new Backend.ApiError("90008", "该车辆未绑定CDT");
            }
            cdt.addProperty("vehicleId", "");
            v.addProperty("cdtId", "");
            return "解绑成功";
        });

        b.route("GET", "/api/specialGateway/getCotelStatus", r ->
                Store.str(cotel(b, r, r.require("vehicleId")), "status"));

        // The switch is sent to the device; the setting carries a sequence number to ask after.
        b.route("POST", "/api/specialGateway/cotelSwitch", r -> {
            JsonObject setting = cotel(b, r, r.require("vehicleId"));
            String onOrOff = r.require("onOrOff");
            if (!"on".equals(onOrOff) && !"off".equals(onOrOff)) {
                throw new Backend.ApiError("90008", "开关状态错误: " + onOrOff);
            }
            int seq = setting.get("seq").getAsInt() + 1;
            setting.addProperty("seq", seq);
            setting.addProperty("status", onOrOff);
            JsonObject out = new JsonObject();
            out.addProperty("seq", String.valueOf(seq));
            return out;
        });

        b.route("POST", "/api/specialGateway/getSettingCotelStatusLoop", r -> {
            JsonObject setting = cotel(b, r, r.require("vehicleId"));
            if (!r.require("seq").equals(Store.str(setting, "seq"))) {
                throw new Backend.ApiError("90008", "没有这次设置");
            }
            return Store.str(setting, "status");
        });
    }

    /** Positions on the map, the live track and the track of past days. */
    private static void map(Backend b) {
        b.route("GET", "/api/gpsGateway/gpsList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : vehicles(b, DrivingRoutes.visibleOrgIds(b, r))) {
                JsonObject g = listItem(b, v);
                g.addProperty("latitude", v.get("lat").getAsDouble());
                g.addProperty("longitude", v.get("lng").getAsDouble());
                out.add(g);
            }
            return out;
        });

        // The points of the time window; the latest point up to its end stands for "now".
        b.route("GET", "/api/gpsGateway/vehicleTrack", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            long start = Long.parseLong(r.require("startEpochSec"));
            long end = Long.parseLong(r.require("endEpochSec"));
            List<JsonObject> all = points(b, Store.str(v, "vehicleId"));
            JsonArray points = new JsonArray();
            JsonObject last = null;
            double km = 0;
            JsonObject prev = null;
            long midnight = LocalDate.now(DrivingRoutes.ZONE).atStartOfDay(DrivingRoutes.ZONE).toEpochSecond();
            for (JsonObject p : all) {
                long t = p.get("loc_time").getAsLong();
                if (t >= start && t <= end) {
                    points.add(p);
                }
                if (t <= end) {
                    last = p;
                }
                if (t >= midnight && t <= end) {
                    km += prev == null ? 0 : distanceKm(prev, p);
                    prev = p;
                }
            }
            if (last == null) {
                last = new JsonObject();
                last.addProperty("latitude", v.get("lat").getAsDouble());
                last.addProperty("longitude", v.get("lng").getAsDouble());
                last.addProperty("speed", 0);
                last.addProperty("loc_time", 0);
            }
            JsonObject figures = figures(b, v);
            JsonObject out = new JsonObject();
            out.addProperty("vehicleId", Store.str(v, "vehicleId"));
            out.addProperty("licensePlate", Store.str(v, "licensePlate"));
            out.addProperty("brandName", Store.str(v, "brandName"));
            out.addProperty("imgUrl", Store.str(v, "imgUrl"));
            out.addProperty("vehicleStatus", Store.str(v, "vehicleStatus"));
            out.addProperty("vehicleStatusStr", statusText(Store.str(v, "vehicleStatus")));
            out.addProperty("location", Store.str(figures, "location"));
            out.addProperty("todayMileage", String.format(Locale.ROOT, "%.1fkm", km));
            out.addProperty("avgFuelConsumption", String.format(Locale.ROOT, "%.1fL/100km", figures.get("fuelPer100km").getAsDouble()));
            out.addProperty("batteryVoltage", Store.str(figures, "batteryVoltage"));
            out.addProperty("instFuelConsumption", Store.str(figures, "instFuelConsumption"));
            out.addProperty("speed", String.format(Locale.ROOT, "%.0fkm/h", last.get("speed").getAsDouble()));
            out.addProperty("totalMileage", String.valueOf(v.get("mileage").getAsLong()));
            out.add("lastTrackPoint", last);
            out.add("points", points);
            return out;
        });

        // Whole days from startDate to endDate (yyyy-MM-dd), at most three, none after yesterday.
        b.route("GET", "/api/gpsGateway/trackPlayback", r -> {
            JsonObject v = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            LocalDate from = DrivingRoutes.date(r.require("startDate"));
            LocalDate to = DrivingRoutes.date(r.require("endDate"));
            if (from.isAfter(to)) {
                throw new Backend.ApiError("90008", "开始时间不能大于结束时间");
            }
            if (to.isAfter(from.plusDays(2))) {
                throw new Backend.ApiError("90008", "开始时间和结束时间间隔不能大于2天");
            }
            long start = from.atStartOfDay(DrivingRoutes.ZONE).toEpochSecond();
            long end = to.plusDays(1).atStartOfDay(DrivingRoutes.ZONE).toEpochSecond();
            JsonArray points = new JsonArray();
            double km = 0;
            double speeds = 0;
            JsonObject prev = null;
            for (JsonObject p : points(b, Store.str(v, "vehicleId"))) {
                long t = p.get("loc_time").getAsLong();
                if (t >= start && t < end) {
                    km += prev == null ? 0 : distanceKm(prev, p);
                    speeds += p.get("speed").getAsDouble();
                    prev = p;
                    points.add(p);
                }
            }
            double rate = figures(b, v).get("fuelPer100km").getAsDouble();
            JsonObject out = new JsonObject();
            out.addProperty("licensePlate", Store.str(v, "licensePlate"));
            out.addProperty("totalSize", points.size());
            out.addProperty("totalMileage", String.format(Locale.ROOT, "%.1f", km));
            out.addProperty("totalFuelConsumption", String.format(Locale.ROOT, "%.1f", km * rate / 100));
            out.addProperty("avgFuelConsumption", String.format(Locale.ROOT, "%.1f", points.size() == 0 ? 0 : rate));
            out.addProperty("avgSpeed", String.format(Locale.ROOT, "%.1f", points.size() == 0 ? 0 : speeds / points.size()));
            out.add("points", points);
            return out;
        });
    }

    /** The vehicles of the given orgs. */
    private static List<JsonObject> vehicles(Backend b, List<String> orgIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("vehicles")) {
            if (orgIds.contains(Store.str(e.getAsJsonObject(), "orgId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A vehicle as the list and map beans read it. */
    private static JsonObject listItem(Backend b, JsonObject v) {
        JsonObject out = v.deepCopy();
        out.remove("remarkPics");
        out.add("faultCodeList", FaultsRoutes.codeInfos(b, Store.str(v, "vehicleId")));
        return out;
    }

    /** The archive (MyVehicleDetailsBean.VehicledetailsBean). */
    private static JsonObject details(Backend b, JsonObject v) {
        String id = Store.str(v, "vehicleId");
        JsonObject d = new JsonObject();
        for (String f : Arrays.asList("vehicleId", "vin", "serialNum", "imgUrl", "brandName", "orgId", "orgName",
                "mainUserId", "mainUserName", "orgVehicleTypeId", "orgVehicleTypeName", "pidLMBrand", "pidLMUsage",
                "modifiedFactory", "remark", "vehicleStatus")) {
            d.addProperty(f, Store.str(v, f));
        }
        d.addProperty("plateNumber", Store.str(v, "licensePlate"));
        d.addProperty("engineNumber", Store.str(v, "engineNum"));
        d.addProperty("cdtSerialNumber", Store.str(v, "cdtId"));
        d.addProperty("pidLMBrandStr", description(b, "lmBrands", Store.str(v, "pidLMBrand")));
        d.addProperty("pidLMVehicleStr", description(b, "lmVehicles", Store.str(v, "pidLMVehicle")));
        d.addProperty("pidLMUsageStr", description(b, "lmUsages", Store.str(v, "pidLMUsage")));
        d.addProperty("maintainTitle", MaintainRoutes.planName(b, id));
        d.addProperty("alertCount", String.valueOf(Integer.bitCount(v.get("light").getAsInt())));
        d.addProperty("faultCount", b.store.where("faultCodes", Map.of("vehicleId", id)).size());
        d.add("faultCodeList", FaultsRoutes.codeInfos(b, id));
        org(b, v, d);
        d.add("remarkPics", pics(v).deepCopy());
        return d;
    }

    /** Adds the vehicle's org chat group, when there is one. */
    private static void org(Backend b, JsonObject v, JsonObject d) {
        JsonObject group = b.store.find("chatGroups", "orgId", Store.str(v, "orgId"));
        d.addProperty("emGroupId", group == null ? "" : Store.str(group, "emGroupId"));
    }

    /** The vehicle's remark pictures (an empty list when it has none yet). */
    private static JsonArray pics(JsonObject v) {
        if (!v.has("remarkPics")) {
            v.add("remarkPics", new JsonArray());
        }
        return v.getAsJsonArray("remarkPics");
    }

    private static String description(Backend b, String table, String uuid) {
        JsonObject code = uuid.isEmpty() ? null : b.store.find(table, "uuid", uuid);
        return code == null ? "" : Store.str(code, "description");
    }

    /**
     * The user's rights in the org: those of the nearest org at or above it that they belong to
     * ("orgMembers"); null when they belong to none.
     */
    static String orgRole(Backend b, String orgId, String userId) {
        JsonObject org = b.store.find("orgs", "uuid", orgId);
        while (org != null) {
            List<JsonObject> m = b.store.where("orgMembers", Map.of("orgId", Store.str(org, "uuid"), "userId", userId));
            if (!m.isEmpty()) {
                return Store.str(m.get(0), "orgRole");
            }
            org = b.store.find("orgs", "uuid", Store.str(org, "parentId"));
        }
        return null;
    }

    private static JsonObject orgBean(JsonObject org) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", Store.str(org, "uuid"));
        out.addProperty("srcOrgId", Store.str(org, "uuid"));
        out.addProperty("pidOrgId", Store.str(org, "parentId"));
        out.addProperty("orgName", Store.str(org, "name"));
        return out;
    }

    private static JsonObject orgTree(Backend b, JsonObject org) {
        JsonObject out = orgBean(org);
        JsonArray children = new JsonArray();
        for (JsonObject child : b.store.where("orgs", Map.of("parentId", Store.str(org, "uuid")))) {
            children.add(orgTree(b, child));
        }
        out.add("childrenOrg", children);
        return out;
    }

    private static JsonArray types(Backend b, String orgId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : b.store.where("orgVehicleTypes", Map.of("orgId", orgId))) {
            JsonObject type = new JsonObject();
            type.addProperty("uuid", Store.str(t, "uuid"));
            type.addProperty("typeName", Store.str(t, "typeName"));
            out.add(type);
        }
        return out;
    }

    private static JsonObject cotel(Backend b, Backend.Request r, String vehicleId) throws Backend.ApiError {
        JsonObject v = DrivingRoutes.visibleVehicle(b, r, vehicleId);
        if (!"奔驰".equals(Store.str(v, "brandName"))) {
            throw new Backend.ApiError("90008", "该车辆不支持此功能");
        }
        JsonObject setting = b.store.find("cotelSettings", "vehicleId", vehicleId);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("vehicleId", vehicleId);
            setting.addProperty("status", "off");
            setting.addProperty("seq", 0);
            b.store.add("cotelSettings", setting);
        }
        return setting;
    }

    private static JsonObject figures(Backend b, JsonObject v) {
        JsonObject f = b.store.find("gpsFigures", "vehicleId", Store.str(v, "vehicleId"));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("fuelPer100km", 0);
        }
        return f;
    }

    private static String statusText(String status) {
        switch (status) {
            case "ignition_on":
                return "运行";
            case "ignition_off":
                return "熄火";
            default:
                return "离线";
        }
    }

    /** The vehicle's track points (PointsBean), oldest first, made from its trips. */
    private static List<JsonObject> points(Backend b, String vehicleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trip : b.store.where("trips", Map.of("vehicleId", vehicleId))) {
            LocalDate day = LocalDate.now(DrivingRoutes.ZONE).minusDays(trip.get("daysAgo").getAsLong());
            long start = day.atTime(LocalTime.parse(trip.get("start").getAsString())).atZone(DrivingRoutes.ZONE).toEpochSecond();
            long end = day.atTime(LocalTime.parse(trip.get("end").getAsString())).atZone(DrivingRoutes.ZONE).toEpochSecond();
            JsonArray path = trip.getAsJsonArray("path");
            double[] legs = new double[path.size()];
            for (int i = 1; i < path.size(); i++) {
                legs[i] = legs[i - 1] + distanceKm(at(path, i - 1), at(path, i));
            }
            double total = legs[path.size() - 1];
            double speed = total / ((end - start) / 3600.0);
            for (long t = start; t <= end; t += 60) {
                double done = total * (t - start) / (end - start);
                int i = 1;
                while (i < path.size() - 1 && legs[i] < done) {
                    i++;
                }
                double part = legs[i] == legs[i - 1] ? 0 : (done - legs[i - 1]) / (legs[i] - legs[i - 1]);
                JsonObject p = new JsonObject();
                p.addProperty("latitude", lat(path, i - 1) + (lat(path, i) - lat(path, i - 1)) * part);
                p.addProperty("longitude", lng(path, i - 1) + (lng(path, i) - lng(path, i - 1)) * part);
                p.addProperty("speed", Math.round(speed * 10) / 10.0);
                p.addProperty("loc_time", t);
                out.add(p);
            }
        }
        out.sort((x, y) -> Long.compare(x.get("loc_time").getAsLong(), y.get("loc_time").getAsLong()));
        return out;
    }

    private static double lat(JsonArray path, int i) {
        return path.get(i).getAsJsonArray().get(0).getAsDouble();
    }

    private static double lng(JsonArray path, int i) {
        return path.get(i).getAsJsonArray().get(1).getAsDouble();
    }

    private static JsonObject at(JsonArray path, int i) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", lat(path, i));
        p.addProperty("longitude", lng(path, i));
        return p;
    }

    /** Great-circle distance of two points in km. */
    static double distanceKm(JsonObject a, JsonObject c) {
        double la1 = Math.toRadians(a.get("latitude").getAsDouble());
        double la2 = Math.toRadians(c.get("latitude").getAsDouble());
        double dLat = la2 - la1;
        double dLng = Math.toRadians(c.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    /**
     * One page of the list, shaped like PageHelper's PageInfo (BasePageListBean); pageSize 0 means
     * every row on one page.
     */
    static JsonObject page(List<JsonObject> rows, Backend.Request r) {
        int pageNum = Math.max(1, r.getInt("pageNum", 1));
        int pageSize = r.getInt("pageSize", 20);
        int size = pageSize <= 0 ? Math.max(1, rows.size()) : pageSize;
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(rows.size(), pageNum * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("size", list.size());
        out.addProperty("total", rows.size());
        out.addProperty("pages", pages);
        out.addProperty("isFirstPage", pageNum == 1);
        out.addProperty("isLastPage", pageNum >= pages);
        out.addProperty("hasNextPage", pageNum < pages);
        out.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        out.addProperty("lastPage", pages);
        out.add("list", list);
        return out;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}
