/*
 * Lets the user toggle message-notification preferences, pick a quiet-period start and end time,
 * and open the logout dialog. Every toggle reads and writes the shared UserSettings singleton
 * first and then copies the stored value back onto its switch, so the switches mirror storage
 * rather than their own click state. The new-message switch acts as a master: turning it off
 * clears the five other flags, and turning any of those on while it is off turns it back on. Views
 * must be bound before the stored times and flags are copied onto them.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.lima.timepicker.TimePickerDialog;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ViewUtils;
import com.wellador.org.ff.common.util.UserSettings;

public class SettingActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.swbtn_new_msg)
    SwitchButton swbtnNewMsg;
    @BindView(R.id.swbtn_fault_code)
    SwitchButton swbtnFaultCode;
    @BindView(R.id.swbtn_maintain)
    SwitchButton swbtnMaintain;
    @BindView(R.id.swbtn_sound)
    SwitchButton swbtnSound;
    @BindView(R.id.swbtn_shock)
    SwitchButton swbtnShock;
    @BindView(R.id.swbtn_prevent_interruption)
    SwitchButton swbtnPreventInterruption;
    @BindView(R.id.llay_start_time)
    LinearLayout llayStartTime;
    @BindView(R.id.llay_end_time)
    LinearLayout llayEndTime;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    /**
     * Quiet-period times are kept as the strings UserSettings returns. They are joined for display
     * and passed to Integer.parseInt when a picker is built, so each must hold a plain integer or
     * building the picker throws NumberFormatException.
     */
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    /**
     * Each dialog is created on first use and then reused, so it is seeded with the stored time
     * only once; later opens show whatever was last chosen in that dialog.
     */
    TimePickerDialog startTimePicker;
    TimePickerDialog endTimePicker;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Reset to false at the start of every click and set only when a secondary switch goes from
     * off to on.
     */
    private boolean settingChanged;//设置项是否被开启

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also precede createStatusLayout, which writes to the labels and
        // switches.
        ButterKnife.bind(this);
        setTitle(getString(R.string.setting));
        createStatusLayout();
    }

    private void createStatusLayout() {
        startHour = UserSettings.getInstance().getStartHour();
        startMinute = UserSettings.getInstance().getStartMinute();
        endHour = UserSettings.getInstance().getEndHour();
        endMinute = UserSettings.getInstance().getEndMinute();
        // Shows the two strings joined by a colon exactly as stored, e.g. "22" and "30" give
        // "22:30"; no zero padding is added here.
        tvStartTime.setText(startHour + ":" + startMinute);
        tvEndTime.setText(endHour + ":" + endMinute);
        initTitleHolder();
    }

    private void initTitleHolder() {
        // Pushes every stored flag onto its switch. It is called again after dependency changes so
        // that switches changed indirectly are redrawn too.
        swbtnNewMsg.setChecked(UserSettings.getInstance().isNewMsgEnabled());
        swbtnFaultCode.setChecked(UserSettings.getInstance().isFaultCodeEnabled());
        swbtnMaintain.setChecked(UserSettings.getInstance().isMaintainEnabled());
        swbtnSound.setChecked(UserSettings.getInstance().isSoundEnabled());
        swbtnShock.setChecked(UserSettings.getInstance().isShockEnabled());
        swbtnPreventInterruption.setChecked(UserSettings.getInstance().isPreventInterruptionEnabled());
    }

    //消息推送关闭时，其余消息设置都为关闭状态
    private void updateSwitchDependencies() {
        //关闭消息推送时，【故障信息、系统维护、铃声、振动和勿扰】为关闭状态
        if (!UserSettings.getInstance().isNewMsgEnabled()) {
            // Clears the five secondary flags in storage only; the switches change when
            // initTitleHolder runs below.
            UserSettings.getInstance().setFaultCodeEnabled(false);
            UserSettings.getInstance().setMaintainEnabled(false);
            UserSettings.getInstance().setSoundEnabled(false);
            UserSettings.getInstance().setShockEnabled(false);
            UserSettings.getInstance().setPreventInterruptionEnabled(false);
        } else {
            // Reached from the click handler right after the master flag was stored as on, so the
            // stored secondary flags are left as they are and only the switches are refreshed.
            UserSettings.getInstance().setNewMsgEnabled(true);
        }
        initTitleHolder();
    }

    @OnClick({R.id.swbtn_new_msg, R.id.swbtn_fault_code, R.id.swbtn_maintain, R.id.swbtn_sound, R.id.swbtn_shock,
            R.id.swbtn_prevent_interruption, R.id.llay_start_time, R.id.llay_end_time, R.id.btn_logout})
    public void onViewsClicked(View view) {
        settingChanged = false;
        switch (view.getId()) {
            case R.id.swbtn_new_msg:    //会影响下面消息设置，关闭则下面都关闭
                // Turning the master off cascades through updateSwitchDependencies, while turning
                // it on leaves the secondary flags as stored.
                if (UserSettings.getInstance().isNewMsgEnabled()) {
                    UserSettings.getInstance().setNewMsgEnabled(false);
                    updateSwitchDependencies();
                } else {
                    UserSettings.getInstance().setNewMsgEnabled(true);
                }
                // Overwrites whatever state the switch took from the tap with the stored value,
                // keeping the view and storage equal.
                swbtnNewMsg.setChecked(UserSettings.getInstance().isNewMsgEnabled());
                break;
            case R.id.swbtn_fault_code:
                if (UserSettings.getInstance().isFaultCodeEnabled()) {
                    UserSettings.getInstance().setFaultCodeEnabled(false);
                } else {
                    UserSettings.getInstance().setFaultCodeEnabled(true);
                    // Only an off-to-on change marks a change; switching a flag off never touches
                    // the master.
                    settingChanged = true;
                }
                swbtnFaultCode.setChecked(UserSettings.getInstance().isFaultCodeEnabled());
                break;
            case R.id.swbtn_maintain:
                if (UserSettings.getInstance().isMaintainEnabled()) {
                    UserSettings.getInstance().setMaintainEnabled(false);
                } else {
                    UserSettings.getInstance().setMaintainEnabled(true);
                    settingChanged = true;
                }
                swbtnMaintain.setChecked(UserSettings.getInstance().isMaintainEnabled());
                break;
            case R.id.swbtn_sound:
                if (UserSettings.getInstance().isSoundEnabled()) {
                    UserSettings.getInstance().setSoundEnabled(false);
                } else {
                    UserSettings.getInstance().setSoundEnabled(true);
                    settingChanged = true;
                }
                swbtnSound.setChecked(UserSettings.getInstance().isSoundEnabled());
                break;
            case R.id.swbtn_shock:
                if (UserSettings.getInstance().isShockEnabled()) {
                    UserSettings.getInstance().setShockEnabled(false);

                } else {
                    UserSettings.getInstance().setShockEnabled(true);
                    settingChanged = true;
                }
                swbtnShock.setChecked(UserSettings.getInstance().isShockEnabled());
                break;
            case R.id.swbtn_prevent_interruption:
                if (UserSettings.getInstance().isPreventInterruptionEnabled()) {
                    UserSettings.getInstance().setPreventInterruptionEnabled(false);
                } else {
                    UserSettings.getInstance().setPreventInterruptionEnabled(true);
                    settingChanged = true;
                }
                swbtnPreventInterruption.setChecked(UserSettings.getInstance().isPreventInterruptionEnabled());
                break;
            case R.id.llay_start_time:
                showStartTimePicker();
                break;
            case R.id.llay_end_time:
                showEndTimePicker();
                break;
            case R.id.btn_logout:
                // Logout is handed entirely to ViewUtils; nothing here changes any setting.
                ViewUtils.showLogoutDialog(this);
                break;
        }
        //下面的消息设置被开启，消息推送未开启时，会被开启
        if (settingChanged) {
            if (!UserSettings.getInstance().isNewMsgEnabled()) {
                UserSettings.getInstance().setNewMsgEnabled(true);
                updateSwitchDependencies();
            }
        }
    }

    private void showStartTimePicker() {
        if (startTimePicker == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
            // Seeds the dialog from the fields as they are on first open; parseInt throws on a
            // non-numeric stored value.
            builder.setTime(Integer.parseInt(startHour), Integer.parseInt(startMinute));
            startTimePicker = builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(String[] time) {
                    // The picker returns the hour at index 0 and the minute at index 1. The field,
                    // the stored setting and the label are updated together, so the stored start
                    // matches what is shown.
                    startHour = time[0];
                    startMinute = time[1];
                    //静音时间改变时，保存
                    UserSettings.getInstance().setStartHour(startHour);
                    UserSettings.getInstance().setStartMinute(startMinute);
                    tvStartTime.setText(time[0] + ":" + time[1]);
                }
            }).create();
        }
        startTimePicker.show();
    }

    private void showEndTimePicker() {
        if (endTimePicker == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
            // Mirrors the start picker for the end time. No ordering between start and end is
            // enforced here, so each is stored as chosen.
            builder.setTime(Integer.parseInt(endHour), Integer.parseInt(endMinute));
            endTimePicker = builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(String[] time) {
                    endHour = time[0];
                    endMinute = time[1];
                    //静音时间改变时，保存
                    UserSettings.getInstance().setEndHour(endHour);
                    UserSettings.getInstance().setEndMinute(endMinute);
                    tvEndTime.setText(time[0] + ":" + time[1]);
                }
            }).create();
        }
        endTimePicker.show();
    }
}
