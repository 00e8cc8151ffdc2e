/*
 * Binds MyTeamActivity's tab layout, RecyclerView and empty-list reminder views by id from the
 * given source view. unbind nulls all four fields and throws if called a second time.
 */
package com.wellador.org.ff.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.AutoTabLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, naming the field in
    // the error.
    target.tabMyTeam = Utils.findRequiredViewAsType(source, R.id.tab_my_team, "field 'tabMyTeam'", AutoTabLayout.class);
    target.rvMyTeam = Utils.findRequiredViewAsType(source, R.id.rv_my_team, "field 'rvMyTeam'", RecyclerView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.llayRemind = Utils.findRequiredViewAsType(source, R.id.llay_remind, "field 'llayRemind'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyTeam = null;
    target.rvMyTeam = null;
    target.tvRemind = null;
    target.llayRemind = null;
  }
}
