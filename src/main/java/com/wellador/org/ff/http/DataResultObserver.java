/*
 * Narrows the base observer so that subclasses receive only the data payload of a successful
 * result.
 */
package com.wellador.org.ff.http;

import com.wellador.org.ff.http.bean.BaseResult;

public abstract class DataResultObserver<T> extends BaseResultObserver<T> {

    @Override
    protected void handleSuccess(BaseResult<T> t) {
        //只处理 result.data 的情况
        handleData(t.getData());
    }

    protected abstract void handleData(T data);

    @Override
    protected abstract void handleError(String msg);
}
