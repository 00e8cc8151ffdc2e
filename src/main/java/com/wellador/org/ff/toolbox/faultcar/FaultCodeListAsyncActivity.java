/*
 * Shows the fault codes read for one vehicle in a list and lets the user re-read or clear them.
 * onCreate takes vehicle_id_key and vehicle_pn_key from the intent extras, titles the screen with
 * the second, and asks FaultCodeListPresenter to load codes for the first. The presenter answers
 * through the FaultCarDetailView callbacks: showFaultCodes fills the adapter and sets
 * hasFaultCodes, which decides whether the right title button reads or clears codes, and
 * createStatusLayout makes Back finish with RESULT_OK. Tapping a row opens
 * SingleFaultCodeListActivity with the vehicle id, the code's display text and its error string.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.message.a.FaultCodeAdapter;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.faultcar.callback.FaultCarDetailView;
import com.wellador.org.ff.toolbox.faultcar.presenter.FaultCodeListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the list's item-click listener and as the view the presenter reports its results
 * to.
 */
public class FaultCodeListAsyncActivity extends TitleActivity implements
        AdapterView.OnItemClickListener, FaultCarDetailView {


    @BindView(R.id.lv_fault_code)
    ListView faultCodeListview;


    private String vehicleId;
    private String vehiclePn;
    /**
     * Holds whatever list showFaultCodes last received; onItemClick indexes into it, so it must
     * stay the same list the adapter shows.
     */
    private List<FaultCodeInfo> faultCodes = new ArrayList<>();
    private FaultCodeAdapter adapter;

    private FaultCodeListPresenter presenter;
    /**
     * True when the last loaded list was non-empty; it switches the right button between clearing
     * and reading codes.
     */
    private boolean hasFaultCodes;
    /**
     * Set only by createStatusLayout; once true, Back finishes with RESULT_OK instead of the
     * default back handling.
     */
    private boolean finishWithResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_code_list_async);
        // Binding must come before initListView and setupAdapter, which both use
        // faultCodeListview.
        ButterKnife.bind(this);
        // Extras are read before the title and the load, because those use vehiclePn and
        // vehicleId.
        initTitleHolder();
        setSpannedTitle();
        initListView();
        initPresenter();
        // The adapter is set before the first load so showFaultCodes always finds it.
        setupAdapter();
        loadFaultCodes();

    }

    private void initTitleHolder() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both ids stay null, and the load is then made with a null id.
        if (bundle != null) {
            vehicleId = bundle.getString("vehicle_id_key");
            vehiclePn = bundle.getString("vehicle_pn_key");
        }
    }

    private void setSpannedTitle() {
        String titleText = "故障码\n" + vehiclePn;
        Spannable faceSpannable = new Spannable
                .Factory().newSpannable(titleText);
        // The fixed prefix before vehiclePn is four characters ending in the newline, so index 3
        // is the newline and the span shrinks the newline and vehiclePn to 60% size; for vehiclePn
        // "AB12" the text has length 8 and the span covers 3 to 8. A null vehiclePn shows as the
        // text null.
        int start = 3;
        faceSpannable.setSpan(new RelativeSizeSpan(0.6f), start, titleText.length(), 0);
        setTitle(faceSpannable);
    }

    private void initPresenter() {
        presenter = new FaultCodeListPresenter();
        presenter.attachView(this);
    }

    private void loadFaultCodes() {
        presenter.loadFaultCodes(vehicleId);
    }

    private void initListView() {
        initStatusLayout(faultCodeListview);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // hasFaultCodes comes from the last showFaultCodes or createStatusLayout call, the same
        // value that set the button's text.
        if (hasFaultCodes) {
            showClearConfirm();
        } else {
            loadFaultCodes();
        }
    }

    private void showClearConfirm() {
        // Builds a confirm dialog in which only the positive button goes on to ask the presenter
        // to delete the vehicle's codes.
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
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

    private void clearFaultCodes() {
        presenter.deleteFaultCode(vehicleId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // These extras keys match the ones SingleFaultCodeListActivity reads; errorCode carries
        // getErrorStr and also becomes that screen's title.
        FaultCodeInfo faultCodeInfo = faultCodes.get(position);
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("faultCodeDisplay", faultCodeInfo.getFaultCodeDisplay());
        bundle.putString("errorCode", faultCodeInfo.getErrorStr());
        navigateWithBundle(SingleFaultCodeListActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        if (finishWithResult) {
            finishWithResult(Activity.RESULT_OK, null);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEmptyChildClick(View view) {
        // After the base click handling, both the empty and the error placeholders retry the load.
        super.onEmptyChildClick(view);
        loadFaultCodes();
    }

    @Override
    public void onErrorChildClick(View view) {
        super.onErrorChildClick(view);
        loadFaultCodes();
    }

    @Override
    public void showEmpty(String msg) {
        // Passes msg on to showLoading rather than showing an empty view.
        showLoading(msg);
    }

    @Override
    public void hideEmpty() {
        hideLoading();
    }

    @Override
    public void showMessage(String msg) {
        // The message text is not used; only the status layout's empty view is shown.
        statusLayout.showEmpty();
    }

    @Override
    public void showErrorMessage(String msg) {
        statusLayout.showError();
    }

    @Override
    public void showRetry() {
        // Switches the status layout back to the list content.
        statusLayout.showContent();
    }

    private void updateTitle() {
        // The right button's text follows hasFaultCodes, and the button is enabled in both cases.
        if (hasFaultCodes) {
            setRightText("清除故障码");
        } else {
            setRightText("读取故障码");
        }
        setRightEnabled(true);
    }

    @Override
    public void showFaultCodes(List<FaultCodeInfo> infoList) {
        this.faultCodes = infoList;
        adapter.setFaultCodes(infoList);

        // A null or empty list counts as no fault codes, so the right button then offers to read
        // them again.
        if (infoList == null || infoList.size() == 0) {
            hasFaultCodes = false;
        } else {
            hasFaultCodes = true;
        }
        updateTitle();
    }

    @Override
    public void showError(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void createStatusLayout() {
        // Resets the screen to the no-codes state, hides the loading indicator and reloads; from
        // now on Back returns RESULT_OK to the caller.
        finishWithResult = true;
        hasFaultCodes = false;
        updateTitle();
        hideLoading();
        loadFaultCodes();
    }

    @Override
    public void showError3(String msg) {
        showMessageDialog(msg);
    }


    @Override
    protected void onDestroy() {
        // Pairs with attachView in initPresenter, so the presenter stops reporting to this
        // activity.
        presenter.detachView();
        super.onDestroy();
    }


    /**
     * The presenter calls this when the vehicle has no fault codes.
     */
    @Override
    public void showLoading() {
        // Swaps the empty placeholder for the fault-code layout before showing it.
        statusLayout.setEmptyLayout(R.layout.fault_code_list_async_empty);
        statusLayout.showEmpty();
    }

}
