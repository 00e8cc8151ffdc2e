/*
 * Binds the two views of MyOrganizationActivityCopy by id. The constructor looks each view up as a
 * required, typed view and stores it on the target, and unbind clears those fields.
 */
package com.wellador.org.ff.experience.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.contactperson.CrumbView;

public class MyOrganizationActivityCopy_ViewBinding implements Unbinder {
  private MyOrganizationActivityCopy target;

  public MyOrganizationActivityCopy_ViewBinding(MyOrganizationActivityCopy target, View source) {
    this.target = target;

    target.crumbView = Utils.findRequiredViewAsType(source, R.id.crumb_view, "field 'crumbView'", CrumbView.class);
    target.myOrganizationListView = Utils.findRequiredViewAsType(source, R.id.my_organization_list_view, "field 'myOrganizationListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyOrganizationActivityCopy target = this.target;
    // A second unbind throws because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crumbView = null;
    target.myOrganizationListView = null;
  }
}
