package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Maintenance and repair records: the finished maintenance (保养) sheets
 * ("maintainRecords", one a vehicle visit, with the items done) and the repair orders that the
 * repair workflow completed with a report (see {@link RepairRoutes}); the older running-account
 * view also lists the reports written on a plan ("legacyRepairReports"). A user sees the records of
 * the vehicles of their organisation and the organisations below it.
 */
final class RecordsRoutes {

    private static final String GW = "/api/maintainGateway/";

    private RecordsRoutes() {
    }

    static void register(Backend b) {
        orderRoute(b);

        // Finished repairs and maintenance, newest first, whose number, plate, maintainer, VIN or
        // type holds the keyword.
        b.route("GET", GW + "maintenanceOrder", r -> {
            String keyword = RepairRoutes.lower(r.get("keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : RepairRoutes.visibleOrders(b, r)) {
                JsonObject report = b.store.find("repairReports", "detailId", Store.str(order, "uuid"));
                if (report == null) {
                    continue;
                }
                JsonObject row = summary(order, "维修");
                row.add("maintainerName", report.get("maintainerName"));
                row.add("completedDate", report.get("createdTime"));
                row.addProperty("totalPrice", Double.parseDouble(Store.str(report, "totalPrice")));
                rows.add(row);
            }
            for (JsonObject record : visibleRecords(b, r)) {
                JsonObject row = summary(record, Store.str(record, "orderType"));
                row.add("maintainerName", record.get("maintainerName"));
                row.add("completedDate", record.get("completedDate"));
                row.add("totalPrice", record.get("totalPrice"));
                rows.add(row);
            }
            rows.removeIf(row -> !RepairRoutes.matches(keyword, row, "seq", "licensePlate", "maintainerName", "vin", "orderType"));
            rows.sort((x, y) -> Store.str(y, "completedDate").compareTo(Store.str(x, "completedDate")));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });

        b.route("GET", GW + "vehicleMaintainContent", r -> maintainRecord(b, r, r.require("seq")));

        // Running account of the given vehicles (all the user sees without a list): maintenance
        // sheets and repair reports, newest first.
        b.route("POST", "/api/vehicleGateway/runningAccount", r -> {
            Set<String> orgs = RepairRoutes.visibleOrgs(b, r);
            String ids = r.get("vehicleIdList");
            List<String> vehicleIds = ids == null ? null
                    : Arrays.asList(ids.replace("[", "").replace("]", "").replace(" ", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : visibleRecords(b, r)) {
                if (vehicleIds == null || vehicleIds.contains(Store.str(record, "vehicleId"))) {
                    rows.add(account("maintain", Store.str(record, "seq"), record.get("completedDate"),
                            Store.str(record, "engineerName"), Store.str(record, "licensePlate"),
                            Store.str(record, "lmBrand"), Store.str(record, "lmVehicle")));
                }
            }
            for (JsonElement e : b.store.all("legacyRepairReports")) {
                JsonObject report = e.getAsJsonObject();
                JsonObject order = b.store.find("repairOrders", "uuid", Store.str(report, "detailId"));
                if (orgs.contains(Store.str(order, "orgId"))
                        && (vehicleIds == null || vehicleIds.contains(Store.str(order, "vehicleId")))) {
                    rows.add(account("repair", Store.str(report, "maintenanceReportId"), report.get("createdTime"),
                            Store.str(report, "author"), Store.str(order, "licensePlate"),
                            Store.str(order, "brandDescription"), Store.str(order, "vehicleVersion")));
                }
            }
            rows.sort((x, y) -> Store.str(y, "occuredTime").compareTo(Store.str(x, "occuredTime")));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });

        b.route("POST", "/api/vehicleGateway/runningAccountDetail", r -> {
            String serialNumber = r.require("serialNumber");
            String type = r.require("accountType");
            if (type.equals("maintain")) {
                return maintainRecord(b, r, serialNumber);
            }
            if (!type.equals("repair")) {
                throw new Backend.ApiError("90008", "台账类型错误");
            }
            JsonObject report = b.store.find("legacyRepairReports", "maintenanceReportId", serialNumber);
            JsonObject order = report == null ? null
                    : b.store.find("repairOrders", "uuid", Store.str(report, "detailId"));
            if (order == null || !RepairRoutes.visibleOrgs(b, r).contains(Store.str(order, "orgId"))) {
                throw new Backend.ApiError("90008", "维修记录不存在");
            }
            JsonObject program = b.store.find("repairPrograms", "uuid", Store.str(report, "maintenanceProgramId"));
            JsonObject out = new JsonObject();
            out.addProperty("titleId", Store.str(order, "seq"));
            out.addProperty("contactPerson", Store.str(order, "contactName"));
            out.add("sendDate", order.get("createdTime"));
            out.addProperty("licensePlate", Store.str(order, "licensePlate"));
            out.addProperty("lmBrand", Store.str(order, "brandDescription"));
            out.addProperty("lmVehicle", Store.str(order, "vehicleVersion"));
            out.addProperty("vin", Store.str(order, "vin"));
            out.addProperty("engineNum", Store.str(order, "engineNum"));
            out.addProperty("vehicleId", Store.str(order, "vehicleId"));
            StringBuilder codes = new StringBuilder();
            for (JsonElement c : order.getAsJsonArray("faultCodeList")) {
                String code = Store.str(c.getAsJsonObject(), "p_code");
                codes.append(codes.length() > 0 ? "," : "").append(code.isEmpty()
                        ? Store.str(c.getAsJsonObject(), "spn") + "-" + Store.str(c.getAsJsonObject(), "fmi") : code);
            }
            out.addProperty("faultCode", codes.toString());
            out.addProperty("faultPhenomenon", Store.str(order, "malfunctionDescription"));
            for (String f : new String[] {"testItem", "faultReason", "preMeasures", "repairMeasures", "componentList",
                    "operatingHours", "imgUrls"}) {
                out.add(f, report.get(f));
            }
            out.addProperty("technicianName", Store.str(program, "technicianName"));
            out.addProperty("maintainerName", Store.str(report, "author"));
            out.addProperty("reportId", serialNumber);
            out.addProperty("programId", Store.str(program, "uuid"));
            return out;
        });
    }

    /** GET maintenanceOrder/{seq}: a completed repair order with its plan and report. */
    static void orderRoute(Backend b) {
        b.route("GET", GW + "maintenanceOrder/{seq}", r -> {
            JsonObject order = b.store.find("repairOrders", "seq", r.pathParams.get("seq"));
            JsonObject report = b.store.find("repairReports", "detailId", Store.str(order, "uuid"));
            if (report == null || !RepairRoutes.visibleOrgs(b, r).contains(Store.str(order, "orgId"))) {
                throw new Backend.ApiError("90008", "维修记录不存在");
            }
            JsonObject program = b.store.find("repairPrograms", "uuid", Store.str(report, "programId"));
            JsonObject out = new JsonObject();
            out.add("maintenanceDetailVO", RepairRoutes.detail(b, order));
            out.add("maintenanceProgramVO", program == null ? null : RepairRoutes.program(b, program));
            out.add("maintenanceReportVO", RepairRoutes.report(b, report));
            for (String f : new String[] {"creatorId", "orderStatus", "orgId", "seq", "vehicleId"}) {
                out.add(f, order.get(f));
            }
            out.addProperty("orderType", "维修");
            return out;
        });
    }

    private static JsonObject maintainRecord(Backend b, Backend.Request r, String seq) throws Backend.ApiError {
        for (JsonObject record : visibleRecords(b, r)) {
            if (Store.str(record, "seq").equals(seq)) {
                return record;
            }
        }
        throw new Backend.ApiError("90008", "保养记录不存在");
    }

    private static List<JsonObject> visibleRecords(Backend b, Backend.Request r) {
        Set<String> orgs = RepairRoutes.visibleOrgs(b, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("maintainRecords")) {
            JsonObject vehicle = b.store.find("vehicles", "vehicleId", Store.str(e.getAsJsonObject(), "vehicleId"));
            if (orgs.contains(Store.str(vehicle, "orgId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject summary(JsonObject source, String orderType) {
        JsonObject row = new JsonObject();
        row.addProperty("seq", Store.str(source, "seq"));
        row.addProperty("orderType", orderType);
        row.addProperty("licensePlate", Store.str(source, "licensePlate"));
        row.addProperty("vin", Store.str(source, "vin"));
        return row;
    }

    private static JsonObject account(String type, String serialNumber, JsonElement time, String engineer,
                                      String plate, String brand, String model) {
        JsonObject row = new JsonObject();
        row.addProperty("accountType", type);
        row.addProperty("serialNumber", serialNumber);
        row.add("occuredTime", time);
        row.addProperty("engineerName", engineer);
        row.addProperty("licensePlate", plate);
        row.addProperty("lmBrand", brand);
        row.addProperty("lmVehicle", model);
        return row;
    }
}
