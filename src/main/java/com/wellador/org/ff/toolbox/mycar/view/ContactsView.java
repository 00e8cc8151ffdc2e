/*
 * Receives a list of contacts, or the error message when loading them fails.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.contactperson.bean.ContactsBean;

import java.util.List;

public interface ContactsView extends ViewMarker {

    void showContacts(List<ContactsBean> contacts);

    void showContactsError(String message);

}
