/*
 * Binds the activity's tab layout, content frame and submit view from the given root view, and
 * routes clicks on the submit view to submitClick through a debouncing listener. unbind clears
 * these fields and the listener; a second call throws IllegalStateException.
 */
package com.wellador.org.ff.experience.maintainreminder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.AutoTabLayout;

public class MaintainReminderActivity2Copy_ViewBinding implements Unbinder {
  private MaintainReminderActivity2Copy target;

  /**
   * The submit view is kept so unbind can detach its click listener.
   */
  private View view2131297428;

  public MaintainReminderActivity2Copy_ViewBinding(final MaintainReminderActivity2Copy target, View source) {
    this.target = target;

    View view;
    target.tabItem = Utils.findRequiredViewAsType(source, R.id.tab_item, "field 'tabItem'", AutoTabLayout.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'llayContent'", FrameLayout.class);
    // One lookup serves both the tvSubmit field and the submitClick click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintainReminderActivity2Copy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabItem = null;
    target.llayContent = null;
    target.tvSubmit = null;

    view2131297428.setOnClickListener(null);
    view2131297428 = null;
  }
}
