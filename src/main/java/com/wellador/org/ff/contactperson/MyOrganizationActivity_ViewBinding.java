/*
 * Binds the activity's CrumbView and organisation ListView by id from the given root view, failing
 * if either view is missing from the layout. unbind sets both fields back to null and throws if it
 * is called a second time, so each binding can be released only once.
 */
package com.wellador.org.ff.contactperson;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MyOrganizationActivity_ViewBinding implements Unbinder {
  private MyOrganizationActivity target;

  public MyOrganizationActivity_ViewBinding(MyOrganizationActivity target, View source) {
    this.target = target;

    target.crumbView = Utils.findRequiredViewAsType(source, R.id.crumb_view, "field 'crumbView'", CrumbView.class);
    target.myOrganizationListView = Utils.findRequiredViewAsType(source, R.id.my_organization_list_view, "field 'myOrganizationListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyOrganizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crumbView = null;
    target.myOrganizationListView = null;
  }
}
