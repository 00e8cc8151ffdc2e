package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;
import com.wellador.org.ff.toolbox.eventbehavior.EventBehaviorActivity;
import com.wellador.org.ff.toolbox.mycar.DrivingRecordsActivity;
import com.wellador.org.ff.toolbox.mycar.DrivingRecordsTrendActivity;
import com.wellador.org.ff.toolbox.mycar.WarningVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.WarningVehiclesLsitActivity;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 10: driving data and signal trend (J30), event history (J31), alert vehicles (J32, J33). */
public class DrivingTest extends AppTestBase {

    @Test
    public void drivingDataShowsTrendsAndCategoriesAndOpensTheTrendChart() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), DrivingRecordsActivity.class)
                .putExtra("vehicle_id_key", "v-1").putExtra("vehicle_vin_key", "LZZ1BXND8JD123451"));
        RecyclerView list = screens.view("recyclerview");
        // Three trend rows (车速, 发动机转速, 发动机温度; 油位 is not charted) and three closed categories.
        screens.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("车架号(VIN): LZZ1BXND8JD123451", text("tv_vehicle_vin"));
        int samples = DateTime.now().getHourOfDay() + 1;
        screens.pass(100);

        View header = row(list, "发动机");
        header.findViewById(R.id.llay_item).performClick();
        screens.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(screens.tree().contains("\"87.45\""));

        LineChart chart = row(list, "车速趋势").findViewById(R.id.line_chart);
        assertEquals(samples, ((LineData) chart.getData()).getDataSetByIndex(0).getEntryCount());
        tap(chart);
        screens.waitFor(() -> screens.current() instanceof DrivingRecordsTrendActivity);
        screens.waitFor(() -> trendChart() != null && trendChart().getData() != null);
        assertEquals(samples, ((LineData) trendChart().getData()).getDataSetByIndex(0).getEntryCount());
        assertTrue(screens.tree().contains("车速趋势图"));
    }

    @Test
    public void drivingDataOfAnUnknownVehicleShowsTheError() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), DrivingRecordsActivity.class)
                .putExtra("vehicle_id_key", "v-404"));
        screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains("车辆不存在"));
    }

    @Test
    public void trendTimeRangeNeedsAnEndTime() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), DrivingRecordsTrendActivity.class)
                .putExtra("vehicleId", "v-2").putExtra("redefineId", "sig-2").putExtra("title", "发动机转速"));
        screens.waitFor(() -> trendChart().getData() != null);
        screens.click("tv_sel_time");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_tclOk).performClick();
        assertEquals("请选择结束时间", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void eventHistoryPagesByDayAndFiltersByType() throws Exception {
        login();
        MyVehicleDetailsBean.VehicledetailsBean vehicle = new Gson().fromJson(
                "{\"vehicleId\":\"v-1\",\"plateNumber\":\"京A12345\"}", MyVehicleDetailsBean.VehicledetailsBean.class);
        screens.start(new Intent(RuntimeEnvironment.getApplication(), EventBehaviorActivity.class)
                .putExtra("vehicle_INFO", vehicle));
        screens.waitFor(() -> screens.tree().contains("急刹车"));
        String tree = screens.tree();
        assertTrue(tree.contains("事件行为\n京A12345"));
        // Days up to today, oldest first: 5, 3, 1 days ago and today.
        assertTrue(tree.indexOf("急转弯") < tree.indexOf("水温过高 104℃") && tree.indexOf("急加速") < tree.indexOf("车辆点火"));
        assertTrue(tree.contains("地点:北京市朝阳区京通快速路"));
    }

    @Test
    public void alertVehiclesListAndSearch() throws Exception {
        login();
        screens.click("tv_waring_car");
        screens.waitFor(() -> screens.current() instanceof WarningVehiclesLsitActivity);
        screens.waitFor(() -> screens.tree().contains("京B23456") && screens.tree().contains("京C34567"));
        assertTrue(screens.tree().contains("油量过低"));
        assertTrue(!screens.tree().contains("京A12345"));

        screens.type("et_search", "c345");
        screens.waitFor(() -> !screens.tree().contains("京B23456"));
        assertTrue(screens.tree().contains("尿素液位低"));
    }

    @Test
    public void oneVehiclesAlerts() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), WarningVehicleActivity.class)
                .putExtra("vehicleId", "v-2"));
        screens.waitFor(() -> screens.tree().contains("蓄电池电压低"));
        assertTrue(screens.tree().contains("车辆预警\n京B23456"));
        assertTrue(screens.tree().contains("22.1V"));
    }

    private LineChart trendChart() {
        return screens.current().findViewById(R.id.line_chart);
    }

    private String text(String id) {
        return ((TextView) screens.view(id)).getText().toString();
    }

    private static String dialogText() {
        StringBuilder sb = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The list row showing the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getChildAt(i), sb);
            if (sb.toString().contains(text + "\n")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
