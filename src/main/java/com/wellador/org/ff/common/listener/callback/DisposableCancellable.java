package com.wellador.org.ff.common.listener.callback;

public class DisposableCancellable implements Cancellable {
    private io.reactivex.a.b_2 disposable;

    public void setDisposable(io.reactivex.a.b_2 disp) {
        disposable = disp;
    }


    @Override
    public void cancel() {
        // Only disposes when one is set and not already disposed, so calling cancel twice is
        // harmless.
        if (disposable != null && !disposable.m_()) {
            disposable.a();
        }
    }
}
