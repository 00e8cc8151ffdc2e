package com.wellador.org.ff.base.presenter;

import com.wellador.org.ff.base.module.BaseModule;

/**
 * What the MVP screens need of a presenter: they attach themselves after creating it and detach
 * when destroyed.
 */
public interface BasePresenter2 {

    /**
     * getPresenter calls this once, right after createPresenter.
     */
    void attachView(BaseModule view);

    void detachView();
}
