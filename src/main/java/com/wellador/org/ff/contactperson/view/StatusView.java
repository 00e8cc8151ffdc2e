/*
 * Callbacks a view implements to report a success or failure message.
 */
package com.wellador.org.ff.contactperson.view;

public interface StatusView {

    void showSuccess(String msg);
    void showFailure(String msg);

}
