/*
 * Declares two view callbacks: showError3 for messages, and createStatusLayout.
 */
package com.wellador.org.ff.toolbox.faultcar.callback;

public interface FaultCarBaseView {

    void showError3(String message);

    void createStatusLayout();

}
