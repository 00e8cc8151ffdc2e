/*
 * Generic view contract: attach receives the presenter V, and setData receives a result T.
 */
package com.wellador.org.ff.common.listener;

public interface BaseView<V, T> extends ViewMarker {
    //绑定presenter
    void attach(V p);

    // 接收数据为通用的类型
    void setData(T result);

}
