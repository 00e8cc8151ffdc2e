/*
 * Binds UreaDisclaimerActivity's four fields to views in the source view and routes clicks on
 * img_sel and tv_next to onAcceptAgreement and onNextActive, each through a debouncing listener.
 * unbind clears the fields, detaches both listeners and may be called only once.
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

public class UreaDisclaimerActivity_ViewBinding implements Unbinder {
  private UreaDisclaimerActivity target;

  private View viewImgSel;

  private View viewTvNext;

  public UreaDisclaimerActivity_ViewBinding(final UreaDisclaimerActivity target, View source) {
    this.target = target;

    View view;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_sel, "field 'imgSel' and method 'onAcceptAgreement'");
    target.imgSel = Utils.castView(view, R.id.img_sel, "field 'imgSel'", ImageView.class);
    viewImgSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptAgreement();
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextActive'");
    // tv_next is cast to Button here, so the layout must hold a Button or a subclass at that id or
    // binding throws.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextActive();
      }
    });
  }

  @Override
  public void unbind() {
    UreaDisclaimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.imgSel = null;
    target.tvAccept = null;
    target.tvNext = null;

    // Listeners are removed so the views no longer reach the activity after unbind.
    viewImgSel.setOnClickListener(null);
    viewImgSel = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
