package com.wellador.org.ff.base.activity;

import android.view.View;

import com.lima.statuslayout.OnStatusChildClickListener;
import com.lima.statuslayout.StatusLayoutManager;
import com.wellador.org.ff.base.presenter.BasePresenter2;

/**
 * Presenter screen with loading/content/error states: the view from getStatusTargetView is
 * wrapped in a status layout before handleArguments runs, and a click on the error or empty state
 * calls loadData again.
 */
public abstract class MvpLecActivity<P extends BasePresenter2> extends MvpActivity<P>
        implements OnStatusChildClickListener {

    private StatusLayoutManager statusLayout;

    /**
     * The view the states replace; null when the screen builds it later and calls
     * bindStatusLayout itself.
     */
    protected abstract View getStatusTargetView();

    /**
     * Loads the screen's data again (retry).
     */
    protected abstract void loadData();

    @Override
    protected void onViewsBound() {
        // This is called after initViews, so a target made there is already available.
        View target = getStatusTargetView();
        if (target != null) {
            bindStatusLayout(target);
        }
    }

    /**
     * Screens whose target does not exist yet at onViewsBound call this themselves once it does.
     * Each call builds a new manager.
     */
    public void bindStatusLayout(View target) {
        statusLayout = new StatusLayoutManager.Builder(target).setOnStatusChildClickListener(this).build();
    }

    /**
     * Replaces the empty state with the given layout.
     */
    public void setEmptyLayout(int layoutId) {
        // This needs a bound status layout; before bindStatusLayout, statusLayout is null.
        statusLayout.setEmptyLayout(layoutId);
    }

    public StatusLayoutManager getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showEmpty(String msg) {
        if (statusLayout == null) {
            super.showEmpty(msg); // no status layout bound: the loading dialog
            return;
        }
        statusLayout.showEmpty();
    }

    @Override
    public void hideEmpty() {
        if (statusLayout == null) {
            super.hideEmpty();
            return;
        }
        statusLayout.showContent();
    }

    /**
     * The presenters call this when a load has come back, just before they hand the data over,
     * so it brings the content back in front of the status views.
     */
    @Override
    public void showRetry() {
        if (statusLayout == null) {
            return;
        }
        statusLayout.showContent();
    }

    @Override
    public void onEmptyChildClick(View view) {
        // Retrying from the empty state and from the error state runs the same load.
        loadData();
    }

    @Override
    public void onErrorChildClick(View view) {
        loadData();
    }

    public void onCustomerChildClick(View view) {
    }
}
