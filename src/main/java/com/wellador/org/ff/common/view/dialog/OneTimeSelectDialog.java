/*
 * A bottom-anchored dialog with three looping wheels for year, month and day reports the chosen
 * date to a listener when OK is tapped. The constructor inflates the layout, binds the views,
 * fills the wheels from selectedDate (or from the current time when it is null) and pins the
 * window full-width at the bottom. Each wheel listener rebuilds selectedDate through setDate,
 * which also refreshes the cached year, month and day fields that the other listeners read. Year
 * and month changes rebuild the day list and clamp the day to the length of the new month.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lima.timepicker.LoopView;
import com.lima.timepicker.OnLoopChangeListener;
import com.wellador.org.ff.R;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

/**
 * single select date, years from 1990
 *
 */

public class OneTimeSelectDialog extends Dialog implements View.OnClickListener {
    private LoopView yearView;

    private LoopView monthView;

    private LoopView dayView;

    private TextView cancelView;

    private TextView okView;

    private OnDateSelectListener dateSelectListener;

    /**
     * The date being edited is replaced with a new DateTime on each wheel change, and OK hands it
     * to the listener as it stands.
     */
    private DateTime selectedDate;

    /**
     * Cached parts of selectedDate, kept in step by updateSelectedFields; the month listener also
     * clamps selectedDay directly before calling setDate.
     */
    private int selectedYear;

    private int selectedMonth;

    private int selectedDay;

    /**
     * Zero-padded strings shown by the wheels; each listener parses the entry at the wheel index
     * back into a number.
     */
    private List<String> years;

    private List<String> months;

    private List<String> days;


    public OneTimeSelectDialog(Context context, DateTime selectedDate) {
        super(context, R.style.PopBottomDialogStyle);
        this.selectedDate = selectedDate;
        setContentView(R.layout.popwindow_bottom_layout_one_sel_time);
        bindViews();
        setupWheels();
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private void bindViews() {
        yearView = (LoopView) findViewById(R.id.year);
        monthView = (LoopView) findViewById(R.id.month);
        dayView = (LoopView) findViewById(R.id.day);
        cancelView = (TextView) findViewById(R.id.tv_tclCancel);
        okView = (TextView) findViewById(R.id.tv_tclOk);

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tclCancel:
                dismiss();
                break;
            // OK only reports the date and closes the dialog when a listener is set; without a
            // listener the tap does nothing.
            case R.id.tv_tclOk:
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(selectedDate);
                    dismiss();
                }
                break;
        }
    }

    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(DateTime dateTime);
    }

    // sync year/month/day fields from the selected date
    private void updateSelectedFields() {
        selectedYear = selectedDate.year().get();
        selectedMonth = selectedDate.monthOfYear().get();
        selectedDay = selectedDate.dayOfMonth().get();
    }

    // setup loop views, attach listeners
    private void setupWheels() {
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }
        updateSelectedFields();
        // Forty years starting at 1990, so 1990 through 2029; the initial wheel index is the year
        // minus 1990.
        years = buildNumberList(1990, 40);

        yearView.setArrayList(years);
        yearView.setCurrentItem(selectedDate.getYear() - 1990);
        yearView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int year = Integer.parseInt(years.get(index));
                // This is the length of the selected month in the new year; February 2021, for
                // example, has 28 days. If the current day is past it, as when 29 February 2020
                // moves to 2021, the date becomes the 28th and the day wheel jumps to its last
                // entry once updateDays has rebuilt the list.
                int endDay = new DateTime(year, selectedMonth, 1, 0, 0).dayOfMonth()
                        .getMaximumValue();
                boolean clamped = selectedDay > endDay;
                setDate(year, selectedMonth, clamped ? endDay : selectedDay);
                updateDays();
                if (clamped) {
                    dayView.setCurrentItem(days.size() - 1);
                }
            }
        });

        months = buildNumberList(1, 12);
        monthView.setArrayList(months);
        monthView.setCurrentItem(selectedDate.getMonthOfYear() - 1);
        monthView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int month = Integer.parseInt(months.get(index));
                // The minimum day of the month is 1. It is read before selectedDate is replaced
                // with the first of the new month, and that replacement is what lets the maximum
                // be taken for the new month.
                int startDay = selectedDate.dayOfMonth().withMinimumValue()
                        .dayOfMonth().get();
                selectedDate = new DateTime(selectedYear, month, 1, 1, 1);
                int endDay = selectedDate.dayOfMonth().withMaximumValue()
                        .dayOfMonth().get();
                // buildNumberList takes a count, and passing endDay works because the list starts
                // at 1: start 1 with count 31 gives 01 through 31.
                days = buildNumberList(startDay, endDay);
                dayView.setArrayList(days);
                // Example: moving 31 January to February 2021 gives an endDay of 28, so
                // selectedDay becomes 28 and the wheel moves to its last entry; otherwise the
                // wheel keeps its index in the new list.
                if (endDay < selectedDay) {
                    selectedDay = endDay;
                    dayView.setCurrentItem(days.size() - 1);
                }
                setDate(selectedYear, month, selectedDay);
            }
        });

        int startDay = selectedDate.dayOfMonth().withMinimumValue()
                .dayOfMonth().get();
        int endDay = selectedDate.dayOfMonth().withMaximumValue().dayOfMonth()
                .get();
        days = buildNumberList(startDay, endDay);
        dayView.setArrayList(days);
        // The index is the day minus 1 because the list starts at day 1.
        dayView.setCurrentItem(selectedDate.getDayOfMonth() - 1);
        dayView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int day = Integer.parseInt(days.get(index));
                setDate(selectedYear, selectedMonth, day);
            }
        });
    }

    // update selected date
    private void setDate(int year, int month, int day) {
        // The time is fixed at midnight. Joda throws if the day is past the end of the month,
        // which the year and month listeners avoid by clamping first.
        selectedDate = new DateTime(year, month, day, 0, 0);
        updateSelectedFields();
    }

    // update day loop view
    private void updateDays() {
        // Rebuilds the day list for the month of selectedDate and clamps the selected day if it no
        // longer fits.
        int startDay = selectedDate.dayOfMonth().withMinimumValue()
                .dayOfMonth().get();
        int endDay = selectedDate.dayOfMonth().withMaximumValue().dayOfMonth()
                .get();
        days = buildNumberList(startDay, endDay);
        dayView.setArrayList(days);
        if (selectedDay > endDay) {
            setDate(selectedYear, selectedMonth, endDay);
            dayView.setCurrentItem(days.size() - 1);
        }
    }

    /**
     * String list from start, size==count
     *
     * @param start 数字开始
     * @param count 总共需要的数量
     * @return 返回的数字集合
     */
    private static List<String> buildNumberList(int start, int count) {
        // Numbers below 10 get a leading zero, so start 1 with count 3 gives 01, 02, 03.
        // Arrays.asList returns a fixed-size list backed by the array.
        String[] list = new String[count];
        for (int i = start; i < start + count; i++) {
            list[i - start] = (i < 10 ? "0" : "") + i;
        }
        return Arrays.asList(list);
    }
}
