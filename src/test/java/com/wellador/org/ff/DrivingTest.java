/*
 * Robolectric UI tests for the vehicle screens: driving data and its trend chart, the time-range
 * dialog, event history, and alert vehicles. They run against the `Backend` store after `login`.
 * Screens are started with the intent extras that each activity reads. The tests then wait on
 * adapter contents, which are read from `MultiTypeAdapter` item lists or from the view tree. Where
 * no view id or public API reaches a part, private fields and methods are read or called through
 * reflection, for example the wheel's row height, popups and the calendar's click handler. Touch
 * input is built from `MotionEvent`s sent straight to the views.
 */
package com.wellador.org.ff;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;
import com.lima.timepicker.LoopView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventVOListBean;
import com.wellador.org.ff.toolbox.maintainrecord.bean.ItemTimeBean;
import com.wellador.org.ff.toolbox.eventbehavior.EventBehaviorActivity;
import com.wellador.org.ff.toolbox.mycar.DrivingRecordsActivity;
import com.wellador.org.ff.toolbox.mycar.DrivingRecordsTrendActivity;
import com.wellador.org.ff.toolbox.mycar.WarningVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.WarningVehiclesLsitActivity;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Driving data and signal trend, event history, alert vehicles. */
public class DrivingTest extends AppTestBase {

    @Test
    public void drivingDataShowsTrendsAndCategoriesAndOpensTheTrendChart() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), DrivingRecordsActivity.class)
                .putExtra("vehicle_id_key", "v-1").putExtra("vehicle_vin_key", "LZZ1BXND8JD123451"));
        RecyclerView list = screens.view("recyclerview");
        // Three trend rows (车速, 发动机转速, 发动机温度; 油位 is not charted) and three closed categories.
        screens.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("车架号(VIN): LZZ1BXND8JD123451", Texts.text(screens, "tv_vehicle_vin"));
        // The test expects one chart sample per hour from midnight up to the current hour, so at
        // 14:xx the chart holds 15 entries.
        int samples = DateTime.now().getHourOfDay() + 1;
        screens.pass(100);

        View header = row(list, "发动机");
        header.findViewById(R.id.llay_item).performClick();
        screens.settle();
        // Expanding the 发动机 category must add four rows to the six already shown.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Texts.all(row(list, "冷却液温度")).contains("87.45\n℃"));

        LineChart chart = row(list, "车速趋势").findViewById(R.id.line_chart);
        assertEquals(samples, ((LineData) chart.getData()).getDataSetByIndex(0).getEntryCount());
        // Tapping the small chart must open the full trend screen, which must show the same number
        // of samples.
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
        // Waits for any dialog to be showing before its text is read.
        screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Texts.dialogText().contains("车辆不存在"));
    }

    @Test
    public void trendTimeRangeNeedsAnEndTimeThenLoadsTheChosenRange() throws Exception {
        openTrend();
        screens.click("tv_sel_time");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK before an end time is chosen must show the hint and keep the dialog open.
        dialog.findViewById(R.id.tv_tclOk).performClick();
        assertEquals("请选择结束时间", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(dialog.isShowing());

        // From the same time a year ago (year wheel one row back) to now (end tab, wheels as they are).
        yearBackOneRow(dialog);
        dialog.findViewById(R.id.tv_tclEndTime).performClick();
        tap(dialog.findViewById(R.id.minute));
        dialog.findViewById(R.id.tv_tclOk).performClick();
        screens.settle();
        assertTrue(!dialog.isShowing());
        int lastYear = DateTime.now().getYear() - 1;
        assertTrue(((TextView) screens.view("tv_time")).getText().toString().startsWith(lastYear + "年"));
        // A year of data must give more than 24 × 360 = 8640 points, far more than one day's
        // hourly samples.
        screens.waitFor(() -> ((LineData) trendChart().getData()).getDataSetByIndex(0).getEntryCount() > 24 * 360);
    }

    @Test
    public void trendEndTimeSetBeforeTheStartIsRefused() throws Exception {
        openTrend();
        String shown = Texts.text(screens, "tv_time");
        screens.click("tv_sel_time");
        Dialog dialog = ShadowDialog.getLatestDialog();

        // End tab first, year wheel one row back: the end falls before the start (now).
        dialog.findViewById(R.id.tv_tclEndTime).performClick();
        yearBackOneRow(dialog);
        dialog.findViewById(R.id.tv_tclOk).performClick();
        screens.settle();
        assertEquals("结束时间不能小于开始时间", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(dialog.isShowing());
        // The refused range must leave the shown time unchanged.
        assertEquals(shown, Texts.text(screens, "tv_time"));
    }

    /** The engine-speed trend of v-2, once its chart has data. */
    private void openTrend() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), DrivingRecordsTrendActivity.class)
                .putExtra("vehicleId", "v-2").putExtra("redefineId", "sig-2").putExtra("title", "发动机转速"));
        screens.waitFor(() -> trendChart().getData() != null);
    }

    /** Drags the time dialog's year wheel one row back. */
    private void yearBackOneRow(Dialog dialog) throws Exception {
        LoopView year = dialog.findViewById(R.id.year);
        // The wheel's row height is private, so it is read by reflection and the drag covers
        // exactly one row.
        float row = field(year, "itemHeight");
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Dragging down by one row height moves the wheel to the previous value.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5, 5 + row, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, 5 + row, 0));
    }

    @Test
    public void eventHistoryShowsDaysUpToTodayAndFiltersByType() throws Exception {
        login();
        openEvents();
        // Four day headers must load, for 5, 3, 1 and 0 days ago.
        screens.waitFor(() -> days().size() == 4);
        // The footer at the end asks for later days: there are none.
        this.<RecyclerView>view("recyclerview").scrollToPosition(eventItems().size() - 1);
        screens.waitFor(() -> screens.tree().contains("-- end --"));
        assertEquals(Arrays.asList(day(5), day(3), day(1), day(0)), days());
        assertTrue(screens.tree().contains("事件行为\n京A12345"));
        assertEquals(Arrays.asList("急转弯", "水温过高 104℃", "车辆点火", "急加速", "车辆熄火", "车辆点火", "急刹车", "超速预警 86km/h"),
                events());

        // The type tab is the third child of the filter bar's first child; there is no id for it.
        View typeTab = ((ViewGroup) ((ViewGroup) screens.view("sel_data_bar")).getChildAt(0)).getChildAt(2);
        typeTab.performClick();
        screens.settle();
        // The type popup is read from a private field of the activity.
        PopupWindow popup = field(screens.current(), "typePopup");
        clickText(popup.getContentView(), "驾驶行为");
        // The 驾驶行为 filter must leave three events on three days.
        screens.waitFor(() -> days().size() == 3);
        assertEquals(Arrays.asList("急转弯", "急加速", "急刹车"), events());
    }

    @Test
    public void eventHistoryFromAPickedDayLoadsTheLaterDaysBelow() throws Exception {
        login();
        openEvents();
        screens.waitFor(() -> days().size() == 4);
        MaterialCalendarView calendar = field(screens.current(), "calendarView");
        // The calendar's date handler is private, so it is called by reflection as if a day two
        // days ago had been tapped.
        Method click = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        click.setAccessible(true);
        click.invoke(calendar, CalendarDay.from(DateTime.now().minusDays(2).toDate()), true);
        // First the days up to the picked one, then the footer loads the later days after them.
        screens.waitFor(() -> days().size() == 4 && events().size() == 8);
        assertEquals(Arrays.asList(day(5), day(3), day(1), day(0)), days());
        assertEquals("急转弯", events().get(0));
    }

    @Test
    public void alertVehiclesListFilterAndSearch() throws Exception {
        login();
        screens.click("tv_waring_car");
        screens.waitFor(() -> screens.current() instanceof WarningVehiclesLsitActivity);
        // The two vehicles with alerts, each with its alert rows.
        screens.waitFor(() -> plates().equals(Arrays.asList("京B23456", "京C34567")));
        assertTrue(screens.tree().contains("#tv_key \"油量过低\""));
        assertTrue(screens.tree().contains("#tv_value \"22.1V\""));

        // Vehicle type 自卸车, then a search that no vehicle of that type matches.
        ((ViewGroup) ((ViewGroup) screens.view("seldata_bar")).getChildAt(0)).getChildAt(2).performClick();
        screens.settle();
        PopupWindow types = field(screens.current(), "vehicleTypePopup");
        screens.waitFor(() -> Texts.all(types.getContentView()).contains("自卸车"));
        clickText(types.getContentView(), "自卸车");
        screens.waitFor(() -> plates().equals(Arrays.asList("京C34567")));
        assertTrue(screens.tree().contains("#tv_key \"尿素液位低\""));

        // The search is typed in lower case while the plate is in upper case; the 暂无数据 empty state
        // is the expected result.
        screens.type("et_search_content", "b23");
        screens.waitFor(() -> screens.tree().contains("\"暂无数据\""));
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

    @Test
    public void aVehicleWithoutAlertsShowsTheEmptyState() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), WarningVehicleActivity.class)
                .putExtra("vehicleId", "v-1"));
        screens.waitFor(() -> screens.tree().contains("\"暂无数据\""));
        // No alert row is drawn, only the empty state.
        assertTrue(!screens.tree().contains("#tv_key"));
    }

    private void openEvents() throws Exception {
        // The vehicle is built from JSON with only an id and a plate, then passed as the parcelled
        // extra the screen reads.
        MyVehicleDetailsBean.VehicledetailsBean vehicle = new Gson().fromJson(
                "{\"vehicleId\":\"v-1\",\"plateNumber\":\"京A12345\"}", MyVehicleDetailsBean.VehicledetailsBean.class);
        screens.start(new Intent(RuntimeEnvironment.getApplication(), EventBehaviorActivity.class)
                .putExtra("vehicle_INFO", vehicle));
    }

    private List<?> eventItems() {
        // The event list mixes `ItemTimeBean` day headers and `EventVOListBean` events in one item
        // list.
        return ((MultiTypeAdapter) this.<RecyclerView>view("recyclerview").getAdapter()).getItems();
    }

    private List<String> days() {
        List<String> out = new ArrayList<>();
        for (Object o : eventItems()) {
            if (o instanceof ItemTimeBean) {
                out.add(((ItemTimeBean) o).getTime());
            }
        }
        return out;
    }

    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (Object o : eventItems()) {
            if (o instanceof EventVOListBean) {
                out.add(((EventVOListBean) o).getEventMessage());
            }
        }
        return out;
    }

    private List<String> plates() {
        List<String> out = new ArrayList<>();
        // Every item is cast to `WarningVehiclesBean`, so the list is expected to hold only
        // vehicles.
        for (Object o : ((MultiTypeAdapter) this.<RecyclerView>view("rv_load_more").getAdapter()).getItems()) {
            out.add(((WarningVehiclesBean) o).getLicensePlate());
        }
        return out;
    }

    private static String day(int daysAgo) {
        // Formats a day in the same yyyy-MM-dd form that the day headers use.
        return DateTime.now().minusDays(daysAgo).toString("yyyy-MM-dd");
    }

    private <T extends View> T view(String id) {
        return screens.view(id);
    }

    /**
     * Reads a field declared on the object's own runtime class, even when private. A field
     * inherited from a superclass is not found and throws `NoSuchFieldException`.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private void clickText(View root, String text) throws Exception {
        // Only an exact match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            screens.settle();
            return;
        }
        if (root instanceof ViewGroup) {
            // The search doesn't stop at the first match, so every matching view under the root is
            // clicked.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private LineChart trendChart() {
        return screens.current().findViewById(R.id.line_chart);
    }

    /** The list row showing the text, scrolled into view. */
    private View row(RecyclerView list, String text) throws Exception {
        // Rows are bound only when scrolled into view, so each position is scrolled to and settled
        // before its view holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            screens.settle();
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            // Requiring a line break after the text matches it as a separate text, not as the
            // start of a longer one.
            if (Texts.all(v).contains(text + "\n")) {
                return v;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down then up at (5, 5) in the view's own coordinates, 50 ms apart, with no move in
        // between.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
