package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import static backend.Store.str;

/**
 * Driving data, signal trends, event history and vehicle alerts. Vehicles and orgs come
 * from fleet.json; the per-vehicle records from driving.json. Event times and signal samples are
 * kept relative to the current day (daysAgo + time, a value for each hour of the day), so the
 * history always reaches up to today.
 */
final class DrivingRoutes {

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final List<String> EVENT_TYPES = Arrays.asList("VEHICLE_STATUS", "DRIVING_BEHAVIOR", "VEHICLE_ALERT");

    private DrivingRoutes() {
    }

    static void register(Backend b) {
        // A vehicle's driving data, grouped in categories in their stored order.
        b.route("POST", "/api/vehicleGateway/drivingData", r -> {
            String vehicleId = visibleVehicle(b, r, r.require("vehicleId")).get("vehicleId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("drivingItems")) {
                if (vehicleId.equals(e.getAsJsonObject().get("vehicleId").getAsString())) {
                    out.add(e);
                }
            }
            return out;
        });

        b.route("GET", "/api/drivingDataGateway/signalRedefineList", r -> {
            JsonObject out = new JsonObject();
            out.add("listSignalRedefine", b.store.all("signalRedefines"));
            return out;
        });

        // One sample an hour of the range (not in the future), read from the vehicle's profile.
        b.route("GET", "/api/drivingDataGateway/vehicleSignalDataStream", r -> {
            JsonObject vehicle = visibleVehicle(b, r, r.require("vehicleId"));
            String redefineId = r.require("redefineId");
            JsonObject signal = b.store.find("signalRedefines", "redefineId", redefineId);
            if (signal == null) {
                throw new Backend.ApiError("90008", "没有这个信号");
            }
            LocalDateTime start = dateTime(r.require("startTime"));
            LocalDateTime end = dateTime(r.require("endTime"));
            if (end.isBefore(start)) {
                throw new Backend.ApiError("90008", "结束时间不能早于开始时间");
            }
            LocalDateTime now = LocalDateTime.now(ZONE);
            if (end.isAfter(now)) {
                end = now;
            }
            JsonObject object = new JsonObject();
            object.addProperty("vehicleId", vehicle.get("vehicleId").getAsString());
            object.addProperty("redefineId", redefineId);
            object.addProperty("redefineName", signal.get("redefineName").getAsString());
            JsonArray dataList = new JsonArray();
            JsonObject profile = null;
            for (JsonElement e : b.store.all("signalProfiles")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("vehicleId").getAsString().equals(object.get("vehicleId").getAsString())
                        && p.get("redefineId").getAsString().equals(redefineId)) {
                    profile = p;
                }
            }
            if (profile != null) {
                JsonArray hourly = profile.getAsJsonArray("hourly");
                LocalDateTime t = start.withMinute(0).withSecond(0).withNano(0);
                if (t.isBefore(start)) {
                    t = t.plusHours(1);
                }
                for (; !t.isAfter(end); t = t.plusHours(1)) {
                    JsonObject sample = new JsonObject();
                    sample.addProperty("timeStamp", t.atZone(ZONE).toInstant().toEpochMilli());
                    sample.addProperty("value", hourly.get(t.getHour()).getAsFloat());
                    dataList.add(sample);
                }
            }
            JsonObject out = new JsonObject();
            out.add("object", object);
            out.add("dataList", dataList);
            return out;
        });

        // Days with events, oldest first, each day's events in time order. Without a direction:
        // the days up to startDate; "1": the days before startDate; "0": the days after it. Whole
        // days until pageSize events.
        b.route("GET", "/api/eventGateway/eventInfo/", r -> {
            String vehicleId = visibleVehicle(b, r, r.require("vehicleId")).get("vehicleId").getAsString();
            LocalDate startDate = date(r.require("startDate"));
            int pageSize = r.getInt("pageSize", 20);
            String direction = r.get("direction");
            if (direction != null && !direction.equals("0") && !direction.equals("1")) {
                throw new Backend.ApiError("90008", "direction 只能是0或1");
            }
            String eventType = r.get("eventType");
            if (eventType != null && !eventType.isEmpty() && !EVENT_TYPES.contains(eventType)) {
                throw new Backend.ApiError("90008", "没有这个事件类型");
            }
            TreeMap<LocalDate, List<JsonObject>> days = new TreeMap<>();
            LocalDate today = LocalDate.now(ZONE);
            for (JsonElement e : b.store.all("events")) {
                JsonObject ev = e.getAsJsonObject();
                if (!vehicleId.equals(ev.get("vehicleId").getAsString())
                        || (eventType != null && !eventType.isEmpty() && !eventType.equals(ev.get("eventType").getAsString()))) {
                    continue;
                }
                LocalDate day = today.minusDays(ev.get("daysAgo").getAsInt());
                boolean inPage = direction == null ? !day.isAfter(startDate)
                        : direction.equals("1") ? day.isBefore(startDate) : day.isAfter(startDate);
                if (inPage) {
                    days.computeIfAbsent(day, d -> new ArrayList<>()).add(ev);
                }
            }
            // Paging back takes the days nearest startDate, i.e. the newest ones.
            List<LocalDate> order = new ArrayList<>("0".equals(direction) ? days.navigableKeySet() : days.descendingKeySet());
            List<LocalDate> page = new ArrayList<>();
            int count = 0;
            for (LocalDate day : order) {
                if (count >= pageSize) {
                    break;
                }
                page.add(day);
                count += days.get(day).size();
            }
            page.sort(null);
            JsonArray byDate = new JsonArray();
            for (LocalDate day : page) {
                List<JsonObject> evs = days.get(day);
                evs.sort((x, y) -> x.get("time").getAsString().compareTo(y.get("time").getAsString()));
                JsonArray list = new JsonArray();
                for (JsonObject ev : evs) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("occurredTime", day.atTime(LocalTime.parse(ev.get("time").getAsString()))
                            .atZone(ZONE).toInstant().toEpochMilli());
                    vo.addProperty("eventType", ev.get("eventType").getAsString());
                    vo.addProperty("address", ev.get("address").getAsString());
                    vo.addProperty("eventAvatar", ev.get("eventAvatar").getAsString());
                    vo.addProperty("eventMessage", ev.get("eventMessage").getAsString());
                    list.add(vo);
                }
                JsonObject d = new JsonObject();
                d.addProperty("date", day.toString());
                d.add("eventVOList", list);
                byDate.add(d);
            }
            JsonObject out = new JsonObject();
            out.addProperty("bottomFlag", page.size() == order.size());
            out.add("eventByDateVOList", byDate);
            return out;
        });

        // Vehicles with at least one alert, filtered and paged.
        b.route("GET", "/api/vehicleGateway/alertVehicles", r -> {
            int pageNum = r.getInt("pageNum", 1);
            int pageSize = r.getInt("pageSize", 20);
            if (pageNum < 1 || pageSize < 1) {
                throw new Backend.ApiError("90008", "分页参数错误");
            }
            List<String> orgIds = r.get("orgId") == null || r.get("orgId").isEmpty()
                    ? visibleOrgIds(b, r) : subOrgIds(b, r, r.get("orgId"));
            String queryCode = r.get("queryCode") == null ? "" : r.get("queryCode").toUpperCase(Locale.ROOT);
            String typeId = r.get("orgVehicleTypeId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.store.all("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                if (orgIds.contains(v.get("orgId").getAsString()) && matches(v, queryCode)
                        && (typeId == null || typeId.isEmpty() || typeId.equals(str(v, "orgVehicleTypeId")))) {
                    JsonObject w = warningVehicle(b, v);
                    if (w.getAsJsonArray("alertVOList").size() > 0) {
                        found.add(w);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                out.add(found.get(i));
            }
            return out;
        });

        b.route("GET", "/api/vehicleGateway/vehicleAlert", r ->
                warningVehicle(b, visibleVehicle(b, r, r.require("vehicleId"))));
    }

    /** The vehicle with its alerts, as WarningVehiclesBean. */
    private static JsonObject warningVehicle(Backend b, JsonObject v) {
        JsonObject w = new JsonObject();
        w.addProperty("vehicleId", v.get("vehicleId").getAsString());
        w.addProperty("licensePlate", str(v, "licensePlate"));
        w.addProperty("brandName", str(v, "brandName"));
        w.addProperty("serialNum", str(v, "serialNum"));
        w.addProperty("vin", str(v, "vin"));
        w.addProperty("driverName", str(v, "mainUserName"));
        w.addProperty("imgurl", str(v, "physicalPicPath"));
        w.addProperty("orgName", str(v, "orgName"));
        w.addProperty("phone", str(v, "phone"));
        JsonArray alerts = new JsonArray();
        for (JsonElement e : b.store.all("alerts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("vehicleId").getAsString().equals(v.get("vehicleId").getAsString())) {
                JsonObject vo = new JsonObject();
                vo.addProperty("eventMessage", a.get("eventMessage").getAsString());
                vo.addProperty("currentValue", a.get("currentValue").getAsString());
                vo.addProperty("unit", a.get("unit").getAsString());
                alerts.add(vo);
            }
        }
        w.add("alertVOList", alerts);
        return w;
    }

    /** Plate, VIN or serial number contains the (upper-cased) search text. */
    static boolean matches(JsonObject v, String code) {
        return code.isEmpty() || str(v, "licensePlate").toUpperCase(Locale.ROOT).contains(code)
                || str(v, "vin").toUpperCase(Locale.ROOT).contains(code)
                || str(v, "serialNum").toUpperCase(Locale.ROOT).contains(code);
    }

    /** The caller's org and all orgs below it. */
    static List<String> visibleOrgIds(Backend b, Backend.Request r) {
        JsonObject user = b.store.find("users", "uuid", b.userOf(r));
        List<String> ids = new ArrayList<>();
        if (user != null && user.has("orgId")) {
            ids.add(user.get("orgId").getAsString());
            for (int i = 0; i < ids.size(); i++) {
                for (JsonElement e : b.store.all("orgs")) {
                    JsonObject o = e.getAsJsonObject();
                    if (ids.get(i).equals(str(o, "parentId"))) {
                        ids.add(o.get("uuid").getAsString());
                    }
                }
            }
        }
        return ids;
    }

    /** An org the caller can see and the orgs below it. */
    static List<String> subOrgIds(Backend b, Backend.Request r, String orgId) throws Backend.ApiError {
        List<String> visible = visibleOrgIds(b, r);
        int at = visible.indexOf(orgId);
        if (at < 0) {
            throw new Backend.ApiError("90008", "没有这个组织的权限");
        }
        List<String> ids = new ArrayList<>();
        ids.add(orgId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonElement e : b.store.all("orgs")) {
                JsonObject o = e.getAsJsonObject();
                if (ids.get(i).equals(str(o, "parentId"))) {
                    ids.add(o.get("uuid").getAsString());
                }
            }
        }
        return ids;
    }

    /** The vehicle, if it is in one of the caller's orgs. */
    static JsonObject visibleVehicle(Backend b, Backend.Request r, String vehicleId) throws Backend.ApiError {
        JsonObject v = b.store.find("vehicles", "vehicleId", vehicleId);
        if (v == null || !visibleOrgIds(b, r).contains(str(v, "orgId"))) {
            throw new Backend.ApiError("90008", "车辆不存在");
        }
        return v;
    }

    static LocalDate date(String s) throws Backend.ApiError {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            throw new Backend.ApiError("90008", "日期格式错误: " + s);
        }
    }

    /** An ISO date-time with offset (as joda's DateTime.toString() writes it), in local time. */
    private static LocalDateTime dateTime(String s) throws Backend.ApiError {
        try {
            return OffsetDateTime.parse(s).atZoneSameInstant(ZONE).toLocalDateTime();
        } catch (DateTimeParseException e) {
            throw new Backend.ApiError("90008", "时间格式错误: " + s);
        }
    }

}
