package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The home tab's figures (GET /api/vehicleGateway/index), counted from the store. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/vehicleGateway/index", r -> {
            JsonObject user = b.store.find("users", "uuid", b.userOf(r));
            String phone = user.get("phone").getAsString();
            int alert = 0, running = 0, offline = 0, all = 0, mine = 0;
            Figures fleet = new Figures();
            Figures own = new Figures();
            for (JsonElement e : b.store.all("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                all++;
                String status = v.get("vehicleStatus").getAsString();
                if ("ignition_on".equals(status)) {
                    running++;
                } else if ("offline".equals(status)) {
                    offline++;
                }
                if (v.get("light").getAsInt() > 0) {
                    alert++;
                }
                JsonObject today = b.store.find("todayFigures", "vehicleId", v.get("vehicleId").getAsString());
                fleet.add(today);
                if (phone.equals(v.get("phone").getAsString())) {
                    mine++;
                    own.add(today);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("alertCount", alert);
            out.addProperty("runningCount", running);
            out.addProperty("offlineCount", offline);
            out.addProperty("breakdownCount", vehiclesIn(b, "faultCodes"));
            out.addProperty("upkeepCount", vehiclesIn(b, "maintainDue"));
            out.addProperty("statisticCount", all);
            out.addProperty("myCount", mine);
            out.addProperty("avgFuelConsumption", fleet.average());
            out.addProperty("todayMileage", fleet.mileage());
            out.addProperty("todayFuelConsumption", fleet.fuel());
            out.addProperty("runningTime", fleet.hours());
            out.addProperty("myAvgFuelConsumption", own.average());
            out.addProperty("myTodayMileage", own.mileage());
            out.addProperty("myTodayFuelConsumption", own.fuel());
            out.addProperty("myRunningTime", own.hours());
            return out;
        });
    }

    /** How many vehicles have at least one record in the collection. */
    private static int vehiclesIn(Backend b, String collection) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : b.store.all(collection)) {
            ids.add(e.getAsJsonObject().get("vehicleId").getAsString());
        }
        return ids.size();
    }

    /** Today's sums over some vehicles: km, litres and minutes driven. */
    private static final class Figures {
        double km;
        double litres;
        int minutes;

        void add(JsonObject today) {
            if (today != null) {
                km += today.get("mileage").getAsDouble();
                litres += today.get("fuel").getAsDouble();
                minutes += today.get("runningMinutes").getAsInt();
            }
        }

        String average() {
            return km == 0 ? "" : String.format(Locale.ROOT, "%.1fL/100km", litres * 100 / km);
        }

        String mileage() {
            return String.format(Locale.ROOT, "%.1fkm", km);
        }

        String fuel() {
            return String.format(Locale.ROOT, "%.1fL", litres);
        }

        String hours() {
            return String.format(Locale.ROOT, "%.1fh", minutes / 60.0);
        }
    }
}
