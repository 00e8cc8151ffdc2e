/*
 * ButterKnife binder for CommonInputRow3. The constructor assigns the three annotated views from
 * the inflated layout and fails with an exception naming the field if one is missing; unbind nulls
 * them once.
 */
package com.wellador.org.ff.common.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class CommonInputRow3_ViewBinding implements Unbinder {
  private CommonInputRow3 target;

  public CommonInputRow3_ViewBinding(CommonInputRow3 target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.editRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'editRight'", EditText.class);
    target.tvMustFill = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMustFill'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonInputRow3 target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.editRight = null;
    target.tvMustFill = null;
  }
}
