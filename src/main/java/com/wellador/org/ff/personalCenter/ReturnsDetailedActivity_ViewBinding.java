/*
 * Connects ReturnsDetailedActivity to its layout by finding the tab bar, list, prompt text and
 * prompt container, and storing them in the activity's fields. unbind clears all four fields, and
 * a second call throws.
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

public class ReturnsDetailedActivity_ViewBinding implements Unbinder {
  private ReturnsDetailedActivity target;

  public ReturnsDetailedActivity_ViewBinding(ReturnsDetailedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type; the quoted string names
    // the field in that error.
    target.tabWithdraw = Utils.findRequiredViewAsType(source, R.id.tab_withdraw, "field 'tabWithdraw'", AutoTabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerview'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.llayPrompt = Utils.findRequiredViewAsType(source, R.id.llay_prompt, "field 'llayPrompt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnsDetailedActivity target = this.target;
    // target is nulled before the fields are cleared, so any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWithdraw = null;
    target.recyclerview = null;
    target.tvPrompt = null;
    target.llayPrompt = null;
  }
}
