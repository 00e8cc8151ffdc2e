/*
 * Delivers an outcome: a T on success or an error message string.
 */
package com.wellador.org.ff.common.listener.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String msg);
}
