package com.wellador.org.ff.base.presenter;

import com.wellador.org.ff.base.module.BaseModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the presenter's subscriptions. Results reach the view only through
 * runOnView, which skips them once the view is detached; detaching also disposes every request.
 */
public class BasePresenter<V extends BaseModule> implements BasePresenter2 {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A piece of work done on the view, run only while one is attached.
     */
    public interface ViewAction<V> {
        void perform(V view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseModule view) {
        // This cast is unchecked; a view of the wrong type fails only when an action uses it as V.
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        // clear disposes the current requests but leaves the container usable, so the presenter
        // can be attached again.
        disposables.clear();
        this.view = null;
    }


    public void runOnView(ViewAction<V> action) {
        if (view != null) {
            action.perform(view);
        }
    }

    public void addDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
}
