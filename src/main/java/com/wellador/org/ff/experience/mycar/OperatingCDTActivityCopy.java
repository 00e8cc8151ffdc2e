package com.wellador.org.ff.experience.mycar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CommonNextRightRow;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.toolbox.mycar.bean.CDTbean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;

import java.util.List;

/**
 * Screen for the vehicle's CDT binding. It shows the current serial number and offers unbind and
 * select actions. On back, it reports a changed serial to the caller.
 */
public class OperatingCDTActivityCopy extends TitleActivity {
    public static final String TAG = "OperatingCDTActivityCopy";

    @BindView(R.id.row_serial_num)
    CommonNextRightRow rowSerialNum;
    @BindView(R.id.swbtn_new_msg)
    SwitchButton switchButton;
    @BindView(R.id.llay_benz)
    LinearLayout llay;

    private MyVehicleDetailsBean.VehicledetailsBean vehicleDetails;

    private List<CDTbean> cdtList;

    private View clickedView;
    private boolean hasCdtList;
    private BottomPopup cdtPopup;
    private CommonRecyclerAdapter cdtAdapter;
    private String selectedCdtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operating_cdt);
        ButterKnife.bind(this);
        initTitle();
        // This must run before updateBenzLayout. isBenz reads vehicleDetails, which is only set
        // here from the extras. With no extras it stays null and isBenz throws.
        createStatusLayout();
        initCdtList();
        updateBenzLayout();
        initTitleHolder();
    }

    private void createStatusLayout() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The extra is stored under TAG, so the launching screen has to use the same key.
            vehicleDetails = (MyVehicleDetailsBean.VehicledetailsBean) bundle.getSerializable(TAG);
            rowSerialNum.setContentEmphasis(vehicleDetails.getCdtSerialNumber(), true);
        }
    }

    /**
     * Empty body, so hasCdtList and cdtList are never set here. Tapping the row with an empty
     * serial ends up in this method again.
     */
    private void initCdtList() {
    }

    /**
     * The popup is created after the other setup steps, but before any click can reach
     * showCdtList, which dereferences it.
     */
    private void initTitleHolder() {
        cdtPopup = BottomPopup.create(this);
        cdtPopup.setTitle("请选择CDT绑定");
    }

    private void updateBenzLayout() {
        if (isBenz()) {
            llay.setVisibility(View.VISIBLE);
        }
    }

    private boolean isBenz() {
        // The brand is normalised with nullToEmpty, so a missing brand counts as not matching
        // instead of failing the comparison.
        return TextUtils.equals(StringUtils.nullToEmpty(vehicleDetails.getPidLMBrandStr()), "奔驰");
    }

    private void initTitle() {
        setTitle("车辆CDT管理");
        setRightText("解绑CDT");
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        showUnbindDialog();
    }

    private void showUnbindDialog() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("您确认解绑CDT?");
        // Both buttons only dismiss the dialog. Confirming does not change the serial shown in the
        // row.
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.row_serial_num)
    public void onSelCdtClick(View view) {
        clickedView = view;
        // A non-empty serial means a CDT is already bound, so the user is asked to unbind first
        // instead of picking another one.
        if (!TextUtils.isEmpty(rowSerialNum.getContent())) {
            showBindFirstDialog();
        } else if (hasCdtList) {
            showCdtList(view, cdtList);
        } else {
            initCdtList();
        }
    }

    private void showBindFirstDialog() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("请先解绑CDT");
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showCdtList(View view, List<CDTbean> cdtList) {
        if (cdtList == null || cdtList.size() == 0) {
            showMessageDialog("该组织没有未装车的CDT");
            return;
        }

        // The adapter is built once and reuses the first list it was given. A later call with a
        // different list still shows the original items.
        if (cdtAdapter == null) {
            cdtAdapter = new CommonRecyclerAdapter<CDTbean>(this, R.layout.pop_bottom_item_layout, cdtList) {
                @Override
                public void convert(CommonViewHolder holder, final CDTbean cdtBean, int position) {
                    holder.setText2(R.id.tv_content, cdtBean.getCdtId());
                    holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is stored as an id, with null turned into an empty
                            // string. The row content is not updated, so hasSerialChanged does not
                            // see the choice.
                            selectedCdtId = StringUtils.nullToEmpty(cdtBean.getCdtId());
                            cdtPopup.dismiss();
                        }
                    });
                }
            };
        }
        cdtPopup.setAdapter(cdtAdapter);
        cdtPopup.show(view);
    }

    private boolean hasSerialChanged() {
        // A null stored serial is compared as an empty string, so an empty row counts as unchanged
        // when the vehicle has no serial.
        return !TextUtils.equals(StringUtils.nullToEmpty(vehicleDetails.getCdtSerialNumber()), rowSerialNum.getContent());
    }

    @Override
    public void onBackPressed() {
        if (hasSerialChanged()) {
            Bundle bundle = new Bundle();
            // The result is set before super.onBackPressed finishes the activity, so the caller
            // receives RESULT_OK with the new serial under TAG.
            bundle.putString(TAG, StringUtils.isNullOrEmptyOrNullText(rowSerialNum.getContent()));
            finishWithResult(Activity.RESULT_OK, bundle);
        }
        super.onBackPressed();
    }


}
