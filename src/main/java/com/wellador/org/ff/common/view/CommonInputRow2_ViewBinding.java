/*
 * ButterKnife binder for CommonInputRow2. The constructor finds each annotated child in the
 * inflated source view and assigns it to the row's fields, and unbind clears them. Each lookup
 * fails with an exception naming the field if the view is missing or has the wrong type.
 */
package com.wellador.org.ff.common.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class CommonInputRow2_ViewBinding implements Unbinder {
  private CommonInputRow2 target;

  /**
   * The source is the inflated layout passed to ButterKnife.bind, so every id looked up here must
   * exist in that layout.
   */
  public CommonInputRow2_ViewBinding(CommonInputRow2 target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.editRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'editRight'", EditText.class);
    target.topLine = Utils.findRequiredView(source, R.id.view_top_divider, "field 'topLine'");
    target.botLongLine = Utils.findRequiredView(source, R.id.view_bot_divider_long, "field 'botLongLine'");
    target.botShortLine = Utils.findRequiredView(source, R.id.view_bot_divider_short, "field 'botShortLine'");
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'rightIcon'", ImageView.class);
    target.tvMustFill = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMustFill'", TextView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay_llay, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonInputRow2 target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.editRight = null;
    target.topLine = null;
    target.botLongLine = null;
    target.botShortLine = null;
    target.rightIcon = null;
    target.tvMustFill = null;
    target.llay = null;
  }
}
