/*
 * Single-method callback that reports one int through onValue.
 */
package com.wellador.org.ff.personalCenter.view;

public interface IntCallback {
    void onValue(int index);
}
