/*
 * Robolectric tests of the statistics screen cover the whole fleet, a branch org, a single vehicle
 * and a brand, and also the two-vehicle comparison. Several views share ids such as line_chart and
 * listview, so views are found by walking the current window's view tree in pre-order and taking
 * the n-th match. text() returns "" while a view is absent, which lets conditions wait for data to
 * arrive. tab() reaches the drop-down menu's tabs by child index. openTopOrg() opens the org tab
 * and steps into the top org, and both org tests build on it.
 */
package com.wellador.org.ff;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.wellador.org.ff.common.Selectorg.OrgItem;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.toolbox.mycar.MyCarDetialActivity;
import com.wellador.org.ff.toolbox.statisticanalysis.SelecterComparisonVehicleActivity;
import com.wellador.org.ff.toolbox.statisticanalysis.StatisticAnalysisActivity;
import com.wellador.org.ff.toolbox.statisticanalysis.StatisticalAnalysisComparisonActivity2;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Fleet and vehicle statistics, comparing vehicles. */
public class StatsTest extends AppTestBase {

    @Test
    public void fleetStatisticsThenABranchThenItsVehicle() throws Exception {
        login();
        screens.click("tv_statistics");
        screens.waitFor(() -> screens.current() instanceof StatisticAnalysisActivity);
        // The org's three vehicles over the current month, one bar a day.
        screens.waitFor(() -> !text("tv_mileage").isEmpty() && !text("tv_statistics_vehicle").isEmpty());
        // The count sentence reports three vehicles counted and notes that vehicles with
        // incomplete data are left out.
        assertEquals("统计车辆3台 部分数据不完整车辆未统计", text("tv_statistics_vehicle"));
        LineChart distance = chart(0);
        // The distance chart has one entry per day of the month the test runs in: 31 in December,
        // 30 in April, 28 in a non-leap February.
        assertEquals(DateTime.now().dayOfMonth().getMaximumValue(), distance.getData().getDataSetByIndex(0).getEntryCount());
        // 本组织均值 (org average) labels the org-wide series, and 本车 (this vehicle) replaces it once a
        // single vehicle is picked.
        assertEquals("本组织均值", distance.getData().getDataSetByIndex(0).getLabel());
        assertNotNull(((PieChart) screens.current().findViewById(R.id.pie_chart)).getData());
        // The fleet total is kept so the branch's total can be checked as smaller later on.
        double fleetKm = Double.parseDouble(text("tv_mileage"));
        assertTrue(fleetKm > 0);

        // The first-time guide goes away for good once confirmed.
        tapKnown();
        // Dismissing the guide is stored in UserSettings, not just in the screen, so it stays
        // gone.
        assertTrue(UserSettings.getInstance().isHighlightShown());

        // The branch org: its one vehicle.
        ListView orgs = openTopOrg();
        assertEquals("顺达物流车队(本部)", ((OrgItem) orgs.getAdapter().getItem(0)).getName());
        // Position 1 is the branch, after the top org's own (本部) entry at position 0.
        // performItemClick accepts a null view here.
        orgs.performItemClick(null, 1, 1);
        tab(0).performClick();
        screens.waitFor(() -> text("tv_statistics_vehicle").startsWith("统计车辆1台"));
        // The branch is a subset of the fleet, so its mileage has to fall below the fleet total,
        // and the test waits for that drop.
        screens.waitFor(() -> Double.parseDouble(text("tv_mileage")) < fleetKm);
        double orgKm = Double.parseDouble(text("tv_mileage"));

        tab(4).performClick();
        screens.settle();
        // clickText returns false until the plate is shown, so waitFor keeps retrying the click
        // until the vehicle list has loaded.
        screens.waitFor(() -> clickText(screens.current().getWindow().getDecorView(), "京C34567"));
        screens.waitFor(() -> "本车".equals(chart(0).getData().getDataSetByIndex(0).getLabel()));
        // The branch counts one vehicle, so that vehicle's mileage equals the branch total, within
        // 0.01 for rounding.
        assertEquals(orgKm, Double.parseDouble(text("tv_mileage")), 0.01);

        // A brand picked after the vehicle: the statistics are for all the brand's vehicles again.
        tab(2).performClick();
        screens.settle();
        screens.waitFor(() -> clickText(screens.current().getWindow().getDecorView(), "东风"));
        // Picking a brand clears the single-vehicle choice, so the label goes back to the org
        // average.
        screens.waitFor(() -> "本组织均值".equals(chart(0).getData().getDataSetByIndex(0).getLabel()));
    }

    /** Opened from a vehicle's detail screen, the statistics stay on that vehicle. */
    @Test
    public void statisticsFromAVehicleDetailAreForThatVehicle() throws Exception {
        login();
        screens.start(new Intent(RuntimeEnvironment.getApplication(), MyCarDetialActivity.class)
                .putExtra("vehicle_id_key", "v-1").putExtra("ureaStatus", ""));
        screens.waitFor(() -> screens.<TextView>view("tv_car_platenum").getText().length() > 0);
        screens.click("tv_statistical_analysis_look_more");
        screens.waitFor(() -> screens.current() instanceof StatisticAnalysisActivity);
        screens.waitFor(() -> !text("tv_mileage").isEmpty() && !text("tv_statistics_vehicle").isEmpty());
        // Waiting for the network to go idle, and then settling, lets any late reload finish, so
        // the label checked next is the final one and not a passing value.
        screens.waitFor(AppTestBase::networkIdle);
        screens.settle();
        assertEquals("本车", chart(0).getData().getDataSetByIndex(0).getLabel());
        // While one vehicle is shown, the vehicle count line is hidden.
        assertEquals(View.GONE, screens.view("tv_statistics_vehicle").getVisibility());

        // Another org picked: the vehicle filter and the statistics go back to all its vehicles.
        openTopOrg().performItemClick(null, 0, 0);
        tab(0).performClick();
        screens.waitFor(() -> "本组织均值".equals(chart(0).getData().getDataSetByIndex(0).getLabel()));
    }

    @Test
    public void compareTwoVehiclesNeedsAtLeastTwo() throws Exception {
        login();
        screens.click("tv_statistics");
        screens.waitFor(() -> screens.current() instanceof StatisticAnalysisActivity);
        screens.waitFor(() -> !text("tv_mileage").isEmpty());
        screens.click("btn_header_title_right");
        screens.waitFor(() -> screens.current() instanceof SelecterComparisonVehicleActivity);
        RecyclerView vehicles = screens.view("recy_vehicle");
        // The adapter's item count is compared directly here, so every item is a vehicle; this
        // list has no footer row.
        screens.waitFor(() -> vehicles.getAdapter().getItemCount() == 3);

        // The lowercase search "a123" still narrows the list to one plate, so matching ignores
        // case.
        screens.type("edit_search", "a123");
        screens.waitFor(() -> vehicles.getAdapter().getItemCount() == 1);
        clickText(vehicles, "+ 对比");
        screens.settle();
        // The title shows how many vehicles are chosen. On the comparison screen further down, the
        // same text appears without the colon.
        assertEquals("已选(1):", text("tv_titile"));
        screens.click("tv_confirm_contrast");
        assertTrue(Texts.dialogText().contains("请选择最少两辆对比车辆"));
        // The warning dialog is closed so the selection list is usable again.
        ShadowDialog.getLatestDialog().dismiss();

        screens.type("edit_search", "");
        screens.waitFor(() -> vehicles.getAdapter().getItemCount() == 3);
        // The click lands on the first visible row that still shows "+ 对比". The count moving to 2
        // below confirms that a second, different vehicle was added.
        screens.waitFor(() -> clickText(vehicles, "+ 对比"));
        assertEquals("已选(2):", text("tv_titile"));
        screens.click("tv_confirm_contrast");
        screens.waitFor(() -> screens.current() instanceof StatisticalAnalysisComparisonActivity2);
        screens.waitFor(() -> chart(0) != null && chart(0).getData() != null && chart(0).getData().getDataSetCount() == 2);
        LineData distance = chart(0).getData();
        // The series are expected in this plate order, each labelled with its plate.
        assertEquals("京A12345", distance.getDataSetByIndex(0).getLabel());
        assertEquals("京B23456", distance.getDataSetByIndex(1).getLabel());
        assertEquals(DateTime.now().dayOfMonth().getMaximumValue(), distance.getDataSetByIndex(0).getEntryCount());
        assertEquals("已选(2)", text("tv_titile"));
    }

    /**
     * index counts line_chart views in pre-order, so 0 is the first chart in the window.
     */
    private LineChart chart(int index) {
        return (LineChart) find(screens.current().getWindow().getDecorView(), R.id.line_chart, new int[]{index});
    }

    /**
     * skip is a one-element array so that the countdown is shared across the whole recursion. The
     * post-decrement runs only when the id matches, and a match is returned when the count reaches
     * zero. For example, with {1} the first match turns it to 0 and is passed over, and the second
     * match is returned. Each call needs a fresh array because the count is used up.
     */
    private static View find(View v, int id, int[] skip) {
        if (v.getId() == id && skip[0]-- == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the org tab and the top org: the list then holds its (本部) entry and its branch. */
    private ListView openTopOrg() throws Exception {
        tab(0).performClick();
        screens.settle();
        ListView orgs = (ListView) find(screens.current().getWindow().getDecorView(), R.id.listview, new int[]{0});
        orgs.performItemClick(null, 0, 0);
        // The list is ready once the top org's level has loaded its two entries.
        screens.waitFor(() -> orgs.getAdapter().getCount() == 2);
        return orgs;
    }

    /** A tab of the drop-down menu (0 org, 2 brand, 4 vehicle, 6 period). */
    private View tab(int index) {
        ViewGroup menu = screens.view("drop_down_menu");
        return ((ViewGroup) menu.getChildAt(0)).getChildAt(index);
    }

    private void tapKnown() throws Exception {
        View known = find(screens.current().getWindow().getDecorView(), R.id.iv_known, new int[]{0});
        known.performClick();
        screens.settle();
    }

    /** The view's text, or "" while it is not shown (the status layout stands in for it). */
    private String text(String id) {
        // getIdentifier turns the id name into a resource id at run time, looked up in the current
        // activity's package.
        int resId = screens.current().getResources().getIdentifier(id, "id", screens.current().getPackageName());
        View v = find(screens.current().getWindow().getDecorView(), resId, new int[]{0});
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** Clicks the first shown view with exactly this text; false if there is none. */
    private static boolean clickText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
