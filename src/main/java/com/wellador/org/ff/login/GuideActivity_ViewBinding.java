/*
 * Assigns the guide activity's pager from the layout by id, throwing if that id is missing, and
 * clears the field on unbind, which throws if called a second time.
 */
package com.wellador.org.ff.login;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.guide_vp = Utils.findRequiredViewAsType(source, R.id.activity_guide_vp, "field 'guide_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_vp = null;
  }
}
