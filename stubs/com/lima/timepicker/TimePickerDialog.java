/** Stand-in for the in-house com.lima.timepicker module (not served by any registry): an hour/minute picker dialog. */
package com.lima.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two wheels (hour 00-23, minute 00-59) and a confirm button; the picked time is given as two
 * zero-padded strings {hour, minute}.
 */
public class TimePickerDialog extends Dialog {

    private TimePickerDialog(Context context, int hour, int minute, final OnTimeSelectedListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final LoopView hourView = new LoopView(context);
        final LoopView minuteView = new LoopView(context);
        hourView.setArrayList(numbers(24));
        minuteView.setArrayList(numbers(60));
        hourView.setCurrentItem(hour);
        minuteView.setCurrentItem(minute);
        wheels.addView(hourView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(minuteView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, 30, 0, 30);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelected(new String[]{pad(hourView.getSelectedItem()), pad(minuteView.getSelectedItem())});
                }
                dismiss();
            }
        });
        root.addView(wheels);
        root.addView(ok);
        setContentView(root);
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(pad(i));
        }
        return list;
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String[] time);
    }

    public static class Builder {
        private final Context context;
        private int hour;
        private int minute;
        private OnTimeSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTime(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
            return this;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePickerDialog create() {
            return new TimePickerDialog(context, hour, minute, listener);
        }
    }
}
