package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Store.str;

/**
 * Maintenance reminders and plans. An org keeps plans (maintainTitles with their
 * maintainTemplateItems); a vehicle bound to a plan (vehicleMaintainPlans) keeps its own items
 * (vehicleMaintainItems) with the km, date and engine hours of their last maintenance. What is
 * left until the next one is worked out from the vehicle's mileage and engineHours; an item is
 * due within 2000 km, 30 days or 50 hours. maintainDue holds the vehicles with a due item (the
 * home tab counts it).
 */
final class MaintainRoutes {

    static final int KM_MARGIN = 2000;
    static final int DAY_MARGIN = 30;
    static final int HOUR_MARGIN = 50;
    static final String[] ITEM_FIELDS = {"sysMaintainModuleId", "sysMaintainModuleName", "sysMaintainItemId",
            "sysMaintainItemName", "kmInterval", "monthInterval", "hourInterval", "num", "unit", "materialModelSpecification"};

    private MaintainRoutes() {
    }

    static void register(Backend b) {
        for (JsonElement e : b.store.all("vehicles")) {
            refreshDue(b, str(e.getAsJsonObject(), "vehicleId"));
        }

        // Vehicles with a due item, filtered by org (with its sub-orgs), vehicle type and text.
        b.route("GET", "/api/maintainGateway/maintainRemindVehicles", r -> {
            String orgId = r.get("orgId");
            String type = r.get("orgVehicleTypeId");
            String text = r.get("queryCode");
            JsonObject typeRecord = empty(type) ? null : b.store.find("orgVehicleTypes", "uuid", type);
            List<String> orgs = DrivingRoutes.visibleOrgIds(b, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                if (!orgs.contains(str(v, "orgId")) || !empty(orgId) && !inOrg(b, str(v, "orgId"), orgId)) {
                    continue;
                }
                if (!empty(type) && (typeRecord == null || !str(typeRecord, "typeName").equals(str(v, "orgVehicleTypeName")))) {
                    continue;
                }
                if (!empty(text) && !matches(v, text)) {
                    continue;
                }
                JsonArray due = new JsonArray();
                for (JsonObject item : items(b, str(v, "vehicleId"))) {
                    JsonObject status = status(b, v, item);
                    if (status.get("needMaintain").getAsBoolean()) {
                        status.remove("displayedVehicleMaintainInfo");
                        due.add(status);
                    }
                }
                if (due.size() == 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String f : new String[] {"vehicleId", "licensePlate", "vin", "serialNum", "brandName", "orgId", "orgName",
                        "orgVehicleTypeName", "mainUserName", "phone"}) {
                    row.add(f, v.get(f));
                }
                row.addProperty("maintainTitle", planName(b, str(v, "vehicleId")));
                row.add("vehicleMaintainStatusList", due);
                out.add(row);
            }
            return out;
        });

        // The vehicle's items by module, each with what is left in every dimension.
        b.route("POST", "/api/maintainGateway/vehicleMaintainStatus", r -> {
            JsonObject v = FaultsRoutes.vehicle(b, r, r.require("vehicleId"));
            Map<String, JsonObject> modules = new LinkedHashMap<>();
            for (JsonObject item : items(b, str(v, "vehicleId"))) {
                module(modules, item, "items").getAsJsonArray("items").add(status(b, v, item));
            }
            JsonArray out = new JsonArray();
            modules.values().forEach(out::add);
            return out;
        });

        // Recording maintenance: each item sent is done now, with the settings the user edited.
        b.route("POST", "/api/maintainGateway/doVehicleMaintain", r -> {
            JsonObject body = JsonParser.parseString(r.require("json")).getAsJsonObject();
            JsonObject v = FaultsRoutes.vehicle(b, r, str(body, "vehicleId"));
            JsonArray done = body.has("vehicleMaintainStatusList") ? body.getAsJsonArray("vehicleMaintainStatusList") : new JsonArray();
            if (done.size() == 0) {
                throw new Backend.ApiError("90008", "请先选择已保养的项目");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : done) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject item = b.store.find("vehicleMaintainItems", "uuid", str(sent, "uuid"));
                if (item == null || !str(v, "vehicleId").equals(str(item, "vehicleId"))) {
                    throw new Backend.ApiError("90008", "保养项目不存在");
                }
                checkIntervals(sent);
                if (sent.has("num") && !sent.get("num").isJsonNull() && sent.get("num").getAsDouble() < 1) {
                    throw new Backend.ApiError("90008", "数量不能为0");
                }
                found.add(item);
            }
            for (int i = 0; i < found.size(); i++) {
                JsonObject item = found.get(i);
                JsonObject sent = done.get(i).getAsJsonObject();
                for (String f : new String[] {"kmInterval", "monthInterval", "hourInterval", "materialModelSpecification"}) {
                    item.addProperty(f, empty(str(sent, f)) ? null : str(sent, f));
                }
                item.addProperty("num", sent.get("num").getAsDouble());
                item.addProperty("lastKm", v.get("mileage").getAsInt());
                item.addProperty("lastDate", LocalDate.now().toString());
                item.addProperty("lastHour", hours(b, str(v, "vehicleId")));
            }
            refreshDue(b, str(v, "vehicleId"));
            return "提交成功";
        });

        // The vehicle's plan: its name and items, with how far each is since its last maintenance.
        b.route("GET", "/api/maintainGateway/vehicleMaintainConfig", r -> {
            JsonObject v = FaultsRoutes.vehicle(b, r, r.require("vehicleId"));
            JsonObject plan = b.store.find("vehicleMaintainPlans", "vehicleId", str(v, "vehicleId"));
            JsonObject out = new JsonObject();
            if (plan != null) {
                JsonObject title = b.store.find("maintainTitles", "uuid", str(plan, "titleId"));
                out.add("configTitle", title == null ? null : titleInfo(title));
            }
            Map<String, JsonObject> modules = new LinkedHashMap<>();
            for (JsonObject item : items(b, str(v, "vehicleId"))) {
                JsonObject row = seeItem(item);
                row.addProperty("kmOffset", String.valueOf(v.get("mileage").getAsInt() - item.get("lastKm").getAsInt()));
                row.addProperty("monthOffset", String.valueOf(ChronoUnit.MONTHS.between(LocalDate.parse(str(item, "lastDate")), LocalDate.now())));
                row.addProperty("hourOffset", String.valueOf(hours(b, str(v, "vehicleId")) - item.get("lastHour").getAsInt()));
                module(modules, item, "itemList").getAsJsonArray("itemList").add(row);
            }
            JsonArray list = new JsonArray();
            modules.values().forEach(list::add);
            out.add("moduleList", list);
            return out;
        });

        // The plans of the org and the orgs above it, by name.
        b.route("GET", "/api/maintainGateway/orgMaintainConfigTitle", r -> {
            String orgId = r.require("orgId");
            String keyword = r.get("keyword");
            if (!DrivingRoutes.visibleOrgIds(b, r).contains(orgId)) {
                throw new Backend.ApiError("90008", "没有这个组织的权限");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("maintainTitles")) {
                JsonObject t = e.getAsJsonObject();
                if (inOrg(b, orgId, str(t, "orgId")) && (empty(keyword) || str(t, "titleName").contains(keyword))) {
                    out.add(titleInfo(t));
                }
            }
            return out;
        });

        // A plan's items by module.
        b.route("GET", "/api/maintainGateway/orgMaintainConfigContent", r -> {
            Map<String, JsonObject> modules = new LinkedHashMap<>();
            for (JsonObject t : templateItems(b, title(b, r.require("titleId")))) {
                JsonObject item = new JsonObject();
                for (String f : ITEM_FIELDS) {
                    item.add(f, t.get(f));
                }
                item.addProperty("kmOffset", "0");
                item.addProperty("monthOffset", "0");
                item.addProperty("hourOffset", "0");
                module(modules, t, "items").getAsJsonArray("items").add(item);
            }
            JsonArray out = new JsonArray();
            modules.values().forEach(out::add);
            return out;
        });

        // A plan's items for changing a vehicle to it: where the vehicle has the item already,
        // its own intervals and how far it is since the last maintenance.
        b.route("GET", "/api/maintainGateway/vehicleMaintainData", r -> {
            JsonObject v = FaultsRoutes.vehicle(b, r, r.require("vehicleId"));
            JsonObject title = title(b, r.require("titleId"));
            Map<String, JsonObject> modules = new LinkedHashMap<>();
            for (JsonObject t : templateItems(b, title)) {
                JsonObject own = ownItem(b, str(v, "vehicleId"), str(t, "sysMaintainItemId"));
                JsonObject row = seeItem(own == null ? t : own);
                row.addProperty("kmOffset", own == null ? "0" : String.valueOf(v.get("mileage").getAsInt() - own.get("lastKm").getAsInt()));
                row.addProperty("monthOffset", own == null ? "0"
                        : String.valueOf(ChronoUnit.MONTHS.between(LocalDate.parse(str(own, "lastDate")), LocalDate.now())));
                row.addProperty("hourOffset", own == null ? "0" : String.valueOf(hours(b, str(v, "vehicleId")) - own.get("lastHour").getAsInt()));
                module(modules, t, "itemList").getAsJsonArray("itemList").add(row);
            }
            JsonArray out = new JsonArray();
            modules.values().forEach(out::add);
            return out;
        });

        // Sets up the vehicle's plan with the items sent; each offset is how far the vehicle is
        // since that item's last maintenance.
        b.route("POST", "/api/maintainGateway/initVehicleMaintainConfig", r -> {
            JsonObject body = JsonParser.parseString(r.require("json")).getAsJsonObject();
            JsonObject v = FaultsRoutes.vehicle(b, r, str(body, "vehicleId"));
            JsonObject title = title(b, body.has("configTitle") && body.get("configTitle").isJsonObject()
                    ? str(body.getAsJsonObject("configTitle"), "uuid") : "");
            checkOrg(b, v, title);
            List<JsonObject> sent = new ArrayList<>();
            if (body.has("moduleList") && body.get("moduleList").isJsonArray()) {
                for (JsonElement m : body.getAsJsonArray("moduleList")) {
                    JsonObject module = m.getAsJsonObject();
                    if (module.has("itemList") && module.get("itemList").isJsonArray()) {
                        for (JsonElement i : module.getAsJsonArray("itemList")) {
                            JsonObject item = i.getAsJsonObject();
                            checkIntervals(item);
                            item.addProperty("sysMaintainModuleId", str(module, "sysMaintainModuleId"));
                            item.addProperty("sysMaintainModuleName", str(module, "sysMaintainModuleName"));
                            sent.add(item);
                        }
                    }
                }
            }
            if (sent.isEmpty()) {
                throw new Backend.ApiError("90008", "保养项目不能为空");
            }
            String vehicleId = str(v, "vehicleId");
            List<JsonObject> fresh = new ArrayList<>();
            for (JsonObject s : sent) {
                JsonObject t = templateItem(b, title, str(s, "sysMaintainItemId"));
                if (t == null) {
                    throw new Backend.ApiError("90008", "保养项目不属于该方案");
                }
                JsonObject item = newItem(vehicleId, t);
                for (String f : new String[] {"kmInterval", "monthInterval", "hourInterval"}) {
                    item.addProperty(f, empty(str(s, f)) ? null : str(s, f));
                }
                item.addProperty("lastKm", v.get("mileage").getAsInt() - intOf(s, "kmOffset"));
                item.addProperty("lastDate", LocalDate.now().minusMonths(intOf(s, "monthOffset")).toString());
                item.addProperty("lastHour", hours(b, vehicleId) - intOf(s, "hourOffset"));
                fresh.add(item);
            }
            bind(b, vehicleId, title, fresh);
            return "保养方案已设置";
        });

        // Binds the plan as it stands: the vehicle's items become the plan's, counted from now.
        b.route("POST", "/api/maintainGateway/bondOrgConfig", r -> {
            JsonObject v = FaultsRoutes.vehicle(b, r, r.require("vehicleId"));
            JsonObject title = title(b, r.require("titleId"));
            checkOrg(b, v, title);
            String vehicleId = str(v, "vehicleId");
            List<JsonObject> fresh = new ArrayList<>();
            for (JsonObject t : templateItems(b, title)) {
                JsonObject item = newItem(vehicleId, t);
                item.addProperty("lastKm", v.get("mileage").getAsInt());
                item.addProperty("lastDate", LocalDate.now().toString());
                item.addProperty("lastHour", hours(b, vehicleId));
                fresh.add(item);
            }
            bind(b, vehicleId, title, fresh);
            return "绑定成功";
        });
    }

    /** What is left of an item in each of its dimensions, and the most pressing due one. */
    private static JsonObject status(Backend b, JsonObject v, JsonObject item) {
        JsonObject out = item.deepCopy();
        out.remove("lastKm");
        out.remove("lastDate");
        out.remove("lastHour");
        JsonArray rows = new JsonArray();
        JsonObject shown = null;
        int km = intOf(item, "kmInterval");
        if (km > 0) {
            rows.add(row("milage", item.get("lastKm").getAsInt() + km - v.get("mileage").getAsInt(), KM_MARGIN));
        }
        int months = intOf(item, "monthInterval");
        if (months > 0) {
            LocalDate next = LocalDate.parse(str(item, "lastDate")).plusMonths(months);
            rows.add(row("time", (int) ChronoUnit.DAYS.between(LocalDate.now(), next), DAY_MARGIN));
        }
        int hours = intOf(item, "hourInterval");
        if (hours > 0) {
            rows.add(row("workingHour", item.get("lastHour").getAsInt() + hours - hours(b, str(v, "vehicleId")), HOUR_MARGIN));
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("alertFlag").getAsBoolean() && (shown == null || row.get("value").getAsInt() < shown.get("value").getAsInt())) {
                shown = row;
            }
        }
        out.add("vehicleMaintainInfoList", rows);
        out.add("displayedVehicleMaintainInfo", shown == null ? null : shown.deepCopy());
        out.addProperty("needMaintain", shown != null);
        return out;
    }

    private static JsonObject row(String dimension, int value, int margin) {
        JsonObject row = new JsonObject();
        row.addProperty("dimension", dimension);
        row.addProperty("value", value);
        row.addProperty("alertFlag", value <= margin);
        return row;
    }

    /** Keeps maintainDue in step with the vehicle's items. */
    private static void refreshDue(Backend b, String vehicleId) {
        Iterator<JsonElement> it = b.store.all("maintainDue").iterator();
        while (it.hasNext()) {
            if (vehicleId.equals(str(it.next().getAsJsonObject(), "vehicleId"))) {
                it.remove();
            }
        }
        JsonObject v = b.store.find("vehicles", "vehicleId", vehicleId);
        for (JsonObject item : items(b, vehicleId)) {
            if (status(b, v, item).get("needMaintain").getAsBoolean()) {
                JsonObject due = new JsonObject();
                due.addProperty("vehicleId", vehicleId);
                b.store.add("maintainDue", due);
                return;
            }
        }
    }

    /** Makes the plan the vehicle's, with these items in place of its old ones. */
    private static void bind(Backend b, String vehicleId, JsonObject title, List<JsonObject> fresh) {
        Iterator<JsonElement> it = b.store.all("vehicleMaintainItems").iterator();
        while (it.hasNext()) {
            if (vehicleId.equals(str(it.next().getAsJsonObject(), "vehicleId"))) {
                it.remove();
            }
        }
        fresh.forEach(i -> b.store.add("vehicleMaintainItems", i));
        JsonObject plan = b.store.find("vehicleMaintainPlans", "vehicleId", vehicleId);
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("vehicleId", vehicleId);
            b.store.add("vehicleMaintainPlans", plan);
        }
        plan.addProperty("titleId", str(title, "uuid"));
        refreshDue(b, vehicleId);
    }

    private static JsonObject newItem(String vehicleId, JsonObject template) {
        JsonObject item = new JsonObject();
        item.addProperty("uuid", UUID.randomUUID().toString());
        item.addProperty("vehicleId", vehicleId);
        for (String f : ITEM_FIELDS) {
            item.add(f, template.get(f));
        }
        return item;
    }

    private static void checkIntervals(JsonObject item) throws Backend.ApiError {
        if (intOf(item, "kmInterval") <= 0 && intOf(item, "monthInterval") <= 0 && intOf(item, "hourInterval") <= 0) {
            throw new Backend.ApiError("90008", "保养间隔三项内容至少填一项");
        }
    }

    private static void checkOrg(Backend b, JsonObject v, JsonObject title) throws Backend.ApiError {
        if (!inOrg(b, str(v, "orgId"), str(title, "orgId"))) {
            throw new Backend.ApiError("90008", "该保养方案不属于车辆所在组织");
        }
    }

    private static JsonObject title(Backend b, String titleId) throws Backend.ApiError {
        JsonObject t = b.store.find("maintainTitles", "uuid", titleId);
        if (t == null) {
            throw new Backend.ApiError("90008", "保养方案不存在");
        }
        return t;
    }

    private static JsonObject titleInfo(JsonObject title) {
        JsonObject out = new JsonObject();
        out.add("uuid", title.get("uuid"));
        out.add("titleName", title.get("titleName"));
        return out;
    }

    /** The name of the vehicle's plan, or "" without one (the vehicle detail shows it). */
    static String planName(Backend b, String vehicleId) {
        JsonObject plan = b.store.find("vehicleMaintainPlans", "vehicleId", vehicleId);
        JsonObject title = plan == null ? null : b.store.find("maintainTitles", "uuid", str(plan, "titleId"));
        return title == null ? "" : str(title, "titleName");
    }

    private static JsonObject seeItem(JsonObject item) {
        JsonObject row = new JsonObject();
        for (String f : new String[] {"sysMaintainItemId", "sysMaintainItemName", "kmInterval", "monthInterval", "hourInterval"}) {
            row.add(f, item.get(f));
        }
        return row;
    }

    /** The module entry for the item (made on first use) with an empty list under listName. */
    private static JsonObject module(Map<String, JsonObject> modules, JsonObject item, String listName) {
        return modules.computeIfAbsent(str(item, "sysMaintainModuleId"), k -> {
            JsonObject m = new JsonObject();
            m.add("sysMaintainModuleId", item.get("sysMaintainModuleId"));
            m.add("sysMaintainModuleName", item.get("sysMaintainModuleName"));
            m.add(listName, new JsonArray());
            return m;
        });
    }

    private static List<JsonObject> items(Backend b, String vehicleId) {
        Map<String, String> q = new HashMap<>();
        q.put("vehicleId", vehicleId);
        return b.store.where("vehicleMaintainItems", q);
    }

    private static JsonObject ownItem(Backend b, String vehicleId, String itemId) {
        Map<String, String> q = new HashMap<>();
        q.put("vehicleId", vehicleId);
        q.put("sysMaintainItemId", itemId);
        List<JsonObject> found = b.store.where("vehicleMaintainItems", q);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> templateItems(Backend b, JsonObject title) {
        Map<String, String> q = new HashMap<>();
        q.put("titleId", str(title, "uuid"));
        return b.store.where("maintainTemplateItems", q);
    }

    private static JsonObject templateItem(Backend b, JsonObject title, String itemId) {
        for (JsonObject t : templateItems(b, title)) {
            if (itemId.equals(str(t, "sysMaintainItemId"))) {
                return t;
            }
        }
        return null;
    }

    private static int hours(Backend b, String vehicleId) {
        JsonObject h = b.store.find("engineHours", "vehicleId", vehicleId);
        return h == null ? 0 : h.get("hours").getAsInt();
    }

    /** Whether org is the org wanted or lies below it. */
    private static boolean inOrg(Backend b, String org, String wanted) {
        for (int depth = 0; !empty(org) && depth < 20; depth++) {
            if (org.equals(wanted)) {
                return true;
            }
            JsonObject o = b.store.find("orgs", "uuid", org);
            org = o == null ? null : str(o, "parentId");
        }
        return false;
    }

    private static boolean matches(JsonObject v, String text) {
        for (String f : new String[] {"licensePlate", "vin", "serialNum", "brandName", "mainUserName", "phone"}) {
            if (str(v, f).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static int intOf(JsonObject o, String field) {
        String s = str(o, field).trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
