/*
 * Minimal view contract with one callback for an error message and one for initTitleHolder.
 */
package com.wellador.org.ff.contactperson.presenter;

public interface AddMemberView {
    void showError(String err);
    void initTitleHolder();
}
