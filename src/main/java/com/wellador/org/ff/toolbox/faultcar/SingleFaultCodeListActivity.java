/*
 * Shows a list of SingleFaultCodeListBean items for one vehicle fault code and the detail of a
 * chosen item, both as fragments in one container. handleArguments reads vehicleId,
 * faultCodeDisplay and errorCode from the extras, titles the screen with errorCode and asks
 * FaultCodeDetailPresenter for the list. The presenter answers through showSingleFaultCodes, which
 * adds a list fragment. Clicking a list item asks the presenter for that item's detail, and
 * showFaultCodeDetail either rebinds the detail fragment already added or adds one over the list
 * on the back stack. Activity results are passed on to the detail fragment.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.faultcar.adapter.SingleCarFaultListPrivider;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;
import com.wellador.org.ff.toolbox.faultcar.callback.SingleFaultCodeView;
import com.wellador.org.ff.toolbox.faultcar.presenter.FaultCodeDetailPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleFaultCodeListActivity extends MvpLecActivity implements SingleCarFaultListPrivider.OnItemClickListener, SingleFaultCodeView {

    @BindView(R.id.fl_single_fault_code)
    FrameLayout flSingleFaultCode;

    private String vehicleId;
    private String faultCodeDisplay;
    private String errorCode;

    private SingleFaultCodeListFragment listFragment;
    private SingleFaultCodeDetailFragment detailFragment;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * The tags let both show methods find fragments already in the container, including ones the
     * fragment manager restored.
     */
    private final String listTag = "flListTag";
    private final String detailTag = "flDetailTag";

    @Override
    public BasePresenter2 createPresenter() {
        // The casts to FaultCodeDetailPresenter in this class depend on this returning that type.
        return retry();
    }

    @Override
    protected void loadData() {

    }

    public FaultCodeDetailPresenter retry() {
        return new FaultCodeDetailPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        readIntentExtras();
        setTitleText((CharSequence) StringUtils.nullToEmpty(errorCode));
        // The fragment manager is stored before the load, since both result callbacks use it.
        fragmentManager = getSupportFragmentManager();
        Map<String, Object> params = new HashMap<>();
        params.put("vehicleId", vehicleId);
        params.put("faultCodeDisplay", faultCodeDisplay);
        params.put("errorCode", errorCode);
        ((FaultCodeDetailPresenter) getPresenter()).loadFaultCodeList(params);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys read as empty strings; without any extras the fields stay null, which
            // the title guards against with nullToEmpty.
            faultCodeDisplay = extras.getString("faultCodeDisplay", "");
            vehicleId = extras.getString("vehicleId", "");
            errorCode = extras.getString("errorCode", "");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return flSingleFaultCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_fault_code_list;
    }

    @Override
    public void showSingleFaultCodes(List<SingleFaultCodeListBean> faultCodeListBeans) {
        // A list fragment already present (e.g. restored after recreation) is kept; otherwise a new one is added.
        SingleFaultCodeListFragment existingListFragment = (SingleFaultCodeListFragment) fragmentManager.findFragmentByTag(listTag);
        if (existingListFragment != null) {
            listFragment = existingListFragment;
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        listFragment = SingleFaultCodeListFragment.newInstance(faultCodeListBeans);
        fragmentTransaction
                .add(R.id.fl_single_fault_code, listFragment, listTag)
                .commit();
    }

    @Override
    public void showFaultCodeDetail(FaultCodeDetail detail) {
        fragmentTransaction = fragmentManager.beginTransaction();

        SingleFaultCodeDetailFragment existingDetailFragment = (SingleFaultCodeDetailFragment) fragmentManager.findFragmentByTag(detailTag);

        // A detail fragment already added is reused and only rebound, and no transaction is
        // committed in that case.
        if (existingDetailFragment != null) {
            existingDetailFragment.setDetail(detail);
        } else {
            SingleFaultCodeListFragment listFragment = (SingleFaultCodeListFragment) fragmentManager.findFragmentByTag(listTag);

            detailFragment = SingleFaultCodeDetailFragment
                    .newInstance(detail);

            // Without a list fragment the detail is added alone; otherwise the list is hidden and
            // the change goes on the back stack, so Back shows the list again.
            if (listFragment == null) {
                fragmentTransaction
                        .add(R.id.fl_single_fault_code, detailFragment, detailTag)
                        .commit();
            } else {
                fragmentTransaction
                        .add(R.id.fl_single_fault_code, detailFragment, detailTag)
                        .hide(listFragment)
                        .show(detailFragment)
                        .addToBackStack(detailTag)
                        .commit();
            }
        }
    }

    /**
     * The detail arrives later through showFaultCodeDetail.
     */
    @Override
    public void onItemClick(SingleFaultCodeListBean fault) {
        ((FaultCodeDetailPresenter) getPresenter()).loadFaultCodeDetail(fault.getFaultCodeId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the detail fragment this activity created, whose handler reacts to codes
        // 819 and 1092; before one is created they are dropped.
        if (detailFragment != null) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
