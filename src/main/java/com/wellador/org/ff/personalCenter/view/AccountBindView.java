/*
 * Callbacks an AccountBindView receives from AccountBindPresenter: one success method and one
 * failure method each for binding and unbinding Alipay and WeChat.
 */
package com.wellador.org.ff.personalCenter.view;

import com.wellador.org.ff.base.module.FullModule;

/**
 * Extends FullModule; each failure callback carries the error text as a String.
 */
public interface AccountBindView extends FullModule {
    /**
     * 解绑支付宝失败
     */
    void onUnbindAlipayError(String message);
    /**
     * 绑定支付宝失败
     */
    void onBindAlipayError(String message);
    /**
     * 绑定微信失败
     */
    void onBindWechatError(String message);
    /**
     * 解绑微信失败
     */
    void onUnbindWechatError(String message);
    /**
     * 解绑支付宝成功
     */
    void onUnbindAlipaySuccess();
    /**
     * 绑定支付宝成功
     */
    void onBindAlipaySuccess();
    /**
     * 绑定微信成功
     */
    void onBindWechatSuccess();
    /**
     * 解绑微信成功
     */
    void onUnbindWechatSuccess();
}
