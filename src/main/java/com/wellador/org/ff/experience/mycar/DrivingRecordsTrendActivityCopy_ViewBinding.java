/*
 * Connects the activity's fields to views inside the given source view and routes taps on
 * tv_sel_time to OnSelTimeListener through a debouncing listener. The Butter Knife Utils lookups
 * stop the constructor when a required view is missing. unbind clears the fields and the click
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class DrivingRecordsTrendActivityCopy_ViewBinding implements Unbinder {
  private DrivingRecordsTrendActivityCopy target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View selTimeView;

  public DrivingRecordsTrendActivityCopy_ViewBinding(final DrivingRecordsTrendActivityCopy target, View source) {
    this.target = target;

    View view;
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'relativeLayout'", RelativeLayout.class);
    // One view serves both the tvSelTime field and the click handler, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tvSelTime' and method 'OnSelTimeListener'");
    target.tvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
    selTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSelTimeListener();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordsTrendActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.tvSelTime = null;
    target.tvTime = null;

    selTimeView.setOnClickListener(null);
    selTimeView = null;
  }
}
