/*
 * Looks up the seven child views of a CommonTextRow by id, stores them in its fields, and nulls
 * them again on unbind.
 */
package com.wellador.org.ff.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class CommonTextRow_ViewBinding implements Unbinder {
  private CommonTextRow target;

  public CommonTextRow_ViewBinding(CommonTextRow target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The divider fields are plain Views, so findRequiredView is used without a type check; it
    // still throws if the id is absent.
    target.topLine = Utils.findRequiredView(source, R.id.view_top_divider, "field 'topLine'");
    target.botLongLine = Utils.findRequiredView(source, R.id.view_bot_divider_long, "field 'botLongLine'");
    target.botShortLine = Utils.findRequiredView(source, R.id.view_bot_divider_short, "field 'botShortLine'");
    // Throws when the view with this id is not an ImageView, naming the field in the message.
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'rightIcon'", ImageView.class);
    target.tvMustFill = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMustFill'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTextRow target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any row method that touches these fields throws a NullPointerException.
    target.tvLeft = null;
    target.tvRight = null;
    target.topLine = null;
    target.botLongLine = null;
    target.botShortLine = null;
    target.rightIcon = null;
    target.tvMustFill = null;
  }
}
