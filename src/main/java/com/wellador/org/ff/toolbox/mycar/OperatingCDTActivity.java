/*
 * Manages the CDT bound to one vehicle, whose details arrive as a serializable extra under TAG.
 * Tapping the serial row lists the organization's not-installed CDTs in a bottom popup and binds
 * the chosen one; the title's right button confirms an unbind, then reloads that list. When the
 * brand string is "奔驰", a switch shows the Cotel state and each toggle sends a command, checks the
 * result by its sequence number and puts the switch back on failure. Leaving returns the row's
 * serial to the caller when it differs from the one received.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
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
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.CdtBondApi;
import com.wellador.org.ff.http.api.CdtNotInstalledApi;
import com.wellador.org.ff.http.api.CotelStatusApi;
import com.wellador.org.ff.http.api.CotelStatusLoopApi;
import com.wellador.org.ff.http.api.CotelSwitchApi;
import com.wellador.org.ff.http.api.UnbondFromCdtApi;
import com.wellador.org.ff.toolbox.mycar.bean.CDTbean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.ureatest.bean.SeqBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class OperatingCDTActivity extends TitleActivity {
    public static final String TAG = "OperatingCDTActivity";

    @BindView(R.id.row_serial_num)
    CommonNextRightRow rowSerialNum;
    @BindView(R.id.swbtn_new_msg)
    SwitchButton switchButton;
    @BindView(R.id.llay_benz)
    LinearLayout llay;

    /**
     * Set in createStatusLayout; every request reads its vehicle or org id from here, so it has to
     * be set before initCdtList and updateBenzLayout run.
     */
    private MyVehicleDetailsBean.VehicledetailsBean vehicleDetails;

    /**
     * Last loaded not-installed list; hasCdtList is cleared after an unbind so the next tap
     * reloads it.
     */
    private List<CDTbean> cdtList;

    /**
     * Set by the first row tap and never cleared; while set, any list that arrives opens the popup
     * on this view and any load error is shown.
     */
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
        // createStatusLayout must come before initCdtList and updateBenzLayout, which dereference
        // vehicleDetails; the popup made in initTitleHolder is only used after a row tap.
        initTitle();
        createStatusLayout();
        initCdtList();
        updateBenzLayout();
        initTitleHolder();
    }

    private void createStatusLayout() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            vehicleDetails = (MyVehicleDetailsBean.VehicledetailsBean) bundle.getSerializable(TAG);
            // The row starts with the serial the caller passed; onBackPressed compares against
            // this value.
            rowSerialNum.setContentEmphasis(vehicleDetails.getCdtSerialNumber(), true);
        }
    }

    /**
     * Loads the org's CDTs that are not installed yet. Called again from a row tap while the list
     * has not arrived; the list then opens as soon as it loads.
     */
    private void initCdtList() {
        RetrofitClient.createService(CdtNotInstalledApi.class).loadCdtListNotInstalled(vehicleDetails.getOrgId())
                .compose(RxSchedulers.<com.wellador.org.ff.http.bean.BaseResult<List<CDTbean>>>composeSchedulers())
                .subscribe(new DataResultObserver<List<CDTbean>>() {
                    @Override
                    protected void handleData(List<CDTbean> data) {
                        cdtList = data;
                        hasCdtList = true;
                        // The popup opens only after a row tap; a load started from onCreate alone
                        // just caches the list.
                        if (clickedView != null) {
                            showCdtList(clickedView, cdtList);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        // Errors show only after a row tap; otherwise hasCdtList stays false, so
                        // the next tap retries the load.
                        if (clickedView != null) {
                            showMessageDialog(msg);
                        }
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 绑定选中的CDT，成功后行内显示新的序列号
     */
    private void bondCdt(final String cdtId) {
        showLoading("绑定中");
        RetrofitClient.createService(CdtBondApi.class).bondCdt(vehicleDetails.getVehicleId(), cdtId)
                .compose(RxSchedulers.<com.wellador.org.ff.http.bean.BaseResult<Object>>composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleData(Object data) {
                        hideLoading();
                        // The row shows the chosen CDT id, not a value from the response, and this
                        // is what onBackPressed returns.
                        rowSerialNum.setContentEmphasis(cdtId, true);
                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 解绑CDT，成功后清空序列号，并重新拉取可绑定的CDT
     */
    private void unbondCdt() {
        showLoading("解绑中");
        RetrofitClient.createService(UnbondFromCdtApi.class).unbondFromCdt(vehicleDetails.getVehicleId())
                .compose(RxSchedulers.<com.wellador.org.ff.http.bean.BaseResult<Object>>composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleData(Object data) {
                        hideLoading();
                        // An empty row lets the next tap open the list instead of the unbind-first
                        // prompt.
                        rowSerialNum.setContentEmphasis("", true);
                        // Marks the cached list stale and reloads it; since clickedView stays set
                        // after any earlier tap, the popup opens when the new list arrives.
                        hasCdtList = false;
                        initCdtList();
                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    private void initTitleHolder() {
        // Created once and shared by every showCdtList call.
        cdtPopup = BottomPopup.create(this);
        cdtPopup.setTitle("请选择CDT绑定");
    }

    private void updateBenzLayout() {
        // Only for this brand is the Cotel row shown and its state loaded.
        if (isBenz()) {
            llay.setVisibility(View.VISIBLE);
            loadCotelStatus();
        }
    }

    /**
     * 奔驰车的Cotel开关：读取当前状态后才响应切换
     */
    private void loadCotelStatus() {
        RetrofitClient.createService(CotelStatusApi.class).getCotelStatus(vehicleDetails.getVehicleId())
                .compose(RxSchedulers.<com.wellador.org.ff.http.bean.BaseResult<String>>composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleData(String status) {
                        // The state is set without firing a change event and the listener is
                        // attached afterwards, so showing the current state sends no command. If
                        // this load fails, no listener is attached and toggling sends nothing.
                        switchButton.setCheckedImmediatelyNoEvent(TextUtils.equals(status, "on"));
                        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                switchCotel(isChecked ? "on" : "off");
                            }
                        });
                    }

                    @Override
                    protected void handleError(String msg) {
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 下发开关指令，再按指令序号查询设置结果
     */
    private void switchCotel(final String onOrOff) {
        // The loading indicator stays up across both requests and is cleared only by a matching
        // status in checkCotelSetting or by onCotelFailed.
        showLoading("设置中");
        RetrofitClient.createService(CotelSwitchApi.class).switchCotel(vehicleDetails.getVehicleId(), onOrOff)
                .compose(RxSchedulers.<com.wellador.org.ff.http.bean.BaseResult<SeqBean>>composeSchedulers())
                .subscribe(new DataResultObserver<SeqBean>() {
                    @Override
                    protected void handleData(SeqBean data) {
                        checkCotelSetting(onOrOff, data.getSeq());
                    }

                    @Override
                    protected void handleError(String msg) {
                        onCotelFailed(onOrOff, msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    private void checkCotelSetting(final String onOrOff, String seq) {
        RetrofitClient.createService(CotelStatusLoopApi.class).getSettingCotelStatusLoop(vehicleDetails.getVehicleId(), seq)
                .compose(RxSchedulers.<com.wellador.org.ff.http.bean.BaseResult<String>>composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleData(String status) {
                        // Success only when the reported status equals the requested "on" or
                        // "off"; any other value, null included, counts as failure.
                        if (TextUtils.equals(status, onOrOff)) {
                            hideLoading();
                        } else {
                            onCotelFailed(onOrOff, "设置失败");
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        onCotelFailed(onOrOff, msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 设置未生效：开关回到原状态
     */
    private void onCotelFailed(String onOrOff, String msg) {
        hideLoading();
        // Reverts without firing the listener, so no new command goes out: a failed "on" leaves
        // the switch off and a failed "off" leaves it on.
        switchButton.setCheckedImmediatelyNoEvent(!TextUtils.equals(onOrOff, "on"));
        showMessageDialog(msg);
    }

    private boolean isBenz() {
        // A null brand becomes an empty string and so never matches.
        return TextUtils.equals(StringUtils.nullToEmpty(vehicleDetails.getPidLMBrandStr()), "奔驰");
    }

    private void initTitle() {
        setTitle("车辆CDT管理");
        setRightText("解绑CDT");
    }

    @Override
    public void goBack() {
        // The title's back action goes through onBackPressed so a changed serial is still
        // returned.
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        showUnbindDialog();
    }

    private void showUnbindDialog() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("您确认解绑CDT?");
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the confirm button starts the unbind; cancel just dismisses.
                unbondCdt();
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
        // The tapped view is kept so a list still loading can open on it later.
        clickedView = view;
        // A row with a serial means a CDT is bound, so the user is asked to unbind first;
        // otherwise the cached list opens, or a load starts and opens it on arrival.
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
        // A null or empty list gives a message instead of an empty popup.
        if (cdtList == null || cdtList.size() == 0) {
            showMessageDialog("该组织没有未装车的CDT");
            return;
        }

        // The adapter is built once; a reloaded list is handed over with setData.
        if (cdtAdapter != null) {
            cdtAdapter.setData(cdtList);
        } else {
            cdtAdapter = new CommonRecyclerAdapter<CDTbean>(this, R.layout.pop_bottom_item_layout, cdtList) {
                @Override
                public void convert(CommonViewHolder holder, final CDTbean cdtBean, int position) {
                    holder.setText2(R.id.tv_content, cdtBean.getCdtId());
                    holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is stored as an id, with null turned into an empty
                            // string; the row shows it once the bind succeeds.
                            selectedCdtId = StringUtils.nullToEmpty(cdtBean.getCdtId());
                            cdtPopup.dismiss();
                            bondCdt(selectedCdtId);
                        }
                    });
                }
            };
        }
        cdtPopup.setAdapter(cdtAdapter);
        cdtPopup.show(view);
    }

    private boolean hasSerialChanged() {
        // Compares the serial received at start, null read as empty, with the row now: null at
        // start and "ABC" after a bind counts as changed, while a bind then an unbind leaves "" on
        // both sides and counts as unchanged.
        return !TextUtils.equals(StringUtils.nullToEmpty(vehicleDetails.getCdtSerialNumber()), rowSerialNum.getContent());
    }

    @Override
    public void onBackPressed() {
        if (hasSerialChanged()) {
            Bundle bundle = new Bundle();
            // The new serial, empty after an unbind, goes back under the same TAG key the details
            // came in under.
            bundle.putString(TAG, rowSerialNum.getContent().toString());
            finishWithResult(Activity.RESULT_OK, bundle);
        }
        // Runs in both cases, so the screen closes whether or not a result was set.
        super.onBackPressed();
    }


}
