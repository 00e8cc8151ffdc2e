package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import static backend.Store.str;

/**
 * Repair workflow: repair orders reported from a chat or a vehicle ("repairOrders",
 * status REPORTED → ACCEPTED with the first plan → COMPLETED with the report), their plans
 * ("repairPrograms") and reports ("repairReports"), the parts catalogue ("parts") and the older
 * reports written on a plan ("legacyRepairReports"). A user sees the orders of the vehicles of
 * their organisation and the organisations below it. The path-id lookups (…/{id}) are registered
 * one per stored record, as the backend matches whole paths.
 */
final class RepairRoutes {

    /** The app reads dates in ISO 8601 with an offset. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final String GW = "/api/maintainGateway/";

    private RepairRoutes() {
    }

    static void register(Backend b) {
        detailRoute(b);
        programRoute(b);
        reportRoute(b);

        // Open orders (not completed) whose plate, number, fault, contact or brand holds the keyword.
        b.route("POST", GW + "maintenanceManagement", r -> {
            String keyword = lower(r.get("keyword"));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : visibleOrders(b, r)) {
                if (!"COMPLETED".equals(str(order, "orderStatus")) && matches(keyword, order,
                        "licensePlate", "seq", "malfunctionDescription", "contactName", "brandDescription")) {
                    orders.add(order);
                }
            }
            orders.sort((x, y) -> str(y, "createdTime").compareTo(str(x, "createdTime")));
            JsonArray out = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject row = new JsonObject();
                for (String f : new String[] {"seq", "licensePlate", "brandDescription", "physicalPicPath",
                        "malfunctionDescription", "contactName", "orderStatus", "createdTime"}) {
                    row.add(f, order.get(f));
                }
                row.addProperty("detailId", str(order, "uuid"));
                out.add(row);
            }
            return out;
        });

        // 故障报修: a new order for a vehicle the user sees; the vehicle's own data fills what was not typed.
        b.route("POST", GW + "maintenanceDetail/", r -> {
            JsonObject body = body(r);
            String vehicleId = str(body, "vehicleId");
            if (vehicleId.isEmpty()) {
                throw new Backend.ApiError("90008", "请先选择车辆");
            }
            JsonObject vehicle = b.store.find("vehicles", "vehicleId", vehicleId);
            if (vehicle == null || !visibleOrgs(b, r).contains(str(vehicle, "orgId"))) {
                throw new Backend.ApiError("90008", "车辆不存在");
            }
            chatType(str(body, "emChatType"));
            JsonObject order = new JsonObject();
            String uuid = "d-" + UUID.randomUUID().toString().substring(0, 8);
            order.addProperty("uuid", uuid);
            order.addProperty("seq", newSeq(b, "WX"));
            order.addProperty("vehicleId", vehicleId);
            order.addProperty("orgId", str(vehicle, "orgId"));
            order.addProperty("licensePlate", str(vehicle, "licensePlate"));
            order.addProperty("brandDescription", str(vehicle, "brandName"));
            order.addProperty("vin", or(str(body, "vin"), str(vehicle, "vin")));
            order.addProperty("engineNum", or(str(body, "engineNum"), str(vehicle, "engineNum")));
            order.addProperty("serialNum", or(str(body, "serialNum"), str(vehicle, "serialNum")));
            order.addProperty("vehicleVersion", str(body, "vehicleVersion"));
            order.addProperty("physicalPicPath", str(vehicle, "imgUrl"));
            order.addProperty("malfunctionDescription", str(body, "malfunctionDescription"));
            order.addProperty("contactId", str(body, "contactId"));
            order.addProperty("contactName", str(body, "contactName"));
            order.addProperty("orderStatus", "REPORTED");
            order.addProperty("emChatId", str(body, "emChatId"));
            order.addProperty("emChatType", str(body, "emChatType"));
            order.addProperty("creatorId", b.userOf(r));
            order.addProperty("createdTime", now());
            order.add("spotPhotoList", list(body, "spotPhotoList"));
            order.add("faultCodeList", list(body, "faultCodeList"));
            b.store.add("repairOrders", order);
            return chatInfo(order, uuid, str(order, "malfunctionDescription"));
        });

        // 维修方案: the first plan accepts the order.
        b.route("POST", GW + "maintenanceProgram", r -> {
            JsonObject body = body(r);
            JsonObject order = order(b, r, body);
            if ("COMPLETED".equals(str(order, "orderStatus"))) {
                throw new Backend.ApiError("90008", "该维修单已完成");
            }
            if (str(body, "malfunctionAnalysis").trim().isEmpty()) {
                throw new Backend.ApiError("90008", "请填写故障分析");
            }
            if (str(body, "maintenanceSolution").trim().isEmpty()) {
                throw new Backend.ApiError("90008", "请填写维修方案");
            }
            JsonObject user = b.store.find("users", "uuid", b.userOf(r));
            JsonObject program = new JsonObject();
            String uuid = "p-" + UUID.randomUUID().toString().substring(0, 8);
            program.addProperty("uuid", uuid);
            program.addProperty("detailId", str(order, "uuid"));
            program.addProperty("technicianId", str(user, "uuid"));
            program.addProperty("technicianName", str(user, "name"));
            program.addProperty("malfunctionAnalysis", str(body, "malfunctionAnalysis"));
            program.addProperty("maintenanceSolution", str(body, "maintenanceSolution"));
            program.add("solutionPictureList", list(body, "solutionPictureList"));
            program.addProperty("createdTime", now());
            b.store.add("repairPrograms", program);
            if ("REPORTED".equals(str(order, "orderStatus"))) {
                order.addProperty("orderStatus", "ACCEPTED");
            }
            return chatInfo(order, uuid, str(program, "maintenanceSolution"));
        });

        // 维修报告: completes the order, which then shows in the maintenance records.
        b.route("POST", GW + "maintenanceReport/", r -> {
            JsonObject body = body(r);
            JsonObject order = order(b, r, body);
            if ("COMPLETED".equals(str(order, "orderStatus"))) {
                throw new Backend.ApiError("90008", "该维修单已完成");
            }
            String programId = str(body, "programId");
            if (!programId.isEmpty()) {
                JsonObject program = b.store.find("repairPrograms", "uuid", programId);
                if (program == null || !str(program, "detailId").equals(str(order, "uuid"))) {
                    throw new Backend.ApiError("90008", "维修方案不存在");
                }
            }
            if (str(body, "workContent").trim().isEmpty()) {
                throw new Backend.ApiError("90008", "请填工作内容");
            }
            BigDecimal total = number(str(body, "manHourFee"), "工时费");
            number(str(body, "workHour"), "工作小时");
            JsonArray parts = list(body, "partList");
            for (JsonElement e : parts) {
                JsonObject part = e.getAsJsonObject();
                total = total.add(number(str(part, "amount"), "配件数量")
                        .multiply(number(str(part, "unitPrice"), "配件单价")));
            }
            JsonObject user = b.store.find("users", "uuid", b.userOf(r));
            JsonObject report = new JsonObject();
            String uuid = "r-" + UUID.randomUUID().toString().substring(0, 8);
            report.addProperty("uuid", uuid);
            report.addProperty("detailId", str(order, "uuid"));
            report.addProperty("programId", programId);
            report.addProperty("maintainerId", str(user, "uuid"));
            report.addProperty("maintainerName", str(user, "name"));
            for (String f : new String[] {"malfunctionAnalysisSupplement", "maintenanceSolutionSupplement",
                    "workContent", "workHour", "manHourFee"}) {
                report.addProperty(f, str(body, f));
            }
            report.addProperty("warrantyPeriod", or(str(body, "warrantyPeriod"), "0"));
            report.add("partList", parts);
            report.add("reportPictureList", list(body, "reportPictureList"));
            report.addProperty("totalPrice", total.toPlainString());
            report.addProperty("createdTime", now());
            b.store.add("repairReports", report);
            order.addProperty("orderStatus", "COMPLETED");
            return chatInfo(order, uuid, str(report, "workContent"));
        });

        // Parts whose name or number holds the keyword.
        b.route("GET", GW + "maintenancePart", r -> {
            String keyword = lower(r.get("keyword"));
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("parts")) {
                if (matches(keyword, e.getAsJsonObject(), "itemName", "serialNum")) {
                    out.add(e);
                }
            }
            return out;
        });

        // The organisation and the ones below it, as a tree (the vehicle picker's org menu).
        b.route("POST", "/api/orgGateway/loadOrgStream", r -> {
            String orgId = r.require("orgId");
            if (!"down".equals(r.get("orgStream"))) {
                throw new Backend.ApiError("90008", "orgStream 只能是down");
            }
            JsonObject org = b.store.find("orgs", "uuid", orgId);
            if (org == null || !visibleOrgs(b, r).contains(orgId)) {
                throw new Backend.ApiError("90008", "组织不存在");
            }
            return orgTree(b, org, 0);
        });

        // The older repair report, written on a plan; it goes to the order's chat.
        b.route("POST", "/api/vehicleGateway/makeMaintenanceReport", r -> {
            JsonObject program = b.store.find("repairPrograms", "uuid", r.require("maintenanceProgramId"));
            if (program == null) {
                throw new Backend.ApiError("90008", "维修方案不存在");
            }
            JsonObject order = b.store.find("repairOrders", "uuid", str(program, "detailId"));
            if (!visibleOrgs(b, r).contains(str(order, "orgId"))) {
                throw new Backend.ApiError("90008", "维修方案不存在");
            }
            if (r.get("repairMeasures") == null || r.get("repairMeasures").trim().isEmpty()) {
                throw new Backend.ApiError("90008", "请填写维修措施");
            }
            if (!"0".equals(r.get("result")) && !"1".equals(r.get("result"))) {
                throw new Backend.ApiError("90008", "请选择维修结果");
            }
            number(r.get("operatingHours") == null ? "" : r.get("operatingHours"), "维修工时");
            JsonObject user = b.store.find("users", "uuid", b.userOf(r));
            JsonObject report = new JsonObject();
            report.addProperty("maintenanceReportId", "lr-" + UUID.randomUUID().toString().substring(0, 8));
            report.addProperty("author", str(user, "name"));
            for (String f : new String[] {"testItem", "faultReason", "preMeasures", "repairMeasures", "operatingHours",
                    "componentList", "imgUrls", "result"}) {
                report.addProperty(f, r.get(f) == null ? "" : r.get(f));
            }
            report.addProperty("repairTechnicianUserId", b.userOf(r));
            report.addProperty("maintenanceProgramId", str(program, "uuid"));
            report.addProperty("lmBrandStr", str(order, "brandDescription"));
            report.addProperty("lmVehicleStr", str(order, "vehicleVersion"));
            report.addProperty("licensePlate", str(order, "licensePlate"));
            if (chatType(str(order, "emChatType")) == 2) {
                report.addProperty("recieveEmGroupId", str(order, "emChatId"));
            } else {
                report.addProperty("recieveEmUserId", str(order, "emChatId"));
            }
            report.addProperty("detailId", str(order, "uuid"));
            report.addProperty("createdTime", now());
            b.store.add("legacyRepairReports", report);
            return report;
        });
    }

    private static JsonObject orgTree(Backend b, JsonObject org, int depth) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", str(org, "uuid"));
        out.addProperty("pidOrgId", str(org, "parentId"));
        out.addProperty("orgName", or(str(org, "orgName"), str(org, "name")));
        out.addProperty("emGroupId", str(org, "emGroupId"));
        out.addProperty("depth", depth);
        JsonArray children = new JsonArray();
        for (JsonObject child : b.store.where("orgs", Collections.singletonMap("parentId", str(org, "uuid")))) {
            children.add(orgTree(b, child, depth + 1));
        }
        out.add("childrenOrg", children);
        return out;
    }

    /** GET maintenanceDetail/{id}: the order with its plans. */
    static void detailRoute(Backend b) {
        b.route("GET", GW + "maintenanceDetail/{id}",
                r -> detail(b, visible(b, r, b.store.find("repairOrders", "uuid", r.pathParams.get("id")))));
    }

    /** GET maintenanceProgram/{id}: the plan with its order's vehicle and fault. */
    static void programRoute(Backend b) {
        b.route("GET", GW + "maintenanceProgram/{id}", r -> {
            JsonObject program = b.store.find("repairPrograms", "uuid", r.pathParams.get("id"));
            visible(b, r, b.store.find("repairOrders", "uuid", str(program, "detailId")));
            return program(b, program);
        });
    }

    /** GET maintenanceReport/{id}: the report with its order's vehicle and its plan. */
    static void reportRoute(Backend b) {
        b.route("GET", GW + "maintenanceReport/{id}", r -> {
            JsonObject report = b.store.find("repairReports", "uuid", r.pathParams.get("id"));
            visible(b, r, b.store.find("repairOrders", "uuid", str(report, "detailId")));
            return report(b, report);
        });
    }

    static JsonObject detail(Backend b, JsonObject order) {
        JsonObject out = order.deepCopy();
        JsonArray plans = new JsonArray();
        for (JsonObject program : b.store.where("repairPrograms", Collections.singletonMap("detailId", str(order, "uuid")))) {
            JsonObject item = new JsonObject();
            for (String f : new String[] {"uuid", "technicianName", "malfunctionAnalysis", "maintenanceSolution",
                    "solutionPictureList"}) {
                item.add(f, program.get(f));
            }
            item.add("gmtCreate", program.get("createdTime"));
            plans.add(item);
        }
        out.add("programList", plans);
        return out;
    }

    static JsonObject program(Backend b, JsonObject program) {
        JsonObject order = b.store.find("repairOrders", "uuid", str(program, "detailId"));
        JsonObject out = vehiclePart(order);
        for (String f : program.keySet()) {
            out.add(f, program.get(f));
        }
        return out;
    }

    static JsonObject report(Backend b, JsonObject report) {
        JsonObject order = b.store.find("repairOrders", "uuid", str(report, "detailId"));
        JsonObject out = vehiclePart(order);
        JsonObject program = b.store.find("repairPrograms", "uuid", str(report, "programId"));
        if (program != null) {
            for (String f : new String[] {"malfunctionAnalysis", "maintenanceSolution", "solutionPictureList"}) {
                out.add(f, program.get(f));
            }
        }
        for (String f : report.keySet()) {
            out.add(f, report.get(f));
        }
        return out;
    }

    /** The order's vehicle, fault and chat fields, as plans and reports repeat them. */
    private static JsonObject vehiclePart(JsonObject order) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"seq", "vehicleId", "licensePlate", "brandDescription", "vin", "engineNum",
                "serialNum", "vehicleVersion", "physicalPicPath", "malfunctionDescription", "orderStatus", "emChatId",
                "spotPhotoList", "faultCodeList"}) {
            out.add(f, order.get(f));
        }
        out.add("emType", order.get("emChatType"));
        out.addProperty("detailId", str(order, "uuid"));
        return out;
    }

    /** The order a plan or report is written on, by detailId or else by seq. */
    private static JsonObject order(Backend b, Backend.Request r, JsonObject body) throws Backend.ApiError {
        JsonObject order = null;
        if (!str(body, "detailId").isEmpty()) {
            order = b.store.find("repairOrders", "uuid", str(body, "detailId"));
        } else if (!str(body, "seq").isEmpty()) {
            order = b.store.find("repairOrders", "seq", str(body, "seq"));
        }
        return visible(b, r, order);
    }

    private static JsonObject visible(Backend b, Backend.Request r, JsonObject order) throws Backend.ApiError {
        if (order == null || !visibleOrgs(b, r).contains(str(order, "orgId"))) {
            throw new Backend.ApiError("90008", "维修单不存在");
        }
        return order;
    }

    static List<JsonObject> visibleOrders(Backend b, Backend.Request r) {
        Set<String> orgs = visibleOrgs(b, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("repairOrders")) {
            if (orgs.contains(str(e.getAsJsonObject(), "orgId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The caller's organisation and every organisation below it. */
    static Set<String> visibleOrgs(Backend b, Backend.Request r) {
        JsonObject user = b.store.find("users", "uuid", b.userOf(r));
        Set<String> orgs = new HashSet<>();
        if (user != null && !str(user, "orgId").isEmpty()) {
            orgs.add(str(user, "orgId"));
        }
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement e : b.store.all("orgs")) {
                JsonObject org = e.getAsJsonObject();
                if (orgs.contains(str(org, "parentId")) && orgs.add(str(org, "uuid"))) {
                    grew = true;
                }
            }
        }
        return orgs;
    }

    private static JsonObject chatInfo(JsonObject order, String uuid, String message) throws Backend.ApiError {
        JsonObject info = new JsonObject();
        info.addProperty("uuid", uuid);
        info.addProperty("seq", str(order, "seq"));
        info.addProperty("emChatId", str(order, "emChatId"));
        info.addProperty("emChatType", chatType(str(order, "emChatType")));
        info.addProperty("brandDescription", str(order, "brandDescription"));
        info.addProperty("licensePlate", str(order, "licensePlate"));
        info.addProperty("message", message);
        return info;
    }

    /** 1 a single chat, 2 a group, 3 a chat room. */
    private static int chatType(String type) throws Backend.ApiError {
        if (!type.matches("[123]")) {
            throw new Backend.ApiError("90008", "会话类型错误");
        }
        return Integer.parseInt(type);
    }

    /** A number typed by the user; empty counts as 0. */
    private static BigDecimal number(String value, String name) throws Backend.ApiError {
        if (value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal n = new BigDecimal(value.trim());
            if (n.signum() < 0) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Backend.ApiError("90008", name + "格式错误");
        }
    }

    /** A new order number: prefix, today's date and the count of orders that day. */
    private static String newSeq(Backend b, String prefix) {
        String day = OffsetDateTime.now(ZoneOffset.ofHours(8)).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        int n = 1;
        for (JsonElement e : b.store.all("repairOrders")) {
            if (str(e.getAsJsonObject(), "seq").startsWith(prefix + day)) {
                n++;
            }
        }
        return prefix + day + String.format("%03d", n);
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(8)).format(TIME);
    }

    private static JsonObject body(Backend.Request r) throws Backend.ApiError {
        String json = r.get("json");
        if (json == null) {
            throw new Backend.ApiError("90008", "缺少参数");
        }
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static JsonArray list(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || !v.isJsonArray() ? new JsonArray() : v.getAsJsonArray().deepCopy();
    }

    static boolean matches(String keyword, JsonObject o, String... fields) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (lower(str(o, f)).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String or(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }
}
