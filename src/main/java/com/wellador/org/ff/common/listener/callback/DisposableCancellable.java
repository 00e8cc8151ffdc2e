/*
 * Adapts an RxJava Disposable to Cancellable. cancel disposes it once it is set and not yet
 * disposed, and does nothing before setDisposable is called.
 */
package com.wellador.org.ff.common.listener.callback;

public class DisposableCancellable implements Cancellable {
    private io.reactivex.disposables.Disposable disposable;

    public void setDisposable(io.reactivex.disposables.Disposable disp) {
        disposable = disp;
    }


    @Override
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
