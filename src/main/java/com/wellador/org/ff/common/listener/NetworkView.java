/*
 * View contract for plain messages, error tips and a retry prompt.
 */
package com.wellador.org.ff.common.listener;

public interface NetworkView {
    void showMessage(String msg);

    void showErrorMessage(String errorTip);

    void showRetry();
}
