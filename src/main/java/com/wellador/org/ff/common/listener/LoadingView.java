package com.wellador.org.ff.common.listener;

/**
 * tips:
 * 约定好ui的显示,
 * 1. 在网络请求中扮演各种view的状态的点
 */
public interface LoadingView {
    /**
     * Shows the loading state while a request is in progress.
     */
    void showLoading();
}
