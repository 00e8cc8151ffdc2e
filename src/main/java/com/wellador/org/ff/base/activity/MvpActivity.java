package com.wellador.org.ff.base.activity;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.base.presenter.BasePresenter2;

/**
 * Title screen with a presenter. The presenter is made by createPresenter on first use, attached
 * to this screen, and detached when the screen is destroyed. Without a status layout, the empty
 * state is the loading box with its message, messages are toasts and errors a message dialog.
 */
public abstract class MvpActivity<P extends BasePresenter2> extends BaseTitleActivity implements FullModule {

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        // The presenter is built lazily: it is created and attached on the first call, so a screen
        // that never asks for it never creates one.
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void showEmpty(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideEmpty() {
        hideLoading();
    }

    /**
     * Nothing to show here; screens with a status layout show their error state.
     */
    @Override
    public void showRetry() {
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String errorTip) {
        showMessageDialog(errorTip);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, so it drops the view before super.onDestroy unbinds the
        // views and hides loading.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
