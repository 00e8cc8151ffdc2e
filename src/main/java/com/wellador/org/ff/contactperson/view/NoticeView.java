package com.wellador.org.ff.contactperson.view;

/**
 * Callbacks for a notice request; success carries no payload, failure carries only a text.
 */
public interface NoticeView {
    void onNoticeError(String msg);
    void onNoticeSuccess();
}
