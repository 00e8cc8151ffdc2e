/*
 * Getter contract for section items; interface fields are implicitly static final constants, not
 * per-item state.
 */
package com.wellador.org.ff.common.bean;

public interface SectionItem {

    String header = null;
    String resUrl = null;

    String content = null;

    String OrgType = null;

    boolean top = false;

    String getResUrl();

    String getContent();

    String getHeader();

    String getType();


}
