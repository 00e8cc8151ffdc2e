/*
 * Connects MaintainReminderActivity2's tab layout, fragment container and submit button to views
 * found by id in the given root. It wires the submit view's click to submitClick through a
 * DebouncingOnClickListener. unbind nulls the three fields, removes the click listener and drops
 * the stored view, and may run only once.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.AutoTabLayout;

public class MaintainReminderActivity2_ViewBinding implements Unbinder {
  private MaintainReminderActivity2 target;

  private View viewSubmit;

  public MaintainReminderActivity2_ViewBinding(final MaintainReminderActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.tabItem = Utils.findRequiredViewAsType(source, R.id.tab_item, "field 'tabItem'", AutoTabLayout.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'llayContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept separately so unbind can still remove its listener after
    // target.tvSubmit is cleared.
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that follow too closely on a previous
    // one, so rapid taps do not call submitClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintainReminderActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabItem = null;
    target.llayContent = null;
    target.tvSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
