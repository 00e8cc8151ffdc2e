/*
 * Holds the attached view and a list of Cancellable requests. detachView cancels every registered
 * entry before clearing the view, so work registered through addDisposable stops along with the
 * view.
 */
package com.wellador.org.ff.common.listener.presenter;

import com.wellador.org.ff.common.listener.callback.Cancellable;
import com.wellador.org.ff.common.listener.ViewMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * tips:
 * 1. 主要是负责请求的注册和取消请求
 * 2. 负责请求的取消的触发点
 * 3. 关于取消的请求应该维护一个list集合
 */

public class BasePresenter<V extends ViewMarker> {
    public V view;

    private List<Cancellable> disposables = new ArrayList<>();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        disposeAll();
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Cancellable d) {
        // Null is ignored, so disposeAll never calls cancel on null.
        if (d == null) return;
        disposables.add(d);
    }

    private void disposeAll() {
        for (Cancellable disposable : disposables) disposable.cancel();
    }
}
