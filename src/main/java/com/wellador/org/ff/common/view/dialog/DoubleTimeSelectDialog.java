/*
 * Shows a bottom-sheet picker for a start and an end date-time, using five wheel views for year,
 * month, day, hour and minute. Two tabs choose which time of the pair the wheels edit; switching
 * reloads the wheels from that side's stored value. Every wheel change goes through updateTime,
 * which rebuilds selectedTime, refreshes the cached fields and writes the result to the active
 * side's label and field. Confirming passes the pair to the listener only when an end time exists
 * and the start is strictly before it.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lima.timepicker.LoopView;
import com.lima.timepicker.OnLoopChangeListener;
import com.wellador.org.ff.R;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class DoubleTimeSelectDialog extends Dialog implements View.OnClickListener {

    private enum TimeType {
        START_TIME, END_TIME
    }

    private LoopView yearView, monthView, dayView, hourView, minuteView;

    private DateTime selectedTime;

    private DateTime beginTime;

    private DateTime endTime;

    private TextView cancelView;

    private TextView okView;

    private TextView beginTimeView;

    private TextView endTimeView;

    /**
     * Stored as the enum's ordinal, so every comparison uses ordinal() on both sides; it starts on
     * the start tab.
     */
    private int timeType = TimeType.START_TIME.ordinal();

    /**
     * Cached parts of selectedTime, refreshed by loadSelectedFields; the wheel listeners read them
     * to fill in the parts the moved wheel does not change.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;

    private List<String> yearList, monthList, dayList, hourList, minuteList;

    private LinearLayout timeRangeLayout;

    private TextView hintView;

    public interface OnTimeSelectedListener {
        void onTimeSelected(DateTime beginTime, DateTime endTime);
    }

    private OnTimeSelectedListener listener;

    public DoubleTimeSelectDialog(Context context, DateTime now) {
        super(context, R.style.PopBottomDialogStyle);
        selectedTime = now;
        setContentView(R.layout.popwindow_bottom_layout);
        initViews();
        // setupPickers fills a null time with the current time, and beginTime is copied
        // afterwards, so it starts non-null; endTime stays null until a wheel moves on the end
        // tab.
        setupPickers();
        beginTime = selectedTime;
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.y = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    private void initViews() {
        yearView = (LoopView) findViewById(R.id.year);
        monthView = (LoopView) findViewById(R.id.month);
        dayView = (LoopView) findViewById(R.id.day);
        hourView = (LoopView) findViewById(R.id.hour);
        minuteView = (LoopView) findViewById(R.id.minute);
        timeRangeLayout = findViewById(R.id.ll_tclTimeToTime);
        beginTimeView = findViewById(R.id.tv_tclBeginTime);
        endTimeView = findViewById(R.id.tv_tclEndTime);
        cancelView = findViewById(R.id.tv_tclCancel);
        okView = findViewById(R.id.tv_tclOk);
        hintView = findViewById(R.id.tv_hint);

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        beginTimeView.setOnClickListener(this);
        timeRangeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tclBeginTime:
                // Tapping the tab that is already active returns early, so the wheels are not
                // reset.
                if (timeType == TimeType.START_TIME.ordinal()) {
                    return;
                }

                timeType = TimeType.START_TIME.ordinal();
                timeRangeLayout.setBackgroundResource(R.drawable.begin_time_bg);
                selectedTime = beginTime;
                setupPickers();
                break;
            case R.id.tv_tclCancel:
                dismiss();
                break;
            case R.id.tv_tclEndTime:
                if (timeType == TimeType.END_TIME.ordinal()) {
                    return;
                }

                timeType = TimeType.END_TIME.ordinal();
                timeRangeLayout.setBackgroundResource(R.drawable.end_time_bg);
                // endTime may be null on the first switch; setupPickers then shows the current
                // time without storing it as the end.
                selectedTime = endTime;
                setupPickers();
                break;
            case R.id.tv_tclOk:
                // beginTime starts at the initial time and is updated whenever a wheel changes
                // while the start tab is active.
                if (endTime == null) {
                    showHint("请选择结束时间");
                } else {
                    // Equal times fail isBefore and show the error hint, so the range must have a
                    // positive length.
                    if (beginTime.isBefore(endTime)) {
                        // Without a listener, the OK tap neither reports nor dismisses.
                        if (listener != null) {
                            listener.onTimeSelected(beginTime, endTime);
                            dismiss();
                        }
                    } else {
                        showHint("结束时间不能小于开始时间");
                    }
                }
                break;
        }
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    private void showHint(String hint) {
        // Text is set only while the hint is hidden, so a visible hint keeps its first message
        // until a wheel change hides it through updateTime.
        if (hintView.getVisibility() == View.GONE) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        }
    }

    private void hideHint() {
        if (hintView.getVisibility() == View.VISIBLE) {
            hintView.setVisibility(View.GONE);
        }
    }

    private void loadSelectedFields() {
        selectedYear = selectedTime.year().get();
        selectedMonth = selectedTime.monthOfYear().get();
        selectedDay = selectedTime.dayOfMonth().get();
        selectedHour = selectedTime.hourOfDay().get();
        selectedMinute = selectedTime.minuteOfHour().get();
    }

    /**
     * Called at construction and on each tab switch; it rebuilds every wheel's list, position and
     * listener from selectedTime, with the cached fields loaded first.
     */
    private void setupPickers() {
        if (selectedTime == null) {
            selectedTime = new DateTime();
        }

        loadSelectedFields();

        // Forty years starting at 1990, that is 1990 to 2029; the current item is the offset from
        // 1990, so 2024 selects index 34.
        yearList = makeNumberList(1990, 40);
        yearView.setArrayList(yearList);
        yearView.setCurrentItem(selectedTime.getYear() - 1990);
        yearView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int year = Integer.parseInt(yearList.get(index));
                // The day is clamped to the length of the current month in the new year; for
                // example, 29 February moved to 2023 becomes 28 February.
                int maxDay = new DateTime(year, selectedMonth, 1, 1, 1).dayOfMonth().getMaximumValue();
                updateTime(year, selectedMonth, Math.min(selectedDay, maxDay), selectedHour, selectedMinute);
                // Refreshes the day wheel when February is selected, which lets it move between
                // 28 and 29 days; the day is clamped first so the date stays valid.
                if (selectedMonth == 2) {
                    updateDayPicker();
                    // updateDayPicker reads selectedTime, which updateTime has just set to the new
                    // year, so the list matches that year; the wheel is then placed on the clamped
                    // day.
                    dayView.setCurrentItem(selectedDay - 1);
                }
            }
        });

        monthList = makeNumberList(1, 12);
        monthView.setArrayList(monthList);
        monthView.setCurrentItem(selectedTime.getMonthOfYear() - 1);
        monthView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int month = Integer.parseInt(monthList.get(index));
                // This is always 1, the first day of the old month, and it is used as the start of
                // the day list.
                int minMonth = selectedTime.dayOfMonth().withMinimumValue().dayOfMonth().get();
                // selectedTime is set to the first of the new month only briefly, to get that
                // month's length; updateTime below replaces it.
                selectedTime = new DateTime(selectedYear, month, 1, 1, 1);
                int maxMonth = selectedTime.dayOfMonth().withMaximumValue().dayOfMonth().get();
                dayList = makeNumberList(minMonth, maxMonth);
                dayView.setArrayList(dayList);

                // For example, 31 January moved to February 2023 gives a maximum of 28, so the day
                // drops to 28 and the wheel goes to its last item.
                if (maxMonth < selectedDay) {
                    selectedDay = maxMonth;
                    dayView.setCurrentItem(dayList.size() - 1);
                }
                updateTime(selectedYear, month, selectedDay, selectedHour, selectedMinute);
            }
        });

        // The day list runs from 1 up to the month's last day, because makeNumberList takes a
        // start and a count.
        dayList = makeNumberList(selectedTime.dayOfMonth().withMinimumValue().dayOfMonth().get(), selectedTime.dayOfMonth().withMaximumValue().dayOfMonth().get());
        dayView.setArrayList(dayList);
        dayView.setCurrentItem(selectedTime.getDayOfMonth() - 1);
        dayView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int day = Integer.parseInt(dayList.get(index));
                updateTime(selectedYear, selectedMonth, day, selectedHour, selectedMinute);
            }
        });

        // There are 24 entries, 00 to 23, so the hour is also the wheel index; the minute wheel
        // below works the same way with 00 to 59.
        hourList = makeNumberList(0, 24);
        hourView.setArrayList(hourList);
        hourView.setCurrentItem(selectedTime.getHourOfDay());
        hourView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int hour = Integer.parseInt(hourList.get(index));
                updateTime(selectedYear, selectedMonth, selectedDay, hour, selectedMinute);
            }
        });

        minuteList = makeNumberList(0, 60);
        minuteView.setArrayList(minuteList);
        minuteView.setCurrentItem(selectedTime.getMinuteOfHour());
        minuteView.setListener(new OnLoopChangeListener() {
            @Override
            public void onLoopChanged(int index) {
                int minute = Integer.parseInt(minuteList.get(index));
                updateTime(selectedYear, selectedMonth, selectedDay, selectedHour, minute);
            }
        });
    }

    private void updateTime(int year, int month, int day, int hour, int minute) {
        hideHint();
        // The parts must already form a valid date; callers clamp the day before calling.
        selectedTime = new DateTime(year, month, day, hour, minute);
        loadSelectedFields();
        if (timeType == TimeType.START_TIME.ordinal()) {
            // The label uses a zero-padded year, month and day with a 24-hour time.
            beginTimeView.setText("开始于:\n" + selectedTime.toString("yyyy年MM月dd日HH:mm"));
            beginTime = selectedTime;
        } else {
            endTimeView.setText("结束于:\n" + selectedTime.toString("yyyy年MM月dd日HH:mm"));
            endTime = selectedTime;
        }
    }

    private void updateDayPicker() {
        int min = selectedTime.dayOfMonth().withMinimumValue().dayOfMonth().get();
        int max = selectedTime.dayOfMonth().withMaximumValue().dayOfMonth().get();
        dayList = makeNumberList(min, max);
        dayView.setArrayList(dayList);
        // Clamps only when the kept day no longer exists; otherwise the wheel position is left to
        // the caller.
        if (selectedDay > max) {
            updateTime(selectedYear, selectedMonth, max, selectedHour, selectedMinute);
            dayView.setCurrentItem(dayList.size() - 1);
        }
    }

    /**
     * Builds count consecutive numbers from start as strings and pads values under 10 with a
     * leading zero; for example, (1, 12) gives 01 to 12. Arrays.asList returns a fixed-size list.
     */
    private static List<String> makeNumberList(int start, int count) {
        String[] array = new String[count];
        for (int i = start; i < start + count; i++) {
            array[i - start] = (i < 10 ? "0" : "") + i;
        }
        return Arrays.asList(array);
    }
}
