/*
 * Ties the presenter and the status layout to the fragment's view rather than to the fragment. The
 * status layout is built in onViewsBound, before initViews. The presenter is dropped in
 * onDestroyView, so a recreated view gets a fresh one from createPresenter. Unlike the activity
 * variant, the state calls do nothing when there is no target view, and showRetry shows the error
 * state.
 */
package com.wellador.org.ff.base.fragment;

import android.view.View;

import com.lima.statuslayout.OnStatusChildClickListener;
import com.lima.statuslayout.StatusLayoutManager;
import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ToastUtils;

/**
 * Fragment with a presenter and loading/content/error states around getStatusTargetView; a click
 * on the error or empty state calls loadData again. The presenter is made on first use and
 * detached with the view.
 */
public abstract class MvpStatusFragment<P extends BasePresenter2> extends BaseFragment
        implements FullModule, OnStatusChildClickListener {

    private P presenter;
    private StatusLayoutManager statusLayout;

    public abstract P createPresenter();

    protected abstract View getStatusTargetView();

    protected abstract void loadData();

    /**
     * The first call creates and attaches a presenter. After onDestroyView clears it, the next
     * call builds a new one.
     */
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void onViewsBound(View view) {
        // Runs right after binding, so the target may be a bound field.
        View target = getStatusTargetView();
        if (target != null) {
            statusLayout = new StatusLayoutManager.Builder(target).setOnStatusChildClickListener(this).build();
        }
    }

    @Override
    public void showEmpty(String msg) {
        // Without a target view these state calls do nothing; there is no loading-dialog fallback
        // here.
        if (statusLayout != null) statusLayout.showEmpty();
    }

    @Override
    public void hideEmpty() {
        if (statusLayout != null) statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        // The error state shown here runs loadData when clicked.
        if (statusLayout != null) statusLayout.showError();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort2(getActivity(), msg);
    }

    @Override
    public void showErrorMessage(String errorTip) {
        showMessageDialog(errorTip);
    }

    @Override
    public void onEmptyChildClick(View view) {
        loadData();
    }

    @Override
    public void onErrorChildClick(View view) {
        loadData();
    }

    public void onCustomerChildClick(View view) {
    }

    @Override
    public void onDestroyView() {
        // Detached before the superclass unbinds, so no result reaches views being released.
        // Nulling the field makes a new view get a new presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }
}
