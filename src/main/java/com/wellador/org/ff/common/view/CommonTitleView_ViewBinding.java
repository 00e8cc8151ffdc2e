/*
 * Wires a CommonTitleView to its header views: it fills the three TextView fields and attaches
 * click listeners to the right and left buttons that call onRightClick and onBackClick. The button
 * views are kept in fields, so unbind can detach those listeners and release the references.
 */
package com.wellador.org.ff.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class CommonTitleView_ViewBinding implements Unbinder {
  private CommonTitleView target;

  private View rightButton;

  private View backButton;

  public CommonTitleView_ViewBinding(final CommonTitleView target, View source) {
    this.target = target;

    View rightView;
    View backView;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'titleTv'", TextView.class);
    rightView = Utils.findRequiredView(source, R.id.btn_header_title_right, "field 'rightTv' and method 'onRightClick'");
    // castView throws if the found view is not a TextView.
    target.rightTv = Utils.castView(rightView, R.id.btn_header_title_right, "field 'rightTv'", TextView.class);
    rightButton = rightView;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first has been
    // handled, so a fast double tap calls onRightClick once.
    rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    backView = Utils.findRequiredView(source, R.id.btn_header_title_left, "field 'tvLeft' and method 'onBackClick'");
    target.tvLeft = Utils.castView(backView, R.id.btn_header_title_left, "field 'tvLeft'", TextView.class);
    backButton = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommonTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the check above and throws.
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.tvLeft = null;

    // Listeners are removed before the button references are dropped, so the views no longer hold
    // a path back to the title view.
    rightButton.setOnClickListener(null);
    rightButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
