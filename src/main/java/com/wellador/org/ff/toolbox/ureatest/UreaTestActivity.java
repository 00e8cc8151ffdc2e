/*
 * Lets the user switch a vehicle's urea mode on or off, starting from the UreaVehicleBean in the
 * launch extras. Creation starts two loads at once, the vehicle contacts and the urea brand list,
 * and pairs of flags record whether each load has finished and whether a tap is waiting on it.
 * With ignition off, a tap on the next button opens the SMS verification dialog. Its cancel
 * callback sends switch-off when the mode was on, or else shows a brand popup whose pick sends
 * switch-on. Either request yields a sequence number that sendCmd polls until a final state opens
 * the course screen or shows a message.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.api.UreaBrandApi;
import com.wellador.org.ff.http.api.UreaStatusLoopApi;
import com.wellador.org.ff.http.api.UreaSwitchOffApi;
import com.wellador.org.ff.http.api.UreaSwitchOnApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.UpdataVehicleActivity;
import com.wellador.org.ff.toolbox.ureatest.repository.ContactsContract;
import com.wellador.org.ff.toolbox.ureatest.repository.ContactsRepository;
import com.wellador.org.ff.toolbox.ureatest.bean.SeqBean;
import com.wellador.org.ff.toolbox.ureatest.bean.UreaBrandBean;
import com.wellador.org.ff.toolbox.ureatest.bean.UreaVehicleBean;
import com.wellador.org.ff.toolbox.ureatest.bean.VehicleContactsBean;
import com.wellador.org.ff.toolbox.ureatest.dialog.NormalUreaPromptDialog;
import com.wellador.org.ff.toolbox.ureatest.dialog.UreaVerificationCodePromptDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UreaTestActivity extends TitleActivity {


    @BindView(R.id.imgv_swith)
    ImageView imgvSwith;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Holds the launch extras and is reused, with a State flag added, as the extras for the course
     * screen, so the vehicle bean travels on with it.
     */
    private Bundle bundle;
    private List<UreaBrandBean> listUrea;
    private BottomPopup popup;
    private boolean flag; // true: urea status is on
    /**
     * Set once the brand list request succeeds; until then openEquipment reloads the list instead
     * of showing the popup.
     */
    private boolean isLoadDataForOpen;
    /**
     * Set once the contact request succeeds; an error leaves it false, so the next tap loads
     * contacts again.
     */
    private boolean isLoadDataForClose;
    private UreaVehicleBean ureaBean;
    private List<VehicleContactsBean> contactList = new ArrayList<>();
    private ContactsRepository loader;
    /**
     * Marks a brand popup asked for before the list arrived; the list's success handler clears it
     * and shows the popup.
     */
    private boolean isClickBtnShowDialog;
    /**
     * Marks a verification dialog asked for before contacts arrived; the contact success handler
     * clears it and opens the dialog.
     */
    private boolean isClickBtnShowVerifyDialog;
    /**
     * Built on the first popup and refilled with setData afterwards, so the same adapter and its
     * row click handling are reused.
     */
    private CommonRecyclerAdapter<UreaBrandBean> adapter;
    private UreaVerificationCodePromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urea_test);
        ButterKnife.bind(this);
        // The steps run in dependency order: the repository must exist before contacts load,
        // ureaBean must be read before initStates uses it, and flag must be set before
        // refreshSwith picks the image.
        createStatusLayout();
        initTitleHolder();
        initExtrasAndState();
        initStates();
        initBottomPopup();
        refreshSwith();
        // Both loads start here without waiting for a tap, each with its own loading indicator; a
        // tap that comes first is deferred through the pending flags.
        getDataForOpen();
        getDataForClose();
    }


    private void createStatusLayout() {
        loader = new ContactsRepository();
    }

    private void initTitleHolder() {
        setTitle("安全应急");
    }

    private void initExtrasAndState() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            ureaBean = (UreaVehicleBean) bundle.getSerializable(UreaVehicleBean.TAG);
        }
    }

    private void initStates() {
        // Only the exact string "on" counts as on; null or any other status leaves flag false and
        // the screen in the off state.
        flag = TextUtils.equals(ureaBean.getUreaStatus(), "on");
    }

    private void initBottomPopup() {
        popup = BottomPopup.create(this);
        popup.setTitle("请选择");

    }

    private void getDataForClose() {
        showLoading("获取车辆联系人");
        // On success a non-null contact is appended to contactList, which createDialog hands to
        // the verification dialog.
        loader.loadContacts(ureaBean.getVehicleId(), new ContactsContract.Callback() {
            @Override
            public void onError(String msg) {
                hideLoading();
                showMessageDialog(msg);
            }

            @Override
            public void onSuccess(VehicleContactsBean contacts) {
                hideLoading();
                // A null result still marks contacts as loaded, so the dialog then opens with
                // whatever list is held.
                if (contacts != null) {
                    contactList.add(contacts);
                }
                isLoadDataForClose = true;
                // Runs the tap that was deferred while contacts were loading.
                if (isClickBtnShowVerifyDialog) {
                    isClickBtnShowVerifyDialog = false;
                    getEquipment();
                }

            }
        });
    }

    private void getDataForOpen() {
        showLoading("获取尿素帧");
        RetrofitClient.createService(UreaBrandApi.class)
                .loadUreaBrandList()
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<UreaBrandBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleData(List<UreaBrandBean> data) {
                        // The list may be empty or null; getUreaAdapter then shows a no-brand
                        // message and no popup appears.
                        hideLoading();
                        isLoadDataForOpen = true;
                        listUrea = data;
                        // Shows the popup deferred from a tap that came before the list arrived.
                        if (isClickBtnShowDialog) {
                            isClickBtnShowDialog = false;
                            showUreaDialog(listUrea);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }
                });
    }

    private void refreshSwith() {
        // Orange when the mode was on at opening, green otherwise; flag is only assigned in
        // initStates, so a later call shows the same image.
        if (flag) {
            imgvSwith.setImageResource(R.drawable.emergency_mode_orange);
        } else {
            imgvSwith.setImageResource(R.drawable.emergency_mode_green);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextActive() {
        // Switching is only offered with ignition off; otherwise a prompt asks to keep the vehicle
        // switched off.
        if (ureaBean.isVehicleIgnitionOff()) {
            if (isLoadDataForClose) {
                // Contacts are ready, so the verification dialog opens at once.
                getEquipment();
            } else {
                // Contacts are still loading or failed, so the tap is remembered and contacts are
                // requested again.
                isClickBtnShowVerifyDialog = true;
                getDataForClose();
            }
        } else {
            showShutDownDialog();
        }
    }

    private void showShutDownDialog() {
        NormalUreaPromptDialog dialog = new NormalUreaPromptDialog.Builder(this)
                .setTitle("切换失败")
                .setMessage("请保持车辆熄火状态")
                .build();
        dialog.show();
    }

    private void createDialog() {
        // A new dialog is built for each tap and given the current contact list.
        promptDialog = new UreaVerificationCodePromptDialog(this);
        promptDialog.setContacts(contactList);
        promptDialog.setOnVerifiedListener(new UreaVerificationCodePromptDialog.OnVerifiedListener() {
            @Override
            public void onVerified() {
                // After verification, the vehicle id goes to the vehicle update screen and this
                // screen closes.
                Bundle extras = new Bundle();
                extras.putString("recv_vehicle_id", ureaBean.getVehicleId());
                navigateWithBundle(UpdataVehicleActivity.class, extras);
                finish();
            }
        });
        // The dialog reports onCancel once the SMS code is verified; that starts the on/off
        // request, chosen by the state at opening.
        promptDialog.setOnCancelListener(new UreaVerificationCodePromptDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                clickUreaQuestBtn();
            }
        });
    }

    private void getEquipment() {
        createDialog();
        promptDialog.show();
    }

    private void clickUreaQuestBtn() {
        // flag is the state at opening: on means the request turns the mode off, off means the
        // user first picks a brand to turn it on.
        if (flag) {
            closeEquipment();
        } else {
            openEquipment();
        }
    }

    private void openEquipment() {
        // With the list loaded the popup shows now; otherwise the tap is remembered and the list
        // is reloaded.
        if (isLoadDataForOpen) {
            showUreaDialog(listUrea);
        } else {
            isClickBtnShowDialog = true;
            getDataForOpen();
        }
    }


    private CommonRecyclerAdapter getUreaAdapter(final List<UreaBrandBean> listUrea) {
        // The emptiness check reads the field listUrea; both callers pass that same field as the
        // argument.
        if (this.listUrea == null || this.listUrea.size() == 0) {
            showMessageDialog("没有尿素帧,无法操作");
            return null;
        }
        if (adapter == null) {
            // Each row shows a brand name; tapping it sends switch-on with that brand's uuid and
            // closes the popup.
            adapter = new CommonRecyclerAdapter<UreaBrandBean>(this, R.layout.pop_bottom_item_layout, listUrea) {
                @Override
                public void convert(final CommonViewHolder holder, final UreaBrandBean obj, int position) {
                    holder.setText2(R.id.tv_content, obj.getUreaBrandName());
                    holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            open(obj.getUuid());
                            popup.dismiss();
                        }
                    });
                }
            };
        } else {
            adapter.setData(listUrea);
        }
        return adapter;
    }

    private void showUreaDialog(List<UreaBrandBean> listUrea) {
        CommonRecyclerAdapter ureaAdapter = getUreaAdapter(listUrea);
        // A null adapter means the list was empty and a message has already been shown.
        if (ureaAdapter == null) {
            return;
        }

        popup.setAdapter(ureaAdapter);
        // The popup is anchored to the next button.
        popup.show(btnNext);
    }


    private void open(String uuId) {
        // On success the loading indicator stays up; the poll in sendCmd hides it when a final
        // state arrives or the last tick is handled.
        showLoading("执行中,请勿操作...");
        // Switch-on takes the terminal id (cdtId) and the chosen brand uuid.
        String url_terminalId = ureaBean.getCdtId();
        RetrofitClient.createService(UreaSwitchOnApi.class)
                .ureaSwitchOn(url_terminalId, uuId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<SeqBean>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleData(SeqBean data) {
                        // Polling needs a non-empty sequence number; without one the loading is
                        // cleared and an error message is shown.
                        if (data != null && !TextUtils.isEmpty(data.getSeq())) {
                            sendCmd(data.getSeq());
                        } else {
                            hideLoading();
                            showMessageDialog("服务器未返回结果序列号");
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }
                });
    }


    private void closeEquipment() {
        showLoading("执行中,请勿操作...");
        RetrofitClient.createService(UreaSwitchOffApi.class)
                .ureaSwitchOff(ureaBean.getCdtId())
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<SeqBean>() {
                    @Override
                    protected void handleData(SeqBean data) {

                        // Unlike the switch-on path, only null is rejected here, so an empty
                        // sequence number still starts polling.
                        if (data != null && data.getSeq() != null) {
                            sendCmd(data.getSeq());
                        } else {
                            hideLoading();
                            showMessageDialog("服务器未返回结果序列号");
                        }
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }

                });

    }

    /**
     * Index of the latest interval tick, 0 to 6, written in sendCmd and read by excuteCount.
     */
    long count;

    // Polls the switch result every 2 seconds, at most 7 times, until a final state arrives
    private void sendCmd(final String greyCode) {

        final String finalGreyCode = greyCode;
        // Tick values run 0 to 6, the first at 2 s and the last at 14 s; each starts one status
        // request with the terminal id and this sequence number, and flatMap lets a slow response
        // overlap the next tick.
        Observable.interval(2L, TimeUnit.SECONDS)
                .take(7L)
                .flatMap(new Function<Long, ObservableSource<BaseResult<String>>>() {
                    @Override
                    public ObservableSource<BaseResult<String>> apply(Long aLong) throws Exception {
                        // count records the tick that started the latest request, which need not
                        // be the one whose response comes next.
                        count = aLong;
                        return RetrofitClient.createService(UreaStatusLoopApi.class)
                                .getSettingUreaStatusLoop(ureaBean.getCdtId(), finalGreyCode)
                                .compose(RxSchedulers.<BaseResult<String>>composeSchedulers());
                    }
                }).takeUntil(new Predicate<BaseResult<String>>() {
            @Override
            public boolean test(BaseResult<String> stringBaseResult) throws Exception {
                // "waiting" or an empty result keeps polling; any other value ends the stream
                // after it is delivered. Example: "waiting", "waiting", "off" stops at the third
                // response and, if the mode was on, opens the course screen with State false.
                boolean condition1 = TextUtils.equals(stringBaseResult.getData(), "waiting");
                boolean condition2 = TextUtils.isEmpty(stringBaseResult.getData());
                boolean condition = condition1 || condition2;
                if (condition) {
                    return false;
                }
                hideLoading();
                if (TextUtils.equals(stringBaseResult.getData(), "off")) {
                    startCourseActivity(false);
                } else if (TextUtils.equals(stringBaseResult.getData(), "on")) {
                    startCourseActivity(true);
                } else if (TextUtils.equals(stringBaseResult.getData(), "timeout")) {
                    // Any other final value ends polling with only the loading cleared.
                    showMessageDialog("操作超时");
                }
                refreshSwith();
                return true;
            }
        }).subscribe(new DataResultObserver<String>() {

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleData(String data) {
                        // Gets each polled result the observer passes on, the final one included.
                        excuteCount(data);
                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }
                });

    }

    private void startCourseActivity(boolean more) {
        // A reported state equal to the state at opening means nothing switched; e.g. flag true
        // after switch-off but a poll returning "on" gives more true and a failure message.
        if (flag == more) {
            showMessageDialog("操作失败");
            return;
        }
        // Request code 1; a RESULT_OK from the course screen is handled in onActivityResult.
        bundle.putBoolean("State", more);
        navigateWithBundleForResult(UreaCourseActivity.class, bundle, 1);
    }

    // Only the last poll reports a timeout
    private void excuteCount(String data) {
        // count reaches 6 only once the seventh tick has fired; then the loading is cleared and a
        // result still "waiting" shows a timeout message.
        if (count == 6) {
            hideLoading();
            if (TextUtils.equals(data, "waiting")) {
                showMessageDialog("操作超时");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK to the caller and closes; the vehicle list screen, which opens this
        // one, does the same, so the chain unwinds.
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(Activity.RESULT_OK, null);
        }
    }


}
