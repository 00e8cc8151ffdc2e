/*
 * Joins the empty, marker, add-member and status callbacks into one view type and adds no methods
 * of its own.
 */
package com.wellador.org.ff.contactperson.view;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.contactperson.presenter.AddMemberView;

public interface ContactPersonView extends EmptyView,ViewMarker, AddMemberView,StatusView {

}
