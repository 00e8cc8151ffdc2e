/*
 * Connects AboutAppActivity's layout to its fields and click handlers. The constructor looks up
 * each required view in source, assigns it to the target field and installs a
 * DebouncingOnClickListener that forwards to onViewClick or clearData. The clickable views are
 * kept in private fields so that unbind can detach their listeners. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  private View llFeatureIntroductionView;

  private View llRateView;

  private View tvClearView;

  private View updateView;

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_feature_introduction, "field 'll' and method 'onViewClick'");
    target.ll = Utils.castView(view, R.id.ll_feature_introduction, "field 'll'", LinearLayout.class);
    llFeatureIntroductionView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'll_rate' and method 'onViewClick'");
    target.ll_rate = Utils.castView(view, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
    llRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'clearData'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    // The update row has no field in the activity; only its listener is bound, and the view is
    // kept here only for unbinding.
    view = Utils.findRequiredView(source, R.id.llay_update, "method 'onViewClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything is what lets the check catch a repeated unbind.
    AboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ll_rate = null;
    target.tvVersion = null;
    target.tvNew = null;
    target.tvClear = null;

    // Removing the listeners stops these views from holding callbacks into the activity after
    // unbinding.
    llFeatureIntroductionView.setOnClickListener(null);
    llFeatureIntroductionView = null;
    llRateView.setOnClickListener(null);
    llRateView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
