/*
 * Binds UreaTestActivity's switch image and next button, sends the button's clicks to
 * onNextActive, and clears the fields and listener in unbind.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class UreaTestActivity_ViewBinding implements Unbinder {
  private UreaTestActivity target;

  private View viewBtnNext;

  public UreaTestActivity_ViewBinding(final UreaTestActivity target, View source) {
    this.target = target;

    View view;
    target.imgvSwith = Utils.findRequiredViewAsType(source, R.id.imgv_swith, "field 'imgvSwith'", ImageView.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextActive'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // ButterKnife's debouncing listener drops repeat clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextActive();
      }
    });
  }

  @Override
  public void unbind() {
    UreaTestActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvSwith = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
