package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.str;

/**
 * Faults: vehicles with current fault codes, their codes and clearing them, the
 * descriptions of a code (with pictures) and the history of codes grouped by system.
 * Collections: faultCodes (current codes a vehicle), faultCodeDescriptions (one a code and ECU),
 * faultPics, faultRecords (every occurrence).
 */
final class FaultsRoutes {

    /** The date format the app's dates are stored and sent in. */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private FaultsRoutes() {
    }

    static void register(Backend b) {
        // Vehicles with at least one current code, with their codes and the time of the newest.
        b.route("GET", "/api/vehicleGateway/breakdownVehicleList", r -> {
            JsonArray out = new JsonArray();
            List<String> orgs = DrivingRoutes.visibleOrgIds(b, r);
            for (JsonElement e : b.store.all("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                List<JsonObject> codes = currentCodes(b, str(v, "vehicleId"));
                if (codes.isEmpty() || !orgs.contains(str(v, "orgId"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String f : new String[] {"vehicleId", "licensePlate", "brandName", "serialNum", "vin", "mainUserName",
                        "phone", "orgName"}) {
                    row.add(f, v.get(f));
                }
                row.addProperty("imgUrl", "");
                JsonArray list = new JsonArray();
                String newest = "";
                for (JsonObject c : codes) {
                    list.add(c);
                    if (str(c, "occurTime").compareTo(newest) > 0) {
                        newest = str(c, "occurTime");
                    }
                }
                row.addProperty("faultTime", newest);
                row.add("faultCodeList", list);
                out.add(row);
            }
            return out;
        });

        b.route("POST", "/api/vehicleGateway/fault", r -> {
            JsonObject v = vehicle(b, r, r.require("vehicleIds"));
            JsonObject row = new JsonObject();
            row.add("vehicleId", v.get("vehicleId"));
            row.add("licensePlate", v.get("licensePlate"));
            row.add("mainUserName", v.get("mainUserName"));
            row.add("mainPhone", v.get("phone"));
            row.add("orgName", v.get("orgName"));
            JsonArray list = new JsonArray();
            for (JsonObject c : currentCodes(b, str(v, "vehicleId"))) {
                list.add(c);
            }
            row.add("faultCodeLIst", list);
            JsonArray out = new JsonArray();
            out.add(row);
            return out;
        });

        // Clearing removes the vehicle's current codes; their occurrences stay in the history.
        b.route("POST", "/api/faultCodeGateway/clearCurrentFaultCode", r -> {
            String vehicleId = str(vehicle(b, r, r.require("vehicleId")), "vehicleId");
            Iterator<JsonElement> it = b.store.all("faultCodes").iterator();
            int n = 0;
            while (it.hasNext()) {
                if (vehicleId.equals(str(it.next().getAsJsonObject(), "vehicleId"))) {
                    it.remove();
                    n++;
                }
            }
            if (n == 0) {
                throw new Backend.ApiError("90008", "该车辆没有故障码");
            }
            return "清除成功";
        });

        // The descriptions matching a code (one per ECU that knows it), as list rows.
        b.route("POST", "/fault-code/api/faultCodeGateway/queryFaultCodeList", r -> {
            JsonObject q = JsonParser.parseString(r.require("json")).getAsJsonObject();
            String display = str(q, "faultCodeDisplay");
            String code = str(q, "errorCode");
            if (code.isEmpty()) {
                throw new Backend.ApiError("90008", "缺少参数 errorCode");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("faultCodeDescriptions")) {
                JsonObject d = e.getAsJsonObject();
                if (code.equals(str(d, "errorCode")) && (display.isEmpty() || display.equals(str(d, "faultCodeDisplay")))) {
                    JsonObject row = new JsonObject();
                    row.add("faultCodeId", d.get("faultCodeId"));
                    row.add("name", d.get("description_ch"));
                    row.add("priority", d.get("priority"));
                    row.add("system", d.get("classifiedSystemName"));
                    row.add("type", d.get("lmEcuVerName"));
                    out.add(row);
                }
            }
            return out;
        });

        b.route("POST", "/api/maintainGateway/faultCodeDescription", r -> {
            JsonObject d = b.store.find("faultCodeDescriptions", "faultCodeId", r.require("faultCodeId"));
            if (d == null) {
                throw new Backend.ApiError("90008", "故障码不存在");
            }
            return detail(b, d);
        });

        // By code: the display kind and the code (faultCodeDisplay=SPN, errorCode=157).
        b.route("POST", "/api/maintainGateway/faultCodeDescriptionByDetail", r -> {
            String code = r.get("errorCode");
            String display = r.get("faultCodeDisplay");
            String fmi = r.get("fmi");
            String brand = r.get("lmBrandId");
            for (JsonElement e : b.store.all("faultCodeDescriptions")) {
                JsonObject d = e.getAsJsonObject();
                if (code != null && code.equals(str(d, "errorCode")) && str(d, "faultCodeDisplay").equals(display)
                        && (fmi == null || fmi.isEmpty() || fmi.equals(str(d, "fmi")))
                        && (brand == null || brand.isEmpty() || brand.equals(str(d, "lmBrandId")))) {
                    return detail(b, d);
                }
            }
            throw new Backend.ApiError("90008", "暂无该故障码的说明");
        });

        b.route("POST", "/api/faultCodeGateway/addPicPath", r -> {
            String pid = r.require("pidFaultCode");
            String type = r.require("faultPicType");
            String path = r.require("picPath");
            JsonObject d = b.store.find("faultCodeDescriptions", "faultCodeId", pid);
            if (d == null || str(d, "uuid").isEmpty()) {
                throw new Backend.ApiError("90008", "该故障码还未完善，暂不可编辑");
            }
            if (!type.equals("electric") && !type.equals("inst_pos")) {
                throw new Backend.ApiError("90008", "图片类型错误");
            }
            int max = type.equals("electric") ? 2 : 3;
            Map<String, String> same = new HashMap<>();
            same.put("pidFaultCode", pid);
            same.put("faultPicType", type);
            if (b.store.where("faultPics", same).size() >= max) {
                throw new Backend.ApiError("90008", "图片已达上限");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("uuid", UUID.randomUUID().toString());
            pic.addProperty("pidFaultCode", pid);
            pic.addProperty("faultPicType", type);
            pic.addProperty("picPath", path);
            pic.addProperty("status", 1);
            pic.addProperty("createdTime", OffsetDateTime.now().format(DATE_TIME));
            b.store.add("faultPics", pic);
            return pic;
        });

        // History: a vehicle's occurrences in the date range, one row a code with its count.
        b.route("POST", "/api/faultCodeGateway/listFaultCodeGroupBySystem/vehicle", r -> {
            JsonObject v = vehicle(b, r, r.require("vehicleId"));
            LocalDate from = LocalDate.parse(r.require("startTime"));
            LocalDate to = LocalDate.parse(r.require("endTime"));
            if (from.isAfter(to)) {
                throw new Backend.ApiError("90008", "开始时间不能晚于结束时间");
            }
            Map<String, JsonObject> byCode = new LinkedHashMap<>();
            for (JsonObject rec : records(b, str(v, "vehicleId"), null)) {
                LocalDate day = OffsetDateTime.parse(str(rec, "occurredTime"), DATE_TIME).toLocalDate();
                if (day.isBefore(from) || day.isAfter(to)) {
                    continue;
                }
                JsonObject row = byCode.get(str(rec, "faultCodeId"));
                if (row == null) {
                    row = rec.deepCopy();
                    row.remove("address");
                    row.remove("driverName");
                    row.addProperty("recordNum", 0);
                    byCode.put(str(rec, "faultCodeId"), row);
                }
                row.addProperty("recordNum", row.get("recordNum").getAsInt() + 1);
            }
            JsonArray list = new JsonArray();
            byCode.values().forEach(list::add);
            JsonObject out = new JsonObject();
            List<JsonObject> codes = currentCodes(b, str(v, "vehicleId"));
            out.addProperty("lmBrandId", codes.isEmpty() ? "" : str(codes.get(0), "lmBrandId"));
            out.add("vehicleFaultRecordList", list);
            return out;
        });

        // The occurrences of one code on one vehicle, newest first.
        b.route("POST", "/api/faultCodeGateway/listFaultCodeRecord", r -> {
            JsonObject v = vehicle(b, r, r.require("vehicleId"));
            JsonArray out = new JsonArray();
            for (JsonObject rec : records(b, str(v, "vehicleId"), r.require("faultCodeId"))) {
                JsonObject row = new JsonObject();
                row.add("dateTime", rec.get("occurredTime"));
                row.add("address", rec.get("address"));
                row.add("driverName", rec.get("driverName"));
                out.add(row);
            }
            return out;
        });
    }

    /** The vehicle, if it lies in the caller's orgs. */
    static JsonObject vehicle(Backend b, Backend.Request r, String vehicleId) throws Backend.ApiError {
        return DrivingRoutes.visibleVehicle(b, r, vehicleId);
    }

    private static List<JsonObject> currentCodes(Backend b, String vehicleId) {
        Map<String, String> q = new HashMap<>();
        q.put("vehicleId", vehicleId);
        return b.store.where("faultCodes", q);
    }

    /**
     * A vehicle's current codes as the app's MaintainFaultCodInfoBean: the description the code points
     * to (or the code's own message when it has none), the code itself and when it was reported.
     */
    static JsonArray codeInfos(Backend b, String vehicleId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : currentCodes(b, vehicleId)) {
            JsonObject d = b.store.find("faultCodeDescriptions", "faultCodeId", str(c, "faultCodeId"));
            JsonObject info = d == null ? new JsonObject() : d.deepCopy();
            info.add("uuid", d == null ? c.get("uuid") : d.get("faultCodeId"));
            if (d == null) {
                info.add("spn", "SPN".equals(str(c, "faultCodeDisplay")) ? c.get("errorCode") : null);
                info.add("fmi", c.get("fmi"));
                info.add("description_ch", c.get("faultMsg"));
                info.add("classifiedSystemName", c.get("moduleName"));
            }
            info.add("faultCodeDisplay", c.get("faultCodeDisplay"));
            info.add("errorCode", c.get("errorCode"));
            info.add("modifiedTime", c.get("occurTime"));
            out.add(info);
        }
        return out;
    }

    /** A vehicle's occurrences (of one code, or all when faultCodeId is null), newest first. */
    private static List<JsonObject> records(Backend b, String vehicleId, String faultCodeId) {
        Map<String, String> q = new HashMap<>();
        q.put("vehicleId", vehicleId);
        if (faultCodeId != null) {
            q.put("faultCodeId", faultCodeId);
        }
        List<JsonObject> out = new ArrayList<>(b.store.where("faultRecords", q));
        out.sort(Comparator.comparing((JsonObject o) -> OffsetDateTime.parse(str(o, "occurredTime"), DATE_TIME)).reversed());
        return out;
    }

    /** A description as FaultCodeDetail, with the pictures attached to it. */
    private static JsonObject detail(Backend b, JsonObject d) {
        JsonObject out = d.deepCopy();
        JsonArray pics = new JsonArray();
        if (!str(d, "uuid").isEmpty()) {
            Map<String, String> q = new HashMap<>();
            q.put("pidFaultCode", str(d, "faultCodeId"));
            b.store.where("faultPics", q).forEach(pics::add);
        }
        out.add("faultPics", pics);
        return out;
    }
}
