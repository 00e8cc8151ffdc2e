/*
 * Screen for choosing a date range for trajectory playback, with each end picked through a lazily
 * created OneTimeSelectDialog. Picks update both a DateTime field and a yyyy-MM-dd label. The
 * right title button validates the range and finishes with both labels in a result Bundle.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.view.dialog.OneTimeSelectDialog;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CustomSeltrajectoryTimeActivity extends BaseTitleActivity {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.llay_start_time)
    LinearLayout llayStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.llay_end_time)
    LinearLayout llayEndTime;
    private OneTimeSelectDialog startDialog, endDialog;
    /**
     * Both ends start at 24 hours before creation; DateTime is immutable, so sharing one instance
     * is harmless.
     */
    private DateTime startTime = new DateTime().minusDays(1);
    private DateTime endTime = startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_seltrajectory_time;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText("轨迹回放");
        setRightText("确定");

    }

    @Override
    public void onRightClick() {
        // The labels are empty until a date is picked, so the emptiness checks below mean a date
        // was never chosen.
        String startStr = tvStartTime.getText().toString();
        String endStr = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(startStr)) {
            showMessageDialog("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endStr)) {
            showMessageDialog("请选择结束时间");
            return;
        }
        // Equal start and end pass this check.
        if (startTime.isAfter(endTime.getMillis())) {
            showMessageDialog("开始时间不能大于结束时间");
            return;
        }
        //结束时间不能大于当天前一天
        if (!endTime.isBefore(new DateTime().minusDays(1).getMillis())) {
            showMessageDialog("结束时间不能大于当天的前一天");
            return;
        }
        //开始时间到结束时间不能大于两天
        if (Days.daysBetween(startTime, endTime).getDays() > 2) {
            showMessageDialog("开始时间和结束时间间隔不能大于2天");

            return;
        }
        Bundle bundle = new Bundle();
        // The result carries the formatted labels, not the DateTime values.
        bundle.putString("startTime", startStr);
        bundle.putString("endTime", endStr);
        finishWithResult(RESULT_OK, bundle);

    }

    @OnClick(R.id.llay_start_time)
    public void onSelStartTime() {

        // Created once with the start value at that moment; later clicks reopen the same dialog.
        if (startDialog == null) {
            startDialog = new OneTimeSelectDialog(this, startTime);
            startDialog.setDateSelectListener(new OneTimeSelectDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(DateTime localDate) {
                    startTime = localDate;
                    tvStartTime.setText(localDate.toString("yyyy-MM-dd"));
                }

            });

        }
        startDialog.show();
    }

    @OnClick(R.id.llay_end_time)
    public void onSelEndTime() {
        // Same lazy setup as the start dialog, seeded with the end time.
        if (endDialog == null) {
            endDialog = new OneTimeSelectDialog(this, endTime);
            endDialog.setDateSelectListener(new OneTimeSelectDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(DateTime localDate) {
                    endTime = localDate;

                    tvEndTime.setText(localDate.toString("yyyy-MM-dd"));
                }
            });

        }
        endDialog.show();

    }

}
