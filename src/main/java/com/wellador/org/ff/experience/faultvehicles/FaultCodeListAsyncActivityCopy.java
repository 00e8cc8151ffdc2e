/*
 * Shows a vehicle's fault codes in a list, filled from a bundled JSON string rather than from the
 * presenter. onCreate binds views, reads the vehicle id extra, and wires the status layout,
 * presenter and adapter. It then parses the JSON and pushes the first entry's codes into the
 * adapter. Tapping a row opens the detail screen with that code. Presenter callbacks switch the
 * status layout, dialogs and right title button, and createStatusLayout arms finishPending so the
 * next back press returns RESULT_OK.
 */
package com.wellador.org.ff.experience.faultvehicles;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.message.a.FaultCodeAdapter;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeData;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.faultcar.callback.FaultCarDetailView;
import com.wellador.org.ff.toolbox.faultcar.presenter.FaultCodeListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 故障码列表界面
 */
public class FaultCodeListAsyncActivityCopy extends TitleActivity implements AdapterView.OnItemClickListener, FaultCarDetailView {

    /**
     * Bound by the generated view binding during ButterKnife.bind; it is null until then, so every
     * use must come after that call.
     */
    @BindView(R.id.lv_fault_code)
    ListView faultCodeListview;

    /**
     * Created in setupAdapter over the current faultCodes list; later lists are handed over
     * through setFaultCodes instead of rebuilding the adapter.
     */
    private FaultCodeAdapter adapter;

    /**
     * Read from the vehicle_id_key extra; stays null when the intent carries no extras.
     */
    private String vehicleId;

    /**
     * Set only by createStatusLayout; once true, a back press finishes with RESULT_OK instead of
     * the default handling.
     */
    private boolean finishPending;

    private FaultCodeListPresenter presenter;

    /**
     * Backs item clicks, where the row position indexes into this list, so it must match what the
     * adapter shows. Starts empty and is replaced, not mutated, when new codes arrive.
     */
    private List<FaultCodeInfo> faultCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_code_list_async);
        // Must follow setContentView, since the binding looks the list up in the inflated layout;
        // initListView and setupAdapter use it right after.
        ButterKnife.bind(this);
        initTitleHolder();
        setFaultCodeTitle();
        initListView();
        initPresenter();
        // The adapter must exist before the parsed list is handed to it below, or setFaultCodes
        // would be called on a null adapter.
        setupAdapter();

        // fault codes are read from the experience JSON
        List<FaultCodeData> d = (List<FaultCodeData>) ((BaseResult) GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().faultVehiclesFaultCodeList, new TypeToken<BaseResult<List<FaultCodeData>>>() {
                }.getType())).getData();
        // Only the first FaultCodeData entry is used, so the parsed data list must hold at least
        // one entry; its code list becomes the field that item clicks index into.
        faultCodes = d.get(0).getFaultCodeLIst();
        adapter.setFaultCodes(faultCodes);
    }

    private void initTitleHolder() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            vehicleId = b.getString("vehicle_id_key");
        }
    }

    private void setFaultCodeTitle() {
        setTitle("故障码");
    }

    private void initPresenter() {
        presenter = new FaultCodeListPresenter();
        presenter.attachView(this);
    }

    private void initListView() {
        // Lets the base class swap the list for its empty, error and content views through
        // statusLayout.
        initStatusLayout(faultCodeListview);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        showClearDialog();
    }

    private void showClearDialog() {
        // Builds a confirm dialog: the negative button only dismisses it, and the positive one
        // dismisses it and then clears the list.
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("您确定要清除故障码？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearFaultCodes();
            }
        });
    }

    private void setupAdapter() {
        adapter = new FaultCodeAdapter(this, faultCodes);
        faultCodeListview.setAdapter(adapter);
        faultCodeListview.setOnItemClickListener(this);
    }

    private void reloadData() {
    }

    private void clearFaultCodes() {
        // Empties only what the adapter displays; the faultCodes field keeps its old entries.
        adapter.setFaultCodes(Collections.<FaultCodeInfo>emptyList());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Passes the tapped FaultCodeInfo, looked up by row position, under the faultCode key.
        bundle.putSerializable("faultCode", faultCodes.get(position));
        navigateToWithBundle(FaultCodeDetailsActivityCopy.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // With finishPending set, the screen closes and hands the caller RESULT_OK with no data;
        // otherwise the default back handling runs.
        if (finishPending) {
            finishWithResult(RESULT_OK, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEmptyChildClick(View v) {
        super.onEmptyChildClick(v);
        reloadData();
    }

    @Override
    public void onErrorChildClick(View v) {
        super.onErrorChildClick(v);
        reloadData();
    }

    @Override
    public void showEmpty(String str) {
        // Despite the interface name, this shows the loading dialog with the given text; hideEmpty
        // dismisses it.
        this.showLoadingDialog(str);
    }

    @Override
    public void hideEmpty() {
        this.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; only the status layout's empty view appears.
        statusLayout.showEmptyView();
    }

    @Override
    public void showErrorMessage(String error) {
        // The error text is ignored here; the status layout switches to its error view.
        statusLayout.showErrorView();
    }

    @Override
    public void showRetry() {
        // Restores the list, then relabels the right title button and disables it.
        statusLayout.showContentView();
        showClearSuccess();
    }

    private void showClearSuccess() {
        setRightText("清除故障码");
        setRightEnabled(false);
    }

    @Override
    public void showFaultCodes(List<FaultCodeInfo> faultCodes) {
        // Replaces the field as well as the adapter list, so item clicks keep indexing the codes
        // on screen.
        this.faultCodes = faultCodes;
        adapter.setFaultCodes(faultCodes);
    }

    @Override
    public void showError(String error) {
        showMessageDialog(error);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void createStatusLayout() {
        // Marks that the next back press should finish with RESULT_OK, then closes any loading
        // dialog.
        finishPending = true;
        dismissLoadingDialog();
        reloadData();
    }

    @Override
    public void showError3(String error) {
        showMessageDialog(error);
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initPresenter: the presenter is released from this view before
        // the base teardown runs.
        presenter.detachView();
        super.onDestroy();
    }
}
