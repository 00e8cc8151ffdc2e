package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Fleet and vehicle statistics and the comparison of vehicles. Each vehicle's usage
 * record in stats.json (km and hours of a full working day, fuel per 100 km, shares of its driving
 * in the speed and engine-speed bands) is spread over the days of the chosen period: weekdays in
 * full, Saturdays at 60 %, Sundays at 25 %, with a small day-to-day swing; days after today count
 * nothing. Periods are months, quarters or years (dimension 月/季度/年), the figures are compared
 * with the period before.
 */
final class StatsRoutes {

    private StatsRoutes() {
    }

    static void register(Backend b) {
        // Each dimension offers its latest periods, newest first.
        b.route("GET", "/api/statisticsGateway/statisticsDimensions", r -> {
            LocalDate today = LocalDate.now(DrivingRoutes.ZONE);
            JsonArray dims = new JsonArray();
            for (JsonElement e : b.store.all("statisticsDimensions")) {
                JsonObject d = e.getAsJsonObject();
                String dim = d.get("dimensions").getAsString();
                LocalDate start = periodStart(dim, today);
                JsonArray options = new JsonArray();
                for (int i = 0; i < d.get("periods").getAsInt(); i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("text", periodText(dim, start));
                    o.addProperty("startDate", start.toString());
                    options.add(o);
                    start = start.minusMonths(months(dim));
                }
                JsonObject out = new JsonObject();
                out.addProperty("dimensions", dim);
                out.addProperty("dimensionsText", d.get("dimensionsText").getAsString());
                out.add("options", options);
                dims.add(out);
            }
            JsonObject out = new JsonObject();
            out.add("dimensions", dims);
            return out;
        });

        b.route("GET", "/api/brandGateway/vehicleList", r -> {
            Set<String> brands = new LinkedHashSet<>();
            for (JsonObject v : vehicles(b, r)) {
                brands.add(Store.str(v, "brandName"));
            }
            JsonArray out = new JsonArray();
            for (String brand : brands) {
                JsonObject o = new JsonObject();
                o.addProperty("brandId", brand);
                o.addProperty("text", brand);
                out.add(o);
            }
            return out;
        });

        b.route("GET", "/api/vehicleGateway/vehicleListByOrgId", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : vehicles(b, r)) {
                JsonObject o = new JsonObject();
                o.addProperty("vehicleId", v.get("vehicleId").getAsString());
                o.addProperty("text", name(v));
                out.add(o);
            }
            return out;
        });

        // The caller's vehicles whose plate, VIN or serial number contains the keyword.
        b.route("GET", "/api/vehicleGateway/search", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim().toUpperCase(Locale.ROOT);
            List<String> orgIds = DrivingRoutes.visibleOrgIds(b, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.all("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                if (orgIds.contains(v.get("orgId").getAsString()) && DrivingRoutes.matches(v, keyword)) {
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"vehicleId", "cdtId", "licensePlate", "serialNum", "vin"}) {
                        o.addProperty(f, Store.str(v, f));
                    }
                    out.add(o);
                }
            }
            return out;
        });

        b.route("GET", "/api/statisticsGateway/statistics", r -> {
            r.require("orgId");
            List<JsonObject> vehicles = vehicles(b, r);
            String keyword = r.get("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                vehicles.removeIf(v -> !DrivingRoutes.matches(v, keyword.toUpperCase(Locale.ROOT)));
            }
            Period p = period(r);
            Sums now = new Sums(b, vehicles, p.start, p.end);
            Sums last = new Sums(b, vehicles, p.start.minusMonths(months(p.dim)), p.start);
            JsonObject overview = new JsonObject();
            overview.add("distance", sum(now.km));
            overview.add("fuelConsumption", sum(now.litres));
            overview.add("workDuration", sum(now.hours));
            JsonObject out = new JsonObject();
            out.add("overview", overview);
            out.add("drivenDistance", bars(b, vehicles, p, "行驶里程", 0));
            out.add("workDuration", bars(b, vehicles, p, "运行时间", 1));
            out.add("fuelConsumption", bars(b, vehicles, p, "百公里油耗", 2));
            if (now.km > 0) {
                out.add("economicalVehicleSpeedProportion", pie(now, last, p.dim, "vehicleSpeed", "经济车速"));
                out.add("economicalEngineSpeedProportion", pie(now, last, p.dim, "engineSpeed", "经济转速"));
            }
            return out;
        });

        // Two to five vehicles, each with its own bars.
        b.route("GET", "/api/statisticsGateway/comparison", r -> {
            String[] ids = r.require("vehicleIds").split(",");
            if (ids.length < 2 || ids.length > 5) {
                throw new Backend.ApiError("90008", "请选择2到5辆车对比");
            }
            Period p = period(r);
            JsonArray out = new JsonArray();
            for (String id : ids) {
                JsonObject v = DrivingRoutes.visibleVehicle(b, r, id);
                List<JsonObject> one = new ArrayList<>();
                one.add(v);
                JsonObject o = new JsonObject();
                o.addProperty("licensePlate", name(v));
                o.addProperty("cdtId", Store.str(v, "cdtId"));
                o.addProperty("hasData", new Sums(b, one, p.start, p.end).km > 0);
                o.add("drivenDistance", bars(b, one, p, "行驶里程", 0));
                o.add("workDuration", bars(b, one, p, "运行时间", 1));
                o.add("fuelConsumption", bars(b, one, p, "百公里油耗", 2));
                out.add(o);
            }
            return out;
        });
    }

    /** The chosen dimension and the period that starts at startDate. */
    private static final class Period {
        String dim;
        LocalDate start;
        LocalDate end;
    }

    private static Period period(Backend.Request r) throws Backend.ApiError {
        Period p = new Period();
        p.dim = r.require("statisticsDimensions");
        if (months(p.dim) == 0) {
            throw new Backend.ApiError("90008", "统计维度错误");
        }
        p.start = DrivingRoutes.date(r.require("startDate"));
        if (!p.start.equals(periodStart(p.dim, p.start))) {
            throw new Backend.ApiError("90008", "开始日期不是统计周期的第一天");
        }
        p.end = p.start.plusMonths(months(p.dim));
        return p;
    }

    private static int months(String dim) {
        switch (dim) {
            case "月":
                return 1;
            case "季度":
                return 3;
            case "年":
                return 12;
            default:
                return 0;
        }
    }

    private static LocalDate periodStart(String dim, LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        switch (dim) {
            case "季度":
                return first.withMonth((day.getMonthValue() - 1) / 3 * 3 + 1);
            case "年":
                return first.withMonth(1);
            default:
                return first;
        }
    }

    private static String periodText(String dim, LocalDate start) {
        switch (dim) {
            case "季度":
                return start.getYear() + "年第" + ((start.getMonthValue() - 1) / 3 + 1) + "季度";
            case "年":
                return start.getYear() + "年";
            default:
                return start.getYear() + "年" + start.getMonthValue() + "月";
        }
    }

    /**
     * Vehicles with a usage record in the org (with its sub-orgs unless oneSelf is "true"), of the
     * brand and the vehicle if given.
     */
    private static List<JsonObject> vehicles(Backend b, Backend.Request r) throws Backend.ApiError {
        String orgId = r.get("orgId");
        List<String> orgIds;
        if (orgId == null || orgId.isEmpty()) {
            orgIds = DrivingRoutes.visibleOrgIds(b, r);
        } else if ("true".equals(r.get("oneSelf"))) {
            orgIds = DrivingRoutes.subOrgIds(b, r, orgId).subList(0, 1);
        } else {
            orgIds = DrivingRoutes.subOrgIds(b, r, orgId);
        }
        String brandId = r.get("brandId");
        String vehicleId = r.get("vehicleId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (orgIds.contains(v.get("orgId").getAsString())
                    && (brandId == null || brandId.isEmpty() || brandId.equals(Store.str(v, "brandName")))
                    && (vehicleId == null || vehicleId.isEmpty() || vehicleId.equals(v.get("vehicleId").getAsString()))
                    && b.store.find("vehicleUsage", "vehicleId", v.get("vehicleId").getAsString()) != null) {
                out.add(v);
            }
        }
        return out;
    }

    private static String name(JsonObject v) {
        String plate = Store.str(v, "licensePlate");
        return plate.isEmpty() ? Store.str(v, "vin") : plate;
    }

    /** How much of a full day the vehicle works on this day. */
    static double dayFactor(LocalDate day) {
        if (day.isAfter(LocalDate.now(DrivingRoutes.ZONE))) {
            return 0;
        }
        double week = day.getDayOfWeek() == DayOfWeek.SUNDAY ? 0.25 : day.getDayOfWeek() == DayOfWeek.SATURDAY ? 0.6 : 1;
        return week * (0.85 + 0.03 * (day.getDayOfYear() * 7 % 11));
    }

    /** Km, litres, hours and band shares (weighted by km) of the vehicles over [start, end). */
    private static final class Sums {
        double km;
        double litres;
        double hours;
        final JsonObject bands = new JsonObject();

        Sums(Backend b, List<JsonObject> vehicles, LocalDate start, LocalDate end) {
            for (JsonObject v : vehicles) {
                JsonObject use = b.store.find("vehicleUsage", "vehicleId", v.get("vehicleId").getAsString());
                if (use == null) {
                    continue;
                }
                double days = 0;
                for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) {
                    days += dayFactor(d);
                }
                double vkm = days * use.get("dailyDistance").getAsDouble();
                km += vkm;
                hours += days * use.get("dailyHours").getAsDouble();
                litres += vkm * use.get("fuelPer100km").getAsDouble() / 100;
                for (String group : new String[]{"vehicleSpeed", "engineSpeed"}) {
                    if (!bands.has(group)) {
                        bands.add(group, new JsonObject());
                    }
                    for (Map.Entry<String, JsonElement> band : use.getAsJsonObject(group).entrySet()) {
                        JsonObject g = bands.getAsJsonObject(group);
                        double before = g.has(band.getKey()) ? g.get(band.getKey()).getAsDouble() : 0;
                        g.addProperty(band.getKey(), before + vkm * band.getValue().getAsDouble());
                    }
                }
            }
        }

        /** Per vehicle: km, hours, or (for the fuel chart) litres per 100 km. */
        double value(int kind, int vehicleCount) {
            if (kind == 2) {
                return km == 0 ? 0 : litres * 100 / km;
            }
            return vehicleCount == 0 ? 0 : (kind == 0 ? km : hours) / vehicleCount;
        }

        /** The band's share of all km in percent. */
        double share(String group, String band) {
            JsonObject g = bands.getAsJsonObject(group);
            return km == 0 || g == null || !g.has(band) ? 0 : g.get(band).getAsDouble() * 100 / km;
        }
    }

    private static JsonObject sum(double value) {
        JsonObject o = new JsonObject();
        o.addProperty("sum", round(value));
        return o;
    }

    private static String round(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /** The period's figure against the one before: thisSum, lastSum, compare, ringThan. */
    private static JsonObject overview(String dim, String name, double now, double last) {
        JsonObject o = new JsonObject();
        o.addProperty("statisticsDimensions", dim);
        o.addProperty("name", name);
        o.addProperty("thisSum", Double.parseDouble(round(now)));
        o.addProperty("lastSum", Double.parseDouble(round(last)));
        o.addProperty("compare", Double.compare(Double.parseDouble(round(now)), Double.parseDouble(round(last))));
        o.addProperty("ringThan", last == 0 ? "0" : round(Math.abs(now - last) * 100 / last));
        return o;
    }

    /**
     * A bar chart (kind 0 km, 1 hours, 2 L/100km): one bar a day of a month, a week of a quarter,
     * a month of a year; per vehicle on average.
     */
    private static JsonObject bars(Backend b, List<JsonObject> vehicles, Period p, String name, int kind) {
        String unit = p.dim.equals("月") ? "日" : p.dim.equals("季度") ? "周" : "月";
        JsonArray subList = new JsonArray();
        double max = 0;
        int index = 0;
        for (LocalDate from = p.start; from.isBefore(p.end); index++) {
            LocalDate to = unit.equals("日") ? from.plusDays(1) : unit.equals("周") ? from.plusWeeks(1) : from.plusMonths(1);
            if (to.isAfter(p.end)) {
                to = p.end;
            }
            double value = new Sums(b, vehicles, from, to).value(kind, vehicles.size());
            max = Math.max(max, value);
            JsonObject bar = new JsonObject();
            bar.addProperty("index", index);
            bar.addProperty("dateUnit", unit);
            bar.addProperty("thisValue", Double.parseDouble(round(value)));
            subList.add(bar);
            from = to;
        }
        Sums now = new Sums(b, vehicles, p.start, p.end);
        Sums last = new Sums(b, vehicles, p.start.minusMonths(months(p.dim)), p.start);
        JsonObject overview = overview(p.dim, name, now.value(kind, vehicles.size()), last.value(kind, vehicles.size()));
        overview.addProperty("subStatisticsDimensions", unit);
        overview.addProperty("subMax", Double.parseDouble(round(max)));
        JsonObject out = new JsonObject();
        out.addProperty("hasData", now.km > 0);
        if (vehicles.size() == 1) {
            out.addProperty("licensePlate", name(vehicles.get(0)));
        }
        out.add("overview", overview);
        out.add("subList", subList);
        return out;
    }

    /** A pie of the bands of one group, its overview on the economical band. */
    private static JsonObject pie(Sums now, Sums last, String dim, String group, String economical) {
        JsonArray subList = new JsonArray();
        for (String band : now.bands.getAsJsonObject(group).keySet()) {
            JsonObject slice = new JsonObject();
            slice.addProperty("text", band);
            slice.addProperty("proportion", Double.parseDouble(round(now.share(group, band))));
            slice.addProperty("remark", "");
            subList.add(slice);
        }
        JsonObject out = new JsonObject();
        out.add("overview", overview(dim, economical + "占比", now.share(group, economical), last.share(group, economical)));
        out.add("subList", subList);
        return out;
    }
}
