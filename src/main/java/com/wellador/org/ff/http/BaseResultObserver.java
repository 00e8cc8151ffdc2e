/*
 * Base RxJava observer for BaseResult responses that routes each emitted result to success or
 * error by isSuccess. Both server error codes and stream errors become a message string through
 * ApiErrorException. Subclasses supply the subscribe, success and error callbacks.
 */
package com.wellador.org.ff.http;

import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseResultObserver<T> implements Observer<BaseResult<T>> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        handleSubscribe(d);
    }

    @Override
    public void onNext(BaseResult<T> t) {
        handleResult(t);
    }

    /**
     * The ApiErrorException is built only for its mapped text and is never thrown, yet code 10003
     * still triggers logout.
     */
    public void handleResult(BaseResult<T> t) {
        if (t.isSuccess()) {
            handleSuccess(t);//将整个result传入，让子类自己处理结构（Data 是列表还是Bean等）
        } else {
            //处理code，将错误信息回调
            handleError(new ApiErrorException(t.getErrorCode(),t.getErrorMsg()).getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logPlain("onError:"+e.getMessage());
        ApiErrorException exception = new ApiErrorException(e);
        handleError(exception.getMessage());
    }

    @Override
    public void onComplete() {
        // Disposes the subscription stored in onSubscribe once the stream completes.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //取消订阅
        }
    }

    protected abstract void handleSubscribe(Disposable disposable);

    protected abstract void handleError(String msg);

    protected abstract void handleSuccess(BaseResult<T> t);

}
