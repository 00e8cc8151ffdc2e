/*
 * Callbacks a view implements to show a notice text and dismiss it.
 */
package com.wellador.org.ff.contactperson.view;

public interface NoticeView {
    void showNotice(String msg);
    void dismissNotice();
}
