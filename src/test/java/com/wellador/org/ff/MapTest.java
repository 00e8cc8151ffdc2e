/*
 * Robolectric tests of the vehicle map, live tracking, track playback and nearby vehicle screens,
 * which draw on a Baidu MapView. The vehicles and trips collections, reached through
 * VehiclesTest.store(), are deep-copied before each test and written back in place after it,
 * because some tests add vehicles or trips. Markers are read back from the map by querying bounds
 * that span almost the whole globe, and each marker's extra info holds the vehicle bean under the
 * key vehicleInfo, which gives its plate. Taps on a marker are sent as a touch down and up at the
 * marker's projected screen point.
 */
package com.wellador.org.ff;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellador.org.ff.toolbox.mycar.MyVehiclesGpsActivity;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.CustomSeltrajectoryTimeActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.SurroundingTheVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.TrackPlayBacActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.TrajectoryTrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.wellador.org.ff.VehiclesTest.clickInDialog;
import static com.wellador.org.ff.VehiclesTest.rows;
import static com.wellador.org.ff.VehiclesTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29a–J29d: vehicles on the map, live tracking, track playback, vehicles around. */
public class MapTest extends AppTestBase {

    /**
     * Snapshots taken in keepStore and written back in restoreStore.
     */
    private JsonArray vehicles;
    private JsonArray trips;

    @Before
    public void keepStore() {
        vehicles = store().all("vehicles").deepCopy();
        trips = store().all("trips").deepCopy();
    }

    @After
    public void restoreStore() {
        put("vehicles", vehicles);
        put("trips", trips);
    }

    /**
     * Empties the live array in place and adds the snapshot's records, so the store keeps the same
     * array object.
     */
    private static void put(String name, JsonArray records) {
        JsonArray now = store().all(name);
        while (now.size() > 0) {
            now.remove(0);
        }
        now.addAll(records);
    }

    /**
     * Looks the MapView up by its id name and returns the map it draws.
     */
    private BaiduMap map(String idName) {
        return screens.<MapView>view(idName).getMap();
    }

    private static List<Marker> markers(BaiduMap map) {
        // Bounds from latitude -80 to 80 and longitude -179 to 179; a marker beyond those would
        // not be returned.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-80, -179)).include(new LatLng(80, 179)).build();
        return map.getMarkersInBounds(world);
    }

    private static String plate(Marker m, String key) {
        // The bean stored with the marker is read back by key and cast to the vehicle GPS bean to
        // get its plate.
        return ((MyVehicleGpsListBean) m.getExtraInfo().getSerializable(key)).getLicensePlate();
    }

    /**
     * Waits until all three seeded vehicles have markers; a TreeSet compared with Set.of checks
     * the plates regardless of marker order.
     */
    @Test
    public void mapShowsAMarkerForEachVehicleAndItsSheet() throws Exception {
        login();
        screens.click("tv_gps");
        screens.waitFor(() -> screens.current() instanceof MyVehiclesGpsActivity && markers(map("mapview")).size() == 3);
        Set<String> plates = new TreeSet<>();
        for (Marker m : markers(map("mapview"))) {
            plates.add(plate(m, "vehicleInfo"));
        }
        assertEquals(Set.of("京A12345", "京B23456", "京C34567"), plates);

        // The one in Shanghai: the two in Beijing lie on top of each other at this zoom.
        Marker v1 = null;
        for (Marker m : markers(map("mapview"))) {
            v1 = "京C34567".equals(plate(m, "vehicleInfo")) ? m : v1;
        }
        // The marker's coordinates are projected to screen pixels; a down and an up at the same
        // point 50 ms apart make a tap, after which the sheet shows that vehicle's plate.
        Point at = map("mapview").getProjection().toScreenLocation(v1.getPosition());
        MapView view = screens.view("mapview");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        screens.settle();
        assertEquals("京C34567", screens.<TextView>view("tv_pn").getText().toString());

        // The sheet's button opens the nearby vehicles screen at once, so no wait is needed before
        // the check.
        screens.click("tv_next_surround_vehicle");
        assertTrue(screens.current() instanceof SurroundingTheVehicleActivity);
    }

    /**
     * Searching by a driver's name lists a result row; clicking it selects that driver's vehicle,
     * 京C34567, in the sheet.
     */
    @Test
    public void searchFindsAVehicleByItsDriver() throws Exception {
        login();
        screens.click("tv_gps");
        screens.waitFor(() -> screens.current() instanceof MyVehiclesGpsActivity && markers(map("mapview")).size() == 3);
        screens.type("et_search_content", "王磊");
        RecyclerView results = screens.view("recyclerview");
        screens.waitFor(() -> rows(results, "tv_data").contains("王磊"));
        VehiclesTest.row(results, rows(results, "tv_data").indexOf("王磊")).findViewById(R.id.tv_data).performClick();
        screens.settle();
        assertEquals("京C34567", screens.<TextView>view("tv_pn").getText().toString());
    }

    @Test
    public void surroundingListsVehiclesWithin20kmNearestFirst() throws Exception {
        // A copy of v-2 is placed about 0.8 km from v-1's position (0.005° north, 0.006° east), so
        // it must be listed ahead of v-2.
        JsonObject near = store().find("vehicles", "vehicleId", "v-2").deepCopy();
        near.addProperty("vehicleId", "v-near");
        near.addProperty("licensePlate", "京N00001");
        near.addProperty("lat", 39.920);
        near.addProperty("lng", 116.410);
        store().add("vehicles", near);
        login();
        // The vehicle as the map's bottom sheet hands it over.
        MyVehicleGpsListBean me = new com.google.gson.Gson().fromJson("{vehicleId: 'v-1', licensePlate: '京A12345',"
                + " vehicleStatus: 'ignition_on', latitude: 39.915, longitude: 116.404}", MyVehicleGpsListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurroundingTheVehicleActivity.class);
        intent.putExtra("TAG", me);
        screens.start(intent);
        RecyclerView list = screens.view("recycleview_vehicle");
        screens.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // v-3 is in Shanghai, far outside the 20 km circle.
        assertEquals(List.of("京N00001(解放)", "京B23456(解放)"), rows(list, "tv_pn"));
        // Every row shown gets its own address answer, not only the last one bound.
        screens.waitFor(() -> list.getChildCount() == 2
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).length() > 0
                && ((TextView) list.getChildAt(1).findViewById(R.id.tv_address)).length() > 0);
    }

    /**
     * Adds a trip for v-2 today, running from ten minutes ago to ten minutes from now, with a
     * two-point path, then expects the tracking figures without the placeholder.
     */
    @Test
    public void trackingShowsTodaysTrackAndFigures() throws Exception {
        // A trip under way: it started ten minutes ago and runs on for ten minutes.
        JsonObject trip = new JsonObject();
        trip.addProperty("vehicleId", "v-2");
        trip.addProperty("daysAgo", 0);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime now = LocalTime.now();
        // Near midnight the window would cross days: at 00:05, ten minutes earlier is 23:55 of the
        // previous day; the test then returns with no checks.
        if (now.isBefore(LocalTime.of(0, 20)) || now.isAfter(LocalTime.of(23, 40))) {
            return; // a trip across midnight does not fit into one day
        }
        trip.addProperty("start", now.minusMinutes(10).format(hm));
        trip.addProperty("end", now.plusMinutes(10).format(hm));
        JsonArray path = new JsonArray();
        path.add(point(39.950, 116.350));
        path.add(point(39.990, 116.310));
        trip.add("path", path);
        store().add("trips", trip);

        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrajectoryTrackingActivity.class);
        intent.putExtra("vehicle_id", "v-2");
        screens.start(intent);
        screens.waitFor(() -> screens.<TextView>view("tv_pn").getText().toString().equals("京B23456"));
        String mileage = screens.<TextView>view("tv_mileage").getText().toString();
        assertTrue(mileage, mileage.startsWith("今日里程:") && mileage.endsWith("km") && !mileage.contains("--"));
        assertTrue(screens.<TextView>view("tv_average_fuel_consumption").getText().toString().contains("28.1"));
    }

    /**
     * The previous-day button loads v-1's stored trip; the time label ends with that trip's
     * 08:00:00 point.
     */
    @Test
    public void playbackShowsYesterdaysTrack() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackPlayBacActivity.class);
        intent.putExtra("vehicle_id", "v-1");
        screens.start(intent);
        screens.click("tv_day_before");
        screens.waitFor(() -> screens.<TextView>view("tv_pn").getText().toString().equals("京A12345"));
        assertTrue(screens.<TextView>view("tv_time").getText().toString().endsWith("08:00:00"));
    }

    /**
     * v-3 has no track for the previous day, so a dialog says there is no history.
     */
    @Test
    public void playbackWithoutATrackSaysSo() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackPlayBacActivity.class);
        intent.putExtra("vehicle_id", "v-3");
        screens.start(intent);
        screens.click("tv_day_before");
        screens.waitFor(() -> Texts.dialogText().contains("暂无历史轨迹"));
    }

    /**
     * Confirming the custom range with no start time is refused; after accepting the dialogs'
     * defaults for start and end, playback opens with the vehicle's plate.
     */
    @Test
    public void customDatesMustBeChosen() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackPlayBacActivity.class);
        intent.putExtra("vehicle_id", "v-1");
        screens.start(intent);
        screens.click("tv_custom_days");
        assertTrue(screens.current() instanceof CustomSeltrajectoryTimeActivity);
        screens.click("btn_header_title_right");
        assertTrue(Texts.dialogText().contains("请选择开始时间"));

        screens.click("llay_start_time");
        clickInDialog("tv_tclOk");
        screens.click("llay_end_time");
        clickInDialog("tv_tclOk");
        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof TrackPlayBacActivity
                && screens.<TextView>view("tv_pn").getText().toString().equals("京A12345"));
    }

    /**
     * A path point is an array of latitude then longitude.
     */
    private static JsonArray point(double lat, double lng) {
        JsonArray p = new JsonArray();
        p.add(lat);
        p.add(lng);
        return p;
    }
}
