/*
 * Connects UreaCourseActivity's five annotated fields and three click handlers to the source view,
 * and removes them again in unbind. tv_install_mode_two and btn_next are both fields and click
 * targets, while rlay_course is only a click target. All three are held here so their listeners
 * can be detached later.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class UreaCourseActivity_ViewBinding implements Unbinder {
  private UreaCourseActivity target;

  private View viewInstallModeTwo;

  private View viewBtnNext;

  /**
   * rlay_course has no field on the activity; this reference is what lets unbind remove its
   * listener.
   */
  private View viewRlayCourse;

  public UreaCourseActivity_ViewBinding(final UreaCourseActivity target, View source) {
    this.target = target;

    View view;
    target.imgvSwith = Utils.findRequiredViewAsType(source, R.id.imgv_swith, "field 'imgvSwith'", ImageView.class);
    target.tvInstallOne = Utils.findRequiredViewAsType(source, R.id.tv_install_one, "field 'tvInstallOne'", TextView.class);
    target.tvInstallTwo = Utils.findRequiredViewAsType(source, R.id.tv_install_two, "field 'tvInstallTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install_mode_two, "field 'tvInstallModeTwo' and method 'onInstallModeTwo'");
    target.tvInstallModeTwo = Utils.castView(view, R.id.tv_install_mode_two, "field 'tvInstallModeTwo'", TextView.class);
    viewInstallModeTwo = view;
    // Each handler is wrapped in a DebouncingOnClickListener, which ignores further clicks until
    // the current one has been handled, so one tap cannot start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstallModeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextActive'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextActive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlay_course, "method 'onInstallModeOne'");
    viewRlayCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstallModeOne();
      }
    });
  }

  @Override
  public void unbind() {
    UreaCourseActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvSwith = null;
    target.tvInstallOne = null;
    target.tvInstallTwo = null;
    target.tvInstallModeTwo = null;
    target.btnNext = null;

    // Listeners are detached because they capture the activity through target.
    viewInstallModeTwo.setOnClickListener(null);
    viewInstallModeTwo = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRlayCourse.setOnClickListener(null);
    viewRlayCourse = null;
  }
}
