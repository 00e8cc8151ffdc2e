/*
 * Binds SelCheckListActivity's four views by id from the given root view and sets them back to
 * null on unbind. Each view is first found, then cast to its field's type in a separate step.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonTitleView;

public class SelCheckListActivity_ViewBinding implements Unbinder {
  private SelCheckListActivity target;

  public SelCheckListActivity_ViewBinding(SelCheckListActivity target, View source) {
    this.target = target;

    // view is reused for every lookup. findRequiredView throws when the id is absent, and castView
    // throws when the view is not the expected class; both errors name the field.
    View view;
    view = Utils.findRequiredView(source, R.id.view_header_title, "field 'viewHeaderTitle'");
    target.viewHeaderTitle = Utils.castView(view, R.id.view_header_title, "field 'viewHeaderTitle'", CommonTitleView.class);
    view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = Utils.castView(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlay_content, "field 'rlayContent'");
    target.rlayContent = Utils.castView(view, R.id.rlay_content, "field 'rlayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws the exception above.
    this.target = null;

    // Once these fields are null, the activity's null checks on swipe make its late callbacks do
    // nothing.
    target.viewHeaderTitle = null;
    target.recyclerview = null;
    target.swipe = null;
    target.rlayContent = null;
  }
}
