package com.wellador.org.ff.register;

import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * What RegisterPresenter tells the registration screen. The two odd names are the presenter's:
 * createStatusLayout means the SMS code was sent, initTitleHolder means the account was created.
 */
public interface RegisterView extends ViewMarker {

    /**
     * The SMS code was sent.
     */
    void createStatusLayout();

    /**
     * The SMS code request failed; msg is the error text.
     */
    void showMessage(String msg);

    /**
     * The account was created.
     */
    void initTitleHolder();

    /**
     * Registration failed; errMsg is shown as is. This is separate from showMessage, which covers
     * the code request.
     */
    void onRegisterFailure(String errMsg);
}
