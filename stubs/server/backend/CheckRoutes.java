/*
 * Registers the routine-check gateway routes on a Backend, with checklists read from the store's
 * "checkConfigs" and per-vehicle records held in "checkRecords" as JSON objects that the handlers
 * change in place under Backend's lock on the store. doRoutineCheck copies a checklist into a new
 * record, giving each item a fresh "ri-" id and each category its full score. The two update
 * routes find an item of an unconfirmed record through openItem, judge it, and recompute the
 * scores with score. confirmRoutineCheck refuses while any item has no "normal" value, then marks
 * the record confirmed and restamps its time. canTodayCheck and the by-vehicle list read records
 * back, comparing their occuredTime strings after parsing them with TIME.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Routine vehicle checks: checklists of an organisation ("checkConfigs", one general
 * list for every organisation), and the check records of a vehicle ("checkRecords"), each a copy
 * of its checklist whose items are filled in one by one and then confirmed with a note. An item
 * earns its score when it is judged normal; a category's score and the record's score add up.
 */
final class CheckRoutes {

    /** The app reads dates in this form (as local time). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000+0000'");
    /** The month list's query times. */
    private static final DateTimeFormatter QUERY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final String GENERAL = "cfg-general";

    private CheckRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/routineCheckGateway/canTodayCheck", r -> {
            JsonObject vehicle = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            JsonObject out = new JsonObject();
            out.addProperty("licensePlate", vehicle.get("licensePlate").getAsString());
            out.addProperty("orgId", vehicle.get("orgId").getAsString());
            JsonObject last = null;
            JsonObject today = null;
            for (JsonObject rec : records(b, vehicle.get("vehicleId").getAsString())) {
                if (last == null || time(rec).isAfter(time(last))) {
                    last = rec;
                }
                if (rec.get("confirmed").getAsBoolean() && time(rec).toLocalDate().equals(LocalDate.now())) {
                    today = rec;
                }
            }
            if (last != null) {
                out.addProperty("lastConfigId", last.get("userConfigId").getAsString());
                out.addProperty("lastConfigName", last.get("userConfigName").getAsString());
            }
            if (today != null) {
                out.addProperty("todayRecordId", today.get("recordId").getAsString());
                out.addProperty("dateTime", today.get("occuredTime").getAsString());
            }
            out.addProperty("routineCheckable", today == null);
            return out;
        });

        b.route("GET", "/api/routineCheckGateway/listRoutineCheckUserConfig", r -> {
            String orgId = r.require("orgId");
            DrivingRoutes.subOrgIds(b, r, orgId);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("checkConfigs")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("orgId").getAsString().isEmpty() || c.get("orgId").getAsString().equals(orgId)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userConfigId", c.get("userConfigId").getAsString());
                    row.addProperty("userConfigName", c.get("userConfigName").getAsString());
                    JsonArray categories = new JsonArray();
                    for (JsonElement cat : c.getAsJsonArray("categoryList")) {
                        JsonObject name = new JsonObject();
                        name.add("sysCategoryName", cat.getAsJsonObject().get("sysCategoryName"));
                        categories.add(name);
                    }
                    row.add("categoryList", categories);
                    out.add(row);
                }
            }
            return out;
        });

        // Starts today's check with the chosen checklist (none: the general one). An unfinished
        // check of today with the same list is taken up again; one with another list is dropped.
        b.route("POST", "/api/routineCheckGateway/doRoutineCheck", r -> {
            JsonObject vehicle = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId"));
            String vehicleId = vehicle.get("vehicleId").getAsString();
            String configId = r.get("userConfigId") == null || r.get("userConfigId").isEmpty() ? GENERAL : r.get("userConfigId");
            JsonObject config = b.store.find("checkConfigs", "userConfigId", configId);
            if (config == null || !(config.get("orgId").getAsString().isEmpty()
                    || config.get("orgId").getAsString().equals(vehicle.get("orgId").getAsString()))) {
                throw new Backend.ApiError("90008", "例检表不存在");
            }
            for (JsonObject rec : records(b, vehicleId)) {
                if (!time(rec).toLocalDate().equals(LocalDate.now())) {
                    continue;
                }
                if (rec.get("confirmed").getAsBoolean()) {
                    throw new Backend.ApiError("90008", "该车今日已例检");
                }
                if (rec.get("userConfigId").getAsString().equals(configId)) {
                    return rec.get("recordId").getAsString();
                }
                b.store.all("checkRecords").remove(rec);
            }
            JsonObject user = b.store.find("users", "uuid", b.userOf(r));
            JsonObject rec = new JsonObject();
            rec.addProperty("recordId", "rc-" + UUID.randomUUID());
            rec.addProperty("vehicleId", vehicleId);
            rec.addProperty("userConfigId", configId);
            rec.addProperty("userConfigName", config.get("userConfigName").getAsString());
            rec.addProperty("username", user.get("name").getAsString());
            rec.addProperty("occuredTime", LocalDateTime.now().format(TIME));
            rec.addProperty("confirmed", false);
            rec.addProperty("note", "");
            JsonArray categories = config.getAsJsonArray("categoryList").deepCopy();
            for (JsonElement cat : categories) {
                int full = 0;
                for (JsonElement item : cat.getAsJsonObject().getAsJsonArray("itemList")) {
                    JsonObject i = item.getAsJsonObject();
                    i.addProperty("itemId", "ri-" + UUID.randomUUID());
                    if (!i.has("editable")) {
                        i.addProperty("editable", false);
                    }
                    full += i.get("score").getAsInt();
                }
                cat.getAsJsonObject().addProperty("categoryFullScore", full);
            }
            rec.add("categoryList", categories);
            score(rec);
            b.store.add("checkRecords", rec);
            return rec.get("recordId").getAsString();
        });

        b.route("GET", "/api/routineCheckGateway/getRoutineCheckRecordDetail", r -> {
            JsonObject rec = b.store.find("checkRecords", "recordId", r.require("routineCheckRecordTitleId"));
            if (rec == null) {
                throw new Backend.ApiError("90008", "例检记录不存在");
            }
            JsonObject out = new JsonObject();
            out.add("username", rec.get("username"));
            out.add("time", rec.get("occuredTime"));
            out.add("score", rec.get("score"));
            out.add("note", rec.get("note"));
            out.add("categoryList", rec.get("categoryList"));
            return out;
        });

        // A measured value: a whole number 0–100, normal inside the item's range.
        b.route("POST", "/api/routineCheckGateway/updateRoutineCheckRecordItemEditable", r -> {
            JsonObject[] found = openItem(b, r.require("recordItemId"));
            JsonObject item = found[1];
            if (!item.get("editable").getAsBoolean()) {
                throw new Backend.ApiError("90008", "该项只能选择结果");
            }
            int value;
            try {
                value = Integer.parseInt(r.require("result"));
            } catch (NumberFormatException e) {
                value = -1;
            }
            if (value < 0 || value > 100) {
                throw new Backend.ApiError("90008", "请输入0~100的整数");
            }
            boolean normal = value >= item.get("min").getAsInt() && value <= item.get("max").getAsInt();
            item.addProperty("result", String.valueOf(value));
            item.addProperty("normal", normal);
            item.addProperty("errorMsg", normal ? "" : "不在标准范围" + item.get("min") + "~" + item.get("max") + "内");
            score(found[0]);
            JsonObject out = new JsonObject();
            out.addProperty("normal", normal);
            return out;
        });

        b.route("POST", "/api/routineCheckGateway/updateRoutineCheckRecordItemOptional", r -> {
            JsonObject[] found = openItem(b, r.require("recordItemId"));
            JsonObject item = found[1];
            String optionId = r.require("optionId");
            JsonObject option = null;
            if (item.has("options")) {
                for (JsonElement o : item.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("optionId").getAsString().equals(optionId)) {
                        option = o.getAsJsonObject();
                    }
                }
            }
            if (option == null) {
                throw new Backend.ApiError("90008", "该项没有这个选项");
            }
            boolean normal = option.get("normal").getAsBoolean();
            item.add("result", option.get("description"));
            item.addProperty("normal", normal);
            item.addProperty("errorMsg", normal || r.get("errorMsg") == null ? "" : r.get("errorMsg"));
            score(found[0]);
            return "保存成功";
        });

        // Submitting needs every item judged; the record then counts as done at this time.
        b.route("POST", "/api/routineCheckGateway/confirmRoutineCheck", r -> {
            JsonObject rec = b.store.find("checkRecords", "recordId", r.require("routineCheckRecordId"));
            if (rec == null) {
                throw new Backend.ApiError("90008", "例检记录不存在");
            }
            if (rec.get("confirmed").getAsBoolean()) {
                throw new Backend.ApiError("90008", "例检已提交");
            }
            int open = 0;
            for (JsonObject item : items(rec)) {
                if (item.get("normal") == null || item.get("normal").isJsonNull()) {
                    open++;
                }
            }
            if (open > 0) {
                throw new Backend.ApiError("90008", "还有" + open + "项未检查");
            }
            rec.addProperty("note", r.get("note") == null ? "" : r.get("note"));
            rec.addProperty("confirmed", true);
            rec.addProperty("occuredTime", LocalDateTime.now().format(TIME));
            return "提交成功";
        });

        // Confirmed checks of the vehicle in the time range, newest first.
        b.route("GET", "/api/routineCheckGateway/listRoutineCheckRecordsByVehicle", r -> {
            String vehicleId = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId")).get("vehicleId").getAsString();
            LocalDateTime start;
            LocalDateTime end;
            try {
                start = LocalDateTime.parse(r.require("startTime"), QUERY);
                end = LocalDateTime.parse(r.require("endTime"), QUERY);
            } catch (DateTimeParseException e) {
                throw new Backend.ApiError("90008", "时间格式错误");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject rec : records(b, vehicleId)) {
                if (rec.get("confirmed").getAsBoolean() && !time(rec).isBefore(start) && !time(rec).isAfter(end)) {
                    found.add(rec);
                }
            }
            found.sort((x, y) -> time(y).compareTo(time(x)));
            JsonArray out = new JsonArray();
            for (JsonObject rec : found) {
                JsonObject row = new JsonObject();
                row.add("recordId", rec.get("recordId"));
                row.add("occuredTime", rec.get("occuredTime"));
                row.add("score", rec.get("score"));
                out.add(row);
            }
            return out;
        });
    }

    private static List<JsonObject> records(Backend b, String vehicleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("checkRecords")) {
            if (e.getAsJsonObject().get("vehicleId").getAsString().equals(vehicleId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static LocalDateTime time(JsonObject rec) {
        return LocalDateTime.parse(rec.get("occuredTime").getAsString(), TIME);
    }

    private static List<JsonObject> items(JsonObject rec) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement cat : rec.getAsJsonArray("categoryList")) {
            for (JsonElement item : cat.getAsJsonObject().getAsJsonArray("itemList")) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    /** The record and the item with this id, if the record may still be changed. */
    private static JsonObject[] openItem(Backend b, String itemId) throws Backend.ApiError {
        for (JsonElement e : b.store.all("checkRecords")) {
            for (JsonObject item : items(e.getAsJsonObject())) {
                if (item.get("itemId").getAsString().equals(itemId)) {
                    if (e.getAsJsonObject().get("confirmed").getAsBoolean()) {
                        throw new Backend.ApiError("90008", "例检已提交，不能修改");
                    }
                    return new JsonObject[]{e.getAsJsonObject(), item};
                }
            }
        }
        throw new Backend.ApiError("90008", "检查项不存在");
    }

    /** Adds up the scores of the items judged normal, per category and for the record. */
    private static void score(JsonObject rec) {
        int total = 0;
        for (JsonElement cat : rec.getAsJsonArray("categoryList")) {
            int sum = 0;
            for (JsonElement item : cat.getAsJsonObject().getAsJsonArray("itemList")) {
                JsonElement normal = item.getAsJsonObject().get("normal");
                if (normal != null && !normal.isJsonNull() && normal.getAsBoolean()) {
                    sum += item.getAsJsonObject().get("score").getAsInt();
                }
            }
            cat.getAsJsonObject().addProperty("sysCategoryScore", sum);
            total += sum;
        }
        rec.addProperty("score", total);
    }
}
