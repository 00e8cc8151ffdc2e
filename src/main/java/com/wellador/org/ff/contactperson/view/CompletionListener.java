package com.wellador.org.ff.contactperson.view;

/**
 * 数据加载完成监听
 */
public interface CompletionListener {
    /**
     * 加载完成监听
     */
    void onFinished();
}
