/*
 * Edits one maintenance item's settings: the quantity, the material specification, the maintenance
 * method and the month, kilometre and working-hour intervals. The item arrives as a
 * MaintainConfigInfo under the extra "select_item", and the fields are filled from it. The
 * interval fields start hidden and locked. Changing the quantity or the material text goes through
 * refreshPrompt, which unlocks them. On submit, validateInput writes the field values back into
 * the same object, recomputes each vehicle row's value by its dimension, and returns the object
 * under the same key with RESULT_OK.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.MaintainWayData;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.filter.DecimalFilter;
import com.wellador.org.ff.common.util.SafeIntParser;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DisplayedVehicleMaintainInfoBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainWayBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.VehicleMaintainInfoListBean;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * 修改保养项属性界面
 */
public class UpdateMaintainPropert2yActivity extends TitleActivity {

    @BindView(R.id.tv_material_science)
    EditText                      tvMaterialScience;
    @BindView(R.id.edit_count)
    EditText                      editCount;
    @BindView(R.id.img_reduce)
    ImageView                     imgReduce;
    @BindView(R.id.img_add)
    ImageView                     imgAdd;
    @BindView(R.id.edit_cycle)
    EditText                      editCycle;
    @BindView(R.id.edit_mileage)
    EditText                      editMileage;
    @BindView(R.id.edit_working_hours)
    EditText                      editWorkingHours;
    @BindView(R.id.tv_sel_mode)
    TextView                      tvSelMode;
    @BindView(R.id.tv_prompt)
    TextView                      tvPrompt;
    @BindView(R.id.llay_items)
    LinearLayout                  llayItmes;
    @BindView(R.id.tv_maintain_modle)
    TextView                      tvMaintainModle;
    @BindView(R.id.tv_count)
    TextView                      tvCount;
    @BindView(R.id.space)
    Space                         space;

    private CommonRecyclerAdapter modeAdapter;
    private BottomPopup           modePopup;
    /**
     * Working quantity shared by the + and − buttons. validateInput overwrites it from the count
     * field's text at submit, so typed values count only then.
     */
    private double                count               = 0;

    private List<MaintainWayBean> maintainWays;

    /**
     * Item being edited, read from "select_item". Every setter on this screen changes this one
     * object, and that object is what submit returns.
     */
    private MaintainConfigInfo    maintainConfigInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_maintain_propert2y);
        ButterKnife.bind(this);
        // The method list must be loaded before setupModePicker hands it to the adapter.
        maintainWays = MaintainWayData.getMaintainWays();
        // Must run before initTitleHolder, which reads maintainConfigInfo straight away.
        createStatusLayout();
        //底部弹出列表
        modePopup = BottomPopup.create(this);
        modePopup.setTitle("请选择保养方式");
        // The watcher is attached before initTitleHolder fills the material field, so that fill
        // already triggers it.
        bindMaterialWatcher();
        initTitleHolder();
        setupModePicker();
    }

    /**
     * Takes the item from the intent's extras and uses its name as the screen title.
     */
    private void createStatusLayout() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            maintainConfigInfo = (MaintainConfigInfo) extras.getSerializable("select_item");
            setTitle(StringUtils.nullToEmpty(maintainConfigInfo.getSysMaintainItemName()));
        }
    }

    private void initTitleHolder() {
        // With unit "L" the label reads "数量(L)"; a null or empty unit leaves just "数量".
        String unit = maintainConfigInfo.getUnit();
        if (TextUtils.isEmpty(unit)) {
            tvCount.setText("数量");
        } else {
            tvCount.setText("数量(" + unit + ")");
        }
        tvMaterialScience.setText(StringUtils.nullToEmpty(maintainConfigInfo.getMaterialModelSpecification()));
        editCycle.setText(StringUtils.nullToEmpty(maintainConfigInfo.getMonthInterval()));
        editMileage.setText(StringUtils.nullToEmpty(maintainConfigInfo.getKmInterval()));
        editWorkingHours.setText(StringUtils.nullToEmpty(maintainConfigInfo.getHourInterval()));
        // count changes only when the stored number passes the numeric check; otherwise it stays 0
        // and the field shows "0.0".
        if (com.wellador.org.ff.common.util.StringUtils.isNumeric(StringUtils.toStringSafe(maintainConfigInfo.getNum()))) {
            count = maintainConfigInfo.getNum();
        }
        // Concatenating a double shows a trailing ".0": 2 appears as "2.0".
        editCount.setText(count + "");
        editCount.setFilters(new InputFilter[] {new DecimalFilter()});
        // Writes the "下一次保养:" summary, which lacks the "下次保养" substring that refreshPrompt looks
        // for. The first later edit therefore replaces it.
        updatePromptText(maintainConfigInfo);

        // Setting the material text above may already have unlocked editing through the watcher,
        // so editing is locked again here. The screen always opens with the interval rows hidden.
        setEditMode(false);
    }

    /**
     * @Description:保养方式 - 选择器
     * @param view
     */
    @OnClick({R.id.tv_sel_mode, R.id.tv_maintain_modle})
    public void selModle(final View view) {
        // Anchors the popup at whichever of the two views was tapped.
        modePopup.show(view);
    }

    /**
     * @Description:增加保养数量
     */
    @OnClick(R.id.img_add)
    public void addCount() {
        count++;
        //点击“+”,“-”号可恢复可点击状态
        imgReduce.setImageResource(R.drawable.reduce);
        refreshPrompt();
        editCount.setText(count + "");
    }

    /**
     * @Description:减少保养数量
     */
    @OnClick(R.id.img_reduce)
    public void reduceCout() {
        // Decrements only while positive. At zero a tap just rewrites the field.
        if (count > 0.0) {
            count--;
            // Exact comparison: from 1.0, one tap gives 0.0 and greys the icon.
            if (count == 0.0) {
                //不可减为0：设置成不可点击状态
                imgReduce.setImageResource(R.drawable.reduce_not_optional);
            }
            refreshPrompt();
        }
        editCount.setText(count + "");
    }

    /**
     * @Description:提交
     */
    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // On failure a dialog has been shown and the item is untouched.
        if (!validateInput()) {
            return;
        }
        Bundle b = new Bundle();
        b.putSerializable("select_item", maintainConfigInfo);
        finishWithResult(Activity.RESULT_OK, b);
    }

    private boolean validateInput() {
        // Text typed into the count field is read into count before it is checked.
        try {
            // Empty or non-numeric text makes count 0, and a later dialog rejects it.
            count = Double.parseDouble(editCount.getText().toString());
        } catch (NumberFormatException e) {
            count = 0;
        }
        // Anything under 1 fails, so "0.5" is rejected as well as "0".
        if (count < 1) {
            showMessageDialog("数量不能为0");
            return false;
        }

        // Passes if any one of the three interval fields holds text.
        if (TextUtils.isEmpty(editCycle.getText().toString())
                && TextUtils.isEmpty(editMileage.getText().toString())
                && TextUtils.isEmpty(editWorkingHours.getText().toString())) {
            showMessageDialog("三项内容至少填一项");
            return false;
        }
        // From here the edits are written into the item, so only input that passed both checks
        // reaches it.
        maintainConfigInfo.setMaterialModelSpecification(tvMaterialScience.getText().toString());
        maintainConfigInfo.setMonthInterval(editCycle.getText().toString());
        maintainConfigInfo.setKmInterval(editMileage.getText().toString());
        maintainConfigInfo.setHourInterval(editWorkingHours.getText().toString());
        maintainConfigInfo.setNum(count);
        List<VehicleMaintainInfoListBean> vehicleMaintainInfo = new ArrayList<>();
        //每行数据应修改的值
        for (VehicleMaintainInfoListBean bean : maintainConfigInfo.getVehicleMaintainInfoList()) {
            bean.setAlertFlag(false);
            bean.setValue(dimensionValue(bean.getDimension()));
            vehicleMaintainInfo.add(bean);
        }

        // The summary bean is recomputed the same way as the rows when present. Otherwise it is
        // skipped.
        DisplayedVehicleMaintainInfoBean displayedVehicleMaintainInfo = maintainConfigInfo
                .getDisplayedVehicleMaintainInfo();
        if (displayedVehicleMaintainInfo != null) {
            //界面检测的基准值
            displayedVehicleMaintainInfo.setAlertFlag(false);
            displayedVehicleMaintainInfo.setValue(dimensionValue(displayedVehicleMaintainInfo.getDimension()));
        }
        // Replaces the item's list with a new list holding the same updated row objects.
        maintainConfigInfo.setVehicleMaintainInfoList(vehicleMaintainInfo);
        return true;
    }

    /**
     * 显示数据的维度
     * @param dimension
     * @return int
     */
    private int dimensionValue(String dimension) {
        // Stays 0 for a dimension other than the three handled, or for a field that does not
        // parse.
        int value = 0;
        switch (dimension) {
            case "milage": {
                value = SafeIntParser.parseIntOrDefault(editMileage.getText().toString(), 0);
                break;
            }

            case "workingHour": {
                value = SafeIntParser.parseIntOrDefault(editWorkingHours.getText().toString(), 0);
            }
                break;

            case "time": {
                // Months become a day count from now. For example, "3" gives roughly 89–92 days
                // depending on the current date, and 0 or less leaves the value 0.
                int months = SafeIntParser.parseIntOrDefault(editCycle.getText().toString(), 0);
            
                if (months > 0) {
                    DateTime today = new DateTime();
                    DateTime nextDate = today.plusMonths(months);
                    value = Days.daysBetween(new DateTime(), nextDate).getDays();
                }
                break;
            }

        }
        return value;
    }

    /**
     * @Description:设置编辑模式
     * @param enable
     */
    private void setEditMode(boolean enable) {
        // true shows the spacer and the interval rows and lets the three fields take focus. false
        // hides them and blocks focus, so the fields cannot be typed into.
        if (enable) {
            space.setVisibility(View.VISIBLE);
            llayItmes.setVisibility(View.VISIBLE);
            editCycle.setFocusable(true);
            editCycle.setFocusableInTouchMode(true);
            editMileage.setFocusable(true);
            editMileage.setFocusableInTouchMode(true);
            editWorkingHours.setFocusable(true);
            editWorkingHours.setFocusableInTouchMode(true);
        } else {
            space.setVisibility(View.GONE);
            llayItmes.setVisibility(View.GONE);
            editCycle.setFocusable(false);
            editMileage.setFocusable(false);
            editWorkingHours.setFocusable(false);
        }
    }

    private void refreshPrompt() {
        // Only the first call after updatePromptText resets the prompt text and colours. Later
        // calls skip this and just keep edit mode on.
        if (!tvPrompt.getText().toString().contains("下次保养")) {
            tvPrompt.setText("下次保养(三项内容至少填一项)");
            llayItmes.setBackgroundColor(Color.WHITE);
            editCycle.setTextColor(this.getResources().getColor(R.color.normal_black));
            editMileage.setTextColor(this.getResources().getColor(R.color.normal_black));
            editWorkingHours.setTextColor(this.getResources().getColor(R.color.normal_black));
        }
        setEditMode(true);
    }

    private void bindMaterialWatcher() {
        tvMaterialScience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any material text that differs from the item name unlocks the interval rows.
                if (!TextUtils.equals(s.toString(),
                        StringUtils.nullToEmpty(maintainConfigInfo.getSysMaintainItemName()))) {
                    refreshPrompt();
                }
            }
        });
    }

    /**
     * @Description:保养周期Text显示
     * @param configInfo
     */
    private void updatePromptText(MaintainConfigInfo configInfo) {
        String milage = configInfo.getKmInterval();
        String time = configInfo.getMonthInterval();
        String wongking = configInfo.getHourInterval();

        StringBuilder builder = new StringBuilder();
        builder.append("下一次保养:");

        // A null interval is left out, but an empty string is still appended. For example, time
        // "6", mileage "5000" and hours null give "下一次保养:时间6个月后/里程5000Km后/".
        if (time != null) {
            builder.append("时间").append(time).append("个月后/");
        }
        if (milage != null) {
            builder.append("里程").append(milage).append("Km后/");
        }
        if (wongking != null) {
            builder.append("工作").append(wongking).append("小时后");
        }
        tvPrompt.setText(builder.toString());
    }

    /**
     * 设置保养方式POP的列表Adapter
     */
    private void setupModePicker() {
        //创建列表项
        modeAdapter = new CommonRecyclerAdapter<MaintainWayBean>(this, R.layout.pop_bottom_item_layout, maintainWays) {
            @Override
            public void convert(CommonViewHolder holder, final MaintainWayBean item, int position) {
                // Each row shows one method's name. Tapping it copies the name into the selection
                // label, stores the method's uuid on the item for submit, and closes the popup.
                holder.setText2(R.id.tv_content, item.getName());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelMode.setText(item.getName());
                        tvSelMode.setTextColor(UpdateMaintainPropert2yActivity.this.getResources()
                                .getColor(R.color.normal_black));
                        //应提交的保养方式:保养方式ID
                        maintainConfigInfo.setMaintainTypeId(item.getUuid());
                        modePopup.dismiss();
                    }
                });
            }
        };
        // The adapter is attached once. Later shows of the popup reuse it.
        modePopup.setAdapter(modeAdapter);

    }

}
