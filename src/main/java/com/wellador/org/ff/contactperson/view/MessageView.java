/*
 * Callbacks a view implements to show a toast and hide loading.
 */
package com.wellador.org.ff.contactperson.view;

public interface MessageView {
    void showToast(String msg);
    void dismissLoading();
}
