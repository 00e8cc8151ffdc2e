/*
 * Single-method contract for work that BasePresenter can cancel on detach.
 */
package com.wellador.org.ff.common.listener.callback;

public interface Cancellable {
    // 必须实现取消逻辑
    void cancel();
}
