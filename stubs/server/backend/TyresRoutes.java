package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Tyre pressure: a vehicle's axles ("axles", each with 2 or 4 "tires"), the sensors
 * bound to the tyres, the spare tyres outside the axles ("spareTyres") and what the vehicle's
 * tyre receiver last heard ("tyreReceivers" signal, "tyreSensors" readings). A reading is
 * judged against the axle's standard pressure and a temperature limit.
 */
final class TyresRoutes {

    private static final int MAX_AXLES = 6;

    private TyresRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/axleAndTiresGateway/listAxleAndTires", r -> {
            String vehicleId = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId")).get("vehicleId").getAsString();
            JsonObject receiver = b.store.find("tyreReceivers", "vehicleId", vehicleId);
            JsonObject out = new JsonObject();
            out.addProperty("signal", receiver == null ? 0 : receiver.get("signal").getAsInt());
            JsonArray structured = new JsonArray();
            for (JsonObject axle : axles(b, vehicleId)) {
                structured.add(axleOut(b, axle));
            }
            out.add("structured", structured);
            JsonArray scattered = new JsonArray();
            for (JsonElement e : b.store.all("spareTyres")) {
                JsonObject spare = e.getAsJsonObject();
                if (spare.get("vehicleId").getAsString().equals(vehicleId)) {
                    scattered.add(spareOut(b, spare));
                }
            }
            out.add("scattered", scattered);
            return out;
        });

        // Adds the next axle behind the others, with 2 (single) or 4 (double) unbound tyres.
        b.route("POST", "/api/axleAndTiresGateway/axleAndTires", r -> {
            String vehicleId = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId")).get("vehicleId").getAsString();
            String mode = r.require("tireMode");
            if (!mode.equals("SINGLETIRE") && !mode.equals("DOUBLETIRES")) {
                throw new Backend.ApiError("90008", "轮胎模式错误");
            }
            String pressure = r.get("pressure") == null ? "" : r.get("pressure");
            if (!pressure.isEmpty()) {
                double bar;
                try {
                    bar = Double.parseDouble(pressure);
                } catch (NumberFormatException e) {
                    bar = -1;
                }
                if (bar <= 0 || bar > 20) {
                    throw new Backend.ApiError("90008", "标准气压应在0~20bar之间");
                }
            }
            int count = axles(b, vehicleId).size();
            if (count >= MAX_AXLES) {
                throw new Backend.ApiError("90008", "最多配置" + MAX_AXLES + "根车轴");
            }
            JsonObject axle = new JsonObject();
            axle.addProperty("uuid", "ax-" + UUID.randomUUID());
            axle.addProperty("vehicleId", vehicleId);
            axle.addProperty("axlePosition", count);
            axle.addProperty("tireMode", mode);
            axle.addProperty("pressure", pressure);
            b.store.add("axles", axle);
            for (int i = 0; i < (mode.equals("DOUBLETIRES") ? 4 : 2); i++) {
                JsonObject tire = new JsonObject();
                tire.addProperty("uuid", "t-" + UUID.randomUUID());
                tire.add("refIdAxle", axle.get("uuid"));
                tire.addProperty("tirePosition", i);
                tire.addProperty("sensorCode", "");
                b.store.add("tires", tire);
            }
            return axleOut(b, axle);
        });

        // Only the last axle can go; its tyres and their sensor bindings go with it.
        b.route("DELETE", "/api/axleAndTiresGateway/axleAndTires", r -> {
            String vehicleId = DrivingRoutes.visibleVehicle(b, r, r.require("vehicleId")).get("vehicleId").getAsString();
            JsonObject axle = b.store.find("axles", "uuid", r.require("axleId"));
            if (axle == null || !axle.get("vehicleId").getAsString().equals(vehicleId)) {
                throw new Backend.ApiError("90008", "车轴不存在");
            }
            if (axle.get("axlePosition").getAsInt() != axles(b, vehicleId).size() - 1) {
                throw new Backend.ApiError("90008", "只能删除最后一根车轴");
            }
            JsonObject out = axleOut(b, axle);
            for (JsonObject tire : tires(b, axle)) {
                b.store.all("tires").remove(tire);
            }
            b.store.all("axles").remove(axle);
            return out;
        });

        b.route("POST", "/api/axleAndTiresGateway/sensorToTire", r -> {
            String code = r.require("sensorCode");
            JsonObject tire = b.store.find("tires", "uuid", r.require("tireId"));
            if (tire == null) {
                throw new Backend.ApiError("90008", "轮胎不存在");
            }
            JsonObject axle = b.store.find("axles", "uuid", tire.get("refIdAxle").getAsString());
            DrivingRoutes.visibleVehicle(b, r, axle.get("vehicleId").getAsString());
            if (b.store.find("tyreSensors", "sensorCode", code) == null) {
                throw new Backend.ApiError("90008", "传感器编号不存在");
            }
            JsonObject bound = b.store.find("tires", "sensorCode", code);
            if ((bound != null && bound != tire) || b.store.find("spareTyres", "sensorCode", code) != null) {
                throw new Backend.ApiError("90008", "该传感器已绑定其他轮胎");
            }
            tire.addProperty("sensorCode", code);
            return "绑定成功";
        });
    }

    private static List<JsonObject> axles(Backend b, String vehicleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("axles")) {
            if (e.getAsJsonObject().get("vehicleId").getAsString().equals(vehicleId)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((x, y) -> x.get("axlePosition").getAsInt() - y.get("axlePosition").getAsInt());
        return out;
    }

    private static List<JsonObject> tires(Backend b, JsonObject axle) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.store.all("tires")) {
            if (e.getAsJsonObject().get("refIdAxle").getAsString().equals(axle.get("uuid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((x, y) -> x.get("tirePosition").getAsInt() - y.get("tirePosition").getAsInt());
        return out;
    }

    /** The axle as StructuredBean: its tyres with their sensors' readings. */
    private static JsonObject axleOut(Backend b, JsonObject axle) {
        JsonObject out = axle.deepCopy();
        out.remove("vehicleId");
        JsonArray tireList = new JsonArray();
        for (JsonObject tire : tires(b, axle)) {
            JsonObject t = tire.deepCopy();
            String code = tire.get("sensorCode").getAsString();
            t.addProperty("bondStatus", !code.isEmpty());
            Reading reading = Reading.of(b, code, axle.get("pressure").getAsString());
            t.addProperty("status", reading == null ? 0 : 1);
            if (reading != null) {
                t.addProperty("realPressureBar", reading.bar());
                t.addProperty("realPressureLevel", reading.pressureLevel);
                t.addProperty("realPressureNotifyLevel", reading.pressureNotify);
                t.addProperty("realPressureMsg", reading.pressureMsg);
                t.addProperty("realTemperature", reading.degrees());
                t.addProperty("realTemperatureLevel", reading.temperatureLevel);
                t.addProperty("realTemperatureNotifyLevel", reading.temperatureNotify);
                t.addProperty("realTemperatureMsg", reading.temperatureMsg);
            }
            tireList.add(t);
        }
        out.add("tireList", tireList);
        out.add("remindList", new JsonArray());
        return out;
    }

    /** A spare tyre as ScatteredBean. */
    private static JsonObject spareOut(Backend b, JsonObject spare) {
        JsonObject out = new JsonObject();
        out.add("positionMsg", spare.get("positionMsg"));
        Reading reading = Reading.of(b, spare.get("sensorCode").getAsString(), spare.get("pressure").getAsString());
        if (reading != null) {
            out.addProperty("pressureBarMsg", reading.bar());
            out.addProperty("temperatureMsg", reading.degrees());
            out.addProperty("realPressureNotifyLevel", reading.pressureNotify);
            out.addProperty("alarmPressureMsg", reading.pressureMsg);
            out.addProperty("realTemperatureNotifyLevel", reading.temperatureNotify);
            out.addProperty("alarmTemperatureMsg", reading.temperatureMsg);
            out.addProperty("alarmMsg", (reading.pressureMsg + " " + reading.temperatureMsg).trim());
        }
        return out;
    }

    /** A sensor's last reading judged against the standard pressure (none: pressure not judged). */
    private static final class Reading {
        double pressure;
        int temperature;
        String pressureLevel = "NORMAL";
        String pressureNotify = "";
        String pressureMsg = "";
        String temperatureLevel = "NORMAL";
        String temperatureNotify = "";
        String temperatureMsg = "";

        static Reading of(Backend b, String sensorCode, String standard) {
            JsonObject sensor = sensorCode.isEmpty() ? null : b.store.find("tyreSensors", "sensorCode", sensorCode);
            if (sensor == null) {
                return null;
            }
            Reading r = new Reading();
            r.pressure = sensor.get("pressureBar").getAsDouble();
            r.temperature = sensor.get("temperature").getAsInt();
            if (!standard.isEmpty()) {
                double bar = Double.parseDouble(standard);
                double off = Math.abs(r.pressure - bar) / bar;
                if (off >= 0.1) {
                    r.pressureLevel = r.pressure < bar ? "LOW" : "HIGH";
                    r.pressureNotify = off >= 0.2 ? "ALARM" : "REMIND";
                    r.pressureMsg = r.pressure < bar ? "胎压过低" : "胎压过高";
                }
            }
            if (r.temperature >= 65) {
                r.temperatureLevel = "HIGH";
                r.temperatureNotify = r.temperature >= 80 ? "ALARM" : "REMIND";
                r.temperatureMsg = r.temperature >= 80 ? "胎温过高" : "胎温偏高";
            }
            return r;
        }

        String bar() {
            return String.format(Locale.ROOT, "%.1fbar", pressure);
        }

        String degrees() {
            return temperature + "℃";
        }
    }
}
